/*
 * Detail screen for one dynamic post, identified by the commentId extra from the launching intent.
 * onCreate binds the views, then initData shows a progress dialog and requests dynDetail for that
 * id. The dialog is dismissed on success or error, and the response body is only written to the
 * log, so the bound views are not filled from it. The comment list is attached right after the
 * request starts and always shows three rows of the same item layout. Clicks on the tilu row and
 * the zan row reach onClick, which tells them apart by view id.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

public class DynamicDetailActivity extends BaseActivity {

    /**
     * The view fields are set by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView (R.id.imageview_subject)
    ImageView     imageviewSubject;
    @BindView (R.id.textview_subjecttitle)
    TextView      textviewSubjecttitle;
    @BindView (R.id.textview_subjectby)
    TextView      textviewSubjectby;
    @BindView (R.id.imageview_bookicon)
    ImageView     imageviewBookicon;
    @BindView (R.id.textview_subject_book)
    TextView      textviewSubjectBook;
    @BindView (R.id.rl_dynamic_tilu)
    RelativeLayout rlDynamicTilu;
    @BindView (R.id.dynamic_detail_content)
    TextView      dynamicDetailContent;
    @BindView (R.id.iv_dynamic_detail_image1)
    ImageView     ivDynamicDetailImage1;
    @BindView (R.id.iv_dynamic_detail_image2)
    ImageView     ivDynamicDetailImage2;
    @BindView (R.id.iv_dynamic_detail_image3)
    ImageView     ivDynamicDetailImage3;
    @BindView (R.id.iv_dynamic_detail_image4)
    ImageView     ivDynamicDetailImage4;
    @BindView (R.id.rl_dynamic_image)
    RelativeLayout rlDynamicImage;
    @BindView (R.id.tv_dynamic_detail_zan)
    TextView      tvDynamicDetailZan;
    @BindView (R.id.ll_dynamic_detail_zan)
    LinearLayout  llDynamicDetailZan;
    @BindView (R.id.list_dynamic_detail)
    MyListView    listDynamicDetail;
    private CustomDialog customDialog;
    /**
     * Id of the post from the intent extra; initData sends it as currentId.
     */
    private String commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_dynamic_detail);
        ButterKnife.bind(this);
        getmTextView_enter().setVisibility(View.INVISIBLE);
        getmTextView_title().setText("动态详情");
        // Read before initData runs, because the request uses it.
        commentId = getIntent().getStringExtra("commentId");
        initData();
        // The adapter is set right after the request is sent, not in its callback, so the list
        // appears before any response.
        listDynamicDetail.setAdapter(new CommentAdapter());
    }

    private void initData() {
        Log.e("ssss", commentId);
        // The dialog is created inside initData, so both callbacks below depend on initData having
        // run; each callback dismisses it.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        customDialog.show();
        OkHttpUtils
                .get()
                .url("http://app-server.example/knowledgePush/user/techCommunty.htm")
                .addParams("operationType", "dynDetail")
                .addParams("currentId", commentId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        customDialog.dismiss();
                        Log.e("ssss", response);
                    }
                });
    }

    /**
     * Fixed-size adapter: getCount always returns 3, getItem returns the position itself, and
     * every row is a new periodical_detail1_item view with no data bound to it.
     */
    class CommentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            return View.inflate(DynamicDetailActivity.this, R.layout.periodical_detail1_item, null);
        }
    }

    /**
     * ButterKnife sends clicks on both views here, and the case is chosen by the clicked view's
     * id.
     */
    @OnClick ({R.id.rl_dynamic_tilu, R.id.ll_dynamic_detail_zan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_dynamic_tilu:
                break;
            case R.id.ll_dynamic_detail_zan:
                break;
        }
    }
}
