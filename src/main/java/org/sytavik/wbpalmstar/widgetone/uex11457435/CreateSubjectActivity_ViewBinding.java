/*
 * Connects a CreateSubjectActivity to its layout. It finds the four row views, stores them in the
 * activity's fields and routes each row's clicks to the activity's onClick. It keeps its own
 * reference to each row view so unbind can remove the listeners after the activity's fields are
 * cleared. unbind may run once; a second call throws.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateSubjectActivity_ViewBinding implements Unbinder {
    private CreateSubjectActivity target;

    /**
     * These are this class's own copies of the clickable rows, kept because unbind has already
     * nulled the activity's fields by the time it detaches the listeners.
     */
    private View llCustomSubjectView;
    private View llSubscribeSubjectView;
    private View llEndnoteView;
    private View llMendeledyView;

    @UiThread
    public CreateSubjectActivity_ViewBinding(CreateSubjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateSubjectActivity_ViewBinding(final CreateSubjectActivity target, View source) {
        this.target = target;

        // Each row follows the same steps. The required view is found, and the description string
        // names the field and method in the error if it is missing. It is then cast to
        // LinearLayout, and a listener is attached that passes the clicked view to onClick, where
        // the switch tells the rows apart by id.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_custom_subject, "field 'llCustomSubject' and method 'onClick'");
        target.llCustomSubject = Utils.castView(view, R.id.ll_custom_subject, "field 'llCustomSubject'", LinearLayout.class);
        llCustomSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_subscribe_subject, "field 'llSubscribeSubject' and method 'onClick'");
        target.llSubscribeSubject = Utils.castView(view, R.id.ll_subscribe_subject, "field 'llSubscribeSubject'", LinearLayout.class);
        llSubscribeSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Endnote, "field 'llEndnote' and method 'onClick'");
        target.llEndnote = Utils.castView(view, R.id.ll_Endnote, "field 'llEndnote'", LinearLayout.class);
        llEndnoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Mendeledy, "field 'llMendeledy' and method 'onClick'");
        target.llMendeledy = Utils.castView(view, R.id.ll_Mendeledy, "field 'llMendeledy'", LinearLayout.class);
        llMendeledyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind see null and throw, instead of
        // working on a released activity.
        this.target = null;

        target.llCustomSubject = null;
        target.llSubscribeSubject = null;
        target.llEndnote = null;
        target.llMendeledy = null;

        // Each listener holds the final target captured in the constructor, so removing it stops
        // the rows from keeping the activity reachable.
        llCustomSubjectView.setOnClickListener(null);
        llCustomSubjectView = null;
        llSubscribeSubjectView.setOnClickListener(null);
        llSubscribeSubjectView = null;
        llEndnoteView.setOnClickListener(null);
        llEndnoteView = null;
        llMendeledyView.setOnClickListener(null);
        llMendeledyView = null;
    }
}
