/*
 * Hosts the app's main screen: a ViewPager of fragments with a bottom row of tabs whose icons and
 * colors follow the selected page. At start it registers a broadcast receiver and sends push tags.
 * It also asks the server whether the user has a gift and whether the user is a shop, uploads the
 * push registration id and checks for a newer build. The shop answer picks the pager layout: five
 * pages with a discovery tab when isecshop is "1", and four pages when it is "0", absent or the
 * request fails. A newer build is downloaded on a worker thread that reports to the main-thread
 * handler, which checks the archive's signature before handing it to the installer.
 */
package com.cyralin.marrysecretary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.adapter.FragmentAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.http.okhttp.OkHttpUtil;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.GifBean;
import com.cyralin.marrysecretary.model.IsShopBean;
import com.cyralin.marrysecretary.model.OrderBean;
import com.cyralin.marrysecretary.model.VersionBean;
import com.cyralin.marrysecretary.service.NotificationUtil;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.circle.MarriageCircleFragment;
import com.cyralin.marrysecretary.ui.activity.task.Ac_Invitation;
import com.cyralin.marrysecretary.ui.dialog.DownDialog;
import com.cyralin.marrysecretary.ui.dialog.GifDialog;
import com.cyralin.marrysecretary.ui.dialog.UpdateDialog;
import com.cyralin.marrysecretary.ui.fragment.DiscoveryFragment;
import com.cyralin.marrysecretary.ui.fragment.MineFragment;
import com.cyralin.marrysecretary.ui.fragment.OrderFragment;
import com.cyralin.marrysecretary.ui.fragment.ToolsFragment;
import com.cyralin.marrysecretary.util.SharedPreferencesUtil;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.marrysecretary.util.Tools;
import com.cyralin.obvazo.ruoai.R;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for clicks on the tab containers registered in initView.
 */
