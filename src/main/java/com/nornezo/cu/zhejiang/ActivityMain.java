/*
 * The main screen: it sets up the player and downloader, builds eight tab titles with matching
 * fragments in a ViewPager, and reads the current network and listens for later changes. It also
 * restores saved search history and queues unfinished downloads. Two background XML POSTs then
 * start: one saves a launcher image to preferences, and one checks for a newer app version. The
 * version result reaches the Handler through the updateMsg and updatePath fields plus a message
 * code, and handleMessage shows an optional or forced update dialog. On every resume the stored
 * login is checked, and a vertical drag anywhere hides or shows the search bar.
 */
package com.nornezo.cu.zhejiang;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.nornezo.cu.zhejiang.bean.AsyncTaskUtil;
import com.nornezo.cu.zhejiang.bean.LoginReturn;
import com.nornezo.cu.zhejiang.bean.RequestAndParserXml;
import com.nornezo.cu.zhejiang.components.MainSearchLayout;
import com.nornezo.cu.zhejiang.components.TabPageIndicator;
import com.nornezo.cu.zhejiang.fragment.ItemFragment;
import com.nornezo.cu.zhejiang.fragment.MainCommonFragment;
import com.nornezo.cu.zhejiang.fragment.MainFragment;
import com.nornezo.cu.zhejiang.fragment.MainLiveFragment;
import com.nornezo.cu.zhejiang.model.DownloadingDO;
import com.nornezo.cu.zhejiang.panel.PanelInfo;
import com.nornezo.cu.zhejiang.panel.PanelManage;
import com.nornezo.cu.zhejiang.player.PlayerBehavior.AppBehaviorManager;
import com.nornezo.cu.zhejiang.player.PlayerBehavior.AppBehaviorManagerImpl;
import com.nornezo.cu.zhejiang.player.PlayerCommonFeatures.CDownloader;
import com.nornezo.cu.zhejiang.player.PlayerCommonFeatures.CPlayer;
import com.nornezo.cu.zhejiang.player.PlayerCommonFeatures.CommonFunc;
import com.nornezo.cu.zhejiang.utils.BitmapHelper;
import com.nornezo.cu.zhejiang.utils.Constants;
import com.nornezo.cu.zhejiang.utils.DataBaseHelper;
import com.nornezo.cu.zhejiang.utils.Download;
import com.nornezo.cu.zhejiang.utils.MyLog;
import com.nornezo.cu.zhejiang.utils.NetWork;
import com.nornezo.cu.zhejiang.utils.StoragePreference;
import com.nornezo.cu.zhejiang.utils.StringUtils;
import com.nornezo.cu.zhejiang.utils.TANetChangeObserver;
import com.nornezo.cu.zhejiang.utils.TANetWorkUtil;
import com.nornezo.cu.zhejiang.utils.TANetworkStateReceiver;
import com.nornezo.sdk.models.item.Content;
import com.nornezo.sdk.models.item.ContentListBean;
import com.nornezo.sdk.models.item.ImageFile;
import com.nornezo.sdk.models.item.UpdataInfo;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * Implements Handler.Callback so the Handler built in onCreate routes the update message codes to
 * handleMessage in this activity.
 */
public class ActivityMain extends RootFragmentActivity implements Handler.Callback {
    private final String TAG               = ActivityMain.class.getSimpleName();

    /**
     * Message codes sent by the version check to handleMessage: 7 shows a dismissible update
     * dialog and 8 shows one that can only be accepted.
     */
    public static final int UPDATE_SELECT_HANDLE      = 7;
    public static final int UPDATE_MAST_HANDLE        = 8;

    /**
     * Built in initPlayer and released in onDestroy; initPlayer also registers both with
     * CommonFunc.
     */
    private CPlayer mCPlayer = null;
    private CDownloader mCDownloader = null;

