/*
 * Shows a paged feed of moments with pull-to-refresh, load-more and a flow to post a new moment.
 * loadData sends a page request to MainModel.getMomentsList, and the reply comes back as a
 * MomentsListEvent. That handler sets pageIndex and total, replaces or extends the list, and turns
 * load-more on or off. Posting runs image picker, then CreateMomentActivity through
 * onActivityResult, then a reload from page 1. Comment creation and deletion events also reload
 * from page 1. The fields pageIndex, total and mMomentBeans are shared between the refresh
 * listeners and the event handlers.
 */
package com.dravevio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqMomentsListBean;
import com.dravevio.bean.response.RpMomentsBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.MomentCommentCreatedEvent;
import com.dravevio.eventbus.event.MomentCommentDeleteEvent;
import com.dravevio.eventbus.event.MomentsListEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.BaseActivity;
import com.dravevio.ui.activity.CreateMomentActivity;
import com.dravevio.ui.adapter.MomentsRcvAdapter;
import com.dravevio.ui.view.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MomentsFragment extends BaseFragment {

    /**
     * Rows asked for per request; with a total of 25, pages 1 to 3 cover everything.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Request code for CreateMomentActivity. It must differ from PictureConfig.CHOOSE_REQUEST, the
     * picker's request code.
     */
    public static final int CODE_MOMENT_CREATE = 10086;

    /**
     * Toast text shown when load-more is pulled after every row is loaded.
     */
    @BindString(R.string.load_more_no_more)
    String mStrNoMore;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.iv_moment_create)
    ImageView mIvMomentCreate;

    @BindView(R.id.rcv_moments)
    RecyclerView mRcvMoments;
    @BindView(R.id.smrf_moments)
    RefreshLayout mSmrfMoments;

    // data
    private MomentsRcvAdapter mMomentsRcvAdapter;
    /**
     * Holds the page index reported by the last non-empty reply, not the one requested. Load-more
     * asks for this plus one.
     */
    private int pageIndex = 1;
    /**
     * Row count reported by the last non-empty reply; it is compared with the loaded list size to
     * decide whether more pages exist.
     */
    private int total = 0;
    /**
     * Mutated in place (cleared or appended), never reassigned. It is passed to the adapter in
     * initViews.
     */
    private List<RpMomentsBean.MomentBean> mMomentBeans = new ArrayList<>();
    /**
     * Passed to the adapter; it shows and hides the host's progress dialog. The cast requires the
     * host activity to be a BaseActivity.
     */
    private OnCommentCreateListener mOnCommentCreateListener = new OnCommentCreateListener() {
        @Override
        public void onStart() {
            ((BaseActivity) getActivity()).showDialog("发布中");
        }

        @Override
        public void onStop() {
            ((BaseActivity) getActivity()).hideDialog();
        }
    };

    @Override
    int getContentViewId() {
        return R.layout.fragment_moments;
    }

    @Override
    void initViews(LayoutInflater inflater, View v, ViewGroup container) {
        // Reset so the first request below asks for page 1.
        pageIndex = 1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcvMoments.setLayoutManager(layoutManager);
        mRcvMoments.setFocusable(false);
        // Load-more stays off until a reply shows that total exceeds the loaded rows.
        mSmrfMoments.setEnableAutoLoadmore(false);
        mSmrfMoments.setEnableLoadmore(false);
        mSmrfMoments.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Requests page 1. Old rows are cleared only when a non-empty page 1 reply
                // arrives, not here.
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
        mSmrfMoments.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page only while rows remain; e.g. total 25 with 20 loaded
                // requests page 3. Otherwise the indicator is stopped so it does not keep
                // spinning.
                if(total>mMomentBeans.size()){
                    loadData(pageIndex+1);
                }else{
                    Toast.makeText(getContext(), mStrNoMore, Toast.LENGTH_SHORT).show();
                    mSmrfMoments.finishLoadmore();
                }
            }
        });
        mMomentsRcvAdapter = new MomentsRcvAdapter(getContext(), mMomentBeans, mOnCommentCreateListener);
        mRcvMoments.addItemDecoration(new DividerGridItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mRcvMoments.setAdapter(mMomentsRcvAdapter);

        loadData(pageIndex);
    }

    @Override
    void initBeforeView() {

    }

    /**
     * Sends the request only; pageIndex is updated from the reply, not here.
     */
    public void loadData(int index) {
        MainModel.getMomentsList(new RqMomentsListBean(index, PAGE_SIZE));
    }

    @Override
    public void reloadView() {
        // The create button shows only for the stored category "2", written by
        // MeFragment.memberShow.
        String cate = DraveVioApp.getValue("UserCate");
        if(cate.length()>0&&cate.equals("2")){
            mIvMomentCreate.setVisibility(View.VISIBLE);
        }else{
            mIvMomentCreate.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_moment_create})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_moment_create:
                openPicturePicker();
                break;
        }
    }

    // region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentsList(MomentsListEvent event) {
        // Both indicators are finished before any check, so a failed or empty reply still stops
        // the spinners.
        if(mSmrfMoments.isRefreshing()) mSmrfMoments.finishRefresh();
        if(mSmrfMoments.isLoading()) mSmrfMoments.finishLoadmore();
        if (event != null && event.getData() != null) {
            if(event.getData().getStatus().equals("SUCCESS")) {
                // A null or empty rows list leaves the list, total and pageIndex as they were, so
                // an empty refresh keeps the old rows.
                if(event.getData().getResult().getRows() != null && event.getData().getResult().getRows().size() !=0 ) {
                    pageIndex = event.getData().getResult().getPageIndex();
                    // Page 1 replaces the list; any other page is appended.
                    if(pageIndex==1)
                        mMomentBeans.clear();
                    total = event.getData().getResult().getTotal();
                    mMomentBeans.addAll(event.getData().getResult().getRows());
                    if(mMomentBeans.size()>0)
                        mLlEmpty.setVisibility(View.GONE);
                    else
                        mLlEmpty.setVisibility(View.VISIBLE);
                    // Load-more is enabled only while loaded rows differ from total; e.g. with
                    // total 25, after three pages totalling 25 rows it is switched off.
                    if(total == mMomentBeans.size())
                        mSmrfMoments.setEnableLoadmore(false);
                    else
                        mSmrfMoments.setEnableLoadmore(true);
                    mMomentsRcvAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Closes the dialog opened by the listener's onStart. A null event, null payload or
     * non-"SUCCESS" status all give the failure toast; success reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentCommentCreated(MomentCommentCreatedEvent event){
        ((BaseActivity) getActivity()).hideDialog();
        if(event == null)
            Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
        else {
            if (event.getEvent() == null)
                Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
            else {
                if(!event.getEvent().getStatus().equals("SUCCESS"))
                    Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                    pageIndex = 1;
                    loadData(pageIndex);
                }
            }
        }
    }

    /**
     * Same checks as comment creation, but no dialog is involved. Success reloads from page 1 so
     * the deleted entry disappears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentCommentDeleted(MomentCommentDeleteEvent event){
        if(event == null)
            Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
        else {
            if (event.getEvent() == null)
                Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
            else {
                if(!event.getEvent().getStatus().equals("SUCCESS"))
                    Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    pageIndex = 1;
                    loadData(pageIndex);
                }
            }
        }
    }
    // end region

    private void openPicturePicker(){
        // Allows one to six images. The request code must match the case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/DraveVio/photo")//自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
    }

    /**
     * Handles two request codes. A picker result starts CreateMomentActivity with the chosen
     * LocalMedia list under "pathlist". The unchecked cast requires that list to be an ArrayList.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if(resultCode == Activity.RESULT_OK){
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Intent intent = new Intent(getContext(), CreateMomentActivity.class);
                    intent.putParcelableArrayListExtra("pathlist", (ArrayList<? extends Parcelable>) selectList);
                    startActivityForResult(intent, CODE_MOMENT_CREATE);
                }else{
                    Toast.makeText(getActivity(), "取消", Toast.LENGTH_SHORT).show();
                }
                break;
            // Post screen returned OK: the feed is reloaded from page 1 to show the new moment.
            case CODE_MOMENT_CREATE:
                if(resultCode == Activity.RESULT_OK){
                    Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
                    pageIndex = 1;
                    loadData(pageIndex);
                }else{
                    Toast.makeText(getActivity(), "取消", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Implemented by mOnCommentCreateListener and handed to the adapter, so adapter code can show
     * and hide the host's progress dialog.
     */
    public interface OnCommentCreateListener {
        void onStart();
        void onStop();
    }

}
