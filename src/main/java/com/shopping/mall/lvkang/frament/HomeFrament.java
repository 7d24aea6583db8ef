package com.shopping.mall.lvkang.frament;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.model.InderxPic;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.view.banner.BannerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（Fragment 版）：首页轮播图，下拉刷新重新获取。
 */
public class HomeFrament extends Fragment {
    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pullRefreshScrollview;
    @BindView(R.id.banner_view)
    BannerView bannerView;

    private RequestQueue requestQueue = NoHttp.newRequestQueue();
    private Gson json = new Gson();
    private List<String> bannerList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_home_frament, container, false);
        ButterKnife.bind(this, v);
        pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                get_index_ad();
            }
        });
        get_index_ad();
        return v;
    }

    private void get_index_ad() {
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_INDEX_AD, RequestMethod.POST);
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        requestQueue.add(9, request, onResponseListener);
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            //首页轮播图
            if (what == 9 && response.getHeaders().getResponseCode() == 200) {
                InderxPic inderxpic = json.fromJson(response.get(), InderxPic.class);
                if (!"0".equals(inderxpic.getCode())) {
                    ToastUtil.makeText(getActivity(), inderxpic.getMsg());
                } else {
                    bannerView.setBannerStyle(BannerView.CIRCLE_INDICATOR);
                    bannerList.clear();
                    for (int i = 0; i < inderxpic.getData().size(); i++) {
                        bannerList.add(inderxpic.getData().get(i).getImage());
                    }
                    bannerView.setImages(bannerList);
                    bannerView.setDelayTime(4000);
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {
            pullRefreshScrollview.onRefreshComplete();
        }
    };
}
