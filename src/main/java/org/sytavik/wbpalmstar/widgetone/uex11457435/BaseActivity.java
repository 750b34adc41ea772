/*
 * Provides a shared shell for the app's screens: a title bar with a back area, a title, and a
 * right slot that holds either a text button or an icon, plus a content frame that subclasses
 * fill. Subclasses must call super.onCreate before BaseSetContentView, because the frame exists
 * only once the base layout is set. It also applies a saved language choice to the resources and
 * cancels OkHttp requests tagged with this activity when it is destroyed. When a touch lands
 * outside the focused text field, it hides the soft keyboard.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Locale;

import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class BaseActivity extends AutoLayoutActivity {

    private RelativeLayout mRl_titleView;
    private LinearLayout mLinearlayout_back;
    private TextView mTextView_title;
    /**
     * The right slot shows only one of mTextView_enter and rightIv at a time, and the getters
     * below switch between them.
     */
    private TextView mTextView_enter;
    private ImageView rightIv;
    private LinearLayout rightLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The language is applied after the base layout is set but before a subclass inflates its
        // own content. An empty or missing value leaves the current locale as it is.
        String language = (String) SPUtils.get(this,"language","");
        if (!TextUtils.isEmpty(language)) {
            showLanguage(language);
        }
        mRl_titleView = (RelativeLayout) findViewById(R.id.rl_title);
        mLinearlayout_back = (LinearLayout) findViewById(R.id.linearlayout_base);
        mTextView_title = (TextView) findViewById(R.id.tv_title_titleName);
        mTextView_enter = (TextView) findViewById(R.id.textview_title_enter);
        rightIv = (ImageView) findViewById(R.id.iv_right);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        // Tapping the back area just calls finish() on this activity.
        mLinearlayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Inflates the given layout and attaches it as a child of the rl_content frame; calling this
     * twice stacks both layouts inside the frame.
     */
    public void BaseSetContentView(int layoutoutid) {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.rl_content);
        ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(layoutoutid, frameLayout, true);
    }

    // 加载语言
    protected void showLanguage(String language) {
        // Only "zh", "en" and "ar" change the locale. Any other code leaves the configuration
        // untouched.
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (language.equals("zh")){
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
            resources.updateConfiguration(configuration,dm);
        }else if (language.equals("en")){
            configuration.locale = Locale.ENGLISH;
            resources.updateConfiguration(configuration,dm);
        }else if (language.equals("ar")){
            configuration.locale = new Locale("ar");
            resources.updateConfiguration(configuration,dm);
        }
    }

    public TextView getmTextView_title() {
        return mTextView_title;
    }

    /**
     * Showing the icon and hiding the text button happen as a side effect, so calling this just to
     * read the view still switches the slot.
     */
    public ImageView getRightIv() {
        rightIv.setVisibility(View.VISIBLE);
        mTextView_enter.setVisibility(View.GONE);
        return rightIv;
    }

    public RelativeLayout getRelativeLayout() {
        return mRl_titleView;
    }

    /**
     * Setters like this one only replace the stored reference; the view in the layout and its
     * listeners stay as they were.
     */
    public void setmTextView_title(TextView mTextView_title) {
        this.mTextView_title = mTextView_title;
    }

    /**
     * Every call shows the text button and hides the icon. A caller that wants the button hidden
     * must set its visibility after this call, as AccountBindActivity does.
     */
    public TextView getmTextView_enter() {
        rightIv.setVisibility(View.GONE);
        mTextView_enter.setVisibility(View.VISIBLE);
        return mTextView_enter;
    }

    /**
     * Switches the slot the same way as getmTextView_enter(), then adds a left drawable from the
     * given resource id with 20 px padding. Below API 21 the bitmap is decoded directly, because
     * Context.getDrawable(int) exists only from API 21.
     */
    public TextView getmTextView_enter(int ImageId) {
        rightIv.setVisibility(View.GONE);
        mTextView_enter.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//当前系统版本小于21
            mTextView_enter.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), ImageId)), null, null, null);
        } else {
            mTextView_enter.setCompoundDrawablesWithIntrinsicBounds(BaseActivity.this.getDrawable(ImageId), null, null, null);
        }
        mTextView_enter.setGravity(Gravity.CENTER);
        mTextView_enter.setCompoundDrawablePadding(20);

        return mTextView_enter;
    }

    public void setmTextView_enter(TextView mTextView_enter) {
        this.mTextView_enter = mTextView_enter;
    }

    public LinearLayout getmLinearlayout_back() {
        return mLinearlayout_back;
    }

    public void setmLinearlayout_back(LinearLayout mLinearlayout_back) {
        this.mLinearlayout_back = mLinearlayout_back;
    }

    /**
     * Only requests that were given this activity as their tag are cancelled, and this runs before
     * the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        // 取消请求
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    ///////////////////////////// 点空白处隐藏键盘 /////////////////////
    //关键，重写该方法，获取触屏的活动位置，进而判断
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The check runs only on ACTION_DOWN, so a drag that starts inside the field and leaves it
        // does not hide the keyboard. The event is passed on in either case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (isHideInput(v, ev))
            {
                HideSoftInput(v.getWindowToken());
                // Focus is cleared as well, so the next touch outside finds no EditText focused
                // and does nothing.
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    //判断是否需要隐藏键盘
    public boolean isHideInput(View v, MotionEvent ev)
    {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // rectangle in the window. For example, a field at (100, 200) sized 300×50 spans x 100–400
        // and y 200–250: a touch at (150, 220) returns false, and one at (150, 300) returns true.
        // The comparisons are strict, so a touch exactly at x = 100 counts as outside.
        if (v != null && (v instanceof EditText))
        {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1],bottom = top + v.getHeight(), right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)
            {
                //点击EditText的事件，忽略它。
                return false;
            }
            else
            {
                return true;
            }
        }
        return false;
    }
    // 隐藏键盘
    private void HideSoftInput(IBinder token)
    {
        // A null token means the view is not attached to a window, so there is no keyboard to hide
        // for it.
        if (token != null)
        {
            InputMethodManager im = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
