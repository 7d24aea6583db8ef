/*
 * Drives the app's cart, checkout and payment screens under Robolectric against the local test
 * server. Users, addresses, cart lines and orders are set up by posting to the server directly
 * through AppTest.post, and the screens are then driven by taps. Each test logs in its own new
 * mobile number through ProductJobsTest.loggedIn, then checks both what the screens show and what
 * the server's Store records. The payment outcome is set through BeeCloud.setTestResult, which is
 * reset to null before and after every test, so each test starts with payments answering unpaid.
 * Launched intents are read with started(), which also empties the record, so tests call it before
 * a tap to drop older launches.
 */
package com.shopping.mall.lvkang;

import static com.shopping.mall.lvkang.AppTest.click;
import static com.shopping.mall.lvkang.AppTest.started;
import static com.shopping.mall.lvkang.AppTest.text;
import static com.shopping.mall.lvkang.AppTest.type;
import static com.shopping.mall.lvkang.ProductJobsTest.loggedIn;
import static com.shopping.mall.lvkang.ProductJobsTest.pickSpec;
import static com.shopping.mall.lvkang.ProductJobsTest.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shopping.mall.lvkang.activity.LogActivity;
import com.shopping.mall.lvkang.activity.fragment.WaitMoneyFragment;
import com.shopping.mall.lvkang.activity.kangle.ZhifuSuccessActivity;
import com.shopping.mall.lvkang.activity.shopcar.ShopCarActivity;
import com.shopping.mall.lvkang.activity.shopcar.ShopCarBuyActivity;
import com.shopping.mall.lvkang.activity.usercenter.GoodsReceiptActivity;
import com.shopping.mall.lvkang.activity.usercenter.ShoppingCartActivity;
import com.shopping.mall.lvkang.activity.usercenter.ShoppingOrderActivity;
import com.shopping.mall.lvkang.activity.usercenter.UserCenterOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.beecloud.BeeCloud;
import standin.server.Store;

