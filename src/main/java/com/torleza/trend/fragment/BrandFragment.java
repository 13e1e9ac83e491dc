/*
 * Drives the brand tab screen. A category chooser selects a site code, and for that site the
 * fragment loads a ranked hot-brand list; for two of the sites it also loads a grid of style
 * labels, or of jewelry categories and materials. Start-up calls fetchSiteSort, whose response
 * picks the first site and calls refreshCategoryTabs, which resets the sub-tab filters, starts the
 * loads and restyles the tabs. Click handlers and broadcasts set the shared fields site, sex,
 * column and maxNum, the loaders read them to build requests, and the adapters read maxNum and
 * itemWidth to size each row's bar. Follow and unfollow requests patch one row in place, and a
 * local broadcast receiver lets other screens trigger reloads or collapse the chooser.
 */
package com.torleza.trend.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.activity.brand.BrandResultActivity;
import com.torleza.trend.activity.brand.FollowedBrandActivity;
import com.torleza.trend.activity.search.CameraActivity;
import com.torleza.trend.activity.style.NewStyleListActivity;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HotBrandBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.JewelryMaterialBean;
import com.torleza.trend.bean.SiteInfoAllBean;
import com.torleza.trend.custom.MLImageView;
import com.torleza.trend.custom.MyScrollView2;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 品牌Tab页
 */
public class BrandFragment extends BaseFragment {

