/*
 * Builds a list of up to five keywords and hands it to SubTitlesActivity2 through the intent.
 * Tapping the add row toggles the keyboard and shows the input row. The save button adds the
 * trimmed text to lists, which the adapter shares, so notifyDataSetChanged redraws it. A keyboard
 * state of -2 hides the input row again. The enter view moves on only when at least one keyword
 * exists.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.KeyWordAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.KeyboardListenRelativeLayout;

public class SubscriptionTitlesActivity extends BaseActivity {


    @BindView(R.id.lv_key_word)
    RecyclerView lvKeyWord;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.rl_add_keyword)
    RelativeLayout rlAddKeyword;
    private KeyWordAdapter keyWordAdapter;
    @BindView(R.id.bt_save_keyword)
    Button btSaveKeyword;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.xian)
    View xian;
    @BindView(R.id.tv_descreption_sub)
    TextView tvDescreptionSub;
    @BindView(R.id.tv_zhutici)
    TextView tvZhutici;
    @BindView(R.id.mainlayout)
    KeyboardListenRelativeLayout mainlayout;
    private InputMethodManager imm;

    /**
     * Shared by reference with KeyWordAdapter and sent as the THEME extra; onClick caps it at five
     * entries.
     */
    private ArrayList<String> lists = new ArrayList<>();
    /**
     * Intent key read by SubTitlesActivity2 to get the keyword list.
     */
    public static String THEME="theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_key_word);
        ButterKnife.bind(this);

        getmTextView_title().setText("订阅题录");
        getmTextView_enter().setText("下一步");
        tvZhutici.setText("+添加主题词");
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        tvDescreptionSub.setVisibility(View.VISIBLE);


        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list stops here with a toast, so SubTitlesActivity2 always receives at
                // least one keyword from this path.
                if (lists.size() == 0) {
                    ToastUtils.showShort(getApplicationContext(),"请填写主题词");
                    return;
                }
                Intent intent = new Intent(SubscriptionTitlesActivity.this, SubTitlesActivity2.class);
                intent.putStringArrayListExtra(THEME,lists);
                startActivity(intent);
            }
        });

        mainlayout.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                // Only this state value hides the input row and the line under it; other states
                // leave it as it is.
                if (state == -2) {
                    line.setVisibility(View.GONE);
                    xian.setVisibility(View.GONE);
                }
            }
        });

        //添加文本内容监听
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String text = edit.getText().toString().trim();

                // The label follows the trimmed text: blank shows the cancel label, anything else
                // the add label. The same button serves both, because a blank keyword only closes
                // the keyboard in onClick.
                if (TextUtils.isEmpty(text)) {
                    btSaveKeyword.setText("取消");
                } else {
                    btSaveKeyword.setText("添加");
                }

            }
        });
        keyWordAdapter = new KeyWordAdapter(getApplicationContext(), lists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvKeyWord.setLayoutManager(linearLayoutManager);
        lvKeyWord.setAdapter(keyWordAdapter);

    }


    /**
     * Returns false for every view and event.
     */
    @Override
    public boolean isHideInput(View v, MotionEvent ev) {
        return false;
    }


    @OnClick({R.id.rl_add_keyword, R.id.bt_save_keyword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_keyword:

                // toggleSoftInput flips the keyboard, so a tap while it is already showing hides
                // it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                line.requestFocus();
                line.setVisibility(View.VISIBLE);
                xian.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_save_keyword:
                String keyword = edit.getText().toString().trim();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                // The cap is checked before the blank check. With five keywords, even a blank tap
                // clears the field and shows the limit toast, and a sixth keyword is never added.
                if (lists.size() >= 5){
                    edit.setText("");
                    ToastUtils.showShort(getApplicationContext(),"最多添加五个关键词");
                    return;
                }

                // A blank keyword returns after the keyboard toggle, and the list is left
                // unchanged.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                edit.setText("");
                // Duplicates are not filtered, so the same word can fill several of the five
                // slots.
                lists.add(keyword);
                keyWordAdapter.notifyDataSetChanged();
                break;
        }
    }

}
