/*
 * Shows a site's brands as a list grouped by alias letter, and lets the user follow or unfollow a
 * brand from that list or from a keyword search. initView calls requestBrandList. Its response
 * fills brandList and brandTypes, and only after that does it attach the adapter, the letter
 * index, the scroll handler and the tap handler. Each edit in the search box swaps the list for
 * the search panel and calls searchBrands; results are scored with similarity, sorted and cut to
 * fifteen. Taps in either list go to followBrand, which flips the tapped item's follow flag and
 * refreshes the adapter that showed it.
 */
package com.torleza.trend.activity.brand;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.BrandListBean;
import com.torleza.trend.bean.BrandSearchBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.custom.LetterIndexView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 品牌列表页
 */
public class BrandListActivity extends BaseActivity {

    private ImageView backIcon;
    private TextView titleView, topLetterView;
    private ListView brandListView;
    private LetterIndexView letterIndexView;
    /**
     * Brands from every group returned by requestBrandList, flattened in server order; list
     * positions and tap positions index into this list.
     */
    private List<BrandListBean.DataBean.ValueBean> brandList = new ArrayList<>();
    /**
     * One type string per server group, passed to letterIndexView as its letters.
     */
    private List<String> brandTypes = new ArrayList<>();
    private BrandListAdapter listAdapter;
    private RelativeLayout searchLayout;
    private EditText searchInput;
    private RecyclerView searchRecycler;
    /**
     * Indexed by a character code minus 65 in onScroll, so 'A' (65) maps to index 0 and 'Z' (90)
     * to 25; any character outside A–Z throws there and the label falls back to "#".
     */
    private String[] letters = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };
    /**
     * Read from the "site" intent extra and sent with every request below.
     */
    String siteCode = "";
    String searchKeyword = "";
    /**
     * Backing list of searchAdapter. It is cleared and refilled in place, so the adapter keeps its
     * reference and only needs notifyDataSetChanged.
     */
    private List<BrandSearchBean.DataBean> searchResults = new ArrayList<>();
    BrandSearchAdapter searchAdapter;

    /**
     * Filled by BrandListActivity_ViewBinding, not by findViewById in initData.
     */
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView mTvNoDataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNoData;
    @BindView(R.id.rl_search_result)
    RelativeLayout mRlSearchResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_list;
    }

    @Override
    protected void initData() {
        siteCode = getIntent().getStringExtra("site");
        backIcon = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("推荐品牌");
        brandListView = (ListView) findViewById(R.id.lv);
        topLetterView = (TextView) findViewById(R.id.tv_top);
        letterIndexView = (LetterIndexView) findViewById(R.id.letter_index_view);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        searchInput = (EditText) findViewById(R.id.et_search);

        searchRecycler = findViewById(R.id.rcy_search);
        // A one-column vertical grid, so search results lay out like a plain list.
        GridLayoutManager manager = new GridLayoutManager(activity,1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        searchRecycler.setLayoutManager(manager);
        // Reuses the brand list's row layout, but convert only fills the name and the check icon.
        searchAdapter = new BrandSearchAdapter(R.layout.item_brand_list,searchResults);
        searchRecycler.setAdapter(searchAdapter);
    }

    @Override
    protected void initListener() {
        // The box starts unfocusable so the keyboard does not open on entry; the click listener
        // below turns focus on.
        setEditTextFocusable(searchInput,false);

        //返回按钮
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEditTextFocusable(searchInput,true);
                AppUtils.showKeyboard(activity,searchInput);
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard is hidden for every editor action, before the action id is checked.
                AppUtils.hideKeyboard(activity);
                searchKeyword = textView.getText().toString().trim();

                // Only the IME search action is handled; returning true consumes it and any other
                // action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastUtil.showToast(activity,"请输入搜索关键词");
                        return false;
                    }

                    // With no focused view the search is not performed.
                    if (getCurrentFocus() == null) {
                        return false;
                    }

                    //完成搜索
                    mRlSearchResult.setVisibility(View.VISIBLE);
                    brandListView.setVisibility(View.GONE);
                    letterIndexView.setVisibility(View.GONE);
                    topLetterView.setVisibility(View.GONE);
                    // Drops focus again so that the next tap on the box reopens the keyboard
                    // through the click listener.
                    setEditTextFocusable(searchInput,false);

                    searchBrands(searchKeyword);

                    return true;
                }

                return false;
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so input made only of spaces counts as empty and brings back the full
                // list.
                String temp = searchInput.getText().toString().trim();

                if (temp != null && temp.length() > 0) {
                    topLetterView.setVisibility(View.GONE);
                    mRlSearchResult.setVisibility(View.VISIBLE);
                    brandListView.setVisibility(View.GONE);
                    letterIndexView.setVisibility(View.GONE);

                    // A request is sent on every edit; searchBrands drops responses whose key no
                    // longer matches the box.
                    searchBrands(temp);

                } else {
                    mRlSearchResult.setVisibility(View.GONE);
                    brandListView.setVisibility(View.VISIBLE);
                    letterIndexView.setVisibility(View.VISIBLE);
                    topLetterView.setVisibility(View.VISIBLE);
                }
            }
        });

        searchAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog is closed in followBrand's response callback.
                showLoadingDialog();

                // A follow value of 1 means already followed, so the tap sends act "cancle"; any
                // other value sends "add".
                if (searchResults.get(position).getFollow() == 1) {
                    followBrand(""+searchResults.get(position).getId(),"cancle", position, true);
                } else {
                    followBrand(""+searchResults.get(position).getId(),"add", position, true);
                }
            }
        });

        topLetterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void initView() {
        // requestBrandList closes this dialog when the response arrives, whether the request
        // succeeded or not.
        showLoadingDialog();

        requestBrandList();
    }

    /**
     * Switches all three focus-related flags together. Focus is requested only when enabling;
     * disabling does not clear existing focus.
     */
    public void setEditTextFocusable(EditText editText, boolean isFocusable) {
        editText.setFocusable(isFocusable);
        editText.setFocusableInTouchMode(isFocusable);
        editText.setCursorVisible(isFocusable);
        if (isFocusable) {
            editText.requestFocus();
        }
    }

    private void requestBrandList() {
        HashMap<String, String> keyMap = new HashMap<>();
        keyMap.put("site",siteCode);

        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.stylehub.example/app/brand/brand_list/");
        bean.setRequetboby(keyMap);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String data, boolean isSuccess) {
                // Hidden before the success check, so the dialog never stays up after a reply.
                hideLoadingDialog();

                if (isSuccess) {

                    try {
                        Gson gson = new Gson();
                        BrandListBean brandListBean = gson.fromJson(data, BrandListBean.class);

                        List<BrandListBean.DataBean> tempData = brandListBean.getData();
                        // Each group adds its brands to brandList and its type to brandTypes. The
                        // row order therefore follows the group order, and the section lookups
                        // below depend on that.
                        for (int i=0;i<tempData.size();i++) {
                            brandList.addAll(tempData.get(i).getValue());
                            brandTypes.add(tempData.get(i).getType());
                        }

                        String[] items = new String[brandTypes.size()];
                        brandTypes.toArray(items);
                        letterIndexView.setLetters(items);

                        listAdapter = new BrandListAdapter(BrandListActivity.this, brandList);
                        brandListView.setAdapter(listAdapter);
                        brandListView.setVerticalScrollBarEnabled(false);
                        // Jumps to the first row whose alias starts with the selected string's
                        // first character; for example, "C" becomes char 67 and selects the first
                        // brand whose alias starts with 'C'.
                        letterIndexView.setUpdateListView(new LetterIndexView.OnLetterSelectListener() {
                            @Override
                            public void onLetterSelect(String str) {
                                int position = listAdapter.getPositionForSection(str.charAt(0));
                                brandListView.setSelection(position);
                            }
                        });

                        brandListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView absListView, int i) {

                            }

                            @Override
                            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                                // Prevents the section lookup from reading an empty list before
                                // any brand has loaded.
                                if (brandList.isEmpty()) { return; }
                                // i is the first visible position; its section is the char code of
                                // that brand's alias initial.
                                int section = listAdapter.getSectionForPosition(i);
                                letterIndexView.setSelectedSection(section);
                                try {
                                    // For example, an alias starting with 'D' (68) gives index 3,
                                    // which is "D".
                                    topLetterView.setText(letters[section-65]);
                                } catch (Exception e) {
                                    topLetterView.setText("#");
                                }
                            }
                        });

                        brandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                showLoadingDialog();

                                // i indexes brandList directly, because the list view has no
                                // header rows.
                                if (brandList.get(i).getFollow() == 1) {
                                    followBrand(brandList.get(i).getId(),"cancle", i, false);
                                } else {
                                    followBrand(brandList.get(i).getId(),"add", i, false);
                                }
                            }
                        });

                    } catch (Exception e) {
                        // If parsing fails the list stays empty and no listeners are attached.
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Uses the first character of each brand's alias as the section number. getPositionForSection
     * returns the first row with that initial, so a row is a section start only if it is the first
     * with its initial.
     */
    class BrandListAdapter extends BaseAdapter implements SectionIndexer {
        private List<BrandListBean.DataBean.ValueBean> brands;
        private LayoutInflater inflater;
        private Context context;

        public BrandListAdapter(Context context, List<BrandListBean.DataBean.ValueBean> modelList) {
            this.context = context;
            brands = modelList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return brands.size();
        }

        @Override
        public Object getItem(int i) {
            return brands.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                // A new row is inflated only when no recycled view exists; recycled rows reuse the
                // holder stored in their tag.
                convertView = inflater.inflate(R.layout.item_brand_list, null);
                holder = new ViewHolder();
                holder.letterView = (TextView) convertView.findViewById(R.id.show_letter);
                holder.nameView = (TextView) convertView.findViewById(R.id.username);
                holder.checkView = (ImageView) convertView.findViewById(R.id.showcheck);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            BrandListBean.DataBean.ValueBean model = brands.get(position);
            holder.nameView.setText(model.getName());

            // The letter header is shown only on the first row of its section; for aliases
            // "Apple", "Acer", "Bose", rows 0 and 2 show a header and row 1 hides it.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                holder.letterView.setVisibility(View.VISIBLE);
                // The header shows the brand's full alias, not only its initial.
                holder.letterView.setText(model.getAlias());
                holder.letterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                holder.letterView.setVisibility(View.GONE);
            }

            if (model.getFollow() == 1) {
                holder.checkView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check));
            } else {
                holder.checkView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_check));
            }

            return convertView;
        }

        @Override
        public Object[] getSections() {
            // No section objects are exposed; the lookups go through the two position methods
            // only.
            return new Object[0];
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Linear scan from the top that returns the first match, or -1 when no alias starts
            // with that character.
            for (int i = 0; i < brands.size(); i++) {
                if (brands.get(i).getAlias().charAt(0) == sectionIndex) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Reads charAt(0), so every alias must be non-empty.
            return brands.get(position).getAlias().charAt(0);
        }

        class ViewHolder {
            TextView letterView;
            TextView nameView;
            ImageView checkView;
        }
    }

    private void searchBrands(String key) {
        HttpRequestBean bean = new HttpRequestBean();
        HashMap<String, String> keyMap = new HashMap<>();
        // If encoding throws, the raw key is sent unchanged.
        String encodedKey = key;
        try {
            encodedKey = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The site code and key are sent as query parameters, not as a request body.
        bean.setUrl("https://api.stylehub.example/app/brand/search"+"?site="+siteCode+"&key="+encodedKey);
        new HttpRequester().post(bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String data, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        BrandSearchBean bean = gson.fromJson(data,BrandSearchBean.class);
                        // Drops the response if the box text has changed since this request was
                        // sent; responses to per-keystroke requests can arrive out of order.
                        if (!key.equals(searchInput.getText().toString().trim())) { return; }

                        // The code is turned into a string so it can be compared with "0" whatever
                        // its type.
                        if ("0".equals(""+bean.getCode()) && bean.getData() != null) {
                            // Results are cleared only on a successful reply; a failed request
                            // leaves the previous results on screen.
                            searchResults.clear();
                            List<BrandSearchBean.DataBean> tempList = new ArrayList<>();
                            for (int i=0;i<bean.getData().size();i++) {
                                // Scoring is case-sensitive. For key "nike" and name "Nike", one
                                // substitution over length 4 gives 1 - 1/4 = 0.75.
                                bean.getData().get(i).setScore(new BigDecimal(similarity(key,bean.getData().get(i).getName())));
                                tempList.add(bean.getData().get(i));
                            }

                            // The order comes from DataBean's own natural ordering, applied after
                            // every score has been set.
                            Collections.sort(tempList);

                            // Only the first fifteen entries of the sorted list are kept.
                            if (tempList.size() > 15) {
                                searchResults.addAll(tempList.subList(0,15));
                            } else {
                                searchResults.addAll(tempList);
                            }
                            searchAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     *关注
     */
    private void followBrand(String id, String act, final int position, final boolean isSearch) {
        // Sends the follow ("add") or unfollow request for one brand; act and position decide
        // which local item the reply updates.
        HashMap<String, String> keyMap = new HashMap<>();
        keyMap.put("site",siteCode);
        keyMap.put("brand_id",id);
        keyMap.put("act",act);

        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.stylehub.example/app/brand/cancle_add_brand/");
        // The search item is captured when the request starts, because searchBrands may clear and
        // refill searchResults before the reply arrives.
        final BrandSearchBean.DataBean searchItem = isSearch ? searchResults.get(position) : null;
        bean.setRequetboby(keyMap);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String data, boolean isSuccess) {
                hideLoadingDialog();

                if (isSuccess) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        if ("0".equals(obj.optString("code"))) {
                            // A "follow" broadcast is sent on every successful follow or unfollow.
                            BroadcastHelper.sendAction(BrandListActivity.this, "follow");

                            // Any act other than "add" is treated as an unfollow.
                            if ("add".equals(act)) {
                                if (isSearch) {
                                    searchItem.setFollow(1);
                                } else {
                                    brandList.get(position).setFollow(1);
                                }
                                Toast.makeText(BrandListActivity.this.activity,  "关注成功", Toast.LENGTH_SHORT).show();
                            } else {
                                if (isSearch) {
                                    searchItem.setFollow(0);
                                } else {
                                    brandList.get(position).setFollow(0);
                                }
                                Toast.makeText(BrandListActivity.this.activity,  "取消关注成功", Toast.LENGTH_SHORT).show();
                            }

                            // Only the adapter that showed the tapped item is refreshed.
                            if (isSearch) {
                                searchAdapter.notifyDataSetChanged();
                            } else {
                                listAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // On a non-zero code the server's own msg is shown and no local flag
                            // changes.
                            ToastUtil.showToast(activity,obj.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 基于编辑距离的相似度，1 表示完全相同
     */
    public static float similarity(String strA, String strB) {
        // Computes Levenshtein edit distance with a dynamic-programming table and returns 1 minus
        // distance over the longer length. For example, "kitten" vs "sitting" gives distance 3 and
        // max length 7, so about 0.571; identical strings give 1.
        int lengthA = strA.length();
        int lengthB = strB.length();
        int[][] distance = new int[lengthA + 1][lengthB + 1];
        // The first column and first row hold the cost of deleting or inserting every character up
        // to that point.
        for (int i = 0; i <= lengthA; i++) {
            distance[i][0] = i;
        }
        for (int j = 0; j <= lengthB; j++) {
            distance[0][j] = j;
        }
        for (int i = 1; i <= lengthA; i++) {
            for (int j = 1; j <= lengthB; j++) {
                // Matching characters cost nothing; a mismatch costs one substitution.
                int cost = strA.charAt(i - 1) == strB.charAt(j - 1) ? 0 : 1;
                // Takes the cheapest of substitution or match, insertion, and deletion.
                distance[i][j] = min(distance[i - 1][j - 1] + cost, distance[i][j - 1] + 1, distance[i - 1][j] + 1);
            }
        }
        // The key from searchBrands is non-empty after trimming, so the divisor there is at least
        // 1.
        return 1.0F - (float) distance[lengthA][lengthB] / Math.max(strA.length(), strB.length());
    }

    /**
     * Returns Integer.MAX_VALUE when called with no values.
     */
    private static int min(int... values) {
        int min = Integer.MAX_VALUE;
        for (int value : values) {
            if (min > value) {
                min = value;
            }
        }
        return min;
    }

    /**
     * Binds only the name and follow icon for each search hit, on top of BaseLoadMoreAdapter; taps
     * reach followBrand through the listener set in initListener.
     */
    class BrandSearchAdapter extends BaseLoadMoreAdapter<BrandSearchBean.DataBean> {
        public BrandSearchAdapter(int layoutResId, List<BrandSearchBean.DataBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandSearchBean.DataBean info) {
            TextView name = (TextView) helper.getView(R.id.username);
            ImageView check = (ImageView) helper.getView(R.id.showcheck);

            if (info != null) {
                name.setText(info.getName());
            }

            // The follow flag set in followBrand's callback decides the icon after
            // notifyDataSetChanged.
            if (info.getFollow() == 1) {
                check.setImageDrawable(getResources().getDrawable(R.mipmap.icon_check));
            } else {
                check.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_check));
            }
        }
    }
}
