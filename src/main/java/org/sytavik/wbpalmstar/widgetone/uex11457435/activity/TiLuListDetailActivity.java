/*
 * Shows the detail page of one paper from a user's saved list. initData reads the ids from the
 * launching Intent and starts three HTTP requests: the paper detail, the user's own annotation and
 * the full comment list. The results fill a header view placed above an XRecyclerView of comments.
 * Most network callbacks store their parsed result in a field and post a message code to mHandler,
 * whose handleMessage updates the views and starts follow-up requests; posting, replying to or
 * liking a comment, for example, makes it reload the comment list through reportComment. One
 * popWindow field is reused by three popups: adding the paper to a saved list, sharing through
 * UMeng, and paying for document delivery. onResume reloads the annotation and comments, and also
 * the saved lists while that popup is flagged open.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sytavik.wbpalmstar.widgetone.uex11457435.AnnotationActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.BaseActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.MyTiLu;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.PayMentBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.RecommendBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.TiLuDetailBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.WebViewActivity;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.LiteratureListViewAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.PeriodicalDetail1Adapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.KeyBoardUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.view.CustomDialog;

public class TiLuListDetailActivity extends BaseActivity  {

	/**
	 * Character count after which textmode folds a text; a 600-character abstract shows its first
	 * 450 characters followed by the "更多详情>>" link.
	 */
	public static final int LENGTH = 450;
	/**
	 * Message codes for mHandler. Network callbacks post one of these so the view work runs in
	 * handleMessage, on the thread that created the handler.
	 */
	private final static int SEARCHCONTENT = 0x1;
	private final static int NETERROR = 0x2;
	private final static int ONLINEACCESS = 0x3;
	private final static int PAYMENTINFO_SUCCESS = 0x4;
	private final static int ISOPEN = 0x5;
	private final static int RECOMMENDLIST_SUCCESS = 0x6;
	private final static int RECOMMEND_SUCCESS = 0x7;
	private final static int DIANZAN_SUCCESS = 0x8;

	/*
	 * 控件
	 */
	@BindView(R.id.ll_periodicaldetail)LinearLayout llPeriodicaldetail;

	@BindView(R.id.btn_detail1)Button btnDetail1;
	@BindView(R.id.recyview_detail1)XRecyclerView recyviewDetail1;

	/**
	 * Text views of the document-delivery popup. initPop_chuandi looks them up and the
	 * PAYMENTINFO_SUCCESS branch writes the prices into them.
	 */
	private TextView mtv_cddet, mtv_feiyong, mtv_fuwufei, mtv_total,
			mTextView_addtilu, mtv_chuandi, mtv_cancel;
	private ListView myListView;
	private ImageButton mIB_cd;
	private ScrollView mScrollView;
	private EditText replyEditText,editText1;
	private AlertDialog.Builder builder;

	/**
	 * Backing list of MyAdapter, which takes its count and items from it.
	 */
	private List<String> mlist = new ArrayList<String>();

	/**
	 * Set to true by OnlineAccess when a link entry's light is "DOA". The ISOPEN branch then opens
	 * the web view even when result is not "true".
	 */
	private boolean isDOA = false;
	/**
	 * online_access holds the link chosen by OnlineAccess. result holds the "result" string from
	 * permission's response, which the ISOPEN branch compares with "true".
	 */
	private String paperLanguage, email, online_access, result, paperTitle;
	/**
	 * Sent as journalName in permission's request.
	 */
	private String paperTitle1;
	/**
	 * Filled from searchDetail.type by string concatenation. It is sent by payment and passed to
	 * the order screen.
	 */
	private String paperType;
	/**
	 * Shared by the add-to-list, share and delivery popups. Each show method replaces it, so the
	 * dismiss handlers always act on the popup shown last.
	 */
	private PopupWindow popWindow;
	private LinearLayout ll_dianzan, ll_pinglun;
	/**
	 * The user's saved lists. initPop and onResume clear and refill it, and the popup's item click
	 * indexes it by list position.
	 */
	private List<MyTiLu> mlist_create = new ArrayList<MyTiLu>();
	private LiteratureListViewAdapter adapter;

	/**
	 * Progress dialog. Every request method that shows one first builds a new instance here, and
	 * the callbacks dismiss whichever instance the field holds at that moment.
	 */
	private CustomDialog pbDialog;
	/**
	 * Payment flag from PayMentBean, -1 until payment info arrives; it is forwarded to the order
	 * screen as the "yue" extra.
	 */
	private int zhifu = -1;
	private double totalOrder;
	/**
	 * Final price from PayMentBean. It stays 0 until payment info arrives, and the delivery button
	 * does nothing while its whole-number part is 0 or less.
	 */
	private double finalfees = 0;
	private double serviceCharge;
	private PayMentBean payMentBean;

	/**
	 * Comment list, replaced on each reportComment response. The adapter's click listeners read it
	 * by position to get the comment id.
	 */
	private List<RecommendBean.Recommend> recommend = new ArrayList<RecommendBean.Recommend>();
	PeriodicalDetail1Adapter periodicalDetail1Adapter;
	private boolean isfirstload = true;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Posted only when initData's detail request fails; it closes the progress dialog
			// shown there.
			case NETERROR:
				pbDialog.dismiss();
				ToastUtils.showShort(TiLuListDetailActivity.this, "网络错误");
				break;

			// Posted by permission after it stores result; it goes on to look up online access
			// links.
			case ONLINEACCESS:
				OnlineAccess();
				break;
			// After a new comment is posted, reload the full comment list with the same type.
			case RECOMMEND_SUCCESS:
				reportComment(type);
				break;
			// Posted both after a reply and after a successful like; either way the comment list
			// is reloaded.
			case DIANZAN_SUCCESS:
				reportComment(type);
				break;
			// searchDetail is assigned in the callback before this message is posted, so it is
			// filled here.
			case SEARCHCONTENT:
				// 获取数据
				llPeriodicaldetail.setVisibility(View.GONE);
				String authhor = searchDetail.docAuthor;
				abstractText = searchDetail.abstractC;
				paperType = searchDetail.type + "";
				url = searchDetail.URL;
				// 设置作者
				if (!TextUtils.isEmpty(authhor)) {
					// The trims run in this order and each fires at most once. "A;B;," loses ","
					// and then ";" to become "A;B", and "Li, Wang, " loses ", " to become "Li,
					// Wang".
					if (authhor.endsWith(",")) {
						authhor = authhor.substring(0, authhor.length() - 1);
					}
					if (authhor.endsWith(", ")) {
						authhor = authhor.substring(0, authhor.length() - 2);
					}
					if (authhor.endsWith(";")) {
						authhor = authhor.substring(0, authhor.length() - 1);
					}
					if (authhor.endsWith("; ")) {
						authhor = authhor.substring(0, authhor.length() - 2);
					}

					// Removes every "<br>" tag, not only a trailing one.
					if (authhor.contains("<br>")) {
						authhor = authhor.replace("<br>", "");
					}

					// Long author strings are folded in the same way as the abstract.
					textmode(authhor,tvPerioDetail1Auth);
				} else {
					tvPerioDetail1Auth.setVisibility(View.GONE);
				}

				// 设置摘要
				if (!TextUtils.isEmpty(abstractText)) {
					textmode(abstractText, tvPerioDetail1Content);
				} else {
					tvPerioDetail1Content.setVisibility(View.GONE);
				}

				paperTitle = searchDetail.docTitle;
				tvPerioDetail1Title.setText(paperTitle);
				// 设置期刊名
				if (!TextUtils.isEmpty(searchDetail.source)) {
					tvPerioDetail1name.setVisibility(View.VISIBLE);
					tvPerioDetail1name.setText("期刊名：" + searchDetail.source);
				} else {
					tvPerioDetail1name.setVisibility(View.GONE);
				}
				// 出版年

				if (TextUtils.isEmpty(searchDetail.docYear)) {
					tvPerioDetail1year.setVisibility(View.GONE);
				} else {
					tvPerioDetail1year.setVisibility(View.VISIBLE);
					tvPerioDetail1year.setText("出版年：" + searchDetail.docYear);
				}

				// 设置页数
				if (TextUtils.isEmpty(searchDetail.startingPage)
						|| TextUtils.isEmpty(searchDetail.terminationPage)) {
					tvPeriodetailpage.setVisibility(View.GONE);
				}
				// 设置期
				if (TextUtils.isEmpty(searchDetail.issue)) {
					tvPeriodetailiss.setVisibility(View.GONE);
				}
				// 设置卷
				if (TextUtils.isEmpty(searchDetail.volumeNo)) {
					tvPeriodetailvo.setVisibility(View.GONE);
				}
				// 设置出处
				if (TextUtils.isEmpty(searchDetail.issue)
						&& TextUtils.isEmpty(searchDetail.volumeNo)
						&& (TextUtils.isEmpty(searchDetail.startingPage) || TextUtils
								.isEmpty(searchDetail.terminationPage))) {
					ll_chuchu.setVisibility(View.GONE);
				}

				tvPeriodetailiss.setText(searchDetail.issue + "期");

				tvPeriodetailvo.setText(searchDetail.volumeNo + "卷");

				tvPeriodetailpage.setText(searchDetail.startingPage + "-"
						+ searchDetail.terminationPage);
				// 设置类型
				if (!TextUtils.isEmpty(searchDetail.paperType)) {
					tvPerioDetail1type.setVisibility(View.VISIBLE);
					tvPerioDetail1type.setText("类型：" + searchDetail.paperType);
				} else {
					tvPerioDetail1type.setVisibility(View.GONE);

				}
				pbDialog.dismiss();
				break;

			// If the service charge truncates to 0 (0.5 counts as 0), the list price is shown
			// struck through as the order total plus 5, next to a struck-through fee of 5. A total
			// of 12.0 shows "¥17元" struck, "¥12元" and "¥5元" struck; otherwise the fee of 5 shows
			// plainly.
			case PAYMENTINFO_SUCCESS:
				zhifu = payMentBean.getZhifu();
				serviceCharge = payMentBean.getServiceCharge();
				if ((int)serviceCharge == 0) {
					mtv_cddet.setText("¥"
							+ ((int)payMentBean.getTotalOrder()+5) + "元 ");
					mtv_feiyong.setText("¥"
							+ (int)payMentBean.getTotalOrder() + "元 ");
					mtv_fuwufei.setText("¥5元 ");
					mtv_fuwufei.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					mtv_cddet.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

				} else {

					mtv_feiyong.setText("¥"
							+ (int)payMentBean.getTotalOrder() + "元 ");
					mtv_fuwufei.setText("¥5元 ");
				}
				// The amount payable comes from finalfees, truncated for display, so 17.9 shows as
				// "¥17元".
				finalfees = payMentBean.getFinalfees();
				mtv_total.setText("¥" + (int)finalfees + "元 ");

				break;

			// Each time the list arrives, a new adapter is built from the current recommend list
			// and its listeners are attached again.
			case RECOMMENDLIST_SUCCESS:

				/*
				 * 跟新评论
				 */
				periodicalDetail1Adapter = new PeriodicalDetail1Adapter(recommend);
				recyviewDetail1.setAdapter(periodicalDetail1Adapter);
				periodicalDetail1Adapter.setOnItemClickListener(new PeriodicalDetail1Adapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {

						// Tapping a comment likes it, using that comment's id.
						dianzan(recommend.get(position).id+"");
					}
				});
				//评论的的回复
				periodicalDetail1Adapter.setPinglunOnItemClickListener(new PeriodicalDetail1Adapter.PinglunOnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						// The reply control opens the reply dialog for that comment's id.
						showReplyDialog(recommend.get(position).id+"");
					}
				});
				break;

			// No link found opens the delivery popup. A link opens the web view when result is
			// "true" or the link is DOA; otherwise the delivery popup opens.
			case ISOPEN:
				if ((TextUtils.isEmpty(online_access)) ) {
					showPopupWindow_chuandi(btnDetail1);
				} else {
					if ( !result.equals("true")&&!isDOA) {
						showPopupWindow_chuandi(btnDetail1);
					} else {
						startActivity(new Intent(TiLuListDetailActivity.this,
								WebViewActivity.class).putExtra("online_access",
								online_access).putExtra("title", paperTitle));
					}
				}
				break;
			}
		};
	};
	/**
	 * Row holding the issue, volume and page views; it is hidden as a whole when all three are
	 * empty.
	 */
	private LinearLayout ll_chuchu;
	/**
	 * Full-text link from searchDetail.URL. onClick opens it, and allintoTilu sends it as both
	 * arInfo and URL.
	 */
	private String url = "";
	/**
	 * Set back to true when permission's request fails or after its result is posted.
	 */
	private boolean canClick = true;
	/**
	 * Holds the activity through a WeakReference, so a share callback that arrives late does not
	 * keep it alive; each callback returns early once the reference is cleared.
	 */
	public static class CustomShareListener implements UMShareListener {

		private WeakReference<TiLuListDetailActivity> mActivity;

		private CustomShareListener(TiLuListDetailActivity activity) {
			mActivity = new WeakReference<TiLuListDetailActivity>(activity);
		}

		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			if (mActivity.get() == null) {
				return;
			}
			// WeChat favourites get a "收藏成功" toast. Other platforms get a success toast unless
			// they are in the excluded set below.
			if (platform.name().equals("WEIXIN_FAVORITE")) {
				Toast.makeText(mActivity.get(), platform + " 收藏成功",
						Toast.LENGTH_SHORT).show();
			} else {
				if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
						&& platform != SHARE_MEDIA.EMAIL
						&& platform != SHARE_MEDIA.FLICKR
						&& platform != SHARE_MEDIA.FOURSQUARE
						&& platform != SHARE_MEDIA.TUMBLR
						&& platform != SHARE_MEDIA.POCKET
						&& platform != SHARE_MEDIA.PINTEREST
						&& platform != SHARE_MEDIA.INSTAGRAM
						&& platform != SHARE_MEDIA.GOOGLEPLUS
						&& platform != SHARE_MEDIA.YNOTE
						&& platform != SHARE_MEDIA.EVERNOTE) {
					Toast.makeText(mActivity.get(), platform + " 分享成功",
							Toast.LENGTH_SHORT).show();
				}

			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			if (mActivity.get() == null) {
				return;
			}
			// The same platforms are excluded from the failure toast as from the success toast.
			if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
					&& platform != SHARE_MEDIA.EMAIL
					&& platform != SHARE_MEDIA.FLICKR
					&& platform != SHARE_MEDIA.FOURSQUARE
					&& platform != SHARE_MEDIA.TUMBLR
					&& platform != SHARE_MEDIA.POCKET
					&& platform != SHARE_MEDIA.PINTEREST
					&& platform != SHARE_MEDIA.INSTAGRAM
					&& platform != SHARE_MEDIA.GOOGLEPLUS
					&& platform != SHARE_MEDIA.YNOTE
					&& platform != SHARE_MEDIA.EVERNOTE) {
				Toast.makeText(mActivity.get(), platform + " 分享失败",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
		}
	}
	private CustomShareListener mShareListener;
	private ShareAction mShareAction;

	/**
	 * email and uuid are read from SPUtils before initData, because its requests send uuid as the
	 * user id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_periodical_detail1);
		ButterKnife.bind(this);
		getmTextView_title().setText(getString(R.string.title_qikan_detail));
		getmTextView_enter().setVisibility(View.INVISIBLE);
		email = (String) SPUtils.get(TiLuListDetailActivity.this, "email", "");
		uuid= (String) SPUtils.get(this,"uuid","");
		// initData starts its requests before the header views below are looked up; the results
		// reach those views only in later callbacks.
		initData();

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 recyclerview 布局方式为竖直布局
		recyviewDetail1.setLayoutManager(linearLayoutManager);
		// Pull-to-refresh and load-more are turned off, so the list shows exactly what
		// reportComment last returned.
		recyviewDetail1.setPullRefreshEnabled(false);//关闭下拉刷新
		recyviewDetail1.setLoadingMoreEnabled(false);//关闭加载更多

		// Inflated against the content view for layout params without attaching it (false), then
		// added as the list header.
		View view = LayoutInflater.from(this).inflate(R.layout.activity_periodical_detail1_header, (ViewGroup) findViewById(android.R.id.content), false);
		tvPerioDetail1Title = (TextView) view.findViewById(R.id.tv_perio_detail1_title);
		tvPerioDetail1Auth = (TextView) view.findViewById(R.id.tv_perio_detail1_auth);

		tvPerioDetail1Content = (TextView) view.findViewById(R.id.tv_perio_detail1_content);

		tvPerioDetail1name = (TextView) view.findViewById(R.id.tv_perio_detail1_name);
		tvPerioDetail1year = (TextView) view.findViewById(R.id.tv_perio_detail1_year);
		tvPerioDetail1from = (TextView) view.findViewById(R.id.tv_perio_detail1_from);
		ll_chuchu = (LinearLayout) view.findViewById(R.id.ll_chuchu);
		tvPeriodetailiss = (TextView) view.findViewById(R.id.tv_perio_detail1_iss);
		tvPeriodetailvo = (TextView) view.findViewById(R.id.tv_perio_detail1_vo);
		tvPeriodetailpage = (TextView) view.findViewById(R.id.tv_perio_detail1_page);
		tvPerioDetail1type = (TextView) view.findViewById(R.id.tv_perio_detail1_type);

		tvPeriodetailzhushi = (TextView) view.findViewById(R.id.tv_detail_myzhushi);
		llAddtilu = (LinearLayout) view .findViewById(R.id.ll_addtilu);
		llWritezhushi = (LinearLayout) view .findViewById(R.id.ll_writezhushi);
		llShare = (LinearLayout) view .findViewById(R.id.ll_share);
		zhushiLayout = (LinearLayout) view .findViewById(R.id.ll_zhushi);
		ll_dianzan = (LinearLayout) view.findViewById(R.id.ll_search_zan);
		ll_pinglun = (LinearLayout) view.findViewById(R.id.ll_search_pinglun);
		tv_new_recommend = (TextView) view.findViewById(R.id.tv_newrecommend);
		recyviewDetail1.addHeaderView(view);

		// The like and comment entries in the header only show a toast.
		ll_dianzan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.showShort(TiLuListDetailActivity.this,"点赞");
			}
		});
		ll_pinglun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtils.showShort(TiLuListDetailActivity.this,"评论");
			}
		});
		llAddtilu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopupWindow( v);
			}
		});
		// Opens the annotation editor with the current annotation text, this paper's id and source
		// type "2".
		llWritezhushi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String conmuent = tvPeriodetailzhushi.getText().toString();
				startActivity(new Intent(TiLuListDetailActivity.this, AnnotationActivity.class)
				.putExtra("annotation", conmuent)//评论内容
				.putExtra("id", id)//文章ID
				 .putExtra("type","2")//文章来源
				);
			}
		});
		llShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopupWindowShare(v);
			}
		});
	}


	/**
	 * Forwards activity results to UMShareAPI so the share SDK receives results from platform
	 * apps.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	private TextView tvPerioDetail1Title;
	private TextView tvPerioDetail1Auth;
	private TextView tvPerioDetail1Content;
	private TextView tvPerioDetail1name;
	private TextView tvPerioDetail1year;
	private TextView tvPerioDetail1from;
	private TextView tvPeriodetailiss;
	private TextView tvPeriodetailvo;
	private TextView tvPeriodetailpage;
	private TextView tvPerioDetail1type;
	private TextView tvPeriodetailzhushi;
	private LinearLayout llAddtilu;
	private LinearLayout llWritezhushi;
	private LinearLayout llShare;
	private LinearLayout zhushiLayout;
	private TextView tv_new_recommend;


	/**
	 * 数据初始化
	 */
	private void initData() {
		// id is the value sent as paperId in the detail and comment requests; the extra named
		// paperId is only sent by allintoTilu.
		id = getIntent().getStringExtra("id");
		paperId = getIntent().getStringExtra("paperId");
		type = getIntent().getStringExtra("type");

		// Dismissed by the SEARCHCONTENT or NETERROR branch.
		pbDialog = new CustomDialog(TiLuListDetailActivity.this, R.style.CustomDialog);
		pbDialog.show();
		//获取搜索结果
		OkHttpUtils.get()
				.url("http://app-backend.example/knowledgePush/user/tilu.htm")
				.addParams("operationType", "getTiluPaperDetail")
				.addParams("paperId", id)
				.addParams("userId", uuid)
				.tag(this)
				.build()
				.connTimeOut(30000)
				.readTimeOut(30000)
				.writeTimeOut(30000)
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Message msg=new Message();
						msg.what=NETERROR;
						mHandler.sendMessage(msg);
					}

					@Override
					public void onResponse(String response, int id) {
						Gson gson=new Gson();
						// searchDetail and issue are set before SEARCHCONTENT is posted; issue is
						// later sent by permission as journalISSN.
						searchDetail = gson.fromJson(response, TiLuDetailBean.class);
						issue = searchDetail.issue;
						Message msg=new Message();
						msg.what=SEARCHCONTENT;
						mHandler.sendMessage(msg);
					}
				});
		// These two requests run alongside the detail request, with no ordering between their
		// responses.
		mycomment(type);
		//评论列表
		reportComment(type);
	}


	/**
	 * Fetches comments with simple=1 and shows the first entry's content as the user's annotation.
	 * Unlike the other requests, it updates the views straight from its callback.
	 */
	private void mycomment(final String type) {
		Log.e("ssss","http://app-backend.example/knowledgePush/user/report.htm"+"userId="+uuid+"type="+type+"paperid="+id+"simple="+1+"appversion="+"app2");
		GetBuilder getBuilder1 = OkHttpUtils
				.get()
				.url("http://app-backend.example/knowledgePush/user/report.htm")
				.addParams("operationType", "commentlist")
				.addParams("userId", uuid)
				.addParams("paperId", id)
				.addParams("type", type)
				.addParams("simple",  "1")
				.addParams("appversion", "app2")
				.tag(this);
		getBuilder1.build()
				.execute(new StringCallback()
				{
					@Override
					public void onError(Call call, Exception e, int id) {

					}

					@Override
					public void onResponse(String response, int id) {
						Log.e("ssss", "评论"+response);
						/*
						 *获取评论
						 */
						String returnData = "{\"recommend\":" + response + "}";
						RecommendBean recommendBean = new Gson().fromJson(
								returnData, RecommendBean.class);
						List<RecommendBean.Recommend> recommendlist = recommendBean.recommend;

						// An empty list hides the annotation block.
						if(!recommendlist.isEmpty()){
							tvPeriodetailzhushi.setText(recommendlist.get(0).commentContent);
							zhushiLayout.setVisibility(View.VISIBLE);
						}else{
							zhushiLayout.setVisibility(View.GONE);

						}

					}

				});
	}

	/*
	 * 评论列表
	 */
	private void reportComment(String type) {
		GetBuilder getBuilder1 = OkHttpUtils
				.get()
				.url("http://app-backend.example/knowledgePush/user/report.htm")
				.addParams("operationType", "commentlist")
				.addParams("userId", uuid)
				.addParams("paperId", id)
				.addParams("type", type)
				.addParams("simple",  "0")
				.addParams("appversion", "app2")
				.tag(this);
		getBuilder1.build()
				.execute(new StringCallback() {
							 @Override
							 public void onError(Call call, Exception e, int id) {


							 }

							 @Override
							 public void onResponse(String response, int id) {
								 String returnData = "{\"recommend\":" + response + "}";
								 RecommendBean recommendBean = new Gson().fromJson(
										 returnData, RecommendBean.class);
								 // recommend is replaced before the message is posted, so the
								 // adapter is built from this response.
								 recommend = recommendBean.recommend;
								 if(recommend.size()==0){
									 tv_new_recommend.setVisibility(View.GONE);
								 }else{
									 tv_new_recommend.setVisibility(View.VISIBLE);
									 tv_new_recommend.setText("最新注释("+recommend.size()+")");
								 }
								 android.os.Message message = mHandler.obtainMessage();
								 message.what = RECOMMENDLIST_SUCCESS;
								 mHandler.sendMessage(message);
							 }

						 }

				);
	}


	/**
	 * Dialog for writing a new comment. Blank or whitespace-only input shows a toast and sends
	 * nothing; otherwise it calls recommendArtical and closes the keyboard.
	 */
	private void showMydialog() {
		final View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_edittext, null);
		editText1 = (EditText) dialogView.findViewById(R.id.et);
		builder = new AlertDialog.Builder(TiLuListDetailActivity.this);
		builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String text = editText1.getText().toString().trim();
				if(TextUtils.isEmpty(text)){
					ToastUtils.showShort(TiLuListDetailActivity.this,"内容不能为空");
				}else{
					recommendArtical(text);
					KeyBoardUtils.closeKeybord(editText1,TiLuListDetailActivity.this);
				}
			}
		});
		builder.setView(dialogView);
		builder.show();
	}


	/**
	 * Same dialog for replying; the comment id passed in is captured by the positive-button
	 * listener.
	 */
	private void showReplyDialog(final String id) {
		final View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_edittext, null);
		replyEditText = (EditText) dialogView.findViewById(R.id.et);

		builder = new AlertDialog.Builder(this);
		builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String text = replyEditText.getText().toString().trim();
				if(TextUtils.isEmpty(text)){
					ToastUtils.showShort(TiLuListDetailActivity.this,"内容不能为空");
				}else{
					huifupinglun(text,id);
					KeyBoardUtils.closeKeybord(replyEditText,TiLuListDetailActivity.this);
				}
			}
		});
		builder.setView(dialogView);
		builder.show();
	}



	/**
	 * Sends a reply with the article id, the type as ptype and the target comment id. Success
	 * posts DIANZAN_SUCCESS to reload the list; failure only closes the dialog.
	 */
	private void huifupinglun(String conmmentContent, String commenttoid) {
		pbDialog = new CustomDialog(TiLuListDetailActivity.this,
				R.style.CustomDialog);
		pbDialog.show();

		OkHttpUtils
				.get()
				.url("http://app-backend.example/knowledgePush/user/report.htm")
				.addParams("operationType", "repapercomment")
				.addParams("uuid", uuid)
				.addParams("articleid", id)
				.addParams("ptype",type)
				.addParams("commentContent", conmmentContent)
				.addParams("commenttoid", commenttoid)
				.addParams("appversion", "app2")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						pbDialog.dismiss();
					}
					@Override
					public void onResponse(String response, int id) {
						pbDialog.dismiss();
						Message message = mHandler.obtainMessage();
						message.what = DIANZAN_SUCCESS;
						mHandler.sendMessage(message);
					}
				});
	}


	/*
	 * 推荐文章
	 */
	private void recommendArtical(String conmmentContent) {
		pbDialog = new CustomDialog(TiLuListDetailActivity.this,
				R.style.CustomDialog);
		pbDialog.show();

		OkHttpUtils
				.get()
				.url("http://app-backend.example/knowledgePush/user/report.htm")
				.addParams("operationType", "papercomment")
				.addParams("uuid",  uuid)
				.addParams("paperId", id).addParams("commentContent", conmmentContent)
				.addParams("appversion", "app2")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						pbDialog.dismiss();
						ToastUtils.showShort(TiLuListDetailActivity.this, "发表失败");
					}

					@Override
					public void onResponse(String response, int id) {
						pbDialog.dismiss();
						Message message = mHandler.obtainMessage();
						message.what = RECOMMEND_SUCCESS;
						mHandler.sendMessage(message);
					}
				});
	}

	/**
	 * 用户给评论点赞
	 */
	private void dianzan(String commentId) {
		pbDialog = new CustomDialog(TiLuListDetailActivity.this,
				R.style.CustomDialog);
		pbDialog.show();
		//给评论点赞
		OkHttpUtils
				.get()
				.url("http://app-backend.example/knowledgePush/user/report.htm")
				.addParams("operationType", "zancomment")
				.addParams("uuid", uuid)
				.addParams("commentid", commentId)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						pbDialog.dismiss();
					}
					@Override
					public void onResponse(String response, int id) {
						pbDialog.dismiss();
						try {
							JSONObject jsonObject = new JSONObject(response);
							String result = jsonObject.getString("result");
							if(result.equals("ok")){
								ToastUtils.showShort(TiLuListDetailActivity.this,"点赞成功");
								Message message = mHandler.obtainMessage();
								message.what = DIANZAN_SUCCESS;
								mHandler.sendMessage(message);

							}else if(result.equals("haszan")){
								ToastUtils.showShort(TiLuListDetailActivity.this,"不能重复点赞");
							}else{
								ToastUtils.showShort(TiLuListDetailActivity.this,"点赞失败");
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * Looks up online links for this id and posts ISOPEN. It also dismisses the progress dialog
	 * that permission left open.
	 */
	private void OnlineAccess() {
		OkHttpUtils.get().url("http://library-portal.example/jsoninterface.do")
				.addParams("action", "onlySummonOnline")
				.addParams("expression", "id:" + id).tag(this).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						pbDialog.dismiss();
					}

					@Override
					public void onResponse(String response, int id) {
						pbDialog.dismiss();
						try {
							JSONObject jsonObject = new JSONObject(response);
							JSONArray jsonArray = jsonObject.getJSONArray("re");
							if(jsonArray != null && jsonArray.length() > 0){
								//在多个全文链接中尽量找到DOA的
								for(int i=0; i<jsonArray.length(); i++){
									JSONObject jsonObject1 = jsonArray.getJSONObject(i);
									String tempUrl = jsonObject1.optString("onlineAccessLink");
									if(!TextUtils.isEmpty(tempUrl)){
										online_access = tempUrl;
										// getString throws when the key is missing, so such an
										// entry makes the catch skip posting ISOPEN.
										String light = jsonObject1.getString("light");
										String journal = jsonObject1.getString("journal");

										if(light != null && light.equals("DOA")){
											isDOA = true;
											break;

										}else if(journal != null && journal.equals("Encyclo")&&journal.equals("Britannica")){
											isDOA = true;
											break;
										}
									}
								}

							}
							//返回结果给主线程
							Message message = mHandler.obtainMessage();
							message.what = ISOPEN;
							mHandler.sendMessage(message);

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/*
	 * 判断是否 可以阅读全文
	 */
	private void permission() {
		String host = "";
		if (TextUtils.isEmpty(email)) {
			ToastUtils.show(TiLuListDetailActivity.this, "别点了，邮箱是空", 1);
			return;
		}
		String[] split = email.split("@");
		if (split != null && split.length == 2) {
			host = split[1];
		}
		pbDialog = new CustomDialog(TiLuListDetailActivity.this,
				R.style.CustomDialog);
		pbDialog.show();
		OkHttpUtils.get().url("http://library-portal.example/jsoninterface.do")
				.addParams("action", "JournalisOrderByEmail")
				.addParams("emailSuffix", "mail.library-portal.example")
				.addParams("ipInfo", "").addParams("journalName", paperTitle1)
				.addParams("journalISSN", issue).tag(this).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						canClick = true;
						pbDialog.dismiss();
					}

					@Override
					public void onResponse(String response, int id) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							result = jsonObject.getString("result");
							Message message = mHandler.obtainMessage();
							message.what = ONLINEACCESS;
							mHandler.sendMessage(message);
							canClick = true;
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});

	}

	/*
	 * 分享
	 */
	private void showPopupWindowShare(View v) {
		View contentView = View.inflate(this, R.layout.periodical_popu_share, null);
		popWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);

		initPopShare(contentView);
		popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		popWindow.setBackgroundDrawable(new BitmapDrawable());
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		popWindow.showAtLocation(v, Gravity.BOTTOM, 10, 10);
	}
	private LinearLayout mll_share,mll_share_keyq,mll_share_wechat,mll_share_pyq,mll_share_qq;
	private ImageButton mImageButton_close;
	/**
	 * Hides the first share entry and routes WeChat, Moments and QQ through listener; tapping the
	 * backdrop or the close button dismisses the popup.
	 */
	private void initPopShare(View v)
	{
		mll_share = (LinearLayout) v.findViewById(R.id.ll_share);
		mImageButton_close = (ImageButton) v.findViewById(R.id.imagebtn_close);
		mll_share_keyq = (LinearLayout) v.findViewById(R.id.ll_share_keyanquan);
		mll_share_wechat = (LinearLayout) v.findViewById(R.id.ll_share_wechat);
		mll_share_pyq = (LinearLayout) v.findViewById(R.id.ll_share_pengyouquan);
		mll_share_qq = (LinearLayout) v.findViewById(R.id.ll_share_qq);
		mll_share_keyq.setVisibility(View.GONE);

		mll_share_keyq.setOnClickListener(listener);
		mll_share_wechat.setOnClickListener(listener);
		mll_share_pyq.setOnClickListener(listener);
		mll_share_qq.setOnClickListener(listener);

		mll_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
		mImageButton_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
	}
	/**
	 * Maps the tapped entry's view id to a share platform; any other id is ignored.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
				case R.id.ll_share_wechat:
					shared(SHARE_MEDIA.WEIXIN);
					break;
				case R.id.ll_share_pengyouquan:
					shared( SHARE_MEDIA.WEIXIN_CIRCLE);
					break;
				case R.id.ll_share_qq:
					shared(SHARE_MEDIA.QQ);
					break;

			}
		}
	};

	/**
	 * Builds a new listener and ShareAction for each share. The link carries the paper id and user
	 * id, with the title and abstract from the loaded detail; mShareAction is kept so
	 * onConfigurationChanged can close it.
	 */
	private void shared( SHARE_MEDIA shareMedia) {
		mShareListener = new CustomShareListener(TiLuListDetailActivity.this);
		mShareAction = new ShareAction(TiLuListDetailActivity.this);
		String url = "http://app-backend.example/knowledgePush/emeb/detailAppTiluPaper.htm?reportId="+id+"&userId="+uuid;
		mShareAction.setPlatform( shareMedia)
				.withMedia(getUMWeb(url,paperTitle,abstractText))
				.setCallback(mShareListener)
				.share();
	}

	/**
	 * Wraps the link with title, description and a thumbnail image loaded from the server.
	 */
	private UMWeb getUMWeb(String webUrl, String title, String description) {
		UMWeb web = new UMWeb(webUrl);
		web.setTitle(title);
		web.setDescription(description);
		web.setThumb(new UMImage(this, "http://app-backend.example/knowledgePush/images/icon/scithink.png"));
		return web;
	}

	/*
	 * 加入题录
	 */
	private void showPopupWindow(View v) {
		View contentView = View.inflate(this, R.layout.periodical_popu_addtilu, null);
		popWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);

		initPop(contentView);
		popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		popWindow.setBackgroundDrawable(new BitmapDrawable());
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		popWindow.showAtLocation(v, Gravity.BOTTOM, 10, 10);
	}

	private LinearLayout ll_addtilu;
	//是否是加入题录的弹出窗口  用以判断 是否  当题录数量改变的时改变适配器
	//mlist_create  题录主题数量发送变化时
	private boolean tilupopflag = false;
	/**
	 * Clears the lists at once, then fetches the user's lists and builds a new adapter in the
	 * callback. A tapped row adds the paper to that list's id.
	 */
	private void initPop(View v) {
		tilupopflag = true;
		ll_addtilu = (LinearLayout) v.findViewById(R.id.ll_addtilu);
		myListView = (ListView) v.findViewById(R.id.listview_popu);
		//题录列表
		mlist_create.clear();
		OkHttpUtils.get().url("http://app-backend.example/knowledgePush/user/tilu.htm")
				.addParams("operationType","getMyTiluList")
				.addParams("userId",uuid)
				.addParams("appversion", "app2")
				.tag(this).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {
				try {
					JSONArray jsonArray = new JSONArray(response);
					int length = jsonArray.length();
					Gson gson = new Gson();
					for (int i = 0; i < length; i++) {
						MyTiLu myTiLu = gson.fromJson(jsonArray.get(i).toString(), MyTiLu.class);
						mlist_create.add(myTiLu);
					}
					adapter = new LiteratureListViewAdapter(TiLuListDetailActivity.this, mlist_create);
					myListView.setAdapter(adapter);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				allintoTilu(mlist_create.get(position).getId());
			}
		});

		/*
		 * 按钮单击
		 */
		mImageButton_close = (ImageButton) v.findViewById(R.id.imagebtn_close);
		ll_addtilu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tilupopflag = false;
				popWindow.dismiss();
			}
		});
		mImageButton_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tilupopflag = false;
				popWindow.dismiss();
			}
		});
		mTextView_addtilu = (TextView) v.findViewById(R.id.tv_popu_addtilu);
		mTextView_addtilu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the screen for creating a list; on return, onResume reloads the lists
				// because tilupopflag is still set.
				startActivity(new Intent(TiLuListDetailActivity.this, CustomTitlesActivity.class));
			}
		});
	}

	/*
	 * 将文献加入题录
	 */
	private void allintoTilu(int tiluId) {

		/*
		 * 对特殊情况进行处理  将数据不为null
		 */
		if(searchDetail == null){
			ToastUtils.showShort(TiLuListDetailActivity.this, "数据加载中，请稍后再试");
			return;
		}
		String docAuth = searchDetail.docAuthor;
		if(TextUtils.isEmpty(searchDetail.docAuthor)){
			docAuth="";
		}
		String docAbstract = searchDetail.abstractC;
		if(TextUtils.isEmpty(searchDetail.abstractC)){
			docAbstract="";
		}
		String docYear = searchDetail.docYear;
		if(TextUtils.isEmpty(searchDetail.docYear)){
			docYear="";
		}
		String docPaperType = searchDetail.paperType;
		if(TextUtils.isEmpty(searchDetail.paperType)){
			docPaperType="";
		}
		String docIssue = searchDetail.issue;
		if(TextUtils.isEmpty(docIssue)){
			docIssue="";
		}
		String docVolumeNo = searchDetail.volumeNo;
		if(TextUtils.isEmpty(docVolumeNo)){
			docVolumeNo="";
		}
		String docJournal = searchDetail.journal;
		if(TextUtils.isEmpty(docJournal)){
			docJournal="";
		}
		TextUtils.isEmpty(searchDetail.ISBN_ISSN);
		if(TextUtils.isEmpty(url)){
			url="";
		}
		//添加题录
		OkHttpUtils.get().url("http://app-backend.example/knowledgePush/user/tilu.htm")
				.addParams("operationType", "saveTiluPaper")
				.addParams("userId", uuid)
				.addParams("appversion", "app2")
				.addParams("paperId", paperId)
				.addParams("arInfo", url)
				.addParams("arTitle", paperTitle)
				.addParams("tiluId", tiluId+"")
				.addParams("type", "0")
				.addParams("docAuthor", docAuth)
				.addParams("source", "")//期刊名称
				.addParams("abstractC", docAbstract)
				.addParams("docYear", docYear)
				.addParams("paperType", docPaperType)
				.addParams("volumeNo", docVolumeNo)
				.addParams("issue", docIssue)
				.addParams("journal", docJournal)
				.addParams("URL", url)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {

						ToastUtils.showShort(TiLuListDetailActivity.this, "网络错误");
					}
					@Override
					public void onResponse(String response, int id) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							String resultFlag = jsonObject.getString("resultFlag");
							// "ok" shows a success dialog; any other resultFlag is shown to the
							// user as the dialog text.
							if(resultFlag.equals("ok")){
								AlertDialog.Builder builder = new AlertDialog.Builder(TiLuListDetailActivity.this);
								builder.setMessage("加入题录成功");
								builder.setPositiveButton("确定",null);
								builder.show();
							}else{
								AlertDialog.Builder builder = new AlertDialog.Builder(TiLuListDetailActivity.this);
								builder.setMessage(resultFlag);
								builder.setPositiveButton("确定",null);
								builder.show();
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}


	/*
	 * 原文传递
	 */
	private void showPopupWindow_chuandi(View v) {
		View contentView = View.inflate(this, R.layout.pop_wenxiancd, null);
		popWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);

		initPop_chuandi(contentView);
		popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		popWindow.setBackgroundDrawable(new BitmapDrawable());
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		popWindow.showAtLocation(v, Gravity.BOTTOM, 10, 10);

	}

	private LinearLayout ll_chuandi;

	private void initPop_chuandi(View v) {

		// The price request starts before the views are found. Its response arrives through
		// PAYMENTINFO_SUCCESS, which writes into these views.
		payment();

		ll_chuandi = (LinearLayout) v.findViewById(R.id.ll_wenxiancd);

		mIB_cd = (ImageButton) v.findViewById(R.id.imagebtn_close);
		mtv_cddet = (TextView) v.findViewById(R.id.tv_cd_dele);
		mtv_feiyong = (TextView) v.findViewById(R.id.tv_cd_feiyong);
		mtv_fuwufei = (TextView) v.findViewById(R.id.tv_cd_fuwufei);
		mtv_total = (TextView) v.findViewById(R.id.tv_cd_total);
		mtv_chuandi = (TextView) v.findViewById(R.id.tv_cd_wenxiancd);
		mtv_cancel = (TextView) v.findViewById(R.id.tv_cd_cancel);

		mIB_cd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
		ll_chuandi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
		mtv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
		mtv_chuandi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the whole-number part counts, so a price of 0.8 truncates to 0 and nothing
				// happens. A positive price opens the order screen with the id, title, price, type
				// and payment flag.
				if ((int)finalfees<=0) {
					// 费用无效时不处理
				} else {
					if (zhifu == 1) {
						// 跳转到订单确认页面
						startActivity(new Intent(
								TiLuListDetailActivity.this,
								OrderConfirmActivity.class)
								.putExtra("id", id)
								.putExtra("title", paperTitle)
								.putExtra("totalmoeny", (int)finalfees+"")
								.putExtra("type", paperType)
								.putExtra("yue", zhifu));
					} else {
						startActivity(new Intent(
								TiLuListDetailActivity.this,
								OrderConfirmActivity.class)
								.putExtra("id", id)
								.putExtra("title", paperTitle)
								.putExtra("totalmoeny", (int)finalfees+"")
								.putExtra("type", paperType)
								.putExtra("yue", zhifu));
					}
				}

			}
		});

	}

	private TiLuDetailBean searchDetail;


	/**
	 * Opens the detail's URL in WebViewActivity; with no URL it shows a dialog saying full text is
	 * not supported.
	 */
	@OnClick(R.id.btn_detail1)
	public void onClick() {

		// 全文阅读
		if (!TextUtils.isEmpty(url)) {
			Log.e("ssss","url   "+url);
			startActivity(new Intent(TiLuListDetailActivity.this,
					WebViewActivity.class).putExtra("online_access",
					url).putExtra("title", paperTitle));
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("暂不支持全文阅读");
			builder.setPositiveButton("确定", null);
			builder.show();
		}
	}

	/**
	 * 查看费用
	 */
	private void payment() {
		OkHttpUtils
				.get()
				.url("http://app-backend.example/knowledgePush/user/docdelivery.htm")
				.addParams("operationType", "CheckCdOrPay")
				.addParams("userId", uuid)
				.addParams("appVersion", "app2")
				.addParams("language", paperLanguage)
				.addParams("paperType", paperType).tag(this)
				.build()
				.execute(new StringCallback() {

					@Override
					public void onResponse(String response, int id) {
						payMentBean = new Gson().fromJson(response,
								PayMentBean.class);
						Message message = mHandler.obtainMessage();
						message.what = PAYMENTINFO_SUCCESS;
						mHandler.sendMessage(message);
					}

					@Override
					public void onError(Call call, Exception e, int id) {

					}

				});
	}


	/**
	 * Closes any open share panel when the configuration changes.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mShareAction != null) {
			mShareAction.close();
		}
	}
	/**
	 * The annotation and comments are reloaded on every resume; on the first start this repeats
	 * the two requests initData has just made.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mycomment(type);
		reportComment(type);
		// While the add-to-list popup is flagged open, the lists are refilled in place and the
		// adapter built in initPop is notified.
		if( popWindow != null && tilupopflag){
			mlist_create.clear();
			OkHttpUtils.get().url("http://app-backend.example/knowledgePush/user/tilu.htm")
					.addParams("operationType","getMyTiluList")
					.addParams("userId",uuid)
					.addParams("appversion","app2")
					.tag(this).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {

				}

				@Override
				public void onResponse(String response, int id) {
					try {
						JSONArray jsonArray = new JSONArray(response);
						int length = jsonArray.length();
						Gson gson = new Gson();
						for (int i = 0; i < length; i++) {
							MyTiLu tilu = gson.fromJson(jsonArray.get(i).toString(), MyTiLu.class);
							mlist_create.add(tilu);
						}
						if(adapter != null){
							adapter.notifyDataSetChanged();
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			});

		}
	}

	/**
	 * Counts and returns items from mlist, but inflates a new, unbound item layout on every call
	 * without using convertView.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mlist.size();
		}

		@Override
		public Object getItem(int position) {
			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return View.inflate(TiLuListDetailActivity.this,
							R.layout.fragment_sublit_content_item_white, null);
		}

	}


	/**
	 * Intent values read in initData; id keys most requests, while type and paperId are forwarded
	 * as received.
	 */
	private String id;
	private String issue;
	private String type;
	private String paperId;
	private  String uuid;
	private String abstractText;

	/**
	 * 文字过长时折叠显示，点击后显示全部
	 * @param text
	 */
	private void textmode(final String text, final TextView textView) {
		SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
		if (text.length() > LENGTH) {
			String shownText = text.substring(0, LENGTH);
			String s1 = text.substring(LENGTH, text.length());
			spanBuilder.append(shownText + "更多详情>>");
			ClickableSpan clickableSpan = new ClickableSpan() {

				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setUnderlineText(false);
					// Sets the link text to 32 pixels and removes its underline.
					ds.setTextSize(32);
				}

				@Override
				public void onClick(View widget) {
					textView.setText(text);
				}
			};
			// "更多详情>>" is 6 characters, so both spans cover offsets 450 to 456 of the builder.
			spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3da0f8")), LENGTH, LENGTH + "更多详情>>".length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(clickableSpan,LENGTH, LENGTH + "更多详情>>".length() , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			textView.setText(spanBuilder);
			// LinkMovementMethod is needed for the ClickableSpan to receive taps.
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {

			textView.setText(text);


		}
	}

}
