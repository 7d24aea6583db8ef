/*
 * Detail screen for an upgrade-zone product: it inflates its layout, binds the title, back area
 * and banner views, and sets a fixed title, while its event hooks are empty.
 */
package com.shopping.mall.lvkang.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.model.data.GetGoodsinfoAndroidDataGoodsGoodsImagesList;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 升级专区的产品详情
 */

public class ShengjipDetailActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * 商品图集
     */
    List<GetGoodsinfoAndroidDataGoodsGoodsImagesList> goods_images_list;
    List<String> bannerList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shengjip_detail);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // The title is a fixed string here, not taken from the intent.
        te_sendmessage_title.setText("升级专区");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }
}
