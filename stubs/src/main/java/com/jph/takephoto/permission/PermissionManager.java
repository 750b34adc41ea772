/* Replacement for TakePhoto 4.0 written from this app's callers, over the system camera and picker intents. */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Permissions for taking pictures: the camera (only when the manifest asks for it, as the system
 * camera then requires it) and, before Android 10, writing external storage. Gallery picks need
 * none, since the picture is read through the picker's Uri.
 */
public class PermissionManager {
    private static final String TAG = "PermissionManager";
    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        Activity activity = contextWrap.getActivity();
        List<String> needed = new ArrayList<>();
        if (method.getName().contains("Capture")) {
            if (declared(activity, Manifest.permission.CAMERA)) {
                needed.add(Manifest.permission.CAMERA);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /** Runs the held call once granted, or reports the failure when denied. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (invokeParam == null) {
            return;
        }
        if (type == TPermissionType.GRANTED) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getTarget(), invokeParam.getArgs());
            } catch (Exception e) {
                Log.e(TAG, "invoke failed", e);
                listener.takeFail(new TResult(new ArrayList<TImage>()), e.toString());
            }
        } else if (type == TPermissionType.DENIED) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), "没有获取到权限，无法选择图片");
        }
    }

    private static boolean declared(Context context, String permission) {
        try {
            String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