/** J13 (cart), J14 (check out), J15 (pay a new order), J16 (pay an unpaid order later) and their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class CartOrderPayJobsTest {

    /**
     * Runs before every test, so the server and its lvkang.base_url property exist before any
     * activity reads the address.
     */
    @Before
    public void setUp() throws Exception {
        AppTest.server();
        // A null result makes payment answer unpaid, as j15 and j16 show on their first tap;
        // success must be set explicitly per test.
        BeeCloud.setTestResult(null);
    }

    /**
     * Clears the result again after each test, so a success set by j15 or j16 cannot carry over
     * into a later test.
     */
    @After
    public void unpaidAgain() {
        BeeCloud.setTestResult(null);
    }

    /**
     * The server's Store is read directly, so tests can check the orders, carts, users and
     * addresses that the app's requests changed.
     */
    static Store store() throws Exception {
        return AppTest.server().store;
    }

    /** The address J23 would save. */
    static String address(String userId) throws Exception {
        AppTest.post("ADD_ADDRESS", "user_id", userId, "consignee", "李四", "mobile", "13822000999",
                "province", "浙江省", "city", "宁波市", "district", "海曙区", "address", "中山路8号");
        // Finds the id by scanning for the first address of this user; each test uses a fresh
        // user, so that is the address just added. With no match, get() throws
        // NoSuchElementException.
        return String.valueOf(store().addresses.values().stream()
                .filter(a -> a.user_id == Integer.parseInt(userId)).findFirst().get().address_id);
    }

    /** An unpaid order of one item bought at once (J11's buy-now and J14's submit requests); its ADD_ORDER reply. */
    static JsonObject buyNow(String userId, String addressId, String goodsId, String num) throws Exception {
        // The buy-now request goes first, so that ADD_ORDER with bay_now "1" orders that single
        // item rather than the cart.
        AppTest.post("RIGHTBUY2", "user_id", userId, "goods_id", goodsId, "goods_num", num);
        String reply = AppTest.post("ADD_ORDER", "user_id", userId, "address_id", addressId, "is_pay_points", "0",
                "bay_now", "1", "user_note", "");
        // Callers read data.order_sn from this reply, or pass the whole reply on as the "json"
        // extra of the cashier.
        return JsonParser.parseString(reply).getAsJsonObject();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails here if the app launched a different screen than expected, instead of silently
        // opening the class the test names. An intent with no component would throw a
        // NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTest.open(type, intent);
    }

    static View row(Activity a, int recycler, int position) {
        // getChildAt indexes the laid-out child views, not adapter positions; this only matches
        // while no row is scrolled off. The class's tall h4000dp screen keeps the few rows used
        // here on screen.
        return ((RecyclerView) a.findViewById(recycler)).getChildAt(position);
    }

    /** Taps 提交订单 and 确认 in the confirmation sheet; returns the sheet's summary line. */
    static String submit(ShopCarBuyActivity buy) {
        buy.findViewById(R.id.btn_submit).performClick();
        // The confirmation sheet is taken as the newest dialog, so this must run right after the
        // submit tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        String summary = ((TextView) sheet.findViewById(R.id.tv_or_productDetail)).getText().toString();
        sheet.findViewById(R.id.tv_sureAddress).performClick();
        // Confirming sends the order request; settling waits for its reply and whatever toast,
        // dialog or launch follows.
        AppTest.settle();
        return summary;
    }

    @Test
    public void j13AddToCartAndManageTheCart() throws Exception {
        // Logged out, adding to the cart shows a toast and starts LogActivity instead of calling
        // the server.
        Activity loggedOut = product("2", "119");
        click(loggedOut, R.id.btn_user_shop_car);
        assertEquals("亲，你还没登录呢！", ShadowToast.getTextOfLatestToast());
        assertEquals(LogActivity.class.getName(), started().getComponent().getClassName());

        String userId = loggedIn("13822000201");
        Activity withSpecs = product("1", "119");
        click(withSpecs, R.id.btn_user_shop_car);
        // Product 1 has spec groups, so adding without a choice is refused before any request.
        // Both groups must be picked (group 0 option 1, group 1 option 0).
        assertEquals("请选择商品的规格属性", ShadowToast.getTextOfLatestToast());
        pickSpec(withSpecs, 0, 1);
        pickSpec(withSpecs, 1, 0);                                   // 低糖 500g: 72
        // Drops earlier launches so that the next started() returns only what the cart button led
        // to.
        started();
        click(withSpecs, R.id.btn_user_shop_car);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        Activity tea = product("2", "119");
        // The plus button raises the quantity from 1 to 2, which the cart later shows as x2.
        click(tea, R.id.iv_goods_fits_add);
        click(tea, R.id.btn_user_shop_car);
        Intent toCart = started();
        // The cart opened from a product page carries type "1", and in that mode the back button
        // rl_back is shown.
        assertEquals("1", toCart.getStringExtra("type"));

        ShopCarActivity cart = start(ShopCarActivity.class, toCart);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_back).getVisibility());
        View first = row(cart, R.id.recy_view, 0);
        View second = row(cart, R.id.recy_view, 1);
        assertEquals("有机五谷杂粮礼盒", text(first, R.id.te_shop_car_name));
        assertEquals("口味:低糖 规格:500g", text(first, R.id.te_shop_car_color));
        assertEquals("￥72.00", text(first, R.id.te_shop_car_price));
        assertEquals("该商品暂没有颜色尺寸", text(second, R.id.te_shop_car_color));
        assertEquals("x2", text(second, R.id.tv_ppnum));
        // total = 72 × 1 + 88 × 2; 原价 line = total − voucher part (10 × 1 + 15 × 2)
        assertEquals("总计：￥248.00元", text(cart, R.id.te_car_sum));
        assertEquals("原价：208.00元", text(cart, R.id.te_car_yuan));

        // Raising the second line from 2 to 3 gives total 72 + 88 × 3 = 336.
        row(cart, R.id.recy_view, 1).findViewById(R.id.iv_goods_fits_add).performClick();
        AppTest.settle();
        assertEquals("x3", text(row(cart, R.id.recy_view, 1), R.id.tv_ppnum));
        assertEquals("总计：￥336.00元", text(cart, R.id.te_car_sum));
        // With only the second line ticked, the total is 88 × 3 = 264.
        row(cart, R.id.recy_view, 0).findViewById(R.id.item_checkbox).performClick();   // untick the first line
        AppTest.settle();
        assertEquals("总计：￥264.00元", text(cart, R.id.te_car_sum));

        // swipe 删除 on the first line
        ViewGroup swiped = (ViewGroup) row(cart, R.id.recy_view, 0);
        ((ViewGroup) swiped.getChildAt(2)).getChildAt(0).performClick();
        // The toast appears at the tap itself; the list and the server's cart only shrink after
        // settle() lets the request answer.
        assertEquals("你已成功将有机五谷杂粮礼盒从购物车移除！", ShadowToast.getTextOfLatestToast());
        AppTest.settle();
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.recy_view)).getAdapter().getItemCount());
        // Checks the server too: only the tea line is left for this user.
        assertEquals(1, store().carts.values().stream().filter(c -> c.user_id == Integer.parseInt(userId)).count());
    }

    @Test
    public void j14CheckOutTheCart() throws Exception {
        String userId = loggedIn("13822000202");
        address(userId);
        AppTest.post("ADD_CART", "user_id", userId, "goods_id", "2", "goods_num", "2");
        ShopCarActivity cart = start(ShopCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class));
        started();
        // The check-out button passes the cart's zone as typeid "119" to the confirmation page.
        click(cart, R.id.btn_submit_get);
        Intent toBuy = started();
        assertEquals("119", toBuy.getStringExtra("typeid"));

        ShopCarBuyActivity buy = start(ShopCarBuyActivity.class, toBuy);
        assertEquals("收货人：李四", text(buy, R.id.te_user_name));
        assertEquals("收货地址：中山路8号", text(buy, R.id.te_address));
        assertEquals("快递:0.0元", text(buy, R.id.te_pei_type_car_num));
        // Goods total for 2 × 88; the vouchers offered come to 15 × 2 = 30.
        assertEquals("￥176.00元", text(buy, R.id.te_title_din_dan_2_num));
        assertEquals("使用30.00抵扣券抵用30.00元", text(buy, R.id.te_jifen_num));
        buy.findViewById(R.id.chebox).performClick();
        assertEquals("实际付款：￥146.0元", text(buy, R.id.btn_submit_price));     // 176 − 30 vouchers
        // Unticking restores the full amount, shown with its other label and two decimals.
        buy.findViewById(R.id.chebox).performClick();
        assertEquals("实付金额：￥176.00元", text(buy, R.id.btn_submit_price));

        type(buy, R.id.ed_beizhu, "周末送货");
        // Clears launches so that the launch to the cashier after submit is the one read.
        started();
        assertEquals("共2件商品，实付金额：￥176.00元", submit(buy));
        Intent toPay = started();
        assertEquals(ShoppingCartActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("0", toPay.getStringExtra("is_vip_product2"));
        assertEquals("119", toPay.getStringExtra("typeid"));
        // The confirmation page finishes itself once the order is made and the cashier starts.
        assertTrue(buy.isFinishing());
        String sn = JsonParser.parseString(toPay.getStringExtra("json")).getAsJsonObject()
                .getAsJsonObject("data").get("order_sn").getAsString();
        Store.Order order = store().orderBySn(sn);
        assertEquals(Store.UNPAID, order.state);
        assertEquals(176.0, order.order_amount, 1e-9);
        assertEquals("周末送货", order.user_note);
        // Ordering from the cart removes all of this user's cart lines on the server.
        assertEquals(0, store().carts.values().stream().filter(c -> c.user_id == order.user_id).count());
    }

    /** No address, no vouchers, quantity 0: the checks on the product page and the confirmation page. */
    @Test
    public void checkoutChecks() throws Exception {
        String userId = loggedIn("13822000203");
        Activity page = product("2", "119");
        type(page, R.id.tv_goods_fits_num, "0");
        click(page, R.id.btn_user_buy);
        // Quantity 0 is refused on the product page before any request is made.
        assertEquals("请选择商品数量额", ShadowToast.getTextOfLatestToast());
        type(page, R.id.tv_goods_fits_num, "1");
        click(page, R.id.btn_user_buy);
        // With quantity 1 and no saved address, buying at once shows an alert instead of opening
        // the confirmation page.
        assertEquals("你还没填写收货地址呢，请立即去填写！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // the cart's confirmation page without an address: the server's "请先填写收货人信息" opens the address prompt
        AppTest.post("ADD_CART", "user_id", userId, "goods_id", "2", "goods_num", "1");
        // Builds by hand the intent the cart's check-out would send, with the typeid and
        // is_vip_product extras.
        Intent fromCart = new Intent(RuntimeEnvironment.getApplication(), ShopCarBuyActivity.class)
                .putExtra("typeid", "119").putExtra("is_vip_product", "0");
        ShopCarBuyActivity buy = start(ShopCarBuyActivity.class, fromCart);
        started();
        submit(buy);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你还没填写收货地址呢，请立即去填写", shadowOf(prompt).getMessage());
        // The prompt's positive button leads to the address screen, GoodsReceiptActivity.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        assertEquals(GoodsReceiptActivity.class.getName(), started().getComponent().getClassName());

        // with an address but no vouchers, ticking 抵扣券 is refused by the server and the order is not made
        address(userId);
        buy = start(ShopCarBuyActivity.class, fromCart);
        // Ticking vouchers with none held makes the server refuse the order: a toast appears and
        // nothing is launched.
        buy.findViewById(R.id.chebox).performClick();
        started();
        submit(buy);
        assertEquals("抵扣券不足", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // buying zone-564 goods at once with no vouchers: the voucher box is hidden
        Activity zone = product("11", "564");
        started();
        click(zone, R.id.btn_user_buy);
        Intent toBuy = started();
        // Buying at once in zone 564 passes types "10" along with typeid "564".
        assertEquals("10", toBuy.getStringExtra("types"));
        assertEquals("564", toBuy.getStringExtra("typeid"));
        ShopCarBuyActivity zoneBuy = start(ShopCarBuyActivity.class, toBuy);
        assertEquals("您暂无可用抵扣券", text(zoneBuy, R.id.te_jifen_num));
        assertEquals(View.GONE, zoneBuy.findViewById(R.id.chebox).getVisibility());

        // zone 673 ticks the box; with no vouchers it is hidden and unticked, so the order is made
        Activity vouchers = product("12", "673");
        started();
        click(vouchers, R.id.btn_user_buy);
        ShopCarBuyActivity vouchersBuy = start(ShopCarBuyActivity.class, started());
        // In zone 673 the box starts ticked, but with no vouchers it is hidden and unticked. The
        // price stays at 99.00, so submit makes the order and starts the cashier.
        assertEquals(View.GONE, vouchersBuy.findViewById(R.id.chebox).getVisibility());
        assertEquals("实付金额：￥99.00元", text(vouchersBuy, R.id.btn_submit_price));
        submit(vouchersBuy);
        assertNotNull(started());
    }

    /** Vouchers pay part of a zone-564 purchase: 39.90 − 10 vouchers = 29.9 to pay. */
    @Test
    public void voucherPartPaymentAtCheckout() throws Exception {
        String userId = loggedIn("13822000204");
        String addressId = address(userId);
        // vouchers come from buying in the voucher zone 673 (paid) and extracting 90 of them
        String sn673 = buyNow(userId, addressId, "12", "1").getAsJsonObject("data").get("order_sn").getAsString();
        // Only a paid order in the voucher zone yields vouchers, so the order is marked paid on
        // the server before extracting 90 of them.
        AppTest.server().markPaid(sn673);
        AppTest.post("post_tiqu_doudou", "user_id", userId, "number", "90");
        Store.User user = store().users.get(Integer.parseInt(userId));
        // user is the Store's own User object; the later check on it sees the server's deduction
        // without reading it again.
        assertEquals(90.0, user.dou_zhuan, 1e-9);

        Activity zone = product("11", "564");
        started();
        click(zone, R.id.btn_user_buy);
        ShopCarBuyActivity buy = start(ShopCarBuyActivity.class, started());
        assertEquals("实付金额：￥39.90元", text(buy, R.id.btn_submit_price));
        buy.findViewById(R.id.chebox).performClick();
        // 39.90 − 10 vouchers = 29.9, shown with one decimal under the 实际付款 label.
        assertEquals("实际付款：￥29.9元", text(buy, R.id.btn_submit_price));
        started();
        submit(buy);
        Intent toPay = started();
        JsonObject data = JsonParser.parseString(toPay.getStringExtra("json")).getAsJsonObject().getAsJsonObject("data");
        assertEquals("29.90", data.get("order_amount").getAsString());
        // The order used 10 vouchers, so the balance goes from 90 to 80.
        assertEquals(80.0, user.dou_zhuan, 1e-9);
    }

    @Test
    public void j15PayForANewOrder() throws Exception {
        String userId = loggedIn("13822000205");
        // Product 3 at 59 each plus 6 postage gives 2 × 59 + 6 = 124, the amount the cashier
        // shows.
        String reply = buyNow(userId, address(userId), "3", "2").toString();     // 2 × 59 + 6 postage
        // Passes the ADD_ORDER reply and the extras the confirmation page gives the cashier, as
        // seen in j14.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class)
                .putExtra("json", reply).putExtra("is_vip_product2", "0").putExtra("typeid", "119");
        ShoppingCartActivity pay = start(ShoppingCartActivity.class, intent);
        String sn = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("order_sn").getAsString();
        assertEquals("订单号：" + sn, text(pay, R.id.te_order_name));
        assertEquals("￥124.00", text(pay, R.id.te_pay_money));

        // the payment service answers unpaid: the answer is shown and the cashier stays
        started();
        // With the null test result the payment answers unpaid: the cashier shows the answer,
        // launches nothing and stays open, and the order stays UNPAID.
        click(pay, R.id.btn_pay_wx);
        assertEquals("未支付：支付服务不可用", text(pay, R.id.tv_pay_result));
        assertEquals("未支付：支付服务不可用", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertFalse(pay.isFinishing());
        assertEquals(Store.UNPAID, store().orderBySn(sn).state);

        // With success set, paying by the other button finishes the cashier and starts
        // ZhifuSuccessActivity.
        BeeCloud.setTestResult(BeeCloud.RESULT_SUCCESS);
        click(pay, R.id.btn_pay_ali);
        assertEquals("支付成功", text(pay, R.id.tv_pay_result));
        ZhifuSuccessActivity done = start(ZhifuSuccessActivity.class, started());
        assertTrue(pay.isFinishing());
        assertEquals("订单编号：" + sn, text(done, R.id.tv_zf2));
        assertEquals("支付金额：¥124.00", text(done, R.id.tv_zf3));
        click(done, R.id.btn_go_order);
        assertEquals(UserCenterOrderActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void j16PayAnUnpaidOrderLater() throws Exception {
        String userId = loggedIn("13822000206");
        String sn = buyNow(userId, address(userId), "4", "1").getAsJsonObject("data").get("order_sn").getAsString();
        // Centre 待付款 → the normal-orders tab
        Activity unpaid = start(WaitMoneyFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), WaitMoneyFragment.class).putExtra("type", "1"));
        // Switches the unpaid list to its normal-orders tab, where the buy-now order appears.
        click(unpaid, R.id.rl_SecondVip);
        View order = row(unpaid, R.id.rl_vipReview, 0);
        assertEquals("订单号:" + sn, text(order, R.id.te_order_id));
        // The pattern accepts any remaining time from 01:50:00 to 01:59:59, leaving slack for the
        // time since the order was made.
        assertTrue(text(order, R.id.te_order_state_time),
                text(order, R.id.te_order_state_time).matches("剩余01:5\\d:\\d\\ds后自动取消订单"));
        assertEquals("立即支付", text(order, R.id.btn_go));
        started();
        order.findViewById(R.id.btn_go).performClick();
        // Paying later passes the order by its Order_sn extra, not by the ADD_ORDER reply the
        // new-order cashier takes.
        Intent intent = started();
        assertEquals(sn, intent.getStringExtra("Order_sn"));

        ShoppingOrderActivity pay = start(ShoppingOrderActivity.class, intent);
        assertEquals("示例百货", text(pay, R.id.te_pay_name));
        assertEquals("代理购买", text(pay, R.id.te_order_name));
        assertEquals("¥79.00", text(pay, R.id.te_pay_money));
        // The order time is compared with Store.fmt of the stored add_time, so both sides use the
        // same format.
        assertEquals(Store.fmt(store().orderBySn(sn).add_time), text(pay, R.id.te_orser_time));

        started();
        click(pay, R.id.btn_pay_wx);
        assertEquals("未支付：支付服务不可用", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertFalse(pay.isFinishing());

        // With success set, the same WeChat button now pays and the success page shows the order's
        // 79.00.
        BeeCloud.setTestResult(BeeCloud.RESULT_SUCCESS);
        click(pay, R.id.btn_pay_wx);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        ZhifuSuccessActivity done = start(ZhifuSuccessActivity.class, started());
        assertEquals("订单编号：" + sn, text(done, R.id.tv_zf2));
        assertEquals("支付金额：¥79.00", text(done, R.id.tv_zf3));
    }
}
