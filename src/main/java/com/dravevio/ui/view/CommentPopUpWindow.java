/*
 * Shows a bottom-anchored comment box in a PopupWindow over an Activity, dims the Activity while
 * it is open, and hands the typed text back to the caller. The inner Builder is created lazily by
 * the first show(): it inflates the layout, wires the create button and displays the window. Later
 * show() calls reopen that same window, so typed text survives a dismiss. Moment id, replied
 * comment id and replied user are plain fields that the caller sets and reads back, but the
 * replied user must be set before the first show() because the hint is built only then.
 */
package com.dravevio.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevio.R;

public class CommentPopUpWindow {
    private String mMomentId;
    private String mRepliedCommentId;
    private String mRepliedUser;
    private Context mContext;
    private View.OnClickListener mOnClickListener;

    private Builder mBuilder;

    public CommentPopUpWindow(Context context) {
        mContext = context;
    }

    /**
     * Returns null until the first show() has built the window; after that it returns whatever the
     * edit box holds, which may be an empty string.
     */
    public String getCommentContent() {
        return mBuilder != null ? mBuilder.getCommentContent() : null;
    }

    /**
     * The listener is kept for a Builder not yet built and is also forwarded at once to an
     * existing one, so calling this before or after show() both reach the create button.
     */
    public CommentPopUpWindow setOnCreateClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        if (mBuilder != null) {
            mBuilder.setOnCreateClickListener(onClickListener);
        }
        return this;
    }

    /**
     * Creating the Builder already shows the window, so only an existing one is reopened here.
     * toggleSoftInput flips the keyboard's current state rather than forcing it open, and it runs
     * on every call.
     */
    public void show() {
        if (mBuilder == null) mBuilder = new Builder();
        else mBuilder.show();

        InputMethodManager imm =
                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Does nothing before the first show(); otherwise the dismiss fires the listener set in
     * Builder, which restores the Activity's alpha.
     */
    public void dismiss() {
        if (mBuilder != null) mBuilder.mPopupWindow.dismiss();
    }

    public CommentPopUpWindow setMomentId(String momentId) {
        mMomentId = momentId;
        return this;
    }

    public String getMomentId() {
        return mMomentId;
    }

    public CommentPopUpWindow setRepliedCommentId(String commentId) {
        mRepliedCommentId = commentId;
        return this;
    }

    public String getRepliedCommentId() {
        return mRepliedCommentId;
    }

    public String getRepliedUser() {
        return mRepliedUser;
    }

    public CommentPopUpWindow setRepliedUser(String repliedUser) {
        mRepliedUser = repliedUser;
        return this;
    }

    private class Builder {
        private View popupView;
        private PopupWindow mPopupWindow;
        private TextView mTvCreate;
        private EditText mEtComment;

        /**
         * mContext is cast to Activity here and in the dismiss listener, so the context passed to
         * the outer constructor must be an Activity. The PopupWindow is focusable so the edit box
         * can take keyboard input.
         */
        private Builder() {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_up_comment, null);
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mTvCreate = popupView.findViewById(R.id.tv_comment_pop_up_create);
            mEtComment = popupView.findViewById(R.id.et_comment_pop_up_edit);

            // Read once at construction, so a replied user set after the first show() never
            // reaches the hint.
            if (mRepliedUser != null && mRepliedUser.length() > 0) {
                mEtComment.setHint("回复 " + mRepliedUser);
            }

            mTvCreate.setOnClickListener(mOnClickListener);

            // 设置PopUpWindow的背景
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x77777777));
            popupView.setBackgroundColor(0xffffffff);

            // Alpha 0.6 is applied to the Activity window only in this constructor, while this
            // listener sets it back to 1 on every dismiss; Builder.show() reopens the window
            // without dimming again.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                    lp.alpha = 1;
                    ((Activity) mContext).getWindow().setAttributes(lp);
                }
            });
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 0.6f;
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) mContext).getWindow().setAttributes(lp);
            mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            mPopupWindow.showAtLocation(popupView.getRootView(), Gravity.BOTTOM, 0, 0);
        }

        public void show() {
            if (!mPopupWindow.isShowing()) mPopupWindow.showAtLocation(popupView.getRootView(), Gravity.BOTTOM, 0, 0);
        }

        public String getCommentContent() {
            if (mEtComment != null) {
                return mEtComment.getText().toString();
            } else {
                return null;
            }
        }

        public void setOnCreateClickListener(View.OnClickListener onClickListener) {
            if (mTvCreate != null) mTvCreate.setOnClickListener(onClickListener);
        }
    }
}
