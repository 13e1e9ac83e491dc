/*
 * Runs a search screen for style look books, with a keyword box, a flow of past searches and a
 * two-column grid of hot words fetched from the server. initData must run before initView, because
 * loading hot words and history uses the preferences, adapters and layout manager that initData
 * creates. A search submitted from the keyboard, or a tap on a history tag, puts the keyword in
 * the shared field keyword. It then starts LookBookListActivity with that keyword and the site and
 * site name from the launch extras. History is kept in private preferences as one comma-joined
 * string, oldest first, and is shown newest first.
 */
package com.torleza.trend.activity.style;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.activity.magazine.LookBookListActivity;
import com.torleza.trend.adapter.TagFlowAdapter;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HotWordAllBean;
import com.torleza.trend.bean.HotWordBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.custom.OnTagClickListener;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;

import java.util.ArrayList;
import java.util.List;

public class StyleSearchActivity extends BaseActivity {

    @BindView(R.id.iv_real_magazine_search)
    ImageView ivRealMagazineSearch;
    @BindView(R.id.et_real_search_keyword)
    EditText etRealSearchKeyword;
    @BindView(R.id.iv_delete_keyword)
    ImageView ivDeleteKeyword;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.rl_history_top)
    RelativeLayout rlHistoryTop;
    @BindView(R.id.flow_history)
    FlowTagLayout flowHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.rl_hot_top)
    RelativeLayout rlHotTop;
    @BindView(R.id.rcy_hot)
    RecyclerView rcyHot;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.rcy_associate)
    RecyclerView rcyAssociate;
    @BindView(R.id.rl_associate)
    RelativeLayout rlAssociate;
    @BindView(R.id.iv_no_search_history)
    ImageView ivNoSearchHistory;
    @BindView(R.id.rl_no_search_history)
    RelativeLayout rlNoSearchHistory;

    /**
     * The preferences file is "style_history". The editor is created once in initData and reused
     * for every write.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private TagFlowAdapter historyAdapter;
    private HotWordAdapter hotAdapter;
    /**
     * Created once and reused for every launch; openLookBookList overwrites its three extras each
     * time.
     */
    private Intent jumpIntent;
    /**
     * These stay empty strings when the activity is started without extras.
     */
    private String site = "";
    private String siteName = "";
    /**
     * Written by the editor action and by the tag click, and read by openLookBookList, so it must
     * be set before that call.
     */
    private String keyword = "";
    /**
     * The on-screen history order is newest first. After saveSearchKeyword runs, this list is
     * reloaded newest first from the stored string.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private HotWordAllBean hotWordAll = new HotWordAllBean();
    /**
     * The same list instance is handed to hotAdapter, so loadHotWords changes it in place rather
     * than replacing it, and the adapter sees the new items.
     */
    private List<HotWordBean> hotWords = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // When extras exist but lack a key, Bundle.getString returns null, and that null is passed
        // on to the next screen.
        if (getIntent().getExtras()!=null) {
            site=getIntent().getExtras().getString("site");
            siteName=getIntent().getExtras().getString("sitename");
        }
        jumpIntent = new Intent(activity, LookBookListActivity.class);
        prefs = getSharedPreferences("style_history", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        historyAdapter = new TagFlowAdapter(activity,false,0);
        flowHistory.setAdapter(historyAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyHot.setLayoutManager(gridLayoutManager);
        hotAdapter = new HotWordAdapter(R.layout.item_hot_word_layout,hotWords);
        rcyHot.setAdapter(hotAdapter);
    }

    @Override
    protected void initListener() {
        etRealSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because of the trim, whitespace-only text counts as empty and hides the delete
                // icon and the associate panel.
                String filter = etRealSearchKeyword.getText().toString().trim();
                if (filter!=null&&filter.length()>0) {
                    ivDeleteKeyword.setVisibility(View.VISIBLE);
                    rlAssociate.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rlAssociate, View.VISIBLE);
                }else {
                    ivDeleteKeyword.setVisibility(View.GONE);
                    rlAssociate.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rlAssociate, View.GONE);
                }
            }
        });
        etRealSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden and keyword is captured for every editor action, not only
                // for the one that searches.
                AppUtils.hideKeyboard(activity);
                keyword = v.getText().toString().trim();
                // Only action id 3 saves and navigates. Other actions return false, so their
                // default handling still runs.
                if (actionId == 3) {
                    // With no focused view, the search is neither saved nor opened.
                    if (getCurrentFocus() == null) {
                        return false;
                    }
                    saveSearchKeyword(keyword);
                    openLookBookList();
                    return true;
                }
                return false;
            }
        });
        flowHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                AppUtils.hideKeyboard(activity);
                // The position indexes historyList directly, which matches the tags because the
                // adapter was filled from this newest-first list. A tapped tag is not re-saved or
                // moved to the front.
                keyword = historyList.get(position);
                openLookBookList();
            }
        });
    }

    @Override
    protected void initView() {
        loadHotWords();
        loadSearchHistory();
    }

    /**
     * Binds each HotWordBean's keyword into the item's tv view. A null item leaves whatever text
     * the view already had.
     */
    class HotWordAdapter extends BaseLoadMoreAdapter<HotWordBean> {

        public HotWordAdapter(int layoutResId, List<HotWordBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, HotWordBean item) {
            TextView tv = (TextView) baseViewHolder.getView(R.id.tv);
            if (item!=null) {
                tv.setText(item.getKeyword());
            }
        }
    }

    private void loadHotWords() {
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/style/hotThinkSearch/");
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        // Malformed JSON throws, the catch below prints it, and the hot list keeps
                        // its old contents.
                        hotWordAll = gson.fromJson(result, HotWordAllBean.class);
                        // Only a response with code "0" and non-null data replaces the list; any
                        // other response leaves the grid unchanged.
                        if ("0".equals(hotWordAll.getCode())) {
                            if (hotWordAll.getData() != null) {
                                hotWords.clear();
                                hotWords.addAll(hotWordAll.getData());
                                hotAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void openLookBookList() {
        jumpIntent.putExtra("site", site);
        jumpIntent.putExtra("sitename", siteName);
        jumpIntent.putExtra("keyword", keyword);
        startActivity(jumpIntent);
    }

    /**
     * 加载出搜索历史
     */
    private void loadSearchHistory() {
        String history = prefs.getString("search", "");
        if (history != null && history.length() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlHistory, View.VISIBLE);
            rlNoSearchHistory.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlNoSearchHistory, View.GONE);
            historyList.clear();
            // The stored string is oldest first, so it is read backwards: "a,b,c" becomes [c, b,
            // a].
            String[] har = history.split("[,]");
            for (int i = 0; i < har.length; i++) {
                String key = har[har.length - i - 1];
                historyList.add(key);
            }
            historyAdapter.replaceItems(historyList);
        } else {
            rlHistory.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlHistory, View.GONE);
            rlNoSearchHistory.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlNoSearchHistory, View.VISIBLE);
        }
    }

    /**
     * 增加搜索记录
     *
     * @param keyword 搜索关键字
     */
    private void saveSearchKeyword(String keyword) {
        // An empty keyword skips storage but still refreshes the adapter below.
        if (keyword != null && keyword.length() > 0) {
            if (historyList.size() > 0) {
                for (int n = 0; n < historyList.size(); n++) {
                    if (keyword.equals(historyList.get(n))) {
                        historyList.remove(n);
                    }
                }
            }
            // The list is newest first, so index 9 is the oldest entry. With ten entries it is
            // dropped before the new keyword is added, which keeps ten. A keyword that was already
            // stored has been removed above, so repeating a search does not drop the oldest entry.
            if (historyList.size() >= 10) {
                historyList.remove(9);
            }
            // Flipping to oldest first lets the append put the new keyword last, matching the
            // stored order. For example, [b, a] plus "c" becomes [a, b, c], is stored as "a,b,c"
            // and is reloaded as [c, b, a].
            reverseHistoryOrder();
            historyList.add(keyword);
            persistHistory();
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 反转顺序
     */
    private void reverseHistoryOrder() {
        // Rebuilds into the same list object instead of assigning a new one to the field, so other
        // references to historyList stay valid.
        ArrayList<String> reverse = new ArrayList<>();
        reverse.addAll(historyList);
        historyList.clear();
        if (reverse.size() > 0) {
            for (int i = 0; i < reverse.size(); i++) {
                historyList.add(reverse.get(reverse.size() - i - 1));
            }
        }
    }

    /**
     * 保存搜索记录
     */
    private void persistHistory() {
        // Joins the entries with commas, for example [a, b] becomes "a,b". commit writes
        // synchronously, so loadSearchHistory reads the new value.
        if (historyList != null && historyList.size() > 0) {
            String save = "";
            for (int n = 0; n < historyList.size(); n++) {
                if (n == 0) {
                    save = historyList.get(n);
                } else {
                    save += "," + historyList.get(n);
                }
            }
            prefsEditor.putString("search", save).commit();
            loadSearchHistory();
        } else {
            // Removing the key makes a later loadSearchHistory take its empty branch, matching the
            // empty state shown here.
            prefsEditor.remove("search").commit();
            rlHistory.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlHistory, View.GONE);
            rlNoSearchHistory.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlNoSearchHistory, View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_delete_keyword, R.id.tv_cancel_search, R.id.iv_history_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_keyword:
                // Setting empty text fires afterTextChanged, which hides the delete icon and the
                // associate panel.
                etRealSearchKeyword.setText("");
                break;
            case R.id.tv_cancel_search:
                AppUtils.hideKeyboard(activity);
                finish();
                break;
            case R.id.iv_history_delete:
                // The list is cleared first so persistHistory takes its empty branch, drops the
                // stored string and shows the no-history view.
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                persistHistory();
                break;
        }
    }
}
