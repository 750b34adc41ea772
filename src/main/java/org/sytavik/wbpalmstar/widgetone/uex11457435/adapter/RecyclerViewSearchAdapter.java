/*
 * Shows each channel's name in BookSearchAdapter's grid, with -1 passed so no cell starts
 * selected.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import java.util.ArrayList;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ChannelItem;

/**
 * 研究报告搜索弹窗里的频道网格，显示各频道的名称。与 BookSearchAdapter 相同，只是不预先选中任何一项；
 * OnItemClickListener 即 BookSearchAdapter.OnItemClickListener。
 */
public class RecyclerViewSearchAdapter extends BookSearchAdapter {

    public RecyclerViewSearchAdapter(List<ChannelItem> channels) {
        super(names(channels), -1);
    }

    /**
     * Keeps the channel order, so grid position i is channel i; an empty channel list gives an
     * empty grid.
     */
    private static List<String> names(List<ChannelItem> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelItem channel : channels) {
            names.add(channel.getName());
        }
        return names;
    }
}
