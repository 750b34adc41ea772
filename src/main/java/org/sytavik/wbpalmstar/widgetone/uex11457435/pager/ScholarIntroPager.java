/*
 * Shows a scholar's name, institution and introduction once updateView is called with a
 * ScholarRwOtherBean; initView only binds the views and loads nothing. When the introduction is
 * empty, the text is hidden, and an edit entry appears only on the current user's own profile.
 * That entry opens AnnotationActivity for a result.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.pager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.AnnotationActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ScholarRwOtherBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;

//教授标签下：简介
public class ScholarIntroPager extends BasePager {
    TextView nameTv;
    TextView locationTv;
    TextView introduceTv;
    LinearLayout editLayout;
    TextView editTv;

    public ScholarIntroPager(Activity activity) {
        super(activity);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.pager_introduce_scholar, null);
        nameTv = (TextView) view.findViewById(R.id.tv_name_pager);
        locationTv = (TextView) view.findViewById(R.id.tv_location_pager);
        introduceTv = (TextView) view.findViewById(R.id.tv_introduce_pager);
        editLayout = (LinearLayout) view.findViewById(R.id.ll_edit);
        editTv = (TextView) view.findViewById(R.id.tv_edit);
        return view;
    }

    /**
     * Must run after construction, because the view fields are bound in initView; it can be called
     * again to refresh the page.
     */
    public void updateView(ScholarRwOtherBean scholarRwOtherBean) {
        nameTv.setText(scholarRwOtherBean.realName);
        locationTv.setText(scholarRwOtherBean.baiduInst);
        introduceTv.setText(scholarRwOtherBean.introduce);
        // Three outcomes: an empty introduction on the user's own profile shows only the edit
        // entry, an empty introduction on another profile shows neither, and a non-empty
        // introduction shows only the text.
        if (TextUtils.isEmpty(scholarRwOtherBean.introduce)) {
            introduceTv.setVisibility(View.GONE);
            if (BaseUtils.isMine(mActivity, scholarRwOtherBean.uuid)) {
                editLayout.setVisibility(View.VISIBLE);
            } else {
                editLayout.setVisibility(View.GONE);
            }
        } else {
            editLayout.setVisibility(View.GONE);
            introduceTv.setVisibility(View.VISIBLE);
        }
        // Each call replaces the previous listener; while the layout is GONE it receives no
        // clicks.
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mActivity, AnnotationActivity.class);
                intent.putExtra("from", AnnotationActivity.FROM_SCHOLARACTIVIYY);
                // With request code 102, the result is delivered to the host activity's
                // onActivityResult, not to this pager.
                mActivity.startActivityForResult(intent, 102);
            }
        });
    }
}
