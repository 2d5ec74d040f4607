/*
 * Lets the user post a moment made of a text and the photos passed in under "pathlist". On start
 * it compresses those photos into the app cache for the preview grid, and it starts a location
 * request whose city is kept for the post. Posting is a two-step exchange driven by events: the
 * original files are uploaded as one multipart batch, the returned URLs go into a create request,
 * and the create result closes the screen. A progress dialog spans both steps and is hidden on
 * every outcome.
 */
package com.dravevio.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.request.RqCreateMomentBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.CreateMomentEvent;
import com.dravevio.eventbus.event.UploadImagesEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.CreateMomentPhotoAdapter;
import com.dravevio.ui.view.CateGridView;
import com.dravevio.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CreateMomentActivity extends BaseActivity {
    @BindView(R.id.et_moment_create_content)
    EditText mEtContent;
    @BindView(R.id.gv_photos)
    CateGridView mGvPhotos;
    /**
     * Original media from the intent; the upload on post reads these paths, while the grid shows
     * the compressed copies that Luban returns.
     */
    private List<LocalMedia> mLocalMedia;
    private CreateMomentPhotoAdapter mCreateMomentPhotoAdapter;
    private AlertDialog mAlertDialog;

    /**
     * Stays null when onCreate finishes early on a bad intent, which is why onDestroy checks it
     * before stopping.
     */
    public LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();

    /**
     * Empty until the first location callback arrives; whatever it holds when the upload succeeds
     * is sent, so posting before a fix sends an empty location.
     */
    private String city = "";

    @Override
    protected void onCreate ( @Nullable Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_create_moment );
        ButterKnife.bind ( this );
        EventBusUtil.register ( this );
        Intent intent = getIntent ();
        // Each of the three guards ends the screen before compression or location starts, so the
        // post handler can rely on mLocalMedia holding at least one item.
        if ( intent == null ) {
            finish ();
        } else {
            mLocalMedia = intent.getParcelableArrayListExtra ( "pathlist" );
            if ( mLocalMedia == null ) {
                finish ();
            } else {
                if (mLocalMedia.size ()==0){
                    finish ();
                } else {
                    // Compression runs asynchronously into the app cache directory, with 100
                    // passed as the size threshold below which Luban leaves a file as it is; the
                    // compressed list arrives in onSuccess.
                    Luban.with ( this )
                            .loadLocalMedia ( mLocalMedia )
                            .ignoreBy ( 100 )
                            .setTargetDir ( FileUtils.getAppCacheDir ( DraveVioApp.getContext()) )
                            .setCompressListener ( new OnCompressListener () {

                                @Override
                                public void onStart () {
                                }

                                @Override
                                public void onSuccess ( final List<LocalMedia> list ) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    CreateMomentActivity.this.runOnUiThread ( new Runnable () {
                                        @Override
                                        public void run () {
                                            mCreateMomentPhotoAdapter = new CreateMomentPhotoAdapter ( CreateMomentActivity.this,list );
                                            mGvPhotos.setAdapter ( mCreateMomentPhotoAdapter );
                                        }
                                    } );
                                }

                                @Override
                                public void onError ( Throwable e ) {
                                }
                            } ).launch ();
                    //---------------------------------------------------地址定位----------------------------------------------------
                    mLocationClient = new LocationClient ( getApplicationContext () );
                    //声明LocationClient类
                    mLocationClient.registerLocationListener ( myListener );
                    //注册监听函数
                    LocationClientOption option = new LocationClientOption ();

                    //需要地址信息，用于获取城市
                    option.setIsNeedAddress ( true );
                    //设置locationClientOption
                    mLocationClient.setLocOption ( option );
                    //调用LocationClient的start()方法，发起定位请求
                    mLocationClient.start ();
                }
            }

        }
    }

    @OnClick({R.id.tv_moment_create_post, R.id.tv_moment_create_cancel})
    public void onClick ( View view ) {
        switch (view.getId ()) {
            case R.id.tv_moment_create_cancel:
                finish ();
                break;
            case R.id.tv_moment_create_post:
                // The dialog stays up until onUploadImage fails or onMomentCreate runs, as those
                // are the only places in this class that hide it.
                showDialog("发布中");
                List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part> ();
                // Every photo becomes one part under the same field name "files", typed from the
                // file itself; three photos give three parts in one body.
                for (LocalMedia lm : mLocalMedia){
                    File file = new File(lm.getPath ());
                    String fileName = file.getName();
                    RequestBody requestFile = RequestBody.create(MediaType.parse(PictureMimeType.fileToType(file)), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("files", fileName, requestFile);
                    parts.add(body);
                }
                // Nothing is returned here; the outcome is handled in onUploadImage when an
                // UploadImagesEvent arrives.
                MainModel.uploadBatchImage ( parts,"moment" );
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImage ( UploadImagesEvent event ) {
        // Continues only on a SUCCESS status with at least one returned URL. Otherwise the post
        // fails here, and the screen stays open for another try.
        if (event!=null && event.getEvent ()!=null && event.getEvent ().getStatus ().equals ( "SUCCESS" ) && event.getEvent ().getResult ()!=null && event.getEvent ().getResult ().size ()!=0){
            // One attachment per returned URL, in the order returned, each marked with cate 0 and
            // videoId "0".
            List<RqCreateMomentBean.Attachment> attachments = new ArrayList<RqCreateMomentBean.Attachment> ();
            for (String path : event.getEvent ().getResult ()){
                RqCreateMomentBean.Attachment attachment = new RqCreateMomentBean.Attachment ();
                attachment.setCate (0);
                attachment.setVideoId ("0");
                attachment.setImageUrl (path);
                attachments.add(attachment);
            }
            RqCreateMomentBean createMomentBean = new RqCreateMomentBean ();
            createMomentBean.setAttachments (attachments);
            createMomentBean.setContent ( mEtContent.getText ().toString ().trim () );
            createMomentBean.setLocation ( city );
            // The dialog is left showing on purpose, because onMomentCreate hides it; the picture
            // cache is cleared once the request has been sent off, not after its result.
            MainModel.createMoment (createMomentBean);
            //清除缓存
            PictureFileUtils.deleteCacheDirFile(this);
        } else {
            hideDialog ();
            Toast.makeText ( this,"发布失败",Toast.LENGTH_SHORT ).show ();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//接收函数
    public void onMomentCreate ( CreateMomentEvent event ) {
        // Hidden first so both outcomes close it; on failure the screen stays open, and pressing
        // post again uploads every photo again.
        hideDialog ();
        boolean isSuccess = false;
        if (event!=null && event.getEvent ()!=null && event.getEvent ().getStatus ().equals ( "SUCCESS" )){
            isSuccess = true;
        }
        if (isSuccess){
            Toast.makeText ( this,"发布成功",Toast.LENGTH_SHORT ).show ();
            // RESULT_OK lets the calling screen know a moment was created.
            setResult ( RESULT_OK );
            finish ();
        } else {
            Toast.makeText ( this,"发布失败",Toast.LENGTH_SHORT ).show ();
        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy ();
        // 提前finish时定位客户端尚未创建
        if ( mLocationClient != null ) {
            mLocationClient.stop ();
        }
        // Hiding the dialog keeps it from outliving the activity, and unregistering stops late
        // upload or create events from reaching a destroyed screen.
        hideDialog ();
        EventBusUtil.unregister ( this );
    }
    /**
     * As an inner class it writes straight into city; each callback overwrites it, so the latest
     * fix is the one posted.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation( BDLocation location){
            city = location.getCity(); //获取城市
        }
    }
}
