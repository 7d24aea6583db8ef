/*
 * Covers the same-town posts, shops, games, videos, QR code, customer service and security-centre
 * screens under Robolectric. Tests seed data through server requests and helper calls, such as
 * post(), approvedPost() and the approve and reject helpers. They log in with the password
 * "123456" after calling TeamJobsTest.user(), then drive screens opened through open(). open()
 * clears earlier started intents, so each later started() call returns what the last tap launched.
 * tapRow() taps list rows found by their text, and takePhoto() fakes a camera result for photo
 * slots. Before every test, setUp turns the GPS provider on, so only the test that turns it off
 * sees the location prompt.
 */
package com.shopping.mall.lvkang;

import static com.shopping.mall.lvkang.AppTest.pullUp;
import static com.shopping.mall.lvkang.AppTest.row;
import static com.shopping.mall.lvkang.AppTest.shown;
import static com.shopping.mall.lvkang.AppTest.started;
import static com.shopping.mall.lvkang.AppTest.text;
import static com.shopping.mall.lvkang.AppTest.toast;
import static com.shopping.mall.lvkang.AppTest.type;
import static com.shopping.mall.lvkang.AppTest.withText;
import static com.shopping.mall.lvkang.TeamJobsTest.frames;
import static com.shopping.mall.lvkang.TeamJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.shopping.mall.lvkang.activity.fragment.VideoFragment;
import com.shopping.mall.lvkang.activity.home.MySametownFabuActivity;
import com.shopping.mall.lvkang.activity.home.SameTownActivity;
import com.shopping.mall.lvkang.activity.home.SameTownClassActivity;
import com.shopping.mall.lvkang.activity.home.SameTownTuiguangActivity;
import com.shopping.mall.lvkang.activity.home.SamecitySearchActivity;
import com.shopping.mall.lvkang.activity.home.SametownFabuActivity;
import com.shopping.mall.lvkang.activity.home.ShibieweimaActivity;
import com.shopping.mall.lvkang.activity.home.TieziDetailActivity;
import com.shopping.mall.lvkang.activity.kangle.AllbodyShopHomeActivity;
import com.shopping.mall.lvkang.activity.kangle.DianpuClassListActivity;
import com.shopping.mall.lvkang.activity.kangle.EntertainmentActivity;
import com.shopping.mall.lvkang.activity.kangle.GameArearActivity;
import com.shopping.mall.lvkang.activity.kangle.GameHfiveActivity;
import com.shopping.mall.lvkang.activity.kangle.SafeCenterActivity;
import com.shopping.mall.lvkang.activity.kangle.ShopDetailProductActivity;
import com.shopping.mall.lvkang.activity.kangle.ShopMangerActivity;
import com.shopping.mall.lvkang.activity.kangle.ShopSereachActivity;
import com.shopping.mall.lvkang.activity.kangle.UserXieyiActivity;
import com.shopping.mall.lvkang.activity.kangle.YinsiZhengceActivity;
import com.shopping.mall.lvkang.activity.manufactor.ManufactorActivity;
import com.shopping.mall.lvkang.activity.manufactor.UpdateSuccessActivity;
import com.shopping.mall.lvkang.activity.UserForgetPwdActivity;
import com.shopping.mall.lvkang.activity.userliushui.ChouJiangActivity;
import com.shopping.mall.lvkang.activity.usercenter.CenterServiceActivity;
import com.shopping.mall.lvkang.activity.usercenter.CreateCodeActivity;
import com.shopping.mall.lvkang.activity.usercenter.PaymentActivity;
import com.tencent.bugly.beta.Beta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.server.SameTownApi;
import standin.server.ShopApi;
import standin.server.Store;

