/*
 * Hosts the login, register and forgotten-password fragments in one container and switches between
 * them by hiding and showing, so each keeps its state. Fragments ask for a switch through
 * LoginRegisterEvent, which can also carry an account to fill into the login form;
 * LoginSuccessEvent closes the screen with a toast. currentIndex records the visible fragment and
 * is what both the switch and the back handling read.
 */
package com.dravevio.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.LoginRegisterEvent;
import com.dravevio.eventbus.event.LoginSuccessEvent;
import com.dravevio.ui.fragment.BaseFragment;
import com.dravevio.ui.fragment.ForgetPasswordFragment;
import com.dravevio.ui.fragment.LoginFragment;
import com.dravevio.ui.fragment.RegisterFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class LoginActivity extends BaseActivity {

    @BindView(R.id.fl_login)
    FrameLayout mFlLogin;

    @BindString(R.string.toast_login_success)
    String loginSuccess;

    /**
     * 当前显示的Fragment在mFragment的位置（下标）
     */
    private int currentIndex = 0;

    /**
     * Positions are fixed: index 0 is cast to LoginFragment in onLoginRegister, and each index
     * doubles as the fragment tag.
     */
    private List<BaseFragment> mFragments = new ArrayList<BaseFragment> ( ) {
        {
            add ( 0,new LoginFragment ( ) );
            add ( 1,new RegisterFragment ( ) );
            add (2, new ForgetPasswordFragment());
        }

    };

    @Override
    protected void onCreate ( @Nullable Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_login );
        ButterKnife.bind ( this );
        EventBusUtil.register ( this );
        FragmentTransaction beginTransaction = getSupportFragmentManager ( ).beginTransaction ( );
        // All three are added once here, so later switches never recreate them and each keeps its
        // own state. After a recreation the fragment manager has restored them, and they are
        // taken back by their tags instead.
        for (int i = 0; i < mFragments.size ( ); i++){
            Fragment restored = getSupportFragmentManager ( ).findFragmentByTag ( String.valueOf ( i ) );
            if ( restored != null ) mFragments.set ( i, (BaseFragment) restored );
            else beginTransaction.add ( R.id.fl_login,mFragments.get ( i ),String.valueOf ( i ) );
        }
        // The login fragment starts visible, matching the initial currentIndex of 0.
        beginTransaction.hide ( mFragments.get ( 2 ) )
                .hide ( mFragments.get ( 1 ) )
                .show ( mFragments.get ( 0 ) ).commit ( );
    }

    /**
     *
     * Fragment 转换
     *
     * @param index 要显示的Fragment下标
     */
    private void transactionFragment(int index) {
        FragmentTransaction beginTransaction = getSupportFragmentManager ( ).beginTransaction ( );
        // Going back to 0 reverses the pair that opened the screen left: index 1 opens with
        // slide_right_in and slide_left_out, so returning from 1 uses slide_left_in and
        // slide_right_out, and index 2 is the mirror case.
        int toLeftIn = 0, toLeftOut = 0, toRightIn = 0, toRightOut = 0;
        switch (index) {
            case 0:
                if ( currentIndex == 1 ) {
                    toLeftIn = R.anim.slide_left_in;
                    toLeftOut = R.anim.slide_right_out;
                    toRightIn = R.anim.slide_right_in;
                    toRightOut = R.anim.slide_left_out;
                } else {
                    toLeftIn = R.anim.slide_right_in;
                    toLeftOut = R.anim.slide_left_out;
                    toRightIn = R.anim.slide_left_in;
                    toRightOut = R.anim.slide_right_out;
                }
                break;
            case 1:
                toLeftIn = R.anim.slide_right_in;
                toLeftOut = R.anim.slide_left_out;
                toRightIn = R.anim.slide_left_in;
                toRightOut = R.anim.slide_right_out;
                break;
            case 2:
                toLeftIn = R.anim.slide_left_in;
                toLeftOut = R.anim.slide_right_out;
                toRightIn = R.anim.slide_right_in;
                toRightOut = R.anim.slide_left_out;
                break;
        }
        // An index outside 0 to 2 keeps all four animations at 0 and then fails in mFragments.get.
        beginTransaction.setCustomAnimations ( toLeftIn,toLeftOut,toRightIn,toRightOut )
                .hide (mFragments.get(currentIndex)).show ( mFragments.get ( index ) ).commit ( );
        //currentIndex 替换为显示的Fragment下标
        currentIndex = index;
    }

    /**
     *
     * 登录注册切换消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRegister ( LoginRegisterEvent event ) {
        if ( event == null )
            return;
        String account = event.getAccount ();
        // A non-empty account is put into the login form and the view reloaded before the switch,
        // so it shows on arrival.
        if ( account != null && account.length ( ) > 0 ) {
            ((LoginFragment)mFragments.get(0)).setUserAccount( account );
            mFragments.get ( 0 ).reloadView ();
        }
        transactionFragment ( event.getIndex () );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess ( LoginSuccessEvent event ) {
        if ( event == null )
            return;
        Toast.makeText ( this,loginSuccess,Toast.LENGTH_SHORT ).show ( );
        finish ( );
    }

    @Override
    public void onBackPressed () {
        // System back returns to login from the other two fragments and leaves the activity only
        // from login.
        if (currentIndex!=0)
            transactionFragment ( 0 );
        else
            super.onBackPressed ();
    }

    @OnClick({R.id.iv_top_bar_back})
    public void onClick ( View view ) {
        switch (view.getId ()) {
            case R.id.iv_top_bar_back:
                // Unlike system back, the top bar arrow closes the whole screen from any fragment.
                finish ( );
                break;
        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy ();
        EventBusUtil.unregister ( this );
    }
}
