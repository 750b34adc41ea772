/*
 * Shows a static about screen inside the base activity's frame: it sets the layout through the
 * base class, binds views, puts the about title in the header and hides the header's action
 * button.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class AboutActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        getmTextView_title().setText(getString(R.string.aboutkexun));
        // INVISIBLE hides the button but still keeps its space in the header layout.
        getmTextView_enter().setVisibility(View.INVISIBLE);
    }

}
