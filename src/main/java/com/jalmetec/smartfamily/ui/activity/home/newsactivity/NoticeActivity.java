/*
 * Lists community notices in a pull-to-refresh list that pages through the server fifteen at a
 * time and opens a tapped notice in NoticeWebActivity. The fields ggaos, noticeAdapter and pageNo
 * are shared state. A fresh start (pull-down or onRestart) nulls the list and adapter and resets
 * pageNo to 1; getNoticeAll then recreates the list, and its success callback recreates and
 * attaches the adapter. Loading more increments pageNo first, and a failed request rolls it back.
 */
package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.NoticeAdapter;
import com.jalmetec.smartfamily.bean.Ggao;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends BaseActivity {

    private RecyclerView tv_notice;

    private String TAG="tg-----------";
    private ArrayList<Ggao> ggaos;
    /**
     * Page numbers are 1-based, and pageSize is sent to the server as "rows".
     */
    private int pageNo=1;
    private int pageSize=15;

    private NoticeAdapter noticeAdapter;
    private Boolean isRefreshing;
    @Bind(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_activity);
        ButterKnife.bind(this);
        tv_notice= (RecyclerView) findViewById(R.id.tv_notice);
        setTitle("消息");
        LinearLayoutManager layout = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        tv_notice.setLayoutManager(layout);

        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder=new BGANormalRefreshViewHolder(this,true);
        rlCommunityactivityRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                /**
                 * 下拉刷新
                 */
                ggaos.clear();
                // Nulling rather than only clearing makes getNoticeAll build a new list and the
                // success callback build and attach a new adapter for it.
                ggaos=null;
                noticeAdapter=null;
                pageNo=1;
                getNoticeAll(pageNo,pageSize);
            }
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning true keeps the loading-more view shown until the response calls
                // endLoadingMore; for example, with pages 1 and 2 loaded, this requests page 3.
                pageNo++;
                getNoticeAll(pageNo,pageSize);
                return true;
            }
        });
        getNoticeAll(pageNo,pageSize);
    }


    /**
     * Appends one page to ggaos. The parameters shadow the fields of the same name, so onFailure
     * reaches the field through NoticeActivity.this when it must change it.
     */
    public void getNoticeAll(int pageNo,int pageSize){
        if (ggaos==null){
            ggaos=new ArrayList<>();
        }
        final Gson gson=new Gson();
        JSONObject requestJson=new JSONObject();
        try {
            requestJson.put("page",pageNo);
            requestJson.put("rows",pageSize);
            requestJson.put("communityId",SharePreferenceUtils.getCommunityId());
            requestJson.put("userId",SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getBaseContext(), ServerUrlUtils.NEWS, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObjectData=new JSONObject(new String(responseData));
                    if (jsonObjectData.getString("returnCode").equals("OK")) {
                        // Items are expected under obj.list. Each element is parsed by Gson into a
                        // Ggao and appended, so a later page extends the list shown by the same
                        // adapter.
                        JSONArray list=jsonObjectData.getJSONObject("obj").getJSONArray("list");
                        // An empty page while loading more means the end was reached: a toast is
                        // shown and both indicators end without touching the adapter. An empty
                        // first page falls through and shows an empty list.
                        if(rlCommunityactivityRefresh.isLoadingMore()&&list.length()==0){
                            Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                            return;
                        }
                        for (int i=0 ;i<list.length();i++){
                            Ggao ggao=gson.fromJson(list.get(i).toString().trim(),Ggao.class);
                            ggaos.add(ggao);
                        }
                    }
                    // Also reached when returnCode is not OK; in that case nothing was appended,
                    // but the adapter is still refreshed and the indicators still end.
                    if (noticeAdapter==null){
                        noticeAdapter=new NoticeAdapter(getBaseContext(),ggaos);
                        tv_notice.setAdapter(noticeAdapter);
                    }
                    noticeAdapter.notifyDataSetChanged();
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                    if (noticeAdapter!=null){
                        // The listener is set again on every successful response. It reads ggaos
                        // at tap time, so a position maps to the list as it is then.
                        noticeAdapter.setOnitemLintenr(new NoticeAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View view, int position) {
                                if (!ggaos.isEmpty()){
                                    Intent intent=new Intent(NoticeActivity.this, NoticeWebActivity.class);
                                    Bundle bundle=new Bundle();
                                    int id=ggaos.get(position).getId();
                                    // The id is sent as a string, which is the form
                                    // NoticeWebActivity reads with getString.
                                    bundle.putString("noticeid",""+id);
                                    bundle.putString("userid",SharePreferenceUtils.getAccessUserID());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                            }
                        });
                    }
                } catch (JSONException e) {
                    Toast.makeText(getBaseContext(), "加载数据异常!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG,"公告的消息了");
                // A failed page is retried next time: for example, if loading page 3 fails, pageNo
                // drops back to 2, and the next load-more asks for 3 again. A failed pull-down
                // keeps pageNo at 1.
                if (rlCommunityactivityRefresh.isLoadingMore()){//加载失败的页下次重新请求
                    NoticeActivity.this.pageNo--;
                }
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();
            }

        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ggaos.clear();
        ggaos=null;
        noticeAdapter=null;
        pageNo=1;
        getNoticeAll(pageNo,pageSize);

    }
}
