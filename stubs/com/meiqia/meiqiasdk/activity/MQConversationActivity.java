// Stand-in for the Meiqia SDK's chat screen: there is no chat service here, so it only says so.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText("在线客服暂不可用\n" + getIntent().getStringExtra(MQIntentBuilder.CUSTOMIZED_ID));
        setContentView(tv);
    }
}
