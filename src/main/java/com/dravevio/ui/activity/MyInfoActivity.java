/*
 * Shows and edits the user's profile; the avatar, name and phone start from values read through
 * DraveVioApp.getValue. Changing the avatar is a chain of steps. The picked image is uploaded with
 * MainModel.uploadImage, the UploadImageEvent reply sends the returned URL through
 * MainModel.membersUpdate, and the ChangeInfoEvent reply stores and shows that URL and then closes
 * the screen. newAvatarUrl carries the URL between the last two steps, and each step's dialog
 * closes when its reply arrives. A name change is made in ChangeNameActivity and comes back as a
 * NameChangedEvent.
 */
package com.dravevio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqMembersShowBean;
import com.dravevio.bean.request.RqMembersUpdateBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.ChangeInfoEvent;
import com.dravevio.eventbus.event.NameChangedEvent;
import com.dravevio.eventbus.event.UploadImageEvent;
import com.dravevio.model.MainModel;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.tv_cate_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * URL returned by the last upload. onAvatarChanged saves and shows it, so onImageUploaded must
     * set it first.
     */
    private String newAvatarUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        EventBusUtil.register(this); // 注册EventBus事件的订阅者
        mTvTitle.setText("个人信息");
        //加载网络图片
        Glide.with(this).load(DraveVioApp.getValue("UserAvatar")).into(mIvAvatar);
        mTvName.setText(DraveVioApp.getValue("UserName"));
        mTvPhone.setText(DraveVioApp.getValue("UserAccount"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);  // 取消EventBus事件的订阅者
    }

    @OnClick({R.id.iv_top_bar_back, R.id.rl_name, R.id.rl_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_back:
                finish();
                break;
            case R.id.rl_avatar:
                openPicturePicker();
                break;
            case R.id.rl_name:
                // This only opens the editor; the new name comes back through onNameChanged.
                Intent intent = new Intent(this, ChangeNameActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameChanged(NameChangedEvent nameChangedEvent) { // 接收EventBus事件
        // A missing event or a missing name leaves the shown name unchanged.
        if (nameChangedEvent != null) {
            if (nameChangedEvent.getName() != null) {
                mTvName.setText(nameChangedEvent.getName());
            }
        }
    }

    private void openPicturePicker() {
        // Opens the gallery for exactly one image. The camera option saves its shots under
        // /DraveVio/photo, and no cropping or compression is applied. The result comes back to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/DraveVio/photo")
                .enableCrop(false)
                .compress(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (resultCode == RESULT_OK) {
                    // Only the first entry is uploaded, since the picker was limited to one image.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images.size() > 0) {
                        // This dialog stays up until onImageUploaded calls hideDialog.
                        showDialog("上传中");
                        File file = new File(images.get(0).getPath());
                        String fileName = file.getName();
                        // The part's media type comes from the file through
                        // PictureMimeType.fileToType, and the part is sent under the form field
                        // file with the file's own name.
                        RequestBody requestFile = RequestBody.create(MediaType.parse(PictureMimeType.fileToType(file)), file);
                        MainModel.uploadImage(MultipartBody.Part.createFormData("file", fileName, requestFile), "avatar");
                    } else {
                        Toast.makeText(MyInfoActivity.this, "未选取图像", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyInfoActivity.this, "取消", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageUploaded(UploadImageEvent uploadImageEvent) {
        // The dialog is closed first, so every reply ends the wait for the upload, failed ones
        // included.
        hideDialog();
        if (uploadImageEvent == null)
            Toast.makeText(MyInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
        else if (uploadImageEvent.getEvent() == null)
            Toast.makeText(MyInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
        else if (uploadImageEvent.getEvent().getResult() == null)
            Toast.makeText(MyInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
        else {
            newAvatarUrl = uploadImageEvent.getEvent().getResult();
            // An empty URL counts as a failure, so no update request is sent.
            if (newAvatarUrl != null && newAvatarUrl.length() > 0) {
                showDialog("修改中");
                RqMembersUpdateBean rqMembersUpdateBean = new RqMembersUpdateBean();
                rqMembersUpdateBean.setId(DraveVioApp.getValue("UserId"));
                rqMembersUpdateBean.setAvatar(newAvatarUrl);
                MainModel.membersUpdate(rqMembersUpdateBean);
            } else {
                Toast.makeText(MyInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
            // The picker's cache is cleared only when a reply with a result arrived; the three
            // failure branches above leave it in place.
            PictureFileUtils.deleteCacheDirFile(MyInfoActivity.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarChanged(ChangeInfoEvent changeInfoEvent) {
        // A missing reply, or one whose status is not SUCCESS, leaves the stored avatar unchanged.
        hideDialog();
        if (changeInfoEvent == null)
            Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        else if (changeInfoEvent.getEvent() == null)
            Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        else if (!"SUCCESS".equals(changeInfoEvent.getEvent().getStatus()))
            Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        else {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            // Saves the new URL under UserAvatar, the key onCreate reads the avatar from.
            DraveVioApp.setValue("UserAvatar", newAvatarUrl);
            /*显示头像*/
            Glide.with(this).load(newAvatarUrl).into(mIvAvatar);

            // Asks for the member record again by UserId. This class does not handle the reply,
            // and the screen finishes without waiting for it.
            RqMembersShowBean rqMembersShowBean = new RqMembersShowBean();
            rqMembersShowBean.setId(DraveVioApp.getValue("UserId"));
            MainModel.membersShow(rqMembersShowBean);

            finish();
        }
    }
}
