/*
 * Base activity that gives subclasses one shared, non-cancelable waiting dialog whose title
 * carries a message. showDialog builds the dialog on first use and reuses it afterwards, and
 * hideDialog dismisses it. Both post their work through runOnUiThread, so either may be called
 * from any thread.
 */
package com.dravevio.ui.activity;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.dravevio.R;

/**
 * @功能描述 基础的activity，一些基础工具的封装
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showDialog call and kept for the activity's lifetime, so later calls
     * only retitle and reshow the same dialog.
     */
    private AlertDialog mAlertDialog;

    public void showDialog(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAlertDialog == null) {
                    View mDialogView = LayoutInflater.from(BaseActivity.this).
                            inflate(R.layout.layout_waiting_dialog, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("content");
                    builder.setView(mDialogView);
                    mAlertDialog = builder.create();
                }
                // 更改title
                mAlertDialog.setTitle(content);
                // The dialog is shown only if it is not already visible, so a second showDialog
                // with new text just changes the title.
                if (!mAlertDialog.isShowing()) {
                    mAlertDialog.show();
                }
            }
        });
    }

    public void hideDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // onDestroy runs on the UI thread, so runOnUiThread performs the dismissal at once, before
        // super.onDestroy.
        hideDialog();
        super.onDestroy();
    }

}
