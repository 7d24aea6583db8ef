/*
 * Lists FxiaomoneyInfo reward records in an AdapterView using the item_bottom layout. Each row
 * shows the comment, time, amount and a colored status chosen from getType. getView inflates a
 * fresh row on every call and never reuses convertView.
 */
package com.shopping.mall.lvkang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.bean.FxiaomoneyInfo;

import java.util.List;

public class RewardetailAdapter extends BaseAdapter {
	private Context context;
	private List<FxiaomoneyInfo> list;
	private LayoutInflater inflater;
	private TextView tv;

	public RewardetailAdapter(Context context, List<FxiaomoneyInfo> list) {
		super();
		this.context = context;
		this.list = list;

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the widget draws nothing instead of throwing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_bottom, null);
		FxiaomoneyInfo fxiaomoneyInfo = list.get(position);
		TextView te_bottom_nume= (TextView) inflate.findViewById(R.id.te_bottom_nume);
		TextView te_bottom_time= (TextView) inflate.findViewById(R.id.te_bottom_time);
		TextView te_money= (TextView) inflate.findViewById(R.id.te_money);
		TextView tv_jinstaus= (TextView) inflate.findViewById(R.id.tv_jinstaus);
		te_bottom_nume.setText(fxiaomoneyInfo.getComment());
		te_bottom_time.setText(fxiaomoneyInfo.getAdd_time());
		te_money.setText(fxiaomoneyInfo.getMoney());
		// The type is compared as a string. "0" means pending and shows green text.
		if("0".equals(fxiaomoneyInfo.getType())){
			tv_jinstaus.setTextColor(Color.rgb(9,191,42));
			tv_jinstaus.setText("状态："+"待领取");
		}else if ("1".equals(fxiaomoneyInfo.getType())||"1.0".equals(fxiaomoneyInfo.getType())){
			tv_jinstaus.setText("状态："+"已领取");
		}else {
			tv_jinstaus.setTextColor(Color.rgb(163,160,160));
			tv_jinstaus.setText("状态："+"已失效");
		}
		return inflate;
	}

}
