/*
 * Lets a user with a stored uuid write and send a post. A post can be free text with up to four
 * pictures, a shared tilu entry or a report, and it can be tied to a chosen topic. The launching
 * intent's "type" extra (1 plain post, 2 tilu, 3 report, 4 topic) drives updateView, which shows
 * the matching panels and copies titles and ids into fields. Picking a topic in TopicActivity
 * feeds the returned intent back through updateView as type 4. On send, onClick routes by type to
 * one of the publish methods. Posts with pictures first upload each file and record each returned
 * address in its own slot of urlList; mHandler sends the post once every slot is filled. Every
 * successful send stores a flag through SPUtils and closes the screen.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.TopicActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.BaseUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

/**
 * Extends TakePhotoActivity so that getTakePhoto and the takeSuccess callback handle picking and
 * capturing pictures; picture results reach the base class through onActivityResult.
 */
public class PublishActivity extends TakePhotoActivity{
    private static final int MY_PERMISSION_READ_EXTERNAL_STORAGE = 0X01;
    private static final int MY_PERMISSION_WRITE_EXTERNAL_STORAGE = 0X02;
    /**
     * Message codes posted to mHandler after each upload; the value equals the number of pictures
     * in the batch, so the handler knows how many filled slots to wait for.
     */
    private static final int PICUPLOAD1_SUCCESS = 1;
    private static final int PICUPLOAD2_SUCCESS = 2;
    private static final int PICUPLOAD3_SUCCESS = 3;
    private static final int PICUPLOAD4_SUCCESS = 4;
    @BindView(R.id.image_title_back)
    ImageView               imageTitleBack;
    @BindView(R.id.textview_title_enter)
    TextView                textviewTitleEnter;
    @BindView(R.id.et_content_publish)
    EditText                etContentPublish;

    @BindView(R.id.gridView_image)
    GridView                gridViewImage;

    /**
     * Local file paths of the chosen pictures, in grid order; the adapter, the upload methods and
     * mHandler all read it, and the add cell sits at index mList.size().
     */
    private List<String> mList = new ArrayList<>();
    /**
     * One slot per picture, parallel to mList; publicDynamic fills it with empty strings, and each
     * upload callback writes its returned address into its own index, so counting non-empty slots
     * tells how many uploads have finished.
     */
    private List<String> urlList = new ArrayList<>(4);
    /**
     * Reset to empty by publicDynamic; for a single picture it holds that picture's address
     * followed by ";", and that is the picPath the handler sends.
     */
    private String          imageUrl;
    /**
     * Trimmed text taken from the edit box when send is tapped; every request method reads this
     * field rather than taking the text as an argument.
     */
    private String          content;
    @BindView(R.id.imageview_subject)
    ImageView               subjectIv;
    @BindView(R.id.textview_subjecttitle)
    TextView textviewSubjecttitle;
    @BindView(R.id.textview_subjectby)
    TextView textviewSubjectby;
    @BindView(R.id.textview_subject_book)
    TextView textviewSubjectBook;
    @BindView(R.id.rl_tilu)
    LinearLayout rlTilu;
    @BindView(R.id.tv_state_title1)
    TextView tvStateTitle1;
    @BindView(R.id.tv_state_time)
    TextView tvStateTime;
    @BindView(R.id.tv_state_netstation1)
    TextView tvStateNetstation1;
    @BindView(R.id.imageview_state1)
    ImageView imageviewState1;
    @BindView(R.id.rl_report)
    LinearLayout rlReport;
    /**
     * Title and description of the shared tilu or report, read from intent extras in updateView
     * and shown in its panel.
     */
    private String title;
    private String desc;
    @BindView(R.id.linearlayout_base)
    AutoLinearLayout linearlayoutBase;
    @BindView(R.id.tv_title_titleName)
    TextView tvTitleTitleName;

