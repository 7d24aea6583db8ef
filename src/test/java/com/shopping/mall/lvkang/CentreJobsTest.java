/*
 * Drives the personal-centre screens end to end under Robolectric against the server that AppTest
 * runs. Each test registers and logs in its own mobile number through user(), builds the screens,
 * taps views and lets pending work finish with AppTest.settle(). It then checks toasts, started
 * intents and the user record read from the server's store. That record is asserted on after the
 * screens have acted, so its fields show what the app's requests stored. fill() and save() split
 * the address-editor flow so one add Intent can be used twice, and photo() writes the picture that
 * album and ID-photo results point at.
 */
package com.shopping.mall.lvkang;

import static com.shopping.mall.lvkang.AppTest.click;
import static com.shopping.mall.lvkang.AppTest.text;
import static com.shopping.mall.lvkang.AppTest.texts;
import static com.shopping.mall.lvkang.AppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Activity;
import android.app.ComponentCaller;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shopping.mall.lvkang.activity.UserCertificationActivity;
import com.shopping.mall.lvkang.activity.usercenter.GoodsReceiptActivity;
import com.shopping.mall.lvkang.activity.usercenter.ImageGridActivity;
import com.shopping.mall.lvkang.activity.usercenter.NewlybuildAddressActivity;
import com.shopping.mall.lvkang.activity.usercenter.UseeCentenFiveActivity;
import com.shopping.mall.lvkang.activity.usercenter.UserCenterActivity;
import com.shopping.mall.lvkang.activity.usercenter.UserSettingDetailsAactivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import standin.server.Store;

