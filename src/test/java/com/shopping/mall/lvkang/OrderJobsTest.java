/*
 * Drives the order screens end to end under Robolectric against AppTest's server. Each test
 * registers and logs in a user and places orders through the same POST requests the cart and
 * checkout send. It then moves those orders through the server's states with markPaid, ship,
 * approveRefund, addTrace or a clock shift. Next it opens a status host, switches to its normal
 * tab and finds the order's row by its order number. Assertions cover row texts, dialogs, toasts,
 * the intents that buttons start and the store's order state afterwards. Clicks are usually
 * followed by AppTest.settle() so that queued work finishes before the next check.
 */
package com.shopping.mall.lvkang;

import static com.shopping.mall.lvkang.AppTest.byId;
import static com.shopping.mall.lvkang.AppTest.pullUp;
import static com.shopping.mall.lvkang.AppTest.shown;
import static com.shopping.mall.lvkang.AppTest.started;
import static com.shopping.mall.lvkang.AppTest.text;
import static com.shopping.mall.lvkang.AppTest.texts;
import static com.shopping.mall.lvkang.AppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.shopping.mall.lvkang.activity.fragment.ShouhouFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitFahuoFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitMoneyFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitShouhuoFragment;
import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.activity.kangle.AllEvaluationActivity;
import com.shopping.mall.lvkang.activity.kangle.EvaluationSuccessActivity;
import com.shopping.mall.lvkang.activity.kangle.PostEvaluationActivity;
import com.shopping.mall.lvkang.activity.kangle.WuliuDetailActivity;
import com.shopping.mall.lvkang.activity.usercenter.UserCenterOrderActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.Store;

