/*
 * Every stored ChannelItem row is listed by name in a multiple-choice list, and rows whose
 * selected column is 1 start ticked. Tapping the title-bar button runs save(), which deletes the
 * whole table and writes it back in the same order with the new ticks before closing.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem;

/*
 * 编辑情报频道：勾选要显示的频道，完成后返回 RESULT_OK，情报页重建标签
 */
public class InfoEditActivity extends BaseActivity {
    private ListView listviewInfoedit;
    private List<ChannelItem> mList_channel_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_info_edit);
        getmTextView_title().setText("频道管理");
        listviewInfoedit = (ListView) findViewById(R.id.listview_infoedit);
        listviewInfoedit.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Row order of this list fixes list positions, so index i here, in the adapter and in
        // save() refers to the same channel.
        mList_channel_item = DataSupport.findAll(ChannelItem.class);
        List<String> names = new ArrayList<>();
        for (ChannelItem item : mList_channel_item) {
            names.add(item.getName());
        }
        listviewInfoedit.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // 已选中的频道打勾
        List<String> selected = new ArrayList<>();
        // Ticks are matched by name, so two rows sharing a name are both ticked if either one is
        // selected.
        for (ChannelItem item : DataSupport.where("selected=?", "1").find(ChannelItem.class)) {
            selected.add(item.getName());
        }
        for (int i = 0; i < names.size(); i++) {
            listviewInfoedit.setItemChecked(i, selected.contains(names.get(i)));
        }
        getmTextView_enter().setText("完成");
        getmTextView_enter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * 按原顺序重写频道表，只改 selected，与订阅页写入频道的方式相同
     */
    private void save() {
        DataSupport.deleteAll(ChannelItem.class);
        for (int i = 0; i < mList_channel_item.size(); i++) {
            int selected = listviewInfoedit.isItemChecked(i) ? 1 : 0;
            // Both numeric arguments get the 1-based position; for example, the third row saved
            // while ticked becomes (3, name, 3, 1).
            new ChannelItem(i + 1, mList_channel_item.get(i).getName(), i + 1, selected).save();
        }
        setResult(RESULT_OK);
        finish();
    }
}
