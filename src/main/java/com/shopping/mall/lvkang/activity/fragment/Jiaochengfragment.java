/*
 * Shows a single-column list of videos fetched from show_index_video with request type "3".
 * onCreateView wraps a VideoAdapter over goodslist in HeaderAndFooterWrapper, sets the wrapper on
 * the RecyclerView and calls show_video_qiye. That method's asynchronous callback refills
 * goodslist in place and notifies the wrapper, so the rows shown always come from the most recent
 * successful response. No paging or pull-to-refresh is used.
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

public class Jiaochengfragment extends Fragment {
    HeaderAndFooterWrapper headerAndFooterWrapper;
    Context context;
    Gson gson=new Gson();
    /**
     * Shared with VideoAdapter; it is changed only in place inside the response callback.
     */
    List<VideoEntity> goodslist = new ArrayList<>();
    private RecyclerView recyclerview;
    private AlertDialog comfirmDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_user_vip_order2,container,false);
        ButterKnife.bind(this,v);
        context = v.getContext();
        recyclerview = v.findViewById(R.id.rv_viprecyclerview);
        // A span count of 1 with vertical orientation gives a plain one-column list.
        final StaggeredGridLayoutManager layoutmanger=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);

        VideoAdapter recycleradpter=new VideoAdapter(goodslist,context);
        // The wrapper, not the VideoAdapter, is what the RecyclerView holds, so the callback
        // notifies the wrapper.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(recycleradpter);



        recyclerview.setAdapter(headerAndFooterWrapper);

        // The list is cleared before each successful response refills it.
        show_video_qiye();

        return v;
    }

    /**
     * Request body for the shared video endpoint; Chanpingfragment sends "2" to the same call.
     */
    private HashMap<String, Object> setBody1() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("type","3");
        return body;
    }

    private void show_video_qiye() {
        RetrofitFactory.getInstance().show_index_video(setBody1())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // Logged before the success check; an unsuccessful response logs the text
                        // "null".
                        Log.e("response", gson.toJson(response.body()));
                        if (response.isSuccessful()) {
                            // Clearing happens before parsing, so an empty data list leaves the
                            // view empty and only the toast is shown.
                            goodslist.clear();
                            // The untyped body is turned back into JSON and parsed again as
                            // VideoBeen; a missing data list adds nothing.
                            VideoBeen vb = gson.fromJson(gson.toJson(response.body()), new TypeToken<VideoBeen>() {
                            }.getType());
                            if (vb != null && vb.data != null && vb.data.size() > 0) {
                                for (int i = 0; i < vb.data.size(); i++) {
                                    // Each field is concatenated with "", so a null value becomes
                                    // the text "null".
                                    VideoEntity vi = new VideoEntity("" + vb.data.get(i).getImg(),
                                            "" + vb.data.get(i).getTitle(),
                                            ""+vb.data.get(i).getContent(),
                                            ""+vb.data.get(i).getAdd_time(),
                                            ""+vb.data.get(i).getLink()
                                    );
                                    goodslist.add(vi);
                                }
                            } else ToastUtil.makeText(context, "暂时还没有视频额");
                        }
                        // Runs for unsuccessful responses too; goodslist was not touched then, so
                        // the current rows are just redrawn.
                        headerAndFooterWrapper.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // A network failure only shows a toast and leaves the current rows in
                        // place.
                        Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
