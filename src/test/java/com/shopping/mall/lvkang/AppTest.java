package com.shopping.mall.lvkang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.shopping.mall.lvkang.activity.LogActivity;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import standin.server.StandInServer;
import org.robolectric.util.ReflectionHelpers;

/** What the tests share with the start command: the host's part. */
public class AppTest {
    private static StandInServer server;

    /** The server stand-in, started once (on a free port) before the app first reads its address. */
    static StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("lvkang.base_url", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /**
     * LocalActivityManager (the tab hosts) launches child activities through ActivityThread, which on
     * Android 15 first asks the package manager about SDK-sandbox activities, a call Robolectric does not
     * answer; the host turns that platform flag off, as on a device without the SDK sandbox.
     */
    static void hostChildActivities() {
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
    }

    /** Registers a user the way the register screen does: SEND_SMS, then DO_REG with the code sent. */
    static void register(String mobile, String password, String reCode) throws IOException {
        post("SEND_SMS", "mobile", mobile, "s_type", "1");
        String answer = post("DO_REG", "mobile", mobile, "password", password, "password2", password,
                "mobile_code", server().smsCode(mobile), "re_code", reCode);
        if (!answer.contains("\"code\":\"0\"")) {
            throw new AssertionError(answer);
        }
    }

    /** Logs in through the app's own login screen, which stores the session. */
    static void login(String mobile, String password) {
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        ((EditText) log.findViewById(R.id.ed_user_register_phone)).setText(mobile);
        ((EditText) log.findViewById(R.id.ed_user_register_pwd)).setText(password);
        ((CheckBox) log.findViewById(R.id.check_xieyi)).setChecked(true);
        log.findViewById(R.id.btn_register_log).performClick();
        settle();
    }

    static String post(String name, String... fields) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + server().port() + "/api/" + name)
                .post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Runs the main looper until the requests in flight have answered and nothing is left to do. */
    static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int quiet = 0, i = 0; quiet < 5 && i < 200; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (looper.isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                looper.idle();
            }
        }
    }
}
