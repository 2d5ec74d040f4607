/*
 * Lets the user change the password. Two fields hold the old and new password, each with an eye
 * icon that switches between masked and plain text, and a button validates and submits them.
 * Submitting shows a progress dialog and sends the request through MainModel. The reply comes back
 * as a PasswordUpdateEvent on the main thread, which hides the dialog, shows a toast with the
 * outcome and closes the screen only on success. oldCanSee and newCanSee remember each field's
 * display mode between clicks.
 */
package com.dravevio.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.bean.request.RqPasswordUpdateBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.PasswordUpdateEvent;
import com.dravevio.model.MainModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class UpdatePasswordActivity extends BaseActivity {
    @BindView(R.id.et_old_password)
    EditText mEtOld;
    @BindView(R.id.et_new_password)
    EditText mEtNew;
    @BindView(R.id.iv_eye_old)
    ImageView mIvEyeOld;
    @BindView(R.id.iv_eye_new)
    ImageView mIvEyeNew;
    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;

    /**
     * False means the field is masked. Each eye click flips the flag together with the icon and
     * the transformation.
     */
    private boolean oldCanSee = false;
    private boolean newCanSee = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        mTvTitle.setText("修改密码");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @OnClick({R.id.bt_update_password, R.id.iv_top_bar_back, R.id.iv_eye_old, R.id.iv_eye_new})
    public void onClick(View v) {
        // Both fields are read and trimmed on every click, including back and eye clicks, so
        // leading and trailing spaces never reach the request.
        String oldPassword = mEtOld.getText().toString().trim();
        String newPassword = mEtNew.getText().toString().trim();
        switch (v.getId()) {
            case R.id.bt_update_password:
                // If either field is empty after trimming, the submit stops with a toast before
                // the dialog opens or any request is sent.
                if (oldPassword.length() == 0) {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (newPassword.length() == 0) {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays up until onResetPassword hides it, which happens whatever the
                // result.
                showDialog("修改中");
                RqPasswordUpdateBean passwordUpdateBean = new RqPasswordUpdateBean();
                passwordUpdateBean.setOldPassword(oldPassword);
                passwordUpdateBean.setNewPassword(newPassword);
                MainModel.passwordUpdate(passwordUpdateBean);

                break;
            case R.id.iv_top_bar_back:
                finish();
                break;
            case R.id.iv_eye_old:
                // The field is visible now, so it switches back to dots and the closed-eye icon.
                // Moving the selection to the text length keeps the cursor at the end after the
                // display mode changes.
                if (oldCanSee) {
                    mIvEyeOld.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_off));
                    mEtOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtOld.setSelection(mEtOld.getText().toString().length());
                    oldCanSee = false;
                } else {
                    // The field is masked now; HideReturnsTransformationMethod shows the
                    // characters as typed.
                    mIvEyeOld.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_on));
                    mEtOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtOld.setSelection(mEtOld.getText().toString().length());
                    oldCanSee = true;
                }
                break;
            case R.id.iv_eye_new:
                // Same toggle as for the old-password field, using newCanSee and the new-password
                // views.
                if (newCanSee) {
                    mIvEyeNew.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_off));
                    mEtNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtNew.setSelection(mEtNew.getText().toString().length());
                    newCanSee = false;
                } else {
                    mIvEyeNew.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_on));
                    mEtNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtNew.setSelection(mEtNew.getText().toString().length());
                    newCanSee = true;
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPassword(PasswordUpdateEvent passwordUpdateEvent) {
        // The dialog is hidden first, so a failure still clears it.
        hideDialog();
        boolean isSuccess = false;
        // Success needs a non-null event, a non-null wrapper and a status equal to "SUCCESS";
        // anything else counts as failure.
        if (passwordUpdateEvent != null &&
                passwordUpdateEvent.getEvent() != null &&
                passwordUpdateEvent.getEvent().getStatus().equals("SUCCESS")) {
            isSuccess = true;
        }
        if (isSuccess) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            // Only success closes the screen. On failure the entries stay, so the user can try
            // again.
            finish();
        } else {
            Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
