/*
 * Builds the app's home screen: a weather line, an ad carousel, a two-page swipeable grid of
 * sixteen service shortcuts with a sliding dot indicator, two horizontal recommendation rows and a
 * vertical list of featured goods. initdata runs once the views are bound and fires independent
 * JSON posts through TCHttpUtil; each reply callback parses the body, fills a list field and then
 * attaches an adapter or starts the banner. Most taps first check the user's community ID and
 * otherwise show one shared dialog that leads to identity checking. onDestroyView unbinds the
 * views and onDestroy empties the lists, so late callbacks test for null before touching them.
 */
package com.jalmetec.smartfamily.ui.fragment;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.HomeWeb;
import com.jalmetec.smartfamily.ImageLoader;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ShoppingMall;
import com.jalmetec.smartfamily.Utils.DensityUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.BusinessAdapter;
import com.jalmetec.smartfamily.adapter.HomeGvAdapter;
import com.jalmetec.smartfamily.adapter.RecommendedForYouTwoAdaper;
import com.jalmetec.smartfamily.adapter.ViewPagerAdatper;
import com.jalmetec.smartfamily.adapter.WrapContentHeightViewPager;
import com.jalmetec.smartfamily.bean.Advertisement;
import com.jalmetec.smartfamily.bean.Business;
import com.jalmetec.smartfamily.bean.HomeAdvertisement;
import com.jalmetec.smartfamily.bean.Recommend;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.model.home.WeatherIconModel;
import com.jalmetec.smartfamily.model.home.baiwei.common.ServiceConnectModel;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.CloudLntercomActivity;
import com.jalmetec.smartfamily.ui.activity.home.cloudparking.CloudParkingActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.ActivitiesContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.SignupContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.featuretour.FeatureTourActivity;
import com.jalmetec.smartfamily.ui.activity.home.livingpayment.LivingPaymentActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PublicRepairsActivity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.ForRecommendActvity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.MoreRecommendContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.CommunityServiceActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ObtainEmploymentActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongWebViewActivity;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.VideoMonitoringActivity;
import com.jalmetec.smartfamily.ui.activity.home.yuyue.YuyueCenterActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.fragment.hadler.HomeHandler;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.view.MyDecoration;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.jalmetec.smartfamily.viewHolder.MyRecyclerViewViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides hosting the screen, the fragment is the page-change listener of its own shortcut pager,
 * which it uses to slide the white indicator dot between the gray ones.
 */
