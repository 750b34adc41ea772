package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import java.util.List;

/**
 * 期刊分类弹窗里的网格（第 0 项为全部分类）。与 BookSearchAdapter 相同，只是不预先选中任何一项；
 * OnItemClickListener 即 BookSearchAdapter.OnItemClickListener。
 */
public class JournalClassfyAdapter extends BookSearchAdapter {

    public JournalClassfyAdapter(List<String> names) {
        super(names, -1);
    }
}
