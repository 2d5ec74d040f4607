/*
 * Runs the phone-number sign-up form. One click handler covers the password eye, the
 * verification-code request, the register button and the link back to login. Asking for a code
 * sends the request through MainModel and starts a 60-second countdown that greys out the code
 * link and makes it unclickable. Registering checks the three fields, shows a progress dialog and
 * sends the request. onRegister is an EventBus subscriber on the main thread: it hides the dialog
 * and, on success, clears the form and posts a LoginRegisterEvent carrying the registered number.
 */
package com.dravevio.ui.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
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

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.bean.request.RqCodesCreateBean;
import com.dravevio.bean.request.RqMembersRegisterBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.LoginRegisterEvent;
import com.dravevio.eventbus.event.RegisterEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.activity.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class RegisterFragment extends BaseFragment {
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindString(R.string.text_get_code)
    String mStrGetCode;
    @BindView(R.id.et_register_account)
    EditText mEtRegisterAccount;
    @BindView(R.id.et_register_password)
    EditText mEtRegisterPassword;
    @BindView(R.id.et_register_code)
    EditText mEtRegisterCode;
    @BindView(R.id.iv_register_eye)
    ImageView mIvRegisterEye;
    @BindColor(R.color.colorPrimary)
    int mColorPrimary;
    @BindView(R.id.bt_register)
    Button mBtRegister;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    /**
     * True while the password shows as plain text. Each eye click flips it.
     */
    private boolean canSee = false;
    /**
     * Holds the number sent in the last register request. It is kept because onRegister clears the
     * input fields before passing the number on.
     */
    private String mAccount = "";
    /* 计时器 */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setClickable(false);
            mTvGetCode.setTextColor(Color.LTGRAY);
            mTvGetCode.setText(String.format("倒计时(%ss)", String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            mTvGetCode.setTextColor(mColorPrimary);
            mTvGetCode.setText(mStrGetCode);
            mTvGetCode.setClickable(true);//重新获得点击
        }
    };

    @Override
    int getContentViewId() {
        return R.layout.fragment_register;
    }

    @Override
    void initViews(LayoutInflater inflater, View rootView, ViewGroup container) {

    }

    @Override
    void initBeforeView() {

    }

    @Override
    public void reloadView() {

    }

    @OnClick({R.id.tv_get_code, R.id.iv_register_eye, R.id.bt_register, R.id.tv_login})
    public void onClick(View view) {
        // All three fields are read and trimmed on every click, though only the code and register
        // cases use them. The trimmed values are the ones checked and sent.
        String account = mEtRegisterAccount.getText().toString().trim();
        String password = mEtRegisterPassword.getText().toString().trim();
        String code = mEtRegisterCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_register_eye:
                if (canSee) {
                    mIvRegisterEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_off));
                    // Masks the password again. After the transformation is swapped, the cursor is
                    // moved to the end of the text.
                    mEtRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    String text = mEtRegisterPassword.getText().toString();
                    mEtRegisterPassword.setSelection(text.length());
                    canSee = false;
                } else {
                    mIvRegisterEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_on));
                    mEtRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    String text = mEtRegisterPassword.getText().toString();
                    mEtRegisterPassword.setSelection(text.length());
                    canSee = true;
                }
                break;
            case R.id.tv_get_code:
                // Only the length is checked, so any 11 characters pass, including non-digits.
                if (account.length() != 11) {
                    Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                RqCodesCreateBean codesCreateBean = new RqCodesCreateBean();
                codesCreateBean.setPhone(account);
                MainModel.codesCreate(codesCreateBean);
                // The countdown starts as soon as the request is sent, whatever the reply. It
                // keeps the link unclickable for the full 60 s.
                mCountDownTimer.start();
                break;
            case R.id.bt_register:
                // The checks run in order and stop with a toast at the first failure: the account
                // must have exactly 11 characters, the password at least 6 and the code at least
                // 4.
                if (account.length() != 11) {
                    Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.length() < 6) {
                    Toast.makeText(getContext(), "密码至少需要六位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (code.length() < 4) {
                    Toast.makeText(getContext(), "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                mAccount = account;
                ((BaseActivity) getActivity()).showDialog("注册中");
                RqMembersRegisterBean membersRegisterBean = new RqMembersRegisterBean();
                membersRegisterBean.setCode(code);
                membersRegisterBean.setPassword(password);
                membersRegisterBean.setPhone(account);
                MainModel.membersRegister(membersRegisterBean);
                break;
            case R.id.tv_login:
                // Posts LoginRegisterEvent(0) with no account set.
                EventBusUtil.sendEvent(new LoginRegisterEvent(0));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegister(RegisterEvent event) {
        ((BaseActivity) getActivity()).hideDialog();
        boolean success = false;
        // Success needs a non-null event and inner event and a status equal to SUCCESS. Anything
        // else shows the failure toast.
        if (event != null && event.getEvent() != null && event.getEvent().getStatus().equals("SUCCESS")) {
            success = true;
        }
        if (success) {
            mEtRegisterAccount.setText("");
            mEtRegisterCode.setText("");
            mEtRegisterPassword.setText("");
            Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();
            // Uses the same constructor value as the login link, but also carries mAccount, since
            // the account field was just cleared.
            LoginRegisterEvent loginRegisterEvent = new LoginRegisterEvent(0);
            loginRegisterEvent.setAccount(mAccount);
            EventBusUtil.sendEvent(loginRegisterEvent);
        } else {
            Toast.makeText(getContext(), "注册失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further ticks from writing to mTvGetCode once the view is torn down.
        // The timer object itself lives as long as the fragment.
        mCountDownTimer.cancel();
    }
}
