/*
 * Robolectric tests for getting full text or a delivery-fee quote for a paper, confirming and
 * paying orders, the success and detail screens, the order list and the Mine tab's entries. Each
 * test runs against a backend reset and signed in as u1001. Its static helpers, shared with
 * LibraryJobsTest, make tests act like a user: a tap is followed by idling the main looper, waits
 * poll a condition under a wall-clock deadline while advancing the looper's clock, and screens are
 * chained by taking the next started intent and opening it, because started activities are only
 * recorded. deliver plays the system's part in routing a broadcast to its manifest receiver.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.sytavik.wbpalmstar.widgetone.uex11457435.CollectionActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.DownloaderActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MainActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.MyOrderActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.PeriodicalDetail1Activity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.OrderConfirmActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.OrderDetailsActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.activity.OrderSuccessActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.receiver.OrderBroadcastReceiver;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Full text or the delivery fee, ordering and paying, the order's result and detail, my orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        // Reset comes before sign-in so u1001's initial order list, one order, is the same in
        // every test.
        Host.backend().reset();
        Host.signIn("u1001");
    }

    /** The system's part: hands a broadcast to the receiver the manifest names for it. */
    static void deliver(Intent i) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The query is limited to this app's package, and exactly one match is required so the
        // broadcast has a single receiver.
        List<ResolveInfo> found = c.getPackageManager().queryBroadcastReceivers(i.setPackage(c.getPackageName()), 0);
        assertEquals(1, found.size());
        ((BroadcastReceiver) Class.forName(found.get(0).activityInfo.name).newInstance()).onReceive(c, i);
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup takes the activity through create, start, resume and onto the screen, so its views
        // and first requests exist on return.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Idles the main looper, letting its clock run, until cond holds. */
    static void await(Callable<Boolean> cond) throws Exception {
        // Ten seconds of real time; each round moves the looper clock 10 ms and sleeps 10 ms so
        // background work can post its results.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** A tap, then the main looper idles as between a user's taps. */
    static void click(View v) {
        v.performClick();
        // Running the posted tasks makes the click's effects visible before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity a) throws Exception {
        // peek waits without taking the intent; get then takes it, so the next call sees the
        // following start.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void toast(String text) throws Exception {
        // Only the latest toast is compared, so a toast already showing the same text satisfies
        // the wait at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<JsonObject> orders() {
        // New orders land after the initial one, which is why tests read the new order at index 1.
        return Host.state().where("orders", "uuid", "u1001");
    }

    private PeriodicalDetail1Activity paper(String id) throws Exception {
        PeriodicalDetail1Activity a = open(PeriodicalDetail1Activity.class,
                new Intent().putExtra("id", id).putExtra("detail", "").putExtra("type", "0"));
        // The loading layout goes away once the paper's detail arrives; only then is the full-text
        // button tapped.
        await(() -> a.findViewById(R.id.ll_periodicaldetail).getVisibility() == View.GONE); // the paper's detail is shown
        click(a.findViewById(R.id.btn_detail1));
        return a;
    }

    @Test
    public void fullTextThroughInstitutionElseFeeQuote() throws Exception {
        // P-202 has institutional access, so the tap goes straight to the web view with its
        // full-text link.
        assertEquals("http://fulltext.example/sci/202", next(paper("P-202")).getStringExtra("online_access"));

        PeriodicalDetail1Activity a = paper("FETCH-204"); // a search hit with no full text
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = pop.getContentView();
        // The quote shows total 20, made of a 15 fee plus a 5 service charge.
        await(() -> text(v, R.id.tv_cd_total).equals("¥20元 "));
        assertEquals("15元 ", text(v, R.id.tv_cd_feiyong));
        assertEquals("5元 ", text(v, R.id.tv_cd_fuwufei));
        click(v.findViewById(R.id.tv_cd_wenxiancd));
        Intent i = next(a);
        assertEquals(OrderConfirmActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("FETCH-204", i.getStringExtra("id"));
        // The extra keys, including the spelling totalmoeny, must match what OrderConfirmActivity
        // reads; yue 0 here selects UnionPay there.
        assertEquals("20", i.getStringExtra("totalmoeny"));
        assertEquals(0, i.getIntExtra("yue", -1));
        assertEquals("searchpaper2delivery", i.getStringExtra("operationType"));
    }

    /**
     * yue picks the payment method: 0 gives 银联支付, 1 gives 余额支付.
     */
    private static Intent confirm(String paperId, int fee, int yue) {
        return new Intent().putExtra("id", paperId).putExtra("title", "论文").putExtra("totalmoeny", "" + fee)
                .putExtra("type", "Journal Article").putExtra("yue", yue).putExtra("operationType", "searchpaper2delivery");
    }

    @Test
    public void unionPayOrderStaysUnpaid() throws Exception {
        OrderConfirmActivity a = open(OrderConfirmActivity.class, confirm("FETCH-204", 20, 0)); // as the search hit's 传递 opens it
        assertEquals("银联支付", text(a.getWindow().getDecorView(), R.id.tv_pay_enter));
        click(a.findViewById(R.id.tv_pay_enter));
        toast("数据校验失败"); // the gateway took the order; the library's signature check (KeyUtils) always refuses its reply
        // The order is written with a non-empty transaction number and paid still 0, and no next
        // screen opens.
        JsonObject o = orders().get(1);
        assertEquals("基于深度学习的图像识别方法综述", State.s(o, "docTitle"));
        assertEquals("20", State.s(o, "payAmount"));
        assertTrue(State.s(o, "tn").length() > 0);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("0", State.s(o, "paid"));

        ListView list = open(MyOrderActivity.class, new Intent()).findViewById(R.id.listview_myorder);
        await(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        // The new order is row 0 though it is second in the backend's list; while unpaid its state
        // text is empty.
        assertEquals(State.s(o, "WXCD_orderID"), text(row, R.id.tv_title_order));
        assertEquals("", text(row, R.id.tv_state_order));
    }

    @Test
    public void balancePaysOrderThenResultAndDetail() throws Exception {
        Host.state().user("u1001").addProperty("balance", 100); // billing's part: the user has paid in
        OrderConfirmActivity a = open(OrderConfirmActivity.class, confirm("P-202", 20, 1));
        assertEquals("余额支付", text(a.getWindow().getDecorView(), R.id.tv_pay_enter));
        click(a.findViewById(R.id.cb_select_titles));
        click(a.findViewById(R.id.radioButton_ems));
        // Choosing invoice titles and EMS raises the 20 fee to 35.
        assertEquals("35元", text(a.getWindow().getDecorView(), R.id.tv_total_money));
        click(a.findViewById(R.id.tv_pay_enter));
        toast("请将信息填写完整"); // the unit of the invoice is empty
        // The refused attempt made no order; only the initial one remains.
        assertEquals(1, orders().size());
        ((TextView) a.findViewById(R.id.et_order_danwei)).setText("文献情报中心");
        click(a.findViewById(R.id.tv_pay_enter));

        Intent i = next(a);
        assertEquals(OrderSuccessActivity.class.getName(), i.getComponent().getClassName());
        JsonObject o = orders().get(1);
        assertEquals(State.s(o, "id"), i.getStringExtra("orderId"));
        assertEquals(State.s(o, "WXCD_orderID"), i.getStringExtra("wxcd_orderID"));
        // EMS is stored as mailType 2, and the balance drops from 100 by the 35 total to 65.
        assertEquals("2", State.s(o, "mailType"));
        assertEquals("文献情报中心", State.s(o, "invInstituteName"));
        assertEquals(65.0, Host.state().user("u1001").get("balance").getAsDouble(), 0);

        OrderSuccessActivity s = open(OrderSuccessActivity.class, i);
        assertEquals(State.s(o, "WXCD_orderID"), text(s.getWindow().getDecorView(), R.id.tv_ordersuc_title_num));
        // The message combines the delivery time with the user's mailbox from the backend.
        assertEquals("文献将在2天内发送到您的预留邮箱zhang@inst.example", text(s.getWindow().getDecorView(), R.id.tv_ordersuc_service));
        click(s.findViewById(R.id.tv_ordsuc_detail));
        OrderDetailsActivity d = open(OrderDetailsActivity.class, next(s));
        // Detail fields fill after a request, so the order number is awaited before the rest is
        // read.
        await(() -> text(d.findViewById(R.id.odi_number), R.id.tv_content).equals(State.s(o, "WXCD_orderID")));
        assertEquals("处理中", text(d.findViewById(R.id.odi_state), R.id.tv_content));
        assertEquals("35", text(d.findViewById(R.id.odi_cost), R.id.tv_content));
        assertEquals("Graph neural networks for citation analysis", text(d.findViewById(R.id.odi_title), R.id.tv_content));
    }

    @Test
    public void balanceShortOfFeeMakesNoOrder() throws Exception {
        // No balance was paid in, so 20 cannot be covered and the server refuses.
        OrderConfirmActivity a = open(OrderConfirmActivity.class, confirm("P-202", 20, 1));
        click(a.findViewById(R.id.tv_pay_enter));
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the server's refusal has come back
        // No new order exists and no next screen was started.
        assertEquals(1, orders().size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void myOrdersListAndOpenOne() throws Exception {
        // billing's part: an order paid and completed
        Host.state().add("orders", JsonParser.parseString("{\"uuid\": \"u1001\", \"paperId\": \"P-202\", \"docTitle\": \"Graph neural networks\","
                + " \"finalfees\": 20, \"zhifu\": 1, \"paid\": 1, \"transStatus\": \"900\", \"WXCD_orderID\": \"201705060002\"}").getAsJsonObject());
        MyOrderActivity a = open(MyOrderActivity.class, new Intent());
        ListView list = a.findViewById(R.id.listview_myorder);
        await(() -> list.getAdapter() != null);
        // Two rows: the added order and the initial one; the added order is row 0.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("201705060002", text(row, R.id.tv_title_order));
        // transStatus 900 is shown as 已完成, and finalfees 20 as ¥20元.
        assertEquals("已完成", text(row, R.id.tv_state_order));
        assertEquals("¥20元", text(row, R.id.tv_moneny_order));
        assertEquals("Graph neural networks", text(row, R.id.tv_message_order));
        assertEquals("知识服务研究综述", text(list.getAdapter().getView(1, null, list), R.id.tv_message_order));
        list.performItemClick(row, 0, 0);
        Intent i = next(a);
        assertEquals(OrderDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The detail intent carries the order's backend id, which is 2 for the added order.
        assertEquals("2", i.getStringExtra("orderId"));
    }

    @Test
    public void mineOpensOrdersDownloadsFavourites() throws Exception {
        MainActivity a = open(MainActivity.class, new Intent());
        click(a.findViewById(R.id.tab_mine));
        String[] screens = {MyOrderActivity.class.getName(), DownloaderActivity.class.getName(), CollectionActivity.class.getName()};
        int[] rows = {R.id.isv_order_mine, R.id.isv_download_mine, R.id.isv_collection_mine};
        // Clears starts recorded while MainActivity set up, so next sees only the starts from
        // these taps.
        shadowOf(a).clearNextStartedActivities();
        for (int n = 0; n < rows.length; n++) {
            click(a.findViewById(rows[n]));
            // Each Mine row, in order, must open orders, downloads, then favourites.
            assertEquals(screens[n], next(a).getComponent().getClassName());
        }
    }

    @Test
    public void noOrdersYet() throws Exception {
        // u1002 has no orders, so the list screen shows its empty toast instead.
        Host.signIn("u1002");
        open(MyOrderActivity.class, new Intent());
        toast("暂无订单");
    }

    @Test
    public void paymentErrorToast() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // No code sends it (the order broadcast's sender is not in the tree): the test plays the sender.
        deliver(new Intent(c, OrderBroadcastReceiver.class).putExtra("orderMessage", "订单支付失败"));
        // The receiver shows the orderMessage extra as a toast.
        toast("订单支付失败");
    }
}
