/*
 * Shows and edits the signed-in user's profile. On creation it fetches the profile with the stored
 * uuid, fills the item views and the introduction box, and keeps the loaded introduction for
 * comparison. Editing the introduction, or coming back from the modify screen with a changed
 * location or phone, reveals the title-bar enter button, which sends address and introduction in
 * one request. Tapping the head image opens a bottom dialog to capture or pick one photo through
 * TakePhoto, cropped 1:1. A picked photo is previewed and uploaded, and a successful upload makes
 * leaving return result 102 with CHANGE set to true.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

import org.litepal.LitePalApplication;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.PersonInfoBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.ModifyInformationActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.PicUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomPersonalItemView;

/**
 * Serves as both TakePhoto's result listener and its permission invoke listener, so getTakePhoto
 * passes this activity in both roles.
 */
public class PersonalInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = PersonalInfoActivity.class.getName();
    @BindView(R.id.rl_head_image)
    RelativeLayout rlHeadImage;
    @BindView(R.id.cpiv_name_person)
    CustomPersonalItemView cpivNamePerson;
    @BindView(R.id.cpiv_email_person)
    CustomPersonalItemView cpivEmailPerson;
    @BindView(R.id.cpiv_phone_person)
    CustomPersonalItemView cpivPhonePerson;
    @BindView(R.id.cpiv_location_person)
    CustomPersonalItemView cpivLocationPerson;
    @BindView(R.id.cpiv_company_person)
    CustomPersonalItemView cpivCompanyPerson;
    @BindView(R.id.et_introduce_person)
    EditText etIntroducePerson;
    @BindView(R.id.activity_personal_info)
    LinearLayout activityPersonalInfo;
    @BindView(R.id.image_personal_icon)
    ImageView imagePersonalIcon;
    private String tagTocation;
    /**
     * Created on first use and then reused; its content view is replaced each time it is shown,
     * and onResume dismisses it.
     */
    private Dialog dialog;
    /**
     * Filled by getTakePhoto; startCapture and startAlbum read the field directly, so they rely on
     * onCreate having called getTakePhoto first.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check answers WAIT, so onRequestPermissionsResult can resume
     * that pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    private String uuid;
    /**
     * Turns true only after the server answers an avatar upload; desActivity reads it to choose
     * the result sent back.
     */
    private Boolean imageChange=false;
    /**
     * Introduction as last loaded; the text watcher compares the box against it, and it stays null
     * until the profile arrives.
     */
    private String tagIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creates the TakePhoto proxy and lets it restore its own state before the base activity
        // runs, which also fills the field the pickers use.
        getTakePhoto().onCreate(savedInstanceState);//初始化TakePhoto
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_personal_info);
        // Must follow BaseSetContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        getmTextView_title().setText(R.string.mystuff);
        // Enter stays hidden until some value differs from what was loaded.
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // The title back arrow goes through desActivity like the hardware back key, so both report
        // an avatar change the same way.
        getmLinearlayout_back().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                desActivity();
            }
        });
        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden at once so repeated taps do not resend; onError shows it again for a
                // retry.
                getmTextView_enter().setVisibility(View.GONE);
                String address = cpivLocationPerson.getTvContentPersonal();
                String introduce = etIntroducePerson.getText().toString().trim();
                // Sends the current address and the trimmed introduction together, whichever one
                // changed.
                updateAddressAndIntroduce(address, introduce);
            }
        });


        etIntroducePerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // TextUtils.equals compares contents: with "abc" loaded, typing "abcd" shows
                // enter, and deleting back to "abc" hides it again.
                if (!TextUtils.equals(tagIntroduce, editable)) {
                    getmTextView_enter().setVisibility(View.VISIBLE);
                } else {
                    getmTextView_enter().setVisibility(View.GONE);

                }
            }
        });
        getPersonInfo();
    }

    /**
     * Sends an editUserInfo GET keyed by the stored uuid; success only shows a toast, and
     * tagIntroduce keeps its loaded value.
     */
    private void updateAddressAndIntroduce(String address, String introduce) {
        OkHttpUtils.get().url("http://paper-service.example/knowledgePush/user/user.htm").
                addParams("type", "editUserInfo").
                addParams("uuid", "" + SPUtils.get(LitePalApplication.getContext(), "uuid", "")).
                addParams("address1", address).
                addParams("introduce", introduce)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Puts enter back so the user can retry the save.
                getmTextView_enter().setVisibility(View.VISIBLE);
                ToastUtils.showShort(getApplicationContext(), getString(R.string.tip_store_failure));
            }

            @Override
            public void onResponse(String s, int i) {
                ToastUtils.showShort(getApplicationContext(), getString(R.string.tip_store_success));
            }
        });
    }

    /**
     * Loads the profile with a getUserInfo GET keyed by userId; on error nothing happens and the
     * items stay empty.
     */
    private void getPersonInfo() {
        OkHttpUtils.get().url("http://paper-service.example/knowledgePush/user/user.htm").
                addParams("type", "getUserInfo").
                addParams("userId", "" + SPUtils.get(LitePalApplication.getContext(), "uuid", "")).
                addParams("appversion", "app2").build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // The whole body is parsed as PersonInfoBean and its fields are read
                        // directly.
                        PersonInfoBean personInfo = new Gson().fromJson(s, PersonInfoBean.class);
                        tagTocation = personInfo.address1;
                        // personImgUrl is relative, so the image host is prefixed before Glide
                        // loads it.
                        String url = "http://203.0.113.10/" + personInfo.personImgUrl;
                        PicUtils.setGlideDiskImage(LitePalApplication.getContext(), url, imagePersonalIcon);
                        cpivNamePerson.setTvContentPersonal(personInfo.realName);
                        cpivEmailPerson.setTvContentPersonal(personInfo.email);
                        cpivPhonePerson.setTvContentPersonal(personInfo.telephone);
                        cpivCompanyPerson.setTvContentPersonal(personInfo.institute);
                        cpivLocationPerson.setTvContentPersonal(personInfo.address1);
                        // Set before setText, so the watcher fired by setText finds equal text and
                        // does not offer a save for unchanged data.
                        tagIntroduce = personInfo.introduce;
                        etIntroducePerson.setText(personInfo.introduce);
                        // Hides enter again in case the watcher showed it, as when introduce is
                        // null: the box becomes "", which TextUtils.equals treats as different
                        // from null.
                        getmTextView_enter().setVisibility(View.GONE);
                    }
                });
    }

    @OnClick({R.id.rl_head_image, R.id.cpiv_location_person, R.id.cpiv_phone_person})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_head_image:
                showDialog();
                break;
            case R.id.cpiv_location_person:
                Intent intent = new Intent(this, ModifyInformationActivity.class);
                intent.putExtra("location", cpivLocationPerson.getTvContentPersonal());
                intent.putExtra("type", "location");
                // Request code 101; onActivityResult checks only the result code, not this request
                // code.
                startActivityForResult(intent, 101);
                break;
        }
    }

    private void startCapture() {
        // A millisecond time stamp gives each capture its own file under temp on external storage,
        // and the parent folder is created if absent.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
    }

    private void startAlbum() {
        // A limit of 1 lets the user pick only one image, which is then cropped.
        takePhoto.onPickMultipleWithCrop(1, getCropOptions());
    }

    private CropOptions getCropOptions() {
        // Both 800, so only a 1:1 aspect ratio is set, not an output size.
        int height = 800;
        int width = 800;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    private void showDialog() {
        // Inflated anew on each call, so the three buttons get the shared listener every time.
        View viewRoot = getLayoutInflater().inflate(R.layout.dialog_choose_photo, null);
        viewRoot.findViewById(R.id.bt_tuku_dialog).setOnClickListener(listener);
        viewRoot.findViewById(R.id.bt_paizhao_dialig).setOnClickListener(listener);
        viewRoot.findViewById(R.id.bt_quxiao_dialog).setOnClickListener(listener);

        if (dialog == null) {
            dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        }
        dialog.setContentView(viewRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsets y by the full display height; where this lands also depends on the gravity given
        // by the dialog style.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 宽度占满屏幕，高度自适应
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * Camera and album choices leave the dialog open; onResume dismisses it when the activity
     * comes back to the front.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_paizhao_dialig:
                    startCapture();
                    break;
                case R.id.bt_tuku_dialog:
                    startAlbum();
                    break;
                case R.id.bt_quxiao_dialog:
                    dialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The camera or album screen covers this activity, so on return the dialog is closed if it
        // exists.
        if (dialog != null) {
            //点击图片返回重新加载页面dialog存在则取消
            dialog.dismiss();
        }

    }

    //保存实例的途径，使用处理Activitiy失活后，随后应该恢复的临时状态相关的变量。
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its own pending state first so it can be restored in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first, which turns its own requests into takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        //修改地址完成之后更新UI
        if (resultCode == 102) {
            // For these result codes the returned intent is used without a null check.
            String loc = data.getStringExtra("modify");
            if (!TextUtils.equals(loc,cpivLocationPerson.getTvContentPersonal())){
                getmTextView_enter().setVisibility(View.VISIBLE);
                cpivLocationPerson.setTvContentPersonal(loc);
            }


        } else if(resultCode==103){      //修改完电话
            String phone = data.getStringExtra("modify");
            if (!TextUtils.equals(phone,cpivPhonePerson.getTvContentPersonal())){
                getmTextView_enter().setVisibility(View.VISIBLE);
                cpivPhonePerson.setTvContentPersonal(phone);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the platform result into TakePhoto's type, then handlePermissionsResult resumes
        // or drops the stored invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Lazily wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler, so each call first
     * goes through invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            //自定义TakePhoto
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        result.getImages();
        // Uses the original path of the picked image for both the preview and the upload.
        String filepath = result.getImage().getOriginalPath();
        // Decodes the full file into a bitmap so the new avatar shows before the server confirms.
        Bitmap bitmap = BitmapFactory.decodeFile(result.getImage().getOriginalPath());
        PicUtils.setGlideLocationImage(getApplicationContext(), bitmap, imagePersonalIcon);
        // The file goes up as the multipart part "filepath" under its bare name, and the full
        // local path is also sent as a parameter of the same name.
        File file = new File(filepath);
        String name = file.getName();

        //上传头像图片
        OkHttpUtils.post().
                addFile("filepath", name, file).
                url("http://paper-service.example/knowledgePush/user/uploadDownFile.htm").
                addParams("operationType", "uploadPerImg").
                addParams("userId", "" + SPUtils.get(LitePalApplication.getContext(), "uuid", "")).
                addParams("filepath", filepath).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showShort(getApplicationContext(), getString(R.string.tip_store_failure));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("ssss", "返回结果：" + s);
                        // Only a server answer marks the avatar as changed; on failure the preview
                        // stays but desActivity reports no change.
                        imageChange = true;
                    }
                });
    }

    /**
     * Failures are ignored; the avatar and imageChange stay as they were.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions the invoked TakePhoto method needs; WAIT means a request is in
        // flight, so the call is saved for later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    //返回键点击处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and routed through desActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            desActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets result 102 with CHANGE true only after a successful upload; otherwise it finishes
     * without setting a result, so the caller gets the default canceled result.
     */
    private void desActivity(){
        if (imageChange) {
            Intent intent = new Intent();
            intent.putExtra("CHANGE", true);
            setResult(102, intent);
            finish();
        } else {
            finish();
        }
    }
}
