/*
 * Shows the activity_vip_dianpu layout and nothing else: no bound views, requests or listeners.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.shopping.mall.lvkang.R;

public class VipDianpuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_dianpu);
    }
}
