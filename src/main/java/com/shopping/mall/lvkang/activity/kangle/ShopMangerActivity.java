/*
 * Shows the signed-in user's shop profile and review status, and lets the user open the shop
 * pictures full screen or go on to edit the shop. initViews starts two asynchronous Retrofit
 * requests, and their callbacks may arrive in either order. The order-flag reply only shows or
 * hides tv_neworder. The shop-detail reply fills the text views, stores supplier_id for the edit
 * button and splits the picture list into imglist for the picture viewer. Until that reply
 * arrives, supplier_id stays "0" and imglist stays empty, so early taps use those defaults.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.shopping.mall.lvkang.activity.manufactor.ManufactorActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.application.MyApplication;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.model.bean.ShopDetailBeen;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShopMangerActivity extends BaseActivity
{
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.iv_shopImg)
    ImageView iv_shopImg;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_shoptype)
    TextView tv_shoptype;
    @BindView(R.id.tv_shopPhone)
    TextView tv_shopPhone;
    @BindView(R.id.tv_shopAddress)
    TextView tv_shopAddress;
    @BindView(R.id.tv_shopRemark)
    TextView tv_shopRemark;
    @BindView(R.id.tv_shopStaus)
    TextView tv_shopStaus;
    @BindView(R.id.tv_neworder)
    TextView tv_neworder;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * A single Gson instance that turns the untyped Object body into a typed bean by writing it
     * back to JSON and parsing that JSON again.
     */
    Gson gson = new Gson();

    Context mcontext;

    /**
     * Overwritten by each successful shop-detail reply and sent to ManufactorActivity when
     * btn_submit is tapped.
     */
    String supplier_id = "0";
    String picHam;
    String[] pics = null;
    /**
     * Replaced as a whole, never appended to, and it is a fixed-size view over pics once set;
     * while it is empty the picture viewer has zero pages.
     */
    List<String> imglist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manger);
        // Views must be bound before initViews, because its callbacks write to these fields.
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);
        // Set before initViews because setBannerBean uses mcontext to show the loading dialog.
        mcontext = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews()
    {
        // Both requests run at the same time, and neither callback depends on the other.
        is_showOrder();
        getBannerResult();
    }

    @Override
    protected void initEvents()
    {
        rl_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        iv_shopImg.setOnClickListener(this);
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Only the three views registered in initEvents reach this switch.
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.btn_submit:
                Intent intent = new Intent(mcontext, ManufactorActivity.class);
                // "update" together with the supplier_id from the last detail reply; it is "0" if
                // no reply has arrived yet.
                intent.putExtra("type", "update");
                intent.putExtra("supplier_id", supplier_id);
                startActivity(intent);
                break;
            case R.id.iv_shopImg:
                // The picture viewer always opens on the first picture.
                tanchu_img(0);
                break;
        }

    }

    /**
     * Request body of user_id and token read from shared preferences; missing keys give whatever
     * getStr returns.
     */
    private HashMap<String, Object> setp2Body()
    {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        return body;
    }

    public void is_showOrder()
    {

        RetrofitFactory.getInstance().show_is_order(setp2Body()).enqueue(new retrofit2.Callback<Object>()
        {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response)
            {
                // A non-2xx reply leaves tv_neworder as it is, and only a code of 0 makes it
                // visible.
                if (response.isSuccessful())
                {
                    ScoreBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>()
                    {
                    }.getType());
                    if (data.getCode() == 0)
                    {
                        tv_neworder.setVisibility(View.VISIBLE);
                    } else
                    {
                        tv_neworder.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t)
            {
                toast("网络异常,请稍后重试");
            }
        });
    }

    /**
     * Besides building the body, this shows the loading dialog, so both callbacks of the request
     * must call DialogUtils.dismiss. Unlike setp2Body, it sends no token.
     */
    private HashMap<String, Object> setBannerBean()
    {
        DialogUtils.showDialog(mcontext, "加载中...");
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        return body;
    }

    /*
    * 获取店铺详情并显示
    * */
    private void getBannerResult()
    {
        RetrofitFactory.getInstance().show_dange_shopdetail(setBannerBean()).enqueue(new retrofit2.Callback<Object>()
        {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response)
            {
                // The dialog is dismissed first, so it closes even when the reply is null or
                // carries a non-zero code.
                DialogUtils.dismiss();
                ShopDetailBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopDetailBeen>()
                {
                }.getType());
                if (data != null && data.getCode() == 0)
                {

                    // For example, "a.jpg,b.jpg" splits into pics ["a.jpg","b.jpg"], imglist has
                    // size 2 and the thumbnail shows "a.jpg". A null or empty value takes the logo
                    // branch and leaves imglist unchanged.
                    if (data.getData().getPic_ham() != null&&!data.getData().getPic_ham().isEmpty())
                    {
                        picHam = data.getData().getPic_ham();
                        pics = picHam.split(",");
                        imglist = Arrays.asList(pics);
                        // All three loads target iv_shopImg. Glide lets a new load into a view
                        // replace the earlier one, so the last request, with its error drawable
                        // and GlideRoundTransform(context, 2), decides what is shown.
                        Glide.with(context)
                                .load(imglist.get(0))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(context))
                                .into(iv_shopImg);
                        Glide.with(context)
                                .load(imglist.get(0))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.kl_logo)
                                .transform(new GlideRoundTransform(context, 2))
                                .into(iv_shopImg);
                        Glide.with(context)
                                .load(imglist.get(0))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.kl_logo)
                                .transform(new GlideRoundTransform(context, 2))
                                .into(iv_shopImg);
                    } else
                    {
                        Glide.with(context)
                                .load(R.drawable.kl_logo)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(context))
                                .into(iv_shopImg);
                        Glide.with(context)
                                .load(R.drawable.kl_logo)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.kl_logo)
                                .transform(new GlideRoundTransform(context, 2))
                                .into(iv_shopImg);
                        Glide.with(context)
                                .load(R.drawable.kl_logo)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.kl_logo)
                                .transform(new GlideRoundTransform(context, 2))
                                .into(iv_shopImg);
                    }

                    // Concatenating with "" turns the id into text; for example 15 becomes "15".
                    supplier_id = data.getData().getSupplier_id() + "";
                    // Concatenation prints a null field as the text "null" after the label.
                    tv_shopName.setText("店铺名：" + data.getData().getName() + "");
                    tv_shoptype.setText("店铺类型：" + data.getData().getIcon_name() + "");
                    tv_shopAddress.setText("店铺地址：" + data.getData().getAddress() + "");
                    tv_shopPhone.setText("联系电话：" + data.getData().getUser_name() + "");
                    tv_shopRemark.setText("店铺简介：" + data.getData().getP_description() + "");

                    // 0 means pending review: grey text and the edit button is hidden. 1 means
                    // approved: green text and the button is shown. 2 means rejected: red text and
                    // the button is shown. Any other status leaves the label and the button as the
                    // layout sets them.
                    if (data.getData().getStatus() == 0)
                    {
                        tv_shopStaus.setText("正在审核中");
                        tv_shopStaus.setTextColor(Color.rgb(226, 222, 222));
                        btn_submit.setVisibility(View.GONE);
                    } else if (data.getData().getStatus() == 1)
                    {
                        tv_shopStaus.setText("审核通过，开店中");
                        tv_shopStaus.setTextColor(Color.rgb(14, 223, 23));
                        btn_submit.setVisibility(View.VISIBLE);
                    } else if (data.getData().getStatus() == 2)
                    {
                        tv_shopStaus.setText("审核不通过");
                        tv_shopStaus.setTextColor(Color.rgb(241, 15, 92));
                        btn_submit.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t)
            {
                DialogUtils.dismiss();
                toast("网络繁忙，请稍后重试...");
            }

        });
    }


    /*
* 查看店铺图片大图
* */
    private ViewPager mViewPager;

    /**
     * Builds a cancelable dialog around a ViewPager of zoomable pictures. A new SamplePagerAdapter
     * is made on each call, so it copies imglist as it is at that moment.
     */
    private void tanchu_img(int pos)
    {
        View dialogView = LayoutInflater.from(mcontext).inflate(R.layout.layout_dialog_image, null);

        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context,
                0, 0, dialogView, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();

        final ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        final TextView tv_numss = dialogView.findViewById(R.id.tv_numss);

        mViewPager = (ViewPager) dialogView.findViewById(R.id.mViewPager);
        mViewPager.setAdapter(new SamplePagerAdapter());
        // The counter is hidden, but its text is still set; with pos 0 and three pictures it reads
        // "0/3".
        tv_numss.setVisibility(View.GONE);
        // If imglist is empty, the adapter reports zero pages and the pager shows nothing.
        mViewPager.setCurrentItem(pos);

        tv_numss.setText(pos + "/" + imglist.size());

        iv_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mMyDialog.dismiss();
            }
        });
    }

    /*
   *
   * 大图浏览适配器，每页一张可缩放图片
   * */
    private class SamplePagerAdapter extends PagerAdapter
    {

        /**
         * Copied once when the adapter is built; later changes to imglist do not show up in an
         * open viewer.
         */
        private String[] url = imglist.toArray(new String[]{});

        @Override
        public int getCount()
        {
            return url.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position)
        {
            // Each page gets its own PhotoView and attacher; the attacher handles pinch zoom on
            // that view.
            PhotoView photoView = new PhotoView(container.getContext());
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            Picasso.with(container.getContext()).load(url[position]).into(photoView, new com.squareup.picasso.Callback()
            {

                @Override
                public void onSuccess()
                {
                    // update makes the attacher re-measure after Picasso sets the drawable;
                    // without it, zoom bounds would still match the empty view.
                    attacher.update();
                }

                @Override
                public void onError()
                {
                    // The application context is used, so the toast does not depend on the
                    // dialog's lifetime.
                    ToastUtil.makeText(MyApplication.getContext(),"没图了");
                }

            });
            // The returned view doubles as the page key, which isViewFromObject and destroyItem
            // rely on.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // The key is the page view itself, so an identity check is enough.
            return view == object;
        }

    }

}
