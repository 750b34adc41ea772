/*
 * Builds the second tab of the subject detail screen: the introduction text and up to four keyword
 * chips. initView inflates the layout and sets the text. It then splits detailedBean.keywords on a
 * literal "$$$" separator and adds one styled TextView per keyword to the keyword container.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.pager;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuDetailedBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class SubjectDetailTab02 extends BasePager{


    private TextView content;
    private LinearLayout ll_keyword;

    public SubjectDetailTab02(Activity mActivity,  TiLuDetailedBean detailedBean) {
        super(mActivity, detailedBean);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.subjectdetailtab02,null);
        content=(TextView)view.findViewById(R.id.tv_content);
        ll_keyword=(LinearLayout)view.findViewById(R.id.ll_keyword_tab2);

        content.setText(detailedBean.introduce);

        // Null or empty keywords return the view with only the introduction filled in.
        if(TextUtils.isEmpty(detailedBean.keywords)){
            return view;
        }
        // Matcher.quoteReplacement escapes each $ so the split regex matches the literal "$$$"
        // rather than end-of-input anchors; e.g. "java$$$ai$$$ml" gives ["java","ai","ml"].
        String[] keyWords =detailedBean.keywords.split(Matcher.quoteReplacement("$$$"));
       int shownCount=0;
        for(String keyword :keyWords){
            // shownCount counts the chips already added. Only the first four keywords are shown.
            if(shownCount==4){
                break;
            }
            shownCount++;
            final TextView textView =new TextView(mActivity);
            textView.setText(keyword);
            textView.setBackgroundResource(R.drawable.shape_dark_a_20);
            // setMargins and setPadding take raw pixels, so the value 10 is not scaled by screen
            // density.
            LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10,10,10,10);
            textView.setLayoutParams(params);
            textView.setPadding(10,10,10,10);
            textView.setTextSize(12.0f);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setGravity(Gravity.CENTER);
            ll_keyword.addView(textView);
        }
        return view;
    }
}
