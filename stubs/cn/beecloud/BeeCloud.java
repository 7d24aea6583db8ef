// Stand-in for the BeeCloud payment SDK: there is no payment service here, so every payment answers unpaid (RESULT_FAIL).
// Test hook: only a test may call BeeCloud.setTestResult(BeeCloud.RESULT_SUCCESS) to make later payments answer paid;
// BeeCloud.setTestResult(null) restores the unpaid answer. No app code calls it.
package cn.beecloud;

import android.os.Handler;
import android.os.Looper;

public class BeeCloud {

    public static final String RESULT_SUCCESS = "SUCCESS";
    public static final String RESULT_FAIL = "FAIL";

    public static final String CHANNEL_WX = "WX_APP";
    public static final String CHANNEL_ALI = "ALI_APP";

    private static String sTestResult;

    public interface PayCallback {
        void done(PayResult result);
    }

    public static class PayResult {
        private final String result;
        private final String message;

        PayResult(String result, String message) {
            this.result = result;
            this.message = message;
        }

        /** RESULT_SUCCESS（已支付）或 RESULT_FAIL（未支付） */
        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Empty body: the keys are dropped here, while the real SDK keeps them for its payment
     * requests.
     */
    public static void setAppIdAndSecret(String appId, String appSecret) {
    }

    /** 仅供测试：RESULT_SUCCESS 让之后的支付回答已支付，null 恢复未支付 */
    public static void setTestResult(String result) {
        sTestResult = result;
    }

    /**
     * 发起支付：channel 为 CHANNEL_WX / CHANNEL_ALI，totalFee 单位为分，billNum 为订单号。
     * 结果在主线程交给 callback。
     */
    public static void pay(String channel, String billTitle, int totalFee, final String billNum, final PayCallback callback) {
        final PayResult result = RESULT_SUCCESS.equals(sTestResult)
                ? new PayResult(RESULT_SUCCESS, "支付成功")
                : new PayResult(RESULT_FAIL, "未支付：支付服务不可用");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(result);
            }
        });
    }
}
