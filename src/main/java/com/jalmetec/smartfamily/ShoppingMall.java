/*
 * Community shop screen. On creation it fetches the product categories and builds one ViewPager
 * page per category through FindTabAdapter. The category ids are saved to preferences as a
 * comma-separated string. The search button and the three sort buttons do not reload anything
 * themselves. They post EventBus events, which the pages are expected to receive. Each sort button
 * keeps its own direction flag, so the buttons toggle independently.
 */
package com.jalmetec.smartfamily;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.CategoryBean;
import com.jalmetec.smartfamily.bean.FragmentEVentBusMes;
import com.jalmetec.smartfamily.bean.SearchMes;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.FindTabAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区商圈：每个商品分类一页，搜索和排序通过EventBus发给各页
 */
public class ShoppingMall extends BaseActivity implements View.OnClickListener {

    private ViewPager vpMall;
    private EditText etMallSearch;
    /**
     * "1" when the intent extra isIntegral is true, otherwise "0". It is passed to every category
     * page.
     */
    private String isIntegral;
    /**
     * Starts as false, so the first tap on the "all" sort sends ascending. The same holds for the
     * price and volume flags below.
     */
    private boolean allAsc;
    private boolean priceAsc;
    private boolean volumeAsc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_mall);
        setTitle("社区商圈");
        // A missing extra defaults to false, which gives "0".
        isIntegral = getIntent().getBooleanExtra("isIntegral", false) ? "1" : "0";
        vpMall = (ViewPager) findViewById(R.id.vp_mall);
        etMallSearch = (EditText) findViewById(R.id.et_mall_search);
        findViewById(R.id.btn_mall_search).setOnClickListener(this);
        findViewById(R.id.tv_mall_sort_all).setOnClickListener(this);
        findViewById(R.id.tv_mall_sort_price).setOnClickListener(this);
        findViewById(R.id.tv_mall_sort_volume).setOnClickListener(this);
        getCategories();
    }

    //商品分类，按顺序生成页面并保存分类id
    private void getCategories() {
        // The request body is an empty JSON object, "{}".
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.LEIBIE, new JSONObject().toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseData));
                    // A missing returnCode or obj field throws JSONException and ends in the
                    // "数据加载错误" toast, not the "加载数据异常!" one.
                    if (jsonObjectData.getString("returnCode").equals("OK")) {
                        JSONArray array = jsonObjectData.getJSONArray("obj");
                        Gson gson = new Gson();
                        ArrayList<CategoryBean> list = new ArrayList<>();
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < array.length(); i++) {
                            CategoryBean categoryBean = gson.fromJson(array.get(i).toString(), CategoryBean.class);
                            list.add(categoryBean);
                            // The comma is only put before items after the first. For categories
                            // with ids 3, 5 and 9, the saved string is "3,5,9"; an empty array
                            // saves "".
                            ids.append(i == 0 ? "" : ",").append(categoryBean.getId());
                        }
                        SharePreferenceUtils.setCommoditytypeid(ids.toString());
                        // The adapter is only set on success, so after any error the pager stays
                        // empty until the screen is opened again.
                        vpMall.setAdapter(new FindTabAdapter(getSupportFragmentManager(), list, isIntegral, ShoppingMall.this));
                    } else {
                        Toast.makeText(ShoppingMall.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ShoppingMall.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(ShoppingMall.this, "网络加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mall_search:
                // Sends the trimmed search text, which may be empty.
                EventBus.getDefault().post(new SearchMes(etMallSearch.getText().toString().trim()));
                break;
            case R.id.tv_mall_sort_all:
                allAsc = !allAsc;
                // Tapping twice from the start posts "id ascAll" and then "id descAll". The suffix
                // tells the receivers which sort button was used.
                EventBus.getDefault().post(new FragmentEVentBusMes(allAsc ? "id ascAll" : "id descAll"));
                break;
            case R.id.tv_mall_sort_price:
                priceAsc = !priceAsc;
                // Price sorting uses the plain "id asc" / "id desc" strings, with no suffix.
                EventBus.getDefault().post(new FragmentEVentBusMes(priceAsc ? "id asc" : "id desc"));
                break;
            case R.id.tv_mall_sort_volume:
                volumeAsc = !volumeAsc;
                EventBus.getDefault().post(new FragmentEVentBusMes(volumeAsc ? "id ascVolume" : "id descVolume"));
                break;
        }
    }
}
