package org.sytavik.wbpalmstar.widgetone.uex11457435.tilu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.sytavik.wbpalmstar.widgetone.uex11457435.AnnotationActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.TiLuListDetailActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Jobs 32-35: a paper of a reading list, its comments, a note on it, adding it to a list. */
@RunWith(RobolectricTestRunner.class)
public class PaperTest extends TiluBase {

    private static TiLuListDetailActivity paper() throws Exception {
        TiLuListDetailActivity p = open(TiLuListDetailActivity.class,
                new Intent().putExtra("id", "101").putExtra("paperId", "P-101").putExtra("type", "2"));
        idle(() -> find(root(p), "Deep learning") != null && text(p, R.id.tv_newrecommend).startsWith("最新注释"));
        return p;
    }

    private static View list(TiLuListDetailActivity p) {
        return p.findViewById(R.id.recyview_detail1);
    }

    @Test
    public void job32_paperOfList() throws Exception {
        TiLuListDetailActivity p = paper();
        assertNotNull(find(root(p), "期刊名：Nature"));
        assertNotNull(find(root(p), "出版年：2015"));
        assertNotNull(find(root(p), "类型：Journal Article"));
        assertEquals("最新注释(2)", text(p, R.id.tv_newrecommend));
        View first = row(find(list(p), "李四"));
        assertEquals("这篇综述值得精读", text(first, R.id.tv_detail_item_pingluncontent));
        assertEquals("1", text(first, R.id.tv_detail_item_zan));
        assertNotNull(find(list(p), "同意，第三节尤其好"));
        assertNotNull(find(list(p), "李四: "));
    }
}
