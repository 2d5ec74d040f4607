/*
 * Builds a centered, fixed-size tip dialog over an Activity, tracks which of three amount buttons
 * was chosen, and reports that amount through OnTipCreateListener when pay is tapped. The chosen
 * amount lives in the Builder's amount field: each amount button overwrites it and the pay button
 * reads it, so it keeps its value across a dismiss and reopen. The user name is copied into the
 * name label once at build time. The listener is looked up at click time, so it may be set after
 * show(). No keyboard handling is involved.
 */
package com.dravevio.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevio.R;
import com.dravevio.DraveVioApp;

/**
 * Tip pop-up. The user picks 2, 5 or 10 and taps pay, which passes the amount to
 * OnTipCreateListener. Sizes scale from DraveVioApp.width. Built on the first show(), and later
 * calls only reopen it.
 */
public class TipPopUpWindow {
    private Context mContext;
    private String mUserName;
    private OnTipCreateListener mTipCreateListener;

    private Builder mBuilder;

    public TipPopUpWindow(Context context) {
        mContext = context;
    }

    public String getUserName() {
        return mUserName;
    }

    /**
     * Takes effect only if called before the first show(), since the label is filled in Builder's
     * constructor.
     */
    public TipPopUpWindow setUserName(String userName) {
        mUserName = userName;
        return this;
    }

    public OnTipCreateListener getTipCreateListener() {
        return mTipCreateListener;
    }

    public TipPopUpWindow setTipCreateListener(OnTipCreateListener tipCreateListener) {
        mTipCreateListener = tipCreateListener;
        return this;
    }

    /**
     * Creating the Builder already shows the window, so only an existing Builder is reopened here.
     */
    public void show() {
        if (mBuilder == null) mBuilder = new Builder();
        else mBuilder.show();
    }

    public void dismiss() {
        if (mBuilder != null) mBuilder.mPopupWindow.dismiss();
    }

    private class Builder {
        private View popupView;
        private PopupWindow mPopupWindow;
        private ImageView mIvClose;
        private TextView mTvName;
        private TextView mTvPay;
        private TextView mTv2;
        private TextView mTv5;
        private TextView mTv10;
        /**
         * Starts at 0, so tapping pay before choosing an amount reports 0.
         */
        private int amount = 0;

        private Builder() {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_up_tip, null);
            // Divides before multiplying, truncating at each step. With DraveVioApp.width 1080,
            // width is 1080/5*4 = 864 and height is 864/3*4 = 1152. That gives the close icon 72
            // square, the pay button 432 by 144 and each amount button 216 by 108.
            int width = DraveVioApp.width / 5 * 4;
            int height = width / 3 * 4;
            mPopupWindow = new PopupWindow(popupView, width, height, true);

            mIvClose = popupView.findViewById(R.id.iv_close);
            ViewGroup.LayoutParams lp = mIvClose.getLayoutParams();
            lp.width = width / 12;
            lp.height = width / 12;
            mIvClose.setLayoutParams(lp);
            mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through the outer dismiss(), which closes this same PopupWindow.
                    TipPopUpWindow.this.dismiss();
                }
            });

            mTvName = popupView.findViewById(R.id.tv_name);
            mTvName.setText(mUserName);

            mTvPay = popupView.findViewById(R.id.tv_pay_tip);
            lp = mTvPay.getLayoutParams();
            lp.width = width / 2;
            lp.height = width / 6;
            mTvPay.setLayoutParams(lp);
            mTvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads amount and the listener at tap time; with no listener set, the tap
                    // does nothing.
                    if (mTipCreateListener != null) mTipCreateListener.onTipCreate(amount);
                }
            });

            mTv2 = popupView.findViewById(R.id.tv_tip_2);
            lp = mTv2.getLayoutParams();
            lp.width = width / 4;
            lp.height = width / 8;
            mTv2.setLayoutParams(lp);
            mTv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each amount button sets amount, marks itself selected with white text and
                    // resets the other two to unselected with colorPrimary text, so after any
                    // click just one appears chosen. mTv5 and mTv10 are assigned later in this
                    // constructor, which works because clicks only arrive after it returns.
                    amount = 2;
                    mTv2.setSelected(true);
                    mTv2.setTextColor(0xffffffff);
                    mTv5.setSelected(false);
                    mTv5.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    mTv10.setSelected(false);
                    mTv10.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }
            });

            mTv5 = popupView.findViewById(R.id.tv_tip_5);
            // mTv5 and mTv10 reuse mTv2's LayoutParams object, so all three share one size, and
            // any later change to that object resizes all three.
            mTv5.setLayoutParams(lp);
            mTv5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    amount = 5;
                    mTv2.setSelected(false);
                    mTv2.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    mTv5.setSelected(true);
                    mTv5.setTextColor(0xffffffff);
                    mTv10.setSelected(false);
                    mTv10.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }
            });

            mTv10 = popupView.findViewById(R.id.tv_tip_10);
            mTv10.setLayoutParams(lp);
            mTv10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    amount = 10;
                    mTv2.setSelected(false);
                    mTv2.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    mTv5.setSelected(false);
                    mTv5.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    mTv10.setSelected(true);
                    mTv10.setTextColor(0xffffffff);
                }
            });

            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mPopupWindow.showAtLocation(popupView.getRootView(), Gravity.CENTER, 0, 0);
        }

        public void show() {
            if (!mPopupWindow.isShowing()) mPopupWindow.showAtLocation(popupView.getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    public interface OnTipCreateListener {
        /**
         * Receives 0 when pay is tapped before any choice, otherwise 2, 5 or 10.
         */
        public void onTipCreate(int amount);
    }
}
