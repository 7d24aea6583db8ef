/*
 * Drives the app's browsing screens under Robolectric and checks them against the goods held in
 * the server's Store: the home feed and its three strips, a zone grid with price sorting, the
 * farm-specialty categories, the mall categories with keyword search, and the hot list. Each test
 * builds activities and calls AppTest.settle() so server answers arrive before adapters and view
 * text are read. Clicks are followed through the Intent that started() returns. Most tests first
 * call home(), which agrees to the terms on launch, and use tile() to find a laid-out row by its
 * text. Paging is checked by pulling up the refresh layout until the end message comes back.
 */
package com.shopping.mall.lvkang;

import static com.shopping.mall.lvkang.AppTest.login;
import static com.shopping.mall.lvkang.AppTest.page;
import static com.shopping.mall.lvkang.AppTest.pullUp;
import static com.shopping.mall.lvkang.AppTest.started;
import static com.shopping.mall.lvkang.AppTest.text;
import static com.shopping.mall.lvkang.AppTest.texts;
import static com.shopping.mall.lvkang.AppTest.toastAfter;
import static com.shopping.mall.lvkang.AppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.shopping.mall.lvkang.activity.LogActivity;
import com.shopping.mall.lvkang.activity.home.HomeTypeActivity;
import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.activity.home.ProductTypeListActivity;
import com.shopping.mall.lvkang.activity.kangle.BindNewTopActivity;
import com.shopping.mall.lvkang.activity.kangle.SpecialProductActivity;
import com.shopping.mall.lvkang.activity.search.SearchActivity;
import com.shopping.mall.lvkang.activity.search.SearchDetailsActivity;
import com.shopping.mall.lvkang.activity.web.WebActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

