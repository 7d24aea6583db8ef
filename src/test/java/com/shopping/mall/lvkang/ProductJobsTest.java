/*
 * Drives the product page under Robolectric against AppTest's server. product() opens
 * ProductDetailsActivity with the goods id and category extras a goods tile passes. pickSpec taps
 * options in the page's spec rows, and loggedIn registers and logs in through AppTest, returning
 * the user id it stored. After each tap the tests read the page's labels and compare prices,
 * quantities, toasts and the store's favourites and orders. The checks cover the quantity rules,
 * the monthly member-goods cap on both page and server, and the zones whose goods cannot enter the
 * cart.
 */
package com.shopping.mall.lvkang;

import static com.shopping.mall.lvkang.AppTest.click;
import static com.shopping.mall.lvkang.AppTest.started;
import static com.shopping.mall.lvkang.AppTest.text;
import static com.shopping.mall.lvkang.AppTest.type;
import static com.shopping.mall.lvkang.AppTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.activity.usercenter.UserCenterCollectionActivity;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/**
 * J11 (view a product, spec and quantity), J12 (favourite a product) and the product page's rules. The product
 * page's layout is one long column, so a tall screen lets its spec rows get laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class ProductJobsTest {

    @Before
    public void setUp() throws Exception {
        // Prepares AppTest's server before each test; these pages are opened directly rather than
        // through the home screen.
        AppTest.server();
    }

    /** Opens the product page the way a goods tile does (HomeTypeAdapter: id, typi_id = the goods' cat_id). */
    static ProductDetailsActivity product(String id, String typiId) {
        // The extras mirror a goods tile: id is the goods id and typi_id is its category, which
        // decides the zone rules tested below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("typi_id", typiId);
        return AppTest.open(ProductDetailsActivity.class, intent);
    }

    /** Taps the tag-th option of the row-th spec row. */
    static void pickSpec(Activity a, int row, int tag) {
        // Spec rows are RecyclerView children, which exist only once laid out; the tall screen
        // from @Config gives every row room.
        RecyclerView rows = a.findViewById(R.id.recy_type_name);
        ViewGroup tags = rows.getChildAt(row).findViewById(R.id.id_flowlayout);
        tags.getChildAt(tag).performClick();
        // settle lets the price and stock labels update after the pick.
        AppTest.settle();
    }

    /**
     * Registers and logs in a mobile, then returns the user id that the login stored in shared
     * preferences.
     */
    static String loggedIn(String mobile) throws Exception {
        AppTest.register(mobile, "abc123", "");
        AppTest.login(mobile, "abc123");
        return SharePreferencesUtil.getStr(RuntimeEnvironment.getApplication(), "USER_ID");
    }

    @Test
    public void j11ViewAProductChooseSpecAndQuantity() throws Exception {
        loggedIn("13822000101");
        ProductDetailsActivity page = product("1", "119");
        // Sales, stock and review counts come from the store, so the text checks follow its data
        // instead of fixed numbers.
        Store.Goods g = AppTest.server().store.goods.get(1);
        long reviews = AppTest.server().store.comments.stream().filter(c -> c.goods_id == 1).count();

        assertEquals("有机五谷杂粮礼盒", text(page, R.id.te_produce_name));
        assertEquals("68.00", text(page, R.id.te_produce_news_ptice));
        assertEquals("￥98.00", text(page, R.id.te_produce_old_ptice));
        assertEquals("58.0", text(page, R.id.te_produce_vip_ptice2));      // cash part 68 - 10 vouchers
        assertEquals(" + 抵扣券", text(page, R.id.tv_jia));
        assertEquals("已有" + g.sales_sum + "人付款", text(page, R.id.te_sale_num));
        assertEquals("商品库存：" + g.store_count + "件", text(page, R.id.te_produce_dream_num));
        assertEquals("宝贝评价（" + reviews + "）", text(page, R.id.tv_comNumber));
        assertEquals("绿康自营店", text(page, R.id.te_shop_name));
        assertEquals("1", text(page, R.id.tv_goods_fits_num));

        // spec rows 口味 / 规格: 低糖 + 1kg is the variant "12_22" at 136
        pickSpec(page, 0, 1);
        pickSpec(page, 1, 1);
        assertEquals("136.00元", text(page, R.id.btn_bottomm_1));
        assertEquals("136.00", text(page, R.id.te_produce_news_ptice));
        // The voucher part stays 10, so 136 - 10 gives 126.0.
        assertEquals("126.0", text(page, R.id.te_produce_vip_ptice2));
        assertTrue(text(page, R.id.tv_guigeContent), text(page, R.id.tv_guigeContent)
                .contains("“口味:低糖 规格:1kg”，价格：￥136.00  ,库存：20"));

        // quantity ± keeps the total at quantity × variant price
        click(page, R.id.iv_goods_fits_add);
        click(page, R.id.iv_goods_fits_add);
        assertEquals("3", text(page, R.id.tv_goods_fits_num));
        assertEquals("￥408.00", text(page, R.id.btn_bottomm_1));
        click(page, R.id.iv_goods_fits_reduce);
        assertEquals("2", text(page, R.id.tv_goods_fits_num));
        assertEquals("￥272.00", text(page, R.id.btn_bottomm_1));

        // another spec starts the quantity again at 1 with that variant's price
        pickSpec(page, 1, 0);
        assertEquals("1", text(page, R.id.tv_goods_fits_num));
        // A spec pick shows the variant price with 元, while the ± buttons show the total with ￥.
        assertEquals("72.00元", text(page, R.id.btn_bottomm_1));
        // Reducing at 1 is refused with a toast, and the quantity stays 1.
        click(page, R.id.iv_goods_fits_reduce);
        assertEquals("不能再少了！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(page, R.id.tv_goods_fits_num));

        // an emptied quantity box counts as 0, so + makes it 1
        type(page, R.id.tv_goods_fits_num, "");
        click(page, R.id.iv_goods_fits_add);
        assertEquals("1", text(page, R.id.tv_goods_fits_num));
    }

    @Test
    public void j12FavouriteAProduct() throws Exception {
        String userId = loggedIn("13822000102");
        // With no favourites yet, the list screen only shows a toast.
        Robolectric.buildActivity(UserCenterCollectionActivity.class).setup();
        AppTest.settle();
        assertEquals("你暂时还没有任何收藏额，赶快去商城逛逛吧！", ShadowToast.getTextOfLatestToast());

        ProductDetailsActivity page = product("3", "119");
        click(page, R.id.re_shou_cang);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The store's favourites map is keyed by numeric user id and holds goods ids.
        assertTrue(AppTest.server().store.favourites.get(Integer.parseInt(userId)).contains(3));

        Activity list = Robolectric.buildActivity(UserCenterCollectionActivity.class).setup().get();
        AppTest.settle();
        RecyclerView goods = list.findViewById(R.id.recy_listview);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertTrue(texts(goods).contains("野生蜂蜜 500g"));
        // Tapping the only row starts the product page for goods 3.
        goods.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));

        // a second tap takes it out again
        click(page, R.id.re_shou_cang);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(AppTest.server().store.favourites.get(Integer.parseInt(userId)).contains(3));
    }

    /** The monthly cap of 30 member packs: on the quantity (client) and on buying (server). */
    @Test
    public void memberGoodsCapAndNoCart() throws Exception {
        String userId = loggedIn("13822000103");
        ProductDetailsActivity page = product("13", "119");
        assertEquals("暂不支持", text(page, R.id.btn_user_shop_car));
        // 29 taps raise the quantity from 1 to the cap of 30, and 30 × 399.00 = 11970.00.
        for (int i = 1; i < 30; i++) {
            page.findViewById(R.id.iv_goods_fits_add).performClick();
        }
        assertEquals("30", text(page, R.id.tv_goods_fits_num));
        assertEquals("￥11970.00", text(page, R.id.btn_bottomm_1));
        assertEquals("已经达到当月购买数量上限！", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts shows that the next toast comes from the extra tap.
        ShadowToast.reset();
        // A tap at 30 leaves the quantity unchanged.
        click(page, R.id.iv_goods_fits_add);
        assertEquals("30", text(page, R.id.tv_goods_fits_num));
        assertEquals("已经达到当月购买数量上限！", ShadowToast.getTextOfLatestToast());

        click(page, R.id.btn_user_shop_car);
        assertEquals("会员商品暂不支持加入购物车额", ShadowToast.getTextOfLatestToast());
        // After the refused tap the cart button is disabled.
        assertFalse(page.findViewById(R.id.btn_user_shop_car).isEnabled());

        // 30 member packs ordered this month (J14's requests): the next buy is refused by the server
        AppTest.post("ADD_ADDRESS", "user_id", userId, "consignee", "张三", "mobile", "13822000103",
                "province", "浙江省", "city", "宁波市", "district", "海曙区", "address", "中山路1号");
        // RIGHTBUY2 and then ADD_ORDER with bay_now 1 buy 30 of goods 13 this month, which reaches
        // the cap.
        AppTest.post("RIGHTBUY2", "user_id", userId, "goods_id", "13", "goods_num", "30");
        // The address id is looked up in the store by this user's numeric id.
        String address = String.valueOf(AppTest.server().store.addresses.values().stream()
                .filter(a -> a.user_id == Integer.parseInt(userId)).findFirst().get().address_id);
        AppTest.post("ADD_ORDER", "user_id", userId, "address_id", address, "is_pay_points", "0", "bay_now", "1");

        // Goods 14 is also subject to the member cap, so buying it now is refused by the server.
        ProductDetailsActivity again = product("14", "119");
        // Drops the pending started intent, so the final check sees only what the buy tap starts.
        started();
        click(again, R.id.btn_user_buy);
        assertEquals("本月会员商品购买已达上限30件", ShadowToast.getTextOfLatestToast());
        // The refusal starts no screen.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** Zones 617/564/673/674 never go to the cart; zone 564 sells one piece per purchase. */
    @Test
    public void zoneGoodsStayOutOfTheCartAndActivityZoneSellsOne() {
        // Pairs of goods id and category; the goods in each zone must show 暂不支持 and refuse the
        // cart.
        String[][] zoneGoods = {{"9", "617"}, {"11", "564"}, {"12", "673"}, {"5", "674"}};
        for (String[] z : zoneGoods) {
            ProductDetailsActivity page = product(z[0], z[1]);
            assertEquals(z[1], "暂不支持", text(page, R.id.btn_user_shop_car));
            click(page, R.id.btn_user_shop_car);
            assertEquals(z[1], "该商品暂不支持加入购物车！", ShadowToast.getTextOfLatestToast());
            assertFalse(page.findViewById(R.id.btn_user_shop_car).isEnabled());
        }
        ProductDetailsActivity towel = product("9", "617");     // the total shows as a price: 3 × ￥19.9
        click(towel, R.id.iv_goods_fits_add);
        click(towel, R.id.iv_goods_fits_add);
        assertEquals("￥59.70", text(towel, R.id.btn_bottomm_1));

        // In zone 564 the plus tap is refused, so the quantity stays 1 and the total stays 39.90.
        ProductDetailsActivity activity = product("11", "564");
        click(activity, R.id.iv_goods_fits_add);
        assertEquals("活动区的产品每次只能买一件额", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(activity, R.id.tv_goods_fits_num));
        assertEquals("￥39.90", text(activity, R.id.btn_bottomm_1));
    }
}
