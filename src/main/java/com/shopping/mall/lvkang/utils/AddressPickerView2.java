/*
 * Builds a three-level province, city and district picker in code: a row of three tabs plus a
 * confirm button, above a ListView. Data comes from the JSON array in province.json; each entry
 * has a name and a city array, and each city has a name and an area array. showLevel fills the
 * list for one level, a tap goes to select, which records the name, clears lower levels and moves
 * down, and sure checks completeness before calling the listener. level, selected, cities and
 * districts are the state these three methods share.
 */
package com.shopping.mall.lvkang.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 省 / 市 / 区 三级地址选择（数据来自 assets/province.json）。依次点选省、市、区，
 * 点上方的省、市、区可回到那一级重选；选完后点"确定"把结果交给 OnAddressPickerSureListener。
 */
public class AddressPickerView2 extends LinearLayout {

    public interface OnAddressPickerSureListener {
        /**
         * @param address      省市区连在一起的完整地址
         * @param province     省名
         * @param city         市名
         * @param district     区县名（该市没有区县时为 ""）
         */
        void onSureClick(String address, String province, String city, String district);
    }

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_DISTRICT = 2;

    /**
     * Stays an empty array if province.json fails to parse, so the picker then lists nothing
     * instead of failing.
     */
    private JSONArray provinces = new JSONArray();
    private TextView[] tabs = new TextView[3];
    /**
     * Chosen name per level, indexed by the LEVEL_ constants; null means that level is not chosen
     * yet.
     */
    private String[] selected = new String[3];
    /**
     * Child arrays of the chosen province and city; each is null until its parent is picked, and
     * select resets districts to null whenever the province changes.
     */
    private JSONArray cities;
    private JSONArray districts;
    /**
     * Level whose entries the list currently shows; select writes the tapped name into this slot.
     */
    private int level = LEVEL_PROVINCE;
    /**
     * Backing list of the ArrayAdapter; showLevel clears and refills it in place so the adapter
     * keeps the same list object.
     */
    private List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnAddressPickerSureListener listener;

    public AddressPickerView2(Context context) {
        this(context, null);
    }

    public AddressPickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        try {
            provinces = new JSONArray(ConsUtils.getJson(context, "province.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(HORIZONTAL);
        String[] hints = {"省份", "城市", "区县"};
        for (int i = 0; i < 3; i++) {
            final int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setText(hints[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setSingleLine(true);
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 前一级选好了才能切到这一级
                    if (tabLevel == LEVEL_PROVINCE || selected[tabLevel - 1] != null) {
                        showLevel(tabLevel);
                    }
                }
            });
            // Width 0 with weight 1 gives the three tabs equal shares of the width left after the
            // fixed 60 dp confirm button.
            top.addView(tabs[i], new LayoutParams(0, DensityUtil.dip2px(context, 45), 1));
        }
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setTextColor(Color.parseColor("#4CAF50"));
        sure.setGravity(Gravity.CENTER);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        top.addView(sure, new LayoutParams(DensityUtil.dip2px(context, 60), DensityUtil.dip2px(context, 45)));
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        // Height 0 with weight 1 lets the list fill all the height below the tab row.
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Must run after the adapter and tabs are created, because showLevel uses both.
        showLevel(LEVEL_PROVINCE);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        // cities or districts is null while its parent level is unpicked, which gives an empty
        // list.
        JSONArray source = newLevel == LEVEL_PROVINCE ? provinces : newLevel == LEVEL_CITY ? cities : districts;
        items.clear();
        if (source != null) {
            for (int i = 0; i < source.length(); i++) {
                items.add(source.optJSONObject(i).optString("name"));
            }
        }
        adapter.notifyDataSetChanged();
        for (int i = 0; i < 3; i++) {
            // The active tab takes the same color as the confirm text; the other tabs take the
            // default color.
            tabs[i].setTextColor(i == level ? Color.parseColor("#4CAF50") : Color.parseColor("#333333"));
        }
    }

    private void select(int position) {
        // items mirrors the current level's source array in order, so the same position also picks
        // the matching JSON object below.
        selected[level] = items.get(position);
        tabs[level].setText(selected[level]);
        // 改了这一级，下面几级要重选
        for (int i = level + 1; i < 3; i++) {
            selected[i] = null;
            tabs[i].setText(i == LEVEL_CITY ? "城市" : "区县");
        }
        if (level == LEVEL_PROVINCE) {
            // Example: tapping the third province loads the city array of provinces[2], clears
            // districts and switches to the city list.
            cities = children(provinces.optJSONObject(position), "city");
            districts = null;
            showLevel(LEVEL_CITY);
        } else if (level == LEVEL_CITY) {
            // When the city has no area array, or an empty one, the view stays on the city list
            // and sure accepts an empty district.
            districts = children(cities.optJSONObject(position), "area");
            if (districts != null && districts.length() > 0) {
                showLevel(LEVEL_DISTRICT);
            }
        }
    }

    private void sure() {
        // Depends on the districts of the chosen city, so a city without districts can be
        // confirmed with only two levels.
        boolean noDistrict = districts == null || districts.length() == 0;
        if (selected[LEVEL_PROVINCE] == null || selected[LEVEL_CITY] == null
                || (selected[LEVEL_DISTRICT] == null && !noDistrict)) {
            Toast.makeText(getContext(), "请选择完整的地址", Toast.LENGTH_SHORT).show();
            return;
        }
        String district = selected[LEVEL_DISTRICT] == null ? "" : selected[LEVEL_DISTRICT];
        if (listener != null) {
            // Parts are joined with no separators; for example, province A, city B and an empty
            // district give "AB".
            listener.onSureClick(selected[LEVEL_PROVINCE] + selected[LEVEL_CITY] + district,
                    selected[LEVEL_PROVINCE], selected[LEVEL_CITY], district);
        }
    }

    private static JSONArray children(JSONObject parent, String key) {
        // Returns null for a missing parent or key, which showLevel and sure both treat as no
        // entries.
        return parent == null ? null : parent.optJSONArray(key);
    }
}
