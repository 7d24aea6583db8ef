package com.shopping.mall.lvkang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.shopping.mall.lvkang.activity.LogActivity;
import com.shopping.mall.lvkang.http.APIUtils;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.Predicate;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import standin.server.StandInServer;
import org.robolectric.util.ReflectionHelpers;

/** What the tests share with the start command: the host's part, and the helpers the test classes share. */
public class AppTest {
    private static StandInServer server;

    /** The server stand-in, started once (on a free port) before the app first reads its address. */
    static StandInServer server() throws IOException {
        // The base-URL property must be set before the app first reads it, so every test class
        // calls server() in its setUp before building any activity. Port 0 lets the system pick a
        // free port.
        if (server == null) {
            server = StandInServer.start(0);
            // The trailing slash is needed: Retrofit rejects a base URL that does not end in "/".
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
        // The fake wraps the real implementation, so every other flag keeps its value and only
        // this one is forced off.
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        // This replaces a static field for the whole JVM. It must happen before a tab host
        // launches its first child page.
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
    }

    /** Registers a user the way the register screen does: SEND_SMS, then DO_REG with the code sent. */
    static void register(String mobile, String password, String reCode) throws IOException {
        // SEND_SMS has to come first: smsCode reads the code the server stored for this mobile.
        post("SEND_SMS", "mobile", mobile, "s_type", "1");
        String answer = post("DO_REG", "mobile", mobile, "password", password, "password2", password,
                "mobile_code", server().smsCode(mobile), "re_code", reCode);
        // Any answer without code "0" fails the test and shows the server's reply.
        if (!answer.contains("\"code\":\"0\"")) {
            throw new AssertionError(answer);
        }
    }

    /** Logs in through the app's own login screen, which stores the session; returns the toast it showed. */
    static String login(String mobile, String password) {
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        type(log, R.id.ed_user_register_phone, mobile);
        type(log, R.id.ed_user_register_pwd, password);
        ((CheckBox) log.findViewById(R.id.check_xieyi)).setChecked(true);
        return toastAfter(log.findViewById(R.id.btn_register_log));
    }

    /**
     * The fields are name/value pairs, so an odd count throws on the last name. The request goes
     * straight to the server, not through the app, on a new client each call.
     */
    static String post(String name, String... fields) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + server().port() + "/api/" + name)
                .post(body.build()).build();
        // try-with-resources closes the response; the body is read before that happens.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** A plain GET of an address the app opens in its WebView; the page's text (it must answer 200). */
    static String get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
            return response.body().string();
        }
    }

    /**
     * Runs the main looper until the app's requests in flight have answered and nothing has been left to do
     * for a quiet spell (a cold first request of a run can take longer than that spell).
     */
    static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // quiet counts consecutive idle checks, so 5 checks × 30 ms is about 150 ms of quiet. The
        // loop stops after 400 rounds without failing; callers assert what they need afterwards.
        for (int quiet = 0, i = 0; quiet < 5 && i < 400; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Running queued work resets the quiet count, because that work may start new
            // requests.
            if (!looper.isIdle()) {
                quiet = 0;
                looper.idle();
            } else if (requestsInFlight()) {
                quiet = 0;
            } else {
                quiet++;
            }
        }
    }

    /** Whether a request of the app is still to be answered: a Retrofit call (APIUtils) queued or running, or a NoHttp worker busy. */
    static boolean requestsInFlight() {
        // The static field is null until the app first builds its API. The handler's synthetic
        // this$0 field leads back to the Retrofit instance that made the proxy.
        Object api = ReflectionHelpers.getStaticField(APIUtils.RetrofitFactory.class, "apiUtils");
        if (api != null) {
            Retrofit retrofit = ReflectionHelpers.getField(Proxy.getInvocationHandler(api), "this$0");
            // This cast assumes the call factory is an OkHttpClient.
            Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                return true;
            }
        }
        // Climbing to the root group makes pool threads created in other groups visible too.
        ThreadGroup all = Thread.currentThread().getThreadGroup();
        while (all.getParent() != null) {
            all = all.getParent();
        }
        // The 8 spare slots exist because activeCount is only an estimate and enumerate silently
        // drops threads that do not fit.
        Thread[] threads = new Thread[all.activeCount() + 8];
        for (int i = all.enumerate(threads) - 1; i >= 0; i--) {
            // Only threads named exactly "NoHttp" count. One that is not parked waiting for work
            // may still be serving a request.
            if ("NoHttp".equals(threads[i].getName()) && !waitingForWork(threads[i])) {
                return true;
            }
        }
        return false;
    }

    /** Whether a pool thread is idle, waiting in its pool for the next task. */
    private static boolean waitingForWork(Thread worker) {
        // Idle ThreadPoolExecutor workers wait inside getTask. The stack is a snapshot and can be
        // stale by the time it is read.
        for (StackTraceElement frame : worker.getStackTrace()) {
            if (frame.getMethodName().equals("getTask")) {
                return true;
            }
        }
        return false;
    }

    /** Starts the activity with the intent and settles. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The tab page a main host shows (its LocalActivityManager's current activity). */
    static Activity page(Activity host) {
        return ((LocalActivityManager) ReflectionHelpers.getField(host, "manager")).getCurrentActivity();
    }

    /** The activity started last since the previous call (null if none); the record of the others is emptied. */
    static Intent started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent latest = app.getNextStartedActivity();   // the record is newest first
        // Draining the record makes the next call see only activities started after this one.
        while (app.getNextStartedActivity() != null) {
            continue;
        }
        return latest;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view, settles and returns the toast it led to (at once or after the server's answer). */
    static String toastAfter(View button) {
        // The count is taken first, so a new toast with the same text as an old one still counts.
        int before = ShadowToast.shownToastCount();
        button.performClick();
        settle();
        assertTrue("no answer in time", ShadowToast.shownToastCount() > before);
        return toast();
    }

    /** Clicks the view with that id and settles. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Clicks the view under root whose text is exactly label. */
    static void click(View root, String label) {
        View v = withLabel(root, label);
        assertNotNull(label, v);
        v.performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) byId(root, id)).getText().toString();
    }

    /** findViewById that also looks into the pages a tab host embeds (their windows' own id spaces). */
    static View byId(View v, int id) {
        // Returns the first match in depth-first order, or null. text() then throws on a missing
        // id.
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byId(((ViewGroup) v).getChildAt(i), id);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The first TextView under root (depth first) whose text passes the test, or null. */
    static TextView find(View root, Predicate<String> test) {
        if (root instanceof TextView && test.test(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), test);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static TextView withLabel(View root, String label) {
        return find(root, label::equals);
    }

    static TextView withText(View root, String part) {
        return find(root, text -> text.contains(part));
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    static View row(View inside) {
        // Throws if the view is not inside a RecyclerView, because the climb runs past the root.
        while (!(inside.getParent() instanceof RecyclerView)) {
            inside = (View) inside.getParent();
        }
        return inside;
    }

    /** The texts of the TextViews under view, in order, one a line. */
    static String texts(View view) {
        return texts(view, "%s\n", false);
    }

    /** The texts under view, each written with format; shownOnly leaves out empty texts and what is not VISIBLE. */
    static String texts(View view, String format, boolean shownOnly) {
        StringBuilder out = new StringBuilder();
        // A hidden view hides its whole subtree, so children are not visited.
        if (shownOnly && view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && !(shownOnly && ((TextView) view).getText().length() == 0)) {
            out.append(String.format(format, ((TextView) view).getText()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i), format, shownOnly));
        }
        return out.toString();
    }

    /** What the activity's window shows: texts(its decor view). */
    static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * The load-more gesture on a refresh layout: a list content is first scrolled to its end, then a finger drags the
     * layout up past the trigger distance. Settles, lets the footer close (after 1 s); returns the toast shown by then.
     */
    static String pullUp(View refreshLayout) {
        View content = ((ViewGroup) refreshLayout).getChildAt(0);
        if (content instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) content;
            // scrollToPosition alone may stop short of the bottom edge. The scrollBy loop (up to
            // 20 × 2000 px) continues until the list cannot scroll further down, so the layout
            // sees the list at its end. An empty adapter asks for position -1.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
            for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
                list.scrollBy(0, 2000);
            }
        }
        int before = ShadowToast.shownToastCount();
        long t = SystemClock.uptimeMillis();
        // All events share one downTime, 10 ms apart, at x 50. The finger moves from y 600 to 100,
        // a 500 px upward drag.
        float[] ys = {600, 550, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], 50, ys[i], 0);
            refreshLayout.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
        // Advancing the clock 2 s passes the footer's 1 s close delay; the settle after it runs
        // whatever that releases.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        // Returns null when the gesture led to no new toast.
        return ShadowToast.shownToastCount() > before ? toast() : null;
    }
}
