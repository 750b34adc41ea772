/*
 * Builds a scholar profile header and, while it is being constructed, fetches user info for the id
 * stored in preferences under zjuuid. The response is parsed with Gson into a ScholarRwOtherBean,
 * whose name, institution, photo and first research field fill the views. The follow button only
 * shows a fixed toast and sends no request.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.pager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ScholarRwOtherBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class ScholarRwOtherPager extends BasePager {
    private ImageView civ_headimage;
    private TextView tv_name_mine;
    private TextView tv_company;
    private TextView tv_research1;
    private TextView tv_research2;
    private TextView tv_attention;

    public ScholarRwOtherPager(Activity activity) {
        super(activity);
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
        // The click only shows a short fixed toast; no follow state changes.
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(mActivity, "aaa");
            }
        });
        // Called last, so the request starts only after every view field it updates has been
        // bound.
        initData();
        return view;
    }

    private void initData() {
        String entityId = (String) SPUtils.get(mActivity, "entityId_other", "");
        // userId is the zjuuid preference converted to a String, or empty when it is absent.
        OkHttpUtils
                .get()
                .url("http://paper.example/knowledgePush/user/user.htm")
                .addParams("type", "getUserInfo")
                .addParams("appversion", "app2")
                .addParams("userId", SPUtils.get(mActivity, "zjuuid", "") + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Unlike the favorites pagers, the body is not wrapped: the response must
                        // itself be a single JSON object matching ScholarRwOtherBean.
                        ScholarRwOtherBean scholarRwOtherBean = new Gson().fromJson(response, ScholarRwOtherBean.class);
                        tv_name_mine.setText(scholarRwOtherBean.realName);
                        tv_company.setText(scholarRwOtherBean.baiduInst);
                        // personImgUrl is appended to a fixed host prefix, so it is expected to be
                        // a relative path with no host of its own.
                        String imageUrl = "http://203.0.113.10/" + scholarRwOtherBean.personImgUrl;
                        PicUtils.setGlideDiskImage(mActivity, imageUrl, civ_headimage);
                        String research1 = null;
                        try {
                            // If appdomain is null, this access throws; the catch leaves research1
                            // null, so the line below is not shown.
                            research1 = scholarRwOtherBean.appdomain.classificationName;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // tv_research1 is only ever shown here, never hidden, so its initial
                        // visibility comes from the layout.
                        if (!TextUtils.isEmpty(research1)) {
                            tv_research1.setVisibility(View.VISIBLE);
                            tv_research1.setText(research1);
                        }
                    }
                });
    }
}