public class Ac_MainActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_order)
    LinearLayout ll_order;
    @Bind(R.id.ll_sale)
    LinearLayout ll_sale;
    @Bind(R.id.ll_task)
    LinearLayout ll_task;
    @Bind(R.id.ll_mine)
    LinearLayout ll_mine;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;
    @Bind(R.id.ll_discovery)
    LinearLayout ll_discovery;

    @Bind(R.id.iv_message)
    ImageView iv_message;
    @Bind(R.id.tv_message)
    TextView tv_message;

    @Bind(R.id.tv_order)
    TextView tv_order;
    @Bind(R.id.tv_sale)
    TextView tv_sale;
    @Bind(R.id.tv_task)
    TextView tv_task;
    @Bind(R.id.tv_mine)
    TextView tv_mine;
    @Bind(R.id.iv_order)
    ImageView iv_order;
    @Bind(R.id.iv_sale)
    ImageView iv_sale;
    @Bind(R.id.iv_task)
    ImageView iv_task;
    @Bind(R.id.iv_mine)
    ImageView iv_mine;

    @Bind(R.id.iv_discovery)
    ImageView iv_discovery;
    @Bind(R.id.tv_discovery)
    TextView tv_discovery;

    @Bind(R.id.vp_main_fragment)
    ViewPager viewPager;
    /**
     * Null until getIsShops gets an answer that builds a pager layout. Every instantiateItem call
     * below relies on it being set.
     */
    private FragmentAdapter fragmentAdapter;
    /**
     * The order page at index 1, cached on first lookup through fragmentAdapter.instantiateItem.
     * Index 1 holds the order page in both layouts.
     */
    private OrderFragment mFragment;
    private GsonRequest gsonRequest;
    /**
     * Set only in requestUpdate's onResponse. loadFile reads its download URL, so a download needs
     * an earlier version answer.
     */
    private VersionBean mVersionBean;
    private UpdateDialog mUpdateDialog;
    private DownDialog mDownDialog;
    /**
     * Created only when the download dialog's backgroundUpdate fires. While it is null, progress
     * goes only to the dialog.
     */
    private NotificationUtil mNotificationUtil;
    /**
     * True only after isecshop "1". onClick and the tab highlighting use it to choose between the
     * five-page and four-page index mappings.
     */
    Boolean isOpen = false;
    /**
     * Set when the gift check answers isgift 1. While it is true, selecting the discovery page
     * shows the gift dialog. A click on the dialog's text or the back key clears it.
     */
    boolean isGif = false;
    /**
     * Stays null until a pager layout is built. The pager's click listener treats null as "no
     * layout yet".
     */
    FragmentManager manager;
    /**
     * Gift logo from getIsGif that showDialog passes to the gift dialog.
     */
    private String ImageUri;
    GifDialog gifDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        ButterKnife.bind(this);
        gifDialog=new GifDialog(this);
        gsonRequest = new GsonRequest(mActivity);
        // The three actions handled by mBroadcastReceiver. It is registered here and unregistered
        // in onDestroy, so each create has its matching release.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("JPushId");
        myIntentFilter.addAction("photodate");
        myIntentFilter.addAction("selectphotodate");
        // Start page for the five-page layout. getIsShops overwrites it with 2 for isecshop "1"
        // and with 0 for "0".
        number = getIntent().getIntExtra("number", 0);
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        // The discovery tab stays hidden until initViewPageDiscovery shows it.
        ll_discovery.setVisibility(View.GONE);
        // While no pager layout exists, a tap on the pager sends the shop request again. This lets
        // a screen that got no usable answer retry.
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manager == null) {
                    getIsShops();
                }
            }
        });

        // Push tags are the user's shop ids plus "ecshop" when the ecshop flag is "1". For
        // example, shops [a, b] with ecshop "1" give {a, b, ecshop}. Because a set is used,
        // duplicates collapse. No tags means setTag is never called.
        Set<String> tags = new HashSet<>();
        if (AppApplication.app.getUserCommon().getShops() != null && AppApplication.app.getUserCommon().getShops().size() > 0) {
            tags.addAll(AppApplication.app.getUserCommon().getShops());
        }
        if (!TextUtils.isEmpty(AppApplication.app.getUserCommon().getEcshop()) && AppApplication.app.getUserCommon().getEcshop().equals("1")) {
            tags.add("ecshop");
        }
        if (tags.size() > 0) {
            setTag(tags);
        }

        // Runs before initView, so fragmentAdapter is still null here. IsPush checks for that
        // before it refreshes the order page.
        if ("JPUSH_MESSAGE".equals(getIntent().getAction())) {
            IsPush(getIntent());
        }
        initView();
    }

    /**
     * The dialogs are created before any request goes out, because requestUpdate's answer and both
     * layout builders use them. The four requests below are asynchronous, and their answers can
     * arrive in any order.
     */
    private void initView() {
        mUpdateDialog = new UpdateDialog(mActivity);
        mDownDialog = new DownDialog(mActivity);
        ll_order.setOnClickListener(this);
        ll_sale.setOnClickListener(this);
        ll_task.setOnClickListener(this);
        ll_mine.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        ll_discovery.setOnClickListener(this);

        getIsGif();  //判断是否有礼品

        getIsShops();  //判断商家

        //监听并上传是否得到推送码（在已获得的前提下）
        uploadRegistrationId();

        requestUpdate();
    }

    /**
     * A non-null id is first reported as read. The action extra then picks the screen to open. An
     * action with no matching case opens nothing.
     */
    public void IsPush(Intent pushIntent){
        String action = pushIntent.getStringExtra("action");
        String shopid = pushIntent.getStringExtra("shopid");
        String orderid = pushIntent.getStringExtra("orderid");
        String remarktype=pushIntent.getStringExtra("remarktype");
        String id = pushIntent.getStringExtra("id");
        if (id!=null) {
            messageread(id);
        }
        // All ten progress-type actions open Ac_ProgressDetails with the shop id, the order id and
        // the action itself.
        if (action!=null){
            switch(action){
                case "order":
                case "photodate":
                case "camer":
                case "bookdress":
                case "getphotodate":
                case "selectphotodate":
                case "remark1":
                case "remark2":
                case "remark3":
                case "remark4":
                    Intent intentDetails=new Intent(this, Ac_ProgressDetails.class);
                    intentDetails.putExtra("shopid", shopid);
                    intentDetails.putExtra("orderid", orderid);
                    intentDetails.putExtra("action", action);
                    startActivity(intentDetails);
                    break;
                case "meassagexms":
                    // istype "0" maps to stype 0 and "1" to stype 1. Any other string leaves -1,
                    // and no screen opens. For example, istype "1" opens Ac_CategoryMessage with
                    // isType "1".
                    String stypes= pushIntent.getStringExtra("istype");
                    int stype=-1;
                    switch (stypes){
                        case "0":
                            stype=0;
                            break;
                        case "1":
                            stype=1;
                            break;
                    }
                    switch (stype){
                        case 0:
                            Intent intent1 = new Intent();
                            intent1.putExtra("isType", "0");
                            intent1.setClass(mActivity, Ac_CategoryMessage.class);
                            startActivity(intent1);
                            break;
                        case 1:
                            Intent intent = new Intent();
                            intent.putExtra("isType", "1");
                            intent.setClass(mActivity, Ac_CategoryMessage.class);
                            startActivity(intent);
                            break;
                    }
                    break;
                case "information":
                    Intent intents = new Intent(mActivity, Ac_Invitation.class);
                    startActivity(intents);
                    break;
                case "share":
                    Intent intentShare = new Intent(mActivity, Ac_Blessing.class);
                    intentShare.putExtra("shopid", shopid);
                    intentShare.putExtra("orderid", orderid);
                    intentShare.putExtra("type", remarktype);
                    startActivity(intentShare);
                    break;
                case "wangpan":
                    // Selects the order tab through the same path as a tap. It then tells the
                    // order page to refresh with "getphotodate", using the cached fragment or
                    // fetching page 1 from the adapter. With neither present, only the tab switch
                    // happens.
                    Ac_MainActivity.this.onClick(ll_order);
                    if(mFragment != null) {
                        mFragment.refreshOrderBean(orderid,shopid,"getphotodate");
                    }else if (fragmentAdapter != null) {
                        mFragment = (OrderFragment) fragmentAdapter.instantiateItem(viewPager, 1);
                        mFragment.refreshOrderBean(orderid,shopid,"getphotodate");
                    }
                    break;
            }
        }

    }

    /**
     * The server's answer is ignored on success. A failure only shows its error text as a toast.
     */
    public void messageread(String id){
       HashMap<String,String>params=new HashMap<String,String>();
        params.put("id",id);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Usermessage&a=messageread", params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity response) {

            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(mActivity,error).show();
            }
        });
    }

    /**
     * Page order is circle 0, order 1, discovery 2, tools 3, mine 4, which matches the cases in
     * setCheckDiscovery and the isOpen branches of onClick.
     */
    public void initViewPageDiscovery() {
        ll_discovery.setVisibility(View.VISIBLE);
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MarriageCircleFragment());
        fragments.add(OrderFragment.newInstance(null, null, null));
        fragments.add(new DiscoveryFragment());
        fragments.add(new ToolsFragment());
        fragments.add(MineFragment.newInstance(true));
        manager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(manager, fragments);
        viewPager.setAdapter(fragmentAdapter);
        // An offscreen limit equal to the page count keeps every page alive while another one is
        // shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        // When reached from getIsShops, number is 2, so the screen opens on the discovery page and
        // highlights its tab.
        viewPager.setCurrentItem(number);
        setCheckDiscovery(number);

        // Keeps the tab highlighting in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCheckDiscovery(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onUpdate shows the download dialog at 0 percent and runs loadFile on a new thread,
        // because the download uses a blocking execute call that must stay off the main thread.
        mUpdateDialog.setUpdateDialogCallBack(new UpdateDialog.UpdateDialogCallBack() {
            @Override
            public void onUpdate() {
                mDownDialog.showDialog(0);
                new Thread() {
                    public void run() {
                        loadFile();
                    }
                }.start();
            }
        });
        // Choosing background update adds a notification that the handler then updates along with
        // the dialog.
        mDownDialog.setDownDialogCallBack(new DownDialog.DownDialogCallBack() {
            @Override
            public void backgroundUpdate() {
                mNotificationUtil = new NotificationUtil(mActivity);
            }
        });

    }


    /**
     * Four pages: circle 0, order 1, tools 2, mine 3, matching setCheck. This layout always starts
     * on page 0, whatever number holds.
     */
    public void initViewPage() {
        ll_discovery.setVisibility(View.GONE);
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MarriageCircleFragment());
        fragments.add(OrderFragment.newInstance(null, null, null));
        fragments.add(new ToolsFragment());
        fragments.add(MineFragment.newInstance(false));
        manager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(manager, fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        setCheck(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mUpdateDialog.setUpdateDialogCallBack(new UpdateDialog.UpdateDialogCallBack() {
            @Override
            public void onUpdate() {
                mDownDialog.showDialog(0);
                new Thread() {
                    public void run() {
                        loadFile();
                    }
                }.start();
            }
        });

        mDownDialog.setDownDialogCallBack(new DownDialog.DownDialogCallBack() {
            @Override
            public void backgroundUpdate() {
                mNotificationUtil = new NotificationUtil(mActivity);
            }
        });
    }

    /**
     * Maps each tab to a page index without scrolling animation. With isOpen, message, order,
     * discovery, task and mine go to 0 to 4. Without it, message, order, task and mine go to 0 to
     * 3. For example, task opens page 3 (tools) for a shop and page 2 (also tools) otherwise.
     * ll_discovery is only visible in the five-page layout.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order:
                if (isOpen) {
                    viewPager.setCurrentItem(1, false);
                    setCheckDiscovery(1);
                } else {
                    viewPager.setCurrentItem(1, false);
                    setCheck(1);
                }
                break;
            case R.id.ll_task:
                if (isOpen) {
                    viewPager.setCurrentItem(3, false);
                    setCheckDiscovery(3);
                } else {
                    viewPager.setCurrentItem(2, false);
                    setCheck(2);
                }
                break;
            case R.id.ll_mine:
                if (isOpen) {
                    viewPager.setCurrentItem(4, false);
                    setCheckDiscovery(4);
                } else {
                    viewPager.setCurrentItem(3, false);
                    setCheck(3);
                }
                break;
            case R.id.ll_message:
                if (isOpen) {
                    viewPager.setCurrentItem(0, false);
                    setCheckDiscovery(0);
                } else {
                    viewPager.setCurrentItem(0, false);
                    setCheck(0);
                }
                break;
            case R.id.ll_discovery:
                viewPager.setCurrentItem(2, false);
                setCheckDiscovery(2);
                break;
        }
    }
    /**
     * Resets every four-page tab to its normal icon and grey text, then highlights the one for
     * status. A status outside 0 to 3 leaves all tabs normal. The sale tab is reset but has no
     * highlighted case.
     */
    public void setCheck(int status) {
        iv_message.setImageResource(R.drawable.marriage_circle_dark);
        tv_message.setTextColor(getResources().getColor(R.color.t727272));
        iv_order.setImageResource(R.drawable.main_order_normal);
        tv_order.setTextColor(getResources().getColor(R.color.t727272));
        iv_sale.setImageResource(R.drawable.main_sale_normal);
        tv_sale.setTextColor(getResources().getColor(R.color.t727272));
        iv_task.setImageResource(R.drawable.icon_tools_nol);
        tv_task.setTextColor(getResources().getColor(R.color.t727272));

        iv_mine.setImageResource(R.drawable.mainc_task_normal);
        tv_mine.setTextColor(getResources().getColor(R.color.t727272));
        switch (status) {
            case 0:
                iv_message.setImageResource(R.drawable.marriage_circle_light);
                tv_message.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 1:
                iv_order.setImageResource(R.drawable.main_order_checked);
                tv_order.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 2:
                iv_task.setImageResource(R.drawable.icon_tools_sel);
                tv_task.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 3:
                iv_mine.setImageResource(R.drawable.main_task_check);
                tv_mine.setTextColor(getResources().getColor(R.color.te64b50));
                break;
        }
    }

    /**
     * Same reset-then-highlight as setCheck, over all five pages including discovery. A status
     * outside 0 to 4 leaves every tab normal.
     */
    public void setCheckDiscovery(int status) {
        iv_message.setImageResource(R.drawable.marriage_circle_dark);
        tv_message.setTextColor(getResources().getColor(R.color.t727272));
        iv_order.setImageResource(R.drawable.main_order_normal);
        tv_order.setTextColor(getResources().getColor(R.color.t727272));
        iv_sale.setImageResource(R.drawable.main_sale_normal);
        tv_sale.setTextColor(getResources().getColor(R.color.t727272));
        iv_task.setImageResource(R.drawable.icon_tools_nol);
        tv_task.setTextColor(getResources().getColor(R.color.t727272));
        iv_mine.setImageResource(R.drawable.mainc_task_normal);
        tv_mine.setTextColor(getResources().getColor(R.color.t727272));
        iv_discovery.setImageResource(R.drawable.icon_discovery_05);
        tv_discovery.setTextColor(getResources().getColor(R.color.t727272));
        switch (status) {
            case 0:
                iv_message.setImageResource(R.drawable.marriage_circle_light);
                tv_message.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 1:
                iv_order.setImageResource(R.drawable.main_order_checked);
                tv_order.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 2:
                // Each time the discovery page is selected while isGif is true, the gift dialog is
                // shown again.
                if (isGif){
                   showDialog();
                }
                iv_discovery.setImageResource(R.drawable.icon_discovery_04);
                tv_discovery.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 3:
                iv_task.setImageResource(R.drawable.icon_tools_sel);
                tv_task.setTextColor(getResources().getColor(R.color.te64b50));
                break;
            case 4:
                iv_mine.setImageResource(R.drawable.main_task_check);
                tv_mine.setTextColor(getResources().getColor(R.color.te64b50));
                break;
        }
    }

    /**
     * 显示礼品弹窗
     */
    public void showDialog() {
        // ImageUri is whatever getIsGif stored, and it stays null if no gift answer arrived.
        gifDialog.showLoadDialog(ImageUri);
        // A click on the dialog's text clears isGif, so the dialog stops reappearing. It then
        // closes the dialog and opens Ac_Spree. Setting the listener again replaces the previous
        // one.
        gifDialog.getTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isGif=false;
                gifDialog.dismissdialog();
                Intent intent = new Intent(mActivity,Ac_Spree.class);
                startActivity(intent);

            }
        });

    }

    /**
     * 请求版本更新
     */
    public void requestUpdate() {
        // A failed version check is silently ignored.
        gsonRequest.function("http://api.example/index.php?g=Publicapi&m=version&a=xiaomishu", null, VersionBean.class, new CallBack<VersionBean>() {
            @Override
            public void onResponse(VersionBean versionBean) {
                mVersionBean = versionBean;
                // Only a server build greater than the installed version code shows the dialog.
                // For example, installed 12 and build 13 show it, while 13 and 13 do not.
                if (Tools.getVersionCode(mActivity) < versionBean.getBuild()) {
                    // A forced update makes the dialog non-cancelable, and its cancel button
                    // closes this activity instead of dismissing.
                    if (!TextUtils.isEmpty(versionBean.getIsForcibly()) && versionBean.getIsForcibly().equals("1")) {
                        mUpdateDialog.setCancelable(false);
                        mUpdateDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        mUpdateDialog.showDialog(versionBean.getAppdesc());
                    } else {
                        mUpdateDialog.showDialog(versionBean.getAppdesc());
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }


    /**
     * Runs on a worker thread and needs mVersionBean from requestUpdate. It overwrites
     * jiehunxiaomishu.apk at the external storage root. With no mounted storage nothing is
     * downloaded and -1 closes the download dialog.
     */
    public void loadFile() {
        // A missing or unmounted card is reported through sendError.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            OkHttpClient okHttpClient = OkHttpUtil.getInstance().getOkHttpClient();
            Request request = new Request.Builder().url(mVersionBean.getAppurl()).build();

            InputStream is = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;

            try {
                Response response = okHttpClient.newCall(request).execute();
                is = response.body().byteStream();
                // Wrapped at once, so closing bis in finally also closes the response if the file
                // can't be opened.
                bis = new BufferedInputStream(is);
                // i counts read calls, so progress goes out once every 100 reads and only when the
                // length is known. An unknown length gives -1, which sends only the final message.
                // Floats keep currentLen * 100 from overflowing. For example, with totalLen
                // 2,048,000 and 100 full 1024-byte reads, currentLen is 102,400 and progress is 5.
                int i = 0;
                float currentLen = 0;
                float totalLen = response.body().contentLength();
                File file = new File(Environment.getExternalStorageDirectory(), "jiehunxiaomishu.apk");
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                    currentLen += length;
                    //下载进度
                    if (++i == 100 && totalLen > 0) {
                        // Reads can return fewer than 1024 bytes, so the bytes between updates
                        // vary.
                        int progress = (int) (currentLen * 100 / totalLen);
                        sendMsg(1, progress);
                        i = 0;
                    }

                }
                // Sent only after the loop reaches end of stream. The handler's case 2 then
                // verifies and installs the file.
                sendMsg(2, 0);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Any IOException sends -1 with its message, which closes the download dialog.
                sendError(e.getMessage());
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                }
            }
        } else {
            sendError("存储卡不可用");
        }
    }


    /**
     * flag becomes what: 1 carries the progress percentage in arg1, and 2 signals that the
     * download is complete.
     */
    private void sendMsg(int flag, int c) {
        Message msg = new Message();
        msg.what = flag;
        msg.arg1 = c;
        // onDestroy clears handler while a download may still run; its messages are then dropped.
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /** Sends -1 with the error that the handler shows. */
    private void sendError(String error) {
        Handler handler = this.handler;
        if (handler != null) {
            // obtainMessage binds the message to this handler. The text goes into the data bundle
            // under "error", which case -1 reads.
            Message msg = handler.obtainMessage(-1);
            msg.getData().putString("error", error);
            handler.sendMessage(msg);
        }
    }

    /**
     * Created while the activity is built on the main thread, so these cases run on that thread
     * and may touch dialogs and start activities. loadFile's worker thread only sends messages
     * here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1://下载值
                        int progress = msg.arg1;
                        mDownDialog.showDialog(progress);
                        if (mNotificationUtil != null) {
                            mNotificationUtil.displayNotificationMessage(progress);
                        }
                        break;
                    case 2://下载完成
                        mDownDialog.dismiss();
                        if (mNotificationUtil != null) {
                            mNotificationUtil.cancelNotification();
                        }
                        // Same path that loadFile wrote to.
                        File apkFile = new File(Environment.getExternalStorageDirectory(), "jiehunxiaomishu.apk");
                        // An archive that fails the signature check is deleted and never handed to
                        // the installer.
                        if (!isSignedAsThisApp(apkFile)) {
                            apkFile.delete();
                            showToast("安装包校验失败");
                            break;
                        }
                        //安装
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // A file Uri with the package-archive MIME type passes the APK to the
                        // system installer.
                        intent.setDataAndType(Uri.fromFile(apkFile),
                                "application/vnd.android.package-archive");
                        startActivity(intent);
                        break;
                    case -1:
                        mDownDialog.dismiss();
                        String error = msg.getData().getString("error");
                        showToast(error);
                        break;
                }
            }
            // Returning false lets the Handler fall through to its own handleMessage.
            return false;
        }
    });

    /**
     * Returns false if the archive cannot be parsed, carries no signatures, or names a different
     * package. Only then does it compare signatures with the installed app. For example, an
     * archive for another package id fails before any signature is compared.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same number of signatures, in the same order, each equal to
            // its counterpart.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 上传推送注册码，上传成功后记录状态
     */
    public void uploadRegistrationId() {
        // Once the server answers code 1, the stored flag stops further uploads. Until then, each
        // call retries, both from initView and from every "JPushId" broadcast.
        boolean state = SpUtil.getBooleanSharedPreferences(mActivity, "UPLOAD_REGISTRATION_ID");
        Log.d("state", "" + state);
        if (!state) {
            String regId = SpUtil.getStringSharedPreferences(mActivity, "REGISTRATION_ID");
            Log.d("regid", "" + regId);
            // No stored id means nothing is sent yet. A later "JPushId" broadcast calls this
            // again.
            if (regId != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("regid", regId);
                Log.d("regid", "" + regId);
                gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=usermessage&a=change_usercode&", params, Entity.class, new CallBack<Entity>() {
                    @Override
                    public void onResponse(Entity model) {
                        // Any other code, or a failure, leaves the flag false, so the next call
                        // uploads again.
                        if (model.getCode() == 1) {
                            SpUtil.setDataSharedPreferences(mActivity, "UPLOAD_REGISTRATION_ID", true);
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The receiver is removed and queued messages are dropped before the handler reference is
        // cleared. A download still running then sends nothing.
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking under the name "Main".
        MobclickAgent.onPageStart("Main");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Back presses clear isGif and go through the two-press exit. Other keys are left alone here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isGif=false;
            exitBy2Click();
        }
        return false;
    }

    private Boolean isExit = false;

    /**
     * The first press shows a toast and arms isExit, and a timer resets it after 2000 ms. A second
     * press inside that window finishes the activity. For example, presses at 0 ms and 1500 ms
     * exit, while presses at 0 ms and 2500 ms only show the toast again.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            showToast(R.string.exit);
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finish();
        }
    }

    /**
     * The refresh actions fetch the order page through fragmentAdapter, so they need a pager
     * layout that is already built.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "JPushId":
                    uploadRegistrationId();
                    break;
                case "photodate":
                    // Page 1 is the order page in both layouts. It is cached for the next
                    // broadcast and for IsPush.
                    if (mFragment == null) {
                        mFragment = (OrderFragment) fragmentAdapter.instantiateItem(viewPager, 1);
                    }
                    mFragment.refreshOrderBean(null,"","");
                    break;
                case "wangpan":
                    viewPager.setCurrentItem(1);
                    break;
                case "number":
                    viewPager.setCurrentItem(2);
                    break;
                case "selectphotodate":
                    if (mFragment == null) {
                        mFragment = (OrderFragment) fragmentAdapter.instantiateItem(viewPager, 1);
                    }
                    mFragment.refreshOrderBean(null,"","");
                    break;
            }
        }
    };
    int number;

    /**
     * On a nonzero result code, the same tags are sent again until the activity is finishing. Each
     * retry is a new asynchronous call.
     */
    public void setTag(final Set<String> tgs) {
        JPushInterface.setTags(getApplicationContext(), tgs, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String s, Set<String> set) {
                if (code == 0) {
                    Log.i(TAG, "提交成功");
                } else {
                    Log.i(TAG, "提交失败");
                    if (!isFinishing()) {
                        setTag(tgs);
                    }
                }
            }
        });


    }

    /**
     * 获取是否是商家
     */
    public void getIsShops() {
        // Sent with no parameters.
        HashMap<String, String> params = new HashMap<>();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=uid_isshop", params, IsShopBean.class, new CallBack<IsShopBean>() {
            @Override
            public void onResponse(IsShopBean model) {
                // A missing body still builds the four-page layout, so the screen gets pages.
                if (model == null) {
                    initViewPage();
                } else {
                    if (model.getIsecshop() != null) {
                        SharedPreferencesUtil.setEcshop(mActivity, model.getIsecshop());//是否是商家
                        // "1" turns on the five-page layout with number 2, and "0" builds the
                        // four-page layout with number 0. Any other string is saved but builds no
                        // layout, so manager stays null and a tap on the pager asks again.
                        switch (model.getIsecshop()) {
                            case "1":
                                Log.e(TAG, "getIsecshop:1");
                                isOpen = true;
                                number = 2;
                                initViewPageDiscovery();
                                break;
                            case "0":
                                number = 0;
                                Log.e(TAG, "getIsecshop:0");
                                initViewPage();
                                break;
                        }

                    } else {
                        initViewPage();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(mActivity, error).show();
                initViewPage();
            }
        });
    }

    /**
     * 判断是否有优惠
     */
    public void getIsGif() {
        // Sent with no parameters.
        HashMap<String, String> params = new HashMap<>();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=isgift", params, GifBean.class, new CallBack<GifBean>() {
            @Override
            public void onResponse(GifBean model) {
                if (model != null) {
                    // Only isgift 1 turns the gift dialog on, and it keeps the logo for
                    // showDialog.
                    if (model.getIsgift() == 1) {
                        isGif = true;
                        ImageUri = model.getGift_logo();
                        Log.d("Ac_MainActivity", "ImageUri==" + ImageUri);
                    }
                } else {
                    // A missing answer, like a failure, stores ecshop "0" in preferences.
                    // getIsShops writes the same preference.
                    SharedPreferencesUtil.setEcshop(mActivity, "0");
                }
            }

            @Override
            public void onFailure(String error) {
                SharedPreferencesUtil.setEcshop(mActivity, "0");
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * The cast holds only in the five-page layout, where index 2 is the discovery page. In the
     * four-page layout, index 2 is the tools page.
     */
    public CityForm.City getLocationCity() {
        DiscoveryFragment fragment = (DiscoveryFragment) fragmentAdapter.instantiateItem(viewPager, 2);
        return fragment.getLocationCity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this one.
        setIntent(intent);

        // Push intents take the same route as at creation. Other intents can carry a page, an
        // order to refresh and an intervene flag.
        if("JPUSH_MESSAGE".equals(intent.getAction())){
            IsPush(intent);
        }else{
            // A missing POSITION gives 0, so the pager moves to the first page unless another page
            // is named.
            int position = intent.getIntExtra("POSITION", 0);
            Log.i(TAG, "position:" + position);
            OrderBean orderBean = (OrderBean) intent.getSerializableExtra("order");
            if (orderBean != null && fragmentAdapter != null) {
                OrderFragment updateOrder = (OrderFragment) fragmentAdapter.instantiateItem(viewPager, 1);
                updateOrder.refreshOrderBean(orderBean.getOrderid(),"","");
                setCheckDiscovery(1);
            }
            // Unlike the order branch, this one does not check fragmentAdapter, so it needs a
            // pager layout that is already built.
            if(intent.getBooleanExtra("Intervene",false)){
                OrderFragment updateOrder = (OrderFragment) fragmentAdapter.instantiateItem(viewPager, 1);
                updateOrder.setIntervene(true);
            }
            viewPager.setCurrentItem(position);
        }
    }
}
