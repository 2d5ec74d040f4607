/*
 * Shows the user's follows as two swipeable tabs, one for followed teachers and one for followed
 * courses. onCreate builds the fragment list, hands it to MyFollowPageAdapter on the ViewPager,
 * and links the TabLayout to that pager. Tapping the back icon closes the screen.
 */
package com.dravevio.ui.activity;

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
import com.dravevio.ui.adapter.MyFollowPageAdapter;
import com.dravevio.ui.fragment.BaseMeCourseFragment;
import com.dravevio.ui.fragment.MyCourseFollowFragment;
import com.dravevio.ui.fragment.MyTeacherFollowFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity {

    @BindView(R.id.tv_cate_title)
    TextView mTvCateTitle;
    @BindView(R.id.tl_my_follow)
    TabLayout mTlFollow;
    @BindView(R.id.vp_my_follow)
    ViewPager mVpFollow;

    private MyFollowPageAdapter mFollowPageAdapter;

    private List<BaseMeCourseFragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        ButterKnife.bind(this);
        mTvCateTitle.setText("我的关注");
        /*创建Fragment*/
        mFragments.add(new MyTeacherFollowFragment().setTitle("大咖"));
        mFragments.add(new MyCourseFollowFragment().setTitle("课程"));

        mFollowPageAdapter = new MyFollowPageAdapter(getSupportFragmentManager(), mFragments);
        mVpFollow.setAdapter(mFollowPageAdapter);
        // The limit of 6 is more than the two pages, so both fragments stay alive when the user
        // switches tabs.
        mVpFollow.setOffscreenPageLimit(6);
        // The adapter must be set first, because setupWithViewPager builds the tabs from the
        // pager's adapter. Fixed mode shows both tabs without scrolling.
        mTlFollow.setupWithViewPager(mVpFollow);
        mTlFollow.setTabMode(TabLayout.MODE_FIXED);
    }

    @OnClick(R.id.iv_top_bar_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