    /**
     * Post kind from the intent's "type" extra, -1 when absent; onClick, publicDynamic and
     * mHandler all branch on it, and a topic result overwrites it with the value in the returned
     * intent.
     */
    private int type;
    /**
     * Topic id from a type 4 intent; it is sent as currentId by the topic variants of the publish
     * requests.
     */
    private String id;
    @BindView(R.id.imageview_bookicon)
    ImageView imageviewBookicon;
    @BindView(R.id.tv_topic)
    TextView topicTv;
    @BindView(R.id.ll_topic)
    LinearLayout topicLayout;
    private String imageurl;
    /**
     * Progress dialog shown as each send starts and dismissed in that request's callbacks.
     */
    private CustomDialog customDialog;
    public int           sourceFlag;
    /**
     * User id from SPUtils storage, defaulting to an empty string; send is refused while it is
     * empty.
     */
    private String uuid;
    /**
     * Author name read in updateView before updateTilu runs, because updateTilu writes it into the
     * by-label.
     */
    private String realName;
    /**
     * Read from the launching intent in onCreate, and read again from that same intent after a
     * topic is picked; the publish methods that send a currentId parameter take it from their own
     * argument instead.
     */
    public String currentId;
    public int           commentNum;
    /**
     * Id of the shared tilu or report from the "id" extra of a type 2 or 3 intent; a later type 4
     * topic result leaves it in place, so a topic post can still carry it.
     */
    private String id_tiluOrReport;
    /**
     * Picture address of the shared report; shown in the report panel and sent as picPath with
     * report posts.
     */
    private String imageurl_report;
    /**
     * Fetched again on every grid tap before starting an album pick or a camera capture.
     */
    private TakePhoto takePhoto;
    /**
     * Empty until a type 2 or 3 intent sets it to "tilu" or "report"; updateView never resets it,
     * so it survives a later topic result and decides what a type 4 send carries. Starting at ""
     * rather than null keeps the equals calls from failing.
     */
    private String tiluOrReport="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        // Binds the annotated views; this must come before updateView, which reads and changes
        // them.
        ButterKnife.bind(this);
        customDialog = new CustomDialog(PublishActivity.this, R.style.CustomDialog);
        uuid = (String) SPUtils.get(this, "uuid", "");
        currentId = getIntent().getStringExtra("currentId");

