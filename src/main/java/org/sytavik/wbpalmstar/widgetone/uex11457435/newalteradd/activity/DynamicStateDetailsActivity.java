/*
 * Shows the detail screen of one feed post that arrives through the launching Intent. The screen
 * has the post's text, a middle block (images, grid or link card) chosen by the "type" extra, the
 * avatars of users who liked it, its comments, and an input box for new comments and replies.
 * onCreate reads the extras, binds views and adapters, fills them and then wires clicks; the
 * adapters depend on the lists that initDatas creates first. Every server call is a GET to one
 * endpoint whose operationType picks the action, and its result is posted to mHandler, which
 * chains the follow-up reloads. The shared field currentId holds either the post id or a comment
 * id set through otherHanlder, and each request reads it when it is built.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.CircleBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.JsonUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter.DynamicStateDetailPingLunAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter.DynamicStateDetailZanPhotoAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter.ImageDetailAdaper;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.DianZanPersonBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl.CircleDynamicPLEntity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl.Hottopiclist;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.GDGridView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.HorizontalListView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.view.MyGdListView;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

/**
 *最新动态详情页
 */
public class DynamicStateDetailsActivity extends BaseActivity implements View.OnClickListener{
    private TextView dynamicstatedetail_title_tv;

    private LinearLayout dynamicstatedetail_urlpart_ll;

    private TextView dynamicstatedetail_urlcount_tv;

    private ImageView dynamicstatedetail_urlimg_img;

    private TextView dynamicstatedetail_urltitle_tv;

    private TextView dynamicstatedetail_urlflag_tv;

    private LinearLayout dynamicstatedetail_moreimg_ll;

    private LinearLayout dynamicstatedetail_oneimg_ll;

    private ImageView dynamicstatedetail_onephoto_img;

    /**
     * Grid used when the post has two or more image paths; a single path uses the one-image view
     * above instead.
     */
    private GDGridView dynamicstatedetail_image_grid;

    private TextView dynamicstatedetail_dianzanbtn_tv;

    private LinearLayout dynamicstatedetail_dianzanbtn_ll;

    private ImageView dynamicstatedetail_dzphoto_img;

    /**
     * Row of liker avatars, fed from dianZanPersonBeanList.
     */
    private HorizontalListView dynamicstatedetail_dianzanphot_hlv;

    private DynamicStateDetailZanPhotoAdapter dynamicStateDetailZanPhotoAdapter;

    /**
     * Comment list, fed from hottopiclists; its rows talk back through otherHanlder.
     */
    private MyGdListView dynamicstatedetail_linglun_lv;

    private DynamicStateDetailPingLunAdapter pingLunAdapter;

    private EditText dynamicstatedetail_plcotent_edt;

    private TextView dynamicstatedetail_send_tv;

    /**
     * Value of the "type" extra, matched against the four constants below; it defaults to 0, which
     * shows only the text.
     */
    private int showType;

    /**
     * Layout kinds handled by showCenterView; any other value leaves all three middle blocks
     * hidden.
     */
    public static final int TEXT_ITEM = 0;
    public static final int IMAG_ITEM = 1;
    public static final int URLTWO_ITEM = 2;
    public static final int URLONE_ITEM = 3;
    private String cuttentPhoto="";

    /**
     * Post received through the "httopiclist" extra; the like button flips its isUserZan flag
     * locally.
     */
    private CircleBean.Hottopiclist enhottopiclist;

    /**
     * Created in initDatas and handed to the avatar adapter, then cleared and refilled in place on
     * each like-list response before notifyDataSetChanged.
     */
    private List<DianZanPersonBean> dianZanPersonBeanList=null;

