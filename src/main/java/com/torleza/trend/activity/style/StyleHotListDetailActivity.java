/*
 * Shows a ranked list of style pictures for one filter as a three-column grid, loaded 12 per page
 * from the list endpoint, and a full-screen pager of one item's large images. loadList posts
 * filter_id and page, and fillDetail fills the header and share fields on page 1, adds the new
 * rows, works out totalPages and adds the edit footer on the last page. Tapping a row stores
 * currentPosition, loadDetail fetches that row's images, and showBigPic loads them into
 * PictureAdapter. The page field is shared state: pull-to-refresh, the retry button and
 * onNewIntent set it to 1 before calling loadList, while load-more adds one to it.
 */
package com.torleza.trend.activity.style;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.activity.main.RegisterActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.StyleDetailAllBean;
import com.torleza.trend.bean.StyleDetailPicItemBean;
import com.torleza.trend.bean.StyleListDetailBigPicAllBean;
import com.torleza.trend.bean.StyleListDetailBigPicAllBean2;
import com.torleza.trend.bean.StyleListInfoBean;
import com.torleza.trend.bean.TopDetailBagBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.HackyViewPager;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.ShareDialog;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.fragment.PictureFragment;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ImageUtils;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 款式热榜详情
 */
public class StyleHotListDetailActivity extends BaseActivity implements WbShareCallback {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_style_list)
    RelativeLayout rlStyleList;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.iv_back_big_pic)
    ImageView ivBackBigPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_top_big_pic)
    RelativeLayout rlTopBigPic;
    @BindView(R.id.iv_big_pic_shang)
    ImageView ivBigPicShang;
    @BindView(R.id.rl_big_pic_shang)
    RelativeLayout rlBigPicShang;
    @BindView(R.id.iv_big_pic_xia)
    ImageView ivBigPicXia;
    @BindView(R.id.rl_big_pic_xia)
    RelativeLayout rlBigPicXia;
    @BindView(R.id.rl_big_pic)
    RelativeLayout rlBigPic;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.rl_nodata_refresh_all)
    RelativeLayout rlNodataRefreshAll;
    @BindView(R.id.rl_nodata_refresh)
    RelativeLayout rl_nodata_refresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.viewpager_show_big_pic)
    HackyViewPager viewPagerShowBigPic;
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;
    @BindView(R.id.iv_big_pic_download)
    ImageView ivBigPicDownload;
    @BindView(R.id.rl_big_pic_download)
    RelativeLayout rlBigPicDownload;
    @BindView(R.id.tv_big_pic)
    TextView tvBigPic;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Read from the intent extra "site". "2" selects the bag-shaped big-picture bean, and "1" to
     * "5" pick the header background and the edit activity. Any other value leaves both unchanged.
     */
    private String site = "";// 1 服饰 2 箱包 3 鞋 4 首饰 5 纺织配饰
    /**
     * Sent as filter_id in every list request and passed on unchanged to the edit screens.
     */
    private String filterId = "";

    /**
     * One-based page number. Page 1 means a reset: the header is refilled, items is replaced
     * rather than extended, and the no-data views may be shown.
     */
    private int page = 1;
    /**
     * Derived in fillDetail from total, rounded up at 12 per page, and compared with page to
     * decide whether load-more stays enabled.
     */
    private int totalPages = 0;
    private int total = 0;

    /**
     * Replaced by each list response that parses, so fillDetail always reads the latest page.
     */
    private StyleDetailAllBean detailBean = new StyleDetailAllBean();
    private StyleDetailAdapter detailAdapter;

    /**
     * The same list instance is given to StyleDetailAdapter, so fillDetail changes it in place.
     * currentPosition indexes into it for the detail request.
     */
    private List<StyleDetailPicItemBean> items;

    /**
     * Inflated once in initData. The header is attached to the adapter for good, while the footer
     * is attached only on the last page when editing is allowed.
     */
    private View headView;
    private View footerView;
    /**
     * Total horizontal spacing of one grid row. itemWidth is a third of the screen width left
     * after removing it, and convert splits it into per-column margins.
     */
    private int marginPx;
    private int itemWidth;
    private int itemHeight;
    private RelativeLayout rlNoData       ;
    private RelativeLayout rlEdit         ;
    /**
     * True while the footer is attached, so that a page-1 reload knows to drop it.
     */
    private boolean hasFooter = false;
    private RelativeLayout rlEditHead     ;
    private ImageView      ivTopBg        ;
    private TextView tvHeadTitle         ;
    private TextView tvTimeRange         ;
    private TextView tvHeadSubtitle      ;
    private TextView tvTimeRangeName     ;


    private Tencent tencent;
    private int shareType = 1;
    private WbShareHandler shareHandler;
    /**
     * JPEG-compressed bytes of the share image, used as the WeChat thumbData and the Weibo
     * thumbnail. Set only once Glide delivers the share image.
     */
    private byte[] thumbBytes;
    private String siteName = "";         // 转换成对应类别的名称（例如：服饰）
    private String shareTitle = "";       // 分享的标题
    private String shareImage = "";       //分享的图片
    private String shareUrl = "";         //分享的链接
    private String shareDesc = "基于用户下载互动数据综合评选出大家都在看的时尚趋势";
    private Bitmap shareBitmap;           // 分享的图片
    /**
     * "1" shows both edit entries and allows the footer on the last page.
     */
    private String canEdit = "";          // 判断是否可以编辑

    /**
     * initData creates only one of these two beans, chosen by site, and loadDetail replaces the
     * matching one with each response.
     */
    private StyleListDetailBigPicAllBean bigPicAllBean = null;
    private StyleListDetailBigPicAllBean2 bigPicAllBean2 = null;
    /**
     * Holds the user type and download power from the latest detail response. The download button
     * reads it.
     */
    private StyleListInfoBean info;
    /**
     * This same list instance is handed to PictureAdapter, so showBigPic clears and refills it
     * before each new adapter is made.
     */
    private List<String> bigPicUrls;
    /**
     * Index into items of the row whose large images are shown. The previous and next buttons move
     * it.
     */
    private int currentPosition = 0;
    /**
     * Page currently shown in the big-picture pager. Used for the counter and to pick the URL to
     * download.
     */
    private int bigPicPosition = 0;

    private ReceiverUtils receiverUtils = new ReceiverUtils();

    /**
     * Title of the current detail. The caption view is hidden when it is empty.
     */
    private String bigPicTitle = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_hotlist_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The progress dialog is shown only for a first-page load. The list callback hides it whatever
     * the result.
     */
    @Override
    protected void initView() {
        if (1 == page) {
            showProgressDialog();
        }
        loadList();
    }

    @Override
    protected void initData() {
        tvTitle.setText("款式热榜");
        if (getIntent().getExtras() != null) {
            site = getIntent().getExtras().getString("site");
            filterId = getIntent().getExtras().getString("filter_id");
        }
        // With an example screen 1080 px wide at density 3, marginPx is 240, itemWidth is (1080 -
        // 240) / 3 = 280, and itemHeight is (int)(280 * 4 / 3) = 373.
        marginPx = AppUtils.dpToPx(activity, 80);
        itemWidth = (AppUtils.getScreenWidth(activity) - marginPx) / 3;// 左右2个item间距
        itemHeight = (int) (itemWidth * 4.0 / 3.0);// 宽高比=3:4

        // Only the bean matching site is created, because loadDetail and showBigPic read the one
        // chosen by the same "2" test.
        if("2".equals(site)){
            bigPicAllBean2 = new StyleListDetailBigPicAllBean2();
        }else{
            bigPicAllBean = new StyleListDetailBigPicAllBean();
        }

        // Inflated without a parent, because the adapter places these views itself.
        headView = View.inflate(activity, R.layout.layout_style_list_detail_head, null);
        footerView = View.inflate(activity, R.layout.layout_style_list_detail_footer, null);

        tvHeadTitle       = (TextView)  headView.findViewById(R.id.tv3);
        tvTimeRange       = (TextView)  headView.findViewById(R.id.tv4);
        tvHeadSubtitle    = (TextView)  headView.findViewById(R.id.tv5);
        tvTimeRangeName   = (TextView)  headView.findViewById(R.id. tv7);
        rlNoData          = (RelativeLayout) headView.findViewById(R.id.rl_no_data);
        rlEditHead        = (RelativeLayout) headView.findViewById(R.id.rl_edit_head);
        ivTopBg           = (ImageView) headView.findViewById(R.id.iv_top_bg);

        rlEdit = (RelativeLayout) footerView.findViewById(R.id.rl_edit);

        // Sets a category background on the header. An unmatched site keeps the background from
        // the layout.
        switch (site) {
            case "1":
                ivTopBg.setImageResource(R.mipmap.icon_style_fashion_bg);
                break;
            case "2":
                ivTopBg.setImageResource(R.mipmap.icon_style_bags_bg);
                break;
            case "3":
                ivTopBg.setImageResource(R.mipmap.icon_style_shoes_bg);
                break;
            case "5":
                ivTopBg.setImageResource(R.mipmap.icon_style_textiles_bg);
                break;
            case "4":
                ivTopBg.setImageResource(R.mipmap.icon_style_jewelry_bg);
                break;
            default:
                break;
        }

        items = new ArrayList<>();
        bigPicUrls = new ArrayList<>();

        // Three columns, matching the divisor used for itemWidth and the position % 3 margin rule
        // in convert.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        detailAdapter = new StyleDetailAdapter(R.layout.item_style_detail_pic, items);
        // A page size of 12 must match the 12 used to compute totalPages in fillDetail. Changing
        // one without the other breaks the last-page check.
        detailAdapter.enableLoadMore(12, true);// 每页12个
        // page is increased before loadList so that the request asks for the next page, and
        // fillDetail then appends rather than replaces.
        detailAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page += 1;
                loadList();
            }
        });
        recyclerview.setAdapter(detailAdapter);
        detailAdapter.setHeaderView(headView);

        // 初始化QQ分享
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        // 初始化微博分享
        shareType = getIntent().getIntExtra("key_share_type", 1);
        // Registers this activity with the Weibo SDK. Because the class implements
        // WbShareCallback, the three onWbShare methods below report the outcome of a share.
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33B5E5);//设置进度条的颜色（可选）

        initRefresh();

        // 设置接收广播的监听器
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if(intent.getExtras() != null){
                    String content = intent.getExtras().getString("content");
                    if("close_big_pic".equals(content)){
                        rlBigPic.setVisibility(View.GONE);
                    }
                }
            }
        });
        // 注册广播接收器
        BroadcastHelper.registerReceiver(activity,receiverUtils);
    }

    /**
     * Pull-down resets page to 1 and reloads. The list callback calls finishRefresh to stop the
     * header animation.
     */
    private void initRefresh() {
        // 设置刷新头部
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        // 设置下拉刷新的监听器
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadList();
            }
        });
    }

    @Override
    protected void initListener() {
        // The footer and header edit entries both open the same category-specific edit screen.
        rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddPage();
            }
        });

        rlEditHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddPage();
            }
        });

        // The clicked position is used as the index into items for the pop_id in loadDetail.
        detailAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                currentPosition = position;
                loadDetail();
            }
        });


        // Keeps the "current/total" counter in step with swipes. For example, selecting the third
        // of 8 images shows "3/8".
        viewPagerShowBigPic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //这个方法有3个参数，第一个position指的是当前页，第二个positionoffset是页面滑动的百分比，第三个positionOffsetPixels是指滑动的像素
            }
            @Override
            public void onPageSelected(int position) {
                bigPicPosition = position;
                tvBannerCount.setText((bigPicPosition + 1 )+"/" +bigPicUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 大图接口调用
     */
    private void loadDetail() {
        // Without a device id no request is sent, and only a permission hint is shown.
        if (!AppUtils.ensureDeviceId(activity)) {// 无权限
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        // The row's pop_id identifies which item's large images the server returns.
        map.put("pop_id",items.get(currentPosition).getPop_id());

        final HttpRequestBean hrb = new HttpRequestBean();
        hrb.setUrl("https://api.trendboard.example/app/top/detail");
        hrb.setRequetboby(map);

        HttpRequester hr = new HttpRequester();
        // A success code of "0" parses the result into the bean matching site and opens the
        // overlay only when the images list is not empty. Other codes open dialogs or a toast. A
        // failed request does nothing, and parse errors are only printed.
        hr.postWithNetworkCheck(activity, hrb, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuc) {
                if (isSuc) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.optString("code");
                        if ("0".equals(code)) {
                            if("2".equals(site)){
                                bigPicAllBean2 =  new Gson().fromJson(result,StyleListDetailBigPicAllBean2.class);
                                if(bigPicAllBean2.getData()!=null && bigPicAllBean2.getData().getImages().size() > 0){
                                    showBigPic();
                                }
                            }else{
                                bigPicAllBean =  new Gson().fromJson(result,StyleListDetailBigPicAllBean.class);
                                if(bigPicAllBean.getData()!=null && bigPicAllBean.getData().getImages().size() > 0){
                                    showBigPic();
                                }

                            }

                        } else if ("5002".equals(code)) {
                            // The binding dialog receives type "6" plus the left_bind_count and
                            // unofficial_token fields read from the response's data object.
                            JSONObject jsDetail = object.optJSONObject("data");
                            AppUtils.showBindDeviceDialog(activity, "6", jsDetail.optString("left_bind_count"), jsDetail.optString("unofficial_token"));
                        } else if ("5003".equals(code)) {
                            // The device-limit dialog shows the binded_count field from the data
                            // object.
                            JSONObject jsDetail = object.optJSONObject("data");
                            AppUtils.showDeviceLimitDialog("",activity,jsDetail.optString("binded_count"));
                        } else if("5018".equals(object.optString("code"))){
                            AppUtils.showNoBindPermissionDialog("",activity);
                        } else if ("7007".equals(object.optString("code"))){
                            // Code 7007 opens the VIP prompt in place of the images.
                            showVipDialog();
                        } else {
                            // Any other code shows the server's msg text as a centered toast.
                            ToastUtil.showCenterToast(activity,object.optString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Opens the overlay on its first image, takes info from whichever bean matches site, and
     * rebuilds the pager from that bean's images.
     */
    private void showBigPic() {
        rlBigPic.setVisibility(View.VISIBLE);
        bigPicPosition = 0;

        if("2".equals(site)){
            info = bigPicAllBean2.getInfo();
        }else{
            info = bigPicAllBean.getInfo();
        }


        // Cleared first so that images of the previously viewed item do not remain. For site "2"
        // each TopDetailBagBean contributes its big URL, while other sites already hold plain URL
        // strings.
        bigPicUrls.clear();
        if ("2".equals(site)){
            LinkedList<TopDetailBagBean> images = bigPicAllBean2.getData().getImages();
            for (int i = 0; i< images.size();i++){
                bigPicUrls.add(images.get(i).getBig());
            }
        }else {
            bigPicUrls.addAll(bigPicAllBean.getData().getImages());
        }

        if("2".equals(site)){
            bigPicTitle = bigPicAllBean2.getData().getTitle();
        }else{
            bigPicTitle = bigPicAllBean.getData().getTitle();
        }

        // The caption is shown only for a non-empty title, so items without one take no caption
        // space.
        if(!TextUtils.isEmpty(bigPicTitle)){
            tvBigPic.setVisibility(View.VISIBLE);
            tvBigPic.setText(bigPicTitle);
        }else{
            tvBigPic.setVisibility(View.GONE);
        }

        // A new adapter is created for each detail, so the pager builds fresh fragments for the
        // new URL list. setImageUrls then calls notifyDataSetChanged to update the count.
        pictureAdapter = new PictureAdapter(getSupportFragmentManager());
        viewPagerShowBigPic.setAdapter(pictureAdapter);
        pictureAdapter.setImageUrls(bigPicUrls);

        // loadDetail opens the overlay only with at least one image, so the counter here starts at
        // "1/N".
        if (bigPicUrls.size() > 0) {
            viewPagerShowBigPic.setCurrentItem(bigPicPosition);
        }
        tvBannerCount.setText((bigPicPosition + 1 )+"/" +bigPicUrls.size());
    }

    private PictureAdapter pictureAdapter;

    // 展示大图的adapter
    private class PictureAdapter extends FragmentStatePagerAdapter {

        /**
         * setImageUrls replaces this field with the list it is given, so after that call the
         * adapter reads bigPicUrls itself.
         */
        List<String> mImageUrls = new ArrayList<>();

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return new PictureFragment(true, mImageUrls.get(position));
        }
        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        public void setImageUrls(List<String> imgUrls){
            mImageUrls = imgUrls;
            notifyDataSetChanged();
        }

    }


    /**
     * Shown when the detail endpoint returns 7007. The positive button opens VIPTryActivity, and a
     * touch outside closes the dialog.
     */
    private void showVipDialog() {
        // 权限不足 提示
        final CustomDialog.CustomDialogBuilder d = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("浏览需要VIP权限")
                .setMessage("您现在是普通用户，无法浏览大图详情！")
                .setPositiveButton("VIP试用申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(activity, VIPTryActivity.class));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        final CustomDialog customDialog = d.create();
        AppUtils.applyDialogWidth(activity, customDialog);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.show();
    }

    /**
     * 跳转编辑页面
     */
    private void openAddPage() {
        switch (site) {
            case "1":
                Intent intentFashion = new Intent(activity, StyleListFashionAddActivity.class);
                intentFashion.putExtra("edit", true);
                intentFashion.putExtra("filter_id", filterId);
                startActivity(intentFashion);
                break;
            case "2":
                Intent intentBags = new Intent(activity, StyleListBagsAddActivity.class);
                intentBags.putExtra("edit", true);
                intentBags.putExtra("filter_id", filterId);
                startActivity(intentBags);
                break;
            case "3":
                Intent intentShoes = new Intent(activity, StyleListShoesAddActivity.class);
                intentShoes.putExtra("edit", true);
                intentShoes.putExtra("filter_id", filterId);
                startActivity(intentShoes);
                break;
            case "5":
                Intent intentTextiles = new Intent(activity, StyleListTextilesAddActivity.class);
                intentTextiles.putExtra("edit", true);
                intentTextiles.putExtra("filter_id", filterId);
                startActivity(intentTextiles);
                break;
            case "4":
                Intent intentJewelry = new Intent(activity, StyleListJewelryAddActivity.class);
                intentJewelry.putExtra("edit", true);
                intentJewelry.putExtra("filter_id", filterId);
                startActivity(intentJewelry);
                break;
            default:
                break;
        }
    }


    /**
     * 在onNewIntent()中处理新的数据
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent().getExtras() != null) {
            site = getIntent().getExtras().getString("site");
            filterId = getIntent().getExtras().getString("filter_id");
            if (items.size() > 0) {
                recyclerview.scrollToPosition(0);
            }
            page = 1;
            loadList();
        }
    }

    /**
     * 获取款式列表
     */
    private void loadList() {
        // Both no-data views are hidden before the request, so what shows afterwards reflects only
        // this response.
        rlNoData.setVisibility(View.GONE);
        rl_nodata_refresh.setVisibility(View.GONE);

        // On a page-1 reload the footer is dropped, so it returns only when fillDetail again finds
        // the last page.
        if ((1 == page) && hasFooter && items.size() > 0) {
            hasFooter = false;
            recyclerview.removeView(footerView);
            detailAdapter.setItems(items);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("filter_id", filterId);
        // The page number is sent as a string, for example "3" for the third batch of 12.
        map.put("page", "" + page);

        final HttpRequestBean hrb = new HttpRequestBean();
        hrb.setUrl("https://api.trendboard.example/app/top");
        hrb.setRequetboby(map);

        HttpRequester hr = new HttpRequester();
        hr.postWithNetworkCheck(activity, hrb, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuc) {
                // The refresh header and progress dialog are stopped whatever the outcome, so
                // neither keeps spinning after an error.
                if (null != swiperefresh && swiperefresh.isRefreshing()) {
                    swiperefresh.finishRefresh();
                }

                hideProgressDialog();
                try {
                    if (isSuc) {
                        detailBean = new Gson().fromJson(result, StyleDetailAllBean.class);

                        // Code "0" passes to fillDetail. Any other code on page 1 empties the
                        // grid, shows the no-data view and hides both edit entries, and the server
                        // msg is toasted on every page.
                        if ("0".equals(detailBean.getCode())) {
                            fillDetail();
                        } else {
                            // 返回码非0时 显示无数据
                            if (1 == page) {
                                items.clear();
                                detailAdapter.setItems(items);
                                rlNoData.setVisibility(View.VISIBLE);
                                rlEdit.setVisibility(View.GONE);         // 保存，去编辑
                                rlEditHead.setVisibility(View.GONE);  // 头部编辑
                            }
                            ToastUtil.showCenterToast(activity, detailBean.getMsg());
                        }
                    } else {
                        // A failed request on page 1 shows the retry view, whose button reloads
                        // page 1. On later pages the grid is left unchanged.
                        if (1 == page) {
                            rl_nodata_refresh.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    if (1 == page) {
                        rl_nodata_refresh.setVisibility(View.VISIBLE);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 填充详情列表
     */
    private void fillDetail() {
        // 填充顶部信息
        if (1 == page) {
            // Header text and share fields are taken only from the first page, so later pages do
            // not overwrite them.
            shareTitle = "最受设计师欢迎的" + detailBean.getData().getTitle() + "款式";
            shareImage = detailBean.getData().getShare_image();
            shareUrl = detailBean.getData().getShare_url();
            siteName = detailBean.getData().getSite_name();
            canEdit = detailBean.getData().getCan_edit();

            // The share icon appears only when the server gives a share URL, because every share
            // target uses that URL.
            if (!TextUtils.isEmpty(shareUrl)) {
                ivShare.setVisibility(View.VISIBLE);
            } else {
                ivShare.setVisibility(View.GONE);
            }

            // 异步获取分享图片的内容
            if (!TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareImage)) {
                Glide.with(activity)
                        .load(shareImage)
                        .asBitmap()
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation animation) {
                                cacheShareBitmap((Bitmap) resource, animation);
                            }

                            public void cacheShareBitmap(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                                if (resource != null) {
                                    shareBitmap = resource;
                                    thumbBytes = AppUtils.compressBitmapToSize(resource, 30);
                                }
                            }
                        });
            }


            tvTitle.setText(siteName + "款式热榜");
            tvHeadTitle.setText(shareTitle);
            tvTimeRange.setText(detailBean.getData().getTime_range());
            tvHeadSubtitle.setText("Modaview-时尚" + siteName + "网TOP数字热榜");
            tvTimeRangeName.setText(detailBean.getData().getTime_range_name());

            // canEdit controls both edit entries together, keeping header and footer in agreement.
            if ("1".equals(canEdit)) {
                rlEdit.setVisibility(View.VISIBLE);         // 保存，去编辑
                rlEditHead.setVisibility(View.VISIBLE);  // 头部编辑
            } else {
                rlEdit.setVisibility(View.GONE);         // 保存，去编辑
                rlEditHead.setVisibility(View.GONE);  // 头部编辑
            }
        }

        // 填充列表信息
        if (1 == page) {
            items.clear();
            items.addAll(detailBean.getData().getList());
        } else {
            items.addAll(detailBean.getData().getList());
        }


        // A total of zero or less on page 1 shows the no-data view inside the header.
        total = detailBean.getData().getTotal();
        if (1 == page && total <= 0) {
            rlNoData.setVisibility(View.VISIBLE);// 服务器返回列表总数为空
        }

        // Rounds up at 12 per page. For example, total 25 gives 25 % 12 = 1, so 3 pages, while
        // total 24 gives 2 pages and total 0 gives 0, so page 1 already counts as the last.
        if (0 < total % 12) {
            totalPages = total / 12 + 1;
        } else {
            totalPages = total / 12;
        }

        // On the last page the footer is added when there are rows and editing is allowed, and
        // loadMoreComplete(false) stops further load-more. Otherwise loadMoreComplete(true) lets
        // onLoadMore fire again.
        if (page >= totalPages) {
            // 最后一页时，添加尾部布局
            if (items.size() > 0 && "1".equals(canEdit)) {
                hasFooter = true;
                detailAdapter.setFooterView(footerView);
            }
            detailAdapter.loadMoreComplete(false);
        } else {
            detailAdapter.loadMoreComplete(true);
        }

    }


    /**
     * Binds each row to a fixed-size 3:4 rounded image whose margins depend on its grid column.
     */
    private class StyleDetailAdapter extends BaseLoadMoreAdapter<StyleDetailPicItemBean> {

        public StyleDetailAdapter(int layoutResId, List<StyleDetailPicItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StyleDetailPicItemBean item) {
            // Size and margins are set on every bind because recycled views may have come from
            // another column.
            RoundedImageView iv = (RoundedImageView) helper.getView(R.id.iv);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;

            // With marginPx 240, column 0 gets 20 left and 60 right, column 1 gets 60 and 20, and
            // column 2 gets 40 and 40. Each item gets 80 of the 240, so three items plus margins
            // fill the width itemWidth was computed for.
            if (0 == helper.getLayoutPosition() % 3) {
                params.setMargins(marginPx / 12, 0, marginPx / 4, 0);// 左右两margin
            } else if (1 == helper.getLayoutPosition() % 3) {
                params.setMargins(marginPx / 4, 0, marginPx / 12, 0);// 左右两margin
            } else if (2 == helper.getLayoutPosition() % 3) {
                params.setMargins(marginPx / 6, 0, marginPx / 6, 0);// 左右两margin
            }
            iv.setLayoutParams(params);

            // A null or empty cover sets the placeholder directly, so a recycled view does not
            // keep a previous row's picture.
            if (null != item.getCover() && 0 < item.getCover().length()) {
                Glide.with(context).load(item.getCover()).asBitmap()
                        .placeholder(R.mipmap.icon_place_vertical)
                        .into(iv);
            }else {
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    /**
     * Handles the toolbar, retry, overlay navigation and download clicks. Ids with no matching
     * case fall to default and do nothing.
     */
    @OnClick({R.id.rl_big_pic,R.id.iv_more,R.id.iv_share, R.id.iv_back, R.id.iv_back_big_pic, R.id.iv_nodata_refresh, R.id.rl_big_pic_shang, R.id.rl_big_pic_xia, R.id.rl_big_pic_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // 弹出分享dialog
                showShareDialog();
                break;
            case R.id.iv_nodata_refresh:
                page = 1;
                loadList();
                break;
            case R.id.iv_back_big_pic:
                rlBigPic.setVisibility(View.GONE);
                break;
            // Previous and next move currentPosition within 0 to items.size() - 1 and fetch that
            // row's detail, with a toast at either end. Next reaches only the rows already loaded.
            case R.id.rl_big_pic_shang:
                if (currentPosition > 0) {
                    currentPosition -= 1;
                    loadDetail();
                } else {
                    ToastUtil.showCenterToast(activity, "这是第一篇款式大图");
                }
                break;
            case R.id.rl_big_pic_xia:
                if (currentPosition < items.size() - 1) {
                    currentPosition += 1;
                    loadDetail();
                } else {
                    ToastUtil.showCenterToast(activity, "这是最后一篇款式大图");
                }
                break;
            // Saving depends on the user type in info. NORMAL gets a dialog leading to
            // VIPTryActivity, TRIAL gets a notice, and VIP without has_down_power "1" gets a
            // notice naming siteName. Only VIP with "1" downloads, and any other type does
            // nothing.
            case R.id.rl_big_pic_download:
                // 下载原始图
                if("NORMAL".equals(info.getCurrent_user_type())){
                    showActionDialog("2","您需要升级为VIP后才可保存图片！","VIP试用申请");
                }else if("TRIAL".equals(info.getCurrent_user_type())){
                    AppUtils.showSimpleDialog(activity,"温馨提示","您需要升级为VIP后才可保存图片！","我知道啦",true);
                }else if("VIP".equals(info.getCurrent_user_type()) && !"1".equals(info.getHas_down_power())){
                    AppUtils.showSimpleDialog(activity,"温馨提示","保存当前图片需要解锁"+siteName+"的VIP权限哦","我知道啦",true);
                }else if("VIP".equals(info.getCurrent_user_type()) && "1".equals(info.getHas_down_power())){
                    downloadCurrentPicture();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 下载当前大图
     */
    private void downloadCurrentPicture() {
        // Proceeds only when requestStoragePermissions returns true. It then takes the URL of the
        // page currently shown and skips empty ones.
        if (PermissionUtil.requestStoragePermissions(activity)) {// 判断是否有权限
            if (!TextUtils.isEmpty(bigPicUrls.get(bigPicPosition))) {
                String url = bigPicUrls.get(bigPicPosition);

                Glide.with(activity)
                        .load(url)
                        .asBitmap()
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation animation) {
                                saveLoadedBitmap((Bitmap) resource, animation);
                            }

                            // Saves under a random token plus ".jpg", so repeated saves of one
                            // image do not share a file name.
                            public void saveLoadedBitmap(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                                if (resource != null) {
                                    String imageFileName = AppUtils.generateRandomToken() + ".jpg";
                                    ImageUtils.saveBitmap(activity, resource, imageFileName);
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                ToastUtil.showCenterToast(activity, "保存图片失败！");
                            }
                        });
            }
        }
    }

    /**
     * Type "1" opens RegisterActivity and "2" opens VIPTryActivity. Unlike showVipDialog, a touch
     * outside does not close it.
     */
    private void showActionDialog(final String type, String msg, String action) {
        final CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton(action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if ("1".equals(type)) {
                            startActivity(new Intent(activity, RegisterActivity.class));
                        } else if ("2".equals(type)) {
                            startActivity(new Intent(activity, VIPTryActivity.class));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        final CustomDialog customDialog = builder.create();
        AppUtils.applyDialogWidth(activity, customDialog);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }



    /**
     * 弹出分享dialog
     */
    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(activity, new ShareDialog.ShareDialogListener() {
            @Override
            public void onShareClick(Dialog dialog, int actionTag) {
                switch (actionTag) {
                    case 1: // qq
                        if (AppUtils.isQqInstalled(activity)) {
                            shareToQq();
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装QQ客户端");
                        }
                        break;
                    case 2: // wx好友
                        if (AppUtils.isWeChatInstalled(activity)) {
                            shareToWeChat(false);
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装微信客户端");
                        }
                        break;
                    case 3: // wx朋友圈
                        if (AppUtils.isWeChatInstalled(activity)) {
                            shareToWeChat(true);
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装微信客户端");
                        }
                        break;
                    case 4: // 微博
                        if (AppUtils.isWeiboInstalled(activity)) {
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
                            weiboMessage.imageObject = createShareImage();
                            weiboMessage.mediaObject = createWebpageObject();
                            shareHandler.shareMessage(weiboMessage, false);
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装微博客户端");
                        }
                        break;
                    case 6: // 复制链接
                        AppUtils.copyToClipboard(activity, "2", shareUrl);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /**
     * 创建Weibo分享中的图片内容对象
     *
     * @return ImageObject，分享到Weibo的图片内容对象
     */
    private ImageObject createShareImage() {
        // Uses the full downloaded share bitmap when present. Otherwise it decodes the compressed
        // thumbBytes.
        ImageObject imageObject = new ImageObject();
        if (shareBitmap != null) {
            imageObject.setImageObject(shareBitmap);
        } else {
            Bitmap bitmap = BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.length);
            imageObject.setImageObject(bitmap);
        }
        return imageObject;
    }

    /**
     * 创建Weibo的分享数据
     *
     * @return WebpageObject，分享到Weibo的对象
     */
    private WebpageObject createWebpageObject() {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID identifies each Weibo web page object.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareTitle;
        mediaObject.description = shareDesc;
        // The thumbnail is decoded from thumbBytes, the same compressed bytes WeChat uses.
        Bitmap bitmap = BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.length);
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = shareUrl;
        mediaObject.defaultText = "Modaview趋势";
        return mediaObject;
    }

    /**
     * 分享到微信
     *
     * @param isTimeline 是否分享到朋友圈
     */
    private void shareToWeChat(boolean isTimeline) {
        // Builds a web page message with the share URL, title, description and compressed
        // thumbnail. isTimeline picks the timeline scene over a single chat.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;// 标题
        msg.description = shareDesc;// 描述
        msg.thumbData = thumbBytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = AppUtils.appendTimestamp("webpage");
        req.message = msg;
        // true posts to the WeChat timeline and false sends to a chat.
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享到QQ
     */
    private void shareToQq() {
        // The QQ share sends the remote shareImage URL rather than the downloaded bitmap. Its
        // result is reported by toast through the IUiListener.
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareDesc);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareImage);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getResources().getString(R.string.app_name));

        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ToastUtil.showToast(activity, "分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtil.showToast(activity, "分享失败");
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast(activity, "分享取消");
            }
        });
    }

    /**
     * Called by the Weibo SDK through WbShareCallback after shareMessage, and each result is shown
     * as a centered toast.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtil.showCenterToast(activity, "分享成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtil.showCenterToast(activity, "分享取消");
    }

    @Override
    public void onWbShareFail() {
        ToastUtil.showCenterToast(activity, "分享失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initData.
        unregisterReceiver(receiverUtils);
    }

    /**
     * Back first closes an open big-picture overlay and consumes the event. Otherwise the default
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if(rlBigPic.getVisibility() == View.VISIBLE){
                rlBigPic.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
