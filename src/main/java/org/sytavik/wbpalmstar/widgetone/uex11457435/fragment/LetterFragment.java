/*
 * Shows the current user's messages in a ListView, fetched from a server when the fragment's view
 * is created. The view is inflated and bound, the layout's recycler view is hidden, and a GET
 * request is sent with the stored user id. The response body is wrapped, parsed with Gson into a
 * LetterBean, and its list is handed to a LetterAdapter. Because the reply arrives asynchronously,
 * the callback checks that the fragment and its list view still exist before touching them, and
 * onDestroyView unbinds the views.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.LetterBean;
import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.adapter.LetterAdapter;
import org.sytavik.wbpalmstar.widgetone.uex11457435.utils.SPUtils;

public class LetterFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by unbind in onDestroyView, so both
     * fields are null outside that span.
     */
    @BindView(R.id.lv_comment_fragment)
    ListView lvCommentFragment;
    @BindView(R.id.xre_mycomment)
    XRecyclerView xreMycomment;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only the ListView displays messages; the recycler view from the shared layout is hidden.
        xreMycomment.setVisibility(View.GONE);
        // The request starts only after binding, so a response can reach the bound ListView.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroy without a completed bind, and nulling afterwards
        // prevents a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initData() {
        Log.e("ssss", "私信   ddd " + SPUtils.get(getContext(), "uuid", ""));
        // The userId parameter is the stored "uuid" value turned into a string, falling back to
        // the default passed to SPUtils.get when nothing is stored.
        OkHttpUtils
                .get()
                .url("http://api.example/knowledgePush/user/user.htm")
                .addParams("type", "getmessage")
                .addParams("userId", "" + SPUtils.get(getContext(), "uuid", ""))
                .addParams("appversion", "app2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                Log.e("ssss", "私信   ddd " +e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // the server returns a bare array; wrap it so it maps onto LetterBean
                        response = "{lists:" +response +"}";
                        LetterBean letterBean;
                        try {
                            // Gson reads leniently, so the unquoted key is accepted; for example a
                            // body "[{...}]" becomes "{lists:[{...}]}" and fills letterBean.lists.
                            // A malformed body is logged and leaves the list untouched.
                            letterBean = new Gson().fromJson(response, LetterBean.class);
                        } catch (JsonParseException e) {
                            Log.e("ssss", "私信   ddd " + e.getMessage());
                            return;
                        }
                        List<LetterBean.Lists> lists = letterBean.lists;
                        // The reply can arrive after the fragment is detached or its view unbound,
                        // so it is dropped without touching the UI.
                        if (getContext() == null || lvCommentFragment == null) {
                            return;
                        }
                        // Each response builds a new adapter, replacing any one already set.
                        LetterAdapter adapter = new LetterAdapter(getContext(), lists);

                        lvCommentFragment.setAdapter(adapter);
                    }
                });
    }
}