    /**
     * Comment entries, handled the same way for the comment adapter.
     */
    private List<Hottopiclist> hottopiclists=null;
    /**
     * 0 means Send comments on the post; 1, set by otherHanlder message 100, means the next
     * non-empty Send replies to the comment whose id is in currentId. It goes back to 0 once that
     * reply is sent.
     */
    private int pingLunFlag=0;
    /**
     * Value of the "plunfalg" extra; "1" opens the keyboard when the screen starts.
     */
    private String adpterplunfalg="";
    /**
     * Codes that the network callbacks send to mHandler; all seven requests share NETWORK_ERROR.
     */
    private static final int DZLIST_SUCCESS=1;
    private static final int DZADD_SUCCESS=2;
    private static final int DTPLADD_SUCCESS=3;
    private static final int NETWORK_ERROR=4;
    private static final int DTPLLIST_SUCCESS=5;
    private static final int PLDZ_SUCCESS=6;
    private static final int PLPLADD_SUCCESS=7;
    /**
     * User id read from SPUtils under "uuid" (default ""), sent as userId with every request.
     */
    private String uuid="";
    /**
     * Id the next request acts on: the post id by default, or a comment id while a reply or
     * comment-like is in progress.
     */
    private String currentId="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.dynamicstatedetails_activity);
        ButterKnife.bind(this);
        getmTextView_title().setText("动态详情");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // The order matters: initDatas must create the lists before initViews gives them to the
        // adapters, and initViewValues needs the bound views.
        initDatas();
        initViews();
        initViewValues();
        initOnclcerEvents();
    }

    public void initDatas(){
        // A missing extra gives 0, which is TEXT_ITEM.
        showType=getIntent().getIntExtra("type",0);
        uuid= (String) SPUtils.get(this, "uuid","");
        adpterplunfalg=getIntent().getStringExtra("plunfalg");
        // The caller must supply this extra, since the next line reads its id.
        enhottopiclist= (CircleBean.Hottopiclist) getIntent().getSerializableExtra("httopiclist");
        currentId=enhottopiclist.id+"";

        dianZanPersonBeanList=new ArrayList<>();
        hottopiclists=new ArrayList<>();
    }

    public void initViews(){
        dynamicstatedetail_title_tv= (TextView) findViewById(R.id.dynamicstatedetail_title_tv);
        dynamicstatedetail_urlpart_ll= (LinearLayout) findViewById(R.id.dynamicstatedetail_urlpart_ll);
        dynamicstatedetail_urlcount_tv= (TextView) findViewById(R.id.dynamicstatedetail_urlcount_tv);
        dynamicstatedetail_urlimg_img= (ImageView) findViewById(R.id.dynamicstatedetail_urlimg_img);
        dynamicstatedetail_urltitle_tv= (TextView) findViewById(R.id.dynamicstatedetail_urltitle_tv);
        dynamicstatedetail_urlflag_tv= (TextView) findViewById(R.id.dynamicstatedetail_urlflag_tv);
        dynamicstatedetail_moreimg_ll= (LinearLayout) findViewById(R.id.dynamicstatedetail_moreimg_ll);
        dynamicstatedetail_oneimg_ll= (LinearLayout) findViewById(R.id.dynamicstatedetail_oneimg_ll);
        dynamicstatedetail_onephoto_img= (ImageView) findViewById(R.id.dynamicstatedetail_onephoto_img);
        dynamicstatedetail_image_grid= (GDGridView) findViewById(R.id.dynamicstatedetail_image_grid);
        dynamicstatedetail_dianzanbtn_tv= (TextView) findViewById(R.id.dynamicstatedetail_dianzanbtn_tv);
        dynamicstatedetail_dianzanbtn_ll= (LinearLayout) findViewById(R.id.dynamicstatedetail_dianzanbtn_ll);
        dynamicstatedetail_dzphoto_img= (ImageView) findViewById(R.id.dynamicstatedetail_dzphoto_img);

        dynamicstatedetail_dianzanphot_hlv= (HorizontalListView) findViewById(R.id.dynamicstatedetail_dianzanphot_hlv);
        dynamicStateDetailZanPhotoAdapter=new DynamicStateDetailZanPhotoAdapter(this,dianZanPersonBeanList);
        dynamicstatedetail_dianzanphot_hlv.setAdapter(dynamicStateDetailZanPhotoAdapter);

        dynamicstatedetail_linglun_lv= (MyGdListView) findViewById(R.id.dynamicstatedetail_linglun_lv);
        // The adapter gets otherHanlder so a comment row can post message 100 (reply) or 200 (like
        // the comment), with the comment id as obj.
        pingLunAdapter=new DynamicStateDetailPingLunAdapter(this,hottopiclists,otherHanlder);
        dynamicstatedetail_linglun_lv.setAdapter(pingLunAdapter);

        dynamicstatedetail_plcotent_edt= (EditText) findViewById(R.id.dynamicstatedetail_plcotent_edt);
        dynamicstatedetail_send_tv= (TextView) findViewById(R.id.dynamicstatedetail_send_tv);
    }

    public void initViewValues(){
        if("1".equals(adpterplunfalg)){
            openKeybord(dynamicstatedetail_plcotent_edt,this);
        }

        if(enhottopiclist!=null){
            // An empty or null content hides the title view instead of showing a blank line.
            if(!"".equals(enhottopiclist.content)&&enhottopiclist.content!=null){
                dynamicstatedetail_title_tv.setText(enhottopiclist.content);
            }else{
                dynamicstatedetail_title_tv.setVisibility(View.GONE);
            }

            // agreeId is shown as the like count here; getcutentDZListData later overwrites it
            // with the number of likers it received.
            dynamicstatedetail_dianzanbtn_tv.setText(enhottopiclist.agreeId+"");
            if(enhottopiclist.isUserZan==true){
                dynamicstatedetail_dzphoto_img.setImageDrawable(getResources().getDrawable(R.drawable.zanblue));
                dynamicstatedetail_dianzanbtn_tv.setTextColor(getResources().getColor(R.color.colorTextBlue));
            }else{
                dynamicstatedetail_dzphoto_img.setImageDrawable(getResources().getDrawable(R.drawable.zan));
                dynamicstatedetail_dianzanbtn_tv.setTextColor(getResources().getColor(R.color.timecolor));
            }


            // A count of zero skips the request, so the avatar row stays empty.
            if(enhottopiclist.agreeId!=0){
                getcutentDZListData();
            }

            // commentId is used as the comment count; zero skips loading the list.
            if(enhottopiclist.commentId!=0){
                getStatePlListDatas();
            }

            showCenterView(showType);
        }
    }

    public void initOnclcerEvents(){
        // Only the count text and Send get click handling; the icon beside the count has none.
        dynamicstatedetail_dianzanbtn_tv.setOnClickListener(this);
        dynamicstatedetail_send_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dynamicstatedetail_dianzanbtn_tv:
                // The icon and colour flip locally before the server answers. The same addZanDyn
                // request is sent for liking and unliking, and the number changes only after
                // DZADD_SUCCESS reloads the liker list.
                if(enhottopiclist.isUserZan==true){
                    enhottopiclist.isUserZan=false;
                    dynamicstatedetail_dzphoto_img.setImageDrawable(getResources().getDrawable(R.drawable.zan));
                    dynamicstatedetail_dianzanbtn_tv.setTextColor(getResources().getColor(R.color.timecolor));
                }else{
                    enhottopiclist.isUserZan=true;
                    dynamicstatedetail_dzphoto_img.setImageDrawable(getResources().getDrawable(R.drawable.zanblue));
                    dynamicstatedetail_dianzanbtn_tv.setTextColor(getResources().getColor(R.color.colorTextBlue));
                }
                // A reply or comment-like may have left a comment id in currentId, so the post id
                // is restored before the request is built.
                currentId=enhottopiclist.id+"";
                addDianZanData();
                break;
            case R.id.dynamicstatedetail_send_tv:
                // Input that is empty or only whitespace shows a toast and sends nothing, and in
                // the reply branch pingLunFlag stays 1.
                if(pingLunFlag==0){
                    if("".equals(dynamicstatedetail_plcotent_edt.getText().toString().trim())){
                            ToastUtils.showShort(this,"输入评论内容");
                    }else{
                        plCurrtentState(dynamicstatedetail_plcotent_edt.getText().toString().trim());
                    }
                }else if(pingLunFlag==1) {
                    if("".equals(dynamicstatedetail_plcotent_edt.getText().toString().trim())){
                        ToastUtils.showShort(this,"输入评论内容");
                    }else{
                        // Reset before the request, so the next Send goes back to commenting on
                        // the post whatever the reply's outcome.
                        pingLunFlag=0;
                        plCurrtentpl(dynamicstatedetail_plcotent_edt.getText().toString().trim());
                    }
                }

                break;
        }
    }

    public void showCenterView(int type){
        // Everything is hidden first so only the block for this type becomes visible.
        setallTypeViewGone();
        switch (type){
            case TEXT_ITEM:
                break;
            case IMAG_ITEM:
                // Only paths that contain ";" get here. String.split drops trailing empty strings,
                // so "a.jpg;" gives one path and the single-image view, while "a.jpg;b.jpg" gives
                // two and the grid.
                if(!"".equals(enhottopiclist.picturePath)&&enhottopiclist.picturePath.contains(";")){
                    // This list is passed to ShowBigImageActivity as a Serializable extra together
                    // with the tapped index.
                    final List picEntitys = new ArrayList();
                    String[] picPaths=enhottopiclist.picturePath.split(";");
                    if(picPaths.length>0){
                        for(int i=0;i<picPaths.length;i++){
                            picEntitys.add(picPaths[i]);
                        }
                    }

                    if(picEntitys.size()==1){
                        dynamicstatedetail_oneimg_ll.setVisibility(View.VISIBLE);
                        Glide.with(this).load((String) picEntitys.get(0)).placeholder(R.drawable.icon_book_default).error(R.drawable.icon_book_default).into(dynamicstatedetail_onephoto_img);
                        dynamicstatedetail_onephoto_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(DynamicStateDetailsActivity.this, ShowBigImageActivity.class);
                                // Index 0, since this view holds the only image.
                                intent.putExtra("index", 0);
                                intent.putExtra("picpaths", (Serializable) picEntitys);
                                startActivity(intent);
                            }
                        });

                    }else{
                        dynamicstatedetail_moreimg_ll.setVisibility(View.VISIBLE);
                        ImageDetailAdaper adaper=new ImageDetailAdaper(this,picEntitys);
                        dynamicstatedetail_image_grid.setAdapter(adaper);
                        dynamicstatedetail_image_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(DynamicStateDetailsActivity.this, ShowBigImageActivity.class);
                                // The grid position is the index of the path inside picEntitys.
                                intent.putExtra("index", position);
                                intent.putExtra("picpaths", (Serializable) picEntitys);
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
            case URLTWO_ITEM:
                // Link card with a count, filled from itluId; if itluId is null the card still
                // shows, with the layout's own texts.
                dynamicstatedetail_urlpart_ll.setVisibility(View.VISIBLE);
                dynamicstatedetail_urlcount_tv.setVisibility(View.VISIBLE);

                if(enhottopiclist.itluId!=null){
                    dynamicstatedetail_urltitle_tv.setText(enhottopiclist.itluId.name);
                    dynamicstatedetail_urlflag_tv.setText(enhottopiclist.itluId.userid.baiduName);
                    dynamicstatedetail_urlcount_tv.setText(enhottopiclist.itluId.commentNums+"");
                }
                break;
            case URLONE_ITEM:
                dynamicstatedetail_urlpart_ll.setVisibility(View.VISIBLE);
                // Link card without a count; its image comes from the post's picturePath and its
                // texts come from reportId.
                dynamicstatedetail_urlcount_tv.setVisibility(View.GONE);

                if(enhottopiclist.reportId!=null){
                    PicUtils.setGlideNetImage(this,enhottopiclist.picturePath,dynamicstatedetail_urlimg_img);
                    dynamicstatedetail_urltitle_tv.setText(enhottopiclist.reportId.title);
                    dynamicstatedetail_urlflag_tv.setText(enhottopiclist.reportId.publishers.insCHName);
                }
                break;
        }
    }

    /**
     * Hides the three middle blocks; the title text is not affected.
     */
    public void setallTypeViewGone(){
        dynamicstatedetail_urlpart_ll.setVisibility(View.GONE);
        dynamicstatedetail_moreimg_ll.setVisibility(View.GONE);
        dynamicstatedetail_oneimg_ll.setVisibility(View.GONE);
    }

    /**
     * 获取当前动态的点赞列表
     */
    public void getcutentDZListData(){
        // Fetches the users who liked the post whose id is in currentId, and syncs the count to
        // the button and to JsonUtils.mList.
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "dynDetailZan")
                .addParams("currentId", currentId)
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message msg=mHandler.obtainMessage();
                        msg.what=NETWORK_ERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss",response);
                        // DZLIST_SUCCESS is posted before parsing; mHandler takes no action for
                        // it, and the views are updated below.
                        Message msg=mHandler.obtainMessage();
                        msg.what=DZLIST_SUCCESS;
                        mHandler.sendMessage(msg);

                        // The old entries are cleared first, so a reload after a like replaces the
                        // avatars instead of appending to them.
                        if(dianZanPersonBeanList!=null&&dianZanPersonBeanList.size()>0) {
                            dianZanPersonBeanList.clear();
                            dynamicStateDetailZanPhotoAdapter.notifyDataSetChanged();
                        }
                        try {
                            // The body is expected to be a JSON array of liker objects, and Gson
                            // maps each element to a DianZanPersonBean. If parsing fails, the
                            // stack trace is printed and the list stays cleared.
                            JSONArray jsonArray=new JSONArray(response);
                            if(jsonArray!=null&&jsonArray.length()>0){
                                for(int i=0;i<jsonArray.length();i++){
                                    Gson gson=new Gson();
                                    DianZanPersonBean zanPerson=gson.fromJson(jsonArray.get(i).toString(),DianZanPersonBean.class);
                                    dianZanPersonBeanList.add(zanPerson);
                                }
                            }
                            if(dianZanPersonBeanList!=null&&dianZanPersonBeanList.size()>0) {
                                dynamicStateDetailZanPhotoAdapter.notifyDataSetChanged();
                            }
                            // The button shows the parsed size; for example, three array elements
                            // make it read "3".
                            dynamicstatedetail_dianzanbtn_tv.setText(dianZanPersonBeanList.size()+"");
                            // The entry in JsonUtils.mList with the same id gets the new count;
                            // the method returns at the first match.
                            for(CircleBean.Hottopiclist hottopiclist:JsonUtils.mList){
                                if(hottopiclist.id==enhottopiclist.id){
                                    hottopiclist.agreeId=dianZanPersonBeanList.size();
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 对当前动态点赞
     */
    public void addDianZanData(){
        // Toggles the like on the post; the body is only logged, and DZADD_SUCCESS makes mHandler
        // reload the liker list.
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "addZanDyn")
                .addParams("currentId", currentId)
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Message msg=mHandler.obtainMessage();
                        msg.what=NETWORK_ERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss",response);
                        Message msg=mHandler.obtainMessage();
                        msg.what=DZADD_SUCCESS;
                        mHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * 对动态的评论
     * @param replayContent
     */
    public void plCurrtentState(String replayContent){
        // Posts a comment on the id in currentId. On success it shows a toast, empties the input,
        // and DTPLADD_SUCCESS reloads the comment list.
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "addCommentDyn")
                .addParams("currentId", currentId)
                .addParams("commentContent", replayContent)
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message msg=mHandler.obtainMessage();
                        msg.what=NETWORK_ERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        Message msg=mHandler.obtainMessage();
                        msg.what=DTPLADD_SUCCESS;
                        mHandler.sendMessage(msg);

                        ToastUtils.showShort(DynamicStateDetailsActivity.this,"评论成功");
                        dynamicstatedetail_plcotent_edt.setText("");
                    }
                });

    }

    /**
     * 获取当前动态的评论列表
     */
    public void getStatePlListDatas(){
        // Loads the post's comments with empty firstId and lastId, and syncs the count into
        // JsonUtils.mList.
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "dynDetailCommentlist")
                .addParams("currentId", currentId)
                .addParams("firstId", "")
                .addParams("lastId", "")
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message msg=mHandler.obtainMessage();
                        msg.what=NETWORK_ERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss",response);

                        CircleDynamicPLEntity circleDynamicPLEntity=JsonUtils.getObject(response,CircleDynamicPLEntity.class);
                        // Only a non-empty list replaces the current entries; a null or empty
                        // result leaves the shown comments as they were.
                        if(circleDynamicPLEntity!=null&&circleDynamicPLEntity.getHottopiclist()!=null&&circleDynamicPLEntity.getHottopiclist().size()>0){
                            if(hottopiclists.size()>0){
                                hottopiclists.clear();
                            }

                            for(Hottopiclist hottopiclist:circleDynamicPLEntity.getHottopiclist()){
                                hottopiclists.add(hottopiclist);
                            }
                            Log.e("ssss","评论列表：：："+hottopiclists.size());

                            pingLunAdapter.notifyDataSetChanged();

                            // The return at the first matching id skips the message below, so
                            // DTPLLIST_SUCCESS is posted only when the list is empty or no entry
                            // matches; mHandler does nothing with it.
                            for(CircleBean.Hottopiclist hottopiclist:JsonUtils.mList){
                                if(hottopiclist.id==enhottopiclist.id){
                                    hottopiclist.commentId=hottopiclists.size();
                                    return;
                                }
                            }
                        }
                        Message msg=mHandler.obtainMessage();
                        msg.what=DTPLLIST_SUCCESS;
                        mHandler.sendMessage(msg);
                    }
                });
    }

    /**
     *对评论的评论
     * @param replayContent
     */
    public void plCurrtentpl(String replayContent){
        // Replies to the comment whose id otherHanlder stored in currentId; PLPLADD_SUCCESS
        // restores the post id and reloads the comments.
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "adddyndetailComm")
                .addParams("currentId", currentId)
                .addParams("commentContent", replayContent)
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message msg=mHandler.obtainMessage();
                        msg.what=NETWORK_ERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        Message msg=mHandler.obtainMessage();
                        msg.what=PLPLADD_SUCCESS;
                        mHandler.sendMessage(msg);

                    }
                });
    }

    /**
     * Likes the comment whose id otherHanlder stored in currentId. On success it empties the
     * input, and PLDZ_SUCCESS restores the post id and reloads the comments.
     */
    public void addPLDianZanData(){
        Log.e("ssss","动态详情点赞：：："+currentId+"   "+uuid);
        OkHttpUtils.get()
                .url("http://stpaper.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "adddyndetailZan")
                .addParams("currentId", currentId)
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message msg=mHandler.obtainMessage();
                        msg.what=NETWORK_ERROR;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);
                        Message msg=mHandler.obtainMessage();
                        msg.what=PLDZ_SUCCESS;
                        mHandler.sendMessage(msg);


                        dynamicstatedetail_plcotent_edt.setText("");
                    }
                });
    }

    /**
     * Focuses the comment box and shows the keyboard; used when a comment row asks for a reply.
     */
    public void upKeyBord() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        dynamicstatedetail_plcotent_edt.requestFocus();
        imm.showSoftInput(dynamicstatedetail_plcotent_edt, 0);
    }

    /**
     * Static helper used at start when "plunfalg" is "1"; it calls showSoftInput and then
     * toggleSoftInput with SHOW_FORCED.
     */
    public static void  openKeybord(EditText edittext, Context cotext){
        InputMethodManager imm = (InputMethodManager)cotext.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(edittext, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * activity, and its steps run there in the order the messages arrive.
     */
    public Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case DZLIST_SUCCESS:

                    break;
                case DZADD_SUCCESS:
                    // Restores the post id before the reload, because getcutentDZListData reads
                    // currentId.
                    currentId=enhottopiclist.id+"";
                    getcutentDZListData();
                    break;
                case DTPLADD_SUCCESS:
                    getStatePlListDatas();
                    break;
                case NETWORK_ERROR:
                    ToastUtils.showShort(DynamicStateDetailsActivity.this,"网络错误");
                    break;
                // No action; the comment callback has already updated the list.
                case DTPLLIST_SUCCESS:

                    break;
                case PLDZ_SUCCESS:
                    // The comment-like left a comment id in currentId, so the post id is restored
                    // before reloading this post's comments.
                    currentId=enhottopiclist.id+"";
                    getStatePlListDatas();
                    break;
                case PLPLADD_SUCCESS:
                    currentId=enhottopiclist.id+"";
                    getStatePlListDatas();
                    break;
            }
        }
    };

    public Handler otherHanlder=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Sent by a comment row to start a reply: obj is that comment's id, and the flag
                // sends the next Send down the reply path.
                case 100:
                    currentId=(String) msg.obj;
                    pingLunFlag=1;
                    upKeyBord();
                    break;
                // Sent by a comment row to like that comment straight away, using the id carried
                // in obj.
                case 200:
                    currentId=(String) msg.obj;
                    addPLDianZanData();
                    break;
            }
        }
    };
}
