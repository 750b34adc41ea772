/*
 * Collects a scholar's name, institution and optional avatar, asks a server for matching author
 * records, and opens the selection screen with them. onCreate fills the form from stored
 * preferences and locks the institution field when a stored institute other than the outside-user
 * label exists. Confirming runs searchBaiduInfo, which parses the response into baiduInfoBean and,
 * if it lists authors, posts a message to mHandler. The handler opens SelectScholarActivity
 * directly, or first runs uploadImage when takeSuccess has stored an avatar path in originalPath.
 * Photo picking goes through the TakePhoto library, which needs the lifecycle and permission
 * callbacks forwarded below.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.BaiduInfoBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ActivityManager;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

public class ScholarLoginActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.image_header)
    ImageView imageHeader;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.text_confirm)
    TextView textConfirm;
    /**
     * Relative image path; onCreate prefixes it with a server host before loading it into
     * imageHeader.
     */
    private String imgurl;
    private String name;
    private String company;
    private BaiduInfoBean baiduInfoBean;
    /**
     * Message code that searchBaiduInfo sends when at least one author was found; mHandler acts
     * only on this value.
     */
    private static final int SEARCHSUCCESS = 1;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Local file path of the picked or captured avatar, set in takeSuccess; empty means no new
     * avatar, so the upload step is skipped.
     */
    private String originalPath = "";
    /**
     * Photo-source chooser, created once and reused across showDialog calls; onResume dismisses
     * it.
     */
    private Dialog dialog;
    private CustomDialog pbDialog;
    /**
     * User id from preferences, sent with both the search request and the upload request.
     */
    private String uuid;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SEARCHSUCCESS:
                    // With no avatar chosen the selection screen opens at once; otherwise
                    // uploadImage opens it after the upload finishes.
                    if (TextUtils.isEmpty(originalPath)) {
                        startActivity(new Intent(ScholarLoginActivity.this, SelectScholarActivity.class)
                                .putExtra("baiduinfo", baiduInfoBean));
                    } else {
                        uploadImage();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts the avatar file as multipart form data along with the user id. Both outcomes open the
     * selection screen with baiduInfoBean, so a failed upload only shows a toast and does not stop
     * the flow.
     */
    private void uploadImage() {

        if (TextUtils.isEmpty(originalPath)) {
            return;
        }
        File file = new File(originalPath);
        String fileName = file.getName();
        OkHttpUtils.post()
                .addFile("filepath", fileName, file)
                .url("http://stpaper.example/knowledgePush/user/uploadDownFile.htm")
                .addParams("operationType", "uploadPerImg")
                .addParams("userId", uuid)
                .addParams("filepath", originalPath)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(ScholarLoginActivity.this, "头像上传失败");
                        startActivity(new Intent(ScholarLoginActivity.this, SelectScholarActivity.class)
                                .putExtra("baiduinfo", baiduInfoBean));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        startActivity(new Intent(ScholarLoginActivity.this, SelectScholarActivity.class)
                                .putExtra("baiduinfo", baiduInfoBean));
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 获取TakePhoto实例
         */
        getTakePhoto().onCreate(savedInstanceState);

        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        BaseSetContentView(R.layout.activity_scholar_login);
        ButterKnife.bind(this);
        getmTextView_title().setText("学者信息");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        uuid = (String) SPUtils.get(this, "uuid", "");
        imgurl = getIntent().getStringExtra("imgurl");
        String extraRealName = getIntent().getStringExtra("realname");
        editName.setText(extraRealName);

        // The stored image path and name are read after the intent extras and replace them in
        // imgurl and in the name field.
        imgurl = (String) SPUtils.get(this, "imgUrl", "");
        String storedRealName = (String) SPUtils.get(this, "realName", "");

        editName.setText(storedRealName);
        if (!TextUtils.isEmpty(imgurl)) {
            PicUtils.setGlideDiskImage(getApplicationContext(), "http://203.0.113.10/" + imgurl, imageHeader);
        }
        // A non-empty stored institute other than the outside-user label is shown read-only;
        // otherwise the field stays editable and is prefilled from the stored baiduInst value.
        if (!TextUtils.isEmpty((String) SPUtils.get(this, "institute", ""))
                && !"院外用户".equals((String) SPUtils.get(this, "institute", ""))) {
            editCompany.setEnabled(false);
            editCompany.setText((String) SPUtils.get(this, "institute", ""));
        } else {
            editCompany.setEnabled(true);
            editCompany.setText((String) SPUtils.get(this, "baiduInst", ""));
        }
    }


    @OnClick({R.id.image_header, R.id.text_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_header:
                //上传头像
                showDialog();
                break;
            case R.id.text_confirm:
                //确认上传资料
                name = editName.getText().toString().trim();
                company = editCompany.getText().toString().trim();
                // Both fields were trimmed above, so input made only of whitespace counts as empty
                // and stops here with a toast.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(this, "用户名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(company)) {
                    ToastUtils.showShort(this, "单位不能为空");
                    return;
                }
                // The search runs only after the user confirms in this dialog; the cancel button
                // does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认生成学者主页？");
                builder.setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 联网获百度到数据
                        searchBaiduInfo();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }


    private void searchBaiduInfo() {
        // A new progress dialog is made for each search and is dismissed in both callbacks.
        pbDialog = new CustomDialog(this, R.style.CustomDialog);
        pbDialog.show();
        OkHttpUtils.get().url("http://stpaper.example/knowledgePush/user/baidu.htm")
                .addParams("operationType", "getBaiDuSearchInfo")
                .addParams("realName", name)
                .addParams("instituteName", company)
                .addParams("userId", uuid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs the error and closes the progress dialog; the
                        // user sees no message.
                        Log.e("ssss", String.valueOf(e.getMessage()));
                        pbDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        baiduInfoBean = new Gson().fromJson(response,
                                BaiduInfoBean.class);
                        // An empty author list shows a toast and the user stays on this screen; a
                        // non-empty list posts SEARCHSUCCESS to mHandler.
                        if (baiduInfoBean.getData().getAuthorList().size() == 0) {
                            ToastUtils.showShort(ScholarLoginActivity.this,
                                    "没有查到信息");
                        } else {
                            Message message = mHandler.obtainMessage();
                            message.what = SEARCHSUCCESS;
                            mHandler.sendMessage(message);
                        }
                        pbDialog.dismiss();
                    }
                });
    }

    /**
     * Handles the chooser dialog's three buttons: the album, the camera, and cancel.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_tuku_dialog:
                    startAlbum();
                    break;
                case R.id.bt_paizhao_dialig:
                    startCapture();
                    break;
                case R.id.bt_quxiao_dialog:
                    dialog.dismiss();
                    break;
            }
        }
    }; boolean flag =false ;

    /**
     * 从相册获取
     */
    private void startAlbum() {
        // Picks at most one image from the album and crops it with the options from
        // getCropOptions.
        takePhoto.onPickMultipleWithCrop(1, getCropOptions());
    }

    /*
     * 裁剪尺寸设置
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();

        // Equal X and Y aspect values request a square crop.
        builder.setAspectX(800).setAspectY(800);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * 拍照获取
     */
    private void startCapture() {
        // Each capture gets a new file named by the current time in milliseconds, such as
        // temp/123456789.jpg under external storage. The parent folder is created if it is
        // missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
    }

    private void showDialog() {


        // The content view is inflated again on each call, while the Dialog itself is reused.
        View dialog_view = getLayoutInflater().inflate(R.layout.dialog_choose_photo, null);
        dialog_view.findViewById(R.id.bt_tuku_dialog).setOnClickListener(listener);
        dialog_view.findViewById(R.id.bt_paizhao_dialig).setOnClickListener(listener);
        dialog_view.findViewById(R.id.bt_quxiao_dialog).setOnClickListener(listener);


        if (dialog == null) {
            dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        }
        dialog.setContentView(dialog_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height, together with full width, places the chooser along the
        // bottom edge across the whole screen.
        wl.y = this.getWindowManager().getDefaultDisplay().getHeight();

        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    @Override
    public void takeSuccess(TResult result) {
        result.getImages();

        // Stores the path that mHandler and uploadImage read later, and shows the decoded image as
        // a preview in imageHeader.
        originalPath = result.getImage().getOriginalPath();
        Bitmap bm = BitmapFactory.decodeFile(result.getImage().getOriginalPath());
        PicUtils.setGlideLocationImage(getApplicationContext(), bm, imageHeader);
    }

    /**
     * Failure and cancel leave originalPath unchanged, so an earlier choice still gets uploaded.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Android6.0之后需要动态申请权限
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto calls this before a camera or album action. A WAIT result means permissions
        // are being requested, so invokeParam is kept for onRequestPermissionsResult to resume
        // that action.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {//处理动态权限申请结果
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the saved invokeParam back so the library can run the pending action or drop it,
        // depending on the grant.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the chooser when the user returns from the album or camera screen.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        getTakePhoto().onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in a proxy bound to this InvokeListener, so its calls pass
            // through invoke for permission checks; the proxy is created once and cached.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Album and camera results are forwarded so that TakePhoto can crop the image and then
        // call takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }
}
