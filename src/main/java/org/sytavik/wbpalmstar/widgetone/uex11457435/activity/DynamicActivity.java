/*
 * Shows a screen titled 动态 inside the shared base layout with the title bar's enter control
 * hidden; it calls ButterKnife.bind but has no bound fields and loads no data.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class DynamicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_dynamic);
        ButterKnife.bind(this);
        getmTextView_title().setText("动态");
        getmTextView_enter().setVisibility(View.INVISIBLE);
    }
}
