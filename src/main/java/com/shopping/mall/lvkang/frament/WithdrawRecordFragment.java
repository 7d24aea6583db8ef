/*
 * Lists withdrawal records for one type. onCreateView wires a RecyclerView to a shared list and
 * sends one show_tixian request, and the callback rebuilds that list from the reply, adding a
 * status label and a net amount to each row, then shows or hides an empty-state text.
 */
package com.shopping.mall.lvkang.frament;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.TixianAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.Tixianbeen;
import com.shopping.mall.lvkang.model.entity.TixianEntity;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现记录的一页：type 1 奖金提现，2 佣金提现。
 */
public class WithdrawRecordFragment extends Fragment {
    RecyclerView rv_withdraw;
    TextView tv_emity;
    List<TixianEntity> goodslist = new ArrayList<>();
    TixianAdapter adapter;
    Gson gson = new Gson();

    /**
     * The framework keeps a fragment's arguments when it recreates the fragment, so the type
     * survives there where a plain field would not.
     */
    public static WithdrawRecordFragment getInstance(int type) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_withdraw_record, container, false);
        rv_withdraw = (RecyclerView) v.findViewById(R.id.rv_withdraw);
        tv_emity = (TextView) v.findViewById(R.id.tv_emity);
        rv_withdraw.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds goodslist itself, so the callback refills that same list and then
        // calls notifyDataSetChanged.
        adapter = new TixianAdapter(goodslist);
        rv_withdraw.setAdapter(adapter);
        showTixian();
        return v;
    }

    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(getActivity(), "USER_ID"));
        // The type is sent as a string, so "" + turns 1 into "1". listRows 1000000 with page 0
        // asks for up to a million rows starting at page 0, so this class does no paging.
        body.put("type", getArguments().getInt("type") + "");
        body.put("listRows", "1000000");
        body.put("page", "0");
        return body;
    }

    private void showTixian() {
        RetrofitFactory.getInstance().show_tixian(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // isAdded stops the callback from touching getActivity or the views after the
                // fragment is detached, and a reply that is not a 2xx is dropped without a
                // message.
                if (response.isSuccessful() && isAdded()) {
                    // response.body() is a generic Gson map, so it is written back to JSON and
                    // read again as Tixianbeen.
                    Tixianbeen tixian = gson.fromJson(gson.toJson(response.body()), new TypeToken<Tixianbeen>() {
                    }.getType());
                    // The list is cleared first so that a repeated load replaces the rows instead
                    // of adding duplicates.
                    goodslist.clear();
                    for (Tixianbeen.MsgBean bean : tixian.msg) {
                        // For example, money "100" parses to 100.0, and 100.0 - 100.0/10 gives
                        // 90.0, shown as 到账金额90.0元. Money text that is not a number makes
                        // parseDouble throw NumberFormatException.
                        double money = Double.parseDouble(bean.getMoney());
                        // 到账为申请金额的九成
                        double mymoney = money - money / 10;
                        String staus;
                        // Status codes 0, 1 and 2 each get their own label, and any other value
                        // falls through to the final message.
                        if (bean.getStatus() == 0) {
                            staus = "审核中";
                        } else if (bean.getStatus() == 1) {
                            staus = "审核通过";
                        } else if (bean.getStatus() == 2) {
                            staus = "审核未通过";
                        } else {
                            staus = "你流程有误,请重新操作";
                        }
                        // The "" + prefix turns add_time and remark into text whatever their type,
                        // and a null object prints as the word null.
                        goodslist.add(new TixianEntity("流水账号：" + bean.getAccount_name(), "" + bean.getAdd_time(), staus,
                                "提现金额" + bean.getMoney() + "元", "到账金额" + mymoney + "元", "" + bean.getRemark()));
                    }
                    adapter.notifyDataSetChanged();
                    // Shows the empty-state text only when the reply had no rows.
                    tv_emity.setVisibility(goodslist.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isAdded()) {
                    ToastUtil.makeText(getActivity(), "网络繁忙！");
                }
            }
        });
    }
}