    private ViewPager mViewPage;
    /**
     * mCatalogs and mFragments are parallel by index. The adapter takes each tab title from
     * mCatalogs and each page from mFragments, and takes the page count from mCatalogs.size(), so
     * both lists must line up.
     */
    private List<String> mCatalogs;
    private List<Fragment> mFragments;
    private MainSearchLayout mMainSearchLayout;

    private static final String                 NAME_CATALOG_MAIN               = "首页";
    private static final String                 NAME_CATALOG_LIVE               = "直播";
    private static final String                 NAME_CATALOG_THEATER            = "剧场";
    private static final String                 NAME_CATALOG_VARIETY            = "综艺";
    private static final String                 NAME_CATALOG_RECORD             = "求索";
    private static final String                 NAME_CATALOG_CHILDREN           = "少儿";
    private static final String                 NAME_CATALOG_CINEMA             = "院线";
    private static final String                 NAME_CATALOG_4K                 = "4K";


    /**
     * Selects which request getImageTask sends and how its response is handled.
     */
    private static final int                    MODE_GET_IMAGE = 0;
    private static final int                    MODE_CHECK_Ver                  = 2;

    /**
     * The login prompt, created on the first call to dialog() and reused after that, so only one
     * instance ever exists.
     */
    private Dialog mDialog;


    /**
     * Rebuilds the builder on every call, but only the first call's builder becomes mDialog. The
     * positive button pushes the login panel through PanelManage, and the negative button only
     * dismisses.
     */
    protected void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builder.setMessage(R.string.login_message);

