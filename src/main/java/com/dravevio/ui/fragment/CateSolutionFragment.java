/*
 * Shows one category's solution tab as a banner above a paged course list, with pull-to-refresh
 * and load-more. loadData sends an ads request and a courses request through MainModel, and their
 * replies come back as event-bus events on the main thread. onAdsList keeps the banner at the head
 * of mSolutionItems, and onSolutionCourseList rebuilds or extends the rows after it; both share
 * that list with the adapter. pageIndex and total come only from course replies and decide whether
 * load-more is offered.
 */
package com.dravevio.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.bean.request.RqAdsListBean;
import com.dravevio.bean.request.RqCoursesListBean;
import com.dravevio.bean.response.RpAdsListBean;
import com.dravevio.bean.response.RpCoursesListBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.SolutionAdsListEvent;
import com.dravevio.eventbus.event.SolutionCourseListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.CateSolutionAdapter;
import com.dravevio.ui.adapter.item.BaseSolutionItem;
import com.dravevio.ui.adapter.item.SolutionBannerItem;
import com.dravevio.ui.adapter.item.SolutionCourseItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CateSolutionFragment extends BaseCateFragment{

  public static final String TAGID_SOLUTION = "2";
  private static final int PAGE_SIZE = 10;

  @BindView(R.id.smrf_solution)
  SmartRefreshLayout mSmrfSolution;
  @BindView(R.id.rcv_solution_course)
  RecyclerView mRcvSolution;

  @BindString(R.string.load_more_no_more)
  String mStrNoMore;

  private CateSolutionAdapter mCateSolutionAdapter;
  /**
   * These hold the last page index and the total course count reported by a course reply.
   * onLoadmore compares total with mCourses.size() to decide whether another page exists.
   */
  private int pageIndex = 1;
  private int total = 0;

  /**
   * One banner object is reused: its ads list is replaced in place, and every page 1 reply puts
   * this same instance back at index 0.
   */
  private SolutionBannerItem mSolutionBannerItem = new SolutionBannerItem();
  /**
   * Rows shown by the adapter, in this order: the banner, an optional empty placeholder, then one
   * item per course.
   */
  private List<BaseSolutionItem> mSolutionItems = new ArrayList<>();
  private List<RpCoursesListBean.Course> mCourses = new ArrayList<>();


  @Override
  int getContentViewId() {
    return R.layout.fragment_cate_solution;
  }

  @Override
  void initViews(LayoutInflater inflater, View rootView, ViewGroup container) {
    // 配置好适配器，设置SmartRefreshLayout
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRcvSolution.setLayoutManager(layoutManager);
    // The adapter survives a recreated view and keeps pointing at mSolutionItems, so rows already
    // held show at once.
    if (mCateSolutionAdapter == null) {
      mCateSolutionAdapter = new CateSolutionAdapter(getContext(), mSolutionItems);
    }
    mRcvSolution.setAdapter(mCateSolutionAdapter);
    mRcvSolution.setFocusable(false);

    mSmrfSolution.setEnableAutoLoadmore(false);
    mSmrfSolution.setEnableLoadmore(false);
    mSmrfSolution.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // pageIndex changes only when the page 1 reply arrives, so a failed refresh keeps paging
        // from the pages held.
        loadData(1);
      }
    });
    mSmrfSolution.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: with total 23 and 20 held after page 2, this requests page 3. With all 23 held,
        // the toast is shown and the spinner is stopped here, since no reply would stop it.
        if (total > mCourses.size()) {
          loadData(pageIndex + 1);
        } else {
          Toast.makeText(getContext(), mStrNoMore, Toast.LENGTH_SHORT).show();
          mSmrfSolution.finishLoadmore();
        }
      }
    });

    // A recreated view starts again from page 1, which replaces the courses held.
    loadData(1);
  }


  private void loadData(int index) {
    RqAdsListBean rqAdsListBean = new RqAdsListBean();
    rqAdsListBean.setLocationId(TAGID_SOLUTION);
    // The banner is always fetched as page 1, so every refresh and every load-more also reloads
    // the ads.
    rqAdsListBean.setPageIndex(1);
    rqAdsListBean.setPageSize(PAGE_SIZE);
    MainModel.solutionAdsList(rqAdsListBean);

    RqCoursesListBean rqCoursesListBean = new RqCoursesListBean();
    rqCoursesListBean.setPageIndex(index);
    rqCoursesListBean.setPageSize(PAGE_SIZE);
    rqCoursesListBean.setTabId(TAGID_SOLUTION);
    rqCoursesListBean.setCateId(getCateId());
    MainModel.solutionCoursesList(rqCoursesListBean);
  }


  @Override
  void initBeforeView() {

  }

  @Override
  public void reloadView() {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAdsList(SolutionAdsListEvent event) {
    // Both handlers stop any running spinner before checking the reply, so a failed or empty reply
    // still ends the refresh or load-more; whichever reply arrives first stops it.
    if (mSmrfSolution.isRefreshing()) {
      mSmrfSolution.finishRefresh();
    }
    if (mSmrfSolution.isLoading()) {
      mSmrfSolution.finishLoadmore();
    }
    if (event == null) return;
    if (event.getData() == null) return;
    if (!"SUCCESS".equals(event.getData().getStatus())) return;
    if (event.getData().getResult() == null) return;
    if (event.getData().getResult().getRows() == null) return;
    if (event.getData().getResult().getRows().size() == 0) return;
    mSolutionBannerItem.getAdsBeans().clear();
    mSolutionBannerItem.getAdsBeans().addAll(event.getData().getResult().getRows());
    // When the list has rows, index 0 is taken to hold the banner and is swapped for it. When ads
    // arrive before any course reply, the banner becomes the first row.
    if (mSolutionItems.size() > 0) mSolutionItems.remove(0);
    mSolutionItems.add(0, mSolutionBannerItem);
    mCateSolutionAdapter.notifyDataSetChanged();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSolutionCourseList(SolutionCourseListEvent event) {
    if (mSmrfSolution.isRefreshing()) {
      mSmrfSolution.finishRefresh();
    }
    if (mSmrfSolution.isLoading()) {
      mSmrfSolution.finishLoadmore();
    }
    if (event == null) return;
    if (event.getData() == null) return;
    if (!"SUCCESS".equals(event.getData().getStatus())) return;
    if (event.getData().getResult() == null) return;
    // The page index comes from the reply rather than the request, so a page 1 reply resets the
    // list whatever triggered it, and the banner is put back even if its ads are still empty.
    pageIndex = event.getData().getResult().getPageIndex();
    total = event.getData().getResult().getTotal();
    if (pageIndex == 1) {
      mCourses.clear();
      mSolutionItems.clear();
      mSolutionItems.add(mSolutionBannerItem);
    }
    List<RpCoursesListBean.Course> rows = event.getData().getResult().getRows();
    mCourses.addAll(rows);
    if (mCourses.size() > 0) {
      // The loop keeps the index of the last empty placeholder found, and only that one is
      // removed.
      int indexEmpty = -1;
      for (int i=0; i<mSolutionItems.size(); i++) {
        if (mSolutionItems.get(i).getItemType() == BaseSolutionItem.TYPE_EMPTY) {
          indexEmpty = i;
        }
      }
      if (indexEmpty >= 0) {
        mSolutionItems.remove(indexEmpty);
      }
    } else {
      mSolutionItems.add(new BaseSolutionItem(BaseSolutionItem.TYPE_EMPTY));
    }
    // Example: with total 23, load-more stays enabled after pages 1 and 2 (10 and 20 held) and is
    // disabled once page 3 brings the count to 23.
    if (total == mCourses.size()) {
      mSmrfSolution.setEnableLoadmore(false);
    } else {
      mSmrfSolution.setEnableLoadmore(true);
    }
    // 只追加本页新加载的课程
    for (RpCoursesListBean.Course course : rows) {
      SolutionCourseItem item = new SolutionCourseItem();
      item.setCourses(course);
      mSolutionItems.add(item);
    }
    mCateSolutionAdapter.notifyDataSetChanged();
  }

}
