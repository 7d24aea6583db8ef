/*
 * Shows a balance read from the user's profile and a paged list of records from
 * post_show_doudouSum_waterlist2, with buttons for activation and for TurnDoudouActivity. Each
 * onResume reloads both: the balance through showPersonInfo and page 1 of the list through
 * show_list. Pull-to-refresh and load-more call show_list again after setting page and either
 * isRefresh or isLoadMore. The fields page, count, datalist and those flags carry state between
 * the listeners and the asynchronous callback. That callback appends parsed rows to datalist, the
 * same list the adapter was built on, and then notifies the adapter.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.activity.home.HomeTypeActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.PersonInfo;
import com.shopping.mall.lvkang.model.bean.QuanLiushui;
import com.shopping.mall.lvkang.model.newadapter.DoudouWaterListAdapter;
import com.shopping.mall.lvkang.model.newentitys.DoudouWaterListEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.IntentUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConvertibleDoudouActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_jihuo)
    TextView tv_jihuo;
    @BindView(R.id.tv_Rollout)
    TextView tv_Rollout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_listdata)
    RecyclerView rv_listdata;
    @BindView(R.id.iv_emity)
    ImageView iv_emity;
    @BindView(R.id.tv_sumShouyi)
    TextView tv_sumShouyi;

    Gson gson=new Gson();
    Context mcontext;
    /**
     * 1-based page number sent with each list request; load-more advances it, refresh and onResume
     * reset it to 1, and a failed load-more steps it back.
     */
    int page=1;
    /**
     * isRefresh and isLoadMore tell the list callback which indicator to close; they are set
     * before the request and cleared in both callbacks.
     */
    boolean isRefresh;
    boolean isLoadMore;
    /**
     * Total record count from the last list reply, used to decide whether another page exists.
     */
    int count;
    DoudouWaterListAdapter adapter;
    /**
     * Shared by reference with the adapter, so every clear or append must be followed by
     * notifyDataSetChanged.
     */
    List<DoudouWaterListEntity>datalist=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convertible_doudou);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this,false);
        ButterKnife.bind(this);
        mcontext=this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        tv_title.setText("激活/互转");
        // A one-column vertical staggered grid lays the rows out as a plain vertical list.
        StaggeredGridLayoutManager layoutmanger=new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_listdata.setLayoutManager(layoutmanger);
        adapter=new DoudouWaterListAdapter(datalist,mcontext);
        rv_listdata.setAdapter(adapter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Integer division compares whole pages with the current one: with count 25 and page
            // 2, 25/10 = 2 >= 2, so page 3 is requested; with count 25 and page 3, 2 < 3 and the
            // indicator just closes after a second.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //还有下一页（每页10条）
                if((count/10>=page)){
                    isLoadMore = true;
                    page = page + 1;
                    show_list();
                }else{
                    isLoadMore = false;
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared here and again in the callback while isRefresh is set; page
                // is reset before show_list so setBody sends page 1.
                isRefresh = true;
                datalist.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                show_list();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        showPersonInfo();
        // Runs only when rows are already shown, so returning from another screen does not
        // duplicate rows; isRefresh is not set, so the callback simply appends.
        if(datalist!=null&&datalist.size()>0){
            // page is reset here, so the reload starts again from page 1.
            datalist.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        }
        // Runs on every resume, including the first one right after onCreate, so the initial load
        // comes from here.
        show_list();
    }
    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        tv_jihuo.setOnClickListener(this);
        tv_Rollout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.tv_jihuo:
               // The activation button only opens a prompt; nothing is sent from this screen.
               show_sure_tankaung();
                break;

            case R.id.tv_Rollout:
                Intent intent_turn=new Intent(mcontext,TurnDoudouActivity.class);
                startActivity(intent_turn);
                break;
                default:
                    break;
        }
    }
    /**
     * Body for the profile request: the saved user id and token.
     */
    private HashMap<String, Object> setpBody(){
        HashMap<String,Object>body=new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context,"USER_ID"));
        body.put("token",SharePreferencesUtil.getStr(context,"TOKEN"));
        return body;
    }
    private void showPersonInfo(){
        RetrofitFactory.getInstance().post_showpersonInfo(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    PersonInfo data=gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonInfo>() {
                    }.getType());
                    // Only a code of 0 updates the screen; any other code leaves the balance and
                    // the activation button as they were, and a parse error is only logged.
                    if((data.code)==0){
                        // A missing balance, or one that arrives as the text "null", is shown as
                        // 0.00.
                        if(data.data.getDou_zhuan()==null||data.data.getDou_zhuan().equals("null")){
                            tv_sumShouyi.setText(""+"0.00");
                        }else{
                            tv_sumShouyi.setText(""+data.data.getDou_zhuan());
                        }
                        // An is_dou value of 0 shows the activation button; any other value hides
                        // it.
                        if((data.data.getIs_dou()==0)){
                            tv_jihuo.setVisibility(View.VISIBLE);
                        }else{
                            tv_jihuo.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception  e) {
                    Log.e("error",e.toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failure only shows a toast; the displayed balance stays as it was.
                toast("网络请求失败,请稍后再试");
            }
        });
    }

    /**
     * Building this body also shows the loading dialog, which each list callback dismisses; it
     * sends the current page, so page must be set before show_list is called.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        DialogUtils.showDialog(mcontext, "加载中...");
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("page",page);
        return body;
    }

    private void show_list(){
        RetrofitFactory.getInstance().post_show_doudouSum_waterlist2(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                try {
                    // On refresh, datalist is cleared again just before the new rows are added,
                    // and the refresh indicator closes after half a second.
                    if (isRefresh) {
                        datalist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    QuanLiushui data=gson.fromJson(gson.toJson(response.body()), new TypeToken<QuanLiushui>() {
                    }.getType());
                    // Taken from every reply and read by the next load-more check.
                    count=data.getCount();
                    if(data.getData().size()>0){
                        for(int i=0;i<data.getData().size();i++){
                            // Each server row is copied into a list entity; id, content and number
                            // become strings by concatenation with an empty string, so a null
                            // value becomes the text "null".
                            DoudouWaterListEntity list=new DoudouWaterListEntity(""+data.getData().get(i).getId(),""+data.getData().get(i).getContent(),data.getData().get(i).getAdd_time(),""+data.getData().get(i).getNumber(),data.getData().get(i).getGet_type());
                            datalist.add(list);
                        }
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        iv_emity.setVisibility(View.GONE);
                    }else{
                        // An empty first page shows the empty image and hides the list; an empty
                        // later page keeps the list so rows already loaded stay visible.
                        if((page<=1)){
                            iv_emity.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }else{
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            iv_emity.setVisibility(View.GONE);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A parse error is shown to the user as the exception text.
                    toast(e.toString());
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Undoing the increment from onLoadMore lets the next pull request the same
                    // page again.
                    page = page - 1;
                    smartRefreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void show_sure_tankaung() {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.layout_sure_tankuang, null);
        // The dialog is shown before its child views are looked up; the lookups go through the
        // inflated view, so the order does not matter.
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(mcontext, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_tishiyu = (TextView) view.findViewById(R.id.tv_tishiyu);
        TextView tv_jubaoTitle = (TextView) view.findViewById(R.id.tv_jubaoTitle);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_jubaoTitle.setText("激活提示");
        tv_tishiyu.setText("激活账号需要前往抵扣券专区购买一种商品才可以激活，是否需要立即前往抵扣券专区？");
        tv_sure.setText("立即前往");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens HomeTypeActivity with a fixed type_id and a title; the dialog closes after
                // the start call.
                bundle.putString("type_id", "673");
                bundle.putString("title", "抵扣券专区");
                IntentUtils.startActivity(HomeTypeActivity.class, bundle);
                mMyDialog.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
    }
}
