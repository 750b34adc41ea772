/*
 * Shows a paged list of search results for one channel string, which newInstance stores in the
 * fragment arguments and onCreate reads back. onCreateView sets up the XRecyclerView and calls
 * lazyLoad. lazyLoad fetches page 0 only when the inherited isPrepared, isVisible and isFirstLoad
 * flags allow it, then installs the pull-to-refresh and load-more listeners. getInfo requests one
 * page, parses it with Gson into StateBean and appends the rows to mlist. Page 0 creates the
 * adapter over mlist and later pages only notify it. mPage is shared by the listeners and the
 * callbacks, and a failed request moves it back by one.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.StateBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.StateAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.ToastUtils;

public class StateFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the channel string.
     */
    public static final String ARGS_PAGE = "args_page";
    /**
     * The search word sent as searchWord; if it is null, lazyLoad returns before any request.
     */
    private String channel;
    /**
     * Index of the page last requested, starting at 0; load-more increments it and onError moves
     * it back.
     */
    private int mPage;
    private StateAdapter mStateAdapter;
    /**
     * Rows from every loaded page so far; the adapter made for page 0 holds this same list, so
     * appended rows show after notifyDataSetChanged.
     */
    private List<StateBean.Content> mlist = new ArrayList<>();

    @BindView(R.id.recycler_statefragment)
    XRecyclerView recyclerStatefragment;

    //创建实例对象
    public static StateFragment newInstance(String channel) {
        // Arguments are kept when the system recreates the fragment, so the channel survives
        // recreation, unlike a constructor parameter.
        Bundle args = new Bundle();
        args.putString(ARGS_PAGE, channel);
        StateFragment fragment = new StateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Assumes the fragment was built by newInstance, so that the arguments bundle is present.
        channel = args.getString(ARGS_PAGE);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resetting isFirstLoad on every view creation lets a recreated view fetch its first page
        // again.
        isFirstLoad=true;
        View view = inflater.inflate(R.layout.fragment_state, container,false);
        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerStatefragment.setLayoutManager(manager);
        recyclerStatefragment.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerStatefragment.setLoadingMoreProgressStyle(7);
        isFirstLoad=true;
        // Marks the bound view as ready; calling lazyLoad here covers the case where the fragment
        // is already visible when its view is created.
        isPrepared=true;
        lazyLoad();

        return view;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // All three conditions must hold; for example, a tab that is not yet visible returns here
        // and loads later when lazyLoad runs again.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        // Cleared before the request so that further lazyLoad calls on this view do not fetch page
        // 0 again or add a second listener.
        isFirstLoad=false;
        if (channel==null){
            return;
        }
        mPage = 0;
        getInfo(channel.trim(), mPage);

        recyclerStatefragment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The one-second delay runs before the reload starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Emptied before the page 0 request, because the page 0 response appends
                        // to mlist and builds a new adapter over it.
                        mlist.clear();
                        if (mStateAdapter != null) {
                            mStateAdapter.notifyDataSetChanged();
                        }
                        mPage = 0;
                        getInfo(channel.trim(), mPage);
                        // The refresh indicator is closed once the request is started, without
                        // waiting for the response.
                        recyclerStatefragment.refreshComplete();
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves to the next page before requesting it; if the request fails,
                        // onError sets mPage back.
                        mPage++;
                        getInfo(channel.trim(), mPage);
                        recyclerStatefragment.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Sends a GET for one page of search results sorted by date, with the stored uuid (empty if
     * unset) and the page number; results are handled in the callbacks.
     */
    public void getInfo(String query, final int page) {
        OkHttpUtils
                .get()
                .url("http://stpaper.example/knowledgePush/user/content.htm")
                .addParams("contentOperationType", "search")
                .addParams("searchWord", query)
                .addParams("sortField", "date")
                .addParams("uuid", "" + SPUtils.get(getActivity(), "uuid", ""))
                .addParams("nextPage", "" + page)
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the load-more step: if a request for page 3 fails, mPage becomes
                        // 2, so the next load-more asks for page 3 again. Page 0 is left
                        // unchanged.
                        if (page > 0) {
                            mPage = page - 1;
                        }
                        ToastUtils.showShort(getContext(), "加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        StateBean stateBean;
                        try {
                            // A body that is not valid JSON counts as an empty result.
                            stateBean = gson.fromJson(response, StateBean.class);
                        } catch (JsonSyntaxException e) {
                            stateBean = null;
                        }
                        List<StateBean.Content> list = stateBean == null ? null : stateBean.content;
                        // With no rows, only a toast appears; on page 0 this means no adapter is
                        // set yet.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showShort(getContext(), "没有更多数据");
                            return;
                        }
                        // Rows are appended before the adapter is chosen, so both branches below
                        // see them.
                        mlist.addAll(list);
                        if (page == 0) {
                            mStateAdapter = new StateAdapter(mlist);
                            recyclerStatefragment.setAdapter(mStateAdapter);
                        } else {
                            // Assumes page 0 already succeeded and created mStateAdapter.
                            mStateAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
