/*
 * Shows a course's summary and view count. initViews requests the course details by id, and
 * onCourseShow fills the two text views when a successful reply arrives on the main thread.
 */
package com.dravevio.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dravevio.R;
import com.dravevio.bean.request.RqCoursesShowBean;
import com.dravevio.bean.response.RpCoursesShowBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.CourseShowEvent;
import com.dravevio.model.MainModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CourseDescriptionFragment extends BaseCourseFragment {
  @BindView(R.id.tv_course_desc_summary)
  TextView mTvSummary;
  @BindView(R.id.tv_course_desc_count)
  TextView mTvCount;


  @Override
  int getContentViewId() {
    return R.layout.fragment_course_description;
  }

  @Override
  void initViews(LayoutInflater inflater, View rootView, ViewGroup container) {
    MainModel.coursesShow(new RqCoursesShowBean(getCourseId()));
  }

  @Override
  void initBeforeView() {

  }

  @Override
  public void reloadView() {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCourseShow(CourseShowEvent event) {
    if (event == null) return;
    if (event.getEvent() == null) return;
    if (!event.getEvent().getStatus().equals("SUCCESS")) return;
    if (event.getEvent().getResult() == null) return;
    // The count view shows the category name, then the view-count label on a second line.
    mTvCount.setText(
        event.getEvent().getResult().getCateName() + "\n" +
        "观看次数：" + event.getEvent().getResult().getViewCount());
    // Order matters here. Each run of eight spaces first becomes a line break plus two ideographic
    // spaces as an indent, and then every remaining space is dropped. For example, "A        B C"
    // becomes "A", a new line, two ideographic spaces and "BC".
    String summary = event.getEvent().getResult().getSummary()
        .replaceAll("        ", "\n\u3000\u3000")
        .replaceAll(" ", "");
    mTvSummary.setText(event.getEvent().getResult().getName() + summary);
  }
}