        builder.setPositiveButton(R.string.login_positive,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        PanelManage.getInstance().PushView(PanelInfo.ID_LOGIN, null);
                    }
                });

        builder.setNegativeButton(R.string.login_negative,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        if (mDialog == null) {
            mDialog = builder.create();
        }

        if (!mDialog.isShowing()) {
            // mAlertDialog is assigned only when the optional update dialog is built and is never
            // cleared. After that, the login prompt stays hidden for the life of this activity,
            // but the log line still runs.
            if (mAlertDialog == null) {
                mDialog.show();
            }
            MyLog.Logi("ActivityMain","mDialog show");
        }
    }

    /**
     * lastNetType is the last network type acted on; the delayed check compares against it to skip
     * repeats of the same type.
     */
    TANetWorkUtil.netType lastNetType;
    /**
     * Gate that keeps at most one delayed network check pending; it is cleared in onConnect and
     * set again when the delayed runnable finishes.
     */
    boolean doChange=true;
    private boolean isWifi=false;
    /**
     * "Wifi", "net" or "wap" after a switch, and empty after a disconnect; switchNetStatus shows
     * its data-usage toast whenever this is not "Wifi".
     */
    String netState="";
    private Context context;
    private TANetChangeObserver netChangeObserver;


    /**
     * Takes the baseline before the observer is registered. Only a Wi-Fi connection writes the
     * shared TANetworkStateReceiver.netType here; any other type leaves it unchanged. With no
     * active network, neither lastNetType nor isWifi is touched.
     */
    private void getNetStatus() {
        ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        if (info != null) {
            MyLog.i("info.getTypeName()" + info.getTypeName() + "  " + info.getType() + "info.getSubtype()"
                    + info.getSubtypeName() + "   " + info.getSubtype());
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                TANetworkStateReceiver.netType = TANetWorkUtil.netType.wifi;
                isWifi = true;
            }
            lastNetType = TANetworkStateReceiver.netType;
        }
    }

    /**
     * 初始化网络变化监听器
     */
    private void initNetChangeObserve()
    {
        // The observer is kept in a field so onDestroy can unregister the same instance.
        TANetworkStateReceiver.registerObserver(netChangeObserver = new TANetChangeObserver() {
            @Override
            public void onConnect(final TANetWorkUtil.netType status) {
                super.onConnect(status);
                MyLog.i("wasudetailplayer onConnect" + status);

                //网络连接后延迟3秒，若网络类型有变化则更新网络状态
                if (doChange){
                    doChange = false;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the shared netType at run time rather than the status passed
                            // to onConnect, so the type that counts is the one in effect 3 seconds
                            // later.
                            if(TANetworkStateReceiver.netType!=lastNetType){
                                switchNetStatus(TANetworkStateReceiver.netType);
                            }
                            doChange= true;
                        }
                    },3000);
                }
            }

            // Maps the type to netState and isWifi. A type other than wifi, CMNET or CMWAP keeps
            // the previous netState, so after a disconnect (netState empty) that case still shows
            // the data-usage toast.
            private void switchNetStatus(final TANetWorkUtil.netType status) {
                lastNetType = status;
                if(status == TANetWorkUtil.netType.wifi ){
                    netState= "Wifi";
                    isWifi=true;
                }else if(status== TANetWorkUtil.netType.CMNET){
                    netState="net";
                    isWifi=false;
                }else if(status== TANetWorkUtil.netType.CMWAP){
                    netState="wap";
                    isWifi=false;
                }

                if (!netState.equals("Wifi")){
                    Toast.makeText(context, "正在使用3G/4G流量", Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onDisConnect() {
                super.onDisConnect();
                netState="";
                Toast.makeText(context, "连接网络失败", Toast.LENGTH_SHORT).show();
                MyLog.i("mainactivity onDisConnect");
            }
        });
    }

    /**
     * Database handle from DataBaseHelper, read by resumeDownload.
     */
    private DbUtils dbUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. initCatalog fills mCatalogs before setupViews attaches the adapter.
        // makeFragment needs mViewPage from setupViews for its off-screen limit. getNetStatus sets
        // lastNetType before the observer compares against it. The image task never touches
        // handler, so it may start first, but the version task posts to handler and is started
        // only after handler is assigned.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context  = this;

        dbUtils = DataBaseHelper.getInstance(this);

        initPlayer();
        initCatalog();
        setupViews();
        makeFragment(mCatalogs.size());

        getNetStatus();
        initNetChangeObserve();
        initSearchHistory();
        resumeDownload();


        getLauncherImage();
        handler=new Handler(this);
        getUserInfo();
        getImageTask updataTask=new getImageTask(RequestAndParserXml.requestUpdata(),MODE_CHECK_Ver);
        AsyncTaskUtil.startTaskWithString(updataTask);
    }

    public void getUserInfo() {
        //userInfo存在本地，格式为json，需解析一下


        String userString = StoragePreference.ShareInstance().get("UserInfo");

        if(userString!=null&&userString.length()>0){
            Gson gson = new Gson();
            gson.fromJson(userString, LoginReturn.class);
        }
    }

    private float oldY                  =0;     //保存上一次滑动事件Y坐标
    private boolean mIsAnimating        =false; //是否正在播放动画
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                oldY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                oldY = event.getY();
                mIsAnimating = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y1 = event.getY();

                if (mIsAnimating == false) {
                    if (mMainSearchLayout.getVisibility() == View.VISIBLE) {
                        // Positive when the finger has moved up. For example, with a 120 px search
                        // bar, a touch down at y=500 and a move to y=370 gives deltaY 130, which
                        // is at least 120, so the bar fades out and is set GONE when the animation
                        // ends.
                        float deltaY = oldY - y1;
                        int height = mMainSearchLayout.getHeight();

                        if (deltaY > 0) {
                            if (deltaY >= height) {
                                Animation a = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out);
                                a.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        mIsAnimating = true;
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        mMainSearchLayout.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                mMainSearchLayout.startAnimation(a);
                            }
                        }
                    } else {
                        // While the bar is hidden, any move below the touch-down point starts the
                        // fade-in; visibility is set in onAnimationStart so the view is shown
                        // while it animates.
                        if (oldY < y1) {
                            Animation a = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in);
                            a.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    mMainSearchLayout.setVisibility(View.VISIBLE);
                                    mIsAnimating = true;
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            mMainSearchLayout.startAnimation(a);
                        }
                    }
                }
                break;

            default:
                break;

        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Builds the content query XML through RequestAndParserXml with fixed arguments and runs it in
     * image mode; the parsed result is only written to preferences.
     */
    private void getLauncherImage() {
        String request =  RequestAndParserXml.requestFactory(
                "RELATIVE_CONTENT_QUERY",
                "1000790", "wasu", null, null,
                "1", "2", null);
        getImageTask imageTask = new getImageTask(request, MODE_GET_IMAGE);
        AsyncTaskUtil.startTaskWithString(imageTask);
    }

    /**
     * History is stored as one preference string joined by "~~". Empty or null pieces are dropped,
     * and words are appended to the shared Constants.searchHistoryWords, so calling this twice
     * would add every word twice.
     */
    private void initSearchHistory(){

        String names = StoragePreference.ShareInstance().get("s_history");

        if (names != null && !names.equals("")) {
            String[] name = StringUtils.splitStringBySymbol(names, "~~");

            for (String s : name) {
                if (s != null && !s.equals("")) {
                    Constants.searchHistoryWords.add(s);
                }
            }
        }
    }
    /**
     * Runs only when Constants.isSwitchOn is set or Wi-Fi is active. Every saved row whose process
     * text is not the download-complete marker becomes a new Download in Constants.downloads. A
     * database error is printed and the rest is skipped.
     */
    private void resumeDownload(){
        if(Constants.isSwitchOn||NetWork.isWifiActive(MyApplication.context)) {
            try{
                List<DownloadingDO> list = dbUtils.findAll(DownloadingDO.class);

                if(list != null && list.size() > 0){
                    for(int i = 0 ;i < list.size(); i++){
                        if(!list.get(i).process.equals("下载已完成")){
                            Download dld = new Download(list.get(i));
                            Constants.downloads.add(dld);
                        }
                    }
                }
            }catch(DbException e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to PanelManage.RequestExit and consumed by returning true, so the default
        // behaviour of finishing the activity never runs.
        if (keyCode ==  KeyEvent.KEYCODE_BACK) {
            PanelManage.getInstance().RequestExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Unregistering stops the receiver from holding this activity and posting to its handler
        // after destruction.
        TANetworkStateReceiver.unregisterObserver(netChangeObserver);
        mCPlayer.destroyPlayer();
        mCDownloader.destroy();
    }

    @Override
    protected void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
        // Checking the login on every resume means a user who returns from the login panel without
        // signing in is prompted again.
        initUser();
    }

    @Override
    protected void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected boolean onPanelKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public int getPanelID() {
        return PanelInfo.ID_ACTIVITY_MAIN;
    }


    /**
     * Wires the logo to jump back to the first tab and the user button to push the user info
     * panel. The adapter is set on the pager before the indicator is bound to it.
     */
    private void setupViews(){
        ImageView logoImgV = this.findViewById(R.id.main_logo_imgV);
        logoImgV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPage.setCurrentItem(0);
            }
        });

        Button userBtn = this.findViewById(R.id.main_user_btn);
        userBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PanelManage.getInstance().PushView(PanelInfo.ID_USERINFO, null);
            }
        });

        mMainSearchLayout       =   this.findViewById(R.id.main_search_layout);

        mViewPage = this.findViewById(R.id.main_activity_viewPager);
        mViewPage.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));

        TabPageIndicator indicator = this.findViewById(R.id.main_indicator);
        indicator.setViewPager(mViewPage);
    }

    /**
     * This order sets the tab order, and it must match the index-to-fragment mapping in
     * makeFragment, because both are keyed only by position.
     */
    private void initCatalog(){
        mCatalogs = new ArrayList<String>();

        mCatalogs.add(NAME_CATALOG_MAIN);       //首页
        mCatalogs.add(NAME_CATALOG_LIVE);       //直播
        mCatalogs.add(NAME_CATALOG_4K);         //4K
        mCatalogs.add(NAME_CATALOG_THEATER);    //剧场
        mCatalogs.add(NAME_CATALOG_RECORD);     //求索
        mCatalogs.add(NAME_CATALOG_CHILDREN);   //少儿
        mCatalogs.add(NAME_CATALOG_CINEMA);     //院线
        mCatalogs.add(NAME_CATALOG_VARIETY);    //综艺

    }

    //动态创建了fragment
    private void makeFragment(int size){
        if(size > 0){
            mFragments = new ArrayList<Fragment>();

            for(int i = 0; i < size; i++){
                Fragment f;

                if(0 == i){
                    f = MainFragment.newInstance();
                }else if(1 == i){
                    f = MainLiveFragment.newInstance();
                }else if(2 == i){	/*4K*/
                    f = MainCommonFragment.newInstance(1);
                }else if(3 == i){	/*剧场*/
                    f = MainCommonFragment.newInstance(5);
                }else if(4 == i){	/*求索*/
                    f = MainCommonFragment.newInstance(3);
                }else if(5 == i){	/*少儿*/
                    f = MainCommonFragment.newInstance(6);
                }else if(6 == i){	/*院线*/
                    f = MainCommonFragment.newInstance(2);
                }else if(7 == i){	/*综艺*/
                    f = MainCommonFragment.newInstance(4);
                }else{
                    f = new ItemFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("arg", mCatalogs.get(i));
                    f.setArguments(bundle);
                }

                mFragments.add(f);
            }

            // The limit equals the page count, so every page is kept once created; with eight
            // tabs, no fragment is torn down while the user swipes.
            mViewPage.setOffscreenPageLimit(mCatalogs.size());
        }
    }

    /**
     * appcfg.xml is copied first, because loadCfgFile then reads it from the user path. One
     * AppBehaviorManager is shared by the player and the downloader, and both are registered with
     * CommonFunc for use elsewhere.
     */
    private void initPlayer(){
        CommonFunc.copyfile(this,"cap.xml", "cap.xml") ;
        CommonFunc.copyfile(this,"appcfg.xml", "appcfg.xml") ;
        CommonFunc.setApplicationSharedPreference(PreferenceManager.getDefaultSharedPreferences(this));

        AppBehaviorManager abManager = new AppBehaviorManagerImpl(this) ;

        String filePath = CommonFunc.getUserPath(this) + "/appcfg.xml";
        abManager.loadCfgFile(filePath);
        mCPlayer = new CPlayer(this);
        mCPlayer.setBehavior(abManager);
        CommonFunc.setCPlayer(mCPlayer);

        /******** 落地文件 *******/
        File localFile = new File("/sdcard/SamplePlayer");
        File downloadFile = new File("/sdcard/SamplePlayer/Downloader");

        // mkdir creates one level only, so the parent folder is created before the Downloader
        // folder inside it.
        if(! localFile.exists()){
            localFile.mkdir();
        }

        if(! downloadFile.exists()){
            downloadFile.mkdir();
        }

        /******** 初始化下载器 *******/
        mCDownloader = new CDownloader(this);
        mCDownloader.setBehavior(abManager);
        CommonFunc.setCDownloader(mCDownloader);
    }

    /**
     * Runs only when Constants.needLogin is set. A stored user's phone and openId are copied into
     * Constants; with no stored user JSON, the login prompt is shown instead.
     */
    private void initUser(){
        //用户登录验证
        if (Constants.needLogin){
            //userInfo存在本地，格式为json，需解析一下
            String userString = StoragePreference.ShareInstance().get("UserInfo");

            if(userString!=null&&userString.length()>0){
                Gson gson = new Gson();
                LoginReturn userInfo = gson.fromJson(userString, LoginReturn.class);
                Constants.phone = userInfo.getPhone();
                Constants.openId= userInfo.getOpenId();
            } else {
                dialog();
            }
        }
    }

    /**
     * Serves pages from the parallel lists, so mFragments must hold at least mCatalogs.size()
     * entries.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCatalogs.get(position);
        }

        @Override
        public int getCount() {
            return mCatalogs.size();
        }

    }



    //软件升级
    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {


            //APP升级，可选升级
            case UPDATE_SELECT_HANDLE:
                if(!TextUtils.isEmpty(updateMsg) || !TextUtils.isEmpty(updatePath))
                {
                    // Optional update: OK opens UpdateActivity with which_update 1 and the
                    // download path, then finishes this activity, and Cancel closes the dialog.
                    // Because it cannot be cancelled, Back does not dismiss it. Any login prompt
                    // is dismissed so the two dialogs never overlap.
                    mDialogBuilder = new AlertDialog.Builder(this)
                            .setTitle(R.string.update_title)
                            .setMessage(updateMsg)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent updateIntent = new Intent();
                                    updateIntent.setClass(ActivityMain.this, UpdateActivity.class);
                                    updateIntent.putExtra("which_update", 1);
                                    updateIntent.putExtra("updateFile", updatePath);
                                    startActivity(updateIntent);
                                    ActivityMain.this.finish();

                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mAlertDialog.cancel();

                                }
                            })
                            .setCancelable(false);
                    mAlertDialog = mDialogBuilder.create();
                    mAlertDialog.show();
                    if (this.mDialog != null) {
                        this.mDialog.dismiss();
                    }
                }
                break;
            //APP升级,强制升级
            case UPDATE_MAST_HANDLE:
                if(!TextUtils.isEmpty(updateMsg) || !TextUtils.isEmpty(updatePath))
                {

                    // Forced update: the only button opens UpdateActivity with which_update 0 and
                    // finishes this activity, and the dialog cannot be cancelled, so continuing in
                    // the app is not offered.
                    AlertDialog.Builder b = new AlertDialog.Builder(this).setTitle(R.string.update_title)
                            .setMessage(updateMsg)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    Intent updateIntent = new Intent();
                                    updateIntent.setClass(ActivityMain.this, UpdateActivity.class);
                                    updateIntent.putExtra("which_update", 0);
                                    updateIntent.putExtra("updateFile", updatePath);
                                    startActivity(updateIntent);
                                    ActivityMain.this.finish();

                                }
                            }).setCancelable(false);

                    b.show();
                }
                break;


        }


        return false;
    }

    /**
     * doInBackground only builds and sends a request with xUtils. The response is handled in the
     * RequestCallBack, not in onPostExecute, so the task finishing says nothing about whether the
     * request succeeded.
     */
    class getImageTask extends AsyncTask<String, Void, Void> {
        private String request;
        private int type;

        public getImageTask(String req, int what) {
            request = req;
            type = what;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            HttpUtils httpUtils = new HttpUtils();
            RequestParams requestParams = new RequestParams();
            // The request is an XML string body; if building the StringEntity throws, the error is
            // printed and the request is sent without that body.
            requestParams.addHeader("Content-Type", "application/xml");
            try {
                requestParams.setBodyEntity(new StringEntity(request));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            switch (type) {
                case MODE_GET_IMAGE:
                    // Failures are ignored in this branch, so the last saved image, if any, stays
                    // in preferences.
                    httpUtils.send(HttpRequest.HttpMethod.POST, Constants.catalogUrl, requestParams, new RequestCallBack<Object>() {
                        @Override
                        public void onSuccess(ResponseInfo<Object> responseInfo) {
                            // Uses the first image of the first parsed content item and skips the
                            // work when either list is empty. The image is fetched and decoded on
                            // a new thread, saved to a file through BitmapHelper, and its source
                            // URL and file path are stored as "ad_img_url" and "ad_img".
                            if(responseInfo.result != null){
                                String result = responseInfo.result.toString();
                                ContentListBean contentListBean = new ContentListBean();

                                RequestAndParserXml.parserContentXml(result, contentListBean);
                                List<Content> contents = contentListBean.getContentList();
                                if(contents.size() > 0){
                                    List<ImageFile> files = contents.get(0).getImage_files();

                                    if(files.size() > 0){

                                        final String imgUrl = files.get(0).getUrl();

                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    InputStream in = BitmapHelper.getImageStream(imgUrl);

                                                    if(in != null){
                                                        Bitmap btm = BitmapFactory.decodeStream(in);
                                                        in.close();

                                                        if(btm != null && ! btm.isRecycled()){
                                                            String path = BitmapHelper.convertBitmapToPic(btm);

                                                            StoragePreference.ShareInstance().put("ad_img_url", imgUrl);
                                                            StoragePreference.ShareInstance().put("ad_img", path);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {

                        }
                    });
                    break;

                //检测新版本
                case MODE_CHECK_Ver:
                    httpUtils.send(HttpRequest.HttpMethod.POST, Constants.updateUrl, requestParams, new RequestCallBack<Object>() {
                        @Override
                        public void onSuccess(ResponseInfo<Object> responseInfo) {

                            // The response is matched as text: only a body containing "code":0 is
                            // parsed into UpdataInfo, and any other reply is ignored.
                            String checkResult = responseInfo.result.toString();
                            MyLog.i(checkResult);
                            if (checkResult.contains("\"code\":0"))
                            {
                                UpdataInfo commandResult = RequestAndParserXml.getPerson(checkResult, UpdataInfo.class);
                                if(commandResult != null)
                                {
                                    // An update is offered when the server's versionCode is
                                    // numerically higher or its versionName is newer. For example,
                                    // with local code 10 and name "1.9", a server reply of 10 and
                                    // "1.10" compares 10 against 9 in the second part, which is
                                    // positive, so an update is offered.
                                    if(Integer.parseInt(commandResult.getVersionCode()) > Constants.versionCode || compareVersionName(commandResult.getVersionName(), Constants.versionName) > 0)
                                    {
                                        String selectTipMsg = getString(R.string.update_message);
                                        // The server's update text replaces the default message
                                        // only when it is non-empty.
                                        if(!TextUtils.isEmpty(commandResult.getUpdate()))
                                        {
                                            selectTipMsg = commandResult.getUpdate();
                                        }
                                        updatePath = commandResult.getUrl();
                                        updateMsg = selectTipMsg;
                                        // The force flag picks the message code: forced replies
                                        // send 8, and all others send 7.
                                        if(commandResult.getForce()) {
                                            Message msg = new Message();
                                            msg.what = ActivityMain.UPDATE_MAST_HANDLE;
                                            handler.sendMessage(msg);

                                        }else {
                                            Message msg = new Message();
                                            msg.what = ActivityMain.UPDATE_SELECT_HANDLE;
                                            handler.sendMessage(msg);
                                        }


                                    }

                                }

                            }

                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {


                        }
                    });
                    break;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    /** Compares version names part by part, numeric parts by value: 1.9 comes before 1.10. */
    private static int compareVersionName(String a, String b) {
        // Missing parts count as "0", so "1.2" equals "1.2.0". All-digit parts go through
        // BigInteger, so long digit strings cannot overflow and "01" equals "1". A part that is
        // not all digits is compared as text, so "2a" ranks above "10" because '2' sorts after
        // '1'. Only the sign of the result matters to callers.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c = p.matches("\\d+") && q.matches("\\d+") ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Created in onCreate with this activity as its callback; it is also used for the 3-second
     * network check.
     */
    private Handler handler;

    private AlertDialog.Builder mDialogBuilder;
    /**
     * Created by the optional update path and also checked by dialog() to hold back the login
     * prompt.
     */
    private AlertDialog mAlertDialog;
    /**
     * Written by the version check just before its message is sent and read when the user accepts
     * an update dialog.
     */
    private String updatePath;
    private String updateMsg;

}