/** Personal-centre jobs J23-J26: addresses, profile and avatar, real-name verification, payout accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")     // a tall screen, so every list row is laid out
public class CentreJobsTest {

    /**
     * Runs before every test. user() and every screen below talk to the server, so it has to be up
     * first.
     */
    @Before
    public void setUp() throws Exception {
        AppTest.server();
        // Tab pages such as the user centre run embedded in Main2Activity, and j24 depends on that
        // hosting.
        AppTest.hostChildActivities();
    }

    @Test
    public void j23_addEditSetDefaultAndDeleteAddresses() throws Exception {
        // A different number in each test means no two tests read or change the same user record.
        Store.User u = user("13844000101");
        ActivityController<GoodsReceiptActivity> ctl = Robolectric.buildActivity(GoodsReceiptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsReceiptActivity.class)).setup();
        // The list loads once setup finishes. With no saved address, the only feedback is the
        // toast checked next.
        AppTest.settle();
        assertEquals("你还没有填写任何收货地址额", ShadowToast.getTextOfLatestToast());

        ctl.get().findViewById(R.id.btn_update_new_address).performClick();
        // The add button starts the editor with type "1", the add mode. That same Intent is then
        // used for both additions below.
        Intent add = shadowOf(ctl.get()).getNextStartedActivity();
        assertEquals("1", add.getStringExtra("type"));
        save(fill(add, "张三", "幸福路1号", "13844000101"), "添加地址成功");
        save(fill(add, "李四", "光明街2号", "13900000002"), "添加地址成功");
        // A pause and resume makes the list reload from the server, so both saved addresses show
        // up as rows.
        ctl.pause().resume();
        AppTest.settle();
        RecyclerView rows = (RecyclerView) ctl.get().findViewById(R.id.grid_recycler);
        assertEquals(2, rows.getChildCount());
        assertTrue(texts(rows.getChildAt(0)).contains("张三"));    // the first address became the default

        // Ticking the second row's check box makes it the default. After the reload the new
        // default moves to the top row, which the next two assertions check.
        rows.getChildAt(1).findViewById(R.id.chebox_yes).performClick();
        AppTest.settle();
        assertEquals("设置默认地址成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(rows.getChildAt(0)).contains("李四"));
        assertTrue(((android.widget.CheckBox) rows.getChildAt(0).findViewById(R.id.chebox_yes)).isChecked());

        // The edit link on the top row opens the editor filled from that row, so only the street
        // needs retyping.
        rows.getChildAt(0).findViewById(R.id.te__change).performClick();
        Intent edit = shadowOf(ctl.get()).getNextStartedActivity();
        NewlybuildAddressActivity editing = Robolectric.buildActivity(NewlybuildAddressActivity.class, edit).setup().get();
        assertEquals("李四", text(editing, R.id.te_address_user_name));
        type(editing, R.id.te_user_address_title, "光明街8号");
        save(editing, "修改地址成功");

        // After another reload, row 1 holds the address that is not the default. Deleting it must
        // leave exactly the edited default.
        ctl.pause().resume();
        AppTest.settle();
        rows.getChildAt(1).findViewById(R.id.te_delete).performClick();
        AppTest.settle();
        assertEquals(1, rows.getChildCount());
        // This reads the store directly rather than the screen. It shows that the edit, the
        // default flag and the region picked in fill() all reached the server.
        Store.Address left = standin.server.AddressApi.defaultAddress(AppTest.server().getStore(), u);
        assertEquals("光明街8号", left.address);
        assertEquals("1", left.is_default);
        assertFalse(left.province_name.isEmpty());
    }

    @Test
    public void newAddressScreenChecksItsFields() {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), NewlybuildAddressActivity.class)
                .putExtra("type", "1").putExtra("str", "str");
        NewlybuildAddressActivity a = Robolectric.buildActivity(NewlybuildAddressActivity.class, add).setup().get();
        // A fresh address cannot be marked default yet, so that button starts disabled.
        assertFalse(a.findViewById(R.id.btm_default_address).isEnabled());   // no default before it is saved
        a.findViewById(R.id.btm_change_address).performClick();
        assertEquals("姓名不能为空额", ShadowToast.getTextOfLatestToast());
        type(a, R.id.te_address_user_name, "张三");
        a.findViewById(R.id.btm_change_address).performClick();
        assertEquals("收货地址不能为空额", ShadowToast.getTextOfLatestToast());
        type(a, R.id.te_user_address_title, "幸福路1号");
        a.findViewById(R.id.btm_change_address).performClick();
        assertEquals("请输入电话号码额", ShadowToast.getTextOfLatestToast());
        // Three taps give three toasts. So each tap stops at the first empty field, in the order
        // name, street, phone.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void j24_editProfileAndAvatar() throws Exception {
        Store.User u = user("13844000102");
        // The user centre is a page embedded in Main2Activity, and AppTest.page() returns that
        // page.
        Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();   // the 个人中心 tab
        UserCenterActivity centre = (UserCenterActivity) AppTest.page(main);
        AppTest.settle();
        centre.findViewById(R.id.btn_setting).performClick();
        Intent profile = shadowOf(centre).getNextStartedActivity();
        UserSettingDetailsAactivty s = Robolectric.buildActivity(UserSettingDetailsAactivty.class, profile).setup().get();
        // The mobile field is filled from the logged-in user's data, not typed.
        assertEquals("13844000102", text(s, R.id.ed_setting_mobile));
        type(s, R.id.ed_setting_name, "小绿");
        type(s, R.id.ed_setting_sex, "女");
        type(s, R.id.ed_user_detailas_address, "幸福路1号");
        type(s, R.id.ed_user_qq, "10001");
        type(s, R.id.ed_user_wx, "lvkang_wx");
        // This row opens a region dialog. Confirming keeps its preselected entry, which is why
        // district_name is non-empty afterwards.
        s.findViewById(R.id.re_settign_3).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        s.findViewById(R.id.btn_submit).performClick();
        AppTest.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
        // The sex typed as text is sent as the code "2", not as the typed string.
        assertEquals("2", u.sex);
        assertEquals("lvkang_wx", u.weixin);
        assertFalse(u.district_name.isEmpty());

        // avatar: storage asked through the host, granted -> album pick -> compressed upload -> user info reloaded
        shadowOf(centre).setParent(main);   // as on a device; Robolectric's getParent() ignores LocalActivityManager's
        // setParent on the line above is needed first, so the page sends its storage request
        // through the host. That is why the request is read from main.
        centre.findViewById(R.id.image_circle).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grant goes to the host's callback, which passes it on to the page and starts the
        // album pick.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the platform hands the host the result under the page's id (ActivityThread.deliverResults); Robolectric keeps no id
        ReflectionHelpers.callInstanceMethod(main, "dispatchActivityResult",
                from(String.class, ReflectionHelpers.getField(centre, "mEmbeddedID")), from(int.class, pick.requestCode),
                from(int.class, Activity.RESULT_OK), from(Intent.class, new Intent().setData(Uri.fromFile(photo()))),
                from(ComponentCaller.class, null), from(String.class, "ACTIVITY_RESULT"));
        // The size in the toast depends on how the picture compresses, so the pattern accepts any
        // number of kilobytes.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("已获取图片大小\\d+k,正在努力修改中.."));
        AppTest.settle();
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        // Uploaded pictures get a URL under the store's base followed by "img/up". That shows the
        // avatar went through the upload, not a local path.
        assertTrue(u.head_pic, u.head_pic.startsWith(AppTest.server().getStore().base + "img/up"));
        // The greeting uses the nickname saved earlier in this test, so the centre reloaded the
        // user after the upload.
        assertEquals("欢迎您,小绿", text(centre, R.id.text_user_nicheng));
    }

    @Test
    public void avatarWithoutStoragePermissionSaysBusy() throws Exception {
        user("13844000103");
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        AppTest.settle();
        centre.findViewById(R.id.image_circle).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // The first permission the page asks for is external-storage write.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(centre).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is sent straight to the page with request code 1, and it answers with the
        // busy toast.
        centre.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("系统繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Draining every started intent shows that no album pick was opened after the denial.
        for (Intent next; (next = shadowOf(centre).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_PICK.equals(next.getAction()));      // no album opened
        }
    }

    @Test
    public void j25_realNameVerification() throws Exception {
        Store.User u = user("13844000104");
        // EarningsRecordActivity's "立马去认证" opens it with a plain Intent for result
        UserCertificationActivity a = Robolectric.buildActivity(UserCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCertificationActivity.class)).setup().get();
        // The validation order is name, ID number, then photo. Each tap stops at the first missing
        // item.
        a.findViewById(R.id.btn_auth).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_realname, "王小明");
        a.findViewById(R.id.btn_auth).performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_idcard, "110101199003070011");
        a.findViewById(R.id.btn_auth).performClick();
        assertEquals("请选择上传的照片", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.iv_idcard).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // Choosing the album starts ImageGridActivity for a result. pictureNumber "1" asks for a
        // single picture.
        Intent grid = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("1", grid.getStringExtra("pictureNumber"));
        // The grid returns its choice as a string-array extra named "list". Here it holds the path
        // of the generated photo.
        shadowOf(a).receiveResult(grid, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list",
                new ArrayList<>(Collections.singletonList(photo().getPath()))));
        a.findViewById(R.id.btn_auth).performClick();
        AppTest.settle();
        assertEquals("实名认证成功!", ShadowToast.getTextOfLatestToast());
        // RESULT_OK is set before finishing, so the screen that opened this one for a result can
        // see the verification succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertEquals("王小明", u.real_name);
        assertEquals("110101199003070011", u.card_no);
        assertFalse(u.card_pic.isEmpty());
    }

    @Test
    public void j26_setPayoutAccounts() throws Exception {
        Store.User u = user("13844000105");
        // The controller is kept so a pause and resume can reload the centre later in this test.
        ActivityController<UserCenterActivity> ctl = Robolectric.buildActivity(UserCenterActivity.class).setup();
        UserCenterActivity centre = ctl.get();
        AppTest.settle();
        centre.findViewById(R.id.tv_my4).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        UseeCentenFiveActivity a = Robolectric.buildActivity(UseeCentenFiveActivity.class, intent).setup().get();
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("银行卡号不能为空额", ShadowToast.getTextOfLatestToast());
        // A 13-digit number is rejected as badly formed, while the 19-digit number typed next is
        // accepted.
        type(a, R.id.ed_ban_name, "6222021234567");       // 13 digits
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("银行卡卡号格式不正确额", ShadowToast.getTextOfLatestToast());

        type(a, R.id.ed_ban_name, "6222021234567890123");
        a.findViewById(R.id.re_content_five_3).performClick();
        // The bank is chosen in a popup window, not a dialog. Confirming keeps its preselected
        // first entry.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        assertEquals("中国工商银行", text(a, R.id.ed_user_name_selected));
        type(a, R.id.ed_user_name, "王小明");
        type(a, R.id.ed_user_name_zhifuabo, "wxm@example.com");
        type(a, R.id.ed_user_name_zhifuabo_name, "王小明");
        a.findViewById(R.id.btn_submit).performClick();
        AppTest.settle();
        assertEquals("收款信息保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals("6222021234567890123", u.bank_account);
        assertEquals("中国工商银行", u.bank_name);
        assertEquals("wxm@example.com", u.alipay_account);

        // back in the centre, it opens the screen prefilled with what was saved
        ctl.pause().resume();
        // After the reload, the centre has the saved payout data and passes it as extras to the
        // screen it opens.
        AppTest.settle();
        centre.findViewById(R.id.tv_my4).performClick();
        Intent again = shadowOf(centre).getNextStartedActivity();
        assertEquals("6222021234567890123", again.getStringExtra("bank_account"));
        assertEquals("王小明", again.getStringExtra("name"));
    }

    @Test
    public void expiredSessionKeepsThePayoutScreenClosed() throws Exception {
        user("13844000106");
        // Logging in again with the same number makes the session the app already holds invalid.
        // The centre's first load then shows the forced-offline dialog.
        AppTest.post("DO_LOGIN", "mobile", "13844000106", "password", "abc123");     // logged in on another phone
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        AppTest.settle();
        assertEquals("你的账号在异地登陆了，已被迫下线，需要重新登陆！",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With no user data loaded, the payout entry only shows a toast instead of opening its
        // screen.
        centre.findViewById(R.id.tv_my4).performClick();
        assertEquals("你还没有完善个人信息额", ShadowToast.getTextOfLatestToast());
        centre.findViewById(R.id.rl_tv_myguo).performClick();          // 我的果 needs the profile too
        // Neither tap may have started the payout screen, so every started intent is drained and
        // checked.
        for (Intent next; (next = shadowOf(centre).getNextStartedActivity()) != null; ) {
            assertFalse(UseeCentenFiveActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Registers and logs in a user of this class; returns the stand-in's record. */
    static Store.User user(String mobile) throws Exception {
        // The third argument is empty, so the user is registered without it.
        AppTest.register(mobile, "abc123", "");
        AppTest.login(mobile, "abc123");
        return AppTest.server().getStore().userByMobile(mobile);
    }

    /** Opens the address editor with the caller's Intent, types the fields and picks the first region. */
    private static NewlybuildAddressActivity fill(Intent intent, String name, String street, String phone) {
        // Each call builds a new editor from the given Intent, so the same add Intent can be used
        // for several addresses.
        NewlybuildAddressActivity a = Robolectric.buildActivity(NewlybuildAddressActivity.class, intent).setup().get();
        type(a, R.id.te_address_user_name, name);
        type(a, R.id.te_user_address_title, street);
        type(a, R.id.te_user_phone, phone);
        // This row opens the region dialog, and confirming keeps its preselected entry. The
        // assertion below shows a province was filled in.
        a.findViewById(R.id.linne_1).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertFalse(text(a, R.id.te_user_privence).isEmpty());
        return a;
    }

    /**
     * This taps save, waits for the request, then checks the toast. The editor must close on
     * success.
     */
    private static void save(NewlybuildAddressActivity a, String answer) {
        a.findViewById(R.id.btm_change_address).performClick();
        AppTest.settle();
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** A small picture in the app's cache, as the album or the ID-photo picker hands it back. */
    static File photo() throws Exception {
        // The same cache file name is used on every call, so each call overwrites the last
        // picture. The 40 by 30 bitmap is just enough for the app to decode and compress.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
