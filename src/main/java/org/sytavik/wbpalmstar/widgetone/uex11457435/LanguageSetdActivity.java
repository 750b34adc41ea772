/*
 * Lets the user pick the app language and stores the choice under the "language" key in SPUtils.
 * When opened, it checks the button that matches the saved code, or the system locale's code if
 * none is saved. After that, each supported choice ("zh", "en" or "ar") saves its code and
 * restarts MainActivity in a new task.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class LanguageSetdActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_language)
    RadioGroup rgLanguage;
    @BindView(R.id.rb_language_china)
    RadioButton rbLanguageChina;
    @BindView(R.id.rb_language_taiwan)
    RadioButton rbLanguageTaiwan;
    @BindView(R.id.rb_language_hk)
    RadioButton rbLanguageHk;
    @BindView(R.id.rb_language_english)
    RadioButton rbLanguageEnglish;
    @BindView(R.id.rb_language_alb)
    RadioButton rbLanguageAlb;
    /**
     * Holds the saved code, or "" when none has been stored; it is read only in onCreate.
     */
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_language_setd);
        ButterKnife.bind(this);
        getmTextView_title().setText(R.string.language);
        getmTextView_enter().setVisibility(View.INVISIBLE);
        language = (String) SPUtils.get(this, "language", "");
        // Nothing is saved yet, so the current locale's two-letter language code picks the initial
        // button. Other codes leave every button unchecked.
        if (TextUtils.isEmpty(language)) {
            String sysLang = Locale.getDefault().getLanguage();
            Log.e("ssss", sysLang);
            switch (sysLang) {
                case "zh":
                    rbLanguageChina.setChecked(true);
                    break;
                case "ar":
                    rbLanguageAlb.setChecked(true);
                    break;
                case "en":
                    rbLanguageEnglish.setChecked(true);
                    break;
                default:
                    break;
            }
        } else {
            // Saved codes use the same values that onCheckedChanged writes.
            switch (language) {
                case "zh":
                    rbLanguageChina.setChecked(true);
                    break;
                case "ar":
                    rbLanguageAlb.setChecked(true);
                    break;
                case "en":
                    rbLanguageEnglish.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        // The listener is registered only after the initial setChecked calls. Otherwise, opening
        // the screen would fire onCheckedChanged, save the value again and restart MainActivity.
        rgLanguage.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_language_china:
                Log.e("语言", "汉语");
                SPUtils.put(this, "language", "zh");
                freshView();
                break;
            // The Taiwan and Hong Kong buttons only log. They don't save a code or restart, so the
            // stored language is unchanged.
            case R.id.rb_language_taiwan:
                Log.e("语言", "台湾");
                break;
            case R.id.rb_language_hk:
                Log.e("语言", "香港");
                break;
            case R.id.rb_language_english:
                Log.e("语言", "英语");
                SPUtils.put(this, "language", "en");
                freshView();
                break;
            case R.id.rb_language_alb:
                Log.e("语言", "阿拉伯");
                SPUtils.put(this, "language", "ar");
                freshView();
                break;
            default:
                break;
        }
    }

    private void freshView() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the current task's activities, this one included, and
        // starts MainActivity as the new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
