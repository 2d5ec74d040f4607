// Stand-in for WCBMenu (fv.galois.wcbmenu), which no registry here serves: a dialog at the bottom
// of the screen with a title over a list of the given strings, and a cancel row if one is set. A
// tapped row goes to the item listener; the caller dismisses the menu.
package fv.galois.wcbmenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WCBMenu {

    private final Context mContext;
    private final Dialog mDialog;
    private String mTitle;
    private String mCancel;
    private List<String> mStringList = new ArrayList<>();
    private AdapterView.OnItemClickListener mItemClickListener;

    public WCBMenu(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public WCBMenu setTitle(String title) {
        mTitle = title;
        return this;
    }

    public WCBMenu setCancel(String cancel) {
        mCancel = cancel;
        return this;
    }

    public WCBMenu setStringList(List<String> stringList) {
        mStringList = stringList;
        return this;
    }

    public WCBMenu setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
        return this;
    }

    public void show() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (mTitle != null) {
            TextView title = row(mTitle);
            title.setTextColor(Color.GRAY);
            content.addView(title);
        }
        ListView list = new ListView(mContext);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mStringList));
        list.setOnItemClickListener(mItemClickListener);
        content.addView(list);
        if (mCancel != null) {
            TextView cancel = row(mCancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            content.addView(cancel);
        }
        mDialog.setContentView(content);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private TextView row(String text) {
        TextView row = new TextView(mContext);
        row.setText(text);
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                mContext.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        return row;
    }
}
