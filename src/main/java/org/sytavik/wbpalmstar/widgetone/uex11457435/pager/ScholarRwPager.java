/*
 * Shows a scholar profile header with a button to follow or unfollow that scholar. initView binds
 * the views and immediately shows the photo path cached in preferences; updateView later fills
 * every field from a ScholarRwOtherBean and wires up the follow button. A click sends one request
 * with the current user's uuid and the scholar's uuid. When the server answers with a resultFlag
 * of ok, the bean's isUserAttention is flipped and updateAttentionStatus redraws the button. The
 * listener keeps the bean passed to updateView and mutates it, so the caller's object reflects the
 * new state.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.pager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ScholarRwOtherBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class ScholarRwPager extends BasePager {
    private ImageView civ_headimage;
    private TextView tv_name_mine;
    private TextView tv_company;
    private TextView tv_research1;
    private TextView tv_research2;
    private TextView tv_attention;
    /**
     * A weak handle on the activity, used by updateView and the callbacks. It is still null while
     * initView runs, because it is assigned only after super returns.
     */
    private WeakReference<Activity> activity;

    public ScholarRwPager(Activity activity) {
        super(activity);
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.pager_renwu_scholar, null);
        tv_attention = (TextView) view.findViewById(R.id.tv_attention);
        tv_research1 = (TextView) view.findViewById(R.id.tv_research1);
        tv_research2 = (TextView) view.findViewById(R.id.tv_research2);
        civ_headimage = (ImageView) view.findViewById(R.id.civ_headimage);
        tv_name_mine = (TextView) view.findViewById(R.id.tv_name_mine);
        tv_company = (TextView) view.findViewById(R.id.tv_company);
        // Shows the cached photo before any bean arrives; updateView later reloads the photo from
        // the bean's own path.
        String personImgUrl = (String) SPUtils.get(mActivity, "personImgUrl", "");
        PicUtils.setGlideDiskImage(mActivity, "http://203.0.113.10/" + personImgUrl, civ_headimage);
        return view;
    }

    public void updateView(final ScholarRwOtherBean scholarRwOtherBean) {
        tv_name_mine.setText(scholarRwOtherBean.realName);
        // The institution line is hidden when empty and shown otherwise; its text is set in both
        // cases.
        if (TextUtils.isEmpty(scholarRwOtherBean.baiduInst)) {
            tv_company.setVisibility(View.GONE);
        } else {
            tv_company.setVisibility(View.VISIBLE);
        }
        tv_company.setText(scholarRwOtherBean.baiduInst);
        String imageUrl = "http://203.0.113.10/" + scholarRwOtherBean.personImgUrl;
        PicUtils.setGlideDiskImage(mActivity, imageUrl, civ_headimage);
        String research1 = null;
        try {
            // A null appdomain throws here and is caught, leaving research1 null so the research
            // line is hidden below.
            research1 = scholarRwOtherBean.appdomain.classificationName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(research1)) {
            tv_research1.setVisibility(View.VISIBLE);
            tv_research1.setText(research1);
        } else {
            tv_research1.setVisibility(View.GONE);
        }
        // The follow button is hidden on the current user's own profile; otherwise its label
        // follows isUserAttention.
        if (!BaseUtils.isMine(activity.get(), scholarRwOtherBean.uuid)) {
            tv_attention.setVisibility(View.VISIBLE);
            if (scholarRwOtherBean.isUserAttention) {
                updateAttentionStatus(true);
            } else {
                updateAttentionStatus(false);
            }
        } else {
            tv_attention.setVisibility(View.GONE);
        }
        // The listener captures the bean, so each click reads and flips the same object that
        // updateView received.
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request is sent whether following or unfollowing; only the server's
                // answer decides the local toggle.
                OkHttpUtils
                        .get()
                        .url("http://paper.example/knowledgePush/user/techCommunty.htm")
                        .addParams("operationType", "attentUser")
                        .addParams("userId", (String) SPUtils.get(activity.get(), "uuid", ""))
                        .addParams("currentId", scholarRwOtherBean.uuid)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.show(activity.get(), "操作失败", Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    // Success requires a non-empty body that parses as a JSON
                                    // object whose resultFlag is exactly ok; optString returns an
                                    // empty string when the key is missing.
                                    if (!TextUtils.isEmpty(response)) {
                                        JSONObject jsonObject = new JSONObject(response);
                                        if (jsonObject != null) {
                                            String resultFlag = jsonObject.optString("resultFlag");
                                            if (!TextUtils.isEmpty(resultFlag) && resultFlag.equals("ok")) {
                                                ToastUtils.show(activity.get(), "操作成功", Toast.LENGTH_SHORT);
                                                // The local flag flips only after the server answers
                                                // ok: for example, false becomes true and the button
                                                // switches to the label for true.
                                                scholarRwOtherBean.isUserAttention = !scholarRwOtherBean.isUserAttention;
                                                if (scholarRwOtherBean.isUserAttention) {
                                                    updateAttentionStatus(true);
                                                } else {
                                                    updateAttentionStatus(false);
                                                }
                                                // Returns so the failure toast below is reached only
                                                // by empty bodies or by a resultFlag other than ok.
                                                return;
                                            }
                                        }
                                    }
                                    ToastUtils.show(activity.get(), "操作失败", Toast.LENGTH_SHORT);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Non-JSON bodies end here with the same failure toast as
                                    // onError.
                                    ToastUtils.show(activity.get(), "操作失败", Toast.LENGTH_SHORT);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Sets the button text for the given state. Both branches apply the same filled background, so
     * only the text tells the two states apart.
     */
    public void updateAttentionStatus(boolean isAttention) {
        if (isAttention) {
            tv_attention.setText("已关注");
            tv_attention.setBackgroundResource(R.drawable.shape_white_fill);
        } else {
            tv_attention.setText("关注");
            tv_attention.setBackgroundResource(R.drawable.shape_white_fill);
        }
    }
}
