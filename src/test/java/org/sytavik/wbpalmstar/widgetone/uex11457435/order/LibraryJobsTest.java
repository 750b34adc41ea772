/*
 * Robolectric tests that drive the reading, download and favourites screens against the backend
 * that setUp resets and signs user u1001 into. After each action they check what the screen shows
 * and what the backend state or the local DownloadBean table holds. Tests start a screen from an
 * intent, act through OrderJobsTest's helpers, and read list rows by binding them with row, since
 * no layout pass is needed for that. The download helper plays the system's part for a
 * DownloadManager job: it enqueues the job, forces its status, delivers the completion broadcast
 * and then runs by hand the service that broadcast starts.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.order;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.teltavo.WriteDownladDbService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.sytavik.wbpalmstar.widgetone.uex11457435.CollectionActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.DownloaderActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.WebViewActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.DownloadBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.support.Host;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sytavik.wbpalmstar.widgetone.uex11457435.order.OrderJobsTest.await;
import static org.sytavik.wbpalmstar.widgetone.uex11457435.order.OrderJobsTest.click;
import static org.sytavik.wbpalmstar.widgetone.uex11457435.order.OrderJobsTest.next;
import static org.sytavik.wbpalmstar.widgetone.uex11457435.order.OrderJobsTest.open;
import static org.sytavik.wbpalmstar.widgetone.uex11457435.order.OrderJobsTest.text;
import static org.sytavik.wbpalmstar.widgetone.uex11457435.order.OrderJobsTest.toast;

/** Full text in the web view, downloads, favourites, a finished system download. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * Application context used for SPUtils writes, string lookups and the DownloadManager service.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Reset comes before sign-in so every test starts from the backend's initial data with
        // u1001 as current user; later assertions expect u1001's initial favourites.
        Host.backend().reset();
        Host.signIn("u1001");
        // Without this, beans saved by one test would inflate the item counts asserted in the
        // next.
        DataSupport.deleteAll(DownloadBean.class); // the LitePal stand-in keeps its database between tests
    }

    /** Row pos of a list, bound as the list shows it. */
    private static View row(RecyclerView rv, int pos) {
        // Builds a fresh holder of the row's view type and binds it, so the view exists even if
        // the RecyclerView never laid that position out; clicks on it reach the listeners set
        // during binding.
        RecyclerView.Adapter ad = rv.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(pos));
        ad.bindViewHolder(h, pos);
        return h.itemView;
    }

    private static File file(String name) throws Exception {
        // Writes a small file starting with a PDF header at the external storage root, so tests
        // can compare its length or check that it was deleted.
        File f = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("%PDF-1.4 full text".getBytes("UTF-8"));
        }
        return f;
    }

    @Test
    public void fullTextOfBookAndKeepIt() throws Exception {
        // link is what the web view loads and the download fetches; id is the bookid the favourite
        // is stored under.
        String link = "http://fulltext.example/book/3102", id = "http://library.example/ns/OR_BOOK/3102";
        WebViewActivity a = open(WebViewActivity.class, new Intent().putExtra("online_access", link)
                .putExtra("title", "机器学习").putExtra("bookid", id).putExtra("ar_info", ""));
        View bar = a.getWindow().getDecorView();
        assertEquals("机器学习", text(bar, R.id.tv_title_titleName));
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.activity_web_view)).getChildAt(0);
        // The activity adds its WebView as the container's first child and loads the online_access
        // link unchanged.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertEquals("收藏", text(bar, R.id.textview_title_enter));
        click(a.findViewById(R.id.textview_title_enter));
        toast("收藏成功");
        // The first tap stores a favourite keyed by bookid, carrying the signed-in user and the
        // title extra.
        JsonObject f = Host.state().find("bookFavorites", "bookid", id);
        assertEquals("u1001", State.s(f, "user"));
        assertEquals("机器学习", State.s(f, "title"));
        click(a.findViewById(R.id.textview_title_enter));
        toast("您已经收藏");
        // Two rows are u1001's initial B-301 favourite plus the one from the first tap, so the
        // repeated tap added nothing.
        assertEquals(2, Host.state().where("bookFavorites", "user", "u1001").size());

        shadowOf(web).getDownloadListener().onDownloadStart(link, "", "", "application/pdf", 0); // the web view's part: the page is a file
        // Robolectric records but does not launch started activities, so the intent the download
        // listener started is opened here.
        DownloaderActivity d = open(DownloaderActivity.class, next(a));
        RecyclerView rv = d.findViewById(R.id.recycler_download);
        // The row count is polled, since the list fills after setup rather than during it.
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("机器学习", text(row(rv, 0), R.id.tv_download_item));
        // The saved file is named from the title plus .pdf, and its content is what the server
        // returned for the link.
        assertTrue(new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "机器学习.pdf").toPath()), "UTF-8").contains("周志华"));
    }

    @Test
    public void downloadOfAMissingFileEnds() throws Exception {
        // The server has no file at this link; the activity shows a failure toast and hides its
        // progress layout.
        DownloaderActivity d = open(DownloaderActivity.class, new Intent()
                .putExtra("downloadUrl", "http://fulltext.example/none.pdf").putExtra("title", "无此文"));
        toast("下载失败");
        assertEquals(View.GONE, d.findViewById(R.id.rl_progress).getVisibility());
    }

    @Test
    public void fullTextOfPaperHasNoFavourite() {
        // Without title or bookid extras the title falls back to 原文阅读 and the favourite button is
        // hidden but keeps its space.
        WebViewActivity a = open(WebViewActivity.class, new Intent().putExtra("online_access", "http://fulltext.example/plos/201.pdf"));
        assertEquals("原文阅读", text(a.getWindow().getDecorView(), R.id.tv_title_titleName));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.textview_title_enter).getVisibility());
    }

    @Test
    public void downloadsOpenUploadDelete() throws Exception {
        // Only 论文A gets a real file; 论文B's path points at nothing, which the delete step relies
        // on.
        File pdf = file("论文A.pdf");
        for (String t : new String[]{"论文A", "论文B"}) {
            DownloadBean d = new DownloadBean();
            d.setTitle(t);
            d.setPath(new File(Environment.getExternalStorageDirectory(), t + ".pdf").getPath());
            d.setUrl("http://fulltext.example/" + t);
            d.save();
        }
        DownloaderActivity a = open(DownloaderActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recycler_download);
        // The list shows newest first: 论文B, saved second, is at position 0.
        assertEquals(2, rv.getAdapter().getItemCount());
        View b = row(rv, 0);
        assertEquals("论文B", text(b, R.id.tv_download_item));
        View aRow = row(rv, 1);
        assertEquals("论文A", text(aRow, R.id.tv_download_item));

        click(aRow.findViewById(R.id.tv_download_open));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewing intent carries a content URI made from a provider authority and the
        // percent-encoded UTF-8 file name, not a file path.
        assertEquals("content://org.css.update/external/%E8%AE%BA%E6%96%87A.pdf", view.getData().toString());

        click(aRow.findViewById(R.id.tv_download_send));
        toast("上传成功");
        JsonObject up = Host.state().find("cloudFiles", "user", "u1001");
        assertEquals("论文A.pdf", State.s(up, "fileName"));
        // The upload is recorded under u1001 with the file's name and its byte size on disk.
        assertEquals(pdf.length(), up.get("size").getAsLong());

        click(b.findViewById(R.id.tv_download_dele)); // its file is gone already
        toast("文件不存在");
        // Even though the file was missing, the row is dropped, taking the count from 2 to 1.
        assertEquals(1, rv.getAdapter().getItemCount());
        // The row is bound again because positions shifted; the remaining 论文A delete removes both
        // its file and its record, leaving the table empty.
        click(row(rv, 0).findViewById(R.id.tv_download_dele));
        toast("删除成功");
        assertFalse(pdf.exists());
        assertEquals(0, DataSupport.findAll(DownloadBean.class).size());
    }

    @Test
    public void uploadWithoutAccountIsRefused() throws Exception {
        // The stored uuid becomes an id with no account, so the upload is refused with the
        // directory-failure message and no cloudFiles row is written.
        SPUtils.put(c, "uuid", "nobody");
        DownloadBean d = new DownloadBean();
        d.setTitle("论文A");
        d.setPath(file("论文A.pdf").getPath());
        d.save();
        DownloaderActivity a = open(DownloaderActivity.class, new Intent());
        click(row((RecyclerView) a.findViewById(R.id.recycler_download), 0).findViewById(R.id.tv_download_send));
        toast(c.getString(R.string.tip_create_dir_failure));
        assertTrue(Host.state().rows("cloudFiles").isEmpty());
    }

    @Test
    public void favouritesNewsBooksReports() throws Exception {
        CollectionActivity a = open(CollectionActivity.class, new Intent());
        // lists holds the three pages in order news, books, reports; news and reports share one
        // list id inside different page roots.
        RecyclerView news = a.lists.get(0).mRootView.findViewById(R.id.rv_information);
        RecyclerView books = a.lists.get(1).mRootView.findViewById(R.id.rv_books);
        RecyclerView reports = a.lists.get(2).mRootView.findViewById(R.id.rv_information);
        // Each adapter is set only once its page's data has come back, so all three are awaited
        // together.
        await(() -> news.getAdapter() != null && books.getAdapter() != null && reports.getAdapter() != null);
        assertEquals("我国科学家在量子通信领域取得新进展", text(row(news, 0), R.id.tv_home_state_title1));
        View r = row(reports, 0);
        assertEquals("2017年全球科研趋势报告", text(r, R.id.tv_home_state_title1));
        assertEquals("中国科学院文献情报中心", text(r, R.id.tv_state_netstation1));
        View book = row(books, 0);
        assertEquals("信息检索导论", text(book, R.id.tv_content_name));
        // Tapping a kept book opens WebViewActivity with its bookid and full-text link.
        click(book);
        Intent i = next(a);
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("B-301", i.getStringExtra("bookid"));
        assertEquals("http://fulltext.example/book/301", i.getStringExtra("online_access"));
    }

    @Test
    public void keptBookWithTenDigitIsbnIsListed() throws Exception {
        // Adds a ten-digit ISBN to the initial B-301 favourite before the screen loads; the book
        // must still be listed by title.
        Host.state().find("bookFavorites", "bookid", "B-301").addProperty("isbn", "7115179014");
        CollectionActivity a = open(CollectionActivity.class, new Intent());
        RecyclerView books = a.lists.get(1).mRootView.findViewById(R.id.rv_books);
        await(() -> books.getAdapter() != null);
        assertEquals("信息检索导论", text(row(books, 0), R.id.tv_content_name));
    }

    /**
     * Returns the DownloadManager id of a job whose final status is forced to the given value.
     */
    private long download(int status) throws Exception {
        DownloadManager dm = (DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request req = new DownloadManager.Request(Uri.parse("http://fulltext.example/sci/202.pdf"))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "202.pdf")
                .setTitle("202.pdf"); // the title the system gives a download that has none
        long id = dm.enqueue(req);
        // Forcing the shadow request's status sets what the receiver's query will see for this
        // job.
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(status);
        // The manifest's DOWNLOAD_COMPLETE receiver must start WriteDownladDbService; Robolectric
        // only records that start, so the service is built and its handleIntent run on this
        // thread.
        OrderJobsTest.deliver(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WriteDownladDbService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(WriteDownladDbService.class, service).handleIntent();
        return id;
    }

    @Test
    public void finishedSystemDownloadIsListed() throws Exception {
        download(DownloadManager.STATUS_SUCCESSFUL);
        DownloaderActivity a = open(DownloaderActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recycler_download);
        // A successful job gives exactly one record, titled with the request's title and pointing
        // at the public Downloads path.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("202.pdf", text(row(rv, 0), R.id.tv_download_item));
        List<DownloadBean> all = DataSupport.findAll(DownloadBean.class);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "202.pdf").getPath(), all.get(0).getPath());
    }

    @Test
    public void unfinishedSystemDownloadIsNotListed() throws Exception {
        // With a failed status the service still runs but saves no bean.
        download(DownloadManager.STATUS_FAILED);
        assertTrue(DataSupport.findAll(DownloadBean.class).isEmpty());
    }
}