    /**
     * Shares its click branch with iv_1 in onViewClicked; refreshCategoryTabs makes it visible for
     * every site code.
     */
    @BindView(R.id.iv_my_follow)
    RelativeLayout mBtnFollow;
    @BindView(R.id.iv_top_camera)
    ImageView mIvCamera;
    @BindView(R.id.rl_tab_man)
    RelativeLayout rlTabMan;
    @BindView(R.id.iv_man_line)
    ImageView ivManLine;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.rl_tab_women)
    RelativeLayout rlTabWomen;
    @BindView(R.id.iv_women_line)
    ImageView ivWomenLine;
    @BindView(R.id.tv_woMen)
    TextView tvWoMen;
    @BindView(R.id.rl_tab_children)
    RelativeLayout rlTabChildRen;
    @BindView(R.id.iv_childRen_line)
    ImageView ivChildRenLine;
    @BindView(R.id.tv_childRen)
    TextView tvChildRen;
    @BindView(R.id.iv_1)
    MLImageView iv1;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rl_tab_hot)
    RelativeLayout mRlTabHot;
    @BindView(R.id.rcy_hot)
    RecyclerView mRcyHot;
    @BindView(R.id.mScrollView)
    MyScrollView2 mScrollView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.iv_category_1)
    ImageView ivCategory1;
    @BindView(R.id.iv_category_2)
    ImageView ivCategory2;
    @BindView(R.id.iv_category_3)
    ImageView ivCategory3;
    @BindView(R.id.iv_category_4)
    ImageView ivCategory4;
    @BindView(R.id.iv_category_5)
    ImageView ivCategory5;
    @BindView(R.id.tv_category_1)
    TextView tvCategory1;
    @BindView(R.id.tv_category_2)
    TextView tvCategory2;
    @BindView(R.id.tv_category_3)
    TextView tvCategory3;
    @BindView(R.id.tv_category_4)
    TextView tvCategory4;
    @BindView(R.id.tv_category_5)
    TextView tvCategory5;
    /**
     * Dropdown holding the five category tabs. rl_title opens and closes it, refreshCategoryTabs
     * and the hide_choice broadcast close it, and each of these swaps ivArrow's icon to match.
     */
    @BindView(R.id.ll_choice_category)
    LinearLayout llChoiceCategory;
    @BindView(R.id.rl_category_1)
    RelativeLayout rlCategory1;
    @BindView(R.id.rl_category_2)
    RelativeLayout rlCategory2;
    @BindView(R.id.rl_category_3)
    RelativeLayout rlCategory3;
    @BindView(R.id.rl_category_4)
    RelativeLayout rlCategory4;
    @BindView(R.id.rl_category_5)
    RelativeLayout rlCategory5;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_tip_time)
    TextView tvTipTime;
    /**
     * Shown by loadHotBrands when the response code is not 0 or data is null; its top margin is
     * set there per site.
     */
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.iv_norecords)
    ImageView mIvNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView mTvNoDataHint;
    /**
     * Shown or hidden by the scroll listener against scrollThreshold, but only while site is 1, 3
     * or 4.
     */
    @BindView(R.id.rl_hide)
    RelativeLayout mRlHide;
    @BindView(R.id.iv_2)
    MLImageView iv2;
    @BindView(R.id.ll_jewelry)
    LinearLayout mLljewelry;
    @BindView(R.id.rv_jewelry_category)
    RecyclerView mRcyJewelryCategory;
    @BindView(R.id.rv_jewelry_material)
    RecyclerView mRcyJewelryMaterial;
    @BindView(R.id.tv_title_cat)
    TextView mTvTitleCat;
    @BindView(R.id.tv_title_mat)
    TextView mTvTitleMat;
    @BindView(R.id.rl_tab_fashion)
    RelativeLayout mRlTabFashion;
    /**
     * Hot-brand content area, hidden when the list response has no data or its handling throws.
     */
    @BindView(R.id.rl_data)
    RelativeLayout mRlData;
    @BindView(R.id.rl_material)
    RelativeLayout mRlMaterial;

    private HotBrandAdapter hotAdapter;
    private JewelryAdapter categoryAdapter;
    private JewelryAdapter materialAdapter;

    /**
     * Backing list of hotAdapter. loadHotBrands clears and refills it in place and toggleFollow
     * edits entries by index, so row positions and list indexes must stay aligned.
     */
    List<HotBrandBean.DataBean> hotBrands = new ArrayList<>();
    /**
     * Backing list of categoryAdapter, filled by both loadJewelryMaterials and loadShoeLabels, so
     * it holds whichever of those responded last.
     */
    List<JewelryMaterialBean.DataBean.CategoryBean> jewelryCategories = new ArrayList<>();
    /**
     * Backing list of materialAdapter, filled only by loadJewelryMaterials.
     */
    List<JewelryMaterialBean.DataBean.CategoryBean> jewelryMaterials = new ArrayList<>();

    /**
     * Scroll offset in pixels above which mRlHide appears; stays 0 until the posted measurement in
     * initListener runs, so until then any positive scroll shows it.
     */
    int scrollThreshold = 0;
    private String site = "1"; //服装
    private String categoryTitle = "服装";
    /**
     * Sub-tab filter, sent as sex only when site is 1. The three sub-tabs set it to 1, 2 or 5, and
     * refreshCategoryTabs resets it to 1.
     */
    private String sex = "1";
    /**
     * Sub-tab filter, sent as column only when site is 5. The same three sub-tabs set it to 10000,
     * 10001 or 10002.
     */
    private String column = "10000";
    private int rankNum = 0;
    private int rankIndex = 0;
    private int maxIndex = 0;
    /**
     * Largest num among the loaded brands and the divisor for each row's bar width; 0 makes every
     * bar full itemWidth.
     */
    private int maxNum = 0;
    /**
     * Full bar width in pixels, computed in initData from the screen width.
     */
    private int itemWidth;
    /**
     * Registered in initView and released in onDestroy.
     */
    private ReceiverUtils receiver = new ReceiverUtils();
    /**
     * Filled from the site-sort response only when its first site is 1.
     */
    private String genderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand;
    }

    /**
     * Builds the three lists and the broadcast receiver. initListener attaches listeners to the
     * adapters created here, so it has to run after this.
     */
    @Override
    protected void initView() {
        // The hot brand list's layout manager overrides canScrollVertically() to return false,
        // while the two grids below override it to return true. Keep each list's value when
        // changing these managers.
        LinearLayoutManager llManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcyHot.setLayoutManager(llManager);
        hotAdapter = new HotBrandAdapter(R.layout.item_brand_hot, hotBrands);
        mRcyHot.setAdapter(hotAdapter);

        // Three-column grid for jewelry categories, or shoe style labels on site 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcyJewelryCategory.setLayoutManager(gridLayoutManager);
        categoryAdapter = new JewelryAdapter(R.layout.item_brand_jewelry_inner, jewelryCategories);
        mRcyJewelryCategory.setAdapter(categoryAdapter);

        // Three-column grid for jewelry materials, visible only on site 4.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        gridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRcyJewelryMaterial.setLayoutManager(gridLayoutManager2);
        materialAdapter = new JewelryAdapter(R.layout.item_brand_jewelry_inner, jewelryMaterials);
        mRcyJewelryMaterial.setAdapter(materialAdapter);

        // Broadcasts are routed by their content extra; intents without extras and unknown values
        // are ignored.
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String content = intent.getExtras().getString("content");
                    if ("follow".equals(content)) {
                        // A follow change made on another screen reloads the list, so follow flags
                        // and order match the server.
                        loadHotBrands();
                    } else if ("hide_choice".equals(content)) {
                        // Collapses the chooser only if it is open and, unlike the rl_title
                        // branch, does not send hide_shadow.
                        if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                            llChoiceCategory.setVisibility(View.GONE);
                            ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                        }
                    } else if ("login_success".equals(content)) {
                        // After login the site order is fetched again, which resets the page
                        // through refreshCategoryTabs.
                        fetchSiteSort();
                    } else if ("brand_double_click".equals(content)) {
                        // A repeat tap on the tab scrolls to the top and reloads the same lists as
                        // pull-to-refresh, with the loading dialog shown; site and the sub-tab
                        // filters are kept.
                        mScrollView.smoothScrollTo(0, 0);
                        showLoadingDialog();
                        loadHotBrands();
                        if ("4".equals(site)) {
                            loadJewelryMaterials();
                        } else if ("3".equals(site)) {
                            loadShoeLabels();
                        }
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(context, receiver);
    }

    @Override
    protected void initListener() {
        //设置刷新
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        // Reloads the current site's data without resetting sex, column or maxNum. Each loader
        // finishes the refresh, so the first response to arrive ends the animation.
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadHotBrands();
                if ("4".equals(site)) {
                    loadJewelryMaterials();
                } else if ("3".equals(site)) {
                    loadShoeLabels();
                }
            }
        });
        //吸顶效果
        mRlTabHot.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout so the measured height is real; for example, a 150 px tab at
                // density 3 gives 150 + 60 = 210 px.
                scrollThreshold = mRlTabHot.getHeight() + AppUtils.dpToPx(context, 20.0F);
            }
        });
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For sites 2 and 5, mRlHide keeps whatever visibility it last had.
                if ("1".equals(site) || "4".equals(site) || "3".equals(site)) {
                    if (scrollY > scrollThreshold) {
                        mRlHide.setVisibility(View.VISIBLE);
                    } else {
                        mRlHide.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        hotAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped brand as the bean extra with flag 0; column is added only for
                // site 5, matching the filter that produced the list.
                Intent intent = new Intent(getActivity(), BrandResultActivity.class);
                intent.putExtra("flag", "0");
                intent.putExtra("site", site);
                intent.putExtra("bean", hotBrands.get(position));
                if ("5".equals(site)) {
                    intent.putExtra("column", column);
                }
                startActivity(intent);
            }
        });
        categoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the style list filtered by the tapped category, using its numeric id,
                // turned into text, as the filter id.
                Intent intent = new Intent(context, NewStyleListActivity.class);
                intent.putExtra("site", site);
                intent.putExtra("flagstyle", true);
                JewelryMaterialBean.DataBean.CategoryBean bean = jewelryCategories.get(position);
                FilterCategoryDetailBean detailBean = new FilterCategoryDetailBean(bean.getId() + "", bean.getName(), bean.getType());
                intent.putExtra("bean", detailBean);
                startActivity(intent);
            }
        });
        materialAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, NewStyleListActivity.class);
                // Material taps always pass site 4, because the material grid is visible only for
                // that site.
                intent.putExtra("site", "4");
                intent.putExtra("flagstyle", true);
                JewelryMaterialBean.DataBean.CategoryBean bean = jewelryMaterials.get(position);
                // Materials are identified by name, which is passed as both the id and the name.
                FilterCategoryDetailBean detailBean = new FilterCategoryDetailBean(bean.getName(), bean.getName(), bean.getType());
                intent.putExtra("bean", detailBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Picks the first site; all list loading follows from this request's callback.
        fetchSiteSort();
        // Bar width is 9/15 of the screen width minus 40 dp. For example, a 1080 px screen at
        // density 3 gives (1080 - 120) * 9 / 15 = 576 px.
        itemWidth = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(context, 40.0F)) * 9 / 15;
    }

    @OnClick({R.id.iv_my_follow, R.id.iv_top_camera, R.id.rl_tab_man, R.id.rl_tab_women, R.id.rl_tab_children, R.id.iv_1, R.id.rl_title, R.id.rl_category_1, R.id.rl_category_2, R.id.rl_category_3, R.id.rl_category_4, R.id.rl_category_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both entry points open the followed-brands screen for the current site when logged
            // in, and the login screen otherwise.
            case R.id.iv_my_follow:
            case R.id.iv_1:
                //我的关注
                if (AppUtils.isLoggedIn()) {
                    Intent intent = new Intent(context, FollowedBrandActivity.class);
                    intent.putExtra("site", site);
                    context.startActivity(intent);
                } else {
                    AppUtils.openLoginActivity(context);
                }
                break;
            case R.id.iv_top_camera:
                //拍照搜索
                com.yanzhenjie.permission.AndPermission.with(this)
                        .permission(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale((context, list, rationale) -> executePermissionRationale(context, list, rationale))
                        .onGranted(list -> onCameraPermissionGranted(list))
                        .onDenied(list -> onPermissionDenied(list))
                        .start();

                break;
            // Each category tab scrolls to the top and sets the site code and its title, then
            // refreshCategoryTabs reloads and restyles. Tabs 1 to 5 map to site codes 1, 3, 2, 5
            // and 4.
            case R.id.rl_category_1:
                mScrollView.scrollTo(0, 0);
                site = "1";
                categoryTitle = "服装";
                showLoadingDialog();
                refreshCategoryTabs();
                break;
            case R.id.rl_category_2:
                mScrollView.scrollTo(0, 0);
                site = "3";
                categoryTitle = "鞋子";
                showLoadingDialog();
                refreshCategoryTabs();
                break;
            case R.id.rl_category_3:
                mScrollView.scrollTo(0, 0);
                site = "2";
                categoryTitle = "箱包";
                showLoadingDialog();
                refreshCategoryTabs();
                break;
            case R.id.rl_category_4:
                mScrollView.scrollTo(0, 0);
                site = "5";
                categoryTitle = "家居";
                showLoadingDialog();
                refreshCategoryTabs();
                break;
            case R.id.rl_category_5:
                mScrollView.scrollTo(0, 0);
                site = "4";
                categoryTitle = "首饰";
                showLoadingDialog();
                refreshCategoryTabs();
                break;
            // Each sub-tab resets maxNum so the new list finds its own maximum, sets sex and
            // column together, and reloads only the hot brands. It then bolds the chosen label and
            // shows its underline while greying the other two.
            case R.id.rl_tab_man:
                maxNum = 0;
                sex = "1";
                column = "10000";
                showLoadingDialog();
                loadHotBrands();

                tvMan.setTextColor(getResources().getColor(R.color.color_333));
                tvMan.setTypeface(Typeface.DEFAULT_BOLD);
                ivManLine.setVisibility(View.VISIBLE);
                tvWoMen.setTextColor(getResources().getColor(R.color.color_999));
                tvWoMen.setTypeface(Typeface.DEFAULT);
                ivWomenLine.setVisibility(View.INVISIBLE);
                tvChildRen.setTextColor(getResources().getColor(R.color.color_999));
                tvChildRen.setTypeface(Typeface.DEFAULT);
                ivChildRenLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_tab_women:
                maxNum = 0;
                sex = "2";
                column = "10001";
                showLoadingDialog();
                loadHotBrands();

                tvWoMen.setTextColor(getResources().getColor(R.color.color_333));
                tvWoMen.setTypeface(Typeface.DEFAULT_BOLD);
                ivWomenLine.setVisibility(View.VISIBLE);
                tvMan.setTextColor(getResources().getColor(R.color.color_999));
                tvMan.setTypeface(Typeface.DEFAULT);
                ivManLine.setVisibility(View.INVISIBLE);
                tvChildRen.setTextColor(getResources().getColor(R.color.color_999));
                tvChildRen.setTypeface(Typeface.DEFAULT);
                ivChildRenLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_tab_children:
                maxNum = 0;
                sex = "5";
                column = "10002";
                showLoadingDialog();
                loadHotBrands();

                tvChildRen.setTextColor(getResources().getColor(R.color.color_333));
                tvChildRen.setTypeface(Typeface.DEFAULT_BOLD);
                ivChildRenLine.setVisibility(View.VISIBLE);
                tvMan.setTextColor(getResources().getColor(R.color.color_999));
                tvMan.setTypeface(Typeface.DEFAULT);
                ivManLine.setVisibility(View.INVISIBLE);
                tvWoMen.setTextColor(getResources().getColor(R.color.color_999));
                tvWoMen.setTypeface(Typeface.DEFAULT);
                ivWomenLine.setVisibility(View.INVISIBLE);
                break;
            // Toggles the chooser and broadcasts show_shadow or hide_shadow so other screens can
            // match it.
            case R.id.rl_title:
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                    BroadcastHelper.sendAction(context, "hide_shadow");
                } else {
                    llChoiceCategory.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_up);
                    BroadcastHelper.sendAction(context, "show_shadow");
                }
                break;
        }
    }

    /**
     * Continues the permission request without showing an explanation first.
     */
    private static void executePermissionRationale(Context context, List list, RequestExecutor rationale) {
        rationale.execute();
    }

    /**
     * Opens the camera search screen; the granted list is not inspected.
     */
    private void onCameraPermissionGranted(List list) {
        Intent cameraIntent = new Intent(context, CameraActivity.class);
        startActivity(cameraIntent);
    }

    /**
     * Both branches show the same settings dialog, whether or not a permission was denied
     * permanently.
     */
    private void onPermissionDenied(List list) {
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(context, list)) {
            showPermissionDeniedDialog();
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * The confirm button opens the app's permission settings and then dismisses the dialog.
     */
    private void showPermissionDeniedDialog() {
        AppUtils.showConfirmDialog(context, "权限申请失败", "[相机权限]和[存储权限]被您拒绝，请您到设置页面手动授权，否则功能无法正常使用！", "去授权", "取消", true, new AppUtils.DialogCallback() {
            @Override
            public void onResult(DialogInterface dialog, boolean isVisibalDiy) {
                com.yanzhenjie.permission.AndPermission.permissionSetting(context).execute();
                dialog.dismiss();
            }
        });
    }

    /**
     * 切换/刷新品类Tab页
     */
    private void refreshCategoryTabs() {
        // Clearing maxNum before the reload keeps the previous site's maximum from shrinking the
        // new bars. sex and column go back to the first sub-tab for every site.
        maxNum = 0;
        mRlNoData.setVisibility(View.GONE);
        sex = "1";
        column = "10000";
        loadHotBrands();
        // Only sites 4 and 3 show the grid panel, so only they load its data.
        if ("4".equals(site)) {
            loadJewelryMaterials();
        } else if ("3".equals(site)) {
            loadShoeLabels();
        }
        // All five labels and indicators are cleared first, so exactly one is highlighted after
        // the branch below, provided site is one of the five codes.
        tvCategory1.setTypeface(Typeface.DEFAULT);
        tvCategory2.setTypeface(Typeface.DEFAULT);
        tvCategory3.setTypeface(Typeface.DEFAULT);
        tvCategory4.setTypeface(Typeface.DEFAULT);
        tvCategory5.setTypeface(Typeface.DEFAULT);
        ivCategory1.setVisibility(View.GONE);
        ivCategory2.setVisibility(View.GONE);
        ivCategory3.setVisibility(View.GONE);
        ivCategory4.setVisibility(View.GONE);
        ivCategory5.setVisibility(View.GONE);
        // Sites 1 and 5 use the sub-tab row, relabelled per site and reset to its first tab. Sites
        // 3 and 4 hide that row and show the grid panel instead, and site 2 shows neither.
        if ("1".equals(site)) {
            tvCategory1.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory1.setVisibility(View.VISIBLE);
            mBtnFollow.setVisibility(View.VISIBLE);
            mRlTabFashion.setVisibility(View.VISIBLE);
            mLljewelry.setVisibility(View.GONE);
            mIvCamera.setVisibility(View.VISIBLE);
            tvTipTime.setVisibility(View.VISIBLE);
            tvMan.setText("男装");
            tvWoMen.setText("女装");
            tvChildRen.setText("童装");
            tvMan.setTextColor(getResources().getColor(R.color.color_333));
            tvMan.setTypeface(Typeface.DEFAULT_BOLD);
            ivManLine.setVisibility(View.VISIBLE);
            tvWoMen.setTextColor(getResources().getColor(R.color.color_999));
            tvWoMen.setTypeface(Typeface.DEFAULT);
            ivWomenLine.setVisibility(View.INVISIBLE);
            tvChildRen.setTextColor(getResources().getColor(R.color.color_999));
            tvChildRen.setTypeface(Typeface.DEFAULT);
            ivChildRenLine.setVisibility(View.INVISIBLE);
        } else if ("3".equals(site)) {
            tvCategory2.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory2.setVisibility(View.VISIBLE);
            mBtnFollow.setVisibility(View.VISIBLE);
            mRlTabFashion.setVisibility(View.GONE);
            mLljewelry.setVisibility(View.VISIBLE);
            mTvTitleCat.setText("款式");
            mTvTitleMat.setVisibility(View.INVISIBLE);
            mRlMaterial.setVisibility(View.INVISIBLE);
            mIvCamera.setVisibility(View.INVISIBLE);
            tvTipTime.setVisibility(View.VISIBLE);
        } else if ("2".equals(site)) {
            tvCategory3.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory3.setVisibility(View.VISIBLE);
            mBtnFollow.setVisibility(View.VISIBLE);
            mRlTabFashion.setVisibility(View.GONE);
            mLljewelry.setVisibility(View.GONE);
            mIvCamera.setVisibility(View.INVISIBLE);
            tvTipTime.setVisibility(View.VISIBLE);
        } else if ("5".equals(site)) {
            tvCategory4.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory4.setVisibility(View.VISIBLE);
            mBtnFollow.setVisibility(View.VISIBLE);
            mRlTabFashion.setVisibility(View.VISIBLE);
            mLljewelry.setVisibility(View.GONE);
            mIvCamera.setVisibility(View.INVISIBLE);
            tvTipTime.setVisibility(View.VISIBLE);
            tvMan.setText("床上用品");
            tvWoMen.setText("软装布艺");
            tvChildRen.setText("家居生活");
            tvMan.setTextColor(getResources().getColor(R.color.color_333));
            tvMan.setTypeface(Typeface.DEFAULT_BOLD);
            ivManLine.setVisibility(View.VISIBLE);
            tvWoMen.setTextColor(getResources().getColor(R.color.color_999));
            tvWoMen.setTypeface(Typeface.DEFAULT);
            ivWomenLine.setVisibility(View.INVISIBLE);
            tvChildRen.setTextColor(getResources().getColor(R.color.color_999));
            tvChildRen.setTypeface(Typeface.DEFAULT);
            ivChildRenLine.setVisibility(View.INVISIBLE);
        } else if ("4".equals(site)) {
            tvCategory5.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory5.setVisibility(View.VISIBLE);
            mBtnFollow.setVisibility(View.VISIBLE);
            mRlTabFashion.setVisibility(View.GONE);
            mLljewelry.setVisibility(View.VISIBLE);
            mTvTitleCat.setText("类型");
            mTvTitleMat.setVisibility(View.VISIBLE);
            mRlMaterial.setVisibility(View.VISIBLE);
            mIvCamera.setVisibility(View.INVISIBLE);
            tvTipTime.setVisibility(View.VISIBLE);
        }
        tvTitleTop.setText(categoryTitle);
        // Closes the chooser if it was open, and sends hide_shadow so the matching shadow
        // elsewhere closes too.
        if (llChoiceCategory.getVisibility() == View.VISIBLE) {
            BroadcastHelper.sendAction(context, "hide_shadow");
            llChoiceCategory.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
        }
    }

    /**
     * 获取站点排序
     */
    private void fetchSiteSort() {
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/home/site_sort/");
        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                // Records whether refreshCategoryTabs was reached, so the catch block falls back
                // only when it was not.
                boolean tabsLoaded = false;
                try {
                    if (isSuccess) {
                        SiteInfoAllBean serverBean = new Gson().fromJson(result, SiteInfoAllBean.class);
                        if ("0".equals(serverBean.getCode())) {
                            if (serverBean.getData() != null && serverBean.getData().size() > 0) {
                                // Takes the first site and its first sub entry. This line runs
                                // before site is assigned, so an empty sub list throws here and
                                // the catch keeps the previous site.
                                SiteInfoAllBean.DataBean.SubBean subBean = serverBean.getData().get(0).getSub().get(0);
                                site = serverBean.getData().get(0).getSite() + "";
                                categoryTitle = serverBean.getData().get(0).getSite_name();
                                if (site.equals("1")) {
                                    genderId = subBean.getGender_id() + "";
                                }
                                tabsLoaded = true;
                                tvTitleTop.setText(categoryTitle);
                                refreshCategoryTabs();
                            }
                        } else {
                            // A non-zero code or a failed request keeps the current site, which
                            // defaults to 1, and builds the tabs for it.
                            tabsLoaded = true;
                            tvTitleTop.setText(categoryTitle);
                            refreshCategoryTabs();
                        }
                    } else {
                        tabsLoaded = true;
                        tvTitleTop.setText(categoryTitle);
                        refreshCategoryTabs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure inside refreshCategoryTabs after tabsLoaded was set is not run a
                    // second time.
                    if (!tabsLoaded) {
                        tvTitleTop.setText(categoryTitle);
                        refreshCategoryTabs();
                    }
                }
            }
        });
    }

    /**
     * 获取热门品牌
     */
    private void loadHotBrands() {
        HashMap<String, String> map = new HashMap<>();
        map.put("site", site);
        if ("1".equals(site)) {
            map.put("sex", sex);
        }
        if ("5".equals(site)) {
            map.put("column", column);
        }
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/brand/hot_brand/");
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                // The loading dialog is hidden even when the request failed.
                hideLoadingDialog();
                try {
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    if (isSuccess) {
                        HotBrandBean serverBean = new Gson().fromJson(result, HotBrandBean.class);
                        // code is compared as text after concatenation, so both a numeric and a
                        // string code of 0 match.
                        if ("0".equals(serverBean.getCode() + "") && serverBean.getData() != null) {
                            mRlData.setVisibility(View.VISIBLE);
                            mRlNoData.setVisibility(View.GONE);
                            //正常加载数据
                            hotBrands.clear();
                            if ("2".equals(site) || "3".equals(site) || "5".equals(site)) {
                                // 这些站点没有热度值，按排名从100起每名递减5
                                int num = 100;
                                // maxNum is fixed at 100, so the first row gets a full 90% bar
                                // and, for example, the 20th row (index 19) gets num 5.
                                maxNum = 100;
                                for (int i = 0; i < serverBean.getData().size(); i++) {
                                    serverBean.getData().get(i).setNum(num + "");
                                    num -= 5;
                                }
                            }
                            hotBrands.addAll(serverBean.getData());
                            // For sites 1 and 4, maxNum only grows from its current value, which
                            // tab switches reset to 0 but pull-to-refresh does not. Each num must
                            // parse as an integer, otherwise the catch hides the list.
                            for (int i = 0; i < hotBrands.size(); i++) {
                                if (Integer.parseInt(hotBrands.get(i).getNum()) > maxNum) {
                                    maxNum = Integer.parseInt(hotBrands.get(i).getNum());
                                }
                            }
                            hotAdapter.notifyDataSetChanged();
                        } else {
                            //无数据
                            mRlData.setVisibility(View.GONE);
                            mRlNoData.setVisibility(View.VISIBLE);
                            mIvNoData.setVisibility(View.GONE);
                            mTvNoDataHint.setText("哈尼,没有热门品牌数据哦");
                            LinearLayout.LayoutParams llParme = (LinearLayout.LayoutParams) mRlNoData.getLayoutParams();
                            // The no-data block gets no top margin on sites 4 and 3 and sits 100
                            // dp lower on the others.
                            if ("4".equals(site) || "3".equals(site)) {
                                llParme.topMargin = AppUtils.dpToPx(context, 0.0F);
                            } else {
                                llParme.topMargin = AppUtils.dpToPx(context, 100.0F);
                            }
                            mRlNoData.setLayoutParams(llParme);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or binding failure hides the data area without showing the no-data
                    // block.
                    mRlData.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取首饰品类和材质
     */
    private void loadJewelryMaterials() {
        // Sends an empty body; one response carries both the category and the material lists.
        HashMap<String, String> map = new HashMap<>();
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/style/get_cat_material/");
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    if (isSuccess) {
                        // A null data object throws on the next line, and the catch swallows it.
                        JewelryMaterialBean serverBean = new Gson().fromJson(result, JewelryMaterialBean.class);
                        // Each list is replaced only when the response has entries, so an empty
                        // list keeps the previous grid.
                        if (serverBean.getData().getCategory() != null && serverBean.getData().getCategory().size() > 0) {
                            jewelryCategories.clear();
                            jewelryCategories.addAll(serverBean.getData().getCategory());
                            categoryAdapter.notifyDataSetChanged();
                        }
                        if (serverBean.getData().getMaterial() != null && serverBean.getData().getMaterial().size() > 0) {
                            jewelryMaterials.clear();
                            jewelryMaterials.addAll(serverBean.getData().getMaterial());
                            materialAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取鞋子款式标签
     */
    private void loadShoeLabels() {
        // Parses into the jewelry bean and fills only the category grid, leaving jewelryMaterials
        // as it was; that section is hidden for this site.
        HashMap<String, String> map = new HashMap<>();
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/style/get_shoe_push_labels/");
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    if (isSuccess) {
                        JewelryMaterialBean serverBean = new Gson().fromJson(result, JewelryMaterialBean.class);
                        if (serverBean.getData().getCategory() != null && serverBean.getData().getCategory().size() > 0) {
                            jewelryCategories.clear();
                            jewelryCategories.addAll(serverBean.getData().getCategory());
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加关注、取消关注
     */
    private void toggleFollow(String brandId, final String act, final int position) {
        // act is sent as given. The callback treats add as follow and any other value, such as
        // cancle, as unfollow.
        HashMap<String, String> map = new HashMap<>();
        map.put("site", site);
        map.put("brand_id", brandId);
        map.put("act", act);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/brand/cancle_add_brand/");
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                // Hides the loading dialog that the row click showed, on every response.
                hideLoadingDialog();
                if (isSuccess) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("0".equals(object.optString("code"))) {
                            if ("add".equals(act)) {
                                // Updates the row at the captured position locally and redraws
                                // only that item, without reloading the list.
                                hotBrands.get(position).setFollow(true);
                                ToastUtil.showToast(context, "关注成功");
                            } else {
                                hotBrands.get(position).setFollow(false);
                                ToastUtil.showToast(context, "取消关注成功");
                            }
                            hotAdapter.notifyItemChanged(position);
                        } else {
                            // A non-zero code shows the server's msg text.
                            ToastUtil.showToast(context, object.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //热门品牌适配器
    class HotBrandAdapter extends BaseLoadMoreAdapter<HotBrandBean.DataBean> {

        public HotBrandAdapter(int layoutResId, List<HotBrandBean.DataBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one ranked row: the name, the follow state, a two-digit rank and a bar whose width
         * is proportional to the item's num.
         */
        @Override
        protected void convert(BaseViewHolder holder, HotBrandBean.DataBean item) {
            TextView tv = holder.getView(R.id.tv);
            TextView tvPos = holder.getView(R.id.tv_pos);
            MLImageView ivBg = holder.getView(R.id.iv_follow_bg);
            RelativeLayout rlFollow = holder.getView(R.id.rl_follow);
            LinearLayout llFollow = holder.getView(R.id.ll_follow);
            RelativeLayout rlBtnFollow = holder.getView(R.id.rl_btn_follow);
            RelativeLayout rlBrand = holder.getView(R.id.rl_brand);
            MLImageView ivProgressBg = holder.getView(R.id.iv_progress);
            tv.setText(item.getName());
            // Followed rows show the unfollow control and the other background image; the two
            // controls are never visible together.
            if (item.isFollow()) {
                llFollow.setVisibility(View.INVISIBLE);
                rlFollow.setVisibility(View.VISIBLE);
                ivBg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top_line));
            } else {
                llFollow.setVisibility(View.VISIBLE);
                rlFollow.setVisibility(View.INVISIBLE);
                ivBg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unchecked_bg));
            }
            // Ranks 1 to 3 use the theme color, and later ranks are grey.
            if (holder.getPosition() + 1 > 3) {
                tvPos.setTextColor(context.getResources().getColor(R.color.color_999));
            } else {
                tvPos.setTextColor(context.getResources().getColor(R.color.color_theme));
            }
            // Position 0 shows 01 and position 9 shows 10.
            if (holder.getPosition() + 1 < 10) {
                tvPos.setText("0" + (holder.getPosition() + 1));
            } else {
                tvPos.setText((holder.getPosition() + 1) + "");
            }
            RelativeLayout.LayoutParams rlParames = (RelativeLayout.LayoutParams) ivProgressBg.getLayoutParams();
            if (maxNum == 0) {
                rlParames.width = itemWidth;
            } else {
                // Integer math runs left to right. With itemWidth 576, num 80 and maxNum 100:
                // 576*80 = 46080, /100 = 460, *9 = 4140, /10 = 414 px. The top item therefore
                // reaches 90% of itemWidth.
                rlParames.width = itemWidth * Integer.parseInt(item.getNum()) / maxNum * 9 / 10;
            }

            ivProgressBg.setLayoutParams(rlParames);
            // Listeners are set again on every bind, replacing those from the row's earlier item.
            // They read holder.getPosition() at click time, so the index sent matches the row now
            // shown.
            rlFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消关注
                    if (AppUtils.isLoggedIn()) {
                        showLoadingDialog(getActivity());
                        toggleFollow(item.getId(), "cancle", holder.getPosition());
                    } else {
                        AppUtils.openLoginActivity(context);
                    }
                }
            });

            llFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关注
                    if (AppUtils.isLoggedIn()) {
                        showLoadingDialog(getActivity());
                        toggleFollow(item.getId(), "add", holder.getPosition());
                    } else {
                        AppUtils.openLoginActivity(context);
                    }
                }
            });
        }
    }

    //首饰品类/材质
    class JewelryAdapter extends BaseLoadMoreAdapter<JewelryMaterialBean.DataBean.CategoryBean> {

        public JewelryAdapter(int layoutResId, List<JewelryMaterialBean.DataBean.CategoryBean> data) {
            super(layoutResId, data);
        }

        /**
         * Shows the name and loads image_path with Glide. The placeholder shows while loading, and
         * also when the path is null or empty.
         */
        @Override
        protected void convert(BaseViewHolder holder, JewelryMaterialBean.DataBean.CategoryBean bean) {
            TextView name = holder.getView(R.id.tv_name);
            name.setText(bean.getName());
            RoundedImageView ivCategoryIcon = holder.getView(R.id.iv);
            if (bean.getImage_path() != null && bean.getImage_path().length() > 0) {
                Glide.with(context).load(bean.getImage_path()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(ivCategoryIcon);
            } else {
                ivCategoryIcon.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    /**
     * Releases the receiver registered in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregisterReceiver(getActivity(), receiver);
    }
}