        // Runs before the click listener is set because updateView creates mMyadapter, which the
        // listener refreshes.
        updateView(getIntent());
        gridViewImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                takePhoto = getTakePhoto();
                // The cell at index mList.size() is the add cell; any lower index is an existing
                // picture.
                if (position == mList.size()) {
                    String[] items = {"相册", "拍照"};
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(PublishActivity.this);
                    mBuilder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                // Album pick asks for at most the number of free places, e.g. with
                                // one picture already chosen it allows up to three more.
                                case 0://相册
                                    int size=mList.size();
                                    takePhoto.onPickMultiple(4 - size);
                                    break;
                                case 1://拍照
                                    // Camera capture writes to a new file named by the current
                                    // time in a temp folder of external storage, creating that
                                    // folder first if it does not exist; the result arrives
                                    // through takeSuccess.
                                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                    if (!file.getParentFile().exists()){
                                        file.getParentFile().mkdirs();
                                    }
                                    Uri imageUri = Uri.fromFile(file);
                                    takePhoto.onPickFromCapture(imageUri);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    mBuilder.show();
                } else {
                    // Tapping an existing picture asks before removing it; on confirm the path at
                    // that index is removed and later pictures move down one cell.
                    AlertDialog.Builder builder = new AlertDialog.Builder(PublishActivity.this);
                    builder.setTitle("提示").setMessage("是否移除图片？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mList.remove(position);
                                    mMyadapter.notifyDataSetChanged();
                                }
                            });
                    builder.show();
                }
            }

        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        for(int i=0;i<images.size();i++) {
            String str = images.get(i).getOriginalPath();
            mList.add(str);
        }
        mMyadapter.notifyDataSetChanged();
    }

    @OnClick({R.id.textview_title_enter, R.id.tv_title_titleName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_title_enter:
                 content = etContentPublish.getText().toString().trim();
                // Sending requires a stored uuid; the content is checked before any request is
                // started.
                if(TextUtils.isEmpty(uuid)){
                    ToastUtils.showShort(this,"请登录");
                    return;
                }
                // Content that BaseUtils reports as containing emoji is refused with a toast, and
                // nothing is sent.
                if(BaseUtils.containsEmoji(content)){
                    ToastUtils.showShort(this, "请登录");
                    return;
                }
                // Types 1 and 4 need text or at least one picture, while types 2 and 3 send even
                // with empty text, since the shared item itself is the payload.
                switch (type){
                    case 1: // 动态
                        if (TextUtils.isEmpty(content) && mList.size() == 0) {
                            ToastUtils.showShort(this, "不能为空");
                        } else {
                            publicDynamic(content, mList);
                        }
                        break;
                    case 2: // 题录
                        publishTilu(type,id_tiluOrReport);
                        break;
                    case 3: // 报告
                        publishReport(type,id_tiluOrReport);
                        break;
                    case 4: // 话题
                        if (TextUtils.isEmpty(content) && mList.size() == 0) {
                            ToastUtils.showShort(this, "不能为空");
                        } else {

                            // A type 4 send depends on how the screen was first opened: after a
                            // tilu it sends the tilu with type 2 plus the topic id, after a report
                            // it sends the report with type 3, otherwise it sends a plain post
                            // with pictures.
                            if(tiluOrReport.equals("tilu")){
                                publishTiluAddTopic(2,id_tiluOrReport,id);
                            }else if(tiluOrReport.equals("report")){
                                publishReportAddtopic(3,id_tiluOrReport,id);
                            }else{
                                publicDynamic(content, mList);
                            }
                        }
                        break;

                }
                break;
            case R.id.tv_title_titleName:
                // Request code 120 is the one onActivityResult matches for the topic result.
                Intent intent = new Intent(this, TopicActivity.class);
                startActivityForResult(intent,120);
                break;
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the point falls outside the rectangle built from
     * getLocationInWindow plus its width and height. The bounds are strict, so a touch exactly on
     * an edge counts as outside. Example: left 0, top 100, width 300, height 50 gives (150, 120)
     * inside and false, but (150, 200) outside and true. A null or non-EditText view gives false.
     */
    public boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * A null window token does nothing; otherwise the keyboard is hidden with HIDE_NOT_ALWAYS.
     */
    private void HideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Grid adapter over mList plus one trailing add cell.
     */
    class Myadapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell per picture plus the add cell, capped at four: 0 pictures give 1 cell, 3
            // give 4, and 4 would give 5 and so are cut to 4. The add cell therefore disappears
            // once four pictures are chosen, matching the album limit.
            return mList.size() + 1 == 5 ? 4 : mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh item layout on every call and does not reuse convertView.
            View layoutView = LayoutInflater.from(PublishActivity.this).inflate(R.layout.publish_image_item, null);
            ImageView publishIv = (ImageView) layoutView.findViewById(R.id.gridview_item);
            // The cell at index mList.size() shows the add icon stretched to fit; any other index
            // loads the picture path through Glide.
            if (mList.size() == position) {
                publishIv.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(PublishActivity.this).load(R.drawable.icon_addpic_focused).into(publishIv);
                if (position == 4) {
                    publishIv.setVisibility(View.GONE);
                }
            } else {
                Glide.with(PublishActivity.this).load(mList.get(position)).into(publishIv);
            }
            return layoutView;
        }
    }

    /**
     * Sends a tilu together with a topic as a GET carrying the tilu id, the content field, uuid,
     * the currentId argument (callers pass the topic id) and type. The dialog closes on both
     * outcomes. A resultFlag of "ok" shows success, stores "1" under "dynamic" and finishes. Any
     * other flag, or a body that is not JSON or lacks resultFlag (getString then throws
     * JSONException), shows a failure toast. A network error only closes the dialog.
     */
    private void publishTiluAddTopic(int type,final String tiluId,final String currentId) {
        customDialog.show();
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "addTopic")
                .addParams("tiluId", tiluId)
                .addParams("topicContent", content)
                .addParams("userId", uuid)
                .addParams("currentId", currentId)
                .addParams("type", type + "")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        customDialog.dismiss();
                        Log.e("ssss", "发表题录" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("resultFlag").equals("ok")) {
                                ToastUtils.showShort(PublishActivity.this, "发表成功");

                                SPUtils.put(PublishActivity.this, "dynamic", "1");

                                finish();
                            } else {
                                ToastUtils.showShort(PublishActivity.this, "发表失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(PublishActivity.this, "发表失败");
                        }
                    }
                });
    }

    @OnClick(R.id.image_title_back)
    public void onClick() {
        finish();
    }

    /**
     * Picks the folder icon and by-label for source codes 0 to 4; any other value leaves the icon
     * unchanged. After the switch the same label is set to realName, so realName must be read
     * before this is called, as updateView does.
     */
    public void updateTilu(int by) {
        /** 0 主题订阅、1 mendenely、2 endnote、3 个人添加、4 百度学术 */
        switch (by) {
            case 0:
                //by 主题订阅
                subjectIv.setImageResource(R.drawable.rss_folder);
                textviewSubjectby.setText("by 主题订阅");
                break;
            case 1:
                //by mendely
                subjectIv.setImageResource(R.drawable.mendenely_folder);
                textviewSubjectby.setText("by mendely");
                break;
            case 2:
                //by endnote
                subjectIv.setImageResource(R.drawable.default_folder);
                textviewSubjectby.setText("by endnote");
                break;
            case 3:
                //by 个人添加
                subjectIv.setImageResource(R.drawable.self_folder);
                textviewSubjectby.setText("by 个人添加");
                break;
            case 4:
                //by 百度学术
                subjectIv.setImageResource(R.drawable.default_folder);
                textviewSubjectby.setText("by 百度学术");
                break;
        }
        textviewSubjectby.setText(realName);
    }

    /**
     * Sends a GET with getTiluForwardNumsAdd for the given tilu id; "" + tiluId turns a null id
     * into the text "null". The response and any error are only logged, with no change on screen.
     */
    private void zhuanfa(String tiluId){
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/tilu.htm")
                .addParams("operationType", "getTiluForwardNumsAdd")
                .addParams("tiluId", "" + tiluId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ddd", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ddd", response);
                    }
                });
    }
    /**
     * Sets up the screen for the intent's type: it reads type, shows or hides the panels and
     * copies extras into fields. It runs once from onCreate with the launching intent and again
     * with the topic result; any type other than 1 to 4, including -1, only hides the topic views.
     */
    public void updateView(Intent intent){
        type=intent.getIntExtra("type",-1);

        // The topic chooser and the topic tag start hidden on every call, and each branch shows
        // only what its type needs.
        tvTitleTitleName.setVisibility(View.GONE);
        topicLayout.setVisibility(View.GONE);
        if(type==1){//发表动态,可以选择话题
            tvTitleTitleName.setVisibility(View.VISIBLE);
            rlTilu.setVisibility(View.GONE);
            rlReport.setVisibility(View.GONE);

            // The adapter wraps the shared mList, so any pictures already chosen are shown again.
            mMyadapter = new Myadapter();
            gridViewImage.setAdapter(mMyadapter);

        }else if(type==2){//动态发表题录
            tiluOrReport="tilu";
            tvTitleTitleName.setVisibility(View.VISIBLE);
            gridViewImage.setVisibility(View.GONE);
            rlReport.setVisibility(View.GONE);

            title = intent.getStringExtra("title");
            id_tiluOrReport = intent.getStringExtra("id");
            realName = intent.getStringExtra("realName");
            textviewSubjecttitle.setText(title);
            // The source code defaults to 0 when absent, and the comment count defaults to 0 and
            // is shown as text.
            updateTilu(intent.getIntExtra("by", 0));
            textviewSubjectBook.setText("" + intent.getIntExtra("commentNum", 0));


        }else if(type==3){//动态发表报告
            tiluOrReport="report";
            tvTitleTitleName.setVisibility(View.VISIBLE);
            rlTilu.setVisibility(View.GONE);
            gridViewImage.setVisibility(View.GONE);

            imageurl_report = intent.getStringExtra("imageurl");
             title = intent.getStringExtra("title");
             id_tiluOrReport = intent.getStringExtra("id");
             desc = intent.getStringExtra("desc");
            Log.e("ssss","话题中intent的id"+id+"话题intent的title"+title);
            // The error drawable is shown when the report picture cannot be loaded.
            Glide.with(this).load( imageurl_report).error(R.drawable.news1).into(imageviewState1);
            tvStateTitle1.setText(title);
            tvStateNetstation1.setText(desc);

        }else if(type==4){//动态发表话题
            tvTitleTitleName.setVisibility(View.VISIBLE);

             title = intent.getStringExtra("title");
             // The topic id goes into id, so the tilu or report id kept in id_tiluOrReport from an
             // earlier call is not overwritten.
             id = intent.getStringExtra("id");
           imageurl = intent.getStringExtra("imageurl");
            Log.e("ssss","话题中intent的id"+id+"话题intent的title"+title);
            topicLayout.setVisibility(View.VISIBLE);
            topicTv.setText("#" + title + "#");
            // tiluOrReport here comes from an earlier call; on a first call with type 4 it is
            // still empty, so the plain-post branch runs.
            if(tiluOrReport.equals("tilu")){
                Log.e("ssss", "话题题录");
                rlTilu.setVisibility(View.VISIBLE);
                rlReport.setVisibility(View.GONE);
            }else if(tiluOrReport.equals("report")){
                Log.e("ssss", "报告题录");
                rlTilu.setVisibility(View.GONE);
                rlReport.setVisibility(View.VISIBLE);
            }else{
                rlTilu.setVisibility(View.GONE);
                rlReport.setVisibility(View.GONE);
                // The new adapter reads the same mList, so pictures chosen before picking a topic
                // stay in the grid.
                mMyadapter = new Myadapter();
                gridViewImage.setAdapter(mMyadapter);
            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==120){
            if(resultCode==110){
                currentId = getIntent().getStringExtra("currentId");
                updateView(data);
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Created only in updateView, for type 1 and for the plain-post branch of type 4.
     */
    private Myadapter mMyadapter;

    /**
     * Sends a tilu as a GET without a currentId. The dialog closes on every outcome, but a
     * non-"ok" flag or a parse error leaves the screen open without any toast.
     */
    private void publishTilu(int type, final String tiluId) {
        customDialog.show();
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "addTopic")
                .addParams("tiluId", tiluId)
                .addParams("topicContent", content)
                .addParams("userId", uuid)
                .addParams("type", type + "")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        customDialog.dismiss();
                        Log.e("ssss", "发表题录" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("resultFlag").equals("ok")) {
                                ToastUtils.showShort(PublishActivity.this, "发表成功");
                                SPUtils.put(PublishActivity.this, "dynamic", "1");
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 发报告话题
     */
    private void publishReportAddtopic(int type,final String reportId,final String currentId) {
        Log.e("ssss","发报告带话题参数；"+type+"   "+reportId+"   "+currentId);

        customDialog.show();
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "addTopic")
                .addParams("reportId", reportId)
                .addParams("topicContent", content)
                .addParams("userId", uuid)
                .addParams("picPath", imageurl_report )
                .addParams("currentId", currentId)
                .addParams("type", type + "")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", "发表报告话题" + response);
                        customDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("resultFlag").equals("ok")) {
                                ToastUtils.showShort(PublishActivity.this, "发表成功");
                                SPUtils.put(PublishActivity.this, "dynamic", "1");
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends a report without a topic, carrying reportId and picPath; the response is handled the
     * same way as in publishTilu.
     */
    private void publishReport(int type,final String reportId) {
        customDialog.show();
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "addTopic")
                .addParams("reportId",reportId)
                .addParams("topicContent", content)
                .addParams("userId", uuid)
                .addParams("picPath", imageurl_report)
                .addParams("type", type + "")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        customDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("resultFlag").equals("ok")) {
                                ToastUtils.showShort(PublishActivity.this, "发表成功");
                                SPUtils.put(PublishActivity.this, "dynamic", "1");
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Starts a plain or topic post: it shows the dialog, resets imageUrl, and gives urlList one
     * empty slot per picture so mHandler can count finished uploads. With no pictures it sends at
     * once with type "0" and an empty picPath; with 1 to 4 pictures it starts the matching upload
     * method.
     */
    private void publicDynamic(String content, List<String> mList) {
        customDialog.show();
        imageUrl = "";
        urlList.clear();
        for(int i=0;i<mList.size();i++){
            urlList.add("");
        }
        if (mList.size() == 0) {//没有配图
            if (type ==4){
                onlytextTopic("0", imageUrl,id);
            }else{
            onlytext("0", imageUrl);
                }
        } else if (mList.size() == 1) {//一张
            uploadimage1();
        } else if (mList.size() == 2) {//两张
            uploadimage2();
        } else if (mList.size() == 3) {//三张
            uploadimage3();
        } else if (mList.size() == 4) {//四张
            uploadimage4();
        }
    }

    // 每张图片上传完成后检查，全部上传完才发表
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A single picture posts directly with imageUrl, which already holds "address;".
                case PICUPLOAD1_SUCCESS:
                    if (type==4){
                        onlytextTopic("1", imageUrl,id);
                    } else {
                        onlytext("1", imageUrl);
                                }
                    break;
                case PICUPLOAD2_SUCCESS:
                    // Joins the filled slots in mList order, putting ";" after every index except
                    // the last, and counts them. With urlList ["A", ""] the count is 1 and nothing
                    // is sent; the message from the second upload finds ["A", "B"], builds "A;B"
                    // and posts with type "1". Because slots are indexed, the order follows the
                    // grid and not the order in which uploads finish.
                    StringBuilder builder = new StringBuilder();
                    int count = 0;
                    for(int i=0;i<mList.size();i++){
                        if(!TextUtils.isEmpty(urlList.get(i))){
                            builder.append(urlList.get(i));
                            count++;
                            if(i!=mList.size()-1) {
                                builder.append(";");
                            }
                        }
                    }
                    if(count==2) {
                        if (type == 4) {
                            onlytextTopic("1", builder.toString(), id);
                        } else {
                            onlytext("1", builder.toString());
                        }
                    }
                    break;
                // Same join and count as the two-picture case, sending only once three slots are
                // filled.
                case PICUPLOAD3_SUCCESS:
                    StringBuilder builder1 = new StringBuilder();
                    int count1 = 0;
                    for(int i=0;i<mList.size();i++){
                        if(!TextUtils.isEmpty(urlList.get(i))){
                            builder1.append(urlList.get(i));
                            count1++;
                            if(i!=mList.size()-1) {
                                builder1.append(";");
                            }
                        }
                    }
                    if(count1==3) {
                        if (type == 4) {
                            onlytextTopic("1", builder1.toString(), id);
                        } else {
                            onlytext("1", builder1.toString());
                        }
                    }
                    break;
                // Same join and count, sending only once all four slots are filled.
                case PICUPLOAD4_SUCCESS:
                    StringBuilder builder2 = new StringBuilder();
                    int count2 = 0;
                    for(int i=0;i<mList.size();i++){
                        if(!TextUtils.isEmpty(urlList.get(i))){
                            builder2.append(urlList.get(i));
                            count2++;
                            if(i!=mList.size()-1) {
                                builder2.append(";");
                            }
                        }
                    }
                    if(count2==4) {
                        if (type == 4) {
                            onlytextTopic("1", builder2.toString(), id);
                        } else {
                            onlytext("1", builder2.toString());
                        }
                    }
                    break;
            }

        }

        ;
    };

    /**
     * Uploads the one picture as a multipart POST with the file under part "filepath", named by
     * its file name, plus the local path followed by ";" as a parameter.
     */
    private void uploadimage1() {
        File picFile = new File(mList.get(0));
        String fileName = picFile.getName();
        OkHttpUtils
                .post()
                .addFile("filepath", fileName, picFile)
                .url("http://service.example/knowledgePush/user/uploadDownFile.htm")
                .addParams("operationType", "uploadShareImg")
                .addParams("userId", uuid)
                .addParams("filepath", mList.get(0)+";")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                        ToastUtils.showShort(PublishActivity.this, "发表失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response body is taken as a server path: each backslash becomes "/"
                        // and the fixed image host address is put in front, so "img\a.jpg" ends as
                        // that host followed by "img/a.jpg". The result goes into imageUrl with
                        // ";" and into slot 0.
                        imageUrl = "http://203.0.113.10/" + response.replace("\\", "/")+";";
                        urlList.set(0,"http://203.0.113.10/"+response.replace("\\", "/"));
                        Message msg = mHandler.obtainMessage();
                        msg.what = PICUPLOAD1_SUCCESS;
                        mHandler.sendMessage(msg);
                    }
                });
    }

    private void uploadimage2() {

        // Starts one upload per picture without waiting; j fixes the index for each callback, so
        // every response fills its own slot whatever order responses arrive in.
        for (int i = 0; i < mList.size(); i++) {
            File picFile = new File(mList.get(i));
            String fileName = picFile.getName();
            final int j=i;
            OkHttpUtils
                    .post()
                    .addFile("filepath", fileName, picFile)
                    .url("http://service.example/knowledgePush/user/uploadDownFile.htm")
                    .addParams("operationType", "uploadShareImg")
                    .addParams("userId", uuid)
                    .addParams("filepath", mList.get(i))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            customDialog.dismiss();
                            ToastUtils.showShort(PublishActivity.this, "发表失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            imageUrl +="http://203.0.113.10/"+response.replace("\\", "/")+";";
                            urlList.set(j,"http://203.0.113.10/"+response.replace("\\", "/"));
                            Message msg = mHandler.obtainMessage();
                            msg.what = PICUPLOAD2_SUCCESS;
                            mHandler.sendMessage(msg);
                        }
                    });
        }

    }

    /**
     * Same per-picture uploads for three pictures, each posting PICUPLOAD3_SUCCESS when its slot
     * is filled.
     */
    private void uploadimage3() {
        for (int i = 0; i < mList.size(); i++) {
            File picFile = new File(mList.get(i));
            String fileName = picFile.getName();
            final int j=i;
            OkHttpUtils
                    .post()
                    .addFile("filepath", fileName,picFile)
                    .url("http://service.example/knowledgePush/user/uploadDownFile.htm")
                    .addParams("operationType", "uploadShareImg")
                    .addParams("userId", uuid)
                    .addParams("filepath", mList.get(i))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            customDialog.dismiss();
                            ToastUtils.showShort(PublishActivity.this, "发表失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            imageUrl += "http://203.0.113.10/" + response.replace("\\", "/")+";";
                            urlList.set(j,"http://203.0.113.10/"+response.replace("\\", "/"));
                            Message msg = mHandler.obtainMessage();
                            msg.what = PICUPLOAD3_SUCCESS;
                            mHandler.sendMessage(msg);
                        }
                    });
        }
    }

    /**
     * Same per-picture uploads for four pictures, each posting PICUPLOAD4_SUCCESS when its slot is
     * filled.
     */
    private void uploadimage4() {
        for (int i = 0; i < mList.size(); i++) {
            File picFile = new File(mList.get(i));
            String fileName = picFile.getName();
            Log.d("LJLog", i + ";" + fileName);
            final int j=i;
            OkHttpUtils
                    .post()
                    .addFile("filepath", fileName, picFile)
                    .url("http://service.example/knowledgePush/user/uploadDownFile.htm")
                    .addParams("operationType", "uploadShareImg")
                    .addParams("userId", uuid)
                    .addParams("filepath", mList.get(i))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            customDialog.dismiss();
                            ToastUtils.showShort(PublishActivity.this, "发表失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            imageUrl += "http://203.0.113.10/" + response.replace("\\", "/")+";";
                            Log.e("LJLog", "图片4  " + j + ":" + imageUrl);
                            urlList.set(j,"http://203.0.113.10/"+response.replace("\\", "/"));
                            Message msg = mHandler.obtainMessage();
                            msg.what = PICUPLOAD4_SUCCESS;
                            mHandler.sendMessage(msg);
                        }
                    });
        }
    }

    /**
     * Sends a post without a topic: type is "0" for text only or "1" with pictures, and picPath is
     * empty or the joined addresses. On "ok" it shows success, stores the flag and finishes;
     * otherwise the dialog closes and the screen stays open.
     */
    private void onlytext(String type, String picPath) {
        Log.d("LJLog", picPath);
        Log.d("LJLog", "currentId=" + currentId);
        Log.d("LJLog", "content=" + content);
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "addTopic")
                .addParams("topicContent", content)
                .addParams("userId", uuid)
                .addParams("type", type)
                .addParams("picPath", picPath)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("LJLog", "文字　" + response);
                        customDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("resultFlag").equals("ok")) {
                                ToastUtils.showShort(PublishActivity.this, "发表成功");
                                SPUtils.put(PublishActivity.this, "dynamic", "1");
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same as onlytext but adds the currentId argument, which callers pass as the topic id. On
     * success it also sets RESULT_OK with an empty intent before finishing, so the screen that
     * started this one receives a success result.
     */
    private void onlytextTopic(String type, String picPath, String currentId) {
        Log.d("LJLog", picPath);
        Log.d("LJLog", "currentId3=" + currentId);
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "addTopic")
                .addParams("topicContent", content)
                .addParams("userId", uuid)
                .addParams("type", type)
                .addParams("picPath", picPath)
                .addParams("currentId", currentId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("LJLog", "文字　" + response);
                        customDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("resultFlag").equals("ok")) {
                                ToastUtils.showShort(PublishActivity.this, "发表成功");
                                SPUtils.put(PublishActivity.this, "dynamic", "1");
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
