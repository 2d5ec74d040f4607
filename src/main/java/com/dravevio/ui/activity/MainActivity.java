/*
 * Hosts a four-page main screen whose pager and bottom navigation stay in step, with a first-run
 * guide pager and a splash overlay on top that fade out after a delay. onCreate builds the
 * fragments and the WeChat API handle. initView then picks either the guide or the splash, and
 * endIntroduction schedules mRunnable on mHandler; onPause drops that runnable and onResume posts
 * it again. Payment work arrives as EventBus events: createMomentTip collects an amount and a
 * payment choice and asks MainModel to create an order, and the create events then start a WeChat
 * or Alipay payment. Alipay pay and auth results come back through mHandler, and further
 * subscribers show WeChat share menus, share results and download results.
 */
package com.dravevio.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.dravevio.R;
import com.dravevio.DraveVioApp;
import com.dravevio.bean.MomentTipCreatedBean;
import com.dravevio.bean.request.RqMomentTipsCreateBean;
import com.dravevio.bean.request.RqMomentTipsUpdateBean;
import com.dravevio.bean.response.RpMomentTipCreateAliBean;
import com.dravevio.bean.response.RpMomentTipCreateWxBean;
import com.dravevio.eventbus.BindEventBus;
import com.dravevio.eventbus.EventBusUtil;
import com.dravevio.eventbus.event.CreateMomentTipEvent;
import com.dravevio.eventbus.event.DownloadEvent;
import com.dravevio.eventbus.event.MomentTipsCreateAliEvent;
import com.dravevio.eventbus.event.MomentTipsCreateWxEvent;
import com.dravevio.eventbus.event.MomentTipsUpdateEvent;
import com.dravevio.eventbus.event.StartWxShareEvent;
import com.dravevio.eventbus.event.WxPayEvent;
import com.dravevio.eventbus.event.WxSharedEvent;
import com.dravevio.model.MainModel;
import com.dravevio.ui.adapter.MainViewPagerAdapter;
import com.dravevio.ui.adapter.StartViewPagerAdapter;
import com.dravevio.ui.fragment.BaseFragment;
import com.dravevio.ui.fragment.DiscoverFragment;
import com.dravevio.ui.fragment.HomeFragment;
import com.dravevio.ui.fragment.MeFragment;
import com.dravevio.ui.fragment.MomentsFragment;
import com.dravevio.ui.view.NoScrollViewPager;
import com.dravevio.ui.view.TipPopUpWindow;
import com.dravevio.utils.BottomNavigationViewHelper;
import com.dravevio.utils.WxUtils;
import com.dravevio.utils.aliutil.AuthResult;
import com.dravevio.utils.aliutil.PayResult;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import fv.galois.wcbmenu.WCBMenu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MainActivity extends BaseActivity {
    /**
     * Static WeChat API handle created in onCreate; payWx and wxShare send their requests through
     * it, so both rely on onCreate having run first.
     */
    public static IWXAPI sIWXAPI;
    @BindView(R.id.navigation)
    BottomNavigationView mNavigationView;
    @BindString(R.string.text_about_us_short)
    String mStrAboutUsShort;
    @BindView(R.id.nsvp_main)
    NoScrollViewPager mNsvpMain;
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.vp_start)
    ViewPager mVpStart;
    @BindView(R.id.ll_dots)
    LinearLayout mLlDots;
    @BindView(R.id.rl_start)
    RelativeLayout mRlStart;
    /**
     * Holds the latest tip popup so the create and update result handlers can dismiss it; it stays
     * null until createMomentTip has run once.
     */
    TipPopUpWindow mTipPopUpWindow;
    /**
     * Number of guide pages; it must match the three ImageViews added in initView, and the dot row
     * gets one fewer dot than this because the last page shows no dots.
     */
    private int TOTAL_PAGES = 3; // total pages
    private int state = -1;
    /**
     * Codes that payV2 and authV2 put in msg.what so handleMessage can tell the two result kinds
     * apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Static, so its value outlives one activity instance within the process; it is true while the
     * first-run guide shows, which keeps onResume from posting the splash fade during the guide.
     */
    private static boolean needGuide = true;
    private List<ImageView> mImageViews = new ArrayList<ImageView>();
    /**
     * The order here is both the pager order and the menu order; index 1 must stay MomentsFragment
     * because onMomentTipsUpdated casts it.
     */
    private List<BaseFragment> mFragments;
    /**
     * Bottom navigation menu, read by index to map between pager positions and item ids; it is
     * assigned in initView only after the pager listener is attached.
     */
    private Menu mMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, since it only needs the window's decor
        // view.
        hideBottomUIMenu();
        // Reset on every create because the static value may still be false from an earlier
        // instance; initView sets it false again when no guide is needed.
        needGuide = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);//绑定资源
        EventBusUtil.register(this);
        // Screen size in pixels is stored into static fields of DraveVioApp.
        DraveVioApp.width = getResources().getDisplayMetrics().widthPixels;
        DraveVioApp.height = getResources().getDisplayMetrics().heightPixels;
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new MomentsFragment());
        mFragments.add(new DiscoverFragment());
        mFragments.add(new MeFragment());
        // The handle is always created; registerApp runs only when WeChat is installed and reports
        // a supported API level of at least the SDK's Build.SDK_INT.
        sIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        if (sIWXAPI.isWXAppInstalled() && sIWXAPI.getWXAppSupportAPI() >= Build.SDK_INT) {
            sIWXAPI.registerApp("YOUR_WX_APP_ID");
        }
        // initView must come after the fragment list is filled, because the pager adapter takes
        // that list.
        initView();
        requestPermissions();
    }


    private void showBottomUIMenu() {
        //显示状态栏
        View decorView = getWindow().getDecorView();
        int options = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(options);

        // A view holds one such listener, so this replaces the hiding listener from
        // hideBottomUIMenu; from now on any visibility change puts the bars back to visible.
        decorView.setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                });
    }

    //隐藏状态栏
    private void hideBottomUIMenu() {
        View decorView = getWindow().getDecorView();
        int options = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(options);

        // Together with the immersive sticky flag this keeps the status and navigation bars
        // hidden: whenever the system shows them, the listener applies the same three flags again.
        decorView.setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts again the splash fade that onPause dropped, while the splash image still shows.
        if (!needGuide && mRlStart.getVisibility() == View.VISIBLE) {
            // Removing first means a fade that is already queued is not posted twice; the 3000 ms
            // delay matches the one in endIntroduction.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This drops a splash fade still pending from endIntroduction. onResume posts it again.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * 引导页结束
     */
    private void endIntroduction() {
        // Storing "hide" under FirstStart makes initView skip the guide on later starts, because
        // it shows the guide only while that stored value is empty.
        DraveVioApp.setValue("FirstStart", "hide");
        mVpStart.setVisibility(View.GONE);
        // The guide pager gives way to the static splash image, and mRunnable fades out the whole
        // start overlay 3000 ms later.
        mIvStart.setVisibility(View.VISIBLE);
        mHandler.postDelayed(mRunnable, 3000);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Restores visible system bars as the overlay leaves; the 500 ms alpha animation runs
            // from opaque to transparent while the overlay is set to GONE.
            showBottomUIMenu();
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(500);
            mRlStart.setAnimation(alphaAnimation);
            mRlStart.setVisibility(View.GONE);
        }
    };


    private void initView() {
        // An offscreen limit of 6 exceeds the three neighbours a four-page pager can have, so all
        // four fragments stay created.
        mNsvpMain.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), mFragments));
        mNsvpMain.setOffscreenPageLimit(6);
        mNsvpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step with the page and asks that page's fragment to
                // refresh its view each time it is selected.
                mNavigationView.setSelectedItemId(mMenu.getItem(position).getItemId());
                mFragments.get(position).reloadView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mNsvpMain.setCurrentItem(0);

        // Home is selected before the listener is attached, so this call does not pass through
        // mOnNavigationItemSelectedListener.
        mNavigationView.setSelectedItemId(R.id.navigation_home);
        mNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mMenu = mNavigationView.getMenu();
        BottomNavigationViewHelper.disableShiftMode(mNavigationView);//去掉动画效果

        // An empty stored FirstStart value means a first run and shows the guide pager; otherwise
        // the guide is skipped and the splash fade is scheduled at once.
        if (DraveVioApp.getValue("FirstStart").length() == 0) {
            mImageViews.add(new ImageView(this));
            mImageViews.add(new ImageView(this));
            mImageViews.add(new ImageView(this));
// 加小白点
            mLlDots.removeAllViews();
            // With TOTAL_PAGES at 3 this adds 2 dots, for pages 0 and 1.
            for (int i = 0; i < TOTAL_PAGES - 1; i++) {
                mLlDots.addView(LayoutInflater.from(this).inflate(R.layout.item_dot, mLlDots, false));

            }
            // Guards the first-dot highlight against an empty dot row, which happens only when
            // TOTAL_PAGES is 1 or less.
            if (mLlDots.getChildCount() > 0) {
                mLlDots.getChildAt(0).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
            }
            // A first run hides the splash image and shows the guide pager with its dots;
            // endIntroduction brings the splash image back.
            mIvStart.setVisibility(View.GONE);
            mLlDots.setVisibility(View.VISIBLE);
            mVpStart.setVisibility(View.VISIBLE);
            mVpStart.setAdapter(new StartViewPagerAdapter(mImageViews));
            mVpStart.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Fires once the pager rests on the last page (position 2 with an offset of
                    // almost zero); this clears needGuide and starts the splash sequence.
                    if (position == TOTAL_PAGES - 1 && positionOffset < 0.00000001) {
                        needGuide = false;
                        endIntroduction();
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Example: position 1 resets both dots to normal and marks dot 1; position 2,
                    // the last page, hides the dot row instead, since it has no dot of its own.
                    if (position < TOTAL_PAGES - 1) {
                        mLlDots.setVisibility(View.VISIBLE);
                        for (int i = 0; i < TOTAL_PAGES - 1; i++) {
                            mLlDots.getChildAt(i).findViewById(R.id.v_dot)
                                    .setBackgroundResource(R.drawable.dot_normal);
                        }
                        mLlDots.getChildAt(position).findViewById(R.id.v_dot)
                                .setBackgroundResource(R.drawable.dot_selected);
                    } else {
                        mLlDots.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // needGuide is cleared before endIntroduction so that a later onResume may post the
            // fade again.
            needGuide = false;
            endIntroduction();
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Maps the tapped item to its menu index and shows the page with the same index; for
            // example, the third item opens page 2, the DiscoverFragment. Returning false for an
            // unknown id leaves the selection unchanged.
            for (int i = 0; i < mMenu.size(); i++) {
                if (mMenu.getItem(i).getItemId() == item.getItemId()) {
                    mNsvpMain.setCurrentItem(i);
                    return true;
                }
            }
            return false;
        }
    };

    private void requestPermissions() {
        // Requests storage, camera, location and phone-state permissions under request code 100; a
        // grant needs no action, and a denial only shows a short toast.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        Toast.makeText(MainActivity.this, "获取权限失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBusUtil.register call made in onCreate.
        EventBusUtil.unregister(this);
    }

    /**
     * 支付宝支付结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentTipsCreatedAli(MomentTipsCreateAliEvent event) {
        // The popup is dismissed first, whatever the event holds.
        if (mTipPopUpWindow != null) {
            mTipPopUpWindow.dismiss();
        }
        // A null event or payload stops here; a status other than SUCCESS shows the server message
        // as a toast.
        if (event == null || event.getEvent() == null) {
            return;
        }
        if ("SUCCESS".equals(event.getEvent().getStatus())) {
            if (event.getEvent().getResult() != null) {
                // With SUCCESS status the result goes to payV2. A null result does nothing, and
                // no toast is shown.
                payV2(event.getEvent().getResult());
            }
        } else {
            Toast.makeText(this, event.getEvent().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 微信支付结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentTipsCreatedWx(MomentTipsCreateWxEvent event) {
        // Mirrors onMomentTipsCreatedAli: it dismisses the popup, ignores a null event or payload,
        // starts a WeChat payment on SUCCESS with a non-null result, and otherwise shows the
        // message as a toast.
        if (mTipPopUpWindow != null) {
            mTipPopUpWindow.dismiss();
        }
        if (event == null || event.getEvent() == null) {
            return;
        }
        if ("SUCCESS".equals(event.getEvent().getStatus())) {
            if (event.getEvent().getResult() != null) {
                payWx(event.getEvent().getResult());
            }
        } else {
            Toast.makeText(this, event.getEvent().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 微信支付订单
     *
     * @param bean
     */
    private void payWx(RpMomentTipCreateWxBean bean) {
        // Copies each order field from the body into a PayReq and sends it through sIWXAPI; the
        // body is read without a check, so it must not be null.
        PayReq request = new PayReq();
        request.appId = bean.getBody().getAppId();
        request.partnerId = bean.getBody().getPartnerId();
        request.prepayId = bean.getBody().getPrepayId();
        request.packageValue = bean.getBody().getPackageValue();
        request.nonceStr = bean.getBody().getNonceStr();
        request.timeStamp = bean.getBody().getTimeStamp();
        request.sign = bean.getBody().getSign();
        sIWXAPI.sendReq(request);
    }

    /**
     * 订单支付状态修改
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentTipsUpdated(MomentTipsUpdateEvent event) {
        if (mTipPopUpWindow != null) {
            mTipPopUpWindow.dismiss();
        }
        ((MomentsFragment) mFragments.get(1)).loadData(1);
        if (event != null && event.getEvent() != null && !"SUCCESS".equals(event.getEvent().getStatus())) {
            Toast.makeText(this, event.getEvent().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj carries the MomentTipCreatedBean built in payV2, which pairs the raw
                    // result map with the original order so the order's id can be reported.
                    MomentTipCreatedBean bean = (MomentTipCreatedBean) msg.obj;
                    PayResult payResult = new PayResult(bean.getResult());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both branches send a tip update with payment mode 2, the mode
                        // createMomentTip uses for the Alipay choice, and differ only in status: 1
                        // on success and -1 otherwise. Each branch also posts a WxPayEvent and
                        // shows a toast.
                        RqMomentTipsUpdateBean momentTipsUpdateBean = new RqMomentTipsUpdateBean();
                        momentTipsUpdateBean.setId(bean.getBean().getId());
                        momentTipsUpdateBean.setPaymentMode(2);
                        momentTipsUpdateBean.setStatus(1);
                        MainModel.momentTipsUpdate(momentTipsUpdateBean);
                        EventBusUtil.sendEvent(new WxPayEvent("支付成功"));
                        Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        RqMomentTipsUpdateBean momentTipsUpdateBean = new RqMomentTipsUpdateBean();
                        momentTipsUpdateBean.setId(bean.getBean().getId());
                        momentTipsUpdateBean.setPaymentMode(2);
                        momentTipsUpdateBean.setStatus(-1);
                        MainModel.momentTipsUpdate(momentTipsUpdateBean);
                        EventBusUtil.sendEvent(new WxPayEvent("支付失败"));
                        Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(MainActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(MainActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    public void payV2(final RpMomentTipCreateAliBean orderInfo) {
        // The pay call runs on its own thread, and its result returns through mHandler as an
        // SDK_PAY_FLAG message together with the order it belongs to.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MainActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo.getBody(), true);
                // The raw result map is logged under the tag msp before it is packed with the
                // order.
                Log.i("msp", result.toString());
                MomentTipCreatedBean bean = new MomentTipCreatedBean();
                bean.setResult(result);
                bean.setBean(orderInfo);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = bean;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝账户授权业务
     *
     * @param authInfo
     */
    public void authV2(final String authInfo) {
        // Uses the same thread-and-handler pattern as payV2, but sends the result map unwrapped as
        // an SDK_AUTH_FLAG message.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(MainActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * get the sdk version. 获取SDK版本号
     */
    public void getSDKVersion() {
        // Shows the pay SDK's version string in a toast.
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
    }

    public void h5Pay(View v) {
        // Opens WebViewActivity with the page address passed in the "url" extra.
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";
        extras.putString("url", url); // 商家website
        intent.putExtras(extras);
        startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createMomentTip(CreateMomentTipEvent event) {
        // A missing or empty moment id means no popup opens.
        if (event == null || event.getMomentId() == null || event.getMomentId().length() == 0) {
            return;
        }
        mTipPopUpWindow = new TipPopUpWindow(MainActivity.this);
        mTipPopUpWindow.setTipCreateListener(new TipPopUpWindow.OnTipCreateListener() {
            @Override
            public void onTipCreate(final int amount) {
                // An amount of 0 means nothing was chosen, so only a toast appears and no payment
                // menu opens.
                if (amount == 0) {
                    Toast.makeText(MainActivity.this, "请选择金额", Toast.LENGTH_SHORT).show();
                } else {
                    // 创建支付选项数据源
                    final List<String> payments = new ArrayList<>();
                    payments.add("微信");
                    payments.add("支付宝");
                    //创建对象
                    final WCBMenu wcbMenu = new WCBMenu(MainActivity.this);
                    //显示menu
                    wcbMenu.setTitle("选择支付方式").setStringList(payments).setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            wcbMenu.dismiss();
                            RqMomentTipsCreateBean tipsCreateBean = new RqMomentTipsCreateBean();
                            // The whole-number amount from the popup converts to BigDecimal
                            // exactly; for example, 5 becomes 5.
                            tipsCreateBean.setAmount(new BigDecimal(amount));
                            tipsCreateBean.setMomentId(event.getMomentId());
                            // The choice is matched by its label: the WeChat label gives payment
                            // mode 1 and the WeChat create call, and the other label gives mode 2
                            // and the Alipay create call.
                            if (payments.get(i).equals("微信")) {
                                tipsCreateBean.setPaymentMode(1);
                                MainModel.momentTipsCreateWx(tipsCreateBean);
                            } else {
                                tipsCreateBean.setPaymentMode(2);
                                MainModel.momentTipsCreateAli(tipsCreateBean);
                            }
                        }
                    }).show();
                }
            }
        });
        mTipPopUpWindow.show();
    }

    /**
     * 微信分享
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxShare(StartWxShareEvent event) {
        // 创建分享选项数据源
        final List<String> list = new ArrayList<>();
        list.add("聊天窗口");
        list.add("朋友圈");
        //创建对象
        final WCBMenu wcbMenu = new WCBMenu(this);
        //显示menu
        wcbMenu.setTitle("分享到微信").setStringList(list).setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                wcbMenu.dismiss();
                int scene;
                // The second label selects the timeline scene, and any other choice selects a chat
                // session.
                if (list.get(i).equals("朋友圈")) {
                    scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    scene = SendMessageToWX.Req.WXSceneSession;
                }
                // The launcher icon becomes the share thumbnail, turned into bytes by WxUtils.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://share.example/?from=singlemessage&isappinstalled=0";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "示例书院";
                msg.description = mStrAboutUsShort;
                msg.thumbData = WxUtils.bmpToByteArray(thumb, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tags the request with a type-prefixed id that changes every millisecond.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = scene;
                sIWXAPI.sendReq(req);
            }
        }).show();
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type; for example, "webpage" at 12345 ms
        // gives "webpage12345", and a null type yields the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShared(WxSharedEvent event) {
        // A null event or null result shows nothing; any other result text is shown as a toast.
        if (event == null) {
            return;
        }
        if (event.getResult() != null) {
            Toast.makeText(this, event.getResult(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownload(DownloadEvent event) {
        // A null event, a null path and an empty path each show the same failure toast; only a
        // non-empty path is reported as complete.
        if (event == null) {
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
        } else if (event.getPath() == null) {
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
        } else if (event.getPath().length() == 0) {
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "下载完成：" + event.getPath(), Toast.LENGTH_SHORT).show();
        }
    }
}