/** Jobs J17-J22 (my orders by status, cancel, refund, refund received, logistics and receipt, reviews). */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Shared password for every user this class creates; user() passes it to both register and
     * login.
     */
    private static final String PWD = "abc12345";

    @Before
    public void setUp() throws Exception {
        // Prepares AppTest's server and child-activity hosting before each test; the tests then
        // read and change that server's store directly.
        AppTest.server();
        AppTest.hostChildActivities();
    }

    /** J17: badges in the personal centre, the status hosts and their tabs, the rows, the list end. */
    @Test
    public void seeMyOrdersByStatus() throws Exception {
        // One order per status: goods 2 is unpaid with 2 pieces, goods 3 is paid, and goods 4 is
        // paid and then shipped, so each status list holds exactly one row.
        String uid = user("13833000017");
        String unpaid = order(uid, 2, 2);
        String paid = order(uid, 3, 1);
        String shipped = order(uid, 4, 1);
        AppTest.server().markPaid(paid);
        AppTest.server().markPaid(shipped);
        AppTest.server().ship(shipped, "SF1001");

        // settle lets the personal centre's badge counts load before they are read.
        Activity centre = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTest.settle();
        // Each of the first three status badges counts the single order placed for that status
        // above.
        for (int badge : new int[]{R.id.tv_orderNum1, R.id.tv_orderNum2, R.id.tv_orderNum3}) {
            assertEquals("1", text(centre, badge));
        }
        byId(centre.getWindow().getDecorView(), R.id.tv_order5).performClick();     // 全部订单: 4 embedded hosts
        // started() gives the intent that the tap launched; the host is then built from it by
        // hand.
        Intent all = started();
        assertEquals(UserCenterOrderActivity.class.getName(), all.getComponent().getClassName());
        Activity allOrders = Robolectric.buildActivity(UserCenterOrderActivity.class, all).setup().get();
        AppTest.settle();
        byId(allOrders.getWindow().getDecorView(), R.id.rl_SecondVip).performClick();     // first page: 待付款
        AppTest.settle();
        row(allOrders, unpaid);

        // Each badge tap below starts its status host; normalTab checks the intent's class, opens
        // the host and selects the normal-orders tab.
        byId(centre.getWindow().getDecorView(), R.id.tv_order1).performClick();
        Activity wait = normalTab(started(), WaitMoneyFragment.class);
        View row = row(wait, unpaid);
        assertEquals("高山绿茶 250g", text(row, R.id.te_order_state_context));
        // This is the row for 2 pieces of goods 2 at 88.00 each, so the paid total below is 2 ×
        // 88.00 = 176.00.
        assertEquals("￥88.00", text(row, R.id.productPrice));
        assertEquals("x2", text(row, R.id.productNum));
        assertEquals("共2件商品,实际付款：", text(row, R.id.te_order_state_money1));
        assertEquals("￥176.00", text(row, R.id.te_order_state_money));
        assertEquals("取消订单", text(row, R.id.btn_send_message));
        assertEquals("立即支付", text(row, R.id.btn_go));
        // The order was just placed, so the 120-minute limit still shows 1 hour 59 minutes plus
        // some seconds.
        assertTrue(text(row, R.id.te_order_state_time), text(row, R.id.te_order_state_time).matches("剩余01:59:\\d\\ds后自动取消订单"));
        // Pulling up asks for the next page; with one order there is none, so the end-of-list
        // toast shows.
        pullUp(wait.findViewById(R.id.refreshLayout));
        assertEquals("已经没有啦", ShadowToast.getTextOfLatestToast());
        wait.findViewById(R.id.rl_firstVip).performClick();     // member orders: none
        AppTest.settle();
        // The member tab has no orders for this user, so its empty view is visible.
        assertEquals(View.VISIBLE, wait.findViewById(R.id.tv_order_emity).getVisibility());

        byId(centre.getWindow().getDecorView(), R.id.tv_order2).performClick();
        row = row(normalTab(started(), WaitFahuoFragment.class), paid);
        // A paid, unshipped row offers a refund request and a shipping reminder instead of cancel
        // and pay.
        assertEquals("申请退款", text(row, R.id.btn_send_message));
        assertEquals("提醒发货", text(row, R.id.btn_go));
        assertEquals("￥65.00", text(row, R.id.te_order_state_money));   // 59 + 6 postage

        byId(centre.getWindow().getDecorView(), R.id.tv_order3).performClick();
        row = row(normalTab(started(), WaitShouhuoFragment.class), shipped);
        // A shipped row offers logistics and receipt.
        assertEquals("查看物流", text(row, R.id.btn_send_message));
        assertEquals("确认收货", text(row, R.id.btn_go));
    }

    /** Rule: 120 minutes after the order time the unpaid row turns "已作废" and the order is voided. */
    @Test
    public void unpaidOrderExpiresAfter120Minutes() throws Exception {
        String uid = user("13833000117");
        AppTest.server().advanceMinutes(-119);     // the order is placed 119 minutes before the device's now
        // The finally block moves the server clock forward by the same 119 minutes, so later tests
        // see unshifted time even when an assertion fails.
        try {
            String sn = order(uid, 16, 1);
            Activity wait = normalTab(host(WaitMoneyFragment.class, "1"), WaitMoneyFragment.class);
            View row = row(wait, sn);
            // With 119 of the 120 minutes gone, at most one minute remains, so the minutes read 00
            // or 01.
            assertTrue(text(row, R.id.te_order_state_time).matches("剩余00:0[01]:\\d\\ds后自动取消订单"));
            assertTrue(row.findViewById(R.id.btn_go).isEnabled());

            // Advancing the main looper by 61 seconds runs the countdown past the last remaining
            // minute.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            AppTest.settle();
            assertEquals("已作废", text(row, R.id.btn_go));
            assertFalse(row.findViewById(R.id.btn_go).isEnabled());
            // The server marks the order cancelled too, not only the row.
            assertEquals(Store.CANCELLED, AppTest.server().store.orderBySn(sn).state);
        } finally {
            AppTest.server().advanceMinutes(119);
        }
    }

    /** J18: 取消订单 -> dialog (its 取消 keeps the order) -> 确定 -> WaitMoneyFragment(Order_id, num=1). */
    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        String uid = user("13833000018");
        String sn = order(uid, 15, 1);
        Activity wait = normalTab(host(WaitMoneyFragment.class, "1"), WaitMoneyFragment.class);
        // On an unpaid row btn_send_message is the cancel button.
        row(wait, sn).findViewById(R.id.btn_send_message).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("你确定要取消该订单吗？"));
        // The negative button only dismisses: nothing is started and the order stays unpaid.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTest.settle();
        assertNull(started());
        assertEquals(Store.UNPAID, AppTest.server().store.orderBySn(sn).state);

        row(wait, sn).findViewById(R.id.btn_send_message).performClick();
        // The positive button starts the host again with the cancel request and num 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        Intent cancel = started();
        assertEquals("1", cancel.getStringExtra("num"));
        // Building the host from that intent performs the cancel and shows the success toast.
        Activity done = normalTab(cancel, WaitMoneyFragment.class);
        assertEquals("你已经成功取消该订单！", ShadowToast.getTextOfLatestToast());
        assertEquals(Store.CANCELLED, AppTest.server().store.orderBySn(sn).state);
        // The cancelled order no longer appears among the texts shown on the rebuilt screen.
        assertFalse(shown(done).contains(sn));
    }

    /** J19: 待发货 row 申请退款 -> "您确定要申请退款吗？" (返回 cancels) -> WaitFahuoFragment(Order_sn, num=2). */
    @Test
    public void requestARefundBeforeShipment() throws Exception {
        String uid = user("13833000019");
        String sn = order(uid, 2, 1);
        AppTest.server().markPaid(sn);
        // Type 4 is what tv_order2 passes for this host.
        Activity fahuo = normalTab(host(WaitFahuoFragment.class, "4"), WaitFahuoFragment.class);
        // On a paid row btn_go is the shipping reminder, which only shows a toast.
        row(fahuo, sn).findViewById(R.id.btn_go).performClick();
        assertEquals("提醒成功,商家正在帮你努力配货！", ShadowToast.getTextOfLatestToast());

        row(fahuo, sn).findViewById(R.id.btn_send_message).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要申请退款吗？", shadowOf(dialog).getMessage().toString());
        // Declining keeps the order PAID and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTest.settle();
        assertNull(started());
        assertEquals(Store.PAID, AppTest.server().store.orderBySn(sn).state);

        row(fahuo, sn).findViewById(R.id.btn_send_message).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        Intent refund = started();
        // The refund intent carries type tuikuan; building WaitFahuoFragment from it sends the
        // refund, toasts and then starts Main2Activity.
        assertEquals("tuikuan", refund.getStringExtra("type"));
        Robolectric.buildActivity(WaitFahuoFragment.class, refund).setup();
        AppTest.settle();
        assertEquals("申请退款成功！请在退款/售后里面查看！", ShadowToast.getTextOfLatestToast());
        assertEquals(Main2Activity.class.getName(), started().getComponent().getClassName());

        // The after-sales host uses type 1111; there the refund waits for review, and its btn_go
        // is hidden.
        View row = row(normalTab(host(ShouhouFragment.class, "1111"), ShouhouFragment.class), sn);
        assertEquals("申请退款：正在等待后台审核", text(row, R.id.iv_sc_title));
        assertEquals(View.GONE, row.findViewById(R.id.btn_go).getVisibility());
    }

    /** J20: 售后 row approved -> 确认收款 -> ShouhouFragment(Order_id, tuikuan=11); a second tap gets the server's msg. */
    @Test
    public void confirmARefundWasReceived() throws Exception {
        String uid = user("13833000020");
        String sn = order(uid, 4, 1);
        AppTest.server().markPaid(sn);
        // The refund request and its approval are made directly on the server, skipping the
        // screens that J19 covers.
        AppTest.post("post_tuihuo", "user_id", uid, "order_sn", sn);
        AppTest.server().approveRefund(sn);

        Activity shouhou = normalTab(host(ShouhouFragment.class, "1111"), ShouhouFragment.class);
        View row = row(shouhou, sn);
        assertEquals("审核通过,确认收款后,返回抵扣券", text(row, R.id.iv_sc_title));
        // On an approved row btn_go confirms that the money was received.
        row.findViewById(R.id.btn_go).performClick();
        Intent confirm = started();
        assertEquals("11", confirm.getStringExtra("tuikuan"));
        // Building ShouhouFragment from the confirm intent sends the confirmation, shows a toast
        // and then starts Main2Activity.
        Activity after = normalTab(confirm, ShouhouFragment.class);
        assertEquals("积分退还成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Main2Activity.class.getName(), started().getComponent().getClassName());
        assertEquals(Store.REFUND_DONE, AppTest.server().store.orderBySn(sn).state);
        assertEquals("审核后:用户已确认收款,订单已完成", text(row(after, sn), R.id.iv_sc_title));

        row.findViewById(R.id.btn_go).performClick();     // the stale row of the first screen, tapped again
        normalTab(started(), ShouhouFragment.class);
        // The order is no longer in the approved state, so the server refuses and its message is
        // toasted.
        assertEquals("退款尚未审核通过", ShadowToast.getTextOfLatestToast());
    }

    /** J21: 待收货 row 查看物流 -> WuliuDetailActivity; 确认收货 -> dialog (取消 keeps) -> WaitShouhuoFragment(num=3). */
    @Test
    public void trackAShipmentAndConfirmReceipt() throws Exception {
        String uid = user("13833000021");
        String sn = order(uid, 3, 1);
        AppTest.server().markPaid(sn);
        // Shipping with a waybill and then adding one trace gives the logistics screen at least
        // two entries.
        AppTest.server().ship(sn, "YT2021");
        AppTest.server().addTrace(sn, "快件已到达杭州转运中心");
        Activity shouhuo = normalTab(host(WaitShouhuoFragment.class, "1"), WaitShouhuoFragment.class);

        row(shouhuo, sn).findViewById(R.id.btn_send_message).performClick();
        Activity wuliu = Robolectric.buildActivity(WuliuDetailActivity.class, started()).setup().get();
        AppTest.settle();
        assertEquals("野生蜂蜜 500g", text(wuliu, R.id.tv_productName));
        assertEquals("运单号：YT2021", text(wuliu, R.id.tv_invoice_no));
        String traces = texts(wuliu.findViewById(R.id.rv_wuliu));
        // Traces are expected newest first: the trace added last sits above the shipping line.
        assertTrue(traces, traces.indexOf("快件已到达杭州转运中心") < traces.indexOf("卖家已发货，运单号 YT2021"));
        // The empty view stays hidden because traces exist.
        assertEquals(View.GONE, wuliu.findViewById(R.id.tv_emity).getVisibility());

        row(shouhuo, sn).findViewById(R.id.btn_go).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请确认货物已送达，是否确认收货？", shadowOf(dialog).getMessage().toString());
        // Declining keeps the order SHIPPED and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTest.settle();
        assertNull(started());
        assertEquals(Store.SHIPPED, AppTest.server().store.orderBySn(sn).state);

        row(shouhuo, sn).findViewById(R.id.btn_go).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        Intent receipt = started();
        // The receipt intent carries type shouhuoccc; building WaitShouhuoFragment from it sends
        // the receipt.
        assertEquals("shouhuoccc", receipt.getStringExtra("type"));
        Robolectric.buildActivity(WaitShouhuoFragment.class, receipt).setup();
        AppTest.settle();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Store.RECEIVED, AppTest.server().store.orderBySn(sn).state);
        // After receipt the screen starts the after-sales host, where the order shows as complete
        // with a review button.
        View done = row(normalTab(started(), ShouhouFragment.class), sn);
        assertEquals("售后：你已经收货成功,订单已完成！", text(done, R.id.iv_sc_title));
        assertEquals("立即评价", text(done, R.id.btn_go));
    }

    /** J22: completed row 立即评价 -> PostEvaluationActivity (empty review refused) -> success; 查看全部 lists it. */
    @Test
    public void reviewAProductAndReadReviews() throws Exception {
        String uid = user("13833000022");
        String sn = order(uid, 16, 1);
        AppTest.server().markPaid(sn);
        AppTest.server().ship(sn, "ZT2022");
        // Receipt is posted directly with the store's numeric order_id, not the order_sn.
        AppTest.post("post_querenShouhuo", "user_id", uid, "order_id",
                String.valueOf(AppTest.server().store.orderBySn(sn).order_id));
        Activity shouhou = normalTab(host(ShouhouFragment.class, "1111"), ShouhouFragment.class);
        // On a completed row btn_go opens the review form.
        row(shouhou, sn).findViewById(R.id.btn_go).performClick();

        Activity post = Robolectric.buildActivity(PostEvaluationActivity.class, started()).setup().get();
        assertEquals("手工红薯粉条 2kg", text(post, R.id.tv_productName));
        // Submitting with no content is refused by a toast before any dialog appears.
        post.findViewById(R.id.tv_right_tiqu).performClick();
        assertEquals("请输入你的评价", ShadowToast.getTextOfLatestToast());
        type(post, R.id.et_inputContent, "粉条筋道，炖菜很好吃");
        post.findViewById(R.id.tv_right_tiqu).performClick();
        // With text typed, submit shows a custom confirm dialog; its tv_sure sends the review and
        // starts the success screen.
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确定提交该评价吗？", ((TextView) sure.findViewById(R.id.tv_tishiyu)).getText().toString());
        sure.findViewById(R.id.tv_sure).performClick();
        AppTest.settle();
        assertEquals(EvaluationSuccessActivity.class.getName(), started().getComponent().getClassName());

        // Goods 16 is the reviewed product, and its details page links to all of its reviews.
        Activity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("id", "16")).setup().get();
        AppTest.settle();
        details.findViewById(R.id.tv_seeCommentAll).performClick();
        Activity all = Robolectric.buildActivity(AllEvaluationActivity.class, started()).setup().get();
        AppTest.settle();
        assertTrue(shown(all).contains("粉条筋道，炖菜很好吃"));
    }

    // ---------------------------------------------------------------- helpers

    /** Registers and logs in through the login screen; returns the user id the server gave. */
    private static String user(String mobile) throws Exception {
        AppTest.register(mobile, PWD, "");
        AppTest.login(mobile, PWD);
        // Takes the intent that the login started, so the caller's next started() reads only
        // starts caused by its own taps.
        started();
        // The id comes from the server store, looked up by mobile.
        return String.valueOf(AppTest.server().store.userByMobile(mobile).user_id);
    }

    /** An order placed with the cart / check-out requests (address, ADD_CART, COMFIRM_CART, ADD_ORDER); its order_sn. */
    private static String order(String uid, int goodsId, int num) throws Exception {
        // An address must exist before COMFIRM_CART, whose reply supplies the address_id that
        // ADD_ORDER needs.
        AppTest.post("ADD_ADDRESS", "user_id", uid, "consignee", "林小姐", "mobile", "13833009999", "province", "1",
                "city", "2", "district", "3", "address", "文三路 90 号", "zipcode", "315000");
        // goods_num sets how many pieces the order holds, which the row shows as xN.
        AppTest.post("ADD_CART", "user_id", uid, "goods_id", "" + goodsId, "goods_num", "" + num, "goods_spec", "");
        JSONObject confirm = new JSONObject(AppTest.post("COMFIRM_CART", "user_id", uid, "device_type", "1"));
        // address_id is read at data.address.address_id in the confirm reply.
        String addressId = confirm.getJSONObject("data").getJSONObject("address").get("address_id").toString();
        JSONObject placed = new JSONObject(AppTest.post("ADD_ORDER", "user_id", uid, "address_id", addressId,
                "is_pay_points", "0", "bay_now", "0", "user_note", ""));
        // ADD_ORDER replies with the new order's number at data.order_sn, which row() later
        // searches for.
        return placed.getJSONObject("data").getString("order_sn");
    }

    /** A status host started as the personal centre starts it (tv_order1..4 pass type 1/4/1/1111). */
    private static Intent host(Class<?> cls, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("type", type);
    }

    /** Starts the host with that intent and switches to its normal-orders tab (rl_SecondVip). */
    private static Activity normalTab(Intent intent, Class<? extends Activity> cls) {
        // Checking the intent's target first makes a wrong screen fail here rather than at the row
        // lookup.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Activity host = AppTest.open(cls, intent);
        // rl_SecondVip is the normal-orders tab, and rl_firstVip holds member orders.
        AppTest.click(host, R.id.rl_SecondVip);
        return host;
    }

    /** The list row of an order (found by its "订单号:" text). */
    private static View row(Activity a, String sn) {
        // Finds the view whose text is 订单号: followed by the number, then AppTest.row gives the row
        // containing it.
        View found = AppTest.withLabel(a.getWindow().getDecorView(), "订单号:" + sn);
        // On failure the message lists every text shown, to show what was there instead.
        assertNotNull("no row for " + sn + " in " + shown(a), found);
        return AppTest.row(found);
    }

    /**
     * Local assertNull that uses String.valueOf(o) as its message, so an unexpected intent from
     * started() is printed.
     */
    private static void assertNull(Object o) {
        org.junit.Assert.assertNull(String.valueOf(o), o);
    }
}
