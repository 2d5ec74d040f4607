/*
 * Shows the paged comments of one moment, named by the "momentId" extra, and lets the user post a
 * comment, reply to one or delete their own. loadData fetches one page and onDataGot merges it
 * into mCommentList, the list the adapter also displays. A reply for page 1 replaces the list, and
 * the reply's total sets the title and whether load-more is enabled. A successful post or delete
 * sends a MomentCommentCreatedEvent and reloads from page 1. Posting needs a non-empty
 * Authorization value and non-empty text.
 */
package com.dravevio.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqCreateMomentCommentBean;
import com.dravevio.bean.request.RqMomentsCommentsListBean;
import com.dravevio.bean.response.ResultBody;
import com.dravevio.bean.response.RpMomentCommentListBean;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.MomentCommentCreatedEvent;
import com.dravevio.http.ApiFactory;
import com.dravevio.http.RetrofitObserver;
import com.dravevio.ui.adapter.CommentListRcvAdapter;
import com.dravevio.ui.view.CommentPopUpWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity {

    /**
     * Rows asked for per request. With a total of 23, pages 1 to 3 bring 10, 10 and 3 rows, and
     * load-more turns off once the list holds 23.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.rcv_comment_list)
    RecyclerView mRcvCommentList;
    @BindView(R.id.smrf_comment_list)
    SmartRefreshLayout mSmrfCommentList;
    @BindView(R.id.et_comment_pop_up_edit)
    EditText mEtComment;

    /**
     * Filled from the intent in onCreate; the activity finishes at once if it is null or empty.
     */
    private String momentId = "";

    private CommentListRcvAdapter mCommentsRcvAdapter;
    /**
     * Set to 1 before each reload, but otherwise overwritten only by the page index in a
     * successful reply, so load-more continues from the last page the server returned. loadData's
     * parameter of the same name shadows this field.
     */
    private int pageIndex = 1;
    /**
     * Server-side comment count from the last successful reply.
     */
    private int total = 0;
    /**
     * The adapter receives this same instance. The list is changed in place and never reassigned,
     * which keeps the adapter and the screen in step after notifyDataSetChanged.
     */
    private List<RpMomentsBean.MomentBean.Comments.Comment> mCommentList = new ArrayList<>();
    /**
     * Tapping one's own comment offers deletion; tapping any other comment opens a reply pop-up.
     */
    private CommentListRcvAdapter.CommentClickListener mCommentClickListener = new CommentListRcvAdapter.CommentClickListener() {
        @Override
        public void onCommentClick(final RpMomentsBean.MomentBean.Comments.Comment comment) {
            String creatorId = comment.getCreatedBy();
            // Compared with the stored "UserId". A comment with no creator falls through to the
            // reply branch.
            if ((creatorId != null) && creatorId.equals(DraveVioApp.getValue("UserId"))) {
                new AlertDialog.Builder(CommentListActivity.this).setMessage("是否删除评论？").setCancelable(true).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        deleteComment(comment.getId());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
            } else {
                final CommentPopUpWindow commentPopUpWindow = new CommentPopUpWindow(CommentListActivity.this);
                // The pop-up carries the moment, the comment being answered and its author; when
                // sent, the replied comment ID marks the new comment as a reply.
                commentPopUpWindow.setMomentId(comment.getMomentId())
                        .setRepliedCommentId(comment.getId())
                        .setRepliedUser(comment.getCreator())
                        .setOnCreateClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String content = commentPopUpWindow.getCommentContent();
                                if ((content != null) && (content.length() > 0)) {
                                    // A non-empty Authorization value is taken as being logged in.
                                    if (DraveVioApp.getValue("Authorization").length() > 0) {
                                        RqCreateMomentCommentBean bean = new RqCreateMomentCommentBean();
                                        bean.setContent(content);
                                        bean.setMomentId(commentPopUpWindow.getMomentId());
                                        bean.setRepliedCommentId(commentPopUpWindow.getRepliedCommentId());
                                        ApiFactory.getSightApi().createMomentsComment(bean)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                                                    @Override
                                                    protected void onSuccess(ResultBody<Object> objectResultBody) {
                                                        hideDialog();
                                                        if (objectResultBody == null) {
                                                            Toast.makeText(CommentListActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            if ("SUCCESS".equals(objectResultBody.getStatus())) {
                                                                Toast.makeText(CommentListActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                                                // The pop-up closes only on success, so after a
                                                                // failure the typed text is still there for another
                                                                // try.
                                                                commentPopUpWindow.dismiss();
                                                                EventBusUtil.sendEvent(new MomentCommentCreatedEvent(commentPopUpWindow.getMomentId()));
                                                                // Reloading from page 1 clears and refills the list,
                                                                // so the new reply and the new total both appear.
                                                                pageIndex = 1;
                                                                loadData(pageIndex);
                                                            } else {
                                                                Toast.makeText(CommentListActivity.this, objectResultBody.getMessage(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    protected void onFail(Throwable t) {
                                                        hideDialog();
                                                        Toast.makeText(CommentListActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                        // The dialog is shown after subscribing. The result is
                                        // delivered on this main thread, so hideDialog cannot run
                                        // before showDialog.
                                        showDialog("发布中");
                                    } else {
                                        Toast.makeText(CommentListActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(CommentListActivity.this, "内容为空", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .show();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);

        momentId = getIntent().getStringExtra("momentId");
        if ((momentId == null) || (momentId.length() == 0)) {
            finish();
            return;
        }

        mTvTitle.setText("评论");
        // Load-more stays off until a reply shows that more rows exist than the list holds.
        mSmrfCommentList.setEnableAutoLoadmore(false);
        mSmrfCommentList.setEnableLoadmore(false);
        mSmrfCommentList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one loaded; pageIndex itself only changes when
                // the reply arrives.
                loadData(pageIndex + 1);
            }
        });
        mSmrfCommentList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadData(pageIndex);
            }
        });

        // Passes mCommentList itself, so the later clear, add and remove calls on it are what the
        // adapter shows.
        mCommentsRcvAdapter = new CommentListRcvAdapter(CommentListActivity.this, mCommentList, mCommentClickListener);
        mRcvCommentList.setLayoutManager(new LinearLayoutManager(CommentListActivity.this, LinearLayoutManager.VERTICAL, false));
        mRcvCommentList.setAdapter(mCommentsRcvAdapter);
        mRcvCommentList.setFocusable(false);

        pageIndex = 1;
        loadData(pageIndex);
    }

    @OnClick({R.id.tv_comment_pop_up_create, R.id.iv_top_bar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // The bottom input posts a top-level comment, unlike the pop-up reply.
            case R.id.tv_comment_pop_up_create: {
                createComment();
                break;
            }
            case R.id.iv_top_bar_back: {
                finish();
                break;
            }
        }
    }

    /**
     * Only a reply whose status is "SUCCESS" removes the comment; a null reply, any other status
     * or a failed request only shows a failure toast.
     */
    private void deleteComment(final String commentId) {
        ApiFactory.getSightApi().momentCommentsDelete(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                    @Override
                    protected void onSuccess(ResultBody<Object> objectResultBody) {
                        if (objectResultBody != null) {
                            if ("SUCCESS".equals(objectResultBody.getStatus())) {
                                Toast.makeText(CommentListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                for (int i = 0; i < mCommentList.size(); i++) {
                                    // Every entry with this ID is removed. i-- steps back because
                                    // remove shifts the next entry into the current slot. The
                                    // moment event is sent once per removed entry. The list then
                                    // reloads from page 1, so the title, the empty view and the
                                    // paging follow the server's new count.
                                    if (commentId.equals(mCommentList.get(i).getId())) {
                                        EventBusUtil.sendEvent(new MomentCommentCreatedEvent(momentId));
                                        mCommentList.remove(i);
                                        i--;
                                    }
                                }
                                mCommentsRcvAdapter.notifyDataSetChanged();
                                pageIndex = 1;
                                loadData(pageIndex);
                            } else {
                                Toast.makeText(CommentListActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CommentListActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFail(Throwable t) {
                        Toast.makeText(CommentListActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Every outcome goes to onDataGot, and a failure arrives as null, so the refresh and load-more
     * indicators stop even when nothing loads.
     */
    private void loadData(int pageIndex) {
        // Sends the moment ID, the requested page and PAGE_SIZE.
        RqMomentsCommentsListBean queryBean = new RqMomentsCommentsListBean(momentId, pageIndex, PAGE_SIZE);
        ApiFactory.getSightApi().momentsCommentsList(queryBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBody<RpMomentCommentListBean>>() {
                    @Override
                    protected void onSuccess(ResultBody<RpMomentCommentListBean> rpMomentCommentListBeanResultBody) {
                        onDataGot(rpMomentCommentListBeanResultBody);
                    }

                    @Override
                    protected void onFail(Throwable t) {
                        onDataGot(null);
                    }
                });
    }

    private void onDataGot(ResultBody<RpMomentCommentListBean> resultBody) {
        // The indicators are stopped before the reply is checked, so a null or failed reply still
        // ends a pull or load-more.
        if (mSmrfCommentList.isLoading()) {
            mSmrfCommentList.finishLoadmore();
        }
        if (mSmrfCommentList.isRefreshing()) {
            mSmrfCommentList.finishRefresh();
        }
        if ((resultBody != null) && "SUCCESS".equals(resultBody.getStatus())) {
            if (resultBody.getResult() != null) {
                // The page number comes from the reply and not from the request.
                pageIndex = resultBody.getResult().getPageIndex();
                // Page 1 replaces the list and later pages append. For example, a refresh that
                // returns 10 rows with a total of 23 leaves 10 rows, enables load-more and shows a
                // count of 23.
                if (pageIndex == 1) {
                    mCommentList.clear();
                }
                mCommentList.addAll(resultBody.getResult().getRows());
                total = resultBody.getResult().getTotal();
                if (mCommentList.size() > 0) {
                    mLlEmpty.setVisibility(View.GONE);
                } else {
                    mLlEmpty.setVisibility(View.VISIBLE);
                }
                // Load-more stays enabled only while the list size differs from the total.
                if (total == mCommentList.size()) {
                    mSmrfCommentList.setEnableLoadmore(false);
                } else {
                    mSmrfCommentList.setEnableLoadmore(true);
                }
                // The title shows the server's total, not the number of rows loaded.
                mTvTitle.setText(total + "条评论");
                mCommentsRcvAdapter.notifyDataSetChanged();
            }
        }
    }

    private void createComment() {
        // Posts a top-level comment, so no replied comment ID is set.
        String content = mEtComment.getText().toString();
        if (content.length() > 0) {
            if (DraveVioApp.getValue("Authorization").length() > 0) {
                // Here the dialog is shown before the request starts.
                showDialog("发布中");

                RqCreateMomentCommentBean bean = new RqCreateMomentCommentBean();
                bean.setContent(content);
                bean.setMomentId(momentId);

                ApiFactory.getSightApi().createMomentsComment(bean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RetrofitObserver<ResultBody<Object>>() {
                            @Override
                            protected void onSuccess(ResultBody<Object> objectResultBody) {
                                CommentListActivity.this.hideDialog();

                                if (objectResultBody == null) {
                                    Toast.makeText(CommentListActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    if ("SUCCESS".equals(objectResultBody.getStatus())) {
                                        // The input is cleared only on success, so a failed post
                                        // keeps the text.
                                        mEtComment.setText("");
                                        EventBusUtil.sendEvent(new MomentCommentCreatedEvent(momentId));
                                        Toast.makeText(CommentListActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                        pageIndex = 1;
                                        loadData(pageIndex);
                                    } else {
                                        Toast.makeText(CommentListActivity.this, objectResultBody.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            protected void onFail(Throwable t) {
                                hideDialog();
                                Toast.makeText(CommentListActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "内容为空", Toast.LENGTH_SHORT).show();
        }
    }
}
