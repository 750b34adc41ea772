/* Replacement for TakePhoto 4.0 written from this app's callers, over the system camera and picker intents. */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    /** Picks up to limit pictures from the gallery. */
    void onPickMultiple(int limit);

    void onPickMultipleWithCrop(int limit, CropOptions options);

    /** Takes a picture with the camera into outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
