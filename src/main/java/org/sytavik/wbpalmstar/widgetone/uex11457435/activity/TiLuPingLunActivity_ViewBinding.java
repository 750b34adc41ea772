/*
 * Binds TiLuPingLunActivity's comment input and submit button and routes button clicks to the
 * activity's onClick. The one-argument constructor uses the window's decor view as the source
 * tree. The two-argument constructor looks up each id and fails if a view is missing or has the
 * wrong type. unbind clears the fields and the button listener, and it may run only once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class TiLuPingLunActivity_ViewBinding implements Unbinder {
    private TiLuPingLunActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's fields have been nulled.
     */
    private View btPinglunView;

    @UiThread
    public TiLuPingLunActivity_ViewBinding(TiLuPingLunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TiLuPingLunActivity_ViewBinding(final TiLuPingLunActivity target, View source) {
        this.target = target;

        View view;
        target.etPinglun = Utils.findRequiredViewAsType(source, R.id.et_pinglun, "field 'etPinglun'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_pinglun, "field 'btPinglun' and method 'onClick'");
        target.btPinglun = Utils.castView(view, R.id.bt_pinglun, "field 'btPinglun'", Button.class);
        btPinglunView = view;
        // DebouncingOnClickListener drops clicks that repeat in quick succession, so one tap sends
        // one comment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TiLuPingLunActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPinglun = null;
        target.btPinglun = null;

        btPinglunView.setOnClickListener(null);
        btPinglunView = null;
    }
}
