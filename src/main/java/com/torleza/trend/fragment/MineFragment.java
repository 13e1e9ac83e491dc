/*
 * Drives the signed-in user's profile page: account name, a VIP badge, counts and thumbnails of
 * collections under a two-tab header, and a grid of followed brands. Each onStart with a user id
 * fires three asynchronous POSTs (user center, site sort, followed brands). Their callbacks fill
 * shared fields such as userData, collectImages, siteId and attentionList, then redraw through
 * updateVipIcon, bindUserInfo and refreshCollectTabs. A broadcast receiver re-runs these requests
 * on later events. Row clicks go through openCollectPage, whose row-to-activity mapping has to
 * follow the same pictureMode and collect flags that refreshCollectTabs used to lay out the rows.
 */
package com.torleza.trend.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.torleza.trend.R;
import com.torleza.trend.activity.mine.BrandAttentionActivity;
import com.torleza.trend.activity.mine.CollectFurnishingActivity;
import com.torleza.trend.activity.mine.CollectLookBookActivity;
import com.torleza.trend.activity.mine.CollectLookBookPicActivity;
import com.torleza.trend.activity.mine.CollectMagazineActivity;
import com.torleza.trend.activity.mine.CollectMagazinePicActivity;
import com.torleza.trend.activity.mine.CollectStyleActivity;
import com.torleza.trend.activity.mine.CollectTrendActivity;
import com.torleza.trend.activity.mine.CollectTrendPicActivity;
import com.torleza.trend.activity.mine.SettingActivity;
import com.torleza.trend.activity.mine.UserDataActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MyAttentionBean;
import com.torleza.trend.bean.SiteInfoAllBean;
import com.torleza.trend.bean.UserCenterBean2;
import com.torleza.trend.custom.MyScrollView;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.PreferenceUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.SkipErrorTypeAdapterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Views annotated with BindView exist only between the ButterKnife bind in onCreateView and the
 * unbind in onDestroyView. A network callback that arrives outside that window finds them null,
 * which is why requestFollowBrands checks mRvMyAttention before touching any view.
 */
