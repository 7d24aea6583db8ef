/*
 * Browses product categories in two panes: a list of top-level category names on the left and, on
 * the right, the chosen category shown by SearchRightAdapter. get_cate_list posts to
 * GET_INDEX_CATE under request id 10, and onResponseListener parses the "data" array into menus
 * and rebuilds names from it. The first category is then shown automatically, and each later tap
 * on the left list calls showRight with the tapped position. menus, names and rightList are
 * refilled in place so their adapters can be notified.
 */
package com.shopping.mall.lvkang.activity.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.SearchRightAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.model.data.GetCateListDataMenu;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的商城：左边一级分类，右边选中分类和它的子分类（SearchRightAdapter）。
 */
public class SearchActivity extends BaseActivity {
    RelativeLayout rl_back;
    TextView te_sendmessage_title;
    ListView lv_left;
    SwipeMenuRecyclerView rv_right;
    /**
     * Categories from the last successful reply, replaced as a whole each time.
     */
    List<GetCateListDataMenu> menus = new ArrayList<>();
    /**
     * Kept parallel to menus: index i holds menus.get(i)'s name, which lets a left-list position
     * index menus directly.
     */
    List<String> names = new ArrayList<>();
    /**
     * Holds at most one element, the selected category.
     */
    List<GetCateListDataMenu> rightList = new ArrayList<>();
    ArrayAdapter<String> leftAdapter;
    SearchRightAdapter rightAdapter;

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only replies tagged 10 with HTTP 200 are processed; others are ignored silently.
            if (what == 10 && response.getHeaders().getResponseCode() == 200) {
                try {
                    // Malformed JSON or a missing key throws JSONException, which is printed and
                    // skipped, leaving the lists unchanged.
                    JSONObject object = new JSONObject(response.get());
                    // Any code other than "0" shows the server's "msg" text and keeps the current
                    // lists.
                    if ("0".equals(object.getString("code"))) {
                        List<GetCateListDataMenu> list = json.fromJson(object.getJSONArray("data").toString(),
                                new TypeToken<List<GetCateListDataMenu>>() {
                                }.getType());
                        menus.clear();
                        menus.addAll(list);
                        names.clear();
                        for (GetCateListDataMenu menu : menus) {
                            names.add(menu.getCate_name());
                        }
                        leftAdapter.notifyDataSetChanged();
                        // An empty "data" array skips showRight, whose menus.get(0) would
                        // otherwise throw.
                        if (menus.size() > 0) {
                            showRight(0);
                        }
                    } else {
                        toast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            toast("网络繁忙，请稍后再试...");
        }

        @Override
        public void onFinish(int what) {
            // Hides the dialog that onStart showed, once the request is done.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        initEvents();
        get_cate_list();
    }

    @Override
    protected void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        lv_left = (ListView) findViewById(R.id.lv_left);
        rv_right = (SwipeMenuRecyclerView) findViewById(R.id.rv_right);
        te_sendmessage_title.setText("我的商城");
        // The adapter reads the names list directly, so refilling names and calling
        // notifyDataSetChanged updates the left pane.
        leftAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lv_left.setAdapter(leftAdapter);
        rv_right.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new SearchRightAdapter(rightList, this);
        rv_right.setAdapter(rightAdapter);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches the menus index because names was built in menus order.
                showRight(position);
            }
        });
    }

    /**
     * 右边只放左边选中的那一个分类
     */
    private void showRight(int position) {
        // Example: tapping the third row empties rightList and puts menus.get(2) in it, so the
        // right pane shows exactly that category.
        rightList.clear();
        rightList.add(menus.get(position));
        rightAdapter.notifyDataSetChanged();
    }

    private void get_cate_list() {
        // Offline, a toast is shown and neither the dialog nor a request is created.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_INDEX_CATE, RequestMethod.POST);
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // The id 10 must match the check in onSucceed.
            requestQueue.add(10, request, onResponseListener);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            defaultFinish();
        }
    }
}
