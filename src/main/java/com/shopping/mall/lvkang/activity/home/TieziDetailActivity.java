/*
 * Shows one posted listing, fetched by the release id passed as the "townid" extra, with its
 * title, address, time, type, content, contact text and a horizontal strip of its pictures.
 * onCreate binds views and then calls initViews, which starts the request and attaches
 * DetailImgAdapter to datalist, followed by initEvents. The response callback stores the phone
 * number used by the dial action and splits the comma-separated picture URLs into datalist and
 * imglist. Tapping a picture opens a dialog with a swipeable, zoomable pager over those URLs,
 * starting at the tapped one.
 */
package com.shopping.mall.lvkang.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.meiqia.meiqiasdk.third.photoview.PhotoView;
import com.meiqia.meiqiasdk.third.photoview.PhotoViewAttacher;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.application.MyApplication;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.entity.DetailImgEntity;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.newbeen.ShowDangeDetailBeen;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 *贴子 详情
 */

public class TieziDetailActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_fabutitle)
    TextView tv_fabutitle;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_fabutype)
    TextView tv_fabutype;
    @BindView(R.id.tv_context)
    TextView tv_context;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_rightabout)
    TextView tv_rightabout;
    @BindView(R.id.rv_imgview)
    RecyclerView rv_imgview;

    /**
     * Set from the response's mobile field when code is 0, and read by the dial action.
     */
    String phone;
    /**
     * Backs the thumbnail strip. The adapter holds this same list, so items appended in the
     * callback appear after notifyDataSetChanged.
     */
    List<DetailImgEntity> datalist=new ArrayList<>();
    DetailImgAdapter adapter;
    Gson gson = new Gson();
    /**
     * Picture URLs in display order. imagelist is pointed at this same list, and the enlarged-view
     * pager copies it into an array.
     */
    List<String> imglist=new ArrayList<>();
    Context context2;
    /**
     * Keeps its default 0 in the shown code and is used only as the length of the array handed to
     * toArray, which allocates a correctly sized array when the given one is too small.
     */
    int imagesize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiezi_detail);
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);
        context2=this;
        // initViews and initEvents are called here explicitly, after binding, because both use the
        // bound views.
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // The request starts before the adapter is attached. enqueue delivers the callback later
        // on the main thread, and by then adapter is set.
        show_dange_detail();
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_imgview.setLayoutManager(layoutmanger);
        adapter = new DetailImgAdapter(datalist, context2);
        rv_imgview.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        tv_rightabout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch ( view.getId() ){
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.tv_rightabout:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse( "tel:" + phone));
                startActivity(dialIntent);
                break;
        }
    }


    /**
     * Opens the loading dialog as a side effect and sends the intent's townid extra as release_id.
     * The callback dismisses the dialog on both outcomes.
     */
    private HashMap<String, Object> setrenzhengBody() {
        DialogUtils.showDialog(context2,"加载中...");
        HashMap<String, Object> body = new HashMap<>();
        body.put("release_id", getIntent().getStringExtra("townid"));
        return body;
    }

    private void show_dange_detail() {
        RetrofitFactory.getInstance().show_dange_detail(setrenzhengBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Dismissed first, so the dialog also closes for a non-successful HTTP status,
                // which otherwise leaves the screen unchanged.
                DialogUtils.dismiss();

                if (response.isSuccessful()) {
                    // The untyped body is re-serialized and parsed into ShowDangeDetailBeen. A
                    // code other than 0 shows the server's msg as a toast instead.
                    ShowDangeDetailBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShowDangeDetailBeen>() {
                    }.getType());
                    if (data.getCode() == 0) {
                        phone=data.getData().getMobile();
                        tv_fabutitle.setText(data.getData().getTitle());
                        // Joins city, area and street with single spaces; for example, A, B and C
                        // give "A B C".
                        tv_address.setText(data.getData().getCity()+" "+data.getData().getArea()+" "+data.getData().getAddress());
                        tv_time.setText(data.getData().getAddtime());
                        tv_context.setText(data.getData().getContent());
                        tv_phone.setText(data.getData().getName()+"："+data.getData().getMobile());
                        tv_fabutype.setText(data.getData().getType());
                        if(data.getData().getPicurl1()!=null && !data.getData().getPicurl1().isEmpty()){
                            // picurl1 holds comma-separated URLs, so "a.jpg,b.jpg" yields two
                            // entries with ids "0" and "1". split drops trailing empty pieces, so
                            // "," yields no entries, a case the size check below handles.
                            List<String> result=Arrays.asList(data.getData().getPicurl1().split(","));
                            if(result.size()>0){
                                for(int i=0;i<result.size();i++){
                                    DetailImgEntity de=new DetailImgEntity(""+i,result.get(i).toString());
                                    datalist.add(de);
                                    imglist.add(de.getUrl());
                                }
                            }
                            // imagelist becomes non-null only once pictures exist. The pager in
                            // tanchu_img needs it, and it can only be reached by tapping a
                            // thumbnail added here.
                            imagelist=imglist;
                            Log.e("pisc",data.getData().getPicurl1()+"==="+result.size());
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                toast("网络繁忙，请稍后再试...");

            }
        });
    }

    private ViewPager mViewPager;

    List imagelist;
    TextView tv_numss6;
    /**
     *    放大查看大图
     */
    private void tanchu_img(int pos) {
          // Builds a cancelable dialog around a ViewPager of the pictures and a close button,
          // positioned on the tapped picture.
          View  view1 = LayoutInflater.from(context).inflate(R.layout.layout_dialog_image, null);
          final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0,view1, R.style.DialogTheme);
          mMyDialog.setCancelable(true);
          mMyDialog.show();
          ImageView iv_close=view1.findViewById(R.id.iv_close);
          tv_numss6=view1.findViewById(R.id.tv_numss);
          mViewPager=(ViewPager)view1.findViewById(R.id.mViewPager);
          // A new adapter is created each time the dialog opens, so it snapshots imagelist as it
          // is at that moment.
          mViewPager.setAdapter(new SamplePagerAdapter());
          mViewPager.setCurrentItem(pos);
          // The counter uses the zero-based position, so tapping the first of three pictures shows
          // "0/3".
          tv_numss6.setText(pos+"/"+imglist.size());


          iv_close.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  mMyDialog.dismiss();
              }
          });
    }

    /**
     * Pages through the picture URLs as zoomable PhotoViews loaded by Picasso.
     */
    private class SamplePagerAdapter extends PagerAdapter {

        /**
         * Copied from imagelist when the adapter is constructed, so later additions to the list do
         * not change the page count.
         */
        private String[] url = (String[]) imagelist.toArray(new String[imagesize]);

        @Override
        public int getCount() {
            return url.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());

            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);

            Picasso.with(container.getContext()).load(url[position])
                    .into(photoView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // The attacher is updated after the drawable arrives so zoom and
                            // bounds match the loaded image. The counter is then set to this
                            // page's position.
                            attacher.update();
                            tv_numss6.setText(position+"/"+imglist.size());
                        }

                        @Override
                        public void onError() {
                            ToastUtil.makeText(MyApplication.getContext(), "没图了");
                        }
                    });

            // The page view itself is returned as the key object. That is why isViewFromObject
            // compares by identity and destroyItem removes it directly.
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Horizontal thumbnail strip that shares the activity's datalist; a tap opens the enlarged
     * view at that index.
     */
    class DetailImgAdapter extends RecyclerView.Adapter<DetailImgAdapter.ViewHolder> {
        private List<DetailImgEntity> gList = new ArrayList<>();
        Context context;


        public DetailImgAdapter(List<DetailImgEntity> goodslist, Context context) {
            this.context = context;
            this.gList = goodslist;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            View goodsview;
            ImageView iv_img;

            public ViewHolder(View view) {
                super(view);
                goodsview = view;
                iv_img = (ImageView) view.findViewById(R.id.iv_img);
            }

        }

        /**
         * Replaces the list reference without notifying the RecyclerView, so callers need to call
         * notifyDataSetChanged themselves.
         */
        public void setData(List<DetailImgEntity> list) {
            this.gList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_img_item, parent, false);
            final ViewHolder viewholder = new ViewHolder(view);
            return viewholder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final DetailImgEntity data = gList.get(position);
            // Three requests target the same ImageView, and each into() replaces the previous
            // request for that view. The last one, with its error image and corner radius 3, is
            // the one that completes.
            Glide.with(context).load(data.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).
                    transform(new GlideRoundTransform(context)).into(holder.iv_img);
            Glide.with(context).load(data.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.kl_logo).
                    transform(new GlideRoundTransform(context, 3)).into(holder.iv_img);
            Glide.with(context).load(data.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.kl_logo).transform(new GlideRoundTransform(context, 3)).into(holder.iv_img);

            // position is captured at bind time and passed as the starting page of the enlarged
            // view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tanchu_img(position);
                }
            });

        }

        @Override
        public int getItemCount() {
            return gList.size();
        }


    }
}
