// Stand-in for the hybrid engine that hosts the com.teltavo plug-in (not rebuilt): plug-in base over
// the hosting Activity (the Context given) and its EBrowserView. No engine forwards activity results
// here: the host (or a test) calls onActivityResult itself.
package org.sytavik.wbpalmstar.engine.universalex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.sytavik.wbpalmstar.engine.EBrowserView;

public abstract class EUExBase {
    private final Context mContext;
    private final EBrowserView mBrwView;

    public EUExBase(Context context, EBrowserView view) {
        mContext = context;
        mBrwView = view;
        EUExUtil.sContext = context;
    }

    protected abstract boolean clean();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    public void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    public void addViewToCurrentWindow(final View view, final RelativeLayout.LayoutParams lp) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup content = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
                content.addView(view, lp);
            }
        });
    }

    public void removeViewFromCurrentWindow(final View view) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup content = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
                content.removeView(view);
            }
        });
    }

    public void onCallback(final String js) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mBrwView.loadUrl(js);
            }
        });
    }
}
