/*
 * Shows the signed-in user's own posts as a paged, pull-to-refresh list, and lets the user add,
 * edit, promote or delete each post. show_list sends the stored user id and the current page to
 * the server, turns each returned item into a MyfabumsgEntity and appends it to datalist, which
 * the inner adapter reads directly. The fields page, count, isRefresh and isLoadMore are shared
 * between the refresh and load-more listeners and the response callbacks. A listener sets its flag
 * and page before calling show_list, and the callback clears the flag and ends the matching
 * animation. Deleting goes through a confirmation dialog and then del_myfabu, which reloads from
 * page one when the server accepts it.
 */
package com.shopping.mall.lvkang.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.entity.MyfabumsgEntity;
import com.shopping.mall.lvkang.model.newbeen.MyfabumessageBeen;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySametownFabuActivity extends BaseActivity {


    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Holds the same list object as datalist, so adding to datalist and then calling
     * notifyDataSetChanged is enough to update the rows.
     */
    MyfabumsgAdapter adapter;
    /**
     * Shared by the activity and the adapter. It is cleared on resume, on refresh responses and
     * after a delete, and each successful page response appends to it.
     */
    List<MyfabumsgEntity> datalist=new ArrayList<> ();
    Context context2;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_rightfabu)
    TextView tv_rightfabu;
    /**
     * One-based page number sent to the server. Refresh, resume and delete reset it to 1, and only
     * load-more increments it, and only when count says more items remain.
     */
    int page=1;
    Gson gson=new Gson ();
    /**
     * Total number of posts as last reported by the server; load-more compares it with page times
     * ten.
     */
    int count;
    /**
     * Set by the refresh listener so that the next response clears the old rows before adding page
     * one.
     */
    boolean isRefresh;
    /**
     * Set by load-more so that the response or failure callback ends the load-more animation.
     */
    boolean isLoadMore;
    @BindView(R.id.tv_emity)
    TextView tv_emity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_my_sametown_fabu);
        ButterKnife.bind (this);
        StatusBarUtil.fullScreen (this);
        StatusBarUtil.changStatusIconCollor (this, true);
        // Kept as the activity itself so that the listeners and the adapter can start activities
        // and show toasts.
        context2=this;
        initViews ();
        initEvents ();

    }
    @Override
    protected void initViews() {
        // The loading dialog opened here is dismissed by the first show_list callback, which
        // onResume starts right after creation.
        DialogUtils.showDialog (context2,"加载中...");
        // A staggered grid with a single column, which lays the rows out like a vertical list.
        StaggeredGridLayoutManager layoutmanger=new StaggeredGridLayoutManager (1, StaggeredGridLayoutManager.VERTICAL);
        rv_home.setLayoutManager (layoutmanger);

        // Passing datalist itself keeps the adapter in step with what the callbacks add.
        adapter=new MyfabumsgAdapter (datalist,context2);
        rv_home.setAdapter (adapter);

        smartRefreshLayout.setOnLoadMoreListener (new OnLoadMoreListener () {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // A page size of ten is assumed, so another page remains while count is larger
                // than page*10, including a final partial page.
                if(count>page*10) {

                    // The flag must be set before show_list so that the callback knows to finish
                    // the load-more animation.
                    isLoadMore=true;
                    page++;
                    show_list ();
                }
                else {
                    // No more pages remain. No request is made, so the animation is ended here
                    // directly.
                    isLoadMore=false;
                    refreshLayout.finishLoadMore (1000);
                    // Hides the empty-state text, which a zero-item response may have shown.
                    tv_emity.setVisibility (View.GONE);
                    ToastUtil.showText (context2,"已经到底啦！");
                }

            }
        });
        smartRefreshLayout.setOnRefreshListener (new OnRefreshListener () {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only page and the flag change here. The old rows stay on screen until the
                // response arrives and clears them.
                isRefresh = true;
                    page = 1;

                    show_list ();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume ();
        // Reloads from page one each time the activity comes back, for example after returning
        // from the add or edit screen. This is also what makes the first load after onCreate.
        datalist.clear ();
        adapter.notifyDataSetChanged ();
        page = 1;
        show_list ();
    }

    @Override
    protected void initEvents() {

        rl_back.setOnClickListener (this);
        tv_rightfabu.setOnClickListener (this);
    }

    @Override
    public void onClick(View v) {
        // Handles the back button and the top-right add button, both registered in initEvents.
        switch (v.getId ()) {

            case R.id.rl_back:
                defaultFinish ();
                break;
            case R.id.tv_rightfabu:

                Intent intentt = new Intent (context2, SametownFabuActivity.class);
                // Opens the post form with type "add" and msgid "0". A row's update button opens
                // the same screen with "update" and that post's id.
                intentt.putExtra ("type","add");
                intentt.putExtra ("msgid","0");
                startActivity (intentt);
                break;
        }
    }
    /**
     * Builds the show_list request from the user id stored in shared preferences and the current
     * page, so page must be set before this is called.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<> ();

        body.put ("user_id", SharePreferencesUtil.getStr (MySametownFabuActivity.this, "USER_ID"));
        body.put ("page",page);
        Log.e ("body",""+body.toString ());
        return body;
    }
    /**
     * Requests one page of the user's posts. The callback only appends, so a caller that wants a
     * fresh list must clear datalist or set isRefresh first.
     */
    public void show_list() {

        RetrofitFactory.getInstance ().show_myfabulist (setBody ())
                .enqueue (new Callback<Object> () {
                    @Override
                    public void onResponse(final Call<Object> call, final Response<Object> response) {
                        // Dismissed first on every response, which also closes the loading dialog
                        // opened in initViews.
                        DialogUtils.dismiss ();

                        // Refresh responses clear the old rows before the body is checked, so
                        // after a refresh the list holds only what this response adds.
                        if (isRefresh) {
                            datalist.clear ();
                            adapter.notifyDataSetChanged ();
                            isRefresh = false;
                            smartRefreshLayout.finishRefresh (500);
                        }
                        if (isLoadMore) {
                            isLoadMore = false;

                            smartRefreshLayout.finishLoadMore (1000);
                        }
                        if (response.isSuccessful ()) {
                            // The body arrives as a generic Object, so it is written back to JSON
                            // and read again as MyfabumessageBeen.
                            MyfabumessageBeen data = gson.fromJson (gson.toJson (response.body ()), new TypeToken<MyfabumessageBeen> () {}.getType ());
                            // count is taken before the code check, so any successful HTTP
                            // response updates the load-more limit.
                            count=data.getCount ();
                            if (data.getCode () == 0) {
                                Log.e ("count",""+data.getCount ());
                                if(data.getData ().size ()>0) {
                                    for (int i = 0; i < data.getData ().size (); i++) {
                                        Log.e ("ee",""+data.getData ().get (i).getPicurl1 ());
                                        // Picurl1 may hold several comma-separated URLs, and only
                                        // the first becomes the row image. For "a.jpg,b.jpg" the
                                        // row gets "a.jpg".
                                        if(data.getData ().get (i).getPicurl1 ()!=null&&!data.getData ().get (i).getPicurl1 ().isEmpty ()) {
                                            String[] pics=data.getData ().get (i).getPicurl1 ().split(",");
                                        // Each value is turned into text by prefixing "", so a
                                        // null field becomes the text "null" in the row.
                                        MyfabumsgEntity st = new MyfabumsgEntity ("" + data.getData ().get (i).getId (),pics[0],
                                                "" + data.getData ().get (i).getTitle (),
                                                "" + data.getData ().get (i).getType (), "" + data.getData ().get (i).getAddtime (),
                                                ""+data.getData ().get (i).getSee (), "" + data.getData ().get (i).getIs_hot (),
                                                data.getData ().get (i).getStatus ());
                                        datalist.add (st);}
                                        else{
                                            // When the picture field is null or empty, the raw
                                            // value is passed on unchanged as the image source.
                                            MyfabumsgEntity st = new MyfabumsgEntity ("" + data.getData ().get (i).getId (),data.getData ().get (i).getPicurl1 (),
                                                    "" + data.getData ().get (i).getTitle (),
                                                    "" + data.getData ().get (i).getType (), "" + data.getData ().get (i).getAddtime (),
                                                    ""+data.getData ().get (i).getSee (), "" + data.getData ().get (i).getIs_hot (),
                                                    data.getData ().get (i).getStatus ());
                                            datalist.add (st);
                                        }
                                    }
                                }else{
                                    // An empty page shows the empty-state text. In this code only
                                    // load-more reaching the end hides it again.
                                    tv_emity.setVisibility (View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged ();
                            } else {
                                // A non-zero code shows the server's message and adds no rows.
                                toast (data.getMsg ());
                            }
                        }

                    }

                    // On a network failure, any refresh or load-more in progress is ended as
                    // failed, and datalist is not touched.
                    @Override
                    public void onFailure(final Call<Object> call, Throwable t) {
                        DialogUtils.dismiss ();
                        toast ("网络繁忙，请稍后再试...");
                        if (isRefresh) {
                            isRefresh = false;
                            smartRefreshLayout.finishRefresh (false);
                        }
                        if (isLoadMore) {
                            isLoadMore = false;
                            smartRefreshLayout.finishLoadMore (false);
                        }


                    }
                });
    }



    /**
     * Opens the request dialog as a side effect, and del_myfabu's callbacks dismiss it. The body
     * holds only the post id.
     */
    private HashMap<String, Object> setrenzhengBody(String release_id) {
        DialogUtils.showDialog (context2,"请求中...");
        HashMap<String, Object> body = new HashMap<> ();
        body.put ("release_id", release_id);

        return body;
    }

    /**
     * Deletes one post by id. When the server answers with code 0, it reloads the list from page
     * one.
     */
    public void del_myfabu(String release_id) {

        RetrofitFactory.getInstance ().del_myfabu (setrenzhengBody (release_id))
                .enqueue (new Callback<Object> () {
                    @Override
                    public void onResponse(final Call<Object> call, final Response<Object> response) {
                        DialogUtils.dismiss ();
                        if (response.isSuccessful ()) {
                            // ScoreBeen is read here only for its code and message.
                            ScoreBeen data = gson.fromJson (gson.toJson (response.body ()), new TypeToken<ScoreBeen> () {
                            }.getType ());
                            if (data.getCode () == 0) {
                                toast (data.getMsg ());
                                // datalist is cleared and page reset before show_list because
                                // show_list only appends.
                                datalist.clear ();
                                adapter.notifyDataSetChanged ();
                                page = 1;
                                show_list ();
                            } else {
                                toast (data.getMsg ());
                            }
                        }

                    }

                    @Override
                    public void onFailure(final Call<Object> call, Throwable t) {
                        DialogUtils.dismiss ();
                        toast ("网络繁忙，请稍后再试...");


                    }
                });
    }
    class MyfabumsgAdapter extends RecyclerView.Adapter<MyfabumsgAdapter.ViewHolder> {
        /**
         * Starts as an empty list, but the constructor replaces it with the caller's list.
         */
        private List<MyfabumsgEntity> gList = new ArrayList<MyfabumsgEntity> ();
        Context context;

        public class ViewHolder extends RecyclerView.ViewHolder {

            View goodsview;
            ImageView iv_img;
            TextView tv_title,tv_type,tv_time,tv_sawnum,tv_right_tuiguang,tv_update,tv_edit;
            TextView tv_staus;

            public ViewHolder(View view) {
                super (view);
                goodsview = view;
                iv_img= (ImageView) view.findViewById (R.id.iv_img);
                tv_title= (TextView) view.findViewById (R.id.tv_title);
                tv_type= (TextView) view.findViewById (R.id.tv_type);
                tv_time= (TextView) view.findViewById (R.id.tv_time);
                tv_sawnum= (TextView) view.findViewById (R.id.tv_sawnum);
                tv_right_tuiguang= (TextView) view.findViewById (R.id.tv_right_tuiguang);
                tv_update= (TextView) view.findViewById (R.id.tv_update);
                tv_edit= (TextView) view.findViewById (R.id.tv_edit);
                tv_staus= (TextView) view.findViewById (R.id.tv_staus);

            }
        }

        /**
         * Swaps the backing list without notifying the RecyclerView, so the caller must call
         * notifyDataSetChanged afterwards.
         */
        public void setData(List<MyfabumsgEntity> list) {
            this.gList = list;
        }

        public MyfabumsgAdapter(List<MyfabumsgEntity> goodslist, Context context) {
            this.context = context;
            gList = goodslist;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from (parent.getContext ()).inflate (R.layout.layout_myfabumsg_item, parent, false);
            ViewHolder viewholder = new ViewHolder (view);

            return viewholder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // position indexes the shared datalist directly, so the list must not change without a
            // notify call.
            final MyfabumsgEntity data = gList.get (position);
            holder.tv_staus.setTextColor (Color.rgb (0x9c, 0x9c, 0x9c));
            Glide.with (context).load (data.getMimg()).diskCacheStrategy (DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into (holder.iv_img);
            Glide.with(context).load( data.getMimg()).
                    diskCacheStrategy (DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kl_logo)
                    .transform(new GlideRoundTransform(context,3)).into (holder.iv_img);
            Glide.with(context).load(data.getMimg())
                    .diskCacheStrategy (DiskCacheStrategy.ALL).error(R.drawable.kl_logo)
                    .transform(new GlideRoundTransform(context,3)).into( holder.iv_img);

            holder.tv_sawnum.setText (data.getMnumber ());
            holder.tv_time.setText (data.getMtime ());
            holder.tv_title.setText (data.getMtitle ());
            holder.tv_type.setText (data.getMclass ());

            // Status 2 shows "review failed", 0 shows "under review", and any other value shows
            // "passed review". The same codes gate the promote and update buttons below.
            if(data.getShenhe ()==2) {
                holder.tv_staus.setText ("审核失败");
                holder.tv_staus.setTextColor (Color.rgb (0x9c, 0x9c, 0x9c));

            }
            else if(data.getShenhe ()==0) {
                holder.tv_staus.setText ("审核中");
                holder.tv_staus.setTextColor (Color.rgb (0x20, 0xe4, 0x28));

            }
            else {
                holder.tv_staus.setText ("已通过审核");
                holder.tv_staus.setTextColor (Color.rgb (0x20, 0xa7, 0xe4));

            }

            // The tv_edit view triggers deletion, going through the confirmation dialog in
            // sure_address before del_myfabu is called.
            holder.tv_edit.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                     sure_address (data.getMid ());

                }
            });
            holder.tv_right_tuiguang.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    // Promotion opens only for posts whose status is neither 0 nor 2.
                    if(data.getShenhe ()==0) {
                        toast ("该信息正在审核中，暂不能操作！！");
                    }
                    else if(data.getShenhe ()==2) {
                        toast ("该信息发布审核失败，暂不能推广！");
                    }
                    else{
                    Intent intent = new Intent (context2, SameTownTuiguangActivity.class);
                    intent.putExtra ("msgid",data.getMid ());
                    context2.startActivity (intent);}

                }
            });
            holder.tv_update.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    // Updating is blocked only while the status is 0, so posts that failed review
                    // can still be opened in the update form.
                    if(data.getShenhe ()==0) {
                        toast ("该信息正在审核中，暂不能操作！！");
                    }
                    else {
                        Intent intentt = new Intent (context2, SametownFabuActivity.class);
                        intentt.putExtra ("type","update");
                        intentt.putExtra ("msgid",data.getMid ());
                        startActivity (intentt);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {

            // Counts the shared list, so the row count follows datalist directly.
            return gList.size ();
        }


    }

    /**
     * Shows a confirmation dialog built from layout_sure_click_head. Confirming calls del_myfabu
     * with the id and closes the dialog, and cancelling only closes it.
     */
    private void sure_address(final String id) {
        final View view =  getLayoutInflater ().inflate (R.layout.layout_sure_click_head, null);
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog (context, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable (true);
        mMyDialog.show ();
         TextView tv_tishi= (TextView) view.findViewById (R.id.tv_tishi);
         TextView tv_quxiao= (TextView) view.findViewById (R.id.tv_quxiao);
         TextView tv_sure= (TextView) view.findViewById (R.id.tv_sure);
         tv_sure.setOnClickListener (new View.OnClickListener () {
             @Override
             public void onClick(View v) {
                 del_myfabu (id);
                 mMyDialog.dismiss ();

             }
         });
        tv_quxiao.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss ();

            }
        });

    }
}
