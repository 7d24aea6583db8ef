/*
 * Feeds a ListView-style widget with FactoryList shops. getView reuses convertView when one is
 * given; otherwise it inflates adapter_nearby_factory and attaches a ViewHolder through the view's
 * tag. It then fills the logo, name, contact, description and address for that position. The list
 * passed in is read by reference each time getCount or getView runs, and a null list makes both
 * throw.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.data.FactoryList;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;

import java.util.List;

public class NearbyFactoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<FactoryList> mDataList;

    public NearbyFactoryAdapter(Context context,List<FactoryList> list) {
        this.mContext = context;
        this.mDataList=list;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the FactoryList, so getItemAtPosition on the list view
        // yields an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflating with a null root drops the layout params declared on the row's root
            // element.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_nearby_factory, null);
            // The result need not be kept, because the constructor stores itself as the view's
            // tag. The next line reads that tag for both new and recycled rows.
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final FactoryList nearFactoryBean = mDataList.get(position);
        holder.tvName.setText(nearFactoryBean.getName());
        // Each into() on ivLogo cancels the request before it. The third load, with radius 5 and
        // kl_logo as the error image, is the one that shows.
        Glide.with(mContext).load(nearFactoryBean.getHead_pic()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(mContext)).into(holder.ivLogo);
        Glide.with(mContext).load(nearFactoryBean.getHead_pic())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(mContext,5)).into(holder.ivLogo);
        Glide.with(mContext).load(nearFactoryBean.getHead_pic()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.kl_logo).transform(new GlideRoundTransform(mContext,5)).into(holder.ivLogo);
        holder.tvContact.setText("联系方式：" + nearFactoryBean.getUser_name());
        // TextUtils.isEmpty treats null and "" alike, so both get the no-description text.
        if(TextUtils.isEmpty(nearFactoryBean.getP_description())){
            holder.tvIntro.setText("该店铺暂无任何描述");
        }else{
            holder.tvIntro.setText("店铺简介：" + nearFactoryBean.getP_description());
        }
        // String concatenation turns a null address into "地址：null".
        holder.item_factory_address.setText("地址："+nearFactoryBean.getAddress());
        return convertView;
    }

    static class ViewHolder {
        public ImageView ivLogo;//店铺logo
        public TextView tvName;//店铺名称
        public TextView tvContact;//联系方式
        public TextView tvIntro;//店铺简介
        public TextView item_factory_address;//店铺地址文本
        public ViewHolder(View view) {
            ivLogo = (ImageView) view.findViewById(R.id.item_factory_logo);
            tvName = (TextView) view.findViewById(R.id.item_factory_name);
            tvContact = (TextView) view.findViewById(R.id.item_factory_desc);
            tvIntro = (TextView) view.findViewById(R.id.item_factory_dist);
            item_factory_address = (TextView) view.findViewById(R.id.item_factory_address);
            view.setTag(this);//复用view时通过tag取回holder
        }
    }
}
