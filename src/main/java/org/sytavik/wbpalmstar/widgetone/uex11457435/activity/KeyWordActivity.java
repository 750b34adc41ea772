/*
 * Lets the user build a list of at most five distinct keywords and hands it back to the caller.
 * onCreate copies any list passed under CustomTitlesActivity.KEYWORD into lists, shows it through
 * KeyWordAdapter, and wires up the keyboard listener, the text watcher and the title-bar action.
 * Tapping the add row reveals the input row, and the save button's branch in onClick checks the
 * trimmed text and appends it. The title-bar action ends the screen with result code 102 and the
 * adapter's list under the same extra.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.KeyWordAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.KeyboardListenRelativeLayout;

public class KeyWordActivity extends BaseActivity {
    private KeyWordAdapter keyWordAdapter;
    /**
     * Keywords shown on screen. The list starts as a copy of the caller's list and grows only
     * through the save branch of onClick.
     */
    private ArrayList<String> lists = new ArrayList<>();
    @BindView(R.id.lv_key_word)
    RecyclerView lvKeyWord;
    private EditText edit;
    private LinearLayout ll;
    private KeyboardListenRelativeLayout relativeLayout;
    private View dividerView;
    @BindView(R.id.rl_add_keyword)
    RelativeLayout rlAddKeyword;
    @BindView(R.id.bt_save_keyword)
    Button btSaveKeyword;
    InputMethodManager imm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_key_word);
        ButterKnife.bind(this);

        getmTextView_title().setText("添加关键词");
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra(CustomTitlesActivity.KEYWORD);
        // With no extra, the screen starts empty rather than failing.
        if (stringArrayListExtra != null) {

            lists.addAll(stringArrayListExtra);
        }

        edit = (EditText) findViewById(R.id.edit);
        ll = (LinearLayout) findViewById(R.id.line);
        relativeLayout = (KeyboardListenRelativeLayout) findViewById(R.id.mainlayout);
        dividerView = findViewById(R.id.xian);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);


        //设置键盘监听隐藏
        relativeLayout.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                // State -2 hides the input row and its divider; other states are ignored, so
                // showing the row is left to the add-row tap.
                switch (state) {
                    case -2:
                        //隐藏
                        ll.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                        break;
                }
            }
        });

        //监听输入框
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the label changes: an empty or all-space entry shows the cancel text and
                // anything else shows the add text, matching what a save tap will do.
                String text = edit.getText().toString().trim();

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


        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The result comes from the adapter's getLists and goes under the same extra key
                // the list arrived in, so the caller reads it back the same way.
                ArrayList<String> lists = keyWordAdapter.getLists();

                Intent intent = new Intent();
                intent.putStringArrayListExtra(CustomTitlesActivity.KEYWORD, lists);
                setResult(102, intent);

                finish();
            }
        });




    }

    @Override
    public boolean isHideInput(View v, MotionEvent ev) {
        return false;
    }

    @OnClick({R.id.bt_save_keyword, R.id.rl_add_keyword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save_keyword:
                String keyword = edit.getText().toString().trim();
                // toggleSoftInput flips the keyboard, so its effect depends on whether the
                // keyboard is showing. It runs before any check, even when nothing gets added.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                // The limit is checked before the text, so with five keywords even an empty tap
                // clears the field and shows the limit message.
                if (lists.size() >= 5) {
                    edit.setText("");
                    ToastUtils.showShort(getApplicationContext(), "最多添加五个关键词");


                    return;
                }
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                // Duplicates are exact, case-sensitive matches after trimming. With ["a", "b"],
                // typing " a " gives "a", which shows the duplicate message and keeps the text in
                // the field.
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).equals(keyword)) {

                        ToastUtils.showShort(getApplicationContext(), "关键词不能重复");

                        return;
                    }

                }
                // The field is cleared only after the checks pass; then the keyword is appended
                // and the adapter is asked to redraw.
                edit.setText("");
                lists.add(keyword);
                keyWordAdapter.notifyDataSetChanged();


                break;
            case R.id.rl_add_keyword:
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // Focus moves to the input row's container before the row and its divider are made
                // visible.
                ll.requestFocus();

                ll.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                break;
        }
    }


}
