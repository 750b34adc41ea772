/*
 * Lists saved downloads and, when started with a download URL and a title, fetches that file as a
 * PDF into external storage. onCreate cleans the title and loads every DownloadBean into the list.
 * It then either hides the progress area or calls downPdf, unless a record with the same title
 * already exists. While the file streams, inProgress moves the bar and the percentage label. On
 * success, onResponse posts DOWNSUCCESS to mHandler, which saves a new record and rebuilds the
 * list; title, path and downloadUrl are set in onCreate before these steps read them.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.DownloadBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.DownloaderAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.DensityUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

/*
* 我的下载页面
* */
public class DownloaderActivity extends BaseActivity {
    /**
     * This is the only message code mHandler acts on.
     */
    private static final int DOWNSUCCESS=1;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.recycler_download)
    RecyclerView recyclerDownload;
    @BindView(R.id.tv_download_item)
    TextView downItemTv;
    private String title;
    private String downloadUrl;
    private DownloaderAdapter downloaderAdapter;
    private String path;
    private String date;
    private List<DownloadBean> all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_downloader);
        ButterKnife.bind(this);
        getmTextView_title().setText(getString(R.string.mydownloads));
        getmTextView_enter().setVisibility(View.INVISIBLE);
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            /**
             * 不显示 'CC0033' 字符串
             */
            title = title.replace("\'CC0033\'","\'#595968\'");
            // The class removes every Unicode punctuation character plus the listed symbols and
            // full-width forms, so "A: B (2010)" becomes "A B 2010".
            title = title.replaceAll("[\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞￥×]" , "");
            downItemTv.setText(title);
        }
        // Every stored record, newest id first, backs the list whether or not a new download
        // starts.
        all=DataSupport.order("id desc").find(DownloadBean.class);
        Log.e("下载总量", ""+all.size());
        downloaderAdapter = new DownloaderAdapter(all);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDownload.setLayoutManager(linearLayoutManager);
        recyclerDownload.setAdapter(downloaderAdapter);

        // Without both a URL and a title there is nothing to fetch, so only the saved list is
        // shown.
        if(TextUtils.isEmpty(downloadUrl)||TextUtils.isEmpty(title)){
            rlProgress.setVisibility(View.GONE);
        }else{
            /**
             * 去除空格
             */
            title = title.trim();
            title = title.replace("/", "");
            Log.e("ssss", title);
            /**
             * 拼接下载地址
             */
            path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+title+".pdf";
            /**
             * 如果已经下载了就不重复下载
             */
            List<DownloadBean> alreadyDownloaded = DataSupport.where("title= ? ", title).find(DownloadBean.class);
            if (alreadyDownloaded.size() > 0){
                /**
                 * 文件已下载
                 */
                rlProgress.setVisibility(View.GONE);
                ToastUtils.showShort(this, "该文献已下载");
                return;
            }
            downPdf();
        }

    }

    private void downPdf() {
        // The Accept-Encoding header is set by hand, so OkHttp adds no gzip of its own, and asking
        // for identity keeps the server from compressing; the bytes written are then the file
        // itself.
        OkHttpUtils.get()
                .url(downloadUrl)
                .addHeader("Accept-Encoding","identity")
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), title +".pdf") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure no record is saved, so a later request with the same title
                        // downloads again.
                        Log.e("下载错误", String.valueOf(e.getMessage()), e);
                        rlProgress.setVisibility(View.GONE);
                        ToastUtils.showShort(DownloaderActivity.this, "下载失败");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        Log.e("下载完成", "下载完成");
                        Message message = mHandler.obtainMessage();
                        message.what = DOWNSUCCESS;
                        mHandler.sendMessage(message);

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        /**
                         * 百分比显示进度
                         */
                        DecimalFormat decimalFormat=new DecimalFormat("##0");
                        // progress is a fraction. For example, 0.456 gives percentValue = 45.6, a label of
                        // "46%" (rounded) and a bar value of 45 (truncated).
                        float percentValue = progress * 100;
                        String percent = decimalFormat.format(percentValue);
                        progressBar.setProgress((int) percentValue);

                        // The percentage label appears once progress passes 30% and is not hidden
                        // again here.
                        if(progress > 0.3f){
                            tvNum.setVisibility(View.VISIBLE);
                        }

                        // The label width grows with progress across getWidth minus 50dp. For
                        // example, at 0.5 with a width of 1080 px and 50dp equal to 150 px, it is
                        // 0.5 × 930 = 465 px.
                        float labelWidth =progress * (DensityUtils.getWidth(DownloaderActivity.this)-DensityUtils.dp2px(DownloaderActivity.this,50));
                        tvNum.setWidth((int) labelWidth);
                        tvNum.setText(percent+"%");
                    }
                });

    }


    public Intent getPdfFileIntent(File pdfFile) {
        Uri uri;

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.addCategory(Intent.CATEGORY_DEFAULT);
        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "org.css.update", pdfFile);
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(pdfFile);
            pdfIntent.setDataAndType(uri, "application/pdf");
        }
        pdfIntent.setDataAndType(uri , "application/pdf");
        return pdfIntent;
    }



    /**
     * The handler is created with the activity, so it is bound to that thread's looper, and
     * handleMessage runs there, where views may be touched.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNSUCCESS:
                    /**
                     * 不显示 'CC0033' 字符串
                     */

                    title = title.replace("\'CC0033\'","\'#595968\'");

                    title = title.replaceAll("[\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞￥×]" , "");

                    // The record stores the download path, the cleaned title and the source URL,
                    // and it is what onCreate's title lookup finds next time.
                    DownloadBean downloadBean = new DownloadBean();
                    downloadBean.setPath(path);
                    downloadBean.setTitle(title);
                    downloadBean.setUrl(downloadUrl);
                    downloadBean.save();
                    rlProgress.setVisibility(View.GONE);
                    // A fresh query and a new adapter make the just-saved record appear at the
                    // top.
                    List<DownloadBean> all = DataSupport.order("id desc").find(DownloadBean.class);
                    DownloaderAdapter adapter = new DownloaderAdapter(all);
                    recyclerDownload.setAdapter(adapter);
                    break;
            }
        }
    };


}
