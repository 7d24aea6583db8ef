/*
 * Robolectric tests drive the account screens against the test server prepared in setUp:
 * first-launch agreement, login, registration, password reset, logout and a session taken over
 * elsewhere. Each screen's validation messages are also checked in the order the screen tests
 * them. AppTest helpers type into fields, click a view and return the toast it produced, and read
 * the next started intent; a call with nothing new returns null, which the logout test relies on.
 * Each test uses its own phone number, so accounts stored on the server do not collide.
 */
package com.shopping.mall.lvkang;

import static com.shopping.mall.lvkang.AppTest.login;
import static com.shopping.mall.lvkang.AppTest.page;
import static com.shopping.mall.lvkang.AppTest.started;
import static com.shopping.mall.lvkang.AppTest.text;
import static com.shopping.mall.lvkang.AppTest.toastAfter;
import static com.shopping.mall.lvkang.AppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.shopping.mall.lvkang.activity.LogActivity;
import com.shopping.mall.lvkang.activity.RegisterActivity;
import com.shopping.mall.lvkang.activity.UserForgetPwdActivity;
import com.shopping.mall.lvkang.activity.kangle.UserXieyiActivity;
import com.shopping.mall.lvkang.activity.kangle.YinsiZhengceActivity;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.server.Store;

/** Jobs J1-J5 (accept the agreement, log in, register, reset the password, log out) and their checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        // Every test talks to the server set up here before any activity is built.
        AppTest.server();
        AppTest.hostChildActivities();
    }

    /** J1: the first launch shows the agreement, which cannot be cancelled; agreeing welcomes the user once. */
    @Test
    public void j1AcceptTheAgreementOnFirstLaunch() throws Exception {
        // setup() runs create, start and resume, so the consent dialog is shown; settle lets
        // posted work finish.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.settle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Back is pressed to prove the dialog ignores it.
        consent.onBackPressed();
        assertTrue("the agreement cannot be cancelled", consent.isShowing());

        // Cancel swaps the content for a prompt (content gone, hint shown) instead of closing the
        // dialog.
        consent.findViewById(R.id.tv_quxiao).performClick();
        assertTrue("取消 keeps the dialog", consent.isShowing());
        assertEquals(View.GONE, consent.findViewById(R.id.nv_neirong).getVisibility());
        assertEquals(View.VISIBLE, consent.findViewById(R.id.tv_tishiyu).getVisibility());
        // The agreement link still opens its screen from the prompt state.
        consent.findViewById(R.id.tv_user_xieyi).performClick();
        assertEquals(UserXieyiActivity.class.getName(), started().getComponent().getClassName());

        // Agreeing dismisses the dialog, shows the welcome toast and stores IS_USER as "1".
        assertEquals("欢迎进入绿康生活，祝您使用愉快！", toastAfter(consent.findViewById(R.id.tv_agree)));
        assertFalse(consent.isShowing());
        assertEquals("1", SharePreferencesUtil.get_userApp(RuntimeEnvironment.getApplication(), "IS_USER"));

        // The log is cleared so that the tag count below covers only the second launch.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).setup();   // the next launch asks no more
        AppTest.settle();
        // The count runs over every dialog shown in this test, so 1 means the second launch showed
        // no agreement.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_agree) != null).count());
        // The second launch logs once under that tag, the same start-up work that agreeing
        // triggers.
        assertEquals("and starts what agreeing starts (Meiqia)", 1, ShadowLog.getLogsForTag("meipia").size());
    }

    /** J2: the login screen stores the session and opens the home page. */
    @Test
    public void j2LogIn() throws Exception {
        AppTest.register("13811000002", "secret2", "");
        LogActivity log = Robolectric.buildActivity(LogActivity.class, new Intent()).setup().get();
        type(log, R.id.ed_user_register_phone, "13811000002");
        type(log, R.id.ed_user_register_pwd, "secret2");
        ((CheckBox) log.findViewById(R.id.check_xieyi)).setChecked(true);

        // Phone, password and the ticked box must all be in place before the click for the login
        // to reach the server.
        assertEquals("登录成功", toastAfter(log.findViewById(R.id.btn_register_log)));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(log.isFinishing());
        Store.User user = AppTest.server().store.userByMobile("13811000002");
        // USER_ID is stored as the server's numeric id in string form, and TOKEN is the token the
        // server holds.
        assertEquals(String.valueOf(user.user_id), SharePreferencesUtil.getStr(log, SharePreferencesUtil.USER_ID));
        assertEquals(user.token, SharePreferencesUtil.getStr(log, SharePreferencesUtil.TOKEN));
        assertEquals("13811000002", SharePreferencesUtil.getStr(log, SharePreferencesUtil.USER_MOBILE));
    }

    /** The login screen's agreement links and checks, in their order, then the server's answer to a wrong password. */
    @Test
    public void loginScreenChecks() throws Exception {
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        log.findViewById(R.id.tv_xieyi1).performClick();
        assertEquals(UserXieyiActivity.class.getName(), started().getComponent().getClassName());
        log.findViewById(R.id.tv_yinsi).performClick();
        assertEquals(YinsiZhengceActivity.class.getName(), started().getComponent().getClassName());
        View login = log.findViewById(R.id.btn_register_log);
        // The empty phone is reported first, even before the password.
        assertEquals("登陆账号不能为空", toastAfter(login));
        type(log, R.id.ed_user_register_phone, "13811000012");
        // A password of spaces counts as empty.
        type(log, R.id.ed_user_register_pwd, "   ");
        assertEquals("密码不能为空", toastAfter(login));
        type(log, R.id.ed_user_register_pwd, "wrong12");
        // The terms box is checked only after both fields pass.
        assertEquals("请先同意用户协议和隐私政策后再登录", toastAfter(login));
        CheckBox terms = (CheckBox) log.findViewById(R.id.check_xieyi);
        terms.setChecked(true);
        // Ticking and unticking shows that the box's state is read at click time.
        terms.setChecked(false);
        assertEquals("unticked again", "请先同意用户协议和隐私政策后再登录", toastAfter(login));
        terms.setChecked(true);
        // With every local check passed, the server rejects the wrong password and nothing is
        // stored.
        assertEquals("账号或密码错误", toastAfter(login));
        assertFalse(log.isFinishing());
        // A missing session reads as an empty string, not null.
        assertEquals("", SharePreferencesUtil.getStr(log, SharePreferencesUtil.USER_ID));
    }

    /** J3: login screen → 注册 → SMS code with countdown → register; the new account logs in. */
    @Test
    public void j3Register() throws Exception {
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        log.findViewById(R.id.te_user_register).performClick();
        Intent toRegister = started();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        // The activity is built from the intent the link started, as the app would launch it.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(reg, R.id.ed_user_phone, "13811000003");
        assertEquals("验证码发送成功！", toastAfter(reg.findViewById(R.id.btn_send_verification_code)));
        assertTrue(text(reg, R.id.btn_send_verification_code).endsWith("秒后重新获取"));
        // During the countdown the button shows the remaining seconds and cannot be clicked.
        assertFalse("no second code during the countdown", reg.findViewById(R.id.btn_send_verification_code).isClickable());

        // The code is read from the server for this number, as if it came by SMS.
        type(reg, R.id.ed_user_verification_code, AppTest.server().smsCode("13811000003"));
        type(reg, R.id.ed_user_pwd, "secret3");
        type(reg, R.id.ed_user_pwd_s, "secret3");
        ((CheckBox) reg.findViewById(R.id.check_xieyi)).setChecked(true);
        assertEquals("注册成功", toastAfter(reg.findViewById(R.id.btn_log)));
        assertTrue("back to the login screen", reg.isFinishing());
        // The new account is proven by a full login through the helper.
        assertEquals("登录成功", login("13811000003", "secret3"));
    }

    /** The register screen's checks: short password, passwords that differ, terms not ticked; a wrong code. */
    @Test
    public void registerScreenChecks() throws Exception {
        // The checks run in order: password length, then match, then terms, then the server's code
        // check.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View submit = reg.findViewById(R.id.btn_log);
        type(reg, R.id.ed_user_phone, "13811000013");
        type(reg, R.id.ed_user_verification_code, "123456");
        // Five characters is one below the six-character minimum.
        type(reg, R.id.ed_user_pwd, "12345");
        type(reg, R.id.ed_user_pwd_s, "12345");
        assertEquals("密码长度不能小于6位", toastAfter(submit));
        type(reg, R.id.ed_user_pwd, "123456");
        type(reg, R.id.ed_user_pwd_s, "123457");
        assertEquals("前后密码不一致", toastAfter(submit));
        type(reg, R.id.ed_user_pwd_s, "123456");
        assertEquals("请先同意用户协议和隐私政策再注册", toastAfter(submit));
        ((CheckBox) reg.findViewById(R.id.check_xieyi)).setChecked(true);
        // The server rejects 123456 because no code was ever sent to this number, so no user is
        // created.
        assertEquals("a code never sent", "验证码错误", toastAfter(submit));
        assertFalse(reg.isFinishing());
        assertEquals(null, AppTest.server().store.userByMobile("13811000013"));
    }

    /** J4: login screen → 忘记密码 → SMS code → new password → login screen; only the new password works. */
    @Test
    public void j4ResetTheLoginPassword() throws Exception {
        AppTest.register("13811000004", "oldpass4", "");
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        log.findViewById(R.id.te_user_forget_pwd).performClick();
        // The reset screen is built from the intent the forget-password link started.
        UserForgetPwdActivity reset = Robolectric.buildActivity(UserForgetPwdActivity.class, started()).setup().get();
        type(reset, R.id.ed_user_phone, "13811000004");
        // This success text has no trailing "！", unlike the register screen's.
        assertEquals("验证码发送成功", toastAfter(reset.findViewById(R.id.btn_send_verification_code)));

        type(reset, R.id.ed_user_verification_code, AppTest.server().smsCode("13811000004"));
        type(reset, R.id.ed_user_pwd, "newpass4");
        type(reset, R.id.ed_user_pwd_s, "newpass4");
        assertEquals("修改密码成功！", toastAfter(reset.findViewById(R.id.btn_log)));
        // A successful reset opens the login screen.
        assertEquals(LogActivity.class.getName(), started().getComponent().getClassName());
        // After the reset, the old password is refused.
        assertEquals("账号或密码错误", login("13811000004", "oldpass4"));
        assertEquals("登录成功", login("13811000004", "newpass4"));
    }

    /** The reset screen's checks: no code for an unknown phone; passwords that differ. */
    @Test
    public void resetPasswordScreenChecks() throws Exception {
        UserForgetPwdActivity reset = Robolectric.buildActivity(UserForgetPwdActivity.class).setup().get();
        type(reset, R.id.ed_user_phone, "13811000014");
        // A number with no account gets no code.
        assertEquals("验证码发送失败", toastAfter(reset.findViewById(R.id.btn_send_verification_code)));
        type(reset, R.id.ed_user_verification_code, "123456");
        type(reset, R.id.ed_user_pwd, "newpass");
        type(reset, R.id.ed_user_pwd_s, "newpas");
        // The mismatch is reported locally even though no code was sent.
        assertEquals("前后密码不一致", toastAfter(reset.findViewById(R.id.btn_log)));
    }

    /** J5: personal centre → 退出: the close button keeps the session; 继续 clears it and opens the login screen. */
    @Test
    public void j5LogOut() throws Exception {
        AppTest.register("13811000005", "secret5", "");
        // Log in, then discard the home-page intent that login started.
        login("13811000005", "secret5");
        started();
        Activity centre = page(Robolectric.buildActivity(Main2Activity.class).setup().get());
        AppTest.settle();

        // tv_my10 opens the logout confirmation dialog.
        centre.findViewById(R.id.tv_my10).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Close only dismisses: the session stays and no screen opens.
        confirm.findViewById(R.id.btn_break_close).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(SharePreferencesUtil.getStr(centre, SharePreferencesUtil.USER_ID).isEmpty());
        assertEquals(null, started());

        centre.findViewById(R.id.tv_my10).performClick();
        confirm = ShadowDialog.getLatestDialog();
        // Continue clears USER_ID and TOKEN and opens the login screen.
        confirm.findViewById(R.id.btn_jixu).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(LogActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("", SharePreferencesUtil.getStr(centre, SharePreferencesUtil.USER_ID));
        assertEquals("", SharePreferencesUtil.getStr(centre, SharePreferencesUtil.TOKEN));
    }

    /** A second login elsewhere makes the server answer "参数错误！": the centre and the home page each prompt a new login. */
    @Test
    public void sessionTakenOverElsewhere() throws Exception {
        AppTest.register("13811000006", "secret6", "");
        login("13811000006", "secret6");
        // A second login on the server replaces the session, so the token the app stored goes
        // stale; started() then discards login's intent.
        AppTest.post("DO_LOGIN", "mobile", "13811000006", "password", "secret6");
        started();

        Robolectric.buildActivity(Main2Activity.class).setup();
        AppTest.settle();
        // The centre's request is answered with the takeover error, and the app shows the
        // forced-logout alert.
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no answer in time", forced);
        assertEquals("你的账号在异地登陆了，已被迫下线，需要重新登陆！", shadowOf(forced).getMessage().toString());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        assertEquals(LogActivity.class.getName(), started().getComponent().getClassName());

        // Robolectric resets preferences between tests, so this test has to agree once before the
        // not-logged-in prompt can appear.
        Robolectric.buildActivity(MainActivity.class).setup();   // first launch: agree to the terms
        AppTest.settle();
        toastAfter(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.settle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog object proves that the home page raised its own prompt.
        assertNotSame("no answer in time", forced, prompt);
        assertEquals("你尚未登录，需要立即去登录吗？", shadowOf(prompt).getMessage().toString());
        // Confirming the prompt opens the login screen.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        assertEquals(LogActivity.class.getName(), started().getComponent().getClassName());
    }
}
