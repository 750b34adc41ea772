/*
 * Login screen whose binding link opens EndnoteThemeActivity. onCreate binds the username,
 * password and three link views through ButterKnife, and onClick picks its action from the clicked
 * view's id.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

/**
 * mendley登录页
 */

public class EnenoteLoginActivity extends BaseActivity {
    @BindView(R.id.tv_endnote_username)
    EditText tvEndnoteUsername;
    @BindView(R.id.tv_endnote_psw)
    EditText tvEndnotePsw;
    @BindView(R.id.tv_endnote_notuser)
    TextView tvEndnoteNotuser;
    @BindView(R.id.tv_endnote_forgetpsw)
    TextView tvEndnoteForgetpsw;
    @BindView(R.id.tv_endnote_binding)
    TextView tvEndnoteBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_enenote_login);
        // bind must come after BaseSetContentView, because the lookups need the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_endnote_notuser, R.id.tv_endnote_forgetpsw, R.id.tv_endnote_binding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_endnote_notuser:
                break;
            case R.id.tv_endnote_forgetpsw:
                break;
            case R.id.tv_endnote_binding:
                // Opens the folder-selection screen.
                startActivity(new Intent(this, EndnoteThemeActivity.class));
                break;
        }
    }
}
