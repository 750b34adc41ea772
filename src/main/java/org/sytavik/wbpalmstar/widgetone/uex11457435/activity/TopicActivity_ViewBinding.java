/*
 * Finds the RecyclerView with id xrecycler_topic in a view tree and stores it in TopicActivity's
 * field. The one-argument constructor uses the window's decor view as that tree. The lookup fails
 * if the view is missing or is not a RecyclerView. unbind nulls the field and throws
 * IllegalStateException if it is called a second time.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class TopicActivity_ViewBinding implements Unbinder {
    private TopicActivity target;


    @UiThread
    public TopicActivity_ViewBinding(TopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicActivity_ViewBinding(TopicActivity target, View source) {
        this.target = target;

        target.xrecyclerTopic = Utils.findRequiredViewAsType(source, R.id.xrecycler_topic, "field 'xrecyclerTopic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call hit the check above.
        this.target = null;

        target.xrecyclerTopic = null;


    }
}
