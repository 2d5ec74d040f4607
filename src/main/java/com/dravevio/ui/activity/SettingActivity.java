/*
 * Settings screen offering back, edit-profile, change-password and logout entries. The profile
 * entry opens MyInfoActivity only when a non-empty "Authorization" value is stored in DraveVioApp,
 * while the password entry always opens UpdatePasswordActivity. Logout first shows a WCBMenu
 * confirmation sheet. Choosing its only entry posts LogoutEvent(1) on the event bus and closes
 * this screen, leaving the actual logout to whatever subscribes to that event. The activity is
 * registered on the bus for DeleteTokenEvent from onCreate until onDestroy.
 */
package com.dravevio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.DeleteTokenEvent;
import com.dravevio.eventbus.event.LogoutEvent;

import fv.galois.wcbmenu.WCBMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.tv_update_password)
    TextView mTvUpdatePw;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;

    /**
     * Items shown in the logout confirmation sheet: a single confirm label. The click handler
     * identifies the tapped entry by this same text, so a label change must be made in both
     * places.
     */
    private List<String> mMenuList = new ArrayList<String>() {
        {
            add("确定");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        EventBusUtil.register(this);

        mTvTitle.setText("设置");
    }

    @OnClick({R.id.iv_top_bar_back, R.id.tv_update_info, R.id.tv_update_password, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
            case R.id.tv_update_info:
                // Profile editing is offered only while a login token value is stored; otherwise
                // the tap does nothing.
                if (DraveVioApp.getValue("Authorization").length() > 0) {
                    Intent intentInfo = new Intent(SettingActivity.this, MyInfoActivity.class);
                    startActivity(intentInfo);
                }
                break;
            case R.id.tv_update_password:
                Intent intent = new Intent(SettingActivity.this, UpdatePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_logout:
                // Declared final so the anonymous item listener can dismiss this same menu.
                final WCBMenu menu = new WCBMenu(SettingActivity.this);
                menu.setTitle("退出登陆")
                        .setCancel("取消")
                        .setStringList(mMenuList)
                        .setItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The sheet is dismissed before the choice is checked, so it
                                // closes whichever entry is tapped.
                                menu.dismiss();
                                // The tapped entry is matched by its text at that position in
                                // mMenuList, not by its index.
                                if (mMenuList.get(position).equals("确定")) {
                                    // The logout itself is announced as an event. This screen only
                                    // closes after posting it.
                                    EventBusUtil.sendEvent(new LogoutEvent(1));
                                    finish();
                                }
                            }
                        })
                        .show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenDelete(DeleteTokenEvent event) {
        if (event == null
                || event.getEvent() == null
                || !"SUCCESS".equals(event.getEvent().getStatus())) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBusUtil.unregister(this);
    }
}
