/*
 * Base list adapter over a caller-owned List: it gives count, item and position-as-id, and
 * inflates a row only when no recycled view is offered. Subclasses supply the row layout and fill
 * each row in initViews.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器模板：子类给出行布局 getLayoutId()，在 initViews() 里绑定第 position 行。
 */
public abstract class MyBaseAdptaer<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;

    public MyBaseAdptaer(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the list live, so the caller must call notifyDataSetChanged after changing it.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with parent but attachToRoot false keeps the row layout's params without
            // adding the row twice.
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        }
        // Runs for recycled rows too, so initViews must set every view it touches, or content from
        // an earlier row shows through.
        initViews(convertView, position);
        return convertView;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View convertView, int position);
}
