/*
 * Shows a menu of four rows and opens a different activity for the row tapped. onCreate sets the
 * layout and binds the row fields and click handler through Butter Knife. It then sets the title
 * text and hides the enter view of the base title bar. The bind call must follow the layout call,
 * because it looks up the rows in the window that layout fills.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.CustomTitlesActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.EnenoteLoginActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.MendeleyThemeActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.SubscriptionTitlesActivity;

public class CreateSubjectActivity extends BaseActivity {

    @BindView(R.id.ll_custom_subject)
    LinearLayout llCustomSubject;
    @BindView(R.id.ll_subscribe_subject)
    LinearLayout llSubscribeSubject;
    @BindView(R.id.ll_Endnote)
    LinearLayout llEndnote;
    @BindView(R.id.ll_Mendeledy)
    LinearLayout llMendeledy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_create_subject);
        ButterKnife.bind(this);

        getmTextView_title().setText(R.string.create_subject);
        // INVISIBLE keeps the view's space in the title bar, unlike GONE.
        getmTextView_enter().setVisibility(View.INVISIBLE);

    }

    @OnClick({R.id.ll_custom_subject, R.id.ll_subscribe_subject, R.id.ll_Endnote, R.id.ll_Mendeledy})
    public void onClick(View view) {
        // Each row id maps to one target activity, and any other id falls through to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_custom_subject:
                startActivity(new Intent(this, CustomTitlesActivity.class));
                break;
            case R.id.ll_subscribe_subject:
                startActivity(new Intent(this, SubscriptionTitlesActivity.class));
                break;
            case R.id.ll_Endnote:
                startActivity(new Intent(this,EnenoteLoginActivity.class));
                break;
            case R.id.ll_Mendeledy:
                startActivity(new Intent(this,MendeleyThemeActivity.class));
                break;
            default:
                break;
        }
    }

}
