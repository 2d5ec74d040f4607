/*
 * Shows the profile tab: a header with avatar, name, login prompt and settings icon, above a fixed
 * menu list. The header is rebuilt only from stored values read through DraveVioApp.getValue, with
 * a non-empty "Authorization" meaning logged in. initViews builds the list, then asks
 * MainModel.membersShow for the profile if a user id is stored. The answer arrives as a
 * MemberShowEvent, whose handler writes the profile into storage and calls refreshView. Login and
 * logout events start that fetch again or clear the stored user, all handled on the main thread.
 */
package com.dravevio.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqMembersShowBean;
import com.dravevio.bean.response.RpMemberShowBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.event.LoginSuccessEvent;
import com.dravevio.eventbus.event.LogoutEvent;
import com.dravevio.eventbus.event.MemberShowEvent;
import com.dravevio.eventbus.event.NameChangedEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.LoginActivity;
import com.dravevio.ui.activity.MeAboutUsActivity;
import com.dravevio.ui.activity.MyCourseActivity;
import com.dravevio.ui.activity.MyFollowActivity;
import com.dravevio.ui.activity.SettingActivity;
import com.dravevio.ui.adapter.MeRcvAdapter;
import com.dravevio.ui.adapter.item.BaseMeItem;
import com.dravevio.ui.adapter.item.MeDividerItem;
import com.dravevio.ui.adapter.item.MeListItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MeFragment extends BaseFragment {

    @BindView(R.id.iv_user_avatar)
    CircleImageView mIvUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_me_setting)
    ImageView mIvSetting;

    @BindView(R.id.rcv_me)
    RecyclerView mRcvMe;
    @BindView(R.id.tv_user_locate)
    TextView mTvUserLocate;
    @BindView(R.id.ll_me_location)
    LinearLayout mLlLocation;
    /**
     * Created in initViews; refreshView calls notifyDataSetChanged on it, so refreshView must not
     * run before initViews has assigned it.
     */
    private MeRcvAdapter mMeRcvAdapter;

    /**
     * Menu rows in display order: MeDividerItem entries split the rows into groups, and each
     * MeListItem holds an icon, a label and the activity class to open. The last row passes null
     * as its class. The list is handed to the adapter in initViews.
     */
    private List<BaseMeItem> mMeListItems = new ArrayList<BaseMeItem>(){
        {
            add(new MeDividerItem());
            add(new MeListItem(R.drawable.icon_me_follow, "我的关注", MyFollowActivity.class));
            add(new MeListItem(R.drawable.icon_me_courses, "我的课程", MyCourseActivity.class));
            add(new MeDividerItem());
            add(new MeListItem(R.drawable.icon_me_about_us, "关于我们", MeAboutUsActivity.class));
            add(new MeDividerItem());
            add(new MeListItem(R.drawable.icon_me_service, "联系客服", null));
        }
    };

    @Override
    int getContentViewId() {
        return R.layout.fragment_me;
    }

    @Override
    void initViews(LayoutInflater inflater, View v, ViewGroup container) {
        // The adapter is set before refreshView runs below, because refreshView notifies it.
        mMeRcvAdapter = new MeRcvAdapter(getContext(), mMeListItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRcvMe.setLayoutManager(linearLayoutManager);
        mRcvMe.setAdapter(mMeRcvAdapter);

        refreshView();

        // An empty stored id means no user, so no profile request is sent. The reply is handled in
        // memberShow.
        String id = DraveVioApp.getValue("UserId");
        if(id.length()>0){
            RqMembersShowBean membersShowBean = new RqMembersShowBean();
            membersShowBean.setId(id);
            MainModel.membersShow(membersShowBean);
        }
    }

    private void refreshView(){
        // The avatar is sized as a square one fifth of DraveVioApp.width; for example, a width of
        // 1080 gives 216 by 216.
        ViewGroup.LayoutParams lp = mIvUserAvatar.getLayoutParams();
        lp.width = DraveVioApp.width/5;
        lp.height = DraveVioApp.width/5;
        if(DraveVioApp.getValue("Authorization").length()>0){
            mRcvMe.setVisibility(View.VISIBLE);
            mTvUserName.setText(DraveVioApp.getValue("UserName"));
            mTvLogin.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.VISIBLE);
            String avatar = DraveVioApp.getValue("UserAvatar");
            // With no stored avatar URL, the default drawable is shown without a load. Otherwise
            // Glide loads the URL and falls back to the same default on error.
            if(avatar.length()== 0) mIvUserAvatar.setImageResource(R.drawable.default_avatar);
            else{
                RequestOptions options = new RequestOptions().error(R.drawable.default_avatar);
                Glide.with(getContext()).load(avatar).apply(options).into(mIvUserAvatar);
            }
        }else{
            // Logged-out layout: the list, settings icon and name are hidden or cleared, and only
            // the login prompt stays visible.
            mIvUserAvatar.setImageResource(R.drawable.default_avatar);
            mIvSetting.setVisibility(View.GONE);
            mRcvMe.setVisibility(View.GONE);
            mTvUserName.setText("");
            mTvLogin.setVisibility(View.VISIBLE);
        }
        mMeRcvAdapter.notifyDataSetChanged();
    }

    @Override
    void initBeforeView() {

    }

    /**
     * When no token is stored, the user is sent to the login screen instead of seeing an empty
     * profile.
     */
    @Override
    public void reloadView() {
        if(DraveVioApp.getValue("Authorization").length()==0){
            Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
            startActivity(intentLogin);
        }
    }

    @OnClick({R.id.iv_me_setting, R.id.tv_login, R.id.ll_me_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_me_setting:
                // The settings icon is already hidden when logged out, and this check also blocks
                // opening settings without a token.
                if (DraveVioApp.getValue("Authorization").length()>0) {
                    Intent intentSetting = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intentSetting);
                }
                break;
            case R.id.tv_login:
                Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                startActivity(intentLogin);
                break;
            // Clicks on the location row are bound but do nothing.
            case R.id.ll_me_location:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event){
        // Requests the profile again with the stored UserId. The header only changes once
        // memberShow receives the reply.
        if(event!=null){
            RqMembersShowBean membersShowBean = new RqMembersShowBean();
            membersShowBean.setId(DraveVioApp.getValue("UserId"));
            MainModel.membersShow(membersShowBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event){
        if(event!=null){
            // Stored user info is cleared before refreshView, so refreshView sees an empty
            // Authorization value and shows the logged-out layout. The token is read first: the
            // request that ends it runs later, on another thread.
            String token = DraveVioApp.getValue("Authorization");
            DraveVioApp.clearUserInfo();
            MainModel.tokenDelete(token);
            // The toast shows only when needToast is 1, so a silent logout can reuse the same
            // event.
            if(event.needToast==1)
                Toast.makeText(getContext(), "退出登录成功", Toast.LENGTH_SHORT).show();

            refreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void memberShow(MemberShowEvent event){
        // Nothing changes unless the status is "SUCCESS" and a result is present. The avatar is
        // loaded at once, then the profile is stored and refreshView redraws from storage. The
        // category is stored as text, e.g. 2 becomes "2", which MomentsFragment.reloadView
        // compares against.
        if(event!=null&&event.getEvent()!=null){
            if(event.getEvent().getStatus().equals("SUCCESS")&&event.getEvent().getResult()!=null){
                Glide.with(getContext()).load(event.getEvent().getResult().getAvatar()).into(mIvUserAvatar);
                DraveVioApp.setValue("UserAvatar", event.getEvent().getResult().getAvatar());
                DraveVioApp.setValue("UserCate", event.getEvent().getResult().getCate()+"");
                DraveVioApp.setValue("UserName", event.getEvent().getResult().getName());
                DraveVioApp.setValue("UserAccount", event.getEvent().getResult().getPhone());
                refreshView();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameChanged(NameChangedEvent event) {
        // Only the text view is updated; the stored UserName is untouched, so a later refreshView
        // shows the stored name again.
        if (event != null && event.getName() != null)
            mTvUserName.setText(event.getName());
    }

}
