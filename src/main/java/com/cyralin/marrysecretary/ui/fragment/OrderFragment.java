/*
 * Shows an order's progress screen: a header with the package image, type, price and order
 * details, a list of process steps, and a container holding the child fragment for the selected
 * step. HttpRequest fetches the current procedure, fills the header and opens a step through
 * orderProcessSwitch. It then calls orderProgress, which loads the step list into InnerAdapter and
 * finds the highlighted row again. Tags on the refresh layout and on the message icon mark
 * requests in flight, so onResume and setUserVisibleHint start a new request only when none is
 * pending. mAction, mIntervene and mSelectedItem carry the chosen step between these calls and row
 * clicks.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.activity.Ac_ProgressDetails;
import com.cyralin.marrysecretary.activity.Ac_ServiceCenter;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.fragment.Frg_Coment;
import com.cyralin.marrysecretary.fragment.Frg_FinishingDate;
import com.cyralin.marrysecretary.fragment.Frg_OrderInformation;
import com.cyralin.marrysecretary.fragment.Frg_PhotographerAndMakeupArtist;
import com.cyralin.marrysecretary.fragment.Frg_ReserveChoiceClothesDate;
import com.cyralin.marrysecretary.fragment.Frg_ReserveChoicePhotoDate;
import com.cyralin.marrysecretary.fragment.Frg_ReserveExpressDate;
import com.cyralin.marrysecretary.fragment.Frg_ReservePhotographDate;
import com.cyralin.marrysecretary.fragment.Frg_Template;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CurrentProcedureBean;
import com.cyralin.marrysecretary.model.FirstOrderBean;
import com.cyralin.marrysecretary.model.TopicMessageForm;
import com.cyralin.marrysecretary.ui.activity.MessageActivity;
import com.cyralin.marrysecretary.ui.cashback.CashBackActivity;
import com.cyralin.obvazo.ruoai.R;

import java.util.HashMap;

/**
 * 订单进度旁边的详情
 */
