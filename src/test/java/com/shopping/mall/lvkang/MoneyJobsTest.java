/*
 * Drives the money screens under Robolectric (withdrawals of bonus or agent commission, the second
 * password, voucher balances and ledgers, voucher extraction, bean and voucher transfers, and
 * points deals) against the server from AppTest.server(). Each test registers its own mobile
 * numbers, so no test reads another's records. It prepares balances through the order() helper,
 * PointsApi, TeamApi, WalletApi or direct AppTest.post requests, then logs in and opens screens.
 * Clicks are followed through started() and open(); results are read from toasts, dialogs and
 * on-screen text, and then from the Store's user records. order() builds on user(), id() and an
 * address lookup to buy, pay for and optionally receive goods, and account() saves the bank card
 * that withdrawals use.
 */
package com.shopping.mall.lvkang;

import static com.shopping.mall.lvkang.AppTest.click;
import static com.shopping.mall.lvkang.AppTest.open;
import static com.shopping.mall.lvkang.AppTest.pullUp;
import static com.shopping.mall.lvkang.AppTest.shown;
import static com.shopping.mall.lvkang.AppTest.started;
import static com.shopping.mall.lvkang.AppTest.text;
import static com.shopping.mall.lvkang.AppTest.texts;
import static com.shopping.mall.lvkang.AppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shopping.mall.lvkang.activity.kangle.ConvertibleDoudouActivity;
import com.shopping.mall.lvkang.activity.kangle.CumulativeDoudouActivity;
import com.shopping.mall.lvkang.activity.kangle.CumulativeGainDoudouActivity;
import com.shopping.mall.lvkang.activity.kangle.ExtractDoudouActivity;
import com.shopping.mall.lvkang.activity.kangle.SafeCenterActivity;
import com.shopping.mall.lvkang.activity.kangle.TurnDoudouActivity;
import com.shopping.mall.lvkang.activity.home.HomeTypeActivity;
import com.shopping.mall.lvkang.activity.usercenter.TianxianActivcty;
import com.shopping.mall.lvkang.activity.usercenter.TransitionActivity;
import com.shopping.mall.lvkang.activity.usercenter.UseeCentenFiveActivity;
import com.shopping.mall.lvkang.activity.usercenter.UseeCentenOneActivity;
import com.shopping.mall.lvkang.activity.usercenter.UserCenterActivity;
import com.shopping.mall.lvkang.activity.userliushui.CostScoreActivity;
import com.shopping.mall.lvkang.activity.userliushui.ForgetTwopwdActivity;
import com.shopping.mall.lvkang.activity.userliushui.StopDealActivity;
import com.shopping.mall.lvkang.activity.userliushui.SuoquOtherActivity;
import com.shopping.mall.lvkang.activity.userliushui.TixianActivity;
import com.shopping.mall.lvkang.activity.userliushui.TwopwdActivity;
import com.shopping.mall.lvkang.activity.userliushui.UserjinDetailActivity;
import com.shopping.mall.lvkang.activity.userliushui.WastQuanActivity;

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

import standin.server.PointsApi;
import standin.server.Store;
import standin.server.TeamApi;
import standin.server.WalletApi;

