/*
 * Resets a forgotten password from a phone account, a new password and a verification code, then
 * hands control back to the login screen. Clicks arrive in onClick, which checks the trimmed
 * inputs and sends request beans through MainModel. The reset result comes back later as a
 * PasswordResetEvent, handled on the main thread. A 60-second CountDownTimer locks the get-code
 * link after a code request. mAccount carries the submitted account from the reset request to the
 * success handler.
 */
package com.dravevio.ui.fragment;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.bean.request.RqCodesCreateBean;
import com.dravevio.bean.request.RqPasswordResetBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.LoginRegisterEvent;
import com.dravevio.eventbus.event.PasswordResetEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ForgetPasswordFragment extends BaseFragment {

    @BindView(R.id.et_forget_pw_account)
    EditText mEtForgetPwAccount;
    @BindView(R.id.et_forget_pw_password)
    EditText mEtForgetPwPassword;
    @BindView(R.id.iv_forget_pw_eye)
    ImageView mIvForgetPwEye;
    @BindView(R.id.et_forget_pw_code)
    EditText mEtForgetPwCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;

    @BindString(R.string.text_get_code)
    String mStrGetCode;
    @BindColor(R.color.colorPrimary)
    int mColorPrimary;

    /**
     * Set only when a reset request is actually sent, so the success handler forwards the account
     * that was submitted, not whatever the field holds when the response arrives.
     */
    private String mAccount = "";//重置成功后，把账户名带到登录页
    /**
     * True while the password is shown in plain text; it starts false, matching a masked field.
     */
    private boolean canSee = false;

    @Override
    int getContentViewId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    void initViews(LayoutInflater inflater, View view, ViewGroup container) {

    }

    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {

    }

    @OnClick({R.id.tv_login, R.id.iv_forget_pw_eye, R.id.bt_reset_pw, R.id.tv_get_code})
    public void onClick(View view) {
        // All three fields are read and trimmed on every click, even for buttons that use none of
        // them.
        String account = mEtForgetPwAccount.getText().toString().trim();
        String password = mEtForgetPwPassword.getText().toString().trim();
        String code = mEtForgetPwCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_login://登录
                // Sends the same LoginRegisterEvent value 0 that a successful reset sends, but
                // with no account attached.
                EventBusUtil.sendEvent(new LoginRegisterEvent(0));
                break;
            case R.id.iv_forget_pw_eye://查看密码
                if (canSee) {
                    mIvForgetPwEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_off));
                    mEtForgetPwPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    mEtForgetPwPassword.setSelection(mEtForgetPwPassword.getText().toString().length());
                    canSee = false;
                } else {
                    mIvForgetPwEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_on));
                    mEtForgetPwPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtForgetPwPassword.setSelection(mEtForgetPwPassword.getText().toString().length());
                    canSee = true;
                }
                break;
            case R.id.bt_reset_pw://重置密码
                // Checks run in order and stop at the first failure: the account must be exactly
                // 11 characters, the password at least 6 and the code at least 4. For example, a
                // 10-character account shows the phone error even if the password and code are
                // valid.
                if (account.length() != 11) {
                    Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6) {
                    Toast.makeText(getContext(), "密码至少需要六位", Toast.LENGTH_SHORT).show();
                } else if (code.length() < 4) {
                    Toast.makeText(getContext(), "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                } else {
                    mAccount = account;
                    ((BaseActivity) getActivity()).showDialog("重置中");

                    // The dialog shown above stays up until onResetPassword hides it, on success
                    // or failure.
                    RqPasswordResetBean passwordResetBean = new RqPasswordResetBean();
                    passwordResetBean.setPhone(account);
                    passwordResetBean.setCode(code);
                    passwordResetBean.setPassword(password);
                    MainModel.passwordReset(passwordResetBean);
                }
                break;
            case R.id.tv_get_code://获取验证码

                if (account.length() != 11) {
                    Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    RqCodesCreateBean codesCreateBean = new RqCodesCreateBean();
                    codesCreateBean.setPhone(account);
                    MainModel.codesCreate(codesCreateBean);

                    // The countdown starts as soon as the request is sent, not when it succeeds,
                    // and the link becomes unclickable only in the first onTick.
                    mCountDownTimer.start();
                }
                break;
        }
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks. Each tick shows whole seconds by integer division, so
     * 42500 ms left shows 42. onFinish restores the primary color, the get-code text and
     * clickability.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setClickable(false);
            mTvGetCode.setTextColor(0xffcccccc);
            mTvGetCode.setText(String.format("倒计时(%ss)", String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            mTvGetCode.setTextColor(mColorPrimary);
            mTvGetCode.setText(mStrGetCode);
            mTvGetCode.setClickable(true);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPassword(PasswordResetEvent passwordResetEvent) {
        ((BaseActivity) getActivity()).hideDialog();
        boolean success = false;
        // A null event, a null payload or any status other than "SUCCESS" counts as failure and
        // leads to the failure toast.
        if (passwordResetEvent != null && passwordResetEvent.getEvent() != null && passwordResetEvent.getEvent().getStatus().equals("SUCCESS")) {
            success = true;
        }
        if (success) {
            Toast.makeText(getContext(), "重置成功", Toast.LENGTH_SHORT).show();

            // Passes the account submitted with the reset so the login screen can fill it in.
            LoginRegisterEvent loginRegisterEvent = new LoginRegisterEvent(0);
            loginRegisterEvent.setAccount(mAccount);
            EventBusUtil.sendEvent(loginRegisterEvent);
        } else {
            Toast.makeText(getContext(), "重置失败", Toast.LENGTH_SHORT).show();
        }
    }

}
