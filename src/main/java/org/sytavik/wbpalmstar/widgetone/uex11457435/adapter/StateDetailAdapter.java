/*
 * Drives a RecyclerView that shows one report as rows in this order: a header, a section title,
 * one row per news entry, a second section title, then one row per comment. getItemViewType maps
 * each position to one of four row kinds, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the ReportDetail and the two list sizes. The contents of the
 * lists are never read. The header's rights label toggles a details text on each click, using a
 * counter kept on the adapter. NetworkImageGetter resolves http image URLs from files on external
 * storage and starts an AsyncTask download when a file is missing.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportDetail;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class StateDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Taken from the first parent seen in onCreateViewHolder, since the constructor receives no
     * Context.
     */
    private Context mContext;
    /**
     * Only the sizes of both lists are used, to count rows and to label the comment title, so both
     * must be non-null once the RecyclerView asks for counts.
     */
    private List<String> mList_news;
    private List<String> mList_comment;
    /**
     * May be null, in which case the header keeps the text from its layout.
     */
    private ReportDetail reportDetail;
    private String abstracts;
    private NetworkImageGetter mImageGetter;
    /**
     * A cache file is named by the URL's hashCode followed by this suffix, so hash 12345 gives
     * 12345networkPic.jpg.
     */
    private String picName = "networkPic.jpg";
    /**
     * Counts clicks on the rights label: an even count means the details are hidden and the next
     * click shows them. It lives on the adapter, so every bound header shares it.
     */
    private int clickCount=0;
    /**
     * 用来描述Item的类型，对应onCreateViewHolder和onBindViewHolder中的viewType形参
     */
    private static final int STATEDETAILHEADER = 1;
    private static final int STATEDETAILTITLE = 2;
    private static final int STATEDETAILNEWSCONTENT = 3;
    private static final int STATEDETAILCOMMENT = 4;

    public StateDetailAdapter(ReportDetail reportDetail, List<String> mList_news, List<String> mList_comment){
        this.mList_news = mList_news;
        this.mList_comment = mList_comment;
        this.reportDetail=reportDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(mContext == null){
            mContext = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder = null;
        // Any other viewType leaves holder null, but getItemViewType only returns these four
        // constants.
        if(viewType == STATEDETAILHEADER){
            holder = new StateDetailHeader(inflater.inflate(R.layout.state_detail_news_header, parent, false));
        }
        else if(viewType == STATEDETAILTITLE){
            holder = new StateDetailTitle(inflater.inflate(R.layout.fragment_sublit_title_item, parent, false));
        }
        else if(viewType == STATEDETAILNEWSCONTENT){
            holder = new StateDetailNewsList(inflater.inflate(R.layout.state_detail_news_item, parent, false));
        }
        else if (viewType == STATEDETAILCOMMENT){
            holder = new StateDetailComment(inflater.inflate(R.layout.periodical_detail1_item,parent,false));
        }
        return holder;
    }

    /**
     * 绑定控件和数据
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's kind is tested with instanceof rather than by viewType, and news rows get
        // no data bound.
        if(holder instanceof StateDetailHeader)
        {
            if (reportDetail==null){
                return;
            }
            //标题
            ((StateDetailHeader) holder).tvDetailTitle.setText(reportDetail.getTitle());
            //来源
            ((StateDetailHeader) holder).tvDetailSource.setText(reportDetail.getSourceTitle());
            //时间
            ((StateDetailHeader) holder).tvDetailTime.setText(reportDetail.getPublishTimeContent());
            //摘要
            abstracts = reportDetail.getAbstracts();
            mImageGetter = new NetworkImageGetter();
            ((StateDetailHeader) holder).tvDetailPublishtime.setText("出版时间："+reportDetail.getPublishTimeContent());
            ((StateDetailHeader) holder).tvDetailSource1.setText(reportDetail.getSubTitle());

            ((StateDetailHeader) holder).tvDetailLaywe.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    // Example: after 0 clicks the count is even, so the first click shows the
                    // rights HTML and makes the count 1, and the second click hides it again.
                    if(clickCount%2==0){
                        ((StateDetailHeader) holder).tvDetailLaywcontent.setVisibility(View.VISIBLE);
                        ((StateDetailHeader) holder).tvDetailLaywcontent.setText(Html.fromHtml(reportDetail.getRightsModelname()));
                        clickCount++;
                    }else{
                        ((StateDetailHeader) holder).tvDetailLaywcontent.setVisibility(View.GONE);
                        clickCount++;
                    }
                }
            });
        }
        else if(holder instanceof StateDetailComment)
        {
                ((StateDetailComment) holder).tvDetailItemHuifu.setVisibility(View.VISIBLE);
        }
        else if(holder instanceof StateDetailTitle)
        {
                // Position 1 is the title above the news rows. The other title sits at news size +
                // 2 and shows the comment count, so 4 comments give 最新评论（4）.
                if(position == 1) {
                    ((StateDetailTitle) holder).textviewSublitTitle.setText("文章推荐");
                }
                else{
                    ((StateDetailTitle) holder).textviewSublitTitle.setText("最新评论（" + mList_comment.size() + "）");
                }
        }
        else if(holder instanceof StateDetailNewsList)
        {
        }
    }

    @Override
    public int getItemCount() {
        // The header and the two title rows add 3, so 3 news and 2 comments give 8 rows.
        return mList_comment.size() + mList_news.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 news entries: 0 is the header, 1 a title, 2 to 4 news, 5 a title, and 6 onward
        // comments.
        if(position == 0) {
            return STATEDETAILHEADER;
        }
        else if(position == 1 || position == mList_news.size() + 2) {
            return STATEDETAILTITLE;
        }
        else if(position >= 2 && position <= mList_news.size() + 2) {
            return STATEDETAILNEWSCONTENT;
        }
        else {
            return STATEDETAILCOMMENT;
        }
    }


    /**
     * StateDetailHeader视图类
     */
    class StateDetailHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail_title)
        TextView tvDetailTitle;
        @BindView(R.id.tv_detail_source)
        TextView tvDetailSource;
        @BindView(R.id.tv_detail_time)
        TextView tvDetailTime;
        @BindView(R.id.tv_detail_abs)
        TextView tvDetailAbs;
        @BindView(R.id.tv_detail_publishtime)
        TextView tvDetailPublishtime;
        @BindView(R.id.tv_detail_source1)
        TextView tvDetailSource1;
        @BindView(R.id.tv_detail_author)
        TextView tvDetailAuthor;
        @BindView(R.id.tv_detail_laywe)
        TextView tvDetailLaywe;
        @BindView(R.id.tv_detail_laywcontent)
        TextView tvDetailLaywcontent;
        @BindView(R.id.tv_detail_read)
        TextView tvDetailRead;


        public StateDetailHeader(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * StateDetailTitle视图类
     */
    class StateDetailTitle extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_sublit_title)
        TextView textviewSublitTitle;

        public StateDetailTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * StateDetailNewsList视图类
     */
    class StateDetailNewsList extends RecyclerView.ViewHolder {
        public StateDetailNewsList(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * StateDetailComment视图类
     */
    class StateDetailComment extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail_item_huifu)
        TextView tvDetailItemHuifu;
        public StateDetailComment(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Each http URL is stored in its own file, named from the URL's hash and picName, so once that
     * file exists it is returned for that URL.
     */
    private final class NetworkImageGetter implements Html.ImageGetter{

        @Override
        public Drawable getDrawable(String url) {
            Drawable drawable = null;
            // This is the same path loadNetPic writes to, so a finished download is found here on
            // a later call for that URL.
            File file = new File(Environment.getExternalStorageDirectory(), url.hashCode() + picName);
            // A URL that does not start with http is never loaded and yields null.
            if(url.startsWith("http")){
                if(file.exists()){
                    drawable = Drawable.createFromPath(file.getAbsolutePath());
                    // Setting the bounds to the intrinsic size draws the image at its natural
                    // dimensions inside the text.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }else{
                    // On a cache miss null is returned at once, and the image can only appear if
                    // the HTML is resolved again after the download has written the file.
                    AsyncLoadNetworkPic asyncLoadNetworkPic = new AsyncLoadNetworkPic();
                    asyncLoadNetworkPic.execute(url);
                }
            }
            return drawable;
        }
    }

    /**
     * Downloads one image into the file for its URL; nothing is done when it finishes.
     */
    private final class AsyncLoadNetworkPic extends AsyncTask<String,Integer,Void>{

        @Override
        protected Void doInBackground(String... strings) {
            loadNetPic(strings);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        private void loadNetPic(String ... arg){
            String url = arg[0];
            // This path must match the one built in getDrawable, or the cached file would never be
            // found.
            File file = new File(Environment.getExternalStorageDirectory(), url.hashCode() + picName);
            HttpURLConnection connection = null;
            InputStream in = null;
            FileOutputStream out = null;

            try {
                URL picUrl = new URL(url);
                connection = (HttpURLConnection) picUrl.openConnection();
                // The 5000 ms limit applies only to connecting.
                connection.setConnectTimeout(5000);
                connection.setRequestMethod("GET");

                // Any other status writes nothing, so no file is created and the next getDrawable
                // for this URL starts another download.
                if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
                    in = connection.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buff = new byte[1024];
                    int len = 0;
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while((len = in.read(buff)) != -1){
                        out.write(buff, 0, len);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // A non-null out means the file was opened, so a failed copy deletes the partial
                // file rather than leaving it to be served as cached.
                if(out != null){
                    file.delete();
                }
            }finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close.
                if(in!=null){
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if(out !=null){
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

}