public class OrderFragment extends BaseFragment {
    /**
     * Request code for MessageActivity; onActivityResult reloads the message icon only when that
     * activity returns with this code.
     */
    private static final int REQ_MESSAGE = 222;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_img)
    SimpleDraweeView mIvImg;
    @Bind(R.id.photo_type)
    TextView mPhotoType;
    @Bind(R.id.photo_name)
    TextView mPhotoName;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.ll_complaints)
    LinearLayout mLlComplaints;
    @Bind(R.id.orderpayforkey)
    TextView mOrderpayforkey;
    @Bind(R.id.booksuccessdate)
    TextView mBooksuccessdate;
    @Bind(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the step data from orderProgress. bindPosition reads it to pick each row's icon, so it
     * is set before the adapter receives the rows.
     */
    FirstOrderBean mOrderBean;
    /**
     * Holds the step keys ("one", "two" and so on) that orderProcessSwitch and orderProgress
     * search with indexOf.
     */
    InnerAdapter mAdapter;
    private GsonRequest gsonRequest;
    private String mOrderId;
    private String mShopId;
    /**
     * The step keyword to open on the next HttpRequest response; null means the server's status
     * decides. It is set from the arguments, from refreshOrderBean, from the highlighted row in
     * bindPosition and from row clicks. HttpRequest clears it when the app-wide order-null flag is
     * set.
     */
    private String mAction;
    /**
     * The server's isopen value. A value of 1 makes a tap on the package image open the cash-back
     * screen instead of the progress details.
     */
    private int mIsOpen;
    private boolean mIntervene;//为 true 时下次刷新直接切到摄影化妆流程
    private String mSelectedItem;//orderProcessSwitch 最后打开的流程在列表中的 key
    /**
     * This fragment's own scroll task, reused across calls. onDestroyView removes it and clears it.
     */
    private Runnable mRunnable;

    /**
     * onCreate reads these arguments back. A null action later shows the message icon instead of
     * the back button and lets the server status pick the step.
     */
    public static OrderFragment newInstance(String orderId, String shopId, String action) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("shopId", shopId);
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity.getApplicationContext());
        mAction = getArguments().getString("action");
        mShopId = getArguments().getString("shopId");
        mOrderId = getArguments().getString("orderId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding here fills the @Bind fields that onActivityCreated and every network callback
        // rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTvTitle.setText("订单详情");
        // A non-null action shows the back button and hides the message icon; a null action does
        // the reverse.
        mIvBack.setVisibility(mAction == null ? View.GONE : View.VISIBLE);
        mIvMessage.setVisibility(mAction != null ? View.GONE : View.VISIBLE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,
                        MessageActivity.class);
                startActivityForResult(intent,
                        REQ_MESSAGE);
            }
        });
        mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // A tap has an effect only when the host is Ac_MainActivity, because the located
                // city comes from that activity.
                if (activity instanceof Ac_MainActivity) {
                    Ac_MainActivity ac_mainActivity = (Ac_MainActivity) activity;
                    Intent intent;
                    if (mIsOpen == 1) {//返现
                        // The cash-back screen needs the located city; until the city is known, a
                        // tap only shows a wait message.
                        if (ac_mainActivity.getLocationCity() == null) {
                            showToast("请等待GPS定位");
                            return;
                        }
                        intent = new Intent(getActivity(), CashBackActivity.class);
                        intent.putExtra("shopid", mShopId);//商家ID
                        intent.putExtra("orderid", mOrderId);//订单ID
                        intent.putExtra("LocationCity", ac_mainActivity.getLocationCity());//城市
                    } else {
                        intent = new Intent(getActivity(), Ac_ProgressDetails.class);
                        intent.putExtra("shopid", mShopId);//商家ID
                        intent.putExtra("orderid", mOrderId);//订单ID
                        intent.putExtra("action", "order");
                    }
                    startActivity(intent);
                }
            }
        });
        mLlComplaints.setOnClickListener(new View.OnClickListener() {//服务中心
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("shopid", mShopId);//商家ID
                intent.putExtra("orderid", mOrderId);//订单ID
                intent.setClass(getActivity(), Ac_ServiceCenter.class);
                startActivity(intent);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads every time and skips the tag check that onResume uses.
                showLoadingProgressDialog();
                HttpRequest();
            }
        });
        mAdapter = new InnerAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // The dialog stays up until a load callback dismisses it. onResume normally starts that
        // load, because the tag is still null at this point.
        showLoadingProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null tag means no procedure load is pending. HttpRequest sets the tag to "load" and
        // the callbacks clear it, so resume and visibility changes do not stack requests. The null
        // checks cover calls made before onCreateView or after unbind.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getTag() == null) {
            HttpRequest();
        }
        if (mIvMessage != null && mIvMessage.getTag() == null) {
            messageNumber();
        }
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        // Uses the same guard as onResume, so whichever of the two runs first starts the load, and
        // the other is skipped while that load is pending.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.getTag() == null) {
            HttpRequest();
        }
        if (mIvMessage != null && mIvMessage.getTag() == null) {
            messageNumber();
        }
    }

    /**
     * mOrderId is always replaced. Only the pick-up step "getphotodate" also replaces the shop and
     * action and reloads right away. Any other action is dropped, so the next load, started later
     * by resume or visibility, opens the server's current step.
     */
    public void refreshOrderBean(String orderId, String shopid, String action) {
        mOrderId = orderId;
        if ("getphotodate".equals(action)) {//取件，特殊处理
            mShopId = shopid;
            mAction = action;
            HttpRequest();
        } else {
            mAction = null;
        }
    }

    private void HttpRequest() {
        // A one-shot app-wide flag: when it is set, the pending action is discarded and the flag
        // is reset, so only this load ignores the action.
        if (AppApplication.app.isOrderNullAction()) {
            mAction = null;
            AppApplication.app.setOrderNullAction(false);
        }
        String url = "http://api.example/index.php?g=Xmsapishopq&m=Userprocedure&a=get_usercurrentprocedure";
        HashMap<String, String> textParams = new HashMap<>();
        // A null id is left out of the parameters instead of being sent.
        if (mOrderId != null) {
            textParams.put("orderid", mOrderId);
        }
        if (mShopId != null) {
            textParams.put("shopid", mShopId);
        }
        mSwipeRefreshLayout.setRefreshing(true);
        // Marks the load as pending. The tag stays "load" through the follow-up orderProgress call
        // and is cleared only when that call finishes, or here when no package comes back.
        mSwipeRefreshLayout.setTag("load");
        gsonRequest.function(url, textParams, CurrentProcedureBean.class, new CallBack<CurrentProcedureBean>() {
            @Override
            public void onResponse(CurrentProcedureBean currentData) {
                dismissProgressDialog();
                // The response can arrive after the fragment is detached or its view is destroyed;
                // nothing is touched then.
                if (getActivity() == null || mPhotoType == null) return;
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A response without orderpackage changes nothing on screen; it only releases the
                // pending tag.
                if (currentData.getOrderpackage() != null) {
                    mPhotoType.setText(currentData.getOrderpackage().getPackagetype());
                    mTvMoney.setText("￥ " + currentData.getOrderpackage().getPrice());
                    mOrderpayforkey.setText(currentData.getOrderpayforkey());
                    mBooksuccessdate.setText(currentData.getBooksuccessdate());
                    // The server's ids replace the requested ones, so orderProgress and later taps
                    // use the ids that the response carried.
                    mOrderId = currentData.getOrderid();
                    mShopId = currentData.getShopid();
                    mIsOpen = currentData.getIsopen();
                    mIvImg.setImageURI(Uri.parse(currentData.getOrderpackage().getImgsrc()));
                    int position = 0;
                    // mIntervene wins and opens "camer"; otherwise a set mAction is used,
                    // otherwise the server status. For example, with mAction null and status
                    // "bookdress", the step opens Frg_ReserveChoiceClothesDate and selects the
                    // index of "four".
                    if (mAction != null) {
                        position = orderProcessSwitch(mIntervene ? "camer" : mAction);
                    } else {
                        position = orderProcessSwitch(mIntervene ? "camer" : currentData.getStatus());
                    }
                    Log.i(TAG, "position:" + position);
                    // This index comes from the list the adapter holds now, which may be empty or
                    // out of date; orderProgress computes it again after the new list loads.
                    mAdapter.setSelectedPosition(position);
                    // mIntervene applies to one load only.
                    mIntervene = false;

                    // The step list is requested only after the ids above have been updated,
                    // because the request uses them.
                    orderProgress();
                } else {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setTag(null);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // Clearing the tag on failure lets the next resume or visibility change retry the
                // load.
                if (getActivity() == null) return;
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setTag(null);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                dismissProgressDialog();
                CustomToast.makeText(mActivity, message).show();
            }
        });
    }

    void orderProgress() {
        String url = "http://api.example/index.php?g=Xmsapishopq&m=Userprocedure&a=get_userprocedure";
        HashMap<String, String> textParams = new HashMap<>();
        textParams.put("shopid", mShopId);
        textParams.put("orderid", mOrderId);
        gsonRequest.function(url, textParams, FirstOrderBean.class, new CallBack<FirstOrderBean>() {
            @Override
            public void onResponse(FirstOrderBean firstOrderBean) {
                dismissProgressDialog();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setTag(null);
                }
                // mOrderBean is stored before refresh because binding the rows reads it.
                mOrderBean = firstOrderBean;
                mAdapter.refresh(firstOrderBean.getDisplay());
                // The selected position was looked up in the list shown before; find it in this one.
                mAdapter.setSelectedPosition(mAdapter.getDataList().indexOf(mSelectedItem));
                mAdapter.notifyDataSetChanged();
                // scroll brings the newly highlighted row into view.
                mAdapter.scroll();
            }

            @Override
            public void onFailure(String message) {
                // A failure still clears the tag so HttpRequest can run again; the list keeps its
                // previous rows.
                dismissProgressDialog();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setTag(null);
                }
                CustomToast.makeText(mActivity, message).show();
            }
        });
    }

    /**
     * 流程切换
     *
     * @param keyword 流程关键字
     * @return 该流程在列表中的位置
     */
    public int orderProcessSwitch(String keyword) {
        // position stays 0 for a null keyword; then no fragment is swapped, mSelectedItem is
        // unchanged, and 0 is returned.
        int position = 0;
        Log.i(TAG, "processKey:" + keyword);
        BaseFragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrderId);
        bundle.putString("shopId", mShopId);
        String item = "";
        /*
         order            订单详情
         photodate        预约拍照
         camer            摄影化妆
         bookdress        预选服装
         remark1          人员评价
         selectphotodate  选样
         checktruing      看精修
         remark2          业务评价
         getphotodate     取件
         remark3          综合评价
         remark4          数码评价
         CompareDate      看版

         one      订单详情
         two      预约拍照
         three    摄影化妆
         four     预选服装
         five     人员评价
         six      预约选样
         seven    看精修
         eight    看版
         nine     业务评价
         ten      取件
         eleven   综合评价
         thirteen 数码评价
         */
        if (keyword != null) {
            // Maps the process keyword to an internal step code. The codes do not follow list
            // order: for example "remark1" is 8 but appears as key "five". An unknown keyword
            // gives -1.
            switch (keyword) {
                case "order":
                    position = 0;
                    break;
                case "photodate":
                    position = 1;
                    break;
                case "camer":
                    position = 2;
                    break;
                case "bookdress":
                    position = 3;
                    break;
                case "remark1":
                    position = 8;
                    break;
                case "selectphotodate":
                    position = 4;
                    break;
                case "checktruing":
                    position = 5;
                    break;
                case "CompareDate":
                    position = 6;
                    break;
                case "remark2":
                    position = 9;
                    break;
                case "getphotodate":
                    position = 7;
                    break;
                case "remark3":
                    position = 10;
                    break;
                case "remark4":
                    position = 11;
                    break;
                default:
                    position = -1;
                    break;
            }
            // Maps the step code to the list key, the screen title and the child fragment. The
            // four review steps share Frg_Coment and differ only by typeId 1 to 4. Code -1 leaves
            // fragment null and item empty.
            switch (position) {
                case 0:
                    item = "one";
                    mTvTitle.setText("订单信息");
                    fragment = new Frg_OrderInformation();
                    break;
                case 1:
                    item = "two";
                    mTvTitle.setText("预定拍照时间");
                    fragment = new Frg_ReservePhotographDate();
                    break;
                case 2:
                    item = "three";
                    mTvTitle.setText("摄影师化妆师");
                    fragment = new Frg_PhotographerAndMakeupArtist();
                    break;
                case 3:
                    item = "four";
                    mTvTitle.setText("预选服装时间");
                    fragment = new Frg_ReserveChoiceClothesDate();
                    break;
                case 4:
                    item = "six";
                    mTvTitle.setText("预定选样时间");
                    fragment = new Frg_ReserveChoicePhotoDate();
                    break;
                case 5:
                    item = "seven";
                    mTvTitle.setText("看精修时间");
                    fragment = new Frg_FinishingDate();
                    break;
                case 6:
                    item = "eight";
                    mTvTitle.setText("看版时间");
                    fragment = new Frg_Template();
                    break;
                case 7:
                    item = "ten";
                    mTvTitle.setText("取件时间");
                    fragment = new Frg_ReserveExpressDate();
                    break;
                case 8:
                    item = "five";
                    mTvTitle.setText("人员服务评价");
                    bundle.putString("typeId", "1");
                    fragment = new Frg_Coment();
                    break;
                case 9:
                    item = "nine";
                    mTvTitle.setText("业务技能评价");
                    bundle.putString("typeId", "2");
                    fragment = new Frg_Coment();
                    break;
                case 10:
                    item = "eleven";
                    mTvTitle.setText("综合评价");
                    bundle.putString("typeId", "3");
                    fragment = new Frg_Coment();
                    break;
                case 11:
                    item = "thirteen";
                    mTvTitle.setText("数码评价");
                    bundle.putString("typeId", "4");
                    fragment = new Frg_Coment();
                    break;
                default:
                    break;
            }
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            // A fragment is committed only when the step was recognised. commitAllowingStateLoss
            // lets the swap happen from a network callback even after the host's state was saved,
            // but such a swap is not kept when the state is restored.
            if (fragment != null) {
                fragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
            }
            // orderProgress uses mSelectedItem to find this row again after the list reloads.
            mSelectedItem = item;
            // The return value is the key's index in the current adapter list, or -1 if the key is
            // absent. For example, "checktruing" maps to code 5 and key "seven", and returns 3 for
            // the list one, two, three, seven.
            position = mAdapter.getDataList().indexOf(item);
        }
        return position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_MESSAGE:
                // Only a RESULT_OK return refreshes the message icon.
                if (resultCode == Activity.RESULT_OK) {
                    messageNumber();
                }
                break;
        }
    }

    public void messageNumber() {
        // Skipped before onCreate or after unbind. The "load" tag marks the request as pending,
        // the same way the refresh layout's tag does, and both callbacks clear it.
        if (gsonRequest != null && mIvMessage != null) {
            String url = "http://api.example/index.php?g=Xmsapishopq&m=thememessage&a=messagenumber";
            HashMap<String, String> textParams = new HashMap<>();
            mIvMessage.setTag("load");
            gsonRequest.function(url, textParams, TopicMessageForm.class, new CallBack<TopicMessageForm>() {
                @Override
                public void onResponse(TopicMessageForm messageForm) {
                    if (getActivity() == null || mIvMessage == null) return;
                    mIvMessage.setTag(null);
                    // A code of 1 means success; an appear value of 1 switches to the tips icon.
                    // Any other code shows the server's message instead.
                    if (messageForm.getCode() == 1) {
                        mIvMessage.setImageResource(messageForm.getData().getAppear() == 1 ? R.drawable.message_icon_tips : R.drawable.message_icon);
                    } else {
                        showToast(messageForm.getMessage());
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (getActivity() == null || mIvMessage == null) return;
                    mIvMessage.setTag(null);
                    showToast(message);
                }
            });
        }
    }

    /**
     * Makes the next HttpRequest response open the "camer" step regardless of mAction or the
     * status; it does not start a load itself.
     */
    public void setIntervene(boolean intervene) {
        this.mIntervene = intervene;
        Log.i(TAG, "intervene:" + mIntervene);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending scroll is removed before the views are unbound, because its run method reads
        // mRecyclerView.
        mRecyclerView.removeCallbacks(mRunnable);
        mRunnable = null;
        // After unbind the view fields are null, which is what the callbacks' null checks detect.
        ButterKnife.unbind(this);
    }

    /**
     * Shows the step keys as rows, highlights the row at mSelectedPosition and switches steps on a
     * tap; rows are drawn from the enclosing fragment's mOrderBean.
     */
    class InnerAdapter extends CommonAdapter<String> {
        /**
         * Index into the key list; -1 highlights no row. It is set by HttpRequest, orderProgress
         * and row clicks.
         */
        int mSelectedPosition;

        public void setSelectedPosition(int selectedPosition) {
            this.mSelectedPosition = selectedPosition;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_progress_item, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        /**
         * Returns early once the view is unbound. The runnable is created once and posted again on
         * every call; it runs 100 ms later and reads mSelectedPosition at that moment, not at
         * posting time.
         */
        public void scroll() {
            if (mRecyclerView == null) return;
            if (mRunnable == null) {
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // max is how many whole items fit across the screen width. When the
                        // selection lies beyond that, the target is the selected row plus half a
                        // screen, capped at the last row. For example, with width 1080 and item
                        // 300, max is 3: selected 5 of 12 rows gives 12 > 7, so the target is 6;
                        // selected 1 gives 2 ≤ 3, so it scrolls to 0.
                        int itemWidth = getResources().getDimensionPixelOffset(R.dimen.dim141);
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        int max = screenWidth / itemWidth;
                        if (mSelectedPosition + 1 > max) {
                            int position;
                            if (mTList.size() > mSelectedPosition + 1 + max / 2) {
                                position = mSelectedPosition + max / 2;
                            } else {
                                position = mTList.size() - 1;
                            }
                            mRecyclerView.scrollToPosition(position);
                        } else {
                            mRecyclerView.scrollToPosition(0);
                        }
                    }
                };
            }
            mRecyclerView.postDelayed(mRunnable, 100);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.vertical_line)
            View mVerticalLine;
            @Bind(R.id.imageView)
            ImageView mImageView;
            @Bind(R.id.tv_title)
            TextView mTvTitle;

            /**
             * The process keyword of the row this holder last bound; the click handler passes it
             * to orderProcessSwitch.
             */
            String mStringStatu;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(final int position) {
                // Each key maps to the keyword orderProcessSwitch understands, a label and an
                // icon; the icon's selected form is used when the server marks that step current
                // with getCurrent() == 1. A key not listed here leaves the holder's previous
                // values in place.
                switch (mTList.get(position)) {
                    case "one":
                        mStringStatu = "order";
                        mTvTitle.setText("订单\n详情");
                        mImageView.setImageResource(mOrderBean.getOne().getCurrent() == 1 ? R.drawable.order_one_selected : R.drawable.order_one_normal);
                        break;
                    case "two":
                        mStringStatu = "photodate";
                        mTvTitle.setText("预约\n拍照");
                        mImageView.setImageResource(mOrderBean.getTwo().getCurrent() == 1 ? R.drawable.order_two_selected : R.drawable.order_two_normal);
                        break;
                    case "three":
                        mStringStatu = "camer";
                        mTvTitle.setText("摄影\n化妆");
                        mImageView.setImageResource(mOrderBean.getThree().getCurrent() == 1 ? R.drawable.order_three_selected : R.drawable.order_three_normal);
                        break;
                    case "four":
                        mStringStatu = "bookdress";
                        mTvTitle.setText("预选\n礼服");
                        mImageView.setImageResource(mOrderBean.getFour().getCurrent() == 1 ? R.drawable.order_four_selected : R.drawable.order_four_normal);
                        break;
                    case "six":
                        mStringStatu = "selectphotodate";
                        mTvTitle.setText("预约\n选样");
                        mImageView.setImageResource(mOrderBean.getSix().getCurrent() == 1 ? R.drawable.order_eight_selected : R.drawable.order_eight_normal);
                        break;
                    case "seven":
                        mStringStatu = "checktruing";
                        mTvTitle.setText("看精\n修");
                        mImageView.setImageResource(mOrderBean.getSeven().getCurrent() == 1 ? R.drawable.order_seven_selected : R.drawable.order_seven_normal);
                        break;
                    case "eight":
                        mStringStatu = "CompareDate";
                        mTvTitle.setText("看版\n时间");
                        mImageView.setImageResource(mOrderBean.getEight().getCurrent() == 1 ? R.drawable.order_six_selected : R.drawable.order_six_normal);
                        break;
                    case "nine":
                        mStringStatu = "remark2";
                        mTvTitle.setText("选样\n评价");
                        mImageView.setImageResource(mOrderBean.getNine().getCurrent() == 1 ? R.drawable.order_nine_selected : R.drawable.order_nine_normal);
                        break;
                    case "ten":
                        mStringStatu = "getphotodate";
                        mTvTitle.setText("预约\n取件");
                        mImageView.setImageResource(mOrderBean.getTen().getCurrent() == 1 ? R.drawable.order_ten_selected : R.drawable.order_ten_normal);
                        break;
                    case "eleven":
                        mStringStatu = "remark3";
                        mTvTitle.setText("取件\n评价");
                        mImageView.setImageResource(mOrderBean.getEleven().getCurrent() == 1 ? R.drawable.order_eleven_selected : R.drawable.order_eleven_normal);
                        break;

                    case "thirteen":
                        mStringStatu = "remark4";
                        mTvTitle.setText("数码\n评价");
                        mImageView.setImageResource(mOrderBean.getThirteen().getCurrent() == 1 ? R.drawable.order_eleven_selected : R.drawable.order_eleven_normal);
                        break;

                    case "five":
                        mStringStatu = "remark1";
                        mTvTitle.setText("拍摄\n评价");
                        mImageView.setImageResource(mOrderBean.getFive().getCurrent() == 1 ? R.drawable.order_five_selected : R.drawable.order_five_normal);
                        break;

                }
                // The highlight depends only on mSelectedPosition, so notifyDataSetChanged is
                // needed after that value changes.
                mVerticalLine.setVisibility(mSelectedPosition == position ? View.VISIBLE : View.INVISIBLE);
                itemView.setBackgroundColor(mSelectedPosition == position ? Color.WHITE : getResources().getColor(R.color.body_background));
                // Binding the highlighted row also writes its keyword to mAction, so the next
                // HttpRequest opens this step again.
                if (mSelectedPosition == position) {
                    mAction = mStringStatu;
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The steps run in this order: highlight the row, replace the child
                        // fragment and title, record the action so a reload keeps this step, then
                        // scroll it into view.
                        mSelectedPosition = position;
                        notifyDataSetChanged();
                        orderProcessSwitch(mStringStatu);
                        mAction = mStringStatu;
                        scroll();

                    }
                });
            }
        }
    }


}
