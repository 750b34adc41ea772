/*
 * Shows the signed-in user's profile page and opens the related screens. It fills the name and
 * avatar from the login JSON cached in SPUtils, and it loads three counters from the server. It
 * also fetches the full user record and writes it back into SPUtils under several keys for other
 * screens to read. onCreateView binds the views, then runs initView and reqUserInfo, and onResume
 * refreshes the counters and the name each time the fragment comes back. One onClick handles every
 * tappable row by switching on the view id. getHeadName saves entityId and image_url, and the
 * scholar-row click reads them later.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.AccountBindActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.LoginBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ScholarRwOtherBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.CollectionActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.DownloaderActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.FeedbackActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.LanguageSetdActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MyInfoActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MyOrderActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.PersonalInfoActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.AboutActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.AttentActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.DynamicStateActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.FenSiActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.LoginActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ResearchDirActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.ItemSettingView;

public class MineFragment extends Fragment {
    @BindView(R.id.civ_headimage)
    ImageView civHeadimage;
    @BindView(R.id.isv_about_mine)
    ItemSettingView isvAboutMine;
    @BindView(R.id.isv_account_mine)
    ItemSettingView isvAccountMine;
    @BindView(R.id.isv_collection_mine)
    ItemSettingView isvCollectionMine;
    @BindView(R.id.isv_download_mine)
    ItemSettingView isvDownloadMine;
    @BindView(R.id.isv_message_mine)
    ItemSettingView isvMessageMine;
    @BindView(R.id.isv_news_mine)
    ItemSettingView isvNewsMine;
    @BindView(R.id.isv_order_mine)
    ItemSettingView isvOrderMine;
    @BindView(R.id.isv_setting_mine)
    ItemSettingView isvSettingMine;
    @BindView(R.id.isv_share_mine)
    ItemSettingView isvShareMine;
    @BindView(R.id.ll_attent_mine)
    LinearLayout llAttentMine;
    @BindView(R.id.ll_dongtai_mine)
    LinearLayout llDongtaiMine;
    @BindView(R.id.ll_fensi_mine)
    LinearLayout llFensiMine;
    @BindView(R.id.ll_touming)
    LinearLayout llTouming;
    @BindView(R.id.rl_scholar_mine)
    RelativeLayout rlScholarMine;
    @BindView(R.id.tv_attent)
    TextView tvAttent;
    @BindView(R.id.tv_dongdai)
    TextView tvDongdai;
    @BindView(R.id.tv_edit_mine)
    TextView tvEditMine;
    @BindView(R.id.tv_exit_mine)
    TextView tvExitMine;
    @BindView(R.id.tv_fensi)
    TextView tvFensi;
    @BindView(R.id.tv_name_mine)
    TextView tvNameMine;
    /**
     * Reloaded from SPUtils on every scholar-row click, so it never holds a value between clicks
     * that matters.
     */
    private String entityId;
    /**
     * Set only by the second constructor; after the no-arg constructor it stays null and the share
     * row does nothing.
     */
    public MainActivity.ShareListener listener = null;

    /**
     * Android re-creates fragments through this no-arg constructor, so it has to stay public and
     * empty.
     */
    public MineFragment() {

    }
    /**
     * Lint is suppressed for this constructor; a fragment that Android re-creates goes through the
     * no-arg one, so the listener is lost in that case.
     */
    @SuppressLint("ValidFragment")
    public MineFragment(MainActivity.ShareListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding has to come before initView, because getHeadName writes to tvNameMine and
        // civHeadimage.
        ButterKnife.bind(this, view);
        initView();
        reqUserInfo();
        return view;
    }

    /**
     * Repeats the same two steps as view creation, so a caller can refresh the name, avatar and
     * stored user record without re-creating the fragment.
     */
    public void update(){
        initView();
        reqUserInfo();
    }

    private void initView() {
        getHeadName();

    }

    @Override
    public void onResume() {
        // getNumber only starts the request; the three counters change later, when the response
        // arrives.
        getNumber();
        String loginInfo = (String) SPUtils.get(getContext(), "loginInfo", "");
        // An empty stored value means there is no login record, and the name is left as it is.
        if (!TextUtils.isEmpty(loginInfo)) {
            Gson gson = new Gson();
            LoginBean loginBean = gson.fromJson(loginInfo, LoginBean.class);
            tvNameMine.setText(loginBean.realName);
            if (!TextUtils.isEmpty(loginBean.personImgUrl)) {
                // Unlike getHeadName, this saves the avatar path but does not reload the image.
                SPUtils.put(getActivity(), "personImgUrl", loginBean.personImgUrl);
            }
        }
        super.onResume();
    }

    /**
     * Stays null until getHeadName finds a login record; it is passed to ResearchDirActivity as
     * "imgurl".
     */
    private String image_url;

    private void getHeadName() {
        String loginInfo = (String) SPUtils.get(getActivity(), "loginInfo", "");
        if (!TextUtils.isEmpty(loginInfo)) {
            Gson gson = new Gson();
            LoginBean loginBean = gson.fromJson(loginInfo, LoginBean.class);
            tvNameMine.setText(loginBean.realName);
            // entityId is saved only when it is non-empty, so an empty value in the login record
            // leaves any earlier stored value unchanged.
            if (!TextUtils.isEmpty(loginBean.entityId)) {
                SPUtils.put(getActivity(), "entityId", loginBean.entityId);
            }
            if (!TextUtils.isEmpty(loginBean.personImgUrl)) {
                SPUtils.put(getActivity(), "personImgUrl", loginBean.personImgUrl);
            }
            // The avatar path in the login record is relative, so it is joined to a fixed server
            // prefix before Glide loads it.
            image_url = "http://203.0.113.10/" + loginBean.personImgUrl;
            PicUtils.setGlideDiskImage(getContext(), image_url,civHeadimage);
        }
    }

    /**
     * 获取动态、粉丝、关注数量
     */
    private void getNumber() {
        // Sends a GET with type "getnumber" and the stored uuid; the "" + turns the stored Object
        // into a String.
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/user.htm")
                .addParams("type", "getnumber")
                .addParams("uuid", SPUtils.get(getContext(), "uuid", "") + "")
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, so the counters keep their previous text.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // All three getInt calls run before any setText, so a missing or
                            // non-numeric key throws before any view changes: either all three
                            // counters update or none do.
                            int messageNum = jsonObject.getInt("messageNum");
                            int favoriteNum = jsonObject.getInt("favoriteNum");
                            int attentionNum = jsonObject.getInt("attentionNum");
                            // The int is turned into text first, because setText(int) would treat
                            // the number as a string resource id.
                            tvDongdai.setText("" + messageNum);
                            tvFensi.setText("" + favoriteNum);
                            tvAttent.setText("" + attentionNum);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Every id in this list must also have a case in the switch below, or its tap does nothing.
     */
    @OnClick({R.id.civ_headimage, R.id.ll_attent_mine, R.id.rl_scholar_mine, R.id.isv_news_mine, R.id.isv_order_mine, R.id.isv_download_mine, R.id.isv_collection_mine, R.id.isv_account_mine, R.id.isv_setting_mine, R.id.tv_exit_mine, R.id.isv_message_mine, R.id.ll_dongtai_mine, R.id.isv_about_mine, R.id.ll_fensi_mine,R.id.tv_edit_mine,R.id.isv_share_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_headimage:
                // Request code 101 is never checked in onActivityResult, which only looks at the
                // result code.
                startActivityForResult(new Intent(getContext(), PersonalInfoActivity.class),101);
                break;
            case R.id.ll_attent_mine:
                //我的关注
                startActivity(new Intent(getContext(), AttentActivity.class).putExtra("uuid", (String) SPUtils.get(getActivity(), "uuid", "")));
                break;
            case R.id.rl_scholar_mine:
                /**
                 * 进入学者主页：不是学者时进入研究方向页，是学者时进入自己的学者主页
                 */
                String realname = tvNameMine.getText().toString();
                entityId = (String) SPUtils.get(getActivity(), "entityId", "");
                // No stored entityId opens the research-direction page with the avatar URL and
                // name; otherwise the user's own scholar page opens with uuid and entityId.
                if (TextUtils.isEmpty(entityId)) {
                    //不是学者，
                    startActivity(new Intent(getContext(), ResearchDirActivity.class).putExtra("imgurl",image_url).putExtra("realname",realname));
                } else {
                    //进入自己的主页
                    ScholarActivity.inScholar(getActivity(), (String) SPUtils.get(getActivity(), "uuid", ""), entityId);
                }
                break;
            case R.id.ll_fensi_mine:
                //我的粉丝
                startActivity(new Intent(getContext(), FenSiActivity.class).putExtra("uuid", (String) SPUtils.get(getActivity(), "uuid", "")));

                break;
            case R.id.isv_news_mine:
                startActivity(new Intent(getContext(), MyInfoActivity.class));
                break;
            case R.id.isv_order_mine:
                //我的订单
                startActivity(new Intent(getContext(), MyOrderActivity.class));

                break;
            case R.id.isv_download_mine:
                //下载管理
                startActivity(new Intent(getContext(), DownloaderActivity.class));
                break;
            case R.id.isv_collection_mine:
                //我的收藏
                startActivity(new Intent(getContext(), CollectionActivity.class));
                break;
            case R.id.isv_about_mine:
                //关于我们
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.isv_account_mine:
                //账号绑定
                startActivity(new Intent(getContext(), AccountBindActivity.class));
                break;
            case R.id.isv_setting_mine:
                startActivity(new Intent(getContext(), LanguageSetdActivity.class));
                break;
            case R.id.isv_message_mine:
                //意见反馈
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.tv_exit_mine:
                //清空绑定的uuid
                SPUtils.put(getActivity(), "uuid", "");
                startActivity(new Intent(getContext(), LoginActivity.class));
                // Finishing the host activity means the back button from the login screen does not
                // return here.
                getActivity().finish();
                break;
            case R.id.ll_dongtai_mine:
                //动态
                startActivity(new Intent(getContext(), DynamicStateActivity.class).putExtra("uuid", (String) SPUtils.get(getActivity(), "uuid", "")));
                break;
            case R.id.tv_edit_mine://编辑
                startActivityForResult(new Intent(getContext(), PersonalInfoActivity.class),101);
                break;
            case R.id.isv_share_mine://分享给好友
                // The null check covers a fragment built with the no-arg constructor, where no
                // share listener is set.
                if (listener != null){
                    listener.onShare();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 102 reloads the header only when the "CHANGE" extra is true, and 104 always
        // reloads it; any other result code does nothing.
        if (resultCode == 102){
            boolean change = data.getBooleanExtra("CHANGE", false);
            if (change){
                getHeadName();
            }
        }else if (resultCode == 104){
            getHeadName();
        }
    }

    /**
     * The same stored uuid is sent as both userId and beuuId, so the request asks for the user's
     * own record.
     */
    public void reqUserInfo() {
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/user.htm")
                .addParams("type", "getUserInfo")
                .addParams("userId", (String) SPUtils.get(getActivity(), "uuid", ""))
                .addParams("appversion", "app2")
                .addParams("beuuId", (String) SPUtils.get(getActivity(), "uuid", ""))//被关注人的uuid
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ScholarRwOtherBean bean;
                        try {
                            // A malformed body is logged and nothing is stored.
                            bean = new Gson().fromJson(response, ScholarRwOtherBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Gson returns null for an empty body, and this check catches that before
                        // the writes below.
                        if (bean == null) {
                            return;
                        }
                        // The raw response is kept under "userinfo", and selected fields get their
                        // own keys.
                        SPUtils.put(getActivity(), "userinfo", response);
                        SPUtils.put(getActivity(), "institute", bean.institute);
                        SPUtils.put(getActivity(), "baiduInst", bean.baiduInst);
                        // An empty or null avatar path is stored as "", so readers of "imgUrl"
                        // never get null.
                        if (TextUtils.isEmpty(bean.personImgUrl)) {
                            SPUtils.put(getActivity(), "imgUrl", "");
                        } else {
                            SPUtils.put(getActivity(), "imgUrl", bean.personImgUrl);
                        }
                        SPUtils.put(getActivity(), "realName", bean.realName);
                    }
                });
    }

}
