package com.shopping.mall.lvkang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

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
