/*
 * Signs a user in with an account and password, and routes the screen's other links through
 * LoginRegisterEvent. onClick checks only that both trimmed fields are non-empty, shows a dialog
 * and sends a token request through MainModel. onTokenCreate receives the reply on the main thread
 * and hides the dialog. mUserAccount is shared by the click path, the reply handler and
 * reloadView, which copies it into the account field.
 */
package com.dravevio.ui.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqTokenCreateBean;
import com.dravevio.bean.response.RpLoginBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.LoginRegisterEvent;
import com.dravevio.eventbus.event.LoginSuccessEvent;
import com.dravevio.eventbus.event.TokenCreateEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen. On a successful token response it stores the credentials through DraveVioApp
 * and sends LoginSuccessEvent.
 */
@BindEventBus
public class LoginFragment extends BaseFragment {

    @BindView(R.id.et_login_account)
    EditText mEtLoginAccount;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.iv_login_eye)
    ImageView mIvLoginEye;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.tv_register)
    TextView mTvRegister;

    @BindView(R.id.bt_login)
    Button mBtLogin;

    private String mUserAccount = "";//用户账号，用于子类Fragment间传递数据
    /**
     * True while the password is shown in plain text; each eye click flips it.
     */
    private boolean canSee = false;

    @Override
    int getContentViewId() {
        return R.layout.fragment_login;
    }

    @Override
    void initViews(LayoutInflater inflater, View view, ViewGroup container) {

    }

    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {

        // Refills the account field from mUserAccount, for example after setUserAccount has
        // changed it.
        mEtLoginAccount.setText(mUserAccount);
    }

    public String getUserAccount() {
        return mUserAccount;
    }

    public void setUserAccount(String userAccount) {
        mUserAccount = userAccount;
    }

    @OnClick({R.id.tv_register, R.id.iv_login_eye, R.id.bt_login, R.id.tv_forget_password})
    public void onClick(View view) {

        // The register link sends 1 and the forgot-password link sends 2, while the reset screen
        // sends 0 from its login link.
        switch (view.getId()) {
            case R.id.tv_register:
                EventBusUtil.sendEvent(new LoginRegisterEvent(1));
                break;
            case R.id.tv_forget_password:
                EventBusUtil.sendEvent(new LoginRegisterEvent(2));
                break;
            case R.id.iv_login_eye:
                if (canSee) {
                    mIvLoginEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_off));
                    mEtLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the transformation change.
                    mEtLoginPassword.setSelection(mEtLoginPassword.getText().toString().length());
                    canSee = false;
                } else {
                    mIvLoginEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_on));
                    mEtLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtLoginPassword.setSelection(mEtLoginPassword.getText().toString().length());
                    canSee = true;
                }
                break;
            case R.id.bt_login:
                // Stored in the field before the checks, so it holds the trimmed input even when
                // they fail.
                mUserAccount = mEtLoginAccount.getText().toString().trim();
                String password = mEtLoginPassword.getText().toString().trim();

                if (mUserAccount.length() == 0) {
                    Toast.makeText(getContext(), "请输入账号", Toast.LENGTH_SHORT).show();
                } else if (password.length() == 0) {
                    Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    ((BaseActivity) getActivity()).showDialog("登录中");
                    //发起请求
                    RqTokenCreateBean rqTokenCreateBean = new RqTokenCreateBean(mUserAccount, password);
                    MainModel.tokenCreate(rqTokenCreateBean);
                }
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenCreate(TokenCreateEvent<RpLoginBean> tokenCreateEvent) {
        ((BaseActivity) getActivity()).hideDialog();
        if (tokenCreateEvent != null && tokenCreateEvent.getEvent() != null) {
            if (tokenCreateEvent.getEvent().getStatus().equals("SUCCESS")) {
                // A success reply with a null result or an empty code does nothing beyond hiding
                // the dialog: no toast, no stored values and no event.
                if (!(tokenCreateEvent.getEvent().getResult() == null || tokenCreateEvent.getEvent().getResult().getCode().length() <= 0)) {
                    //登录成功了
                    DraveVioApp.setValue("Authorization", tokenCreateEvent.getEvent().getResult().getCode());
                    // The account stored next is the one typed at click time, not a value taken
                    // from the reply.
                    DraveVioApp.setValue("UserId", tokenCreateEvent.getEvent().getResult().getId());
                    DraveVioApp.setValue("UserAccount", mUserAccount);
                    //把登录成功的消息发出去
                    EventBusUtil.sendEvent(new LoginSuccessEvent());

                }
            } else {
                // A reply that is not a success shows the reply's own message.
                Toast.makeText(getContext(), tokenCreateEvent.getEvent().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Adds nothing to the base class teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
