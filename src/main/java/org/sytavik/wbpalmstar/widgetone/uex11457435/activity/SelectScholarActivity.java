/*
 * Lets the user pick one author from the author list carried by the "baiduinfo" intent extra,
 * showing three authors per page in a ViewPager of grid views, and then links the chosen author's
 * entity id to the stored user id with a GET request. The "完成" title button reads the chosen index
 * from the "position" preference, where -1 means none, and passes it to baiduBind. The arrow
 * buttons and the pager's selection callback both keep currentPage in step with the pager. When
 * the reply carries entityId, realName and personImgUrl, those values are saved to preferences and
 * ScholarActivity.inScholar is opened.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BaiduInfoBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.MyGridViewAdpter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.pager.MyViewPagerAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ActivityManager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class SelectScholarActivity extends BaseActivity {

    @BindView(R.id.viewpager_scholar)
    ViewPager viewpagerScholar;
    MyViewPagerAdapter myViewPagerAdapter;
    @BindView(R.id.imageViewleft)
    ImageView imageViewleft;
    @BindView(R.id.imageViewright)
    ImageView imageViewright;
    private BaiduInfoBean baiduInfoBean;
    /**
     * Also passed to every MyGridViewAdpter along with the page index, and it sets totalPage.
     */
    private int mPageSize = 3;//每页显示item个数
    private List<View> viewPagerList;
    /**
     * The division rounds up, so 7 authors at 3 per page give ceil(7/3.0) = 3 pages, with one
     * author on the last page; an empty list gives 0 pages and an empty pager.
     */
    private int totalPage;//总页数  通过 总数据个数/每页显示个数  算出
    private List<BaiduInfoBean.DataBean.AuthorListBean> authorList;
    private String entityId;
    /**
     * Zero-based index of the page on screen; the arrow buttons move it and onPageSelected
     * overwrites it after any swipe.
     */
    private int currentPage = 0;
    /**
     * User id read from the "uuid" preference in onCreate, with an empty string as the default,
     * and sent as userId in baiduBind.
     */
    private String uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        BaseSetContentView(R.layout.activity_select_scholar);
        ButterKnife.bind(this);
        getmTextView_title().setText("确认身份");
        // Precondition: the launching intent must carry a serializable BaiduInfoBean under
        // "baiduinfo", because authorList below is taken from its data.
        baiduInfoBean = (BaiduInfoBean) getIntent().getSerializableExtra("baiduinfo");
        uuid = (String) SPUtils.get(this, "uuid", "");
        authorList = baiduInfoBean.getData().getAuthorList();
        getmTextView_enter().setText("完成");
        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen index comes from the "position" preference, not from the grid's item
                // listener, which only logs; -1 is the default when nothing is stored.
                int position = (int) SPUtils.get(SelectScholarActivity.this, "position", -1);
                if (position != -1) {
                    baiduBind(position);
                } else {
                    ToastUtils.show(SelectScholarActivity.this, "请确认你的身份", Toast.LENGTH_SHORT);
                }
            }
        });

        // 计算一共有多少页
        totalPage = (int) Math.ceil(authorList.size() * 1.0 / mPageSize);
        viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            //每个页面都是inflate出一个新实例
            GridView gridView = (GridView) View.inflate(this, R.layout.scholar_gridview, null);
            // Each page's adapter gets the whole author list plus its own page index i and the
            // page size, so one list serves every page.
            gridView.setAdapter(new MyGridViewAdpter(SelectScholarActivity.this, authorList, i, mPageSize));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("ssss", "" + position);
                }
            });
            viewPagerList.add(gridView);
        }

        myViewPagerAdapter = new MyViewPagerAdapter(viewPagerList);
        viewpagerScholar.setAdapter(myViewPagerAdapter);
        viewpagerScholar.setOffscreenPageLimit(0);
        viewpagerScholar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("ssss", i + ",curpo=" + currentPage);
                // The adapter is refreshed before the new index is recorded, so the log line above
                // shows the previous page next to the new one.
                myViewPagerAdapter.notifyDataSetChanged();
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * position indexes authorList, so it must lie in 0..size-1. The request sends that author's
     * entity id with the user id. A network error and an unparseable reply both show the same
     * "bind failed, try later" toast.
     */
    private void baiduBind(final int position) {

        entityId = authorList.get(position).getEntityId();
        OkHttpUtils
                .get()
                .url("http://service.example/knowledgePush/user/baidu.htm")
                .addParams("operationType", "setBaiduEntity")
                .addParams("entityId", entityId)
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(SelectScholarActivity.this, "绑定失败，请稍后重试", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ssss", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException if any of the three keys is absent,
                            // which jumps to the catch and its failure toast, so nothing is saved
                            // unless all three keys are present.
                            String entityId = jsonObject.getString("entityId");
                            String realName = jsonObject.getString("realName");
                            String personImgUrl = jsonObject.getString("personImgUrl");
                            SPUtils.put(getApplicationContext(), "entityId", entityId);
                            SPUtils.put(getApplicationContext(), "personImgUrl", personImgUrl);
                            // Both branches write "entity_realname", so any value left from an
                            // earlier binding is always overwritten.
                            if (!TextUtils.isEmpty(realName)) {
                                SPUtils.put(SelectScholarActivity.this, "entity_realname", realName);
                            } else {
                                SPUtils.put(SelectScholarActivity.this, "entity_realname", "");
                            }
                            // The user id is read again from preferences here rather than taken
                            // from the uuid field, and the entity id passed is the one the server
                            // returned.
                            ScholarActivity.inScholar(SelectScholarActivity.this, (String) SPUtils.get(SelectScholarActivity.this, "uuid", ""), entityId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(SelectScholarActivity.this, "绑定失败，请稍后重试", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @OnClick({R.id.imageViewleft, R.id.imageViewright})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imageViewleft:
                // Page 0 is the floor: the left arrow there shows the "already first page" toast
                // instead of moving.
                if (currentPage != 0) {
                    currentPage = currentPage - 1;
                    viewpagerScholar.setCurrentItem(currentPage);
                } else {
                    ToastUtils.show(SelectScholarActivity.this, "已经是第一页了", Toast.LENGTH_SHORT);
                }
                break;

            case R.id.imageViewright:
                // With totalPage 3 the last index is 2, so on page 2 the right arrow shows the
                // "already last page" toast; with an empty list totalPage is 0 and every right
                // click shows it.
                if (currentPage < totalPage - 1) {
                    currentPage = currentPage + 1;
                    viewpagerScholar.setCurrentItem(currentPage);
                } else {
                    ToastUtils.show(SelectScholarActivity.this, "已经是最后一页了", Toast.LENGTH_SHORT);
                }
                break;

            default:
                break;
        }
    }
}