/** Money jobs J27-J32: withdrawals, the 2nd password, balances and ledgers, voucher extraction and transfers, points deals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")     // a tall screen, so every ledger row is laid out
public class MoneyJobsTest {
    /**
     * One login password shared by every user registered in this class.
     */
    private static final String PW = "abc123";

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the server exists before any registration or screen.
        AppTest.server();
    }

    // ------------------------------------------------------------------ J27 withdraw bonus or agent commission

    @Test
    public void j27_withdrawTheBonusEarnedFromADownlineOrder() throws Exception {
        // The buyer registers with the leader's re_code, which makes the buyer the leader's
        // downline.
        String leader = "13844000201", buyer = "13844000202";
        AppTest.register(leader, PW, "");
        AppTest.register(buyer, PW, user(leader).re_code);
        order(buyer, 2, 3, "0", true);                      // 3 × 88.00 received: the leader earns 10% = 26.40
        Store.User u = user(leader);
        // The bank card and the second password are saved on the server before login, so the
        // screens see them on their first load.
        account(u);
        AppTest.post("post_settwopwd", "user_id", id(u), "password", "246810", "que_password", "246810");
        AppTest.login(leader, PW);

        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        AppTest.settle();
        assertEquals("26.40", text(centre, R.id.tv_bonus));
        centre.findViewById(R.id.ll_bonus).performClick();
        // The ledger intent is kept so the ledger can be reopened later to see the balances after
        // the withdrawal.
        Intent ledgerIntent = started();
        UserjinDetailActivity ledger = open(UserjinDetailActivity.class, ledgerIntent);
        assertEquals("我的奖金", text(ledger, R.id.te_sendmessage_title));
        assertEquals("26.40", text(ledger, R.id.tv_jiangjin));
        // The bonus row names the buyer by user id and the amount earned.
        assertTrue(shown(ledger).contains(user(buyer).user_id + "购物得佣金26.40"));

        ledger.findViewById(R.id.text_user_tixian).performClick();
        TianxianActivcty w = open(TianxianActivcty.class, started());
        assertEquals("奖金提现", text(w, R.id.te_sendmessage_title));
        assertEquals("26.40元", text(w, R.id.te_user_money));
        // 20 is a multiple of 20, which the screen requires.
        type(w, R.id.ed_user_ger_money, "20");
        // Choosing the bank card option makes the account field show the card number saved by
        // account().
        click(w.findViewById(R.id.radio_group), "银行卡");
        assertEquals("6222021234567890123", text(w, R.id.text_user_title));
        type(w, R.id.ed_twopwd, "246810");
        w.findViewById(R.id.btn_message_tixian).performClick();
        AppTest.settle();
        assertEquals("本次提现成功，继续分享赚钱！", ShadowToast.getTextOfLatestToast());
        assertEquals(Main2Activity.class.getName(), started().getComponent().getClassName());
        // u was read before the withdrawal, so this check relies on the server updating that Store
        // record in place: 26.40 - 20 = 6.40.
        assertEquals(6.40, u.distribution_money, 1e-9);

        // Reopening from the kept intent reloads the ledger: the balance drops to 6.40, and a
        // -20.00 row names the bank and card.
        ledger = open(UserjinDetailActivity.class, ledgerIntent);
        assertEquals("6.40", text(ledger, R.id.tv_jiangjin));
        assertTrue(shown(ledger).contains("奖金提现申请：中国银行 6222021234567890123\n"));
        assertTrue(shown(ledger).contains("-￥20.00"));
        // The title's right button on the withdrawal screen opens the withdrawal records, where
        // the new request is still pending (审核中).
        w.findViewById(R.id.te_right_title).performClick();
        TixianActivity records = open(TixianActivity.class, started());
        assertTrue(shown(records).contains("奖金提现总额:20元"));
        assertTrue(shown(records).contains("审核中"));
    }

    @Test
    public void withdrawalIsRefusedWithoutAmountMethodAccountOrSecondPassword() throws Exception {
        String m = "13844000203";
        AppTest.register(m, PW, "");
        Store.User u = user(m);
        AppTest.login(m, PW);
        // Opened directly with the tixian_type extra rather than through the ledger, for a user
        // with no bonus.
        TianxianActivcty w = open(TianxianActivcty.class,
                new Intent(RuntimeEnvironment.getApplication(), TianxianActivcty.class).putExtra("tixian_type", "jiangjin"));
        View send = w.findViewById(R.id.btn_message_tixian);
        // The checks are met in a fixed order: no amount, an amount not a multiple of 20 (30), no
        // method, no payout account, no second password, a wrong second password, and finally too
        // little balance.
        send.performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(w, R.id.ed_user_ger_money, "30");
        send.performClick();
        assertEquals("提现金额必须为20的倍数额", ShadowToast.getTextOfLatestToast());
        type(w, R.id.ed_user_ger_money, "20");
        send.performClick();
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
        click(w.findViewById(R.id.radio_group), "支付宝");
        // With no Alipay account saved, the account field shows a prompt instead of an account.
        assertEquals("请先去完善收款信息额", text(w, R.id.text_user_title));

        send.performClick();
        AppTest.settle();
        // The missing-account answer comes as an alert; its positive button leads to the screen
        // where payout details are entered.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提现前请先完善收款信息", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        assertEquals(UseeCentenFiveActivity.class.getName(), started().getComponent().getClassName());

        // The account is added on the server without reopening the screen, and the next click gets
        // past the account check, so that check is made when sending.
        AppTest.post("ADD_ACCOUNT", "user_id", id(u), "alipay_account", "wxm@example.com", "alipay_name", "王小明");
        send.performClick();
        AppTest.settle();
        assertEquals("您还没设置二级密码呢", ShadowToast.getTextOfLatestToast());
        assertEquals(TwopwdActivity.class.getName(), started().getComponent().getClassName());

        AppTest.post("post_settwopwd", "user_id", id(u), "password", "135790", "que_password", "135790");
        type(w, R.id.ed_twopwd, "000000");
        send.performClick();
        AppTest.settle();
        assertEquals("二级密码错误", ShadowToast.getTextOfLatestToast());
        type(w, R.id.ed_twopwd, "135790");
        send.performClick();
        AppTest.settle();
        // Every input is now valid, but this user has earned nothing, so the server refuses.
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        // No refused attempt may leave a withdrawal record for this user.
        assertTrue(AppTest.server().getStore().withdrawals.stream().noneMatch(x -> x.user_id == u.user_id));
    }

    @Test
    public void agentCommissionWithdrawalAndRejectionAreInTheCommissionLedger() throws Exception {
        String m = "13844000204";
        AppTest.register(m, PW, "");
        Store.User u = user(m);
        // Applies to become a level 1 agent for a region; TeamApi then approves the application
        // and pays 100 commission to it.
        AppTest.post("post_become_daili", "user_id", id(u), "level", "1",
                "province_name", "T4省", "city_name", "T4市", "district_name", "T4区");
        int agent = AppTest.server().getStore().agents.stream().filter(a -> a.user_id == u.user_id).findFirst().get().id;
        TeamApi.approveAgent(AppTest.server(), agent);
        TeamApi.payAgentCommission(AppTest.server(), agent, 100);
        account(u);
        AppTest.post("post_settwopwd", "user_id", id(u), "password", "246810", "que_password", "246810");
        AppTest.login(m, PW);

        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        AppTest.settle();
        // The agent commission row is shown only to this approved agent, and its click opens the
        // commission ledger.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_dali_money).getVisibility());
        centre.findViewById(R.id.ll_dali_money).performClick();
        Intent ledgerIntent = started();
        UserjinDetailActivity ledger = open(UserjinDetailActivity.class, ledgerIntent);
        assertEquals("代理佣金", text(ledger, R.id.te_sendmessage_title));
        assertEquals("100.00", text(ledger, R.id.tv_jiangjin));
        // The commission row names the agent's city and district.
        assertTrue(shown(ledger).contains("区域代理佣金：T4市T4区\n"));

        ledger.findViewById(R.id.text_user_tixian).performClick();
        TianxianActivcty w = open(TianxianActivcty.class, started());
        assertEquals("代理佣金提现", text(w, R.id.te_sendmessage_title));
        assertEquals("可提现代理佣金：￥100.00", text(w, R.id.tv_yongjin));
        type(w, R.id.ed_user_ger_money, "40");
        click(w.findViewById(R.id.radio_group), "银行卡");
        type(w, R.id.ed_twopwd, "246810");
        w.findViewById(R.id.btn_message_tixian).performClick();
        AppTest.settle();
        assertEquals("代理佣金提现申请成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Main2Activity.class.getName(), started().getComponent().getClassName());
        ledger = open(UserjinDetailActivity.class, ledgerIntent);
        // 100 - 40 = 60 left after the request.
        assertEquals("60.00", text(ledger, R.id.tv_jiangjin));
        assertTrue(shown(ledger).contains("代理佣金提现申请：中国银行 6222021234567890123\n"));

        // This user's first withdrawal record is the one just made; rejecting it with a reason
        // must return the 40, bringing the balance back to 100.
        int withdrawal = AppTest.server().getStore().withdrawals.stream().filter(x -> x.user_id == u.user_id).findFirst().get().id;
        WalletApi.rejectWithdrawal(AppTest.server(), withdrawal, "账户信息有误");
        ledger = open(UserjinDetailActivity.class, ledgerIntent);
        assertEquals("100.00", text(ledger, R.id.tv_jiangjin));
        assertTrue(shown(ledger).contains("提现驳回，金额返还：账户信息有误\n"));

        // A WeChat account is added on top of the bank card; the next withdrawal chooses 微信 and
        // the ledger row names that account.
        AppTest.post("ADD_ACCOUNT", "user_id", id(u), "weixin_account", "wxm241");   // now to WeChat
        ledger.findViewById(R.id.text_user_tixian).performClick();
        w = open(TianxianActivcty.class, started());
        type(w, R.id.ed_user_ger_money, "40");
        click(w.findViewById(R.id.radio_group), "微信");
        assertEquals("wxm241", text(w, R.id.text_user_title));
        type(w, R.id.ed_twopwd, "246810");
        w.findViewById(R.id.btn_message_tixian).performClick();
        AppTest.settle();
        assertEquals("代理佣金提现申请成功！", ShadowToast.getTextOfLatestToast());
        ledger = open(UserjinDetailActivity.class, ledgerIntent);
        assertTrue(shown(ledger).contains("代理佣金提现申请：微信 wxm241\n"));
    }

    // ------------------------------------------------------------------ J28 the 2nd password

    @Test
    public void j28_setThenResetTheSecondPassword() throws Exception {
        String m = "13844000205";
        AppTest.register(m, PW, "");
        AppTest.login(m, PW);
        // The safe centre is opened directly; its two rows lead to setting and to resetting the
        // second password.
        SafeCenterActivity safe = open(SafeCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCenterActivity.class));
        safe.findViewById(R.id.rl_setAppypwd).performClick();
        TwopwdActivity set = open(TwopwdActivity.class, started());
        type(set, R.id.et_pwd, "123456");
        type(set, R.id.et_quepwd, "123456");
        set.findViewById(R.id.btn_sure).performClick();
        AppTest.settle();
        assertEquals("设置二级密码成功！", ShadowToast.getTextOfLatestToast());
        // After the password is set, the screen closes itself.
        assertTrue(set.isFinishing());
        // The Store keeps Store.hash of the six digits, not the digits themselves.
        assertEquals(Store.hash("123456"), user(m).two_password);

        safe.findViewById(R.id.rl_applypwd).performClick();
        ForgetTwopwdActivity reset = open(ForgetTwopwdActivity.class, started());
        type(reset, R.id.et_twophone, m);
        reset.findViewById(R.id.btn_send_code).performClick();
        AppTest.settle();
        assertEquals("短信已发送", ShadowToast.getTextOfLatestToast());
        // The reset needs the code the server sent by SMS, which smsCode(m) reads back.
        type(reset, R.id.et_twocode, AppTest.server().smsCode(m));
        type(reset, R.id.et_newtwopwd, "654321");
        type(reset, R.id.et_newtwo_rellpwd, "654321");
        reset.findViewById(R.id.btn_new_twopwd).performClick();
        AppTest.settle();
        assertEquals("修改二级密码成功！", ShadowToast.getTextOfLatestToast());
        // After the reset, the app opens Main2Activity, and the stored hash now matches the new
        // password.
        assertEquals(Main2Activity.class.getName(), started().getComponent().getClassName());
        assertEquals(Store.hash("654321"), user(m).two_password);
    }

    @Test
    public void secondPasswordScreensCheckTheirFields() throws Exception {
        String m = "13844000206";
        AppTest.register(m, PW, "");
        AppTest.login(m, PW);
        TwopwdActivity set = open(TwopwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), TwopwdActivity.class));
        // A 5-digit password and a 6-character one with a letter both get the six-digits message.
        for (String wrong : new String[]{"12345", "12a456"}) {
            type(set, R.id.et_pwd, wrong);
            set.findViewById(R.id.btn_sure).performClick();
            assertEquals("二级密码必须是由6个数字组成", ShadowToast.getTextOfLatestToast());
        }
        type(set, R.id.et_pwd, "123456");
        type(set, R.id.et_quepwd, "123465");
        set.findViewById(R.id.btn_sure).performClick();
        assertEquals("前后密码不一致额", ShadowToast.getTextOfLatestToast());

        ForgetTwopwdActivity reset = open(ForgetTwopwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), ForgetTwopwdActivity.class));
        // A ten-digit number fails the phone format check before any code is checked.
        type(reset, R.id.et_twophone, "1384400020");
        reset.findViewById(R.id.btn_new_twopwd).performClick();
        assertEquals("手机格式不对", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_twophone, m);
        type(reset, R.id.et_twocode, "000000");
        type(reset, R.id.et_newtwopwd, "654321");
        type(reset, R.id.et_newtwo_rellpwd, "654312");
        reset.findViewById(R.id.btn_new_twopwd).performClick();
        // The screen's own mismatch message differs from the one on the set screen; it is matched
        // as written.
        assertEquals("前後密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_newtwo_rellpwd, "654321");
        reset.findViewById(R.id.btn_new_twopwd).performClick();
        AppTest.settle();
        // Every field is now valid on the client, so the wrong code is refused only by the server
        // after settle().
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Neither screen has stored a second password, so the value left at registration is
        // unchanged.
        assertEquals("", user(m).two_password);
    }

    // ------------------------------------------------------------------ J29 balances and voucher ledgers

    @Test
    public void j29_voucherBalancesAndLedgersToTheNoMoreEnd() throws Exception {
        String m = "13844000207";
        AppTest.register(m, PW, "");
        // Vouchers are given before and spent after the 90 extraction request, so both the voucher
        // ledger and the spent ledger have rows.
        PointsApi.giveVouchers(AppTest.server(), m, 1);
        order(m, 12, 1, "0", false);                    // voucher-area goods: 99 accumulated vouchers
        AppTest.post("post_tiqu_doudou", "user_id", id(user(m)), "number", "90");          // J30's request
        String sn = order(m, 9, 1, "1", false);         // free-area goods paid with 19.90 vouchers
        Store.User u = user(m);
        AppTest.login(m, PW);

        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        AppTest.settle();
        // The expected balance is pay_points after setup, passed through J.money, so the test
        // needs no hand-worked figure.
        String points = standin.server.J.money(u.pay_points);
        assertEquals(points, text(centre, R.id.tv_dikouquan));
        assertEquals("19.90", text(centre, R.id.tv_leiji_xiaofei));
        centre.findViewById(R.id.ll_voucher).performClick();
        CostScoreActivity vouchers = open(CostScoreActivity.class, started());
        assertTrue(shown(vouchers).contains(points + "\n"));
        assertTrue(shown(vouchers).contains("平台赠送抵扣券"));
        // The voucher ledger fits on one page, so a single pull-up gets the nothing-more toast.
        pullUp(vouchers.findViewById(R.id.refreshLayout));
        assertEquals("已经没有啦", ShadowToast.getTextOfLatestToast());
        centre.findViewById(R.id.tv_ScoreManger).performClick();
        // The 兑换券明细 screen must show the same balance and the gift row.
        WastQuanActivity details = open(WastQuanActivity.class, started());
        assertTrue(shown(details).contains("兑换券明细\n"));
        assertTrue(shown(details).contains(points + "\n"));
        assertTrue(shown(details).contains("平台赠送抵扣券"));

        centre.findViewById(R.id.ll_leiji_xiaofei).performClick();
        CumulativeDoudouActivity spent = open(CumulativeDoudouActivity.class, started());
        assertEquals("19.90", text(spent, R.id.tv_sumShouyi));
        // The spent ledger row names the order number that order() returned.
        assertTrue(shown(spent).contains("抵扣券消费：" + sn + "\n"));
        assertTrue(shown(spent).contains("+19.90"));
    }

    // ------------------------------------------------------------------ J30 extract accumulated vouchers

    @Test
    public void j30_extractAccumulatedVouchers() throws Exception {
        String m = "13844000208";
        AppTest.register(m, PW, "");
        order(m, 12, 1, "0", false);                    // voucher-area goods paid: 99 accumulated vouchers
        AppTest.login(m, PW);
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        AppTest.settle();
        // The accumulated-gain row opens a ledger whose intent is kept for reopening after the
        // extraction.
        centre.findViewById(R.id.ll_sum_getShouyi).performClick();
        Intent gainIntent = started();
        CumulativeGainDoudouActivity gain = open(CumulativeGainDoudouActivity.class, gainIntent);
        assertEquals("99.00", text(gain, R.id.tv_sumShouyi));
        assertTrue(shown(gain).contains("购买抵扣券专区商品：抵扣券专区 养生茶礼盒\n"));
        assertTrue(shown(gain).contains("+99"));

        gain.findViewById(R.id.tv_extract).performClick();
        ExtractDoudouActivity x = open(ExtractDoudouActivity.class, started());
        assertEquals("可提取抵扣券：99.00", text(x, R.id.tv_leijiSum));
        // 90 is a multiple of 10 and no more than 99, so the confirm dialog's 确定 sends the
        // request.
        type(x, R.id.et_inputNumber, "90");
        x.findViewById(R.id.tv_right_tiqu).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTest.settle();
        assertEquals("提取成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(x.isFinishing());

        gain = open(CumulativeGainDoudouActivity.class, gainIntent);
        // 99 - 90 = 9.00 left as accumulated vouchers, and the 90 moves into the convertible
        // beans.
        assertEquals("9.00", text(gain, R.id.tv_sumShouyi));
        assertTrue(shown(gain).contains("提取抵扣券\n"));
        assertTrue(shown(gain).contains("-90"));
        centre.findViewById(R.id.ll_kezhuan_balance).performClick();
        ConvertibleDoudouActivity beans = open(ConvertibleDoudouActivity.class, started());
        assertEquals("90.00", text(beans, R.id.tv_sumShouyi));
        assertTrue(shown(beans).contains("提取抵扣券转入\n"));
    }

    @Test
    public void extractScreenChecksTheNumber() throws Exception {
        String m = "13844000213";
        AppTest.register(m, PW, "");
        AppTest.login(m, PW);
        ExtractDoudouActivity x = open(ExtractDoudouActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExtractDoudouActivity.class));
        View extract = x.findViewById(R.id.tv_right_tiqu);
        extract.performClick();
        assertEquals("请输入提取数量", ShadowToast.getTextOfLatestToast());
        // "15" is not a multiple of 10, "0" is refused as well, and "." is not a number; all get
        // the same message.
        for (String wrong : new String[]{"15", "0", "."}) {
            type(x, R.id.et_inputNumber, wrong);
            extract.performClick();
            assertEquals("提取数量必须是10或10的倍数", ShadowToast.getTextOfLatestToast());
        }
        type(x, R.id.et_inputNumber, "10");
        extract.performClick();
        // 取消 closes the dialog without sending, so no toast or balance change follows.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        AppTest.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        extract.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTest.settle();
        // This new user has nothing to extract, so only the server's answer refuses 10, and the
        // screen stays open.
        assertEquals("可提取抵扣券不足", ShadowToast.getTextOfLatestToast());
        assertFalse(x.isFinishing());
    }

    // ------------------------------------------------------------------ J31 activate, transfer beans and vouchers

    @Test
    public void j31_activateTheAccountThenTransferBeans() throws Exception {
        String m = "13844000209", friend = "13844000210";
        AppTest.register(m, PW, "");
        AppTest.register(friend, PW, "");
        AppTest.login(m, PW);
        Intent beansIntent = new Intent(RuntimeEnvironment.getApplication(), ConvertibleDoudouActivity.class);
        ConvertibleDoudouActivity beans = open(ConvertibleDoudouActivity.class, beansIntent);
        // An account with no purchase in the zone shows the activate button; its sheet links to
        // the zone screen with type_id 673.
        assertEquals(View.VISIBLE, beans.findViewById(R.id.tv_jihuo).getVisibility());
        beans.findViewById(R.id.tv_jihuo).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(sheet).contains("激活账号需要前往抵扣券专区购买一种商品才可以激活"));
        click(sheet, "立即前往");
        Intent zone = started();
        assertEquals(HomeTypeActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals("673", zone.getStringExtra("type_id"));

        // After a purchase and an extraction, the reopened bean screen hides the activate button
        // and offers transfers.
        order(m, 12, 1, "0", false);                                                       // bought in the zone
        AppTest.post("post_tiqu_doudou", "user_id", id(user(m)), "number", "90");          // J30's request
        beans = open(ConvertibleDoudouActivity.class, beansIntent);
        assertEquals(View.GONE, beans.findViewById(R.id.tv_jihuo).getVisibility());
        beans.findViewById(R.id.tv_Rollout).performClick();
        TurnDoudouActivity turn = open(TurnDoudouActivity.class, started());
        assertEquals("可转豆豆：90.00", text(turn, R.id.tv_leijiSum));
        type(turn, R.id.et_otheraccount, friend);
        type(turn, R.id.et_inputNumber, "30");
        turn.findViewById(R.id.tv_right_tiqu).performClick();
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirm sheet repeats the amount typed.
        assertTrue(texts(sheet).contains("确认要转30个抵扣券到该账号吗？"));
        click(sheet, "确定");
        AppTest.settle();
        assertEquals("转豆成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(turn.isFinishing());

        beans = open(ConvertibleDoudouActivity.class, beansIntent);
        // 90 - 30 = 60 stays with the sender; each side's ledger names the other by mobile number.
        assertEquals("60.00", text(beans, R.id.tv_sumShouyi));
        assertTrue(shown(beans).contains("转给" + friend + "\n"));
        // Logging in as the friend and reopening the same intent shows the receiver's side: 30.00.
        AppTest.login(friend, PW);
        beans = open(ConvertibleDoudouActivity.class, beansIntent);
        assertEquals("30.00", text(beans, R.id.tv_sumShouyi));
        assertTrue(shown(beans).contains("收到" + m + "转入\n"));
    }

    @Test
    public void turnScreenChecksAccountAndNumber() throws Exception {
        String m = "13844000214", friend = "13844000219";
        AppTest.register(m, PW, "");
        AppTest.register(friend, PW, "");
        AppTest.login(m, PW);
        TurnDoudouActivity turn = open(TurnDoudouActivity.class, new Intent(RuntimeEnvironment.getApplication(), TurnDoudouActivity.class));
        View send = turn.findViewById(R.id.tv_right_tiqu);
        // The checks come in order: empty account, a ten-digit account, empty number, 25, "." and
        // finally 10, which only the server refuses for lack of beans.
        send.performClick();
        assertEquals("请输入对方账号", ShadowToast.getTextOfLatestToast());
        type(turn, R.id.et_otheraccount, "1384400021");
        send.performClick();
        assertEquals("请输入正确的手机账号", ShadowToast.getTextOfLatestToast());
        type(turn, R.id.et_otheraccount, friend);
        send.performClick();
        assertEquals("请输入转出的数量", ShadowToast.getTextOfLatestToast());
        type(turn, R.id.et_inputNumber, "25");
        send.performClick();
        assertEquals("转出的数量必须是10或10的倍数", ShadowToast.getTextOfLatestToast());
        type(turn, R.id.et_inputNumber, ".");
        send.performClick();
        assertEquals("转出的数量必须是10或10的倍数", ShadowToast.getTextOfLatestToast());
        type(turn, R.id.et_inputNumber, "10");
        send.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTest.settle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transitionScreenTransfersVouchersAndChecksItsFields() throws Exception {
        String m = "13844000215", friend = "13844000216";
        AppTest.register(m, PW, "");
        AppTest.register(friend, PW, "");
        PointsApi.giveVouchers(AppTest.server(), m, 5);
        AppTest.login(m, PW);
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        AppTest.settle();
        // This entry of the user centre opens the voucher transfer screen.
        centre.findViewById(R.id.tv_my3).performClick();
        TransitionActivity t = open(TransitionActivity.class, started());
        View send = t.findViewById(R.id.btn_out);
        send.performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        // The transfer type must be picked from a popup window before amount and account are
        // checked.
        t.findViewById(R.id.tv_select_voucher).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "抵扣券");
        assertEquals("抵扣券", text(t, R.id.tv_select_voucher));
        send.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // Unlike the bean and points screens, this amount is not checked against a multiple of 10
        // or 20 here.
        type(t, R.id.et_voucher, "5");
        send.performClick();
        assertEquals("请输入对方账号", ShadowToast.getTextOfLatestToast());
        type(t, R.id.et_no, friend);
        send.performClick();
        AppTest.settle();
        assertEquals("抵扣券互转成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Main2Activity.class.getName(), started().getComponent().getClassName());
        // The friend started with no vouchers, so receiving 5 gives exactly 5.
        assertEquals(5, user(friend).pay_points, 1e-9);
    }

    // ------------------------------------------------------------------ J32 points transfer and deal requests

    @Test
    public void j32_askForPointsAndTheOtherRefuses() throws Exception {
        String asker = "13844000211", asked = "13844000212";
        AppTest.register(asker, PW, "");
        AppTest.register(asked, PW, "");
        AppTest.login(asker, PW);
        // Opened with type 1, score and title extras; the title becomes the title followed by 互转.
        UseeCentenOneActivity one = open(UseeCentenOneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UseeCentenOneActivity.class).putExtra("type", "1").putExtra("score", "0.00").putExtra("title", "创业积分"));
        assertEquals("创业积分互转", text(one, R.id.te_sendmessage_title));
        type(one, R.id.ed_user_dream, "15");
        type(one, R.id.ed_user_dreamnumbers, asked);
        // Asking (btn_huoqu) requires a multiple of 10, and it is accepted with a balance of 0.00,
        // since the other side pays.
        one.findViewById(R.id.btn_huoqu).performClick();
        assertEquals("你输入的不是10的倍数额！请重新输入！", ShadowToast.getTextOfLatestToast());
        type(one, R.id.ed_user_dream, "10");
        one.findViewById(R.id.btn_huoqu).performClick();
        AppTest.settle();
        assertEquals("索取申请已发出，等待对方同意", ShadowToast.getTextOfLatestToast());
        assertEquals(Main2Activity.class.getName(), started().getComponent().getClassName());

        AppTest.login(asked, PW);
        SuoquOtherActivity deals = open(SuoquOtherActivity.class, new Intent(RuntimeEnvironment.getApplication(), SuoquOtherActivity.class));
        // Logged in as the asked user, the deals list shows the pending request and who sent it.
        assertTrue(shown(deals).contains("别人正在与你发生交易\n"));
        assertTrue(shown(deals).contains(asker + "\n"));
        click(deals.getWindow().getDecorView(), "取消交易");
        Intent stop = started();
        assertEquals(StopDealActivity.class.getName(), stop.getComponent().getClassName());
        open(StopDealActivity.class, stop);
        // StopDealActivity asks for confirmation in an alert as soon as it opens.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你确定要拒绝这笔交易吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        assertEquals("你已婉拒了这笔交易", ShadowToast.getTextOfLatestToast());
        // The refusal starts the deals screen again, which now shows the deal as failed.
        deals = open(SuoquOtherActivity.class, started());
        assertTrue(shown(deals).contains("你已经婉拒了这笔交易,交易失败\n"));
        // A settled deal shows neither the refuse nor the accept button.
        assertFalse(deals.findViewById(R.id.btn_resetjiaoyi).isShown());      // a settled deal has no buttons
        assertFalse(deals.findViewById(R.id.btn_surejiaoyi).isShown());
    }

    @Test
    public void givePointsWithinTheBalanceInStepsOfTwenty() throws Exception {
        String giver = "13844000217", taker = "13844000218";
        AppTest.register(giver, PW, "");
        AppTest.register(taker, PW, "");
        PointsApi.giveVouchers(AppTest.server(), giver, 20);
        AppTest.login(giver, PW);
        // The score extra is the giver's balance as J.money formats it, and the screen shows it as
        // given.
        String score = standin.server.J.money(user(giver).pay_points);
        UseeCentenOneActivity one = open(UseeCentenOneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UseeCentenOneActivity.class).putExtra("type", "1").putExtra("score", score).putExtra("title", "创业积分"));
        assertEquals(score, text(one, R.id.tv_nowjifen));
        // "12345" is not accepted as an account number.
        type(one, R.id.ed_user_dreamnumbers, "12345");
        type(one, R.id.ed_user_dream, "20");
        one.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的账号！", ShadowToast.getTextOfLatestToast());
        type(one, R.id.ed_user_dreamnumbers, taker);
        // Giving (btn_submit) needs a multiple of 20, stricter than the 10 for asking.
        type(one, R.id.ed_user_dream, "30");
        one.findViewById(R.id.btn_submit).performClick();
        assertEquals("你输入的不是20的倍数额！请重新输入！", ShadowToast.getTextOfLatestToast());
        // The cast applies to pay_points before the division, giving the next multiple of 20 above
        // the balance: with 20 held, (20 / 20 + 1) * 20 = 40, which exceeds it.
        type(one, R.id.ed_user_dream, String.valueOf(((int) user(giver).pay_points / 20 + 1) * 20));
        one.findViewById(R.id.btn_submit).performClick();
        assertEquals("操作的积分不能大于你所持有的余额！", ShadowToast.getTextOfLatestToast());
        type(one, R.id.ed_user_dream, "20");
        one.findViewById(R.id.btn_submit).performClick();
        AppTest.settle();
        assertEquals("积分转出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Main2Activity.class.getName(), started().getComponent().getClassName());
        // The taker started with nothing, so it ends with exactly the 20 given.
        assertEquals(20, user(taker).pay_points, 1e-9);
    }

    // ------------------------------------------------------------------ helpers

    static Store.User user(String mobile) throws Exception {
        // Looks the user up anew on each call, so values read after a request reflect the Store at
        // that time.
        return AppTest.server().getStore().userByMobile(mobile);
    }

    static String id(Store.User u) {
        // Posts take every value as a String, so ids are passed in this form.
        return String.valueOf(u.user_id);
    }

    /** The payout account J26 saves (bank card). */
    static void account(Store.User u) throws Exception {
        AppTest.post("ADD_ACCOUNT", "user_id", id(u), "bank_account", "6222021234567890123", "bank_name", "中国银行",
                "name", "王小明");
    }

    /**
     * An order bought at once (J14's RIGHTBUY2 + ADD_ORDER, vouchers when usePoints is "1"), paid through the payment
     * stand-in and, when received, shipped and confirmed (J21's post_querenShouhuo). Returns the order number.
     */
    static String order(String mobile, int goodsId, int num, String usePoints, boolean received) throws Exception {
        String uid = id(user(mobile));
        // An address is added only when the user has no default one, and the next line assumes the
        // posted address then becomes the default.
        if (standin.server.AddressApi.defaultAddress(AppTest.server().getStore(), user(mobile)) == null) {
            AppTest.post("ADD_ADDRESS", "user_id", uid, "consignee", "收货人", "mobile", mobile, "address", "幸福路1号",
                    "province", "1", "city", "2", "district", "3", "zipcode", "315000");
        }
        String addressId = String.valueOf(standin.server.AddressApi.defaultAddress(AppTest.server().getStore(), user(mobile)).address_id);
        // RIGHTBUY2 sets up a buy-now purchase, and ADD_ORDER with bay_now "1" turns it into an
        // order; is_pay_points chooses voucher payment.
        AppTest.post("RIGHTBUY2", "user_id", uid, "goods_id", String.valueOf(goodsId), "goods_num", String.valueOf(num));
        JsonObject d = JsonParser.parseString(AppTest.post("ADD_ORDER", "user_id", uid, "address_id", addressId,
                "is_pay_points", usePoints, "bay_now", "1", "user_note", "")).getAsJsonObject().getAsJsonObject("data");
        // The answer's data object carries order_sn, used for payment and returned to the caller,
        // and order_id, used to confirm receipt.
        String sn = d.get("order_sn").getAsString();
        AppTest.server().markPaid(sn);
        if (received) {
            // Only received orders are shipped with a tracking number made from "SF" and the order
            // number, then confirmed as received by the buyer.
            AppTest.server().ship(sn, "SF" + sn);
            AppTest.post("post_querenShouhuo", "user_id", uid, "order_id", d.get("order_id").getAsString());
        }
        return sn;
    }
}
