/*
 * Lists downloaded files in a RecyclerView and gives each row three actions: open the file as a
 * PDF, delete the file and its LitePal record, or send it to the server. Sending takes two
 * requests. A GET first asks the server to create the user's directory, and only a yes answer
 * posts a message to mHandler, which calls uploadFile for a multipart POST. The click handlers and
 * uploadFile share state through fields: path and uuid are set on the click and read later by
 * uploadFile, and customDialog is shown on the click and dismissed at the end of the send flow. A
 * static idle flag gates clicks on every row of every instance.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.DownloadBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

public class DownloaderAdapter extends RecyclerView.Adapter<DownloaderAdapter.ViewHolder> {
    /**
     * Held by reference, so a delete removes the row from the caller's list as well.
     */
    private List<DownloadBean> mList;
    /**
     * Taken from the first parent in onCreateViewHolder. The click handlers, toasts and
     * getPdfFileIntent rely on it being set by then.
     */
    private Context mContext;
    /**
     * Static, so one idle flag is shared by every instance and every row. The constructor resets
     * it to true. A click while it is false only shows a wait toast.
     */
    private static boolean idle = true;
    /**
     * Read from SPUtils on each send click, as an empty string when nothing is stored, and sent as
     * userid in both requests.
     */
    private String uuid ;
    /**
     * Each open, delete or send click sets this from the clicked row before the idle check.
     * uploadFile reads whatever value it holds when the message is handled.
     */
    private String path ;
    /**
     * A new dialog is created on each send click. It is dismissed on every end of the send flow,
     * from the mkuserdir failure branches to each upload outcome.
     */
    private CustomDialog customDialog;
    private static final int SUCCESS = 1;
    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that builds
     * the adapter, and uploadFile runs on that thread. Message codes other than SUCCESS are
     * ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SUCCESS:
                    uploadFile();
                    break;
            }
        }
    };

    /**
     * Resets the shared flag so a new adapter accepts clicks even if an earlier instance left it
     * false.
     */
    public DownloaderAdapter(List<DownloadBean> mList) {
        this.mList = mList;
        idle = true;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null){
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.download_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The title is parsed as HTML, so any markup in it is rendered and entities are decoded.
        holder.tvDownloadItem.setText(Html.fromHtml(mList.get(position).getTitle()));
        // Each listener captures the position at bind time. After a delete, notifyDataSetChanged
        // rebinds every visible row, which refreshes the captured positions.
        holder.tvDownloadOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                path = mList.get(position).getPath();
                // Open and delete run synchronously and reset the flag before returning. So the
                // wait toast appears here only while a send click's mkuserdir request is still
                // pending.
                if (idle){
                    idle = false;
                    File file = new File(path);
                    if(file.exists()){
                        try {
                            Log.e("ssss","文件路径："+path);
                            // Any exception while building the intent or starting the activity,
                            // such as having no app that handles PDF, ends in the failure toast.
                            Intent intent = getPdfFileIntent(file);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            Log.e("FileUtil", e.getMessage());
                            ToastUtils.showShort(mContext, "文件打开失败");
                        }
                    }else {
                        ToastUtils.showShort(mContext, mContext.getString(R.string.tip_file_not_find));
                    }
                    // The idle flag is released right after the synchronous open attempt.
                    idle =true;
                }else {
                    ToastUtils.showShort(mContext, "just wait for a moment");
                }
            }
        });

        holder.tvDownloadDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                path = mList.get(position).getPath();
                if (idle){
                    idle = false;
                    File file = new File(path);
                    if(file.exists()){
                        file.delete();
                        ToastUtils.showShort(mContext, mContext.getString(R.string.tip_del_success));
                        // Records are matched by title, so every record with this title is
                        // deleted. The row leaves the list only when at least one record was
                        // deleted.
                        int deletedCount = DataSupport.deleteAll(DownloadBean.class,"title= ?",mList.get(position).getTitle());
                        if (deletedCount > 0){
                            mList.remove(position);
                            notifyDataSetChanged();
                        }
                    }else {
                        ToastUtils.showShort(mContext, mContext.getString(R.string.tip_file_not_find));
                        // A missing file still clears its record and its row, so entries whose
                        // file is gone can be removed.
                        int deletedCount = DataSupport.deleteAll(DownloadBean.class,"title= ?",mList.get(position).getTitle());
                        if (deletedCount > 0){
                            mList.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                    idle = true;
                }else {
                    ToastUtils.showShort(mContext, "just wait for a moment");
                }
            }
        });

        holder.tvDownloadSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                path = mList.get(position).getPath();
                if (idle) {
                    idle = false;
                    uuid = (String) SPUtils.get(mContext, "uuid", "");
                    customDialog = new CustomDialog(mContext, R.style.CustomDialog);
                    customDialog.show();
                    // First request: operationType mkuserdir asks the server to prepare the user's
                    // directory before any upload.
                    OkHttpUtils
                            .get()
                            .url("http://server.example/knowledgePush/user/uploadDownFile.htm")
                            .addParams("operationType", "mkuserdir")
                            .addParams("userid", uuid)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // On a network failure the dialog closes and the flag is
                                    // released, with no toast.
                                    customDialog.dismiss();
                                    idle = true;
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("ssss",response);
                                    try {
                                        // Expects a JSON array whose first object has a "result"
                                        // string. On a JSONException the dialog closes with the
                                        // failure toast.
                                        JSONArray array = new JSONArray(response);
                                        JSONObject jsonObject = array.getJSONObject(0);
                                        String result = jsonObject.getString("result");
                                        // Only the exact string yes goes on. The upload is not
                                        // called here; it starts when mHandler processes the
                                        // SUCCESS message.
                                        if (result.equals("yes")){
                                            // 成功，可上传文件
                                            Message message = mHandler.obtainMessage();
                                            message.what = SUCCESS;
                                            mHandler.sendMessage(message);
                                        }else {
                                            // 创建个人目录失败
                                            customDialog.dismiss();
                                            ToastUtils.showShort(mContext, mContext.getString(R.string.tip_create_dir_failure));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        customDialog.dismiss();
                                        ToastUtils.showShort(mContext, mContext.getString(R.string.tip_create_dir_failure));
                                    }
                                    // The idle flag is released here, before the upload itself has
                                    // finished.
                                    idle = true;
                                }
                            });
                } else {
                    ToastUtils.showShort(mContext, "just wait for a moment");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Reads the path and uuid fields left by the send click, measures the file, and then either
     * rejects it as too large or posts it.
     */
    private void uploadFile() {
        Log.e("ssss",path);
        File file = new File(path);
        String filename = file.getName();
        // If the file cannot be opened, the size stays 0, so the limit check passes and the upload
        // is still attempted.
        int fileSize = 0;
        try {
            FileInputStream fis = new FileInputStream(file);
            try {
                fileSize = fis.available();
            } finally {
                fis.close();
            }
            Log.e("ssss",fileSize+"");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The limit is 5120 * 1024 * 10 = 52,428,800 bytes. A 60,000,000-byte file gets the
        // too-big toast, while a 50,000,000-byte file is uploaded.
        if ( fileSize > 5120*1024*10){
            if (customDialog != null) {
                customDialog.dismiss();
            }
            ToastUtils.showShort(mContext,mContext.getString(R.string.tip_too_big));
        }else {
            // A multipart POST sends the file under the part name filepath, with operationType
            // upload, the user id, the file name and the local path as form fields.
            OkHttpUtils
                    .post()
                    .addFile("filepath",filename,file)
                    .url("http://server.example/knowledgePush/user/uploadDownFile.htm")
                    .addParams("operationType", "upload")
                    .addParams("userid", uuid)
                    .addParams("fileName", filename)
                    .addParams("filepath", path)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if(customDialog != null){
                                customDialog.dismiss();
                            }
                            // Upload network errors show the net-error toast, unlike the mkuserdir
                            // step, which shows none.
                            ToastUtils.showShort(mContext, mContext.getString(R.string.tip_net_error));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("ssss", response);
                            try {
                                JSONArray array = new JSONArray(response);
                                JSONObject jsonObject = array.getJSONObject(0);
                                String result = jsonObject.getString("result");
                                // The dialog closes before the result is checked, so success and
                                // failure both dismiss it. Success here is the string ok, not the
                                // yes of the first step.
                                if (customDialog != null) {
                                    customDialog.dismiss();
                                }
                                if (result.equals("ok")) {
                                    ToastUtils.showShort(mContext, mContext.getString(R.string.tip_upload_success));
                                } else {
                                    ToastUtils.showShort(mContext, mContext.getString(R.string.tip_upload_failure));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (customDialog != null) {
                                    customDialog.dismiss();
                                }
                                ToastUtils.showShort(mContext, mContext.getString(R.string.tip_upload_failure));
                            }
                        }
                    });
        }
    }

    /**
     * 获取打开pdf文件的Intent
     * @param pdfFile 要打开的文件
     * @return 查看pdf的Intent
     */
    public Intent getPdfFileIntent(File pdfFile ) {
        Intent intent= new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets startActivity run from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(mContext, "org.css.update", pdfFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/pdf");
        } else {
            intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
        }
        return  intent;
    }

    /**
     * An inner class; ButterKnife.bind fills the four annotated views through
     * DownloaderAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_download_item)
        TextView tvDownloadItem;
        @BindView(R.id.tv_download_open)
        TextView tvDownloadOpen;
        @BindView(R.id.tv_download_send)
        TextView tvDownloadSend;
        @BindView(R.id.tv_download_dele)
        TextView tvDownloadDele;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
