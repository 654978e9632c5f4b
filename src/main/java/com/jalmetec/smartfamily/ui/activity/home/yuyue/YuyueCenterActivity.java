/*
 * Lists the reservable resources for the current user's community in a RecyclerView and starts a
 * pay flow when a row is tapped. onCreate builds the adapter over the activity's list and fetches
 * one page of resources into it. A tap runs two requests in a chain: first the user's points, then
 * the account balance. Only when both succeed does it open GoPayPopupWindow with the resource,
 * points and balance. Every request goes through ObjHandler, which unwraps the server envelope and
 * turns bad codes, malformed JSON and network failures into toasts, so a failed step simply stops
 * the chain.
 */
package com.jalmetec.smartfamily.ui.activity.home.yuyue;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.ui.widget.GoPayPopupWindow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预定中心：本小区可预定的资源，点击后查询积分和余额并弹出缴费窗口
 */
public class YuyueCenterActivity extends BaseActivity {

    private RecyclerView rvYuyueCenter;
    /**
     * The adapter is given this same ArrayList, so items appended in the fetch callback become
     * visible once notifyDataSetChanged runs.
     */
    private ArrayList<ReservationResouceBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_center);
        setTitle("预定中心");
        rvYuyueCenter = (RecyclerView) findViewById(R.id.rv_yuyue_center);
        rvYuyueCenter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ResourceAdapter resourceAdapter = new ResourceAdapter(this, list);
        rvYuyueCenter.setAdapter(resourceAdapter);
        // The adapter is passed in so the asynchronous callback can notify it after filling the
        // shared list.
        getResourceList(resourceAdapter);
    }

    private void getResourceList(final ResourceAdapter resourceAdapter) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("communityId", MyApp.getMycontext().getUserInfoBean().getCommunityId());
            // Only page 1 with up to 50 rows is requested; resources beyond the first 50 are never
            // fetched or shown.
            jsonObject.put("page", 1);
            jsonObject.put("rows", 50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.URL_RESERVATIONRESOURCE_LIST, jsonObject.toString(), new ObjHandler() {
            @Override
            void onOk(JSONObject obj) throws JSONException {
                // A missing "list" array throws JSONException, which ObjHandler catches and
                // reports with a toast, leaving the list empty.
                JSONArray array = obj.getJSONArray("list");
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    // The list is never cleared, so each call appends. onCreate calls this once
                    // per activity instance, which keeps entries unique.
                    list.add(gson.fromJson(array.get(i).toString(), ReservationResouceBean.class));
                }
                // A single notify after the loop redraws all appended rows at once.
                resourceAdapter.notifyDataSetChanged();
            }
        });
    }

    //查询积分，再查询余额，然后弹出缴费窗口
    private void getPoints(final ReservationResouceBean bean) {
        // The balance request is sent only after the points response succeeds. A missing or
        // non-numeric "integral" throws inside onOk, so no popup opens.
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.MYPOINTS, userIdJson(), new ObjHandler() {
            @Override
            void onOk(JSONObject obj) throws JSONException {
                getBalance(bean, obj.getInt("integral"));
            }
        });
    }

    private void getBalance(final ReservationResouceBean bean, final int integral) {
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.ACCOUNT, userIdJson(), new ObjHandler() {
            @Override
            void onOk(JSONObject obj) throws JSONException {
                // chargeStandard is turned into text by string concatenation, so a charge of 20 is
                // passed as "20". The balance is passed as the server's string unchanged.
                GoPayPopupWindow goPayPopupWindow = new GoPayPopupWindow(YuyueCenterActivity.this, null, bean.getResourceName(),
                        "", "" + bean.getChargeStandard(), integral, obj.getString("balance"), bean);
                goPayPopupWindow.show(YuyueCenterActivity.this);
            }
        });
    }

    /**
     * Builds the {"userId": ...} body from the stored user id; the points and balance requests
     * share the same body.
     */
    private String userIdJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //returnCode 为 OK 时把 obj 交给 onOk，否则提示
    abstract class ObjHandler implements TCHttpUtil.TCHttpResponseHandler {
        /**
         * Subclasses get only the "obj" object of a successful response. A JSONException they
         * throw falls into onSuccess's catch and shows the parse-error toast.
         */
        abstract void onOk(JSONObject obj) throws JSONException;

        @Override
        public void onSuccess(int statusCode, byte[] responseData) {
            try {
                // The response bytes are decoded with the platform default charset.
                JSONObject jsonObjectData = new JSONObject(new String(responseData));
                // Only an exact "OK" counts as success. getString throws when returnCode is
                // missing, and that case shows the parse-error toast instead of the code toast.
                if (jsonObjectData.getString("returnCode").equals("OK")) {
                    onOk(jsonObjectData.getJSONObject("obj"));
                } else {
                    Toast.makeText(YuyueCenterActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Toast.makeText(YuyueCenterActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(int statusCode, byte[] responseData, Throwable error) {
            // Status code and body are ignored on failure; every transport error shows the same
            // toast.
            Toast.makeText(YuyueCenterActivity.this, "网络加载错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the same list object the activity fills, so getItemCount follows appends once
     * notified.
     */
    class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ResourceViewHolder> {
        private Context context;
        private ArrayList<ReservationResouceBean> list;

        ResourceAdapter(Context context, ArrayList<ReservationResouceBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ResourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResourceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yuyue_resource, parent, false));
        }

        @Override
        public void onBindViewHolder(final ResourceViewHolder holder, int position) {
            ReservationResouceBean bean = list.get(position);
            holder.name.setText(bean.getResourceName());
            // The hours line joins the two formatted times with a dash, and the charge is prefixed
            // with a yuan sign, so a charge of 20 shows as "￥20".
            holder.time.setText(bean.getOpenTime_Format() + "-" + bean.getCloseTime_Format());
            holder.charge.setText("￥" + bean.getChargeStandard());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is looked up by the holder's position at click time, not by the
                    // position it was bound at, so the tapped bean stays correct after rows shift.
                    getPoints(list.get(holder.getLayoutPosition()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ResourceViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView time;
            TextView charge;

            /**
             * The three text views are looked up once per holder and reused on every bind.
             */
            ResourceViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.yuyue_item_name);
                time = (TextView) itemView.findViewById(R.id.yuyue_item_time);
                charge = (TextView) itemView.findViewById(R.id.yuyue_item_charge);
            }
        }
    }
}
