/*
 * Shows one category tab of a product list, fetched page by page from the server list endpoint and
 * drawn in a RecyclerView inside a pull-to-refresh layout. newInstance packs the tab index and
 * flags into the arguments, onCreate unpacks them, and each time the tab becomes visible lazyLoad
 * looks up the tab's category id in the comma-separated ids held in shared preferences and
 * requests the first unsorted page through setShengxian. Sort and search events arrive over
 * EventBus. Sort switches to setAll, which pages with pageNo and an orderBy clause, while search
 * and the unsorted mode page with mypageNo through setShengxian. The refresh delegate picks
 * between the two paths from the stored sort message, and both response handlers share list,
 * shoppinAdapter and the refresh layout's state.
 */
package com.jalmetec.smartfamily.ui.fragment;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.ShoppinAdapter;
import com.jalmetec.smartfamily.bean.FragmentEVentBusMes;
import com.jalmetec.smartfamily.bean.SearchMes;
import com.jalmetec.smartfamily.bean.Shoppin;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.wang.avi.AVLoadingIndicatorView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppinAllFragment extends BaseFragment {

    private View view;
    private String TAG = "tg-----";
    /**
     * Static, so one context is shared by every instance of this fragment. Each newInstance call
     * overwrites it, and initview inflates with whichever context was stored last.
     */
    private static Context mycontext;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page for setAll, the sorted path. Sort and refresh reset it to 1, and it is incremented
     * only after a page has been appended.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private ShoppinAdapter shoppinAdapter;
    /**
     * Items backing the adapter. setShengxian creates it when null, and setAll replaces it when
     * called with type 0 and otherwise appends to it.
     */
    private ArrayList<Shoppin> list;
    /**
     * Tab index from the arguments. lazyLoad matches it against 0..size to choose which category
     * id to load.
     */
    private int pos;
    private int current = 0;
    private ArrayList<String> idlist;
    /**
     * Last sort text received from an event. Empty selects the unsorted setShengxian path, and
     * each of the six constants below selects an orderBy for setAll.
     */
    private String mes = "";
    private int size = 0;
    /**
     * Index into the comma-separated category id list for this tab. lazyLoad sets it, and refresh,
     * load-more and sort read it.
     */
    private int currentIndex = 0;
    BGARefreshLayout rlCommunityactivityRefresh;
    private FrameLayout flayout;
    private LoadingDialog loadingDialog;
    private String isIntegral;
    private boolean isPrepared;

    /**
     * Event texts map to server orderBy values as follows: the two texts ending in All sort by id,
     * the plain id texts sort by memberprice, and the texts ending in Volume sort by salesvolume.
     */
    private String IDASCALL = "id ascAll";
    private String IDDESCALL = "id descAll";
    private String IDASC = "id asc";
    private String IDDESC = "id desc";
    private String IDASCVOLUME = "id ascVolume";
    private String IDDESCVOLUME = "id descVolume";
    private static final int LOAD_MORE = 1;
    /**
     * Passed to setAll as its type. A nonzero value makes a successful response append to list
     * instead of replacing it.
     */
    private int TYPE = LOAD_MORE;
    /**
     * Current search keyword. lazyLoad clears it, search sets it, and refresh and load-more send
     * it with every request.
     */
    private String goodname = "";
    /**
     * Next page for setShengxian. It is kept apart from pageNo so the unsorted and sorted paths
     * each track their own paging.
     */
    private int mypageNo = 1;
    private int mypageSize = 10;
    private boolean flag = false;
    private AVLoadingIndicatorView aviv;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration here, paired with unregister in onDestroy, keeps search and sort subscribed
        // while the view is destroyed and recreated, for as long as the fragment instance lives.
        EventBus.getDefault().register(this);
        Log.i(TAG, "onAttach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        EventBus.getDefault().unregister(this);
    }

    /**
     * The context is kept in the static field rather than the bundle. size is the highest tab
     * index that lazyLoad will match, and the id list is stored but not read by this class's
     * loading code.
     */
    public static ShoppinAllFragment newInstance(int num, ArrayList<String> idlist, int size, String isIntegral, Context context) {
        ShoppinAllFragment newFragment = new ShoppinAllFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("pos", num);
        bundle.putStringArrayList("idlist", idlist);
        bundle.putInt("size", size);
        bundle.putString("isIntegral", isIntegral);
        mycontext = context;
        newFragment.isIntegral = isIntegral; // the pager may show tab 0 before onCreate reads the bundle
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, pos and size stay 0, so lazyLoad still matches index 0 and loads the
        // first category.
        if (bundle != null) {
            pos = bundle.getInt("pos");
            idlist = bundle.getStringArrayList("idlist");
            size = bundle.getInt("size");
            isIntegral = bundle.getString("isIntegral");

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is rebuilt from page 1 every time the tab becomes visible. mes is not reset
        // here, so a later refresh still uses the last sort.
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    private void onInvisible() {
    }

    @SuppressWarnings("deprecation")
    @Override
    protected View initview() {
        // Inflates with the static mycontext and no parent. The result is stored in the field that
        // lazyLoad checks before calling this method.
        view = LayoutInflater.from(mycontext).inflate(R.layout.fragemnt_snacks, null, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.ry);
        linearLayoutManager = new LinearLayoutManager(mycontext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mycontext, LinearLayoutManager.VERTICAL));
        rlCommunityactivityRefresh = (BGARefreshLayout) view.findViewById(R.id.rl_communityactivity_refresh);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能

        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(mycontext, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        // Both callbacks read the category id at currentIndex from the preference string and then
        // route on mes to either the unsorted or the sorted request.
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @SuppressWarnings("deprecation")
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // list must already exist here. The first successful load sets it.
                list.clear();
                pageNo = 1;
                shoppinAdapter = null;
                SharePreferenceUtils.getPosition();
                // For example, if the ids string were "3,7,9" and currentIndex were 1, a would be
                // "7" and i would be 7. A non-numeric entry makes parseInt throw.
                String[] split = SharePreferenceUtils.getCommoditytypeid().split(",");
                String a = split[currentIndex];
                int i = Integer.parseInt(a);

                Log.i(TAG, "刷新的==" + mes);
                // Unsorted mode nulls list and resets mypageNo, so setShengxian builds a fresh
                // list from page 1. endRefreshing is called right away rather than when the
                // response arrives.
                if (mes.equals("")) {
                    list = null;
                    shoppinAdapter = null;
                    mypageNo = 1;

                    setShengxian(i, goodname);
                    rlCommunityactivityRefresh.endRefreshing();

                } else if (mes.equals(IDASCALL)) {
                    // Sorted modes pass type 0, so the response replaces list. pageNo and the
                    // adapter were reset above.
                    setAll("id asc", goodname, a, 0);

                } else if (mes.equals(IDDESCALL)) {

                    setAll("id desc", goodname, a, 0);

                } else if (mes.equals(IDASC)) {
                    setAll("memberprice asc", goodname, a, 0);

                } else if (mes.equals(IDDESC)) {
                    setAll("memberprice desc", goodname, a, 0);

                } else if (mes.equals(IDASCVOLUME)) {

                    setAll("salesvolume asc", goodname, a, 0);

                } else if (mes.equals(IDDESCVOLUME)) {

                    setAll("salesvolume desc", goodname, a, 0);

                }

            }


            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                String position = SharePreferenceUtils.getPosition();
                if (!goodname.equals("") && position.equals("0")) {
                    TYPE = LOAD_MORE;
                    shoppinAdapter = null;
                }

                String[] split = SharePreferenceUtils.getCommoditytypeid().split(",");
                String a = split[currentIndex];
                int i = Integer.parseInt(a);

                Log.i(TAG, "我的goodsname" + goodname);
                // With a keyword, the adapter is dropped, so the success handler builds a new one
                // over the same list and sets it on the RecyclerView. Without a keyword, the
                // existing adapter is only notified.
                if (!goodname.equals("")) {

                    TYPE = LOAD_MORE;
                    shoppinAdapter = null;

                } else {

                    TYPE = LOAD_MORE;

                }
                flag = true;
                if (flag) {

                    // Every sorted mode here passes TYPE, so a successful response appends the next
                    // page to the shown list. The empty mode goes through setShengxian, which
                    // appends to the existing list too.
                    if (mes.equals(IDASCALL)) {
                        setAll("id asc", goodname, a, TYPE);

                    } else if (mes.equals(IDDESCALL)) {

                        setAll("id desc", goodname, a, TYPE);

                    } else if (mes.equals(IDASC)) {
                        setAll("memberprice asc", goodname, a, TYPE);

                    } else if (mes.equals(IDDESC)) {
                        setAll("memberprice desc", goodname, a, TYPE);

                    } else if (mes.equals(IDASCVOLUME)) {

                        setAll("salesvolume asc", goodname, a, TYPE);

                    } else if (mes.equals(IDDESCVOLUME)) {

                        setAll("salesvolume desc", goodname, a, TYPE);

                    } else if (mes.equals("")) {

                        // mypageNo is not reset on load-more, so setShengxian requests the next
                        // unsorted page and appends it.
                        setShengxian(i, goodname);

                    }

                } else {
                    if (mes.equals(IDASCALL)) {
                        setAll("id asc", goodname, a, TYPE);

                    } else if (mes.equals(IDDESCALL)) {

                        setAll("id desc", goodname, a, TYPE);

                    } else if (mes.equals(IDASC)) {
                        setAll("memberprice asc", goodname, a, TYPE);

                    } else if (mes.equals(IDDESC)) {
                        setAll("memberprice desc", goodname, a, TYPE);

                    } else if (mes.equals(IDASCVOLUME)) {

                        setAll("salesvolume asc", goodname, a, TYPE);

                    } else if (mes.equals(IDDESCVOLUME)) {

                        setAll("salesvolume desc", goodname, a, TYPE);

                    }else if (mes.equals("")) {

                        setShengxian(i, goodname);
                    }
                    flag = false;
                }
                // Returning true tells the layout a load is under way. The response handlers close
                // it with endLoadingMore.
                return true;
            }

        });

        isPrepared = true;
        flayout = (FrameLayout) view.findViewById(R.id.fl);
        aviv = (AVLoadingIndicatorView) view.findViewById(R.id.aviv);

        return view;
    }

    @Override
    protected void initdata() {

    }


    protected void lazyLoad() {
        // Clearing the keyword means the tab shows its whole category whenever it comes into view,
        // even after a search.
        goodname = "";
        if (view == null) {
            initview();
        }
        Log.i(TAG, "我的pos==" + pos);
        // Both cases reset list, adapter and mypageNo. Case 0 can match only i = 0, and the
        // default scans 1..size, so a pos above size requests nothing. For example, with size 4
        // and pos 2, current and currentIndex become 2, "2" is stored and getIndex(2) runs.
        switch (pos) {
            case 0:
                list = null;
                mypageNo = 1;
                shoppinAdapter = null;
                for (int i = 0; i <= size; i++) {
                    if (pos == i) {
                        current = i;
                        currentIndex = i;

                        // Only the most recently shown tab's index is kept. search reads it back
                        // to choose the category.
                        SharePreferenceUtils.setPosition(current + "");
                        getIndex(i);

                    }
                }

                break;
            default:
                list = null;
                mypageNo = 1;
                shoppinAdapter = null;
                for (int i = 1; i <= size; i++) {
                    if (pos == i) {

                        current = i;
                        currentIndex = i;

                        SharePreferenceUtils.setPosition(current + "");
                        getIndex(i);

                    }
                }
                break;
        }
    }


    /**
     * Maps a tab index to its category id and requests the first unsorted page with no keyword. An
     * index past the last entry throws ArrayIndexOutOfBoundsException, and a non-numeric entry
     * throws NumberFormatException.
     */
    @SuppressWarnings("deprecation")
    public void getIndex(int i) {
        String[] split = SharePreferenceUtils.getCommoditytypeid().split(",");

        String a = split[i];


        int i1 = Integer.parseInt(a);
        setShengxian(i1, "");


    }


    /**
     * Requests page pageNo of size pageSize in the given order for the current isIntegral value.
     * type 0 replaces list on success, and any other value appends to it.
     */
    private void setAll(String orderby, String keyword, String categoryId, int type) {


        Gson gson = new Gson();
        JSONObject requestJson = new JSONObject();

        try {
            // Three body shapes are possible. If all three arguments are empty, only paging,
            // isgroupbuy and isIntegral are sent. If only orderby is set, orderBy and the empty
            // categoryId are added. Otherwise orderBy, goodsName and categoryId are all sent.
            // Callers here pass the tab's category id, which gives the third shape unless that id
            // string is empty.
            if (orderby.equals("") && keyword.equals("") && categoryId.equals("")) {
                requestJson.put("page", pageNo);
                requestJson.put("rows", pageSize);
                requestJson.put("isgroupbuy", 0);
                requestJson.put("isIntegral", isIntegral);
            } else if (!orderby.equals("") && keyword.equals("") && categoryId.equals("")) {


                requestJson.put("page", pageNo);
                requestJson.put("rows", pageSize);
                requestJson.put("isgroupbuy", 0);
                requestJson.put("orderBy", orderby);
                requestJson.put("categoryId", categoryId);
                requestJson.put("isIntegral", isIntegral);
            } else {

                requestJson.put("page", pageNo);
                requestJson.put("rows", pageSize);
                requestJson.put("isgroupbuy", 0);
                requestJson.put("orderBy", orderby);
                requestJson.put("goodsName", keyword);
                requestJson.put("categoryId", categoryId);
                requestJson.put("isIntegral", isIntegral);
            }

        } catch (JSONException e) {
            // If building the body fails, requestJson is left partly filled and the request below
            // is still sent.
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getContext(), ServerUrlUtils.LIEBIAO,
                requestJson.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    private Shoppin shoppin;


                    @SuppressWarnings("deprecation")
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {

                        try {
                            JSONObject jsonObjectData = new JSONObject(new String(responseData));
                            String responseCode = jsonObjectData.getString("returnCode");
                            Log.i(TAG, "myjsonObjectData" + requestJson.toString());
                            if (TextUtils.equals("OK", responseCode)) {

                                // list is replaced before parsing, so a new sort starts from an
                                // empty list.
                                if (type == 0) {
                                    list = new ArrayList<>();
                                }
                                Log.i(TAG, "jsonObjectData===" + jsonObjectData.toString());

                                // 数据正常
                                JSONObject result = jsonObjectData.getJSONObject("obj");
                                JSONArray resultList = result.getJSONArray("list");


                                // An empty page with no load-more in progress only shows flayout.
                                // An empty page during load-more falls through to the total check.
                                if (resultList.length() == 0
                                        && rlCommunityactivityRefresh.isLoadingMore() == false) {
                                    flayout.setVisibility(View.VISIBLE);


                                } else {
                                    flayout.setVisibility(View.GONE);
                                    int totalRecord = result.getInt("total");
                                    // pageNo is the page just requested, so (pageNo - 1) *
                                    // pageSize counts the records already loaded. For example,
                                    // after two pages of 10, pageNo is 3. A total of 20 gives 20
                                    // <= 20 and shows the no-more toast, while a total of 25
                                    // appends the third page.
                                    if ((rlCommunityactivityRefresh.isLoadingMore() == true) && (totalRecord <= (pageNo - 1) * pageSize)) {
                                        Toast.makeText(getContext(), "没有更多了!", Toast.LENGTH_SHORT)
                                                .show();
                                        rlCommunityactivityRefresh.endLoadingMore();
                                        rlCommunityactivityRefresh.endRefreshing();
                                    } else {

                                        Log.i(TAG, resultList.toString());
                                        for (int i = 0; i < resultList.length(); i++) {
                                            // Each entry is serialised back to text and mapped
                                            // onto Shoppin by Gson. A non-object entry fails the
                                            // cast.
                                            JSONObject jsonObject = (JSONObject) resultList.get(i);

                                            // 将json对象装换为指定的实体类
                                            shoppin = gson.fromJson(jsonObject.toString().trim(),
                                                    Shoppin.class);
                                            list.add(shoppin);
                                        }

                                        aviv.hide();
                                        // pageNo advances only after a page has been appended, so
                                        // a failed, rejected or exhausted load leaves it on the
                                        // same page.
                                        pageNo++;
                                        // Whenever list is replaced, the adapter must be rebuilt,
                                        // because an existing adapter was constructed with the
                                        // earlier list. Every type-0 caller clears shoppinAdapter
                                        // first. Otherwise the existing adapter is only notified.
                                        if (shoppinAdapter == null) {
                                            shoppinAdapter = new ShoppinAdapter(getContext(), list);
                                            recyclerView.setAdapter(shoppinAdapter);
                                        Log.i(TAG, "shoppinAdapter==null");

                                        }


                                        shoppinAdapter.notifyDataSetChanged();
                                        rlCommunityactivityRefresh.endLoadingMore();
                                        rlCommunityactivityRefresh.endRefreshing();
                                        // The listener is set again after every page. A click
                                        // looks up list by adapter position, so list order must
                                        // match what the adapter shows.
                                        shoppinAdapter.setOnitemLintenr(new ShoppinAdapter.OnitemLintenr() {
                                            @Override
                                            public void OnItemClick(View v, int position) {
                                                // The product id is sent to the details screen as a
                                                // string extra under the key "id".
                                                String id = "" + list.get(position).getId();
                                                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", id);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            } else {
                                // A returnCode other than OK leaves list and pageNo as they are
                                // and closes both indicators.
                                Toast.makeText(getContext(), "加载数据异常!", Toast.LENGTH_SHORT)
                                        .show();
                                rlCommunityactivityRefresh.endLoadingMore();
                                rlCommunityactivityRefresh.endRefreshing();
                            }
                        } catch (JSONException e) {

                            // Malformed JSON or a missing field closes both indicators. Items
                            // parsed before the error stay in list.
                            Toast.makeText(getContext(), "数据加载错误", Toast.LENGTH_SHORT)
                                    .show();
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData,
                                          Throwable error) {

                        // A network failure leaves pageNo unchanged, so the next load-more asks
                        // for the same page.
                        Toast.makeText(getContext(), "网络加载错误", Toast.LENGTH_SHORT).show();
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                });

    }

    /**
     * Requests page mypageNo of the given category, filtered by keyword. It always appends to list
     * and creates list when null, so callers start afresh by setting list to null and mypageNo to
     * 1 first.
     */
    private void setShengxian(int i, String keyword) {


        Gson gson = new Gson();
        if (list == null) {
            list = new ArrayList<>();
        }
        // The final body is captured by the response handler, which logs it.
        final JSONObject requestJson = new JSONObject();

        try {
            requestJson.put("page", mypageNo);
            requestJson.put("rows", mypageSize);
            requestJson.put("isgroupbuy", 0);
            requestJson.put("categoryId", i);
            requestJson.put("goodsName", keyword);
            requestJson.put("isIntegral", isIntegral);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        TCHttpUtil.httpPostJsonString(getContext(), ServerUrlUtils.LIEBIAO,
                requestJson.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    private Shoppin shoppin;


                    @SuppressWarnings("deprecation")
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {


                        try {


                            Log.i(TAG, "setShengxian==" + requestJson.toString());

                            JSONObject jsonObjectData = new JSONObject(
                                    new String(responseData));
                            {
                                Log.i(TAG, "setShengxian====" + jsonObjectData.toString());
                                // Only returnCode OK is treated as data. Anything else just ends
                                // load-more.
                                if (jsonObjectData.getString("returnCode").equals("OK")) {

                                    Log.i(TAG, "sx===" + jsonObjectData.toString());

                                    // 数据正常
                                    JSONObject result = jsonObjectData.getJSONObject("obj");
                                    JSONArray resultList = result.getJSONArray("list");
                                    Log.i(TAG, resultList.toString());


                                    // As in setAll, an empty page with no load-more in progress
                                    // only shows flayout.
                                    if (resultList.length() == 0
                                            && rlCommunityactivityRefresh.isLoadingMore() == false) {
                                        flayout.setVisibility(View.VISIBLE);

                                    } else {
                                        flayout.setVisibility(View.GONE);
                                        int totalRecord = result.getInt("total");
                                        // Same stop rule on the unsorted counter. For example,
                                        // with mypageNo at 2 after one page of 10 and a total of
                                        // 10, 10 <= 10 means no more.
                                        if ((rlCommunityactivityRefresh.isLoadingMore() == true) && (totalRecord <= (mypageNo - 1) * mypageSize)) {
                                            Toast.makeText(getContext(), "没有更多了!", Toast.LENGTH_SHORT)
                                                    .show();
                                            rlCommunityactivityRefresh.endLoadingMore();
                                            rlCommunityactivityRefresh.endRefreshing();
                                        } else {

                                            for (int i = 0; i < resultList.length(); i++) {
                                                JSONObject jsonObject = (JSONObject) resultList.get(i);

                                                // 将json对象装换为指定的实体类
                                                shoppin = gson.fromJson(jsonObject.toString().trim(),
                                                        Shoppin.class);
                                                list.add(shoppin);
                                            }
                                            aviv.hide();


                                            // Callers that nulled the adapter (lazyLoad, search,
                                            // unsorted refresh) get a new one set on the
                                            // RecyclerView.
                                            if (shoppinAdapter == null) {
                                                shoppinAdapter = new ShoppinAdapter(getContext(), list);
                                                recyclerView.setAdapter(shoppinAdapter);
                                            }
                                            // mypageNo advances only after the page has been
                                            // appended.
                                            mypageNo++;

                                            shoppinAdapter.notifyDataSetChanged();
                                            rlCommunityactivityRefresh.endLoadingMore();
                                            rlCommunityactivityRefresh.endRefreshing();


                                            shoppinAdapter.setOnitemLintenr(new ShoppinAdapter.OnitemLintenr() {
                                                @Override
                                                public void OnItemClick(View v, int position) {
                                                    String id = "" + list.get(position).getId();
                                                    Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("id", id);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    rlCommunityactivityRefresh.endLoadingMore();
                                }
                            }
                        } catch (JSONException e) {
                            // A parse error hides the spinner and ends load-more; refreshing has
                            // already ended.
                            aviv.hide();
                            rlCommunityactivityRefresh.endLoadingMore();
                            Log.i(TAG, "myJSONException" + e.toString());
                            Toast.makeText(getContext(), "数据加载错误！！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData,
                                          Throwable error) {
                        // A network failure leaves mypageNo unchanged, so a retry requests the
                        // same page.
                        aviv.hide();
                        rlCommunityactivityRefresh.endLoadingMore();
                        Toast.makeText(getContext(), "数据加载错误！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //搜索
    @Subscribe
    public void search(SearchMes s) {
        // Only the tab on screen searches; the others reload their own category when shown.
        if (!getUserVisibleHint()) {
            return;
        }
        // The keyword becomes goodname, so later refresh and load-more keep filtering by it. Both
        // page counters, the list and the adapter are reset so results start from page 1.
        String mes = s.getMes();
        goodname = mes;

        pageNo = 1;
        shoppinAdapter = null;

        list = null;
        mypageNo = 1;
        // The category index comes from the stored position rather than currentIndex. lazyLoad
        // sets both to the same value when this tab becomes visible.
        String position = SharePreferenceUtils.getPosition();
        String[] split = SharePreferenceUtils.getCommoditytypeid().split(",");
        int index = Integer.parseInt(position);
        String a = split[index];

        int i1 = Integer.parseInt(a);
        // Search always uses the unsorted request, but mes keeps its value, so a later refresh
        // with a sort active sends this keyword through setAll.
        setShengxian(i1, mes);
    }

    //排序
    @SuppressWarnings("deprecation")
    @Subscribe
    public void sort(FragmentEVentBusMes fragmentEVentBusMes) {
        // Unlike search, sort has no visibility check, so every registered instance re-queries its
        // own category. The text is stored first so that refresh and load-more reuse it.
        mes = fragmentEVentBusMes.getMes();
        SharePreferenceUtils.getPosition();
        flag = true;
        String[] split = SharePreferenceUtils.getCommoditytypeid().split(",");
        String a = split[currentIndex];

        // Each recognised text shows the spinner, restarts at page 1 and drops the adapter, and
        // setAll with type 0 then builds a fresh list. An unrecognised text is stored but requests
        // nothing.
        if (mes.equals(IDASCALL)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("id asc", goodname, a, 0);

        } else if (mes.equals(IDDESCALL)) {

            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("id desc", goodname, a, 0);

        } else if (mes.equals(IDASCVOLUME)) {

            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("salesvolume asc", goodname, a, 0);

        } else if (mes.equals(IDDESCVOLUME)) {

            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("salesvolume desc", goodname, a, 0);

        } else if (mes.equals(IDASC)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("memberprice asc", goodname, a, 0);

        } else if (mes.equals(IDDESC)) {

            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("memberprice desc", goodname, a, 0);

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds ButterKnife to whatever view BaseFragment returns. onDestroyView unbinds it, so
        // bindings last only as long as that view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
