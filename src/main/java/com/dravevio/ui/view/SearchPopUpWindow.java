/*
 * Shows a top-anchored search box in a PopupWindow over an Activity and launches SearchActivity
 * with the trimmed text as the "query" extra. The inner Builder is built on the first show(): it
 * inflates the layout, points the Enter key and the go button at the same search step, dims the
 * Activity and displays the window. Later show() calls reopen that same window. The popup stays
 * open after a search starts, and an empty or blank entry only shows a short toast.
 */
package com.dravevio.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevio.R;
import com.dravevio.ui.activity.SearchActivity;

public class SearchPopUpWindow {
    private Context mContext;

    private View.OnClickListener mOnClickListener;

    private Builder mBuilder;

    public SearchPopUpWindow(Context context) {
        mContext = context;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public SearchPopUpWindow setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    /**
     * Only the first call builds the Builder, whose constructor shows the window; later calls
     * reopen it. The keyboard toggle runs every time and flips the keyboard's current state.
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
     * Does nothing before the first show(); a dismiss runs the listener that resets the Activity
     * alpha to 1.
     */
    public void dismiss() {
        if (mBuilder != null) mBuilder.mPopupWindow.dismiss();
    }

    private class Builder {
        private View popupView;
        private PopupWindow mPopupWindow;
        private TextView mTvGo;
        private EditText mEtContent;

        /**
         * Casts mContext to Activity for the dim and dismiss steps, so the context must be an
         * Activity. The PopupWindow is focusable so the edit box can receive keys.
         */
        private Builder() {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_up_search, null);
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mTvGo = popupView.findViewById(R.id.tv_search_pop_up_go);
            mEtContent = popupView.findViewById(R.id.et_search_pop_up_edit);

            mEtContent.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter is consumed on both its down and up events, so the edit box never
                    // handles it itself. The search runs only on ACTION_DOWN, so it fires once per
                    // press. Other keys return false and are handled normally.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            // Trimming means "  cats " searches for "cats", while "   " trims to
                            // empty and gets the toast instead.
                            String content = mEtContent.getText().toString().trim();
                            if (content != null && content.length() > 0) {
                                Intent intent = new Intent(mContext, SearchActivity.class);
                                intent.putExtra("query", content);
                                mContext.startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "内容不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });

            mTvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Performs the same check and launch as the Enter path, so both entry points
                    // behave alike; a change to one belongs in the other too.
                    String content = mEtContent.getText().toString().trim();
                    if (content != null && content.length() > 0) {
                        Intent intent = new Intent(mContext, SearchActivity.class);
                        intent.putExtra("query", content);
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // 设置PopUpWindow的背景
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x77777777));
            popupView.setBackgroundColor(0xffffffff);

            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                    lp.alpha = 1;
                    ((Activity) mContext).getWindow().setAttributes(lp);
                }
            });
            // Dimming to alpha 0.6 happens only here at construction, so Builder.show() reopens
            // without it, while the dismiss listener above always resets alpha to 1.
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 0.6f;
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) mContext).getWindow().setAttributes(lp);
            mPopupWindow.showAtLocation(popupView.getRootView(), Gravity.TOP, 0, 0);
        }

        public void show() {
            if (!mPopupWindow.isShowing()) mPopupWindow.showAtLocation(popupView.getRootView(), Gravity.TOP, 0, 0);
        }
    }
}
