/*
 * Shows the signed-in user's regional agent records in a single-column list with pull-to-refresh.
 * onCreate binds the views, then initViews starts the first request and attaches an adapter that
 * shares datalist. indata posts the stored user id, and its callback turns the reply into
 * AreaDailiListEntity rows, appends them to datalist and notifies the adapter. A refresh sets
 * isRefresh and fetches again, so the callback empties the list before adding the new rows.
 * Load-more fetches nothing and only reports that the end was reached.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.AreaDailiListBeen;
import com.shopping.mall.lvkang.model.entity.AreaDailiListEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

//区域代理列表
public class AreaDailiListActivity extends BaseActivity {
    Context mcontext;
    DatalistAdapter adapter;
    Gson gson = new Gson();
    int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;//返回事件
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.tv_emity)
    ImageView tv_emity;
    /**
     * Backing rows for the list. The adapter holds this same instance, so adding to or clearing it
     * here changes what the adapter shows once it is notified.
     */
    List<AreaDailiListEntity> datalist = new ArrayList<>();
    /**
     * isRefresh tells the next response to replace the rows rather than append to them.
     */
    boolean isRefresh, isLoadMore;
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_daili_list);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, false);
        mcontext = this;
        initViews();
        initEvents();
    }

    /**
     * 布局中视图的取得
     */
    @Override
    protected void initViews() {
        // The request is queued asynchronously, so its callback runs only after the adapter below
        // has been created and set.
        indata();
        // A staggered grid with one span lays the items out as a plain vertical list.
        StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_home.setLayoutManager(manager1);
        adapter = new DatalistAdapter(mcontext, datalist);
        rv_home.setAdapter(adapter);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No further pages are requested. The footer closes after 1000 ms with a notice
                // that the end was reached.
                isLoadMore = false;
                smartRefreshLayout.finishLoadMore(1000);
                ToastUtil.makeText(mcontext, "已经到底啦");
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh always restarts from the first page and relies on the callback to clear
                // datalist.
                page = 1;
                indata();
            }
        });
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back button is registered for clicks, so it is the only case handled.
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }

    private HashMap<String, Object> setdataBody() {
        // The request body carries just the user id, read from shared preferences under "USER_ID".
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("user_id", SharePreferencesUtil.getStr(mcontext, "USER_ID"));
        return body;
    }

    /**
     * @Description 从网络端获取数据
     */
    private void indata() {
        RetrofitFactory.getInstance().show_area_daili_list(
                setdataBody()
        ).enqueue(new retrofit2.Callback<Object>() {
            //回调的方法执行在主线程 (UI线程)
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                // The list is cleared only after a response arrives, so a failed refresh keeps the
                // old rows. onFailure finishes the spinner but does not reset isRefresh, so the
                // next successful response will still clear.
                if (isRefresh) {
                    datalist.clear();
                    adapter.notifyDataSetChanged();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                try {
                    // The body arrives as a generic Object, so it is written back to JSON and
                    // parsed again into AreaDailiListBeen.
                    Type type = new TypeToken<AreaDailiListBeen>() {}.getType();
                    AreaDailiListBeen data = gson.fromJson(gson.toJson(response.body()), type);
                    // Only code 0 updates the list; any other code leaves the rows and the empty
                    // image as they were. A null body or missing data throws inside this try, and
                    // the exception text is shown as a toast.
                    if (data.getCode() == 0) {
                        // An empty data array shows the empty-state image instead of rows. On a
                        // refresh the list was already cleared above, so the screen then shows
                        // only that image.
                        if (data.getData().size() > 0) {
                            tv_emity.setVisibility(View.GONE);
                            for (int i = 0, sum = data.getData().size(); i < sum; i++) {
                                AreaDailiListEntity datainfo = new AreaDailiListEntity();
                                datainfo.setId(data.getData().get(i).getId());
                                datainfo.setUser_id(data.getData().get(i).getUser_id());
                                datainfo.setLevel(data.getData().get(i).getLevel());
                                // Names and amounts are stored as strings by concatenating each
                                // value with an empty string.
                                datainfo.setProvince_name("" + data.getData().get(i).getProvince_name());
                                datainfo.setCity_name("" + data.getData().get(i).getCity_name());
                                datainfo.setDistrict_name("" + data.getData().get(i).getDistrict_name());
                                datainfo.setMax("" + data.getData().get(i).getMax());
                                datainfo.setCurrent("" + data.getData().get(i).getCurrent());
                                datainfo.setStatus(data.getData().get(i).getStatus());
                                datalist.add(datainfo);
                            }
                        } else {
                            tv_emity.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    toast(e.toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                Toast.makeText(mcontext, "网络请求失败,请稍后加载...", Toast.LENGTH_SHORT).show();
                // Closes the refresh header as failed, and the rows already shown stay in place.
                smartRefreshLayout.finishRefresh(false);
            }
        });
    }


    /**
     * @Description 列表适配器
     */
    class DatalistAdapter extends RecyclerView.Adapter<DatalistAdapter.ViewHolder> {
        Context context;
        /**
         * Points to the list passed in rather than a copy, so it tracks datalist.
         */
        private List<AreaDailiListEntity> gList = new ArrayList<>();

        public DatalistAdapter(Context context, List<AreaDailiListEntity> goodslist) {
            this.context = context;
            this.gList = goodslist;
        }

        /**
         * Swaps the backing list without notifying, so callers must call notifyDataSetChanged
         * afterwards.
         */
        public void setData(List<AreaDailiListEntity> list) {
            this.gList = list;
        }

        @Override
        public DatalistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_daili_list_item, parent, false);
            DatalistAdapter.ViewHolder viewholder = new DatalistAdapter.ViewHolder(view);
            return viewholder;
        }

        @Override
        public void onBindViewHolder(DatalistAdapter.ViewHolder holder, int position) {
            AreaDailiListEntity data = gList.get(position);
            holder.tv_status.setTextColor(Color.rgb(17, 216, 25));
            // Level 1 is shown as a district/county agent with the district name. Every other
            // level is shown as a city agent with the city name.
            if(data.getLevel()==1){
                holder.tv_daili_level.setText("区/县级代理");
                holder.tv_area.setText("代理区域："+data.getDistrict_name());
                Glide.with(mcontext).load(R.mipmap.bby_xianid).into(holder.iv_daili);
            }else{
                holder.tv_daili_level.setText("市级代理");
                holder.tv_area.setText("代理区域："+data.getCity_name());
                Glide.with(mcontext).load(R.mipmap.bby_shiid).into(holder.iv_daili);
            }
            // Status 1 shows a green "正常"; any other value shows a red "出局".
            if(data.getStatus()==1){
                holder.tv_status.setText("正常");
                holder.tv_status.setTextColor(Color.rgb(17, 216, 25));
            }else{
                holder.tv_status.setText("出局");
                holder.tv_status.setTextColor(Color.rgb(236, 6, 6));
            }
            // A null or empty amount is shown as 0.0 rather than left blank.
            if(data.getMax()!=null&&!"".equals(data.getMax())){
                holder.tv_max_money.setText("最大收益金额："+data.getMax());
            }else{
                holder.tv_max_money.setText("最大收益金额：0.0");
            }
            if(data.getCurrent()!=null&&!"".equals(data.getCurrent())){
                holder.tv_now_money.setText("当前收益金额："+data.getCurrent());
            }else{
                holder.tv_now_money.setText("当前收益金额：0.0");
            }

        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it reflects datalist after each notify.
            return gList.size();
        }

        /**
         * Looks up the row's views once, so binding only sets text, colour and image.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            View goodsview;
            TextView tv_daili_level,tv_area,tv_status,tv_max_money,tv_now_money;
            ImageView iv_daili;

            public ViewHolder(View itemView) {
                super(itemView);
                goodsview = itemView;
                tv_daili_level = (TextView) itemView.findViewById(R.id.tv_daili_level);
                tv_area = (TextView) itemView.findViewById(R.id.tv_area);
                tv_status = (TextView) itemView.findViewById(R.id.tv_status);
                tv_max_money = (TextView) itemView.findViewById(R.id.tv_max_money);
                tv_now_money = (TextView) itemView.findViewById(R.id.tv_now_money);
                iv_daili = (ImageView) itemView.findViewById(R.id.iv_daili);
            }
        }
    }


}