public class HomeFragment extends CheckPermissionsFragment implements ViewPager.OnPageChangeListener{
    private static final String TAG = "sjc-------";
    private View view;
    @Bind(R.id.iv_weather)
    ImageView weather_icon; //天气图标
    @Bind(R.id.tv_current_temper)
    TextView weather_temperature; //天气temperature
    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;  //时间
    @Bind(R.id.tv_current_place)
    TextView tvCurrentPlace;
    @Bind(R.id.rv_me_rement)
    RecyclerView rvMeRement; // 为你推荐=====》推荐
    @Bind(R.id.rv_shop_remment)
    RecyclerView rvShopRemment;//为您推荐商品
    @Bind(R.id.rv_me_rement_two)
    RecyclerView rv_me_rement_two; //为你推荐==>第二组
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.myimg)
    ImageView myimgview;

    // 优选商品
    private ArrayList<Business> businessList;

    /**
     * Created anew by recommendedForYou and filled in its reply callback. MyRecyclerViewAdapter
     * holds this same list object, and onDestroy sets the field to null.
     */
    private List<Recommend> list; //推荐数据结果
    /**
     * Kept in step with strings: entry i is the ad behind banner image i, so a banner click at
     * position i reads this entry.
     */
    private ArrayList<Advertisement> advertisements;   //广告
    private Recommend recommend;                       //推荐
    private Advertisement advertisement;               //广告轮播图数据bean
    /**
     * Full image URLs for the banner, built in the same loop as advertisements so that the two
     * lists share indexes.
     */
    private List<String> strings;                      //轮播图数据


    /**
     * Number of rows asked for in the recommendation request; together with page it forms the body
     * {"rows":10,"page":1}.
     */
    private int size = 10;             //为你推荐请求数据条数
    private int page = 1;

    /**
     * Filled on the first getMyContext call and reused afterwards. setWeather makes that call
     * inside initdata before the layout managers there read this field.
     */
    private Context context;
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    /**
     * One dialog instance is shared by every tap that finds no community ID; initDialog must have
     * set it up before any such tap.
     */
    private SimpleDialog simpleDialog;                   //创建弹窗
    @Bind(R.id.mViewPager)
    WrapContentHeightViewPager viewPager;
    //第一部分显示
    private HomeGridView homeGridViewone;
    //第二部分显示
    private HomeGridView homeGridViewtwo;
    //加入viewpager的数据源
    private List<View> list_view = new ArrayList<View>();
    // 小灰点容器
    @Bind(R.id.layout_point)
    LinearLayout layout_point;
    @Bind(R.id.layout_frame)
    FrameLayout layout_frame;
    /**
     * Gray dots in page order: entry i marks page i and is the anchor onPageScrolled reads for
     * position i.
     */
    List<ImageView> list_pointView = new ArrayList<ImageView>();
    /**
     * The white dot sits over the gray dots in layout_frame and moves only by changing its left
     * margin.
     */
    ImageView img_colorPoint;
    // 小白点与小灰点的间距
    int pointSpacing;
    /**
     * titles and gv_imgs are parallel arrays of eight, as are titles2 and gv_imgs2. Cell i of each
     * grid shows entry i, and the click switches use the same index.
     */
    private String[] titles = {"电视直播", "党政服务", "文化教育", "平安社区", "健康养老", "社区商圈", "生活缴费", "社区公告"};
    private String[] titles2 = {"社区服务", "社区活动", "预定中心", "特色旅游", "就业招聘", "公共报修", "云停车", "云对讲"};
    private int[] gv_imgs = {R.mipmap.ic_dszb, R.mipmap.ic_dzfw, R.mipmap.ic_whjy, R.mipmap.ic_pasq, R.mipmap.ic_jkyl, R.mipmap.ic_sqsq, R.mipmap.ic_shjf, R.mipmap.ic_sqgg};
    private int[] gv_imgs2 = {R.mipmap.ic_sqfw, R.mipmap.ic_sqhd, R.mipmap.ic_ydzx, R.mipmap.ic_tsly, R.mipmap.ic_jyzp, R.mipmap.ic_ggbx, R.mipmap.ic_ytc, R.mipmap.ic_ydj};
    private int mCurrentIndex = 0;

    @Override
    public View initview() {
        // 加载视图
        view = View.inflate(getContext(), R.layout.fragment_home_layout, null);
        // 绑定butterknife
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters here. initviewPager needs the bound pager and dot containers. simpleDialog
     * must exist before initDialog configures it. strings and advertisements must exist before the
     * banner reply adds to them. gvItemClick must come after initviewPager has created the two
     * grids.
     */
    @Override
    public void initdata() {
        initviewPager();
        simpleDialog = new SimpleDialog(getContext());    // 弹出框初始化

        // userInfoBean is read once here. Every click handler then checks getCommunityId on this
        // same object at tap time, not on a fresh copy.
        myApp = (MyApp) getActivity().getApplication();
        userInfoBean = myApp.getUserInfoBean();

        initDialog();
        strings = new ArrayList<>();
        advertisements = new ArrayList<>();
        // Besides loading the weather, this is the first getMyContext call, which fills the
        // context field used by the layout managers below.
        setWeather();   // 天气

        // 设置轮播图
        setHttpData(ServerUrlUtils.ADVERTISEMENT);

        // 推荐的两种形式
        LinearLayoutManager layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layout2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_me_rement_two.setLayoutManager(layout2);
        rvMeRement.setLayoutManager(layout);
        // 商品推荐
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // With nested scrolling off, drags on this list are not sent to a parent as nested scroll
        // events.
        rvShopRemment.setNestedScrollingEnabled(false);
        // Adds a vertical divider from listdivider_two, with 20dp converted to pixels for the
        // current screen density.
        rvShopRemment.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.listdivider_two, DensityUtil.dp2px(context, 20)));
        rvShopRemment.setLayoutManager(linearLayoutManager);
        // 为您推荐
        recommendedForYou(); //推荐结果
        // The second row is set up at once with no network request; its items come from
        // RecommendedForYouTwoAdaper alone.
        recommendedForYouTwo();
        // 优选商品列表
        setBusiness(ServerUrlUtils.BUSINESS);
        gvItemClick();
    }

    //为您推荐另一个
    private void recommendedForYouTwo() {
        // Positions 0, 1, 4 and 5 open ShanDongWebViewActivity with a fixed "name" extra, 2 opens
        // video monitoring, 3 runs gotoBW, and 6 and 7 only show a toast. None of them checks the
        // community ID.
        RecommendedForYouTwoAdaper forYouTwoAdaper = new RecommendedForYouTwoAdaper(getActivity());
        rv_me_rement_two.addItemDecoration(new MyDecoration(context, LinearLayoutManager.HORIZONTAL, R.drawable.listdivider_is_two, DensityUtil.dp2px(context, 20)));
        rv_me_rement_two.setAdapter(forYouTwoAdaper);
        forYouTwoAdaper.setOnitemLintenr(new RecommendedForYouTwoAdaper.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                if (position == 0) {
                    Intent intent = new Intent(getMyContext(), ShanDongWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "预约挂号");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(getMyContext(), ShanDongWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "疾病自诊");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 2) {
                    startActivity(new Intent(getMyContext(), VideoMonitoringActivity.class));
                } else if (position == 3) { // 智能家居
                    gotoBW();
                } else if (position == 4) {
                    Intent intent = new Intent(getMyContext(), ShanDongWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "预约办事");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 5) {
                    Intent intent = new Intent(getMyContext(), ShanDongWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "就业创业");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 6) {
                    ToastUtils.show(getMyContext(), "敬请期待");
                } else if (position == 7) {
                    ToastUtils.show(getMyContext(), "敬请期待");
                }
            }
        });
    }

    // 初始化 viewPager
    private void initviewPager() {
        // 清空 viewPager 的数据源
        list_view.clear();
        // Clearing list_view first means a second call does not add the two pages again.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The same page layout is inflated twice, so each page has its own HomeGridView, found by
        // the same id inside its own page.
        View viewone = inflater.inflate(R.layout.view_pager_home_page, null);
        View viewtwo = inflater.inflate(R.layout.view_pager_home_page, null);

        homeGridViewone = (HomeGridView) viewone.findViewById(R.id.gv_home_model);
        homeGridViewtwo = (HomeGridView) viewtwo.findViewById(R.id.gv_home_model);

        homeGridViewone.setAdapter(new HomeGvAdapter(titles, gv_imgs));
        homeGridViewtwo.setAdapter(new HomeGvAdapter(titles2, gv_imgs2));

        list_view.add(viewone);
        list_view.add(viewtwo);

        // 创建适配器
        ViewPagerAdatper adapter = new ViewPagerAdatper(list_view);
        // The pager shows the views in list_view in order, so page 0 is the first grid and page 1
        // the second.
        viewPager.setAdapter(adapter);

        // 添加监听事件
        viewPager.setOnPageChangeListener(this);

        // 动态添加小灰点
        for (int i = 0; i < list_view.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setBackgroundResource(R.mipmap.ic_lunbo);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);// 从左到右
            lp.setMargins(10, 0, 10, 0); // 每个园圈点之间的距离
            point.setLayoutParams(lp);
            list_pointView.add(point);
            layout_point.addView(point);
        }
        // 动态添加小白点
        img_colorPoint = new ImageView(getActivity());
        img_colorPoint.setBackgroundResource(R.mipmap.ic_lunbox);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        img_colorPoint.setLayoutParams(lp);
        layout_frame.addView(img_colorPoint);

        // 布局完成后把小白点对齐到第一个小灰点
        layout_frame.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) img_colorPoint.getLayoutParams();
                // 左边距问题
                l.leftMargin = list_pointView.get(0).getLeft();
                img_colorPoint.setLayoutParams(l);
            }
        });
        // 布局加载好后再计算小灰点之间的间距
        layout_point.post(new Runnable() {
            @Override
            public void run() {
                // 原点到第二个小ImageView
                pointSpacing = layout_point.getChildAt(1).getLeft() - layout_point.getChildAt(0).getLeft();
            }
        });
    }

    // 第一部分
    private void gvItemClick() {
        homeGridViewone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // These two objects belong to the listener and last across taps. The same bundle is
            // reused, so each case overwrites "name" before it is sent.
            private Intent intent = new Intent(getMyContext(), ShanDongActivity.class);
            private Bundle bundle = new Bundle();

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                boolean isAlreadyCheckUpdate=SharePreferenceUtils.getIsAlreadyCheckUpdate();
                if(!isAlreadyCheckUpdate){
                    return;
                }
                // i is the cell index, so case i is the cell showing titles[i]. The "name" sent is
                // a fixed string per case, not read from titles; for example, case 2 sends 天府教育.
                switch (i) {
                    case 0:
                        // Case 0 is the one cell in this grid that opens without a community ID
                        // check.
                        intent = new Intent(getMyContext(), ShanDongWebViewActivity.class);
                        bundle.putString("name", "电视直播");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        // An empty community ID shows the identity-check dialog in place of
                        // opening the screen; cases 1 to 6 share this rule.
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            intent = new Intent(getMyContext(), ShanDongActivity.class);
                            bundle.putString("name", "党政服务");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            intent = new Intent(getMyContext(), ShanDongWebViewActivity.class);
                            bundle.putString("name", "天府教育");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            intent = new Intent(getMyContext(), ShanDongWebViewActivity.class);
                            bundle.putString("name", "平安社区");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            intent = new Intent(getMyContext(), ShanDongWebViewActivity.class);
                            bundle.putString("name", "健康养老");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 5:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            // Case 5 uses a new local bundle that hides the listener's bundle
                            // field, with both boolean extras set to false.
                            Intent intent1 = new Intent(getMyContext(), ShoppingMall.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isIntegral", false);
                            bundle.putBoolean("isflag", false);
                            intent1.putExtras(bundle);
                            startActivity(intent1);
                        }
                        break;
                    case 6:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            startActivity(new Intent(getMyContext(), LivingPaymentActivity.class));
                        }
                        break;
                    // The last cell only shows a toast.
                    case 7:
                        ToastUtils.show(getMyContext(), "敬请期待");
                        break;
                    default:
                        break;
                }

            }
        });

        // 第二部分
        homeGridViewtwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isAlreadyCheckUpdate=SharePreferenceUtils.getIsAlreadyCheckUpdate();
                if(!isAlreadyCheckUpdate){
                    return;
                }
                // A new intent and bundle are made on each tap. Only case 0 uses them; the other
                // cases build their own intents.
                Intent intent = new Intent(getMyContext(), CommunityServiceActivity.class);
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        // Every cell in this second grid, case 0 to 7, needs a non-empty community
                        // ID, and otherwise shows the dialog.
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            bundle.putString("name", "社区服务");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            Intent intent1 = new Intent(getMyContext(), CommunityactivitiesActivity.class);
                            // Opens the activities list with "ismy" set to false.
                            intent1.putExtra("ismy", false);
                            startActivity(intent1);
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            startActivity(new Intent(getMyContext(), YuyueCenterActivity.class));
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            startActivity(new Intent(getMyContext(), FeatureTourActivity.class));
                        }
                        break;
                    case 4:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            Intent intentjy = new Intent(getMyContext(), ObtainEmploymentActivity.class);
                            Bundle bundlejy = new Bundle();
                            bundlejy.putString("name", "就业招聘");
                            intentjy.putExtras(bundlejy);
                            startActivity(intentjy);
                        }

                        break;
                    case 5:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            startActivity(new Intent(getMyContext(), PublicRepairsActivity.class));
                        }
                        break;
                    case 6:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            startActivity(new Intent(getMyContext(), CloudParkingActivity.class));
                        }
                        break;
                    case 7:
                        if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                            simpleDialog.show();
                        } else {
                            startActivity(new Intent(getMyContext(), CloudLntercomActivity.class));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // 智能家居登录
    private void gotoBW() {
        // Returns at once when there is no context, so no handler is made and no preference flag
        // changes.
        if(getMyContext()==null){
            return;
        }
        // The listener's two callbacks show and close a loading dialog. runOnUiThread makes these
        // dialog calls run on the main thread, whatever thread HomeHandler calls back on.
        final HomeHandler homeHandler=new HomeHandler(getMyContext());
        homeHandler.setOnBWLoginStateListener(new HomeHandler.OnBWLoginStateListener() {
            @Override
            public void onStart() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingDialog(false,"智能家居登录中...");
                    }
                });

            }

            @Override
            public void onStop() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingDialog();
                    }
                });
            }
        });
        // Message 1 is sent at once and message 0 after 1500 ms. Between them, three preference
        // flags are reset (login success false, at-gateway false, network true) before
        // ServiceConnectModel.requestData is called.
        homeHandler.sendEmptyMessage(1);
        ServiceConnectModel serviceConnectModel=new ServiceConnectModel();
        SharePreferenceUtils.setIsLoginBWSuccess(false);
        SharePreferenceUtils.setIsAtGW(false);
        SharePreferenceUtils.setIsNetWork(true);
        serviceConnectModel.requestData();
        homeHandler.sendEmptyMessageDelayed(0, 1500L);
    }

    // 初始化dialog
    private void initDialog() {
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先进行身份认证");
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });
    }

    // 优选商品
    private void setBusiness(String url) {
        Gson gson = new Gson();
        businessList = new ArrayList<>();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("page",1);
            requestJson.put("rows",60);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(getMyContext(), url, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            private Business business;

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    Log.i(TAG, "商推荐"+ result.toString());
                    JSONArray result1 = result.getJSONArray("obj");
                    Log.i(TAG, result1.toString());
                    // The user left before this reply: onDestroy has released the list.
                    if (businessList == null) {
                        return;
                    }
                    // Each array element is read as a string, parsed as an object and mapped by
                    // Gson into the handler's business field before being added to the list.
                    for (int i = 0; i < result1.length(); i++) {
                        String obj = result1.getString(i);
                        JSONObject jsonObject = new JSONObject(obj);
                        business = gson.fromJson(jsonObject.toString().trim(), Business.class);
                        businessList.add(business);
                    }
                    BusinessAdapter businessAdapter = new BusinessAdapter(getContext(), businessList);
                    businessAdapter.setOnitemLintenr(new BusinessAdapter.OnitemLintenr() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            // The tap reads businessList at that moment, so position maps to the
                            // item the adapter was given. Without a community ID the dialog opens
                            // in place of the details screen.
                            if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                                simpleDialog.show();
                            } else {
                                Intent intent = new Intent(getMyContext(), CommodityDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", businessList.get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                    // rvShopRemment is null once the views are unbound, and then the adapter is
                    // not attached.
                    if (businessAdapter != null && rvShopRemment != null) {
                        rvShopRemment.setAdapter(businessAdapter);
                    }
                } catch (JSONException e) {
                    Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(getMyContext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.d("TAG", "联网失败");
            }
        });
    }

    /**
     * 开始轮播
     */
    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * 停止轮播
     */
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume: the carousel stops whenever the fragment is no longer visible.
        banner.stopAutoPlay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the fields again against the root view that the parent class returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定butterknife
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs HomeFragment$$ViewBinder.unbind, which sets all twelve view fields to null;
        // callbacks that finish later see null views.
        ButterKnife.unbind(this);
    }

    /**
     * Posts a request with a fixed city name and fills the temperature, date and icon views from
     * the first forecast entry of the reply.
     */
    public void setWeather() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cityChName", "成都");
            TCHttpUtil.httpPostJsonString(getMyContext(), ServerUrlUtils.URL_TIANQI, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, byte[] responseData) {
                    try {
                        JSONObject response = new JSONObject(new String(responseData));
                        Log.i(TAG, "onSuccess: 天气--" + response.toString());
                        String returnCode = response.getString("returnCode");
                        if (TextUtils.equals(returnCode, "OK")) {
                            JSONObject obj = response.getJSONObject("obj");
                            // weatherDetail arrives as a JSON string inside obj, so it is parsed a
                            // second time before forecast is read.
                            String weatherDetail = obj.getString("weatherDetail");
                            JSONObject weatherDetailInfo = new JSONObject(weatherDetail);
                            JSONArray forecast = weatherDetailInfo.getJSONArray("forecast");
                            JSONObject weatherInfo = forecast.getJSONObject(0);
                            String type = weatherInfo.getString("type");
                            String highInfo = weatherInfo.getString("high");
                            // The first two characters of high and of low are dropped; for example
                            // "ab25" becomes "25".
                            String high = highInfo.substring(2, highInfo.length());
                            String lowInfo = weatherInfo.getString("low");
                            String low = lowInfo.substring(2, lowInfo.length());
                            if (weather_temperature != null) {
                                // Shows type, then low, then high, joined by "~". The views may
                                // already be unbound, so each is tested for null first.
                                weather_temperature.setText(type + low + "~" + high);
                            }

                            String text = Utils.stampToDate(String.valueOf(System.currentTimeMillis()));
                            if (tvCurrentTime != null) {
                                // Takes characters 0–4, 5–7 and 8–10 of the formatted time as
                                // year, month and day, so it relies on stampToDate returning a
                                // yyyy-MM-dd layout at the start.
                                tvCurrentTime.setText(text.substring(0, 4) + "年" + text.substring(5, 7) + "月" + text.substring(8, 10));
                            }
                            // The icon is chosen from the same weather type text that is shown in
                            // the temperature line.
                            WeatherIconModel.setWeatherIcon(type, weather_icon);
                        }
                    } catch (JSONException e) {
                        Log.i(TAG, "JSONException: 获取天气失败" + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                    Log.i(TAG, "onError: 获取天气失败");
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 轮播图
    public void initBanner(final ArrayList<Advertisement> list) {
        if (list.size() == 0) {
            myimgview.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        } else {
            myimgview.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            //设置banner样式
            banner.setBannerStyle(1);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(1);
            //设置图片加载器
            ImageLoader imageLoader = new ImageLoader();
            banner.setImageLoader(imageLoader);
            //设置图片集合
            banner.setImages(strings);
            //设置轮播时间
            banner.setDelayTime(2500);
            //设置是否自动轮播（不设置则默认自动）
            banner.isAutoPlay(true);
            //banner设置方法全部调用完毕时最后调用
            banner.start();

            banner.setOnBannerListener(new OnBannerListener() {
                private Intent intent;

                @Override
                public void OnBannerClick(int position) {
                    if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                        simpleDialog.show();
                    } else {
                        // position indexes the same list whose image URLs fill strings, so image i
                        // opens ad i.
                        Advertisement advertisement = list.get(position);
                        String remark = advertisement.getRemark();
                        // urlType 0 is internal. Inside it, isSkip 0 opens HomeWeb with the ad id
                        // when remark is not empty, and does nothing when remark is empty. Any
                        // other isSkip value goes to the prefix tests on titleUrl.
                        if (advertisement.getUrlType() == 0) {//0代表的内部跳转,1代表的是外部跳转
                            if (advertisement.getIsSkip() == 0) {
                                if (!remark.equals("") && remark.length() > 0) {
                                    Intent intent = new Intent(getMyContext(), HomeWeb.class);
                                    Bundle bundle = new Bundle(); //将数据传到Activity
                                    int id = advertisement.getId();
                                    bundle.putString("id", id + "");
                                    bundle.putBoolean("flag", true);//flag代表是内部跳转
                                    intent.putExtras(bundle);
                                    //     点击广告插入接口调用
                                    insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                    startActivity(intent);
                                }
                            } else {
                                //活动报名

                                if (advertisement.getTitleUrl().indexOf("EventInfo") == 0) {
                                    // The id is the text after the first "=" and up to any second
                                    // one; for example "EventInfo?id=42" gives "42".
                                    String[] split = advertisement.getTitleUrl().split("=");
                                    String id = split[1];
                                    String type = "0";                    //活动详情    0
                                    //     点击广告插入接口调用
                                    insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                    // type "0" asks registrationDetails to open the activity
                                    // details screen; type "1" below opens the sign-up screen.
                                    registrationDetails(id, userInfoBean.getCommunityId(), userInfoBean.getUserId(), type);
                                }

                                if (advertisement.getTitleUrl().indexOf("EventRegist") == 0) {
                                    String[] split = advertisement.getTitleUrl().split("=");
                                    String id = split[1];
                                    String type = "1";                       //活动报名 1
                                    //     点击广告插入接口调用
                                    insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                    registrationDetails(id, userInfoBean.getCommunityId(), userInfoBean.getUserId(), type);//详细
                                }
                                //商品展示
                                if (advertisement.getTitleUrl().indexOf("ShowPrime") == 0) {
                                    String[] split = advertisement.getTitleUrl().split("=");
                                    String id = split[1];
                                    Intent intent = new Intent(getMyContext(), CommodityDetailsActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", id);
                                    intent.putExtras(bundle);
                                    //     点击广告插入接口调用
                                    insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                    startActivity(intent);
                                }
                            }

                        } else {//外部跳转
                            if (advertisement.getTitleUrl().indexOf("http") == 0) {
                                String titleUrl = advertisement.getTitleUrl();
                                Intent intent = new Intent(getMyContext(), HomeWeb.class);
                                Bundle bundle = new Bundle(); //将数据传到Activity
                                bundle.putString("id", titleUrl);
                                bundle.putBoolean("flag", false);
                                intent.putExtras(bundle);
                                //     点击广告插入接口调用
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                startActivity(intent);
                            } else {
                                String titleUrl = advertisement.getTitleUrl();
                                titleUrl = "http://" + titleUrl;
                                Intent intent = new Intent(getMyContext(), HomeWeb.class);
                                Bundle bundle = new Bundle(); //将数据传到Activity
                                bundle.putString("id", titleUrl);
                                bundle.putBoolean("flag", false);
                                intent.putExtras(bundle);
                                //     点击广告插入接口调用
                                insertclicklog(userInfoBean.getUserId(), userInfoBean.getCommunityId(), advertisement.getId() + "");
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
        }
    }

    // 活动详情
    private void registrationDetails(String rid, String communityId, String UserID, final String type) {
        final Gson gson = new Gson();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("id", rid);       //活动id
            Log.i(TAG, "registrationDetails: requestJson--" + requestJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), ServerUrlUtils.URL_ACTIVITIES_DETAIL, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess:明细" + jsonObject.toString());
                    // The user left before this reply; a detached fragment opens nothing.
                    if (!isAdded()) {
                        return;
                    }
                    String responseCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK", responseCode)) {
                        Object resultObj = jsonObject.get("obj");
                        // obj must be a JSON object; any other value falls through and nothing
                        // opens.
                        if (resultObj instanceof JSONObject) {
                            JSONObject result = (JSONObject) resultObj;
                            HomeAdvertisement homeAdvertisement = gson.fromJson(result.toString().trim(), HomeAdvertisement.class);
                            // Prefixing "" turns the relation id into a string for the intent
                            // extra, whatever type the getter returns.
                            String communityactivitiesrelationid = "" + homeAdvertisement.getCommunityactivitiesrelationid();
                            String begintime = homeAdvertisement.getBegintime();
                            String endtime = homeAdvertisement.getEndtime();
                            // 活动详情
                            if (type.equals("0")) {
                                startActivity(new Intent(getMyContext(), ActivitiesContentActivity.class).putExtra("isMainactivity", true)
                                        .putExtra("id", rid).putExtra("userid", UserID).putExtra("communityid", communityId).putExtra("relationid", communityactivitiesrelationid)
                                        .putExtra("starttime", begintime).putExtra("endtime", endtime));
                            } else if (type.equals("1")) {
                                //   报名
                                startActivity(new Intent(getMyContext(), SignupContentActivity.class).putExtra("isMainactivity", true)
                                        .putExtra("id", rid).putExtra("userid", UserID).putExtra("communityid", communityId).putExtra("relationid", communityactivitiesrelationid)
                                        .putExtra("starttime", begintime).putExtra("endtime", endtime));
                            }
                        }
                    } else {
                        ToastUtils.show(getMyContext(), "加载数据异常!");
                    }
                } catch (JSONException e) {
                    ToastUtils.show(getMyContext(), "加载数据异常!");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(getMyContext(), "当前网络不稳定...");
            }
        });

    }

    // 网络请求数据
    public void setHttpData(String url) {
        Gson gson = new Gson();
        JSONObject object = new JSONObject();
        try {
            object.put("communityId", SharePreferenceUtils.getCommunityId());
            object.put("urlPlace", "0");
        } catch (
                JSONException e
                )
        {
            e.printStackTrace();
        }
        Log.i(TAG, "小区ID==="+ object.toString());
        TCHttpUtil.httpPostJsonString(getMyContext(), url, object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {

                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    // optString gives "" when returnCode is missing, so such a reply counts as not
                    // OK and leaves the banner as it is.
                    String responseCode = result.optString("returnCode");
                    Log.i(TAG, "onSuccess: 轮播图result--"+ result.toString());
                    if (TextUtils.equals("OK", responseCode)) {
                        JSONArray result1 = result.getJSONArray("obj");
                        Log.i(TAG, "result1==" + result1.toString());
                        // The user left before this reply: the views are unbound and the lists released.
                        if (banner == null || strings == null) {
                            return;
                        }

                        // For each element, the Gson-mapped ad goes into advertisements and
                        // BASE_IMAGE_URL plus its imgUrl goes into strings. Both lists are
                        // appended to, never cleared here.
                        for (int i = 0; i < result1.length(); i++) {
                            String obj1 = result1.getString(i);
                            JSONObject jsonObject = new JSONObject(obj1);
                            advertisement = gson.fromJson(jsonObject.toString(), Advertisement.class);
                            advertisements.add(advertisement);
                             String imgUrl = jsonObject.getString("imgUrl");
                              strings.add(ServerUrlUtils.BASE_IMAGE_URL + imgUrl);
                        }
                      // 加载轮播图
                        initBanner(advertisements);
                    }

                } catch (JSONException e) {
                    Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(getMyContext(), "网络加载异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 为你推荐
    public void recommendedForYou() {
        Gson gson = new Gson();
        list = new ArrayList<>();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("rows", size);
            requestJson.put("page", page);
            Log.i(TAG, "setHttpparameter: requestJson--" + requestJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), ServerUrlUtils.URL_RECOMMENT, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                JSONObject result;
                JSONObject obj;
                try {
                    result = new JSONObject(new String(responseData));
                    // obj is read before returnCode is checked; a reply without obj throws, and
                    // the catch of Exception shows the error toast.
                    obj = result.getJSONObject("obj");
                    if (result.optString("returnCode").equals("OK")) {
                        JSONArray result1 = obj.getJSONArray("list");
                        for (int i = 0; i < result1.length(); i++) {
                            String obj1 = result1.getString(i);
                            JSONObject jsonObject = new JSONObject(obj1);
                            recommend = gson.fromJson(jsonObject.toString(), Recommend.class);
                            list.add(recommend);
                        }
                    }
                    // The adapter is built even when returnCode is not OK. The list is then empty,
                    // so the row shows only the extra "more" tile.
                    MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(context, list);
                    rvMeRement.setAdapter(adapter);
                    // 为你推荐  更多内容为你服务
                    adapter.setOnitemLintenr(new MyRecyclerViewAdapter.OnitemLintenr() {
                        @Override
                        public void OnItemClick(View view, int position) {  // 最后一项为更多推荐
                            if (TextUtils.isEmpty(userInfoBean.getCommunityId())) {
                                simpleDialog.show();
                            } else if (position > list.size() - 1) {
                                startActivity(new Intent(getMyContext(), ForRecommendActvity.class));
                            } else {
                                startActivity(new Intent(getMyContext(), MoreRecommendContentActivity.class).putExtra("id", list.get(position).getId()));
                            }
                        }
                    });
                } catch (Exception e) {
                    Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Toast.makeText(getMyContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Empties and sets to null list, strings and businessList, which the reply callbacks test
     * before use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (list != null) {
            list.clear();
            list = null;
        }
        if (strings != null) {
            strings.clear();
            strings = null;
        }
        if (businessList != null) {
            businessList.clear();
            businessList = null;
        }
        // advertisements is emptied but stays non-null; the field set to null here is the single
        // advertisement bean.
        if (advertisements != null) {
            advertisements.clear();
            advertisement = null;
        }
    }

    /**
     * Caches the first non-null getContext result. Later calls return that cached context even
     * after getContext would return null.
     */
    public Context getMyContext(){
        if(context==null){
            context=getContext();
        }
        return context;
    }

    /**
     * 点击插入
     *
     * @param userId      必需参数
     * @param communityId 必须参数
     * @param advertId    广告id
     */
    public void insertclicklog(String userId, String communityId, String advertId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("communityId", communityId);
            jsonObject.put("advertId", advertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses getContext directly, not the cached getMyContext.
        TCHttpUtil.httpPostJsonString(getContext(), ServerUrlUtils.INSERTCLICKLOG, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                JSONObject result = null;
                try {
                    result = new JSONObject(new String(responseData));
                    result.optString("responseCode");
                    Log.i(TAG, "insertclicklog=" + result.toString());
                } catch (JSONException e) {
                    Log.i(TAG, "网络加载错误");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "网络加载异常");
            }
        });
    }

    /**
     * 当viewpager滚动的时候，会自动走这个方法
     *
     * @param position             当前正在屏幕上显示的是哪一个pager
     * @param positionOffset       当前滑动的距离占整个屏幕的百分比
     * @param positionOffsetPixels 当前滑动的距离（像素）
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // 父布局
        FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) img_colorPoint.getLayoutParams();
        // The white dot's left edge is the current gray dot's left plus the part of pointSpacing
        // already scrolled. For example, with dot 0 at x=10, pointSpacing 30 and positionOffset
        // 0.5, leftMargin is 10 + 15 = 25.
        l.leftMargin = (int) (list_pointView.get(position).getLeft() + pointSpacing * positionOffset);
        img_colorPoint.setLayoutParams(l);
    }


    /**
     * Left empty: the dot is driven entirely by onPageScrolled, which also reaches the final
     * position when a swipe settles.
     */
    @Override
    public void onPageSelected(int position) {
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //为你推荐
    static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewViewHolder> {

        /**
         * Context used by LayoutInflater and Picasso for every tile.
         */
        private Context context;
        /**
         * The list object passed in by the fragment, not a copy, so getItemCount reads its size at
         * the time of the call.
         */
        private List<Recommend> list;
        private OnitemLintenr onitemLintenr;

        public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
            this.onitemLintenr = onitemLintenr;
        }

        /**
         * Receives the clicked tile's view and its layout position; the fragment decides whether
         * that position means an item or the extra "more" tile.
         */
        public interface OnitemLintenr {

            void OnItemClick(View view, int position);
        }

        public MyRecyclerViewAdapter(Context context, List<Recommend> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public MyRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each tile is inflated from item_translate and wrapped in MyRecyclerViewViewHolder,
            // which provides imageButto, title and content.
            View item_translate = LayoutInflater.from(context).inflate(R.layout.item_translate, null);
            return new MyRecyclerViewViewHolder(item_translate);
        }

        @Override
        public void onBindViewHolder(final MyRecyclerViewViewHolder holder, int position) {
            if (onitemLintenr != null) {
                holder.imageButto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not at bind time, so it stays
                        // right after items have moved.
                        int pos = holder.getLayoutPosition();

                        onitemLintenr.OnItemClick(holder.imageButto, pos);
                    }
                });
            }
            // Position list.size() is the extra tile at the end; it shows a fixed image and fixed
            // texts in place of an item.
            if (position == list.size()) {
                Picasso.with(context).load(R.drawable.im_gdtj).into(holder.imageButto);
                holder.title.setText("更多内容为你..");
                holder.content.setText("更多为您服务...");
            } else {
                Recommend recommend = list.get(position);
                Picasso.with(context).load(ServerUrlUtils.BASE_IMAGE_URL + recommend.getImgUrl()).into(holder.imageButto);
                String title = recommend.getTitle();
                // Titles longer than 7 characters keep their first 6 and get "..." added; for
                // example an 8-character title shows 6 characters followed by "...", while a
                // 7-character title is shown whole.
                if (title.length() > 7) {
                    String substring = title.substring(0, 6);
                    holder.title.setText(substring + "...");
                } else {
                    holder.title.setText(title);
                }
                holder.content.setText(recommend.getRecommendRemark());
            }

            if (onitemLintenr != null) {
                holder.imageButto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onitemLintenr.OnItemClick(holder.imageButto, pos);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One more than the list size, for the trailing "more" tile; an empty list still gives
            // 1.
            return list.size()+1;
        }
    }
}
