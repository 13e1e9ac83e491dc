/*
 * Runs a keyword search screen: the user types a keyword or taps a history, hot-word or suggestion
 * entry. The chosen keyword is stored in a per-site static slot on MyApplication, broadcast as a
 * "page_change" intent, and the activity finishes. initData reads the intent extras and builds the
 * preference handles and adapters that initView and the listeners use later, so it has to run
 * before them. Search history lives in the "search" preferences file as one comma-joined string,
 * oldest first, and is held in historyWords newest first. MyApplication.selectedSiteType decides
 * which keyword slot is written and which views show, and hot words and suggestions are fetched
 * only when it is "1".
 */
package com.torleza.trend.activity.search;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.adapter.TagFlowAdapter;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HotWordAllBean;
import com.torleza.trend.bean.HotWordBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.custom.OnTagClickListener;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.flow_history)
    FlowTagLayout flowHistory;
    @BindView(R.id.flow_hot)
    FlowTagLayout flowHot;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.rl_no_search_history)
    RelativeLayout rlNoSearchHistory;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_delete_keyword)
    ImageView ivDeleteKeyword;
    @BindView(R.id.rl_associate)
    RelativeLayout rlAssociate;
    @BindView(R.id.rcy_associate)
    RecyclerView rcyAssociate;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.rl_hot_top)
    RelativeLayout rlHotTop;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    /**
     * History as displayed after loadSearchHistory, newest first; history tag click positions are
     * used directly as indexes into this list.
     */
    private ArrayList<String> historyWords = new ArrayList<>();
    private SharedPreferences searchPrefs;
    private SharedPreferences.Editor prefsEditor;
    private TagFlowAdapter historyAdapter;
    private TagFlowAdapter hotAdapter;
    /**
     * Filled from the launching intent in initData: flag selects the furnishing branch there,
     * keyWord prefills the field, and the other three are only forwarded in the broadcast built by
     * sendSearchResult.
     */
    private String searchType, flag, siteSex, siteName, keyWord;
    private HotWordAllBean hotWordAll = new HotWordAllBean();
    /**
     * Hot keywords in server order, appended by requestHotWords; hot tag click positions index
     * into this list.
     */
    private List<String> hotWords = new ArrayList<>();
    private HotWordAdapter associateAdapter;
    private HotWordAllBean associateWordAll = new HotWordAllBean();
    /**
     * Current suggestion rows; the row click listener reads the keyword at the clicked position
     * from here.
     */
    private List<HotWordBean> associateWords = new ArrayList<>();
    private boolean keywordEmpty = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        searchType = getIntent().getStringExtra("searchType");
        flag = getIntent().getStringExtra("flag");
        siteSex = getIntent().getStringExtra("siteSex");
        siteName = getIntent().getStringExtra("siteName");
        keyWord = getIntent().getStringExtra("keyWord");

        // With flag "furnishing", the incoming keyword (null becomes "") is written into the
        // current site's keyword slot before any search, using the same site mapping as
        // sendSearchResult.
        if ("furnishing".equals(flag)) {
            etSearch.setHint("搜索");
            if (MyApplication.selectedSiteType.equals("1")) {
                MyApplication.clothingKeyword = (keyWord == null ? "" : keyWord);
            } else if (MyApplication.selectedSiteType.equals("2")) {
                MyApplication.bagsKeyword = (keyWord == null ? "" : keyWord);
            } else if (MyApplication.selectedSiteType.equals("3")) {
                MyApplication.shoesKeyword = (keyWord == null ? "" : keyWord);
            } else if (MyApplication.selectedSiteType.equals("4")) {
                MyApplication.jewelryKeyword = (keyWord == null ? "" : keyWord);
            } else {
                MyApplication.furnishingKeyword = (keyWord == null ? "" : keyWord);
            }
        }

        // Site "2" gets its own hint, replacing the one set above when both apply.
        if ("2".equals(MyApplication.selectedSiteType)) {
            etSearch.setHint("搜索你想要的内容");
        }

        // Both handles are kept for the activity's life; loadSearchHistory in initView reads
        // searchPrefs, so it must be assigned first.
        searchPrefs = getSharedPreferences("search", Context.MODE_PRIVATE);
        prefsEditor = searchPrefs.edit();
        historyAdapter = new TagFlowAdapter<>(activity, false, 0);
        flowHistory.setAdapter(historyAdapter);

        hotAdapter = new TagFlowAdapter<>(activity, false, 0);
        flowHot.setAdapter(hotAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcyAssociate.setLayoutManager(gridLayoutManager);
        // The adapter is given associateWords itself, which requestAssociateWords refills in place
        // and the row click listener indexes by position.
        associateAdapter = new HotWordAdapter(R.layout.item_associate_word_layout, associateWords);
        rcyAssociate.setAdapter(associateAdapter);

        //请求焦点
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

    }

    @Override
    protected void initListener() {
        etSearch.setOnTouchListener((v, event) -> {
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls in initView and from the
                // delete button. Non-empty text swaps the camera icon for the clear button and, on
                // site "1" only, sends a new suggestion request for each change; empty text hides
                // suggestions and shows the camera only on site "1".
                String keyword = etSearch.getText().toString().trim();
                if (keyword != null && keyword.length() > 0) {
                    mIvCamera.setVisibility(View.GONE);
                    ivDeleteKeyword.setVisibility(View.VISIBLE);
                    if ("1".equals(MyApplication.selectedSiteType)) {
                        requestAssociateWords(keyword);
                        rlAssociate.setVisibility(View.VISIBLE);
                    } else {
                        rlAssociate.setVisibility(View.GONE);
                    }
                } else {
                    ivDeleteKeyword.setVisibility(View.GONE);
                    rlAssociate.setVisibility(View.GONE);
                    if (MyApplication.selectedSiteType.equals("1")) {
                        mIvCamera.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for any editor action, but only IME_ACTION_SEARCH starts
                // a search; other actions return false so default handling still applies.
                AppUtils.hideKeyboard(activity);
                String keyword = v.getText().toString().trim();
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // With no focused view the event is left unhandled. An empty keyword still
                        // gets broadcast by sendSearchResult, while addHistoryKeyword ignores it.
                        if (getCurrentFocus() == null) {
                            return false;
                        }
                        addHistoryKeyword(keyword);
                        sendSearchResult(keyword);

                        return true;
                }
                return false;
            }
        });

        associateAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.hideKeyboard(activity);
                // History is recorded before sendSearchResult because that call finishes the
                // activity.
                String keyword = associateWords.get(position).getKeyword();
                addHistoryKeyword(keyword);
                sendSearchResult(keyword);
            }
        });

        flowHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                AppUtils.hideKeyboard(activity);
                // History taps search without calling addHistoryKeyword, so the stored order stays
                // as it is.
                String keyword = historyWords.get(position);
                sendSearchResult(keyword);
            }
        });

        flowHot.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                // Hot taps record the keyword first, so it becomes the newest history entry.
                String keyword = hotWords.get(position);
                addHistoryKeyword(keyword);
                sendSearchResult(keyword);
            }
        });
    }

    /**
     * Stores the keyword in the slot for the current site ("1" to "4"; anything else goes to
     * furnishingKeyword), broadcasts it, then finishes.
     */
    private void sendSearchResult(String keyword) {
        if (MyApplication.selectedSiteType.equals("1")) {
            MyApplication.clothingKeyword = keyword;
        } else if (MyApplication.selectedSiteType.equals("2")) {
            MyApplication.bagsKeyword = keyword;
        } else if (MyApplication.selectedSiteType.equals("3")) {
            MyApplication.shoesKeyword = keyword;
        } else if (MyApplication.selectedSiteType.equals("4")) {
            MyApplication.jewelryKeyword = keyword;
        } else {
            MyApplication.furnishingKeyword = keyword;
        }

        // Receivers get the keyword with the site and the intent's values; the sex value goes
        // under the key "sitSex", and searchType is sent as both "siteItem" and "searchType".
        Intent collectIntent = new Intent();
        collectIntent.setAction("page_change");
        collectIntent.putExtra("isSearch", true);
        collectIntent.putExtra("site", MyApplication.selectedSiteType);
        collectIntent.putExtra("siteName", siteName);
        collectIntent.putExtra("sitSex", siteSex);
        collectIntent.putExtra("siteItem", searchType);
        collectIntent.putExtra("keyWord", keyword);
        collectIntent.putExtra("searchType", searchType);
        BroadCastReciverUtil.sendIntentBroadcast(activity, collectIntent);
        // The screen closes right after the broadcast, so every search path ends here.
        finish();
    }

    @Override
    protected void initView() {
        // History is read from preferences at once; hot words are requested only for site "1",
        // behind a loading dialog that the request callback hides whatever the outcome.
        loadSearchHistory();
        if ("1".equals(MyApplication.selectedSiteType)) {
            showLoadingDialog();
            requestHotWords();
        }

        if (TextUtils.isEmpty(keyWord)) {
            keywordEmpty = true;
        } else {
            keywordEmpty = false;
        }
        // setText fires afterTextChanged, so a prefilled keyword on site "1" immediately requests
        // suggestions; the cursor is then moved to the end of that text.
        etSearch.setText(keyWord);
        if (!TextUtils.isEmpty(keyWord)) {
            etSearch.setSelection(keyWord.length());
        }
    }

    @OnClick({R.id.iv_delete_keyword, R.id.iv_history_delete, R.id.tv_cancel, R.id.iv_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_keyword:
                etSearch.setText("");
                break;
            case R.id.iv_history_delete:
                // Clearing goes through saveHistory, which, with an empty list, deletes the stored
                // key and hides the history panel.
                historyWords.clear();
                historyAdapter.notifyDataSetChanged();
                saveHistory();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_camera:
                final SearchActivity activity = this;
                // Camera and both storage permissions are requested together; a grant opens
                // CameraActivity and a denial shows the settings dialog.
                AndPermission.with(this).permission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale((context, permissions, executor) -> SearchActivity.handleRationale(context, permissions, executor))
                        .onGranted(permissions -> activity.openCamera(permissions))
                        .onDenied(permissions -> activity.onPermissionDenied(permissions))
                        .start();
                break;
            default:
                break;
        }
    }

    /**
     * Passes straight to executor.execute() without showing the user any explanation first.
     */
    private static void handleRationale(Context context, List<String> permissions, RequestExecutor executor) {
        executor.execute();
    }

    private void openCamera(List<String> permissions) {
        startActivity(new Intent(activity, CameraActivity.class));
    }

    private void onPermissionDenied(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
            showPermissionDeniedDialog();
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * Confirming opens the app's permission settings page through AndPermission; the dialog is
     * dismissed whichever button is pressed.
     */
    private void showPermissionDeniedDialog() {
        AppUtils.showConfirmDialog(activity, "权限申请失败", "[相机权限]和[存储权限]被您拒绝，请您到设置页面手动授权，否则功能无法正常使用！", "去授权", "取消", true, new AppUtils.DialogCallback() {
            @Override
            public void onResult(DialogInterface dialog, boolean isConfirm) {
                if (isConfirm) {
                    AndPermission.permissionSetting(activity).execute();
                }
                dialog.dismiss();
            }
        });
    }

    private void loadSearchHistory() {
        // The stored string is oldest first and is read back in reverse so the newest shows first,
        // for example "a,b,c" becomes [c, b, a]. An absent or empty value shows the empty-history
        // panel and hides the camera icon instead.
        String history = searchPrefs.getString("search", "");
        if (history != null && history.length() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
            rlNoSearchHistory.setVisibility(View.GONE);
            historyWords.clear();
            String[] words = history.split("[,]");
            for (int i = 0; i < words.length; i++) {
                historyWords.add(words[words.length - i - 1]);
            }
            historyAdapter.replaceItems(historyWords);
            if (MyApplication.selectedSiteType.equals("1")) {
                mIvCamera.setVisibility(View.VISIBLE);
            }
        } else {
            rlHistory.setVisibility(View.GONE);
            rlNoSearchHistory.setVisibility(View.VISIBLE);
            mIvCamera.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps at most ten entries: equal entries are removed, the entry at index 9 goes if ten
     * remain, the list is flipped to oldest first and the keyword is appended. From [c, b, a],
     * adding "d" gives [a, b, c, d], saved as "a,b,c,d" and shown as [d, c, b, a] on the next
     * load. A null or empty keyword only refreshes the adapter.
     */
    private void addHistoryKeyword(String keyword) {
        if (keyword != null && keyword.length() > 0) {
            if (historyWords.size() > 0) {
                for (int i = 0; i < historyWords.size(); i++) {
                    if (keyword.equals(historyWords.get(i))) {
                        historyWords.remove(i);
                    }
                }
            }

            if (historyWords.size() >= 10) historyWords.remove(9);
            reverseHistoryWords();
            historyWords.add(keyword);
            saveHistory();
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds historyWords in reverse order in place through a temporary copy; an empty list
     * stays empty.
     */
    private void reverseHistoryWords() {
        ArrayList<String> temp = new ArrayList<>();
        temp.addAll(historyWords);
        historyWords.clear();
        if (temp.size() > 0) {
            for (int i = 0; i < temp.size(); i++) {
                historyWords.add(temp.get(temp.size() - i - 1));
            }
        }

    }

    /**
     * Joins historyWords with commas in list order and writes it synchronously with commit(). With
     * no entries the key is removed instead, the history panel is hidden, and the empty-history
     * panel is shown except on site "1".
     */
    private void saveHistory() {
        String words = "";
        if (historyWords == null || historyWords.size() <= 0) {
            prefsEditor.remove("search").commit();
            rlHistory.setVisibility(View.GONE);
            if (!"1".equals(MyApplication.selectedSiteType)) {
                rlNoSearchHistory.setVisibility(View.VISIBLE);
            }
            return;
        }

        for (int i = 0; i < historyWords.size(); i++) {
            if (i == 0) {
                words = historyWords.get(i);
            } else {
                words = words + "," + historyWords.get(i);
            }
        }
        prefsEditor.putString("search", words).commit();
    }

    /**
     * Posts to the hot-word endpoint with no parameters. Only code "0" with data hides the
     * empty-history panel, shows the hot section and appends each keyword to hotWords; parse
     * failures are printed and leave the screen as it was.
     */
    private void requestHotWords() {
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleservice.example/app/style/hotThinkSearch/");
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String resultStr, boolean isSuccess) {
                hideLoadingDialog();
                if (isSuccess) {
                    try {
                        hotWordAll = new Gson().fromJson(resultStr, HotWordAllBean.class);
                        if ("0".equals(hotWordAll.getCode()) && hotWordAll.getData() != null) {
                            rlNoSearchHistory.setVisibility(View.INVISIBLE);
                            rlHotTop.setVisibility(View.VISIBLE);
                            for (HotWordBean bean : hotWordAll.getData()) {
                                hotWords.add(bean.getKeyword());
                            }
                            hotAdapter.replaceItems(hotWords);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts the typed keyword to the same endpoint as requestHotWords. On code "0" with data,
     * associateWords is cleared and refilled in place and the adapter notified; failures or other
     * codes leave the previous suggestions showing.
     */
    private void requestAssociateWords(String keyword) {
        HttpRequestBean bean = new HttpRequestBean();
        HashMap<String, String> param = new HashMap<>();
        param.put("keyword", keyword);
        bean.setUrl("https://api.styleservice.example/app/style/hotThinkSearch/");
        bean.setRequetboby(param);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String resultStr, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        associateWordAll = new Gson().fromJson(resultStr, HotWordAllBean.class);
                        if ("0".equals(associateWordAll.getCode()) && associateWordAll.getData() != null) {
                            associateWords.clear();
                            associateWords.addAll(associateWordAll.getData());
                            associateAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    class HotWordAdapter extends BaseLoadMoreAdapter<HotWordBean> {

        public HotWordAdapter(@LayoutRes int layoutResId, @Nullable List<HotWordBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotWordBean item) {
            // A null item leaves the row's current text unchanged.
            TextView tv = helper.getView(R.id.tv);
            if (item != null) {
                tv.setText(item.getKeyword());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
