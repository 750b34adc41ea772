/*
 * Shows the ChannelItem rows stored in the LitePal database as a two-level grid of fields. Tapping
 * a cell in the first grid records its position, redraws that grid so that only this cell is
 * enabled, and reveals the second section with a fresh adapter. The list is loaded once in
 * onCreate and read by both adapters.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.MyGridView;

public class ClassificationActivity extends BaseActivity {

    @BindView(R.id.mygridview_first)
    MyGridView mygridviewFirst;
    @BindView(R.id.mygridview_second)
    MyGridView mygridviewSecond;
    @BindView(R.id.ll_classify_second)
    LinearLayout llClassifySecond;

    MyGridAdapter myGridAdapter;
    List<ChannelItem> mList_channel_item;

    /**
     * A value of -1 means nothing is selected, so every first-level cell starts disabled;
     * afterwards it holds the last tapped position.
     */
    private int mCurrentPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_classification);
        ButterKnife.bind(this);
        getmTextView_title().setText("领域分类");
        getmTextView_enter().setVisibility(View.INVISIBLE);
        // The list is loaded only once, so rows added to the table later do not appear until the
        // screen is created again.
        mList_channel_item = DataSupport.findAll(ChannelItem.class);

        myGridAdapter = new MyGridAdapter();

        mygridviewFirst.setAdapter(myGridAdapter);
        mygridviewFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurrentPos = position;
                // notifyDataSetChanged makes getView run again, which moves the enabled state to
                // the newly tapped position.
                myGridAdapter.notifyDataSetChanged();

                llClassifySecond.setVisibility(View.VISIBLE);
                // Each tap sets a new adapter, and that adapter lists the whole channel list
                // whichever cell was tapped.
                MyGridAdapterS myGridAdapterS = new MyGridAdapterS();
                mygridviewSecond.setAdapter(myGridAdapterS);
            }
        });

    }


    class MyGridAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return mList_channel_item.size();
        }

        @Override
        public Object getItem(int position)
        {
            return mList_channel_item.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new view is inflated on every call and convertView is ignored, so no enabled state
            // can carry over from a recycled cell.
            convertView = View.inflate(ClassificationActivity.this, R.layout.pop_search_item, null);
            TextView tv_item = (TextView) convertView.findViewById(R.id.tv_recycler_search_item);
            // The enabled state marks the selected cell; while mCurrentPos is -1, no position
            // matches.
            if (mCurrentPos == position) {
                tv_item.setEnabled(true);
            } else {
                tv_item.setEnabled(false);
            }
            tv_item.setText(mList_channel_item.get(position).getName());
            return convertView;
        }



    }

    // 二级分类适配器
    class MyGridAdapterS extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return mList_channel_item.size();
        }

        @Override
        public Object getItem(int position)
        {
            return mList_channel_item.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            convertView = View.inflate(ClassificationActivity.this, R.layout.pop_search_item, null);
            TextView tv_item = (TextView) convertView.findViewById(R.id.tv_recycler_search_item);
            // Second-level cells are always disabled, because no selection is tracked for them.
            tv_item.setEnabled(false);
            tv_item.setText(mList_channel_item.get(position).getName());
            return convertView;
        }


    }
}
