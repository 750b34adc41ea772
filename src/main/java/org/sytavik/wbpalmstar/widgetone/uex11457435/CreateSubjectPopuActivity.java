/*
 * Shows the activity_create_subject_popu layout under the base title bar, with a fixed title text
 * and the enter view hidden.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.os.Bundle;
import android.view.View;

public class CreateSubjectPopuActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_create_subject_popu);

        getmTextView_enter().setVisibility(View.INVISIBLE);
        getmTextView_title().setText("编辑题录");
    }
}
