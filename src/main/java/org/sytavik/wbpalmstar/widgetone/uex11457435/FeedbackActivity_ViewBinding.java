/*
 * Binds FeedbackActivity's text fields, buttons and root layout to its fields, and routes clicks
 * on the two buttons to its onClick. Each lookup fails with an error naming the field if the view
 * is missing or has the wrong type. It keeps its own references to both buttons so unbind can
 * detach their listeners after the activity's fields are cleared. unbind may run once only.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View btCommitFeedbackView;
    private View btCallFeedbackView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        // view is reused for each clickable button, which is found, cast to Button, kept in this
        // class's own field, and given a listener that forwards the clicked view so onClick can
        // switch on its id.
        View view;
        target.etContentFeedback = Utils.findRequiredViewAsType(source, R.id.et_content_feedback, "field 'etContentFeedback'", EditText.class);
        target.etEmailFeedback = Utils.findRequiredViewAsType(source, R.id.et_email_feedback, "field 'etEmailFeedback'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_commit_feedback, "field 'btCommitFeedback' and method 'onClick'");
        target.btCommitFeedback = Utils.castView(view, R.id.bt_commit_feedback, "field 'btCommitFeedback'", Button.class);
        btCommitFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_call_feedback, "field 'btCallFeedback' and method 'onClick'");
        target.btCallFeedback = Utils.castView(view, R.id.bt_call_feedback, "field 'btCallFeedback'", Button.class);
        btCallFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root layout is only stored and gets no listener.
        target.activityFeedback = Utils.findRequiredViewAsType(source, R.id.activity_feedback, "field 'activityFeedback'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContentFeedback = null;
        target.etEmailFeedback = null;
        target.btCommitFeedback = null;
        target.btCallFeedback = null;
        target.activityFeedback = null;

        // The listeners capture the final target, so removing them stops the buttons from keeping
        // the finished activity reachable.
        btCommitFeedbackView.setOnClickListener(null);
        btCommitFeedbackView = null;
        btCallFeedbackView.setOnClickListener(null);
        btCallFeedbackView = null;
    }
}
