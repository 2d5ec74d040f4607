/*
 * Shows a category's detail screen as four tabbed fragment pages: standard courses, related
 * courses, solutions and industry news. All four pages are built with the same category id and
 * teacher id from the launching Intent. onCreate finishes at once when the Intent or the teacher
 * id is missing or empty. Otherwise it inflates the layout, binds views, registers on the event
 * bus and links the pager to the tab strip. The header title starts from the "name" extra and is
 * replaced whenever a TitleGotEvent arrives.
 */
package com.dravevio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.TitleGotEvent;
import com.dravevio.ui.adapter.CatePageAdapter;
import com.dravevio.ui.fragment.BaseCateFragment;
import com.dravevio.ui.fragment.CateMainFragment;
import com.dravevio.ui.fragment.CateNewsFragment;
import com.dravevio.ui.fragment.CateRelatedFragment;
import com.dravevio.ui.fragment.CateSolutionFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能描述 分类详情的activity
 */
@BindEventBus
public class CategoryActivity extends BaseActivity {
    @BindView(R.id.tl_category)
    TabLayout mTlCategory;
    @BindView(R.id.vp_category)
    ViewPager mVpCategory;
    @BindView(R.id.tv_cate_title)
    TextView mTvCateTitle;

    private List<BaseCateFragment> mFragments = new ArrayList<>();
    private CatePageAdapter mCatePageAdapter;
    /**
     * Starts empty. It is overwritten by the "name" extra, which may be null, and later by any
     * received title.
     */
    private String mName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            mName = intent.getStringExtra("name");
            final String cateId = intent.getStringExtra("cateId");
            //教师id
            final String teacherId = intent.getStringExtra("teacherId");
            // A null or empty teacher id ends the activity before any view is set, so the bound
            // views and the bus registration exist only on the valid path.
            if (teacherId == null) {
                finish();
            } else if (teacherId.length() == 0) {
                finish();
            } else {
                setContentView(R.layout.activity_category);
                ButterKnife.bind(this);
                EventBusUtil.register(this);

                mTvCateTitle.setText(mName);

                // The add order sets the tab order, from standard courses at index 0 to news at
                // index 3.
                mFragments.add(new CateMainFragment().setTitle("标准课程").setCateId(cateId).setTeacherId(teacherId));
                mFragments.add(new CateRelatedFragment().setTitle("相关课程").setCateId(cateId).setTeacherId(teacherId));
                mFragments.add(new CateSolutionFragment().setTitle("解决方案").setCateId(cateId).setTeacherId(teacherId));
                mFragments.add(new CateNewsFragment().setTitle("行业资讯").setCateId(cateId).setTeacherId(teacherId));

                mCatePageAdapter = new CatePageAdapter(getSupportFragmentManager(), mFragments);
                mVpCategory.setAdapter(mCatePageAdapter);
                // A limit of 6 is larger than the four pages, so once created no page is destroyed
                // when the user switches tabs.
                mVpCategory.setOffscreenPageLimit(6);
                // Tabs are created from the pager's adapter, so they follow the four pages added
                // above.
                mTlCategory.setupWithViewPager(mVpCategory);
                //设置tab样式
                mTlCategory.setTabMode(TabLayout.MODE_FIXED);
            }
        }
    }

    @OnClick({R.id.iv_top_bar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleGot(TitleGotEvent event) {
        if (event != null) {
            mName = event.getTitle();
            mTvCateTitle.setText(mName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
