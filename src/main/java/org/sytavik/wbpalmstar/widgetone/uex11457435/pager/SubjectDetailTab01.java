/*
 * Builds the first tab of a subject detail screen. It shows the subject name, the owner's real
 * name and profile picture, and a folder icon chosen by the subject's source. The constructor
 * keeps the hosting Activity and a SwitchPager callback, and initView reads the detailedBean given
 * to the superclass. Tapping the picture or the name opens the owner's scholar page. Tapping the
 * arrow asks the callback to switch pages.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.pager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuDetailedBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ScholarActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;

public class SubjectDetailTab01 extends BasePager{
    private TextView tvStateTitle1;
    private TextView nameTv;
    private ImageView profileIv;
    private ImageView arrowIv;
    private Context context;
    private ImageView tilupic;
    /**
     * May be null; the arrow handler checks it before calling onSwitch.
     */
    public   SubjectDetailActivity.SwitchPager listener;

    @SuppressLint("ValidFragment")
    public SubjectDetailTab01(Activity mActivity, TiLuDetailedBean detailedBean , SubjectDetailActivity.SwitchPager listener) {
        super(mActivity, detailedBean);
        // Keeps the Activity so the click handlers can cast it back to Activity for
        // ScholarActivity.inScholar.
        this.context=mActivity;
        this.listener=listener;
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.subjectdetailtab01,null);
        tvStateTitle1= (TextView)view.findViewById(R.id.tv_state_title1);
        nameTv= (TextView)view.findViewById(R.id.tv_state_netstation1);
        profileIv=(ImageView)view.findViewById(R.id.imageView_eye1);
        arrowIv=(ImageView)view.findViewById(R.id.iv_arrow);
        tilupic=(ImageView)view.findViewById(R.id.imageview_state1);

        // With no bean, the views are still looked up but get no text, image or click handlers,
        // and the bare layout is returned.
        if(detailedBean!=null){
            tvStateTitle1.setText(detailedBean.name);
            nameTv.setText(detailedBean.userid.realName);
            // The bean holds only a relative image path, so it is prefixed with a fixed server
            // base to make a full URL.
            String url ="http://203.0.113.10/"+detailedBean.userid.personImgUrl;
            // Errors from starting the image load are caught and logged, so initView still returns
            // a view and the picture stays empty.
            try{
                PicUtils.setGlideDiskImage(mActivity, url, profileIv);
            }catch (Exception e){
                Log.d("LJLog",e.getMessage());
            }
            profileIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The picture and name handlers do the same thing: they read the owner's uuid
                    // and entityId from detailedBean when clicked.
                    ScholarActivity.inScholar((Activity) context, detailedBean.userid.uuid,detailedBean.userid.entityId);
                }
            });
            nameTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ScholarActivity.inScholar((Activity) context, detailedBean.userid.uuid,detailedBean.userid.entityId);
                }
            });
            arrowIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onSwitch();
                    }
                }
            });
            // Values 2 and 4 share the default folder icon; any other sourceFlag leaves whatever
            // image the layout sets.
            switch (detailedBean.sourceFlag){
                case 0:tilupic.setImageResource(R.drawable.rss_folder);break;
                case 1:tilupic.setImageResource(R.drawable.mendenely_folder);break;
                case 2:tilupic.setImageResource(R.drawable.default_folder);break;
                case 3:tilupic.setImageResource(R.drawable.self_folder);break;
                case 4:tilupic.setImageResource(R.drawable.default_folder);break;
            }

        }else{
            Log.d("LJLog","fuck");
        }

        return view;
    }
}