public class MineFragment extends BaseFragment {
    /**
     * Five collection rows, rl_1 to rl_5, each with an image ivN, a label tvN and a count
     * tvN_count. Which collection type a row shows is not fixed: refreshCollectTabs picks it, and
     * openCollectPage maps the same row number to a screen.
     */
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.iv1)
    RoundedImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv1_count)
    TextView tv1Count;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.iv2)
    RoundedImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv2_count)
    TextView tv2Count;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.iv3)
    RoundedImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv3_count)
    TextView tv3Count;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.iv4)
    RoundedImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv4_count)
    TextView tv4Count;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.iv5)
    RoundedImageView iv5;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv5_count)
    TextView tv5Count;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Written by both updateVipIcon and bindUserInfo. bindUserInfo runs second, so for a TRIAL
     * user its trial badge replaces whatever updateVipIcon chose.
     */
    @BindView(R.id.iv_vip_state_icon)
    ImageView ivVipStateIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Header of the followed-brands block. It is shown and hidden together with the grid, and it
     * is also the null check that tells a late brand callback the views were unbound.
     */
    @BindView(R.id.rv_myAttention)
    RelativeLayout mRvMyAttention;
    /**
     * The button's text doubles as state: onViewClicked opens the trial screen only while the text
     * equals the label that bindUserInfo writes.
     */
    @BindView(R.id.btn_apply)
    Button btnApply;
    /**
     * Underlines under the two tab titles. refreshCollectTabs shows exactly one of them.
     */
    @BindView(R.id.iv_zhuti_line)
    ImageView ivZhutiLine;
    @BindView(R.id.iv_picture_line)
    ImageView ivPictureLine;
    @BindView(R.id.ll_choice_collect)
    LinearLayout llChoiceCollect;
    @BindView(R.id.rl_zhuti)
    RelativeLayout rlZhuti;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.tv_zhuti)
    TextView tvZhuti;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.rl_vip_apply)
    RelativeLayout rlVipApply;
    @BindView(R.id.rl_edit_userinfo)
    RelativeLayout rlEditUserinfo;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.attention_recycleView)
    RecyclerView mAttentionRecycleView;

    /**
     * Returned by the bind in onCreateView and used to release the bound views in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Custom scroll view providing the scroll-offset and scroll-stopped callbacks that
     * initListener installs.
     */
    @BindView(R.id.mScrollview)
    MyScrollView mScrollview;
    /**
     * Marker view. When its top edge is not clipped, the current offset is recorded, and when a
     * scroll stops the view can snap back to that offset.
     */
    @BindView(R.id.view_line_flag)
    View mViewLineFlag;
    /**
     * false selects the first (zhuti) tab and true the picture tab. It is changed only by clicks
     * on those two tabs. Both refreshCollectTabs and openCollectPage read it, so rows and click
     * targets agree.
     */
    private boolean pictureMode = false;
    /**
     * Recomputed in bindUserInfo from collectImages entries of type 7 (hasSnsCollect from type 8).
     * Together the two flags choose one of four row layouts in the first tab.
     */
    private boolean hasStyleCollect = false;
    private boolean hasSnsCollect = false;
    /**
     * One receiver instance: registered in initView, registered again for the "changeSite" action
     * in initData, and unregistered in onDestroyView.
     */
    private ReceiverUtils receiver = new ReceiverUtils();
    /**
     * Image entries followed by theme entries from the user-center response. The list is rebuilt
     * on each successful response, and its entries are matched to rows by their type value.
     */
    private List<UserCenterBean2.DataBean.CollectBean.ImagesBean> collectImages = new ArrayList<>();
    /**
     * Set when a finger lifts; true when the gesture ended higher on screen than it began.
     */
    boolean scrollToTop;
    /**
     * The y offset captured the first time the marker view reached the top while scrolling. It is
     * the target of the snap-back animation.
     */
    int scrollPosition = 0;
    /**
     * Flips to false after the first capture. Nothing in this class sets it back, so
     * scrollPosition is recorded at most once per fragment instance.
     */
    boolean scrollPending = true;
    /**
     * Null until the first successful user-center response. updateVipIcon and bindUserInfo
     * dereference it, and they are only called after it has been assigned.
     */
    private UserCenterBean2.DataBean userData;
    /**
     * Starts at "1". It is overwritten by the site-sort response, by a site-change broadcast, and
     * by a non-empty stored "siteIdLocal" in requestFollowBrands. It is sent to
     * BrandAttentionActivity as the "site" extra.
     */
    private String siteId = "1";
    private String siteName = "";
    /**
     * Filled from the broadcast's "sex" extra, or, when the sorted first site is "1", from that
     * site's first sub-entry gender id.
     */
    private String gender = "";
    /**
     * The adapter was built around this exact list object. Reloads therefore clear and refill it
     * in place and then notify the adapter, rather than assigning a new list.
     */
    private List<MyAttentionBean.DataBean> attentionList = new ArrayList<>();
    private MyAttentionAdapter attentionAdapter;
    private String vipApplyText;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mine_fragment;
    }

    @Override
    protected void initView() {
        // A three-column grid. The cell width set in convert divides the free width by the same
        // 3.
        mAttentionRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter shares attentionList by reference, so later in-place updates to that list
        // show up in the grid.
        attentionAdapter = new MyAttentionAdapter(R.layout.item_mine_myattention, attentionList);
        mAttentionRecycleView.setAdapter(attentionAdapter);
        // Dispatches on the "content" extra. "get_userdata" reloads the profile only when logged
        // in, "refresh_userdata" reloads it unconditionally, and "follow" reloads the brands.
        // Intents without extras and any other value are ignored.
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String contentString = intent.getExtras().getString("content");
                    if ("get_userdata".equals(contentString)) {
                        if (AppUtils.isLoggedIn()) {
                            requestUserData();
                        }
                    } else if ("refresh_userdata".equals(contentString)) {
                        requestUserData();
                    } else if ("follow".equals(contentString)) {
                        requestFollowBrands();
                    }
                }
            }
        });
        // Registration has to happen here so broadcasts reach the listener just installed.
        BroadcastHelper.registerReceiver(context, receiver);
    }

    @Override
    protected void initListener() {
        // The clicked position is ignored: every cell opens the same brand-attention page for the
        // current siteId.
        attentionAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                startActivity(new Intent(getActivity(), BrandAttentionActivity.class).putExtra("site", siteId));
            }
        });
        // Records where a gesture starts and ends to tell its direction. For example, down at
        // y=800 and up at y=300 gives 500 > 0, so scrollToTop is true; an equal or downward lift
        // sets it false. Returning false lets the scroll view still handle the touch and scroll
        // normally.
        mScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        touchUpY = event.getY();
                        if (touchDownY - touchUpY > 0) {
                            scrollToTop = true;
                        } else {
                            scrollToTop = false;
                        }
                }
                return false;
            }
        });
        mScrollview.setOnScrollListener(new MyScrollView.ScrollChangeListener() {
            @Override
            public void onScrolled(int y) {
                // Captures the offset only on the first scroll tick where the marker's top edge is
                // unclipped. The scrollPending guard stops later ticks from moving the recorded
                // position.
                if (isViewAtTop(mViewLineFlag, true) && scrollPending) {
                    scrollPosition = y;
                    scrollPending = false;
                }
            }
        });
        // The extras are stored before the brand reload. However, requestFollowBrands prefers a
        // non-empty stored "siteIdLocal", which would replace the siteId just taken from this
        // broadcast.
        receiver.setSiteChangeListener(new ReceiverUtils.SiteChangeListener() {
            @Override
            public void onSiteChanged(Context context, Intent intent) {
                siteId = intent.getStringExtra("siteId");
                siteName = intent.getStringExtra("siteName");
                gender = intent.getStringExtra("sex");
                requestFollowBrands();
            }
        });
        // Once scrolling stops after an upward gesture with the marker at the top, animates back
        // to the recorded offset. A downward gesture leaves the position alone.
        mScrollview.setmListener(new MyScrollView.ScrollStopListener() {
            @Override
            public void onScrollStopped(boolean needRefresh) {
                if (scrollToTop && isViewAtTop(mViewLineFlag, true)) {
                    smoothScrollTo(0, scrollPosition);
                }
            }
        });
    }

    /**
     * Kept as fields because ACTION_DOWN and ACTION_UP arrive in separate onTouch calls.
     */
    float touchDownY = 0;
    float touchUpY = 0;

    /**
     * getLocalVisibleRect fills the rect in the view's own coordinates, so rect.top is the number
     * of pixels clipped off above. If 30 px are hidden, rect.top is 30: the result is false when
     * isPartShow is true and true when it is false. With isPartShow true, only an unclipped top
     * edge counts.
     */
    public static boolean isViewAtTop(View view, boolean isPartShow) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        if (isPartShow) {
            return rect.top == 0;
        } else {
            return rect.top >= 0;
        }
    }

    /**
     * ObjectAnimator drives the view's scrollX and scrollY properties. Playing both together over
     * 200 ms makes the move a short animation instead of an instant jump.
     */
    public void smoothScrollTo(int fx, int fy) {
        ObjectAnimator scrollX = ObjectAnimator.ofInt(mScrollview, "scrollX", fx);
        ObjectAnimator scrollY = ObjectAnimator.ofInt(mScrollview, "scrollY", fy);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(scrollX, scrollY);
        animatorSet.start();
    }

    @Override
    protected void initData() {
        // This registration for the "changeSite" action is what lets the site-change listener set
        // in initListener receive events.
        BroadcastHelper.registerReceiverForAction(getActivity(), "changeSite", receiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, and only when a user id is stored. The three
        // requests are independent and asynchronous, so their callbacks may finish in any order.
        if (!TextUtils.isEmpty(AppUtils.getUserId())) {
            requestUserData();
            requestSiteSort();
            requestFollowBrands();
        }
    }

    private void requestUserData() {
        HttpRequestBean request = new HttpRequestBean();
        // A "code" of "0" marks success. Any parse error, a missing "data" object (optJSONObject
        // yields null, then toString throws) or an exception in the redraw lands in the catch,
        // leaving the previous screen state in place.
        request.setUrl("https://api.catalog.example/app/ucenter/");
        new HttpRequester().postWithNetworkCheck(context, request, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        JSONObject result = new JSONObject(response);
                        String code = result.optString("code");
                        if ("0".equals(code)) {
                            // Gson is built with SkipErrorTypeAdapterFactory registered and is
                            // used only for the "data" object, not the whole response.
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new SkipErrorTypeAdapterFactory())
                                    .create();
                            userData = gson.fromJson(result.optJSONObject("data").toString(), UserCenterBean2.DataBean.class);
                            // Cleared first so repeated refreshes do not pile up duplicates. It
                            // must be filled before bindUserInfo, which derives the collect flags
                            // from this list and then redraws the rows from it.
                            collectImages.clear();
                            if (userData.getCollect() != null) {
                                // Images are added before themes. refreshCollectTabs walks the
                                // whole list and overwrites a row each time a type matches, so if
                                // a type appears in both parts the theme entry is what stays
                                // shown.
                                collectImages.addAll(userData.getCollect().getImages());
                                collectImages.addAll(userData.getCollect().getTheme());
                            }
                            updateVipIcon();
                            bindUserInfo();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void updateVipIcon() {
        // The stored site id defaults to "-1". Integer.valueOf throws on a non-numeric value, and
        // the exception escapes to requestUserData's catch, which skips bindUserInfo. A site
        // listed in getSub_sites_no_power gets the child-not-VIP badge whatever the account type.
        String siteid = PreferenceUtil.getInstance(getActivity()).getStringWithDefault("siteIdLocal", "-1");
        if (userData.getSub_sites_no_power() != null && userData.getSub_sites_no_power().contains(Integer.valueOf(siteid))) {
            ivVipStateIcon.setImageResource(R.mipmap.icon_child_not_vip);
            ivVipStateIcon.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the badge depends on account type and user type. A "child" account always
            // shows a badge (VIP or not). A "main" account shows one only for "VIP". Any other
            // account type hides it. For example, main with "TRIAL" hides it here, and
            // bindUserInfo then shows the trial badge.
            if (userData.getAccountType().equals("child")) {
                if (userData.getUser_type().equals("VIP")) {
                    ivVipStateIcon.setImageResource(R.mipmap.icon_child_vip);
                    ivVipStateIcon.setVisibility(View.VISIBLE);
                } else {
                    ivVipStateIcon.setImageResource(R.mipmap.icon_child_not_vip);
                    ivVipStateIcon.setVisibility(View.VISIBLE);
                }
            } else if (userData.getAccountType().equals("main")) {
                if (userData.getUser_type().equals("VIP")) {
                    ivVipStateIcon.setImageResource(R.mipmap.icon_main_vip);
                    ivVipStateIcon.setVisibility(View.VISIBLE);
                } else {
                    ivVipStateIcon.setVisibility(View.GONE);
                }
            } else {
                ivVipStateIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取sites的接口
     */
    private void requestSiteSort() {
        // Takes the first entry of the sorted list as the current site. Nothing here re-requests
        // brands, so the brand request fired alongside it in onStart uses whatever siteId held
        // when that request was built.
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.catalog.example/app/home/site_sort/");
        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        SiteInfoAllBean gson = new Gson().fromJson(response, SiteInfoAllBean.class);
                        if ("0".equals(gson.getCode())) {
                            if (gson.getData() != null && gson.getData().size() > 0) {
                                // Read before siteId is assigned. If the first site has an empty
                                // sub list, get(0) throws into the catch and siteId and siteName
                                // keep their old values.
                                SiteInfoAllBean.DataBean.SubBean subBean = gson.getData().get(0).getSub().get(0);
                                siteId = gson.getData().get(0).getSite() + "";
                                siteName = gson.getData().get(0).getSite_name();
                                if (siteId.equals("1")) {
                                    gender = subBean.getGender_id() + "";
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 关注的品牌
     */
    private void requestFollowBrands() {
        // Loads only the first page of followed brands for the grid, then shows or hides the block
        // based on the result.
        HttpRequestBean requestBean = new HttpRequestBean();
        HashMap<String, String> sendMap = new HashMap<>();
        // A non-empty stored site wins over the field, and it is also copied into siteId so the
        // brand page opened from this block gets the same site.
        String localSiteId = PreferenceUtil.getInstance(getActivity()).getString("siteIdLocal");
        if (localSiteId != null && !localSiteId.equals("")) {
            siteId = localSiteId;
            sendMap.put("site", localSiteId);
        } else {
            sendMap.put("site", siteId);
        }
        sendMap.put("page", "1");
        sendMap.put("is_home_page", "1");
        requestBean.setRequetboby(sendMap);
        requestBean.setUrl("https://api.catalog.example/app/brand/follow_brand/");
        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                // The response can arrive after onDestroyView has unbound the views. The bound
                // header being null is the signal to drop it.
                if (mRvMyAttention == null) {
                    return;
                }
                try {
                    if (isSuccess) {
                        JSONObject result = new JSONObject(response);
                        String code = result.optString("code");

                        if ("0".equals(code)) {
                            MyAttentionBean gson = new Gson().fromJson(response, new TypeToken<MyAttentionBean>() {
                            }.getType());
                            // The block is shown only when at least one brand came back. Every
                            // failure path below (non-zero code, failed request, exception such as
                            // null data) hides it instead.
                            if (gson.getData().size() > 0) {
                                mAttentionRecycleView.setVisibility(View.VISIBLE);
                                mRvMyAttention.setVisibility(View.VISIBLE);
                            } else {
                                mAttentionRecycleView.setVisibility(View.GONE);
                                mRvMyAttention.setVisibility(View.GONE);
                            }

                            attentionList.clear();
                            attentionList.addAll(gson.getData());
                            attentionAdapter.notifyDataSetChanged();
                        } else {
                            mRvMyAttention.setVisibility(View.GONE);
                            mAttentionRecycleView.setVisibility(View.GONE);
                        }
                    } else {
                        mRvMyAttention.setVisibility(View.GONE);
                        mAttentionRecycleView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mRvMyAttention.setVisibility(View.GONE);
                    mAttentionRecycleView.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }
        });
    }

    private void bindUserInfo() {
        // Fills the name, then the trial button and badge, then the collect flags, and finally
        // redraws the rows.
        tvName.setText(userData.getAccount());
        // The application-wide flag is only ever set to true here, never cleared.
        if (userData.getHas_power_sites() != null && userData.getHas_power_sites().contains(1)) {
            MyApplication.hasSiteOnePower = true;
        }
        if (userData.getUser_type() != null) {
            // The default label covers unknown user types, so a value outside the four cases is
            // treated like a normal user and gets the apply row.
            String userType = "普通用户";
            switch (userData.getUser_type()) {
                case "VIP":
                    userType = "VIP用户";
                    break;
                case "NORMAL":
                    userType = "普通用户";
                    break;
                case "TRIAL":
                    userType = "试用用户";
                    break;
                case "GUEST":
                    userType = "游客用户";
                    break;
            }

            // Normal and guest users see the apply row. Trial users get the trial badge instead,
            // overriding updateVipIcon. VIP users see neither. A null user type also shows the
            // apply row.
            if (userType.equals("普通用户") || userType.equals("游客用户")) {
                rlVipApply.setVisibility(View.VISIBLE);
                vipApplyText = "VIP试用申请";
                btnApply.setText(vipApplyText);
            } else if (userType.equals("试用用户")) {
                rlVipApply.setVisibility(View.GONE);
                ivVipStateIcon.setImageResource(R.mipmap.icon_trial_vip);
                ivVipStateIcon.setVisibility(View.VISIBLE);
            } else {
                rlVipApply.setVisibility(View.GONE);
            }
        } else {
            rlVipApply.setVisibility(View.VISIBLE);
            vipApplyText = "VIP试用申请";
            btnApply.setText(vipApplyText);
        }

        // Both flags are reset before scanning, so a refresh with fewer collections can turn a
        // layout off again. The getType() + "" form compares the type as text.
        hasStyleCollect = false;
        hasSnsCollect = false;
        // If a type occurs more than once, the last entry decides. For example, type 7 with number
        // 3 sets hasStyleCollect true, and a later type 7 with number 0 sets it back to false.
        for (int i = 0; i < collectImages.size(); i++) {
            if ("7".equals(collectImages.get(i).getType() + "")) {
                if ("0".equals(collectImages.get(i).getNumber() + "")) {
                    hasStyleCollect = false;
                } else {
                    hasStyleCollect = true;
                }
            }
            if ("8".equals(collectImages.get(i).getType() + "")) {
                if ("0".equals(collectImages.get(i).getNumber() + "")) {
                    hasSnsCollect = false;
                } else {
                    hasSnsCollect = true;
                }
            }
        }
        refreshCollectTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView produces the view that ButterKnife binds into the annotated fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which is what the mRvMyAttention check in
        // requestFollowBrands relies on.
        unbinder.unbind();
        context.unregisterReceiver(receiver);
    }

    /**
     * Rows pass their number as text to openCollectPage, which resolves it against the current tab
     * and flags.
     */
    @OnClick({R.id.rl_edit_userinfo, R.id.rl_setting, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4,
            R.id.rl_5, R.id.btn_apply, R.id.rl_picture, R.id.rl_zhuti, R.id.rv_myAttention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_userinfo://编辑个人信息
                startActivity(new Intent(context, UserDataActivity.class));
                break;
            case R.id.rl_setting://设置
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.rl_1:
                openCollectPage("1");
                break;
            case R.id.rl_2:
                openCollectPage("2");
                break;
            case R.id.rl_3:
                openCollectPage("3");
                break;
            case R.id.rl_4:
                openCollectPage("4");
                break;
            case R.id.rl_5:
                openCollectPage("5");
                break;
            case R.id.rv_myAttention:
                startActivity(new Intent(getActivity(), BrandAttentionActivity.class).putExtra("site", siteId));

                break;
            case R.id.btn_apply://VIP试用申请
                // Opens the trial screen only while the button shows the label set in
                // bindUserInfo.
                if ("VIP试用申请".equals(btnApply.getText().toString())) {
                    Intent intent = new Intent(context, VIPTryActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_zhuti:
                // Switching tabs only redraws; no data is reloaded.
                pictureMode = false;
                refreshCollectTabs();
                break;
            case R.id.rl_picture:
                pictureMode = true;
                refreshCollectTabs();
                break;
        }
    }

    private void refreshCollectTabs() {
        // The picture tab uses three rows: type 2 in row 1, type 6 in row 2 and type 4 in row 3,
        // with rows 4 and 5 hidden. Row label tv1 is left as the layout sets it, and a row whose
        // type is missing keeps the count and image from the previous draw.
        if (pictureMode) {
            rl5.setVisibility(View.INVISIBLE);
            rl4.setVisibility(View.INVISIBLE);
            tvZhuti.setTextColor(getResources().getColor(R.color.color_999));
            tvZhuti.setTypeface(Typeface.DEFAULT);
            tvPicture.setTextColor(getResources().getColor(R.color.color_333));
            tvPicture.setTypeface(Typeface.DEFAULT_BOLD);
            ivZhutiLine.setVisibility(View.INVISIBLE);
            ivPictureLine.setVisibility(View.VISIBLE);
            tv2.setText("款式画册");
            tv3.setText("杂志");
            for (int i = 0; i < collectImages.size(); i++) {
                if ("2".equals(collectImages.get(i).getType() + "")) {
                    tv1Count.setText(collectImages.get(i).getNumber() + "");
                    Glide.with(context)
                            .load(collectImages.get(i).getImage_path())
                            .asBitmap()
                            .placeholder(R.mipmap.icon_trend_pic)
                            .into(iv1);
                } else if ("6".equals(collectImages.get(i).getType() + "")) {
                    tv2Count.setText(collectImages.get(i).getNumber() + "");
                    Glide.with(context)
                            .load(collectImages.get(i).getImage_path())
                            .asBitmap()
                            .placeholder(R.mipmap.icon_picture_pic)
                            .into(iv2);
                } else if ("4".equals(collectImages.get(i).getType() + "")) {
                    tv3Count.setText(collectImages.get(i).getNumber() + "");
                    Glide.with(context)
                            .load(collectImages.get(i).getImage_path())
                            .asBitmap()
                            .placeholder(R.mipmap.icon_magazine_pic)
                            .into(iv3);
                }
            }
        } else {
            // Both flags set: five rows show types 1, 7, 8, 5 and 3 in order. The labels below are
            // written to match, and openCollectPage opens the matching screens for rows 1 to 5.
            if (hasStyleCollect && hasSnsCollect) {
                rl4.setVisibility(View.VISIBLE);
                rl5.setVisibility(View.VISIBLE);
                //循环数据 修改对应的控件icon
                for (int i = 0; i < collectImages.size(); i++) {
                    if ("1".equals(collectImages.get(i).getType() + "")) {
                        tv1Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_trend_theme)
                                .into(iv1);
                    } else if ("7".equals(collectImages.get(i).getType() + "")) {
                        tv2Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_style_theme)
                                .into(iv2);
                    } else if ("5".equals(collectImages.get(i).getType() + "")) {
                        tv4Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_picture_theme)
                                .into(iv4);
                    } else if ("3".equals(collectImages.get(i).getType() + "")) {
                        tv5Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_magazine_theme)
                                .into(iv5);
                    } else if ("8".equals(collectImages.get(i).getType() + "")) {
                        tv3Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_snsj_theme)
                                .into(iv3);
                    }
                }
                rl5.setVisibility(View.VISIBLE);

                tv2.setText("款式图库");
                tv3.setText("室内设计");
                tv4.setText("款式画册");
                tv5.setText("杂志");
            } else if (!hasStyleCollect && hasSnsCollect) {
                rl4.setVisibility(View.VISIBLE);
                rl5.setVisibility(View.INVISIBLE);
                for (int i = 0; i < collectImages.size(); i++) {
                    if ("1".equals(collectImages.get(i).getType() + "")) {
                        tv1Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_trend_theme)
                                .into(iv1);
                    } else if ("5".equals(collectImages.get(i).getType() + "")) {
                        tv3Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_picture_theme)
                                .into(iv3);
                    } else if ("3".equals(collectImages.get(i).getType() + "")) {
                        tv4Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_magazine_theme)
                                .into(iv4);
                    } else if ("8".equals(collectImages.get(i).getType() + "")) {
                        tv2Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_snsj_theme)
                                .into(iv2);
                    }
                }
                rl5.setVisibility(View.INVISIBLE);

                tv2.setText("室内设计");
                tv3.setText("款式画册");
                tv4.setText("杂志");
            } else if (hasStyleCollect && !hasSnsCollect) {
                rl4.setVisibility(View.VISIBLE);
                rl5.setVisibility(View.INVISIBLE);
                for (int i = 0; i < collectImages.size(); i++) {
                    if ("1".equals(collectImages.get(i).getType() + "")) {
                        tv1Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_trend_theme)
                                .into(iv1);
                    } else if ("5".equals(collectImages.get(i).getType() + "")) {
                        tv3Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_picture_theme)
                                .into(iv3);
                    } else if ("3".equals(collectImages.get(i).getType() + "")) {
                        tv4Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_magazine_theme)
                                .into(iv4);
                    } else if ("7".equals(collectImages.get(i).getType() + "")) {
                        tv2Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_style_theme)
                                .into(iv2);
                    }
                }

                tv2.setText("款式图库");
                tv3.setText("款式画册");
                tv4.setText("杂志");
            } else {
                // Neither flag set: three rows show types 1, 5 and 3, with rows 4 and 5 hidden.
                rl4.setVisibility(View.INVISIBLE);
                rl5.setVisibility(View.INVISIBLE);
                for (int i = 0; i < collectImages.size(); i++) {
                    if ("1".equals(collectImages.get(i).getType() + "")) {
                        tv1Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_trend_theme)
                                .into(iv1);
                    } else if ("5".equals(collectImages.get(i).getType() + "")) {
                        tv2Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_picture_theme)
                                .into(iv2);
                    } else if ("3".equals(collectImages.get(i).getType() + "")) {
                        tv3Count.setText(collectImages.get(i).getNumber() + "");
                        Glide.with(context)
                                .load(collectImages.get(i).getImage_path())
                                .asBitmap()
                                .placeholder(R.mipmap.icon_magazine_theme)
                                .into(iv3);
                    }
                }

                tv2.setText("款式画册");
                tv3.setText("杂志");
            }

            // Tab styling is the same for all four layouts: the first tab title is bold and
            // underlined, the picture tab is plain.
            tvZhuti.setTextColor(getResources().getColor(R.color.color_333));
            tvZhuti.setTypeface(Typeface.DEFAULT_BOLD);
            tvPicture.setTextColor(getResources().getColor(R.color.color_999));
            tvPicture.setTypeface(Typeface.DEFAULT);
            ivZhutiLine.setVisibility(View.VISIBLE);
            ivPictureLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 收藏页面
     */
    private void openCollectPage(String tab) {
        // Each branch mirrors a layout chosen in refreshCollectTabs. For example, with only
        // hasSnsCollect true, row 2 shows type 8 and opens CollectFurnishingActivity, while row 3
        // opens CollectLookBookActivity. Row numbers without a branch in the current layout start
        // nothing.
        if (pictureMode) {
            if ("1".equals(tab)) {
                startActivity(new Intent(context, CollectTrendPicActivity.class));
            } else if ("2".equals(tab)) {
                Log.d("flag_zan", "选中精选图片");
                startActivity(new Intent(context, CollectLookBookPicActivity.class));

            } else if ("3".equals(tab)) {
                startActivity(new Intent(context, CollectMagazinePicActivity.class));
            }
        } else {
            if (hasStyleCollect && hasSnsCollect) {
                if ("1".equals(tab)) {
                    startActivity(new Intent(context, CollectTrendActivity.class));
                } else if ("2".equals(tab)) {
                    Log.d("flag_zan", "000");
                    startActivity(new Intent(context, CollectStyleActivity.class));
                } else if ("3".equals(tab)) {
                    startActivity(new Intent(context, CollectFurnishingActivity.class));
                } else if ("4".equals(tab)) {
                    startActivity(new Intent(context, CollectLookBookActivity.class));
                } else if ("5".equals(tab)) {
                    startActivity(new Intent(context, CollectMagazineActivity.class));
                }
            } else if (!hasStyleCollect && hasSnsCollect) {
                if ("1".equals(tab)) {
                    startActivity(new Intent(context, CollectTrendActivity.class));
                } else if ("2".equals(tab)) {
                    Log.d("flag_zan", "111");
                    startActivity(new Intent(context, CollectFurnishingActivity.class));
                } else if ("3".equals(tab)) {
                    startActivity(new Intent(context, CollectLookBookActivity.class));
                } else if ("4".equals(tab)) {
                    startActivity(new Intent(context, CollectMagazineActivity.class));
                }
            } else if (hasStyleCollect && !hasSnsCollect) {
                if ("1".equals(tab)) {
                    startActivity(new Intent(context, CollectTrendActivity.class));
                } else if ("2".equals(tab)) {
                    Log.d("flag_zan", "222");
                    startActivity(new Intent(context, CollectStyleActivity.class));
                } else if ("3".equals(tab)) {
                    startActivity(new Intent(context, CollectLookBookActivity.class));
                } else if ("4".equals(tab)) {
                    startActivity(new Intent(context, CollectMagazineActivity.class));
                }
            } else {
                if ("1".equals(tab)) {
                    startActivity(new Intent(context, CollectTrendActivity.class));
                } else if ("2".equals(tab)) {
                    Log.d("flag_zan", "333");
                    startActivity(new Intent(context, CollectLookBookActivity.class));
                } else if ("3".equals(tab)) {
                    startActivity(new Intent(context, CollectMagazineActivity.class));
                }

            }
        }
    }

    /**
     * An inner class, so it uses the fragment's getActivity() and context for sizing and image
     * loading.
     */
    class MyAttentionAdapter extends BaseLoadMoreAdapter<MyAttentionBean.DataBean> {


        public MyAttentionAdapter(int layoutResId, List<MyAttentionBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyAttentionBean.DataBean item) {
            RoundedImageView avatar = ((RoundedImageView) holder.getView(R.id.iv));
            TextView textView = ((TextView) holder.getView(R.id.tv_title));
            RelativeLayout layout = ((RelativeLayout) holder.getView(R.id.rl_1));

            textView.setText(item.getName());
            // Cell width is the screen width minus 95 dp, split three ways. For example, a 1080 px
            // screen where 95 dp converts to 285 px gives (1080 - 285) / 3 = 265 px per cell.
            // Height is a fixed 120 dp, and the avatar is a 94 dp square.
            layout.getLayoutParams().width = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 95.0F)) / 3;
            layout.getLayoutParams().height = AppUtils.dpToPx(getActivity(), 120.0F);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
            params.width = AppUtils.dpToPx(getActivity(), 94.0F);
            params.height = AppUtils.dpToPx(getActivity(), 94.0F);
            avatar.setLayoutParams(params);

            // Only the first cover is used. An empty cover list or an empty first URL falls back
            // to the placeholder without a request, and a failed load shows the same image through
            // error().
            if (item.getCover_list().size() > 0 && !TextUtils.isEmpty(item.getCover_list().get(0).getCover())) {
                Glide.with(context).load(item.getCover_list().get(0).getCover()).asBitmap().error(R.mipmap.icon_place_vertical_2).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        // asBitmap makes Glide deliver a Bitmap, so the raw-typed resource can be
                        // cast before it is handed to showBitmap.
                        showBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void showBitmap(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null bitmap leaves the avatar unchanged.
                        if (null != bitmap) {
                            avatar.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {

                avatar.setImageResource(R.mipmap.icon_place_vertical_2);
            }
        }
    }
}
