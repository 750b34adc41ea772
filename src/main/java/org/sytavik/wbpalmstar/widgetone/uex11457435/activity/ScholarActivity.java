/*
 * Shows a scholar's profile screen: a collapsing header with a two-page ViewPager, three counters
 * (dynamics, fans, attention) that open their lists, and two tabbed fragments below. onCreate
 * binds views and wires the click and app-bar listeners. It then reads uuid and entityID from the
 * launching intent and calls initViewPager (which starts reqUserInfo), initView and initData.
 * onNewIntent repeats this for a new uuid but refreshes the existing fragments instead of
 * rebuilding them. When uuid is the current user's own (BaseUtils.isMine), the private-message
 * entries are hidden and profile fields are cached in SPUtils. The static from field, set by
 * inScholar, decides what Back does.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ScholarRwOtherBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.SubscriptionAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.XzyxlFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.fragment.YjtlFragment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.BasePager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.ScholarIntroPager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.ScholarRwPager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

/**
 * Acts as its own click listener; onClick tells sources apart by comparing the view reference
 * against the bound and looked-up views.
 */
public class ScholarActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_letter_scholar)
    TextView tvLetterScholar;
    @BindView(R.id.vp_scholar)
    ViewPager vpScholar;
    @BindView(R.id.tv_dongdai)
    TextView tvDongdai;
    @BindView(R.id.tv_fensi)
    TextView tvFensi;
    @BindView(R.id.tv_attent)
    TextView tvAttent;
    @BindView(R.id.ll_dongtai)
    LinearLayout dongtaiLayout;
    @BindView(R.id.ll_fensi)
    LinearLayout fensiLayout;
    @BindView(R.id.ll_attent)
    LinearLayout attentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout_subperi1)
    TabLayout tablayoutSubperi1;
    @BindView(R.id.viewpager_subperi1)
    ViewPager viewpagerSubperi1;
    @BindView(R.id.activity_scholar)
    CoordinatorLayout activityScholar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingtoolbarlayout;
    @BindView(R.id.btn_tab_bottom_weixin)
    public ImageButton btnTabBottomWeixin;
    @BindView(R.id.btn_tab_bottom_friend)
    public ImageButton btnTabBottomFriend;
    /**
     * Name label in the overlay header; the app-bar listener shows it only while fully collapsed,
     * and reqUserInfo fills its text.
     */
    private TextView mtv_zhuanjianame;
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Titles and fragments pair up by index; initView clears and refills both, and updateContent
     * relies on the fragment order at index 0 and 1.
     */
    private List<String> mList_titles = new ArrayList<>();
    private List<Fragment> mlist_fragment = new ArrayList<>();
    public SubscriptionAdapter subscriptionAdapter;
    /**
     * The app-bar listener remembers the last state so that most of its view changes run only when
     * the offset moves into a different state.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * Profile user's id from the intent extra; isMine compares it with the signed-in user, and it
     * is sent in both requests and passed to every activity opened from here.
     */
    public String uuid = "";
    public String entityID = "";

    /**
     * Empty until reqUserInfo copies realName into it; onClick passes it to SixinActivity as
     * "name".
     */
    public String name = "";

    @BindView(R.id.image_title_back_fuck)
    public ImageView backIv;
    /**
     * relativeLayout holds rl_header1, the overlay header that the app-bar listener shows at both
     * ends of the scroll and hides in between.
     */
    private RelativeLayout rl_header,relativeLayout;
    private CollapsingToolbarLayoutState state;
    /**
     * Two private-message entries, one in each header; both take the same onClick branch.
     */
    private RelativeLayout rl_letter_scholar, rl_letter_scholar1;
    private ImageView backIv1;

    public ScholarRwPager rwPager;
    public ScholarIntroPager introPager;
    private ArrayList<BasePager> pagerList;
    /**
     * Static, so every instance shares it: inScholar sets it to 1 when called from
     * SelectScholarActivity and to 0 for any other caller; a launch that bypasses inScholar leaves
     * the previous value.
     */
    public static int from;


    /**
     * Each counter row opens its list activity with the profile uuid. The back icons and the
     * message entries are handled in the branches below.
     */
    @Override
    public void onClick(View v) {
        if (v == dongtaiLayout) {
            Intent intent=new Intent();
            intent.setClass(this, DynamicStateActivity.class);
            intent.putExtra("uuid",uuid);

            startActivity(intent);
        } else if (v == attentLayout) {
            Intent intent=new Intent();
            intent.setClass(this, AttentActivity.class);
            intent.putExtra("uuid",uuid);
            startActivity(intent);
        } else if (v == fensiLayout) {
            Intent intent=new Intent();
            intent.setClass(this,FenSiActivity.class);
            intent.putExtra("uuid",uuid);
            startActivity(intent);
        }else if(v == backIv|v==backIv1){
            if(BaseUtils.isMine(ScholarActivity.this,uuid)){
                if(from==1){
                    Intent intent = new Intent(ScholarActivity.this, MainActivity.class);
                    intent.putExtra("pos",5);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }
            }else{
                finish();
            }
        }else if(v==rl_letter_scholar||v==rl_letter_scholar1){
            // Passes the profile uuid as zjuuid and the stored signed-in uuid as uuid (empty
            // string when nothing is stored), plus the name loaded so far.
            startActivity(new Intent(ScholarActivity.this,SixinActivity.class)
                    .putExtra("zjuuid",uuid)
                    .putExtra("uuid",(String)SPUtils.get(ScholarActivity.this,"uuid",""))
                    .putExtra("name",name));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_scholar);
        ButterKnife.bind(this);
        getRelativeLayout().setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Both action bar options are off so the custom header views show the title and back icon
        // instead.
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayShowTitleEnabled(false);
        //CollapsingToolbarLayout 的title设置
        collapsingtoolbarlayout.setTitleEnabled(false);
        rl_header = (RelativeLayout) findViewById(R.id.rl_header);
        backIv.setOnClickListener(this);
        rl_letter_scholar = (RelativeLayout) findViewById(R.id.rl_letter_scholar);
        rl_letter_scholar.setOnClickListener(this);
        //监听AppBarLayout的Appbar状态
        AppBarLayout mAppbar = (AppBarLayout) findViewById(R.id.app_bar);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_header1);
        rl_letter_scholar1 = (RelativeLayout) findViewById(R.id.rl_letter_scholar1);
        backIv1 = (ImageView) findViewById(R.id.image_title_back1);
        // Hidden until the isMine check below sets the final visibility of both message entries.
        rl_letter_scholar1.setVisibility(View.INVISIBLE);
        rl_letter_scholar1.setOnClickListener(this);
        mtv_zhuanjianame = ((TextView) findViewById(R.id.tv_zhuanjianame));
        backIv1.setOnClickListener(this);
        dongtaiLayout.setOnClickListener(this);
        fensiLayout.setOnClickListener(this);
        attentLayout.setOnClickListener(this);

        // i is the vertical offset: 0 when fully expanded, down to -getTotalScrollRange() when
        // collapsed. With a range of 300, i = -300 gives COLLAPSED, and i = -120 gives the
        // intermediate state.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        collapsingtoolbarlayout.setTitle("");
                    }
                    // These two lines run on every callback at offset 0, not only on the change
                    // into EXPANDED.
                    relativeLayout.setVisibility(View.VISIBLE);
                    mtv_zhuanjianame.setVisibility(View.INVISIBLE);


                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        collapsingtoolbarlayout.setTitle("");//设置title不显示

                        relativeLayout.setVisibility(View.VISIBLE);
                        mtv_zhuanjianame.setVisibility(View.VISIBLE);
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                    }
                } else {
                    // Mid-scroll the overlay header is hidden so the collapsing content shows
                    // through; this runs once per entry into the state.
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            relativeLayout.setVisibility(View.GONE);
                        }
                        relativeLayout.setVisibility(View.GONE);
                        collapsingtoolbarlayout.setTitle("INTERNEDIATE");//设置title为INTERNEDIATE
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });

        // entityID may be absent, leaving it null; it is still passed to both fragments.
        uuid = getIntent().getStringExtra("uuid");
        entityID = getIntent().getStringExtra("entityID");
        // finish() only schedules the close, so the rest of onCreate still runs with the empty
        // uuid.
        if (TextUtils.isEmpty(uuid))
            finish();
        // Users cannot message themselves, so both message entries are hidden on their own
        // profile.
        if(BaseUtils.isMine(ScholarActivity.this,uuid)){
            rl_letter_scholar1.setVisibility(View.INVISIBLE);
            rl_letter_scholar.setVisibility(View.INVISIBLE);
        }else{
            rl_letter_scholar1.setVisibility(View.VISIBLE);
            rl_letter_scholar.setVisibility(View.VISIBLE);
        }
        // initViewPager must run first. It creates rwPager and introPager, which the reqUserInfo
        // response it starts then writes into.
        initViewPager();
        initView();
        initData();
    }

    /**
     * Handles a new intent delivered to this existing instance. It recreates the pagers and
     * adapter, which also issues a new reqUserInfo, and pushes the new ids into the existing
     * fragments. updateContent needs initView to have run in onCreate first.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        uuid = intent.getStringExtra("uuid");
        entityID = intent.getStringExtra("entityID");
        Log.d("LJLog","uuid="+uuid+",entityID="+entityID);
        if (TextUtils.isEmpty(uuid))
            finish();
        if(BaseUtils.isMine(ScholarActivity.this,uuid)){
            rl_letter_scholar1.setVisibility(View.INVISIBLE);
            rl_letter_scholar.setVisibility(View.INVISIBLE);
        }else{
            rl_letter_scholar1.setVisibility(View.VISIBLE);
            rl_letter_scholar.setVisibility(View.VISIBLE);
        }
        initViewPager();
        updateContent();
        initData();
    }

    /**
     * Loads the three counters. Errors are ignored, so the previous text stays. All three getInt
     * calls run before any setText, so a missing key leaves all three counters untouched.
     */
    private void initData(){
        OkHttpUtils.get().url("http://scholar-api.example/knowledgePush/user/user.htm")
                .addParams("type", "getnumber")
                .addParams("uuid", uuid)
                .addParams("appversion","app2")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int dongtaiCount = jsonObject.getInt("messageNum");
                    int fensiCount = jsonObject.getInt("favoriteNum");
                    int attentionCount = jsonObject.getInt("attentionNum");
                    tvDongdai.setText(dongtaiCount+"");
                    tvFensi.setText(fensiCount+"");
                    tvAttent.setText(attentionCount+"");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Rebuilds the two tabs from scratch. Both fragments share one Bundle holding entityID and
     * uuid, and a fresh adapter replaces the old one.
     */
    private void initView() {
        mList_titles.clear();
        mList_titles.add("研究题录");
        mList_titles.add("学者影响力");
        mlist_fragment.clear();
        viewpagerSubperi1.removeAllViews();
        Log.d("LJLog","in args entityID="+entityID+",uuid="+uuid);
        Bundle bundle = new Bundle();
        bundle.putString("entityID", entityID);
        bundle.putString("uuid", uuid);
        YjtlFragment yjtlFragment = new YjtlFragment();
        yjtlFragment.setArguments(bundle);
        mlist_fragment.add(yjtlFragment);

        XzyxlFragment xzyxlFragment = new XzyxlFragment();
        xzyxlFragment.setArguments(bundle);
        mlist_fragment.add(xzyxlFragment);
        subscriptionAdapter = new SubscriptionAdapter(getSupportFragmentManager(), mlist_fragment, mList_titles);
        Log.d("LJLog","adapter id is "+subscriptionAdapter.toString());
        viewpagerSubperi1.setAdapter(subscriptionAdapter);
        tablayoutSubperi1.setupWithViewPager(viewpagerSubperi1);
        // MODE_FIXED spreads the two tabs across the full width instead of letting them scroll.
        tablayoutSubperi1.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Sends the current ids to the fragments already at index 0 and 1. The casts assume initView's
     * order: research list first, then influence.
     */
    public void updateContent(){
        Bundle bundle = new Bundle();
        bundle.putString("entityID", entityID);
        bundle.putString("uuid", uuid);
        YjtlFragment yjtlFragment = (YjtlFragment) mlist_fragment.get(0);
        yjtlFragment.updateView(bundle);
        XzyxlFragment xzyxlFragment = (XzyxlFragment) mlist_fragment.get(1);
        xzyxlFragment.updateView(bundle);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The order in pagerList sets the page order: rwPager is page 0 and introPager is page 1,
        // matching the two indicator dots below.
        rwPager = new ScholarRwPager(this);
        introPager = new ScholarIntroPager(this);
        pagerList = new ArrayList<>();
        pagerList.add(rwPager);
        pagerList.add(introPager);

        ContentAdapter contentAdapter = new ContentAdapter();
        vpScholar.setAdapter(contentAdapter);

        //对ViewPager的页面进行选中监听，更新两个指示点的状态
        vpScholar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {

            }

            // Page 0 highlights the first dot and page 1 the second; there are only two pages, so
            // the default case never changes a dot.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        btnTabBottomWeixin.setImageResource(R.drawable.spot_selected);
                        btnTabBottomFriend.setImageResource(R.drawable.spot_default);
                        break;

                    case 1:
                        btnTabBottomWeixin.setImageResource(R.drawable.spot_default);
                        btnTabBottomFriend.setImageResource(R.drawable.spot_selected);
                        break;

                    default:
                        break;
                }
            }
        });
        // Started only after rwPager and introPager are assigned, because the response updates
        // both.
        reqUserInfo();
    }


    /**
     * Pages are the pagers' prebuilt mRootView views, not fragments. instantiateItem adds the view
     * itself and returns it as the page key, so isViewFromObject only has to compare references.
     */
    class ContentAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Two pages, since initViewPager always fills pagerList with exactly rwPager and
            // introPager.
            return pagerList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // item视图
            View view = pagerList.get(position).mRootView;
            // 添加当前item视图
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }


    /**
     * Fetches the profile for uuid, sending the stored signed-in uuid as beuuId (empty string if
     * none). The response updates both pagers, name and the collapsed title. If the user is
     * viewing their own profile, it also caches the profile fields locally.
     */
    public void reqUserInfo(){
        Log.d("LJLog","reqUserInfo uuid="+uuid);
        OkHttpUtils.get().url("http://scholar-api.example/knowledgePush/user/user.htm")
                .addParams("type", "getUserInfo")
                .addParams("userId", uuid)
                .addParams("appversion","app2")
                .addParams("beuuId", (String)SPUtils.get(this,"uuid",""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {



            }

            @Override
            public void onResponse(String response, int id) {
                ScholarRwOtherBean userInfoBean;
                try {
                    // Gson returns null for an empty body; that case and a parse failure both
                    // leave every view as it was.
                    userInfoBean = new Gson().fromJson(response, ScholarRwOtherBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                if (userInfoBean == null) {
                    return;
                }
                rwPager.updateView(userInfoBean);
                introPager.updateView(userInfoBean);
                name = userInfoBean.realName;
                mtv_zhuanjianame.setText(name+"的学者主页");

                // Only the signed-in user's own profile is copied into SPUtils, under the
                // institute, baiduInst, imgUrl and realName keys.
                if(BaseUtils.isMine(ScholarActivity.this,uuid)){
                    SPUtils.put(ScholarActivity.this,"institute",userInfoBean.institute);
                    SPUtils.put(ScholarActivity.this,"baiduInst",userInfoBean.baiduInst);
                    SPUtils.put(ScholarActivity.this,"imgUrl",userInfoBean.personImgUrl);
                    SPUtils.put(ScholarActivity.this,"realName",userInfoBean.realName);
                }


            }
        });
    }


    /**
     * Entry point for opening a profile. An empty or null uuid shows a toast and returns without
     * launching or touching from.
     */
    public static void inScholar(Activity activity,String uuid,String entityID){
        if(TextUtils.isEmpty(uuid)){
            ToastUtils.show(activity,"用户不存在",Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(activity,ScholarActivity.class);
        intent.putExtra("uuid",uuid);
        intent.putExtra("entityID",entityID);
        activity.startActivity(intent);
        // from is assigned after startActivity; the new activity reads it later, in its back
        // handling.
        if(activity instanceof SelectScholarActivity){
            from=1;
        }else{
            from=0;
        }

    }

    /**
     * Mirrors the back-icon branch of onClick for the hardware Back key; any other case falls
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK&&BaseUtils.isMine(this,uuid)&&from==1){
            Intent intent = new Intent(ScholarActivity.this, MainActivity.class);
            intent.putExtra("pos",5);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("LJLog","request code="+requestCode+",resultCode="+resultCode);
        // Refreshes the profile whenever a started activity returns result code 102, whatever its
        // request code.
        if(resultCode==102&&resultCode==102){
            reqUserInfo();
        }
    }
}
