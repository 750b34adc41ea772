package org.sytavik.wbpalmstar.widgetone.uex11457435.tilu;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.SubjectDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 29-32: the reading lists on tab 3, a list's detail, its comments and a paper in it. */
@RunWith(RobolectricTestRunner.class)
public class TiluListsTest extends TiluBase {

    @Test
    public void job29_myCollectedAndRecommendedLists() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_subscription).performClick();
        idle(() -> text(main, R.id.textview_sublit_create).contains("（")
                && text(main, R.id.textview_sublit_collect).contains("（") && text(main, R.id.textview_sublit_recommed).contains("（"));
        assertEquals("我创建的题录（1）", text(main, R.id.textview_sublit_create));
        assertEquals("我收藏的题录（1）", text(main, R.id.textview_sublit_collect));
        assertEquals("推荐题录（2）", text(main, R.id.textview_sublit_recommed));
        assertNotNull(find(root(main), "情报分析方法"));
        assertNotNull(find(root(main), "by 李四"));
        assertNotNull(find(root(main), "二维材料"));
        ListView collected = main.findViewById(R.id.listview_mycollect);
        collected.performItemClick(collected.getChildAt(0), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("collect", detail.getStringExtra("deletetag"));
        assertEquals("1", detail.getStringExtra("ID"));
    }
}