/** Jobs J36-J45: same-town posts, shops, games, videos, QR code, customer service, security centre. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LocalLifeJobsTest {

    @Before
    public void setUp() throws Exception {
        // The server must be up before any request or login in a test.
        AppTest.server();
        AppTest.hostChildActivities();
        // the device's location switch is on (the GPS-off case turns it off)
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // setUp runs before each test, so GPS is back on even if a test leaves it off.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Starts a screen and forgets the screens opened before (logging in, other tests). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume, so it has already fired its
        // first requests.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        frames();
        // frames() runs first so work posted during the first layout finishes. Then started()
        // clears the older intents, and the next started() in a test sees only new launches.
        started();
        return a;
    }

    /** Taps the list row that shows the text (rows take the tap on their item view). */
    static void tapRow(Activity a, String text) {
        tapRow(a.getWindow().getDecorView(), text);
    }

    static void tapRow(View root, String text) {
        // row() climbs from the view showing the text to its list item, which is the view that
        // takes the click. frames() then lets whatever the tap posted run.
        row(withText(root, text)).performClick();
        frames();
    }

    /** Tap a photo slot, choose "拍照" and let the camera write its picture where the app asked. */
    static void takePhoto(Activity a, int slot, String file) throws Exception {
        // FileProvider caches its roots statically, but each Robolectric test has a new data directory
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                android.support.v4.content.FileProvider.class, "sCache")).clear();
        // The photo slot opens a popup window, not a dialog, so its content comes from the
        // application's latest popup.
        a.findViewById(slot).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        withText(popup, "拍照").performClick();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The app passed the camera an output file in its cache dir. Writing a small file under
        // the name the caller gives makes that picture exist when the result arrives.
        Files.write(new File(a.getCacheDir(), file).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The result carries no data Intent, as a camera that has written to the requested output
        // returns none.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        AppTest.settle();
    }

    /** A post as J37's publish request leaves it (under review). */
    static int post(Store.User u, String title) throws Exception {
        // The request stores two picture URLs separated by commas, with a trailing comma, and
        // category 7. j38 later checks that an edit keeps this list intact.
        AppTest.post("post_fabu", "user_id", "" + u.user_id, "title", title, "fivepic_id", "7", "city", "济南市",
                "area", "历下区", "address", "泉城路1号", "content", "九成新自行车", "name", "王先生",
                "mobile", u.mobile, "picurl1", "http://127.0.0.1/img/a.png,http://127.0.0.1/img/b.png,");
        // The id is found again by title, so each test must use titles no other post has.
        return stored(title).id;
    }

    /**
     * All posts are scanned and the last one whose title matches is kept. The result is null when
     * no post has that title.
     */
    static SameTownApi.Post stored(String title) throws Exception {
        SameTownApi.Post found = null;
        for (SameTownApi.Post p : AppTest.server().store.posts.values()) {
            found = p.title.equals(title) ? p : found;
        }
        return found;
    }

    static int approvedPost(Store.User u, String title) throws Exception {
        int id = post(u, title);
        // Approval is done directly on the server, with no screen involved, so the post is public
        // for listing and promotion.
        SameTownApi.approvePost(AppTest.server(), id);
        return id;
    }

    @Test
    public void j36_browseSearchAndOpenASameTownPost() throws Exception {
        Store.User u = user("13855000201", "");
        approvedPost(u, "转让二手自行车201");
        // Logging in again after seeding gives the screens a fresh session for this user.
        AppTest.login(u.mobile, "123456");

        SameTownActivity town = open(SameTownActivity.class, new Intent());
        assertTrue(shown(town), shown(town).contains("转让二手自行车201"));
        // A category tile opens the class list. The tile's label goes along as the "title" extra.
        tapRow(town, "招聘");
        Intent cls = started();
        assertEquals(SameTownClassActivity.class.getName(), cls.getComponent().getClassName());
        assertEquals("招聘", cls.getStringExtra("title"));
        tapRow(town, "转让二手自行车201");
        Intent post = started();
        TieziDetailActivity detail = open(TieziDetailActivity.class, post);
        // The detail text joins contact name and phone, then city, district and street, as sent by
        // post().
        assertTrue(shown(detail), shown(detail).contains("王先生：13855000201"));
        assertTrue(shown(detail), shown(detail).contains("济南市 历下区 泉城路1号"));
        detail.findViewById(R.id.tv_rightabout).performClick();
        // The contact button dials the poster's own mobile.
        assertEquals("tel:13855000201", started().getDataString());

        town.findViewById(R.id.tv_dingwei).performClick();      // city picker, first city has no posts
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppTest.settle();
        assertEquals("该城市暂时没有发布同城信息", toast());

        SamecitySearchActivity search = open(SamecitySearchActivity.class, new Intent());
        search.findViewById(R.id.tv_go_sou).performClick();
        assertEquals("搜索条件不能为空", toast());
        type(search, R.id.et_wantcontent, "没有这种东西");
        search.findViewById(R.id.tv_go_sou).performClick();
        AppTest.settle();
        assertEquals("暂时没有这条发布信息额", toast());
        // This adds 14 more matching posts, so the search below finds 15.
        for (int k = 2; k <= 15; k++) {
            approvedPost(u, "转让二手自行车201-" + k);                   // 15 results: a page of 10 and 5 more
        }
        type(search, R.id.et_wantcontent, "自行车201");
        search.findViewById(R.id.tv_go_sou).performClick();
        frames();
        assertTrue(shown(search), shown(search).contains("转让二手自行车201"));
        RecyclerView found = (RecyclerView) search.findViewById(R.id.rv_sousuorecycler);
        // The first page holds 10 results, and one pull-up loads the remaining 5.
        assertEquals(10, found.getAdapter().getItemCount());
        pullUp(search.findViewById(R.id.refreshLayout));
        assertEquals(15, found.getAdapter().getItemCount());
        pullUp(search.findViewById(R.id.refreshLayout));
        // A pull-up with nothing left shows the end-of-list toast instead of loading.
        assertEquals("已经到底啦！", toast());
    }

    @Test
    public void j36_sameTownAsksToSwitchOnLocationWhenGpsIsOff() {
        // This test is the only one that switches GPS off. The finally block switches it back on
        // even if an assertion fails.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        try {
            open(SameTownActivity.class, new Intent());
            // The prompt is a support-library AlertDialog, which ShadowAlertDialog does not track,
            // so it is found through ShadowDialog.
            View gps = ShadowDialog.getLatestDialog().getWindow().getDecorView();    // a support-library AlertDialog
            assertNotNull(withText(gps, "系统检测出您还没有开启定位，去开启定位吧！"));
        } finally {
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        }
    }

    @Test
    public void j37_publishAPostWhichStaysLockedUnderReviewThenDeleteIt() throws Exception {
        Store.User u = user("13855000211", "");
        AppTest.login(u.mobile, "123456");
        MySametownFabuActivity mine = open(MySametownFabuActivity.class, new Intent());
        mine.findViewById(R.id.tv_rightfabu).performClick();
        SametownFabuActivity form = open(SametownFabuActivity.class, started());
        View save = form.findViewById(R.id.tv_rightfabu);

        // Each save stops at the first failing check: title, category, phone format (the 10-digit
        // number is refused), then at least one picture.
        save.performClick();
        assertEquals("请填写你要发布的标题", toast());
        type(form, R.id.et_title, "家政保洁211");
        save.performClick();
        assertEquals("请选择你要发布的类别", toast());
        form.findViewById(R.id.et_type).performClick();
        frames();
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is never laid out on its own here. Measuring and laying it out by
        // hand gives its rows sizes, so the text lookup in tapRow can reach them.
        types.measure(0, 0);
        types.layout(0, 0, 600, 2000);
        tapRow(types, "家政");
        form.findViewById(R.id.et_address).performClick();
        // The address dialog is confirmed with its preselected region.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        type(form, R.id.et_addressdetail, "花园路8号");
        type(form, R.id.et_premark, "日常保洁，钟点工");
        type(form, R.id.et_aboutperson, "李阿姨");
        type(form, R.id.et_aboutphone, "1385500021");
        save.performClick();
        assertEquals("请输入正确格式的联系方式", toast());
        type(form, R.id.et_aboutphone, "13855000211");
        save.performClick();
        assertEquals("至少请上传1张图片", toast());
        takePhoto(form, R.id.iv_addimag1, "xq1.png");
        save.performClick();
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要发布此消息吗？", shadowOf(sure).getMessage().toString());
        // Publishing only happens after the confirmation dialog's positive button.
        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        assertEquals("发布成功，请耐心等待审核！", toast());
        assertTrue(form.isFinishing());

        SameTownApi.Post stored = stored("家政保洁211");
        assertEquals("家政保洁211", stored.title);
        // The 家政 category is stored as category id 3.
        assertEquals(3, stored.fivepic_id);
        // The single picture taken is uploaded, so the stored list holds one URL with a port
        // number and a trailing comma.
        assertTrue(stored.picurl1, stored.picurl1.matches("http://127.0.0.1:\\d+/img/up\\d+\\.png,"));

        mine = open(MySametownFabuActivity.class, new Intent());
        assertTrue(shown(mine), shown(mine).contains("审核中"));
        // While a post is under review, both edit and promote are refused with the same toast.
        mine.findViewById(R.id.tv_update).performClick();
        assertEquals("该信息正在审核中，暂不能操作！！", toast());
        mine.findViewById(R.id.tv_right_tuiguang).performClick();
        assertEquals("该信息正在审核中，暂不能操作！！", toast());
        // On this screen tv_edit deletes the post once the dialog is confirmed. The store check at
        // the end shows the post is really gone.
        mine.findViewById(R.id.tv_edit).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppTest.settle();
        assertEquals("删除成功", toast());
        assertFalse(AppTest.server().store.posts.containsKey(stored.id));
    }

    @Test
    public void j38_promoteAnApprovedPostAndGoToPayment() throws Exception {
        Store.User u = user("13855000221", "");
        int id = approvedPost(u, "出租单间221");
        AppTest.login(u.mobile, "123456");
        MySametownFabuActivity mine = open(MySametownFabuActivity.class, new Intent());
        assertTrue(shown(mine), shown(mine).contains("已通过审核"));
        mine.findViewById(R.id.tv_right_tuiguang).performClick();
        Intent promote = started();
        // The promote button passes the post's id as the string extra "msgid".
        assertEquals("" + id, promote.getStringExtra("msgid"));

        SameTownTuiguangActivity plan = open(SameTownTuiguangActivity.class, promote);
        // These taps check the day counter's bounds. At first neither decrementing nor buying is
        // allowed, one increment brings the total to 15.0, and decrementing from there is refused
        // again.
        plan.findViewById(R.id.iv_jian).performClick();
        assertEquals("不能再少了", toast());
        plan.findViewById(R.id.tv_rightbuy).performClick();
        assertEquals("购买天数不能小于10天额", toast());
        plan.findViewById(R.id.iv_add).performClick();
        assertEquals("15.0", text(plan, R.id.tv_sumMoney));
        plan.findViewById(R.id.iv_jian).performClick();
        assertEquals("购买天数最低限度是10天额", toast());
        plan.findViewById(R.id.iv_add).performClick();
        plan.findViewById(R.id.rl_fangan2).performClick();
        // The second plan sets the total to 50.0, and the payment screen shows it with two
        // decimals.
        assertEquals("50.0", text(plan, R.id.tv_sumMoney));
        plan.findViewById(R.id.tv_rightbuy).performClick();
        AppTest.settle();
        assertEquals("下单成功，请先去支付！", toast());
        PaymentActivity pay = open(PaymentActivity.class, started());
        assertEquals("￥50.00", text(pay, R.id.te_pay_money));
        // Promotion orders get an order number starting with "TG".
        assertTrue(text(pay, R.id.te_order_name).startsWith("订单号：TG"));

        // a post that failed review cannot be promoted
        SameTownApi.rejectPost(AppTest.server(), post(u, "出租单间222"));
        // The list is reopened so the rejected post shows with its failed status.
        mine = open(MySametownFabuActivity.class, new Intent());
        assertTrue(shown(mine), shown(mine).contains("审核失败"));
        // Several rows have a promote button, so it is found inside the row showing this title.
        tapPromoteOf(mine, "出租单间222");
        assertEquals("该信息发布审核失败，暂不能推广！", toast());

        // it can be edited: a photo added keeps its two pictures
        row(withText(mine.getWindow().getDecorView(), "出租单间222")).findViewById(R.id.tv_update).performClick();
        // The edit form opens with the post's two existing URLs, and the new photo goes into the
        // third slot.
        SametownFabuActivity edit = open(SametownFabuActivity.class, started());
        takePhoto(edit, R.id.iv_addimag3, "xq3.png");
        edit.findViewById(R.id.tv_rightfabu).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        assertEquals("修改信息成功！", toast());
        String pics = stored("出租单间222").picurl1;
        // The new upload's URL, which carries a port, is added after the two original URLs, which
        // stay in place.
        assertTrue(pics, pics.startsWith("http://127.0.0.1/img/a.png,http://127.0.0.1/img/b.png,http://127.0.0.1:"));
    }

    static void tapPromoteOf(Activity a, String title) {
        // row() finds the list item holding the title, so the button is the one in that post's
        // row.
        row(withText(a.getWindow().getDecorView(), title)).findViewById(R.id.tv_right_tuiguang).performClick();
    }

    @Test
    public void j39_findNearbyShopsSearchAndVisitOne() throws Exception {
        Store.User u = user("13855000231", "");
        AppTest.login(u.mobile, "123456");
        // The reported location is what the shop's distance is computed from, giving the 5.4km
        // checked below.
        AppTest.post("dingwei_location", "lat", "36.67", "lng", "117.08");      // the phone is in 历下区
        AllbodyShopHomeActivity home = open(AllbodyShopHomeActivity.class, new Intent());
        assertTrue(shown(home), shown(home).contains("绿康自营店"));
        tapRow(home, "水果生鲜");
        Intent cat = started();
        assertEquals(DianpuClassListActivity.class.getName(), cat.getComponent().getClassName());
        // The 水果生鲜 tile opens its class list with type id "3". j40 stores that same id for a shop
        // of this type.
        assertEquals("3", cat.getStringExtra("typeid"));
        tapRow(home, "绿康自营店");
        ShopDetailProductActivity shop = open(ShopDetailProductActivity.class, started());
        String s = shown(shop);
        assertTrue(s, s.contains("山东省济南市历下区泉城路100号"));
        assertTrue(s, s.contains("距离我5.4km"));
        ViewPager banner = (ViewPager) ((ViewGroup) shop.findViewById(R.id.banners)).getChildAt(0);
        // The banner's first child is its ViewPager. It has one page per picture of the shop.
        assertEquals(2, banner.getAdapter().getCount());                      // both of the shop's pictures
        shop.findViewById(R.id.tv_rightabout).performClick();
        assertEquals("tel:0531-88886666", started().getDataString());
        // Location permission is granted first so the navigation tap goes ahead. With no map app
        // installed it shows a toast and opens a web navigation URL instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shop.findViewById(R.id.tv_daohang).performClick();
        assertEquals("请先安装高德地图", toast());
        assertTrue(started().getDataString().startsWith("http://daohang.amap.com/"));

        ShopSereachActivity search = open(ShopSereachActivity.class, new Intent());
        search.findViewById(R.id.tv_go_sou).performClick();
        assertEquals("搜索条件不能为空", toast());
        type(search, R.id.et_wantcontent, "没有这家店");
        search.findViewById(R.id.tv_go_sou).performClick();
        AppTest.settle();
        assertEquals("该店铺不存在！", toast());
        type(search, R.id.et_wantcontent, "青山");
        search.findViewById(R.id.tv_go_sou).performClick();
        frames();
        tapRow(search, "青山农场");
        // The search result row passes the shop's supplier id as "Supplier_id".
        assertEquals("2", started().getStringExtra("Supplier_id"));
    }

    @Test
    public void j40_openMyShopWaitForReviewThenEditIt() throws Exception {
        Store.User u = user("13855000241", "");
        AppTest.login(u.mobile, "123456");
        AllbodyShopHomeActivity home = open(AllbodyShopHomeActivity.class, new Intent());
        home.findViewById(R.id.tv_fabu).performClick();
        ManufactorActivity form = open(ManufactorActivity.class, started());
        View submit = form.findViewById(R.id.btn_submit);

        // Each submit stops at the first failing check: shop name, type, an address detailed
        // enough, licence picture, then at least two advert pictures.
        submit.performClick();
        assertEquals("请输入您的店铺名额", toast());
        type(form, R.id.ed_user_name, "小王水果241");
        submit.performClick();
        assertEquals("请选择您的店铺类型", toast());
        form.findViewById(R.id.et_type).performClick();
        frames();
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        types.measure(0, 0);
        types.layout(0, 0, 600, 2000);
        tapRow(types, "水果生鲜");
        type(form, R.id.ed_user_phone, u.mobile);
        type(form, R.id.ed_factor_phone_address, "济南");
        submit.performClick();
        // The short address "济南" is refused, and the full street address typed next is accepted.
        assertEquals("店铺地址关乎定位距离远近，请认真填写！", toast());
        type(form, R.id.ed_factor_phone_address, "济南市历下区花园路8号");
        type(form, R.id.ed_user_produce, "新鲜水果");
        submit.performClick();
        assertEquals("请上传您的营业执照", toast());
        takePhoto(form, R.id.iv_homeimg1, "homeimg1.png");
        submit.performClick();
        assertEquals("店铺广告图至少请上传2张图片", toast());
        takePhoto(form, R.id.iv_addimag1, "xq1.png");
        takePhoto(form, R.id.iv_addimag2, "xq2.png");
        submit.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        // After confirmation the success screen opens, with its message passed in the started
        // Intent.
        UpdateSuccessActivity done = open(UpdateSuccessActivity.class, started());
        assertEquals("申请成功，请耐心等待后台审核！", text(done, R.id.tv_tishi));

        ShopMangerActivity manage = open(ShopMangerActivity.class, new Intent());
        assertEquals("正在审核中", text(manage, R.id.tv_shopStaus));
        // The edit button stays hidden while the shop is under review.
        assertEquals(View.GONE, manage.findViewById(R.id.btn_submit).getVisibility());
        ShopApi.Shop shop = null;
        // The loop finds the shop by its owner's user id and keeps the last match.
        for (ShopApi.Shop s : AppTest.server().store.shops.values()) {
            shop = s.user_id == u.user_id ? s : shop;
        }
        assertEquals(3, shop.cat_id);
        // Approval is done directly on the server. The reopened manage screen then shows the open
        // status and the edit button.
        ShopApi.approveShop(AppTest.server(), shop.supplier_id);
        manage = open(ShopMangerActivity.class, new Intent());
        assertEquals("审核通过，开店中", text(manage, R.id.tv_shopStaus));
        manage.findViewById(R.id.btn_submit).performClick();
        Intent edit = started();
        // The edit Intent marks update mode and carries the supplier id, so the form loads the
        // existing shop.
        assertEquals("update", edit.getStringExtra("type"));
        assertEquals("" + shop.supplier_id, edit.getStringExtra("supplier_id"));
        ManufactorActivity update = open(ManufactorActivity.class, edit);
        assertEquals("小王水果241", text(update, R.id.ed_user_name));
        assertEquals("确认修改", text(update, R.id.btn_submit));
        // The title-bar link in the shop form opens the customer-service screen.
        update.findViewById(R.id.te_right_title).performClick();      // 联系我们 (J44)
        assertEquals(CenterServiceActivity.class.getName(), started().getComponent().getClassName());
        update.findViewById(R.id.btn_submit).performClick();
        AppTest.settle();
        assertEquals("修改店铺信息成功，请耐心等待后台审核！", text(open(UpdateSuccessActivity.class, started()), R.id.tv_tishi));
    }

    @Test
    public void j41_gamesLuckyDrawAndTheClosedTravelZone() throws Exception {
        Store.User u = user("13855000251", "");
        AppTest.login(u.mobile, "123456");
        EntertainmentActivity fun = open(EntertainmentActivity.class, new Intent());
        ((android.view.ViewGroup) fun.findViewById(R.id.rv_game_tujian)).getChildAt(0).performClick();
        Intent game = started();
        // The first recommended game passes its page address as the "url" extra, and the game
        // screen's WebView loads it.
        assertEquals("http://feiji.kaivweb.com/", game.getStringExtra("url"));
        GameHfiveActivity page = open(GameHfiveActivity.class, game);
        assertEquals("http://feiji.kaivweb.com/", shadowOf((WebView) page.findViewById(R.id.wv_h5)).getLastLoadedUrl());
        fun.findViewById(R.id.rl_game_arera).performClick();
        assertEquals(GameArearActivity.class.getName(), started().getComponent().getClassName());
        fun.findViewById(R.id.rl_lvyou_arera).performClick();
        // The travel zone is closed, so its tile only shows a toast.
        assertEquals("暂未开放", toast());

        fun.findViewById(R.id.rl_choujiang_arera).performClick();
        ChouJiangActivity draw = open(ChouJiangActivity.class, started());
        String url = shadowOf((WebView) draw.findViewById(R.id.wv_h5)).getLastLoadedUrl();
        // The draw page URL carries the user's id and token, and the server uses them to show who
        // is logged in.
        assertTrue(url, url.endsWith("user/zhuanpan/user_id/" + u.user_id + "/token/" + u.token));
        assertTrue(AppTest.get(url).contains("当前用户：" + u.mobile));
        draw.findViewById(R.id.btn_view_top_send).performClick();
        // The top button on the draw page opens MainActivity.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void j42_watchAPromoVideoFromEachTab() throws Exception {
        // The video list is opened like any other Activity here, and its first tab already lists
        // the promo video.
        VideoFragment videos = open(VideoFragment.class, new Intent());
        assertTrue(shown(videos), shown(videos).contains("绿康企业宣传片"));
        // The third tab does not list the promo video, so switching back to the first tab makes
        // its row visible again.
        videos.findViewById(R.id.rl_threeeVip).performClick();
        frames();
        assertFalse(shown(videos), shown(videos).contains("绿康企业宣传片"));
        videos.findViewById(R.id.rl_firstVip).performClick();
        frames();
        tapRow(videos, "绿康企业宣传片");
        Intent play = started();
        // The play Intent passes the video address, and the next screen's WebView loads it
        // unchanged.
        assertTrue(play.getStringExtra("video_url").endsWith("video/video_1.mp4"));
        ShibieweimaActivity page = open(ShibieweimaActivity.class, play);
        assertEquals(play.getStringExtra("video_url"), shadowOf((WebView) page.findViewById(R.id.wv_h5)).getLastLoadedUrl());
        assertTrue(AppTest.get(play.getStringExtra("video_url")).contains("绿康集团发展历程与企业文化介绍。"));
    }

    @Test
    public void j43_myReferralQrCodeIsShownAndShared() throws Exception {
        Store.User u = user("13855000261", "");
        AppTest.login(u.mobile, "123456");
        // The QR entry is found by its label in the centre's view tree, not by id.
        Activity centre = open(Main2Activity.class, new Intent());
        withText(centre.getWindow().getDecorView(), "我的二维码").performClick();
        Intent qr = started();
        assertEquals(CreateCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(u.re_code, qr.getStringExtra("re_code"));
        // The server page behind the "url" extra shows the same invite code the Intent carries.
        assertTrue(AppTest.get(qr.getStringExtra("url")).contains("邀请码：" + u.re_code));
        CreateCodeActivity code = open(CreateCodeActivity.class, qr);
        // The code screen draws a bitmap into its ImageView. A missing drawable would make this
        // line throw, not just fail.
        assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_code)).getDrawable()).getBitmap());
        code.findViewById(R.id.tv_fenxiangwm).performClick();
        // The share tap starts a chooser, and the real share Intent is read from its EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("我的邀请码：" + u.re_code + "，注册地址：" + qr.getStringExtra("url"),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void j44_customerServiceShowsTheServerTextAndDialsTheHotline() {
        CenterServiceActivity service = open(CenterServiceActivity.class, new Intent());
        // The service text is loaded from the server and begins with the hotline line.
        assertTrue(text(service, R.id.tv_neirong).startsWith("客服热线：400-000-0000"));
        service.findViewById(R.id.rl_bodaphone).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is not the hotline shown in the text above, but a separate value in
        // the tel: URI.
        assertEquals("tel:0100 - 5550123", dial.getDataString());
        service.findViewById(R.id.te_service_3).performClick();   // 分销协议 is not wired: it opens nothing
        assertNull(started());
    }

    @Test
    public void j45_securityCentreLinksAndTheUpdateCheckFeedback() {
        SafeCenterActivity safe = open(SafeCenterActivity.class, new Intent());
        // The version shown comes from the build's VERSION_NAME.
        assertEquals(BuildConfig.VERSION_NAME, text(safe, R.id.tv_banben));
        safe.findViewById(R.id.rl_loginpwd).performClick();
        assertEquals(UserForgetPwdActivity.class.getName(), started().getComponent().getClassName());
        safe.findViewById(R.id.tv_yinsi).performClick();
        assertEquals(YinsiZhengceActivity.class.getName(), started().getComponent().getClassName());
        safe.findViewById(R.id.tv_fuwu).performClick();
        assertEquals(UserXieyiActivity.class.getName(), started().getComponent().getClassName());
        safe.findViewById(R.id.rl_check_banben).performClick();
        // These are static texts on Beta that the update library shows while checking. The
        // assertions show they were set to these values by the time the check ran.
        assertEquals("正在检查，请稍候...", Beta.strToastCheckingUpgrade);
        assertEquals("你已经是最新版了", Beta.strToastYourAreTheLatestVersion);
        assertEquals("检查新版本失败，请稍后重试", Beta.strToastCheckUpgradeError);
    }
}
