/*
 * Shows the user's collected pictures of collect type 6 in a three-column grid that loads 12 items
 * per page, with pull-to-refresh and load-more. loadData posts the page request, and its callback
 * fills or extends beanList, works out pageCount, and either ends paging with a footer or falls
 * back to showNoData. Tapping a picture opens it full size when has_power is "1" and otherwise
 * offers a VIP trial dialog. The heart icon on each cell confirms, then cancels the collection,
 * reloads from page 1 and broadcasts a user-data refresh. initListener relies on the adapter that
 * initView creates.
 */
package com.torleza.trend.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.activity.main.ShowOneBigPicActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.CollectPicAllBean;
import com.torleza.trend.bean.CollectPicBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CollectStylePicFragment extends BaseFragment {

	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;
	@BindView(R.id.swiperefresh)
	SmartRefreshLayout swiperefresh;
	@BindView(R.id.iv_no_data)
	ImageView ivNoData;
	@BindView(R.id.tv_nodata_hint)
	TextView tvNodataHint;
	@BindView(R.id.iv_nodata_refresh)
	ImageView ivNodataRefresh;
	@BindView(R.id.rl_nodata)
	RelativeLayout rlNodata;

	/**
	 * The same list instance is handed to the adapter, so clearing or appending here changes what
	 * the grid shows once the adapter is notified.
	 */
	private List<CollectPicBean> beanList;
	private CollectPicAdapter adapter;
	/**
	 * The 1-based page to request next. Load-more advances it, while refresh, the refresh icon and
	 * a cancelled collection reset it to 1; showNoData steps it back after a later page fails.
	 */
	private int page = 1;
	/**
	 * Recomputed from the total in every non-empty response.
	 */
	private int pageCount = 0;// 总页数
	/**
	 * Set only when the last page is reached with more than three items and the footer is
	 * attached; loadData reads it to detect a reload of page 1.
	 */
	private boolean noMoreData = false;
	/**
	 * Inflated once in initView and reused for every end-of-list footer.
	 */
	private View footerView;//footerview显示的view

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_collect_style_pic;
	}

	@Override
	protected void initView() {
		beanList = new ArrayList<>();
		footerView = View.inflate(context, R.layout.layout_footer_bottom, null);
		//设置三列的网格布局
		GridLayoutManager manager = new GridLayoutManager(context, 3);
		manager.setOrientation(GridLayoutManager.VERTICAL);
		recyclerview.setLayoutManager(manager);
		//设置适配器
		adapter = new CollectPicAdapter(R.layout.item_collect_style_pic, beanList);
		adapter.enableAnimation();
		// The 12 matches the page size used when pageCount is derived from the server total.
		adapter.enableLoadMore(12,true);
		adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// The page is advanced before the request; if it fails, showNoData steps it back
				// so the next load-more asks for the same page again.
				page = page + 1;
				loadData();
			}
		});
		recyclerview.setAdapter(adapter);
		initRefreshLayout();
	}

	//初始化刷新加载控件
	private void initRefreshLayout() {
		//设置刷新的样式
		swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
		//设置刷新时处理的操作
		swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				page = 1;
				loadData();
			}
		});
	}

	@Override
	protected void initListener() {
		adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, final int position) {
				// has_power is compared as a string: "1" opens the big picture, "0" with a site
				// name names that site in the prompt, and any other value, null included, gets the
				// generic upgrade message.
				if ("1".equals( beanList.get(position).getHas_power())) {
					Intent intent = new Intent(context, ShowOneBigPicActivity.class);
					intent.putExtra("picUrl", beanList.get(position).getImage().getBig());
					startActivity(intent);
				} else if ("0".equals( beanList.get(position).getHas_power()) && ! TextUtils.isEmpty(beanList.get(position).getSite_name())) {
					showVipDialog("查看当前图片需要解锁" + beanList.get(position).getSite_name() + "的VIP权限哦",
							"VIP试用申请");
				} else {
					showVipDialog("您需升级VIP后才可查看已收藏的内容哦！",
							"VIP试用申请");
				}
			}
		});
	}

	//弹出vip提示的dialog
	private void showVipDialog(String message, String button) {
		CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
		builder.setTitle("温馨提示").setMessage(message).setPositiveButton(button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						//查看vip试用权限
						startActivity(new Intent(context, VIPTryActivity.class));
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		CustomDialog dialog = builder.create();
		// The cast requires the fragment's context to be an Activity.
		AppUtils.applyDialogWidth((Activity) context, dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected void initData() {
		loadData();
	}

	//获取收藏的图片数据
	private void loadData() {
		// Without a device id no request is sent; the refresh spinner is stopped and the
		// network-style empty state is used, which on a later page only steps page back.
		if (!AppUtils.ensureDeviceId(context)) {
			if (swiperefresh!=null && swiperefresh.isRefreshing()) {
				swiperefresh.finishRefresh();
			}
			showNoData(false);
			return;
		}
		rlNodata.setVisibility(View.GONE);
		//重新加载第一页时移除底部视图并清空列表
		if(page==1 && noMoreData && beanList.size()>0){
			noMoreData = false;
			recyclerview.removeView(footerView);
			beanList.clear();
			adapter.setItems(beanList);
		}
		HashMap<String,String> map=new HashMap<>();
		map.put("collect_type","6");
		map.put("page",page+"");
		HttpRequestBean httpRequestBean=new HttpRequestBean();
		httpRequestBean.setUrl("https://api.service.example/app/collect/");
		httpRequestBean.setRequetboby(map);
		HttpRequester requester=new HttpRequester();
		requester.postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
			@Override
			public void isSuccess(String result, boolean success) {
				try {
					// The spinner and loading dialog are ended before branching, so success,
					// rejection and failure all stop them.
					if (swiperefresh!=null && swiperefresh.isRefreshing()) {
						swiperefresh.finishRefresh();
					}
					hideLoadingDialog();
					if (success) {
						JSONObject object=new JSONObject(result);
						// Only a code of "0" counts as success; any other code shows the server's
						// msg and takes the empty-state path.
						if ("0".equals(object.optString("code"))){
							CollectPicAllBean collectPicAllBean = new Gson().fromJson(result, CollectPicAllBean.class);
							// An empty list maps to showNoData(true), which on a page above 1 just
							// steps the page back and keeps the listed items.
							if(collectPicAllBean.getData().getList().size()>0){
								int count = collectPicAllBean.getData().getTotal();
								Log.e("123","count=="+count);
								//每页12条
								if (count % 12 >0 ) {
									pageCount = (count / 12) + 1;
								}else{
									pageCount = count / 12;
								}
								if(page==1){
									beanList.clear();
									beanList.addAll(collectPicAllBean.getData().getList());
								}else{
									beanList.addAll(collectPicAllBean.getData().getList());
								}
								// On the last page the footer is added only when there is more
								// than one row of three; loadMoreComplete receives false on the
								// last page and true otherwise.
								if (page>=pageCount) {
									if(beanList.size()>3) {
										noMoreData = true;
										adapter.setFooterView(footerView);
									}
									adapter.loadMoreComplete(false);
								}else{
									adapter.loadMoreComplete(true);
								}
							}else{
								showNoData(true);
							}
						}else {
							ToastUtil.showToast(context,object.optString("msg"));
							showNoData(false);
						}
					} else {
						showNoData(false);
					}
				} catch (Exception e) {
					// When parsing fails, later pages keep what is already listed. Only a
					// first-page list is replaced by the empty view, and only while the fragment
					// is attached. A failed later page steps the page back.
					if(isAdded()){
						showNoData(false);
					}
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * noContent true means the server returned an empty list, so the no-collection hint shows
	 * without the refresh icon. False means the request failed or was rejected, so the network
	 * hint shows with the refresh icon.
	 */
	private void showNoData(boolean noContent){
		hideLoadingDialog();
		// A failure on a later page leaves the list and the empty view untouched.
		if(page>1){
			page=page-1;
		}else{
			beanList.clear();
			adapter.notifyDataSetChanged();
			rlNodata.setVisibility(View.VISIBLE);
			if(noContent){
				tvNodataHint.setText(getString(R.string.no_collect_data));
				ivNodataRefresh.setVisibility(View.GONE);
			}else{
				tvNodataHint.setText(getString(R.string.network_no_data));
				ivNodataRefresh.setVisibility(View.VISIBLE);
			}
		}
	}

	@OnClick({R.id.rl_nodata, R.id.iv_nodata_refresh})
	public void onViewClicked(View view) {
		// rl_nodata is also routed here but matches no case, so only the refresh icon reloads.
		switch (view.getId()) {
			case R.id.iv_nodata_refresh:
				showLoadingDialog();
				page = 1;
				loadData();
				break;
		}
	}

	//取消收藏请求
	private void cancelCollect(CollectPicBean bean) {
		//显示加载的dialog
		showLoadingDialog();
		//请求参数
		HashMap<String,String> map = new HashMap<>();
		// The identifiers come straight from the clicked bean, and status "0" is sent with them.
		map.put("pop_id", bean.getPop_id());
		map.put("collect_type", bean.getCollect_type());
		map.put("image_id", bean.getImage_id());
		map.put("status", "0");
		HttpRequestBean httpRequestBean=new HttpRequestBean();
		httpRequestBean.setUrl("https://api.service.example/app/collect/collectOrCancel/");
		httpRequestBean.setRequetboby(map);
		//请求接口
		HttpRequester httpRequester = new HttpRequester();
		httpRequester.postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
			@Override
			public void isSuccess(String result, boolean success) {
				try {
					//取消显示加载dialog
					hideLoadingDialog();
					// When success is false nothing is shown beyond hiding the loading dialog.
					if (success) {
						JSONObject jsonObject = new JSONObject(result);
						if ("0".equals(jsonObject.optString("code"))) {
							ToastUtil.showCenterToast(context, "已取消收藏");
							//重新加载数据
							page=1;
							loadData();
							//刷新用户数据
							BroadcastHelper.sendAction(context,"refresh_userdata");
						} else {
							ToastUtil.showToast(context, jsonObject.optString("msg"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	//描述:图片的adapter
	class CollectPicAdapter extends BaseLoadMoreAdapter<CollectPicBean> {

		public CollectPicAdapter(int layoutResId, List<CollectPicBean> datas) {
			super(layoutResId, datas);
		}

		@Override
		protected void convert(BaseViewHolder helper, final CollectPicBean bean) {
			final RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.iv);
			ImageView collectIcon=(ImageView) helper.getView(R.id.iv_collect);
			// Cells get a third of the screen width minus 20 dp and a 3:4 shape; for example, 360
			// px per column minus a 60 px margin gives 300 wide and 300*4/3 = 400 tall.
			int width=AppUtils.getScreenWidth((Activity) context)/3- AppUtils.dpToPx(context,20.0F);
			RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) imageView.getLayoutParams();
			params.width=width;
			params.height=width*4/3;
			imageView.setLayoutParams(params);
			// The bean is tagged on the view so a late Glide result for a recycled cell is
			// ignored: the tag is compared by identity before the bitmap is set.
			imageView.setTag(R.id.iv, bean);
			if (!TextUtils.isEmpty(bean.getImage().getSmall())) {
				Glide.with(context).load(bean.getImage().getSmall()).asBitmap().into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						if (resource != null && imageView.getTag(R.id.iv) == bean) {
							imageView.setImageBitmap(resource);
						}
					}
				});
			}else{
				// The placeholder is used when the bean has no small image URL.
				imageView.setImageResource(R.mipmap.icon_place_vertical);
			}
			collectIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
					builder.setTitle("温馨提示").setMessage("是否确认取消？")
							.setPositiveButton("确认", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
									// Cancels the collection of the bean bound to this cell when
									// the dialog closes.
									cancelCollect(bean);
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.dismiss();
						}
					});
					CustomDialog dialog = builder.create();
					AppUtils.applyDialogWidth((Activity) context, dialog);
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();

				}
			});
		}
	}

}
