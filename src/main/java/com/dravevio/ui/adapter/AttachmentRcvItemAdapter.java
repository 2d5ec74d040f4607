/*
 * Lists course attachments in a RecyclerView; each row shows a name, a creator and an icon whose
 * height follows the screen width. refreshData stores the row's attachment in the holder. A tap
 * then opens a 下载 (download) dialog naming that file. Confirming builds a map with the stored
 * Authorization value and the attachment id. It passes the map and a file name to
 * MainModel.courseAttachmentsDownload.
 */
package com.dravevio.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.response.RpCourseAttachmentsListBean;
import com.dravevio.model.MainModel;
import com.dravevio.ui.utils.DisplayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程资料文件列表适配器
 */
public class AttachmentRcvItemAdapter extends RecyclerView.Adapter<BaseViewHolder<RpCourseAttachmentsListBean.Attachment>> {
    /**
     * Held by reference; null counts as an empty list.
     */
    private List<RpCourseAttachmentsListBean.Attachment> mAttachmentList;
    private Context mContext;

    public AttachmentRcvItemAdapter(Context context, List<RpCourseAttachmentsListBean.Attachment> attachmentList) {
        mContext = context;
        this.mAttachmentList = attachmentList;
    }

    @Override
    public BaseViewHolder<RpCourseAttachmentsListBean.Attachment> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The holder gets mContext because it builds an AlertDialog on click, and showing a dialog
        // needs a Context that can show windows, such as an Activity.
        return new AttachmentHolder(inflater.inflate(R.layout.item_rcv_attachment, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<RpCourseAttachmentsListBean.Attachment> holder, int position) {
        // Only the list is guarded; with a null list getItemCount is 0, so this branch is normally
        // skipped anyway.
        if (mAttachmentList != null) {
            holder.refreshData(mAttachmentList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mAttachmentList == null ? 0 : mAttachmentList.size();
    }

    public class AttachmentHolder extends BaseViewHolder<RpCourseAttachmentsListBean.Attachment> {
        /**
         * Set by refreshData and read on click; null before the first bind or after a null item,
         * which suppresses the dialog.
         */
        RpCourseAttachmentsListBean.Attachment mAttachment;
        @BindView(R.id.tv_item_cate_main_title)
        TextView mTvTitle;
        @BindView(R.id.tv_item_cate_main_teacher)
        TextView mTvTeacher;
        @BindView(R.id.ll_attachment)
        LinearLayout mLlAttachment;
        @BindView(R.id.iv_item_cate_main_attachment)
        ImageView mIvAttachment;

        public AttachmentHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void refreshData(RpCourseAttachmentsListBean.Attachment data, int position) {
            mAttachment = data;
            // A null item leaves the views showing whatever the previous bind wrote.
            if (data != null) {
                // Only the height is set: DraveVioApp.width / 6 less 8dp. For example, 1080
                // with 8dp = 24px gives 156 px. The width stays as the layout gives it.
                ViewGroup.LayoutParams params = mIvAttachment.getLayoutParams();
                params.height = DraveVioApp.width / 6 - DisplayUtil.dip2px(mContext, 8);
                mIvAttachment.setLayoutParams(params);
                mTvTitle.setText(data.getName());
                mTvTeacher.setText(data.getCreator());
            }
        }

        @OnClick({R.id.ll_attachment})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_attachment:
                    if (mAttachment != null) {
                        // The 取消 (cancel) button only dismisses; the 下载 (download) button builds
                        // the request and starts the download.
                        AlertDialog dialog = new AlertDialog.Builder(mContext)
                                .setTitle("下载")
                                .setMessage(mAttachment.getName())
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Map<String, String> params = new HashMap<>();
                                        // The token is read when the user confirms, not when the
                                        // row is bound, so it reflects the value stored at that
                                        // moment.
                                        params.put("token", DraveVioApp.getValue("Authorization"));
                                        params.put("id", mAttachment.getId());
                                        // The extension is the text after the last slash of the
                                        // MIME type: application/pdf for name notes gives
                                        // notes.pdf, and a type with no slash such as pdf is
                                        // appended whole.
                                        String[] temp = mAttachment.getMime().split("/");
                                        String fileName = mAttachment.getName();
                                        if (temp.length > 0) {
                                            fileName = fileName + "." + temp[temp.length - 1];
                                        }
                                        // The dialog neither waits for nor reports the download's
                                        // result; that is left to MainModel.
                                        MainModel.courseAttachmentsDownload(params, fileName);
                                    }
                                })
                                .create();
                        dialog.show();
                    }
                    break;


                default:
                    break;
            }
        }
    }
}
