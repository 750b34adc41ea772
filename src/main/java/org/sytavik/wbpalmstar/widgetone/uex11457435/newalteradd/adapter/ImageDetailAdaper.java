/*
 * Hands the context and image path list to DynamicStateImageItemAdapter unchanged.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.content.Context;

import java.util.List;

/**
 * 动态详情里的多图网格，与 DynamicStateImageItemAdapter 相同。
 */
public class ImageDetailAdaper extends DynamicStateImageItemAdapter {

    public ImageDetailAdaper(Context context, List<String> datas) {
        super(context, datas);
    }
}