/** Jobs J6-J10 (home page, zones, farm specialties, mall categories and search, recommended/hot/new lists). */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of any activity build, because every test here starts
        // screens that ask the server for data.
        AppTest.server();
        AppTest.hostChildActivities();
    }

    /** J6: the home page shows the notice, the three strips and the goods feed, which pages to its end. */
    @Test
    public void j6BrowseTheHomePage() throws Exception {
        // home() is called only to agree to the terms; its returned page is dropped, and the
        // checks below read a second, freshly built MainActivity.
        home();
        Activity home = page(Robolectric.buildActivity(MainActivity.class).setup().get());
        AppTest.settle();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.rv_home);
        // the header + the first 10 goods; the strips: is_recommend goods 1, 2, 5, 9, 13, is_hot 5, is_new 6
        assertEquals(11, feed.getAdapter().getItemCount());
        assertEquals(5, count(home, R.id.rv_commendProduct));
        assertEquals(5, count(home, R.id.rv_hotProduct));
        assertEquals(6, count(home, R.id.rv_newProduct));
        assertEquals("欢迎来到绿康商城，新用户注册即可浏览全部商品！", text(home, R.id.mtv));
        // The banner widget's first child is taken as its ViewPager; its adapter holds one page
        // per banner, and three are expected.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // The click must record a WebActivity start whose url extra ends with the banner image
        // path.
        banner.getChildAt(0).performClick();                                  // the first banner has a link
        Intent ad = started();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("url").endsWith("/img/banner_1.png"));
        // Position 0 is the header, so the first goods row is at 1. It is scrolled into view
        // because findViewHolderForAdapterPosition returns null for rows that are not laid out.
        feed.scrollToPosition(1);
        AppTest.settle();
        View first = feed.findViewHolderForAdapterPosition(1).itemView;      // goods sort order: 1 first
        // texts(..., "%s|", true) joins the row's texts, each followed by "|", so "name|" matches
        // a whole name rather than a prefix of a longer one.
        assertTrue(texts(first, "%s|", true).contains("有机五谷杂粮礼盒|"));
        assertTrue(texts(first, "%s|", true).contains("会员价:￥68.00"));
        first.performClick();
        Intent detail = started();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));

        // Pull up at most five times, stopping at the end message. With 16 goods and 10 per page,
        // the first pull brings the last 6, and a later pull reports the end; the cap keeps a
        // broken feed from looping forever.
        String end = null;
        for (int i = 0; i < 5 && !"已经到底啦！".equals(end); i++) {
            end = pullUp(home.findViewById(R.id.refreshLayout));
        }
        assertEquals("已经到底啦！", end);
        // Header plus 16 goods gives 17; a page loaded twice would push the count above that.
        assertEquals("all 16 goods, each once", 17, feed.getAdapter().getItemCount());
    }

    /** J6's check: the feed goes on past its tenth page while pages come back full. */
    @Test
    public void homeFeedPagesPastTenFullPages() throws Exception {
        Map<Integer, Store.Goods> goods = AppTest.server().getStore().goods;
        // Adds 100 goods (ids 1001 to 1100, sort equal to id), so the feed holds 116: eleven full
        // pages of 10 and a last page of 6.
        for (int id = 1001; id <= 1100; id++) {
            Store.Goods g = new Store.Goods();
            g.goods_id = id;
            g.goods_name = "商品" + id;
            g.sort = id;
            goods.put(id, g);
        }
        try {
            home();
            Activity home = page(Robolectric.buildActivity(MainActivity.class).setup().get());
            AppTest.settle();
            String end = null;
            // The first page is loaded on launch; ten more full pages and the page of 6 need
            // eleven pulls, plus possibly one more for the end message, so the cap is 15.
            for (int i = 0; i < 15 && !"已经到底啦！".equals(end); i++) {
                end = pullUp(home.findViewById(R.id.refreshLayout));
            }
            assertEquals("116 goods and the header", 117, ((RecyclerView) home.findViewById(R.id.rv_home)).getAdapter().getItemCount());
        } finally {
            // Runs even when an assertion fails, so the extra goods are gone before the next test
            // reads the same map.
            goods.keySet().removeIf(id -> id > 1000);
        }
    }

    /** J6's check: 休闲娱乐 and 同城服务 need a login. */
    @Test
    public void homeIconsThatNeedALogin() throws Exception {
        // No login has happened, so both icons are expected to show the login toast and then start
        // LogActivity.
        Activity home = home();
        for (String icon : new String[] {"休闲娱乐", "同城服务"}) {
            // toastAfter clicks the tile and returns the toast text it produced.
            assertEquals("亲，你还没登录呢！", toastAfter(tile((RecyclerView) home.findViewById(R.id.rv_class), icon)));
            assertEquals(LogActivity.class.getName(), started().getComponent().getClassName());
        }
    }

    /** J7: Home → 优享专区 → the zone's grid, sorted by price both ways, → goods detail; its list ends at once. */
    @Test
    public void j7BrowseAZone() throws Exception {
        Activity home = home();
        tile((RecyclerView) home.findViewById(R.id.rv_class), "优享专区").performClick();
        Intent toZone = started();
        // The zone tile passes its category id as a String extra; HomeTypeActivity is then built
        // from that same intent.
        assertEquals("674", toZone.getStringExtra("type_id"));
        HomeTypeActivity zone = Robolectric.buildActivity(HomeTypeActivity.class, toZone).setup().get();
        RecyclerView grid = (RecyclerView) zone.findViewById(R.id.rv_home);
        AppTest.settle();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("优享专区", text(zone, R.id.te_sendmessage_title));

        zone.findViewById(R.id.btn_type_price_down).performClick();
        AppTest.settle();
        assertEquals(2, grid.getAdapter().getItemCount());
        String shown = texts(grid, "%s|", true);
        // Sorting is checked by where each price first appears in the joined grid text: after
        // "price down", 199.00 must come before 69.00, and "price up" reverses that.
        assertTrue(shown, shown.indexOf("会员价￥199.00") < shown.indexOf("会员价￥69.00"));
        zone.findViewById(R.id.btn_type_price_up).performClick();
        AppTest.settle();
        assertEquals(2, grid.getAdapter().getItemCount());
        shown = texts(grid, "%s|", true);
        assertTrue(shown, shown.indexOf("会员价￥69.00") < shown.indexOf("会员价￥199.00"));

        tile(grid, "优享 深海鱼油胶囊").performClick();
        Intent detail = started();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("id"));
        // The detail intent carries the zone's type id as well as the goods id.
        assertEquals("674", detail.getStringExtra("typi_id"));

        // A zone with two goods fits on one page, so the first pull already returns this screen's
        // end message (written without the final "！"), and the count stays 2.
        assertEquals("已经到底啦", pullUp(zone.findViewById(R.id.refreshLayout)));
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** J7's check: 健康专区 (676) asks a user without a new superior to bind one first. */
    @Test
    public void healthZoneAsksForANewSuperior() throws Exception {
        String mobile = "13811000076";
        AppTest.register(mobile, "secret76", "");
        // The code treats user id 2 as not needing a new superior, so a second number is
        // registered if the first one got that id.
        if (AppTest.server().store.userByMobile(mobile).user_id == 2) {   // user 2 is exempt
            mobile = "13811000077";
            AppTest.register(mobile, "secret76", "");
        }
        login(mobile, "secret76");
        // The zone screen is opened directly with the extras the mall list would pass for 676,
        // with no home screen in between.
        Intent toZone = new Intent().putExtra("type_id", "676").putExtra("title", "健康专区");
        Robolectric.buildActivity(HomeTypeActivity.class, toZone).setup();
        AppTest.settle();
        // The bind dialog appears only after the server answers, so it is fetched after settle();
        // a null here means the answer never came.
        Dialog bind = ShadowDialog.getLatestDialog();
        assertNotNull("no answer in time", bind);
        assertEquals("你暂未绑定新上级，请先去绑定新上级！", ((TextView) bind.findViewById(R.id.tv_tishi)).getText().toString());
        assertEquals("立即绑定", ((TextView) bind.findViewById(R.id.tv_sure)).getText().toString());
        // Back must not close the dialog: the user can only go on to bind.
        bind.onBackPressed();
        assertTrue("cannot be cancelled", bind.isShowing());
        bind.findViewById(R.id.tv_sure).performClick();
        assertEquals(BindNewTopActivity.class.getName(), started().getComponent().getClassName());
    }

    /** J8: Home → 农特产品 → the first category's goods, another category, → goods detail; paging ends. */
    @Test
    public void j8BrowseFarmSpecialties() throws Exception {
        Activity home = home();
        tile((RecyclerView) home.findViewById(R.id.rv_class), "农特产品").performClick();
        // started() gives the intent recorded by the 农特产品 tile click, and SpecialProductActivity
        // is built from it.
        Activity farm = Robolectric.buildActivity(SpecialProductActivity.class, started()).setup().get();
        RecyclerView grid = (RecyclerView) farm.findViewById(R.id.rv_right_productclass);
        AppTest.settle();
        assertEquals(3, grid.getAdapter().getItemCount());             // category 1: goods 1, 3, 4
        assertEquals("农特产品", text(farm, R.id.te_sendmessage_title));
        // Each goods tile shows its voucher amount next to the name.
        assertTrue(texts(tile(grid, "有机五谷杂粮礼盒"), "%s|", true).contains("抵扣券10.00"));

        // Choosing a row in the left list reloads the right grid with that category's goods, here
        // two.
        tile((RecyclerView) farm.findViewById(R.id.rv_leftclass), "茶叶饮品").performClick();
        AppTest.settle();
        assertTrue(texts(grid, "%s|", true).contains("高山绿茶 250g"));
        assertEquals(2, grid.getAdapter().getItemCount());
        tile(grid, "高山绿茶 250g").performClick();
        Intent detail = started();
        assertEquals("2", detail.getStringExtra("id"));
        // The detail intent passes the chosen category's id (119) as typi_id.
        assertEquals("119", detail.getStringExtra("typi_id"));

        String end = pullUp(farm.findViewById(R.id.refreshLayout));                  // asks for page 2, which is empty
        // A second pull is allowed in case the empty page 2 is loaded without the message; either
        // way the count must stay 2.
        if (!"已经到底啦！".equals(end)) {
            end = pullUp(farm.findViewById(R.id.refreshLayout));
        }
        assertEquals("已经到底啦！", end);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** J9: Home → 我的商城 → a category row → its goods list; Home search bar → keyword search, paged to its end. */
    @Test
    public void j9MallCategoriesAndKeywordSearch() throws Exception {
        Activity home = home();
        tile((RecyclerView) home.findViewById(R.id.rv_class), "我的商城").performClick();
        // The mall screen is built from the intent started by the 我的商城 tile.
        SearchActivity mall = Robolectric.buildActivity(SearchActivity.class, started()).setup().get();
        ListView left = (ListView) mall.findViewById(R.id.lv_left);
        AppTest.settle();
        assertEquals(6, left.getCount());
        // The item click is made with a null view and position 1, so only the position matters to
        // the list's listener.
        left.performItemClick(null, 1, 1);                              // 健康专区
        AppTest.settle();
        tile((RecyclerView) mall.findViewById(R.id.rv_right), "健康专区").performClick();
        Intent toZone = started();
        assertEquals(HomeTypeActivity.class.getName(), toZone.getComponent().getClassName());
        // The category row opens the same zone screen as the home tile, with type_id and title as
        // extras.
        assertEquals("676", toZone.getStringExtra("type_id"));
        assertEquals("健康专区", toZone.getStringExtra("title"));

        home.findViewById(R.id.ed_user_search).performClick();
        SearchDetailsActivity search = Robolectric.buildActivity(SearchDetailsActivity.class, started()).setup().get();
        View go = search.findViewById(R.id.tv_search);
        // An empty query is refused on the client with a toast, before any search is sent.
        assertEquals("搜索条件不能为空", toastAfter(go));
        type(search, R.id.et_search, "礼盒");
        go.performClick();
        RecyclerView found = (RecyclerView) search.findViewById(R.id.rv_search);
        AppTest.settle();
        assertEquals(3, found.getAdapter().getItemCount());
        String shown = texts(found, "%s|", true);
        assertTrue(shown, shown.contains("有机五谷杂粮礼盒") && shown.contains("会员 滋补燕窝礼盒"));
        // Three results fill less than one page, so the first pull reports the end and adds
        // nothing.
        assertEquals("已经到底啦！", pullUp(search.findViewById(R.id.refreshLayout)));
        assertEquals(3, found.getAdapter().getItemCount());
    }

    /** J10: Home → 热卖 更多 → the hot list → goods detail; a short list ends without asking again. */
    @Test
    public void j10HotList() throws Exception {
        Activity home = home();
        home.findViewById(R.id.tv_more2).performClick();
        Intent toList = started();
        // The 更多 link of the hot strip chooses the list by the listType extra;
        // ProductTypeListActivity is built from that intent.
        assertEquals("hot", toList.getStringExtra("listType"));
        ProductTypeListActivity hot = Robolectric.buildActivity(ProductTypeListActivity.class, toList).setup().get();
        RecyclerView list = (RecyclerView) hot.findViewById(R.id.rv_productlist);
        AppTest.settle();
        assertEquals(5, list.getAdapter().getItemCount());            // is_hot goods 1, 3, 4, 6, 11
        assertEquals("热卖专区", text(hot, R.id.te_sendmessage_title));
        tile(list, "野生蜂蜜 500g").performClick();
        Intent detail = started();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
        // Five hot goods fit on one page, so the first pull returns the end message and the list
        // stays at five.
        assertEquals("已经到底啦！", pullUp(hot.findViewById(R.id.refreshLayout)));
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** Launches the app, agrees to the terms and returns the home tab's page. */
    static Activity home() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling lets the terms dialog appear, so getLatestDialog() returns it.
        AppTest.settle();
        // The toast from agreeing is not checked; the click is made through toastAfter only to
        // agree.
        toastAfter(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        // Takes the activity start caused by agreeing and drops it.
        started();
        return page(main);
    }

    /**
     * Item count of the RecyclerView with the given id; the id must belong to a RecyclerView with
     * an adapter set.
     */
    static int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /** The list row (or grid tile) showing the given text. */
    static View tile(RecyclerView list, String shown) {
        // Only children that are laid out are searched, so the wanted row must be on screen; rows
        // scrolled away are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), "%s|", true).contains(shown + "|")) {
                return list.getChildAt(i);
            }
        }
        // The failure lists every text shown in the list, so a mismatched label is easy to spot.
        throw new AssertionError(shown + " not in " + texts(list, "%s|", true));
    }
}
