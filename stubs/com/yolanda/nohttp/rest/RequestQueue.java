// Stand-in for NoHttp's request queue: runs requests on worker threads through OkHttp and answers on the main thread.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RequestQueue {

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 还没把结果交给监听的请求。 */
    private final List<Request<?>> pending = new LinkedList<>();

    public RequestQueue(int threadPoolSize) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "NoHttp");
                thread.setDaemon(true);
                return thread;
            }
        });
        // 空闲的线程会退出，页面多了也不会攒下线程。
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        // 停掉的队列不再接请求，跟 NoHttp 在 stop() 之后一样直接丢掉。
        if (executor.isShutdown()) {
            return;
        }
        // 停掉的队列不再接请求，跟 NoHttp 在 stop() 之后一样直接丢掉。
        if (executor.isShutdown()) {
            return;
        }
        synchronized (pending) {
            pending.add(request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!isPending(request)) {
                    return;
                }
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                final Response<T> response = execute(request);
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        synchronized (pending) {
                            pending.remove(request);
                        }
                        if (response.getException() == null) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    /** 丢掉以 sign 为标记、还没回调的请求。 */
    public void cancelBySign(Object sign) {
        synchronized (pending) {
            Iterator<Request<?>> iterator = pending.iterator();
            while (iterator.hasNext()) {
                Request<?> request = iterator.next();
                if (request.getCancelSign() != null && request.getCancelSign().equals(sign)) {
                    iterator.remove();
                }
            }
        }
    }

    /** 丢掉所有还没回调的请求。 */
    public void cancelAll() {
        synchronized (pending) {
            pending.clear();
        }
    }

    /** 不再接新的请求。 */
    public void stop() {
        executor.shutdown();
    }

    private boolean isPending(Request<?> request) {
        synchronized (pending) {
            return pending.contains(request);
        }
    }

    /** 请求被取消后不再回调。 */
    private void post(final Request<?> request, final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isPending(request)) {
                    runnable.run();
                }
            }
        });
    }

    private <T> Response<T> execute(Request<T> request) {
        okhttp3.Request okRequest = request.toOkHttp();
        if (okRequest == null) {
            return new Response<>(null, null, new URLError("The url is malformed: " + request.url(), null));
        }
        OkHttpClient client = NoHttp.getClient().newBuilder()
                .connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getReadTimeout(), TimeUnit.MILLISECONDS)
                .build();
        Headers headers;
        byte[] body;
        try (okhttp3.Response okResponse = client.newCall(okRequest).execute()) {
            headers = new Headers(okResponse.code(), okResponse.header("Content-Type"));
            body = okResponse.body().bytes();
        } catch (UnknownHostException e) {
            return new Response<>(null, null, new UnKnownHostError(e.getMessage(), e));
        } catch (InterruptedIOException e) {
            return new Response<>(null, null, new TimeoutError(e.getMessage(), e));
        } catch (ProtocolException e) {
            return new Response<>(null, null, e);
        } catch (IOException e) {
            return new Response<>(null, null, new NetworkError(e.getMessage(), e));
        }
        try {
            return new Response<>(headers, request.parseResponse(headers, body), null);
        } catch (Exception e) {
            return new Response<>(headers, null, new ParseError(e.getMessage(), e));
        }
    }
}
