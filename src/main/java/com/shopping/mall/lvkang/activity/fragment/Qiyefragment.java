/*
 * Loads a list of videos in one request and shows them in a single-column RecyclerView.
 * onCreateView inflates the layout, finds the RecyclerView by id and wraps a VideoAdapter over
 * goodslist in a HeaderAndFooterWrapper. It then starts show_video_qiye. The callback rebuilds
 * goodslist from the reply and notifies the wrapper, which is the adapter the RecyclerView holds.
 * There is no paging or refresh, so the list is fetched once each time the view is created.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.VideoAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.VideoBeen;
import com.shopping.mall.lvkang.model.entity.VideoEntity;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Qiyefragment extends Fragment {
    private RecyclerView recyclerview;
    private AlertDialog comfirmDialog;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    Context context;
    Gson gson = new Gson();
    /**
     * Shared by the adapter and the callback. The callback changes it in place and then notifies
     * the wrapper.
     */
    List<VideoEntity> goodslist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_user_vip_order2, container, false);
        ButterKnife.bind(this, v);
        context = v.getContext();

        // This view is looked up directly rather than through an annotated field.
        recyclerview = v.findViewById(R.id.rv_viprecyclerview);
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        VideoAdapter recycleradpter = new VideoAdapter(goodslist, context);
        // The wrapper, not the inner adapter, is attached and later notified, so row changes go
        // through it.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(recycleradpter);
        recyclerview.setAdapter(headerAndFooterWrapper);
        show_video_qiye();
        return v;
    }

    private HashMap<String, Object> setBody1() {
        HashMap<String, Object> body = new HashMap<>();
        // The body holds only type "1"; no user id or page is sent.
        body.put("type", "1");
        return body;
    }

    private void show_video_qiye() {
        RetrofitFactory.getInstance().show_index_video(setBody1()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("response", "" + gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    VideoBeen vb = gson.fromJson(gson.toJson(response.body()), new TypeToken<VideoBeen>() {
                    }.getType());
                    // A successful reply replaces the rows held in goodslist.
                    goodslist.clear();
                    // A null reply, null data and an empty array all lead to the toast, and the
                    // clear above leaves the list empty.
                    if (vb != null && vb.data != null && vb.data.size() > 0) {
                        for (int i = 0; i < vb.data.size(); i++) {
                            // Each item becomes one row built from its image, title, content, add
                            // time and link, each made a string by concatenation with "".
                            VideoEntity vi = new VideoEntity("" + vb.data.get(i).getImg()
                                    , "" + vb.data.get(i).getTitle()
                                    , "" + vb.data.get(i).getContent()
                                    , "" + vb.data.get(i).getAdd_time()
                                    , "" + vb.data.get(i).getLink());
                            goodslist.add(vi);
                        }
                    } else {
                        ToastUtil.makeText(context, "暂时还没有视频额");
                    }
                }
                // Also runs after an unsuccessful reply, when goodslist is unchanged.
                headerAndFooterWrapper.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a network failure the earlier rows stay as they were and only a toast is
                // shown.
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
