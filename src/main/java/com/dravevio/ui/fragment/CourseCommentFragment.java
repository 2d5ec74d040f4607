/*
 * Shows a course's comments in a paged list and lets the signed-in user post a comment or delete
 * one of their own. Every change goes out as a MainModel request, and each reply arrives as an
 * event-bus event on the main thread. List replies fill mComments, while create and delete replies
 * close the progress dialog opened before the request and then reload page 1. pageIndex and total
 * come from list replies and decide whether load-more stays enabled.
 */
package com.dravevio.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqCourseCommentsCreateBean;
import com.dravevio.bean.request.RqCourseCommentsListBean;
import com.dravevio.bean.response.RpCourseCommentsListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.CourseCommentCreatedEvent;
import com.dravevio.eventbus.event.CourseCommentDeleteEvent;
import com.dravevio.eventbus.event.CourseCommentsListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.BaseActivity;
import com.dravevio.ui.adapter.CourseCommentsListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CourseCommentFragment extends BaseCourseFragment {

  private static final int PAGE_SIZE = 10;
  @BindView(R.id.smrf_course_comments)
  SmartRefreshLayout mSmrfComments;
  @BindView(R.id.lv_course_comments)
  ListView mLvComments;
  @BindView(R.id.et_course_comment_create)
  EditText mEtComment;
  @BindView(R.id.tv_course_comment_create)
  TextView mTvCreate;


  private CourseCommentsListAdapter mCourseCommentsListAdapter;
  /**
   * These hold the last page index and total count reported by a list reply, and load-more asks
   * for pageIndex + 1.
   */
  private int pageIndex = 1;
  private int total = 0;

  /**
   * Comments received since the last page 1 reply. The adapter reads this same list, so a ListView
   * position indexes it directly.
   */
  private List<RpCourseCommentsListBean.Comment> mComments = new ArrayList<>();

  @Override
  int getContentViewId() {
    return R.layout.fragment_course_comment;
  }

  @Override
  void initViews(LayoutInflater inflater, View rootView, ViewGroup container) {

    // A recreated view restarts at page 1, and that reply clears the comments held before.
    pageIndex = 1;
    mSmrfComments.setEnableAutoLoadmore(false);
    // Load-more starts off and is turned on only by a list reply whose total differs from the
    // count held.
    mSmrfComments.setEnableLoadmore(false);
    mSmrfComments.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        getData(pageIndex + 1);
      }
    });
    mSmrfComments.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        getData(pageIndex);
      }
    });

    // 适配器
    mCourseCommentsListAdapter = new CourseCommentsListAdapter(mComments);
    mLvComments.setAdapter(mCourseCommentsListAdapter);
    mLvComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a comment whose creator equals the stored UserId opens the delete dialog; clicks on
        // other rows do nothing.
        if (DraveVioApp.getValue("UserId").equals(mComments.get(position).getCreatedBy())) {
          showDeleteDialog(mComments.get(position).getId());
        }
      }
    });

    getData(pageIndex);
  }

  private void getData(int index) {
    RqCourseCommentsListBean rqCourseCommentsListBean =
        new RqCourseCommentsListBean(getCourseId(), index, PAGE_SIZE);
    MainModel.courseCommentsList(rqCourseCommentsListBean);
  }

  @Override
  void initBeforeView() {

  }

  @Override
  public void reloadView() {

  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCourseCommentsList(CourseCommentsListEvent event) {
    if (mSmrfComments.isRefreshing()) {
      mSmrfComments.finishRefresh();
    }
    if (mSmrfComments.isLoading()) {
      mSmrfComments.finishLoadmore();
    }

    // The spinner is stopped before the reply is checked, so a failed reply still ends the refresh
    // or load-more.
    if (event == null) return;
    if (event.getEvent() == null) {
      return;
    }
    if (!"SUCCESS".equals(event.getEvent().getStatus())) {
      return;
    }
    if (event.getEvent().getResult() == null) {
      return;
    }

    // pageIndex is taken from the reply: a page 1 reply replaces the list, and any other page
    // appends to it.
    pageIndex = event.getEvent().getResult().getPageIndex();
    total = event.getEvent().getResult().getTotal();
    if (pageIndex == 1) {
      mComments.clear();
    }

    mComments.addAll(event.getEvent().getResult().getRows());
    // Example: with total 25, load-more stays on at 10 and 20 held and turns off at 25.
    if (total == mComments.size()) {
      mSmrfComments.setEnableLoadmore(false);
    } else {
      mSmrfComments.setEnableLoadmore(true);
    }
    mCourseCommentsListAdapter.notifyDataSetChanged();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCourseCommentCreated(CourseCommentCreatedEvent event) {
    ((BaseActivity)getActivity()).hideDialog();

    // The progress dialog shown by onClick is closed above whatever the outcome. Each failure case
    // only shows a toast and leaves the typed text in place.
    if (event == null) {
      Toast.makeText(getContext(), "发布失败", Toast.LENGTH_SHORT).show();
      return;
    }
    if (event.getEvent() == null) {
      Toast.makeText(getContext(), "发布失败", Toast.LENGTH_SHORT).show();
      return;
    }
    if (!"SUCCESS".equals(event.getEvent().getStatus())) {
      Toast.makeText(getContext(), "发布失败", Toast.LENGTH_SHORT).show();
      return;
    }
    // updateView
    mEtComment.setText("");
    pageIndex = 1;
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(mEtComment.getWindowToken(), 0); //隐藏键盘
    }
    // Reloading page 1 makes the new comment appear and resets paging, because the page 1 reply
    // clears mComments.
    RqCourseCommentsListBean rqCourseCommentsListBean =
        new RqCourseCommentsListBean(getCourseId(), pageIndex, PAGE_SIZE);
    MainModel.courseCommentsList(rqCourseCommentsListBean);
    Toast.makeText(getContext(), "发布成功", Toast.LENGTH_SHORT).show();
  }

  @OnClick({R.id.tv_course_comment_create})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_course_comment_create:
        // An empty Authorization value is treated as not signed in.
        if (DraveVioApp.getValue("Authorization").length() == 0) {
          Toast.makeText(getContext(), "登陆后才能评论", Toast.LENGTH_SHORT).show();
          break;
        }
        String comment = mEtComment.getText().toString();
        if (comment.length() == 0) {
          Toast.makeText(getContext(), "不能发布空白评论", Toast.LENGTH_SHORT).show();
          break;
        }
        // Spaces, tabs and newlines alike make a blank comment.
        if (comment.trim().length() == 0) {
          Toast.makeText(getContext(), "不能发布空白评论", Toast.LENGTH_SHORT).show();
          break;
        }
        ((BaseActivity)getActivity()).showDialog("发布中");
        // The comment is sent untrimmed, and the progress dialog opened just before is closed in
        // onCourseCommentCreated.
        RqCourseCommentsCreateBean rqCourseCommentsCreateBean =
            new RqCourseCommentsCreateBean(getCourseId(), comment);
        MainModel.courseCommentCreate(rqCourseCommentsCreateBean);
        break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCourseCommentDeleted(CourseCommentDeleteEvent event) {
    ((BaseActivity)getActivity()).hideDialog();

    // As with creation, the progress dialog opened from the delete dialog is closed above, before
    // any check.
    if (event == null) {
      Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
      return;
    }
    if (event.getEvent() == null) {
      Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
      return;
    }
    if (!"SUCCESS".equals(event.getEvent().getStatus())) {
      Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
      return;
    }
    // updateView
    mEtComment.setText("");
    pageIndex = 1;
    // A successful delete reloads page 1 so the removed comment disappears from the list.
    RqCourseCommentsListBean rqCourseCommentsListBean =
        new RqCourseCommentsListBean(getCourseId(), pageIndex, PAGE_SIZE);
    MainModel.courseCommentsList(rqCourseCommentsListBean);
    Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
  }


  /**
   * 判断是否删除评论
   */
  private void showDeleteDialog(final String id) {
    // The confirm button shows a progress dialog and sends the delete for this comment id, and
    // onCourseCommentDeleted closes that dialog. Cancelling only dismisses the dialog.
    new AlertDialog.Builder(getContext())
        .setMessage("是否删除评论？")
        .setCancelable(true)
        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            ((BaseActivity)getActivity()).showDialog("删除中");
            MainModel.courseCommentDelete(id);
          }
        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .create()
        .show();
  }
}
