/*
 * Looks up the detail screen's views under the given root, stores them in the activity's fields,
 * and routes clicks on two layouts to the activity's onClick; unbind undoes both. The one-argument
 * constructor uses the window's decor view as that root, so the activity's content view must
 * already be set. Each lookup throws if its id is absent or the view has a different type, so a
 * layout mismatch fails at bind time rather than later. A binding can be used once: after unbind
 * the target is gone, and a second unbind throws.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyListView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null marks a binding that has already
     * been released.
     */
    private DynamicDetailActivity target;

    /**
     * Raw views kept only so unbind can detach their click listeners after the activity's own
     * fields are cleared.
     */
    private View rlDynamicTiluView;
    private View llDynamicDetailZanView;

    @UiThread
    public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
        this.target = target;

        target.listDynamicDetail = Utils.findRequiredViewAsType(source, R.id.list_dynamic_detail, "field 'listDynamicDetail'", MyListView.class);
        target.dynamicDetailContent = Utils.findRequiredViewAsType(source, R.id.dynamic_detail_content, "field 'dynamicDetailContent'", TextView.class);
        target.ivDynamicDetailImage1 = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_detail_image1, "field 'ivDynamicDetailImage1'", ImageView.class);
        target.ivDynamicDetailImage2 = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_detail_image2, "field 'ivDynamicDetailImage2'", ImageView.class);
        target.ivDynamicDetailImage3 = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_detail_image3, "field 'ivDynamicDetailImage3'", ImageView.class);
        target.ivDynamicDetailImage4 = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_detail_image4, "field 'ivDynamicDetailImage4'", ImageView.class);
        target.rlDynamicImage = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_image, "field 'rlDynamicImage'", RelativeLayout.class);
        target.imageviewSubject = Utils.findRequiredViewAsType(source, R.id.imageview_subject, "field 'imageviewSubject'", ImageView.class);
        target.textviewSubjecttitle = Utils.findRequiredViewAsType(source, R.id.textview_subjecttitle, "field 'textviewSubjecttitle'", TextView.class);
        target.textviewSubjectby = Utils.findRequiredViewAsType(source, R.id.textview_subjectby, "field 'textviewSubjectby'", TextView.class);
        target.imageviewBookicon = Utils.findRequiredViewAsType(source, R.id.imageview_bookicon, "field 'imageviewBookicon'", ImageView.class);
        target.textviewSubjectBook = Utils.findRequiredViewAsType(source, R.id.textview_subject_book, "field 'textviewSubjectBook'", TextView.class);

        // Found untyped first so the same view can be cast into the field and also receive the
        // listener; the message names both uses, so a missing id reports each of them.
        View rl_dynamic_tilu = Utils.findRequiredView(source, R.id.rl_dynamic_tilu, "field 'rlDynamicTilu' and method 'onClick'");
        target.rlDynamicTilu = Utils.castView(rl_dynamic_tilu, R.id.rl_dynamic_tilu, "field 'rlDynamicTilu'", RelativeLayout.class);
        rlDynamicTiluView = rl_dynamic_tilu;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the earlier
        // one's frame has passed, so a quick double tap reaches onClick once.
        rl_dynamic_tilu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both bound layouts call the same onClick, so the passed view is the only thing
                // that tells the two apart.
                target.onClick(clicked);
            }
        });

        target.tvDynamicDetailZan = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_zan, "field 'tvDynamicDetailZan'", TextView.class);

        View ll_dynamic_detail_zan = Utils.findRequiredView(source, R.id.ll_dynamic_detail_zan, "field 'llDynamicDetailZan' and method 'onClick'");
        target.llDynamicDetailZan = Utils.castView(ll_dynamic_detail_zan, R.id.ll_dynamic_detail_zan, "field 'llDynamicDetailZan'", LinearLayout.class);
        llDynamicDetailZanView = ll_dynamic_detail_zan;
        ll_dynamic_detail_zan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicDetailActivity target = this.target;
        // Read into a local and checked before anything is cleared, so a second call throws
        // without touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listDynamicDetail = null;
        target.dynamicDetailContent = null;
        target.ivDynamicDetailImage1 = null;
        target.ivDynamicDetailImage2 = null;
        target.ivDynamicDetailImage3 = null;
        target.ivDynamicDetailImage4 = null;
        target.rlDynamicImage = null;
        target.imageviewSubject = null;
        target.textviewSubjecttitle = null;
        target.textviewSubjectby = null;
        target.imageviewBookicon = null;
        target.textviewSubjectBook = null;
        target.rlDynamicTilu = null;
        target.tvDynamicDetailZan = null;
        target.llDynamicDetailZan = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity, which would
        // otherwise stay reachable from these views.
        rlDynamicTiluView.setOnClickListener(null);
        rlDynamicTiluView = null;
        llDynamicDetailZanView.setOnClickListener(null);
        llDynamicDetailZanView = null;
    }
}
