package com.shopping.mall.lvkang;

import static com.shopping.mall.lvkang.AppTest.pullUp;
import static com.shopping.mall.lvkang.AppTest.shown;
import static com.shopping.mall.lvkang.AppTest.started;
import static com.shopping.mall.lvkang.AppTest.toast;
import static com.shopping.mall.lvkang.AppTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shopping.mall.lvkang.activity.kangle.AreaDailiListActivity;
import com.shopping.mall.lvkang.activity.kangle.BecomeDailiActivity;
import com.shopping.mall.lvkang.activity.kangle.BindNewTopActivity;
import com.shopping.mall.lvkang.activity.kangle.MySuperiorActivity;
import com.shopping.mall.lvkang.activity.kangle.MynewSuperiorActivity;
import com.shopping.mall.lvkang.activity.kangle.NewTeamActivity;
import com.shopping.mall.lvkang.activity.userliushui.FragmentVip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.Store;
import standin.server.TeamApi;

/** Jobs J33-J35: my team, my superiors, regional agents. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTest.server();
        AppTest.hostChildActivities();
    }

    /** A registered user (idempotent within the JVM run); returns the stand-in's record. */
    static Store.User user(String mobile, String reCode) throws Exception {
        // The mobile is looked up first and registered only when absent, so a second call with the
        // same mobile returns the earlier record and its reCode argument has no effect;
        // registration always uses password 123456, which every login in this class repeats.
        Store.User u = AppTest.server().store.userByMobile(mobile);
        if (u == null) {
            AppTest.register(mobile, "123456", reCode);
            u = AppTest.server().store.userByMobile(mobile);
        }
        return u;
    }

    /** Lets the main looper run the frames (layout of lists, fragment commits) that are due. */
    static void frames() {
        AppTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTest.settle();
    }

    @Test
    public void j33_myTeamShowsLevelCountsAndMembersWhosePhoneCanBeCopied() throws Exception {
        // boss registers with an empty recruiter code; the next two users pass boss.re_code, which
        // makes them boss's two first-level members that the "一级会员(2" check below counts.
        Store.User boss = user("13855000101", "");
        user("13855000102", boss.re_code);
        user("13855000103", boss.re_code);
        AppTest.login("13855000101", "123456");

        FragmentVip team = Robolectric.buildActivity(FragmentVip.class, new Intent()).setup().get();
        frames();
        String s = shown(team);
        assertTrue(s, s.contains("个人等级：粉丝"));
        assertTrue(s, s.contains("一级会员(2"));
        assertTrue(s, s.contains("个人盒数：0"));
        assertTrue(s, s.contains("手机号:13855000102"));

        // Clicking the member's phone row opens an AlertDialog list; item index 1 is the entry
        // whose toast confirms that the number was copied.
        withText(team.getWindow().getDecorView(), "手机号:13855000102").performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("已复制13855000102该手机号码", toast());

        pullUp(team.findViewById(R.id.refreshLayout));
        assertEquals("已经没有啦", toast());

        NewTeamActivity newTeam = Robolectric.buildActivity(NewTeamActivity.class, new Intent()).setup().get();
        frames();
        assertTrue(shown(newTeam), shown(newTeam).contains("个人等级：游客"));
    }

    @Test
    public void j33_aMemberWithoutRecruitsIsToldToRecruit() throws Exception {
        // Registered with no recruiter and recruiting nobody, so the team list is empty and the
        // screen shows its recruiting prompt instead.
        user("13855000104", "");
        AppTest.login("13855000104", "123456");

        FragmentVip team = Robolectric.buildActivity(FragmentVip.class, new Intent()).setup().get();
        frames();
        assertTrue(shown(team), shown(team).contains("您暂时还没有团员，赶快去招募领取奖金吧！"));
    }

    @Test
    public void j34_superiorIsShownAndANewSuperiorIsBoundOnlyOnce() throws Exception {
        // top recruits 13855000112, the user who logs in, while 13855000113 stays unattached and
        // is the account bound as the new superior below.
        Store.User top = user("13855000111", "");
        user("13855000112", top.re_code);
        user("13855000113", "");
        AppTest.login("13855000112", "123456");

        MySuperiorActivity mine = Robolectric.buildActivity(MySuperiorActivity.class, new Intent()).setup().get();
        AppTest.settle();
        assertTrue(shown(mine), shown(mine).contains("电话：13855000111"));
        MynewSuperiorActivity none = Robolectric.buildActivity(MynewSuperiorActivity.class, new Intent()).setup().get();
        AppTest.settle();
        // Before anything is bound, the new-superior screen shows its tv_notop placeholder.
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_notop).getVisibility());

        BindNewTopActivity bind = Robolectric.buildActivity(BindNewTopActivity.class, new Intent()).setup().get();
        EditText mobile = (EditText) bind.findViewById(R.id.ed_mobile);
        View sure = bind.findViewById(R.id.tv_sure_bind);
        // Three clicks walk the checks in order: an empty field, then a 10-digit number (one digit
        // short of 11) that fails the format check, then a valid number that reaches the
        // confirmation dialog.
        sure.performClick();
        assertEquals("请输入上级手机号码", toast());
        mobile.setText("1385500011");
        sure.performClick();
        assertEquals("请输入正确格式的手机号码", toast());
        mobile.setText("13855000113");
        sure.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定绑定该上级账号吗？", ((TextView) confirm.findViewById(R.id.tiele_content)).getText().toString());
        // btn_jixu confirms; the settle lets the bind request finish before the toast and finish()
        // are checked.
        confirm.findViewById(R.id.btn_jixu).performClick();
        AppTest.settle();
        assertEquals("绑定新上级成功", toast());
        assertTrue(bind.isFinishing());

        MynewSuperiorActivity bound = Robolectric.buildActivity(MynewSuperiorActivity.class, new Intent()).setup().get();
        AppTest.settle();
        assertTrue(shown(bound), shown(bound).contains("电话：13855000113"));

        // the personal centre opens the bind screen only while no new superior is bound
        Activity centre = Robolectric.buildActivity(Main2Activity.class).setup().get();
        frames();
        // Clears the record of started activities, so the null check below sees only what the row
        // click started.
        started();   // forgets the screens opened while logging in
        // the hosted page's decor is its own id namespace, so the row is found by its label
        withText(centre.getWindow().getDecorView(), "绑定上级").performClick();
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
        assertEquals("你已经绑定过上级了", toast());
    }

    @Test
    public void j35_applyAsCountyAgentThenSeeTheApprovedRegion() throws Exception {
        user("13855000121", "");
        AppTest.login("13855000121", "123456");

        BecomeDailiActivity apply = Robolectric.buildActivity(BecomeDailiActivity.class, new Intent()).setup().get();
        AppTest.settle();
        View submit = apply.findViewById(R.id.btn_shengqing);
        // A submit before anything is chosen is refused first for the missing agent level.
        submit.performClick();
        assertEquals("请选择您的代理区域", toast());

        // The area row opens a PopupWindow of levels; choosing tv_xianji_daili writes 县级代理 into
        // et_dailiquyu.
        apply.findViewById(R.id.rl_daili_selectquyu).performClick();
        PopupWindow levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        levels.getContentView().findViewById(R.id.tv_xianji_daili).performClick();
        assertEquals("县级代理", ((TextView) apply.findViewById(R.id.et_dailiquyu)).getText().toString());
        // With a level chosen but no region, the second check refuses.
        submit.performClick();
        assertEquals("请选择您要代理的地区", toast());

        // The region row opens a picker dialog; pressing 确定 with the wheels untouched keeps the
        // first entry of each level, and the resulting text is saved to compare with the stored
        // record.
        apply.findViewById(R.id.et_quyu_sheng).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String region = ((TextView) apply.findViewById(R.id.et_quyu_sheng)).getText().toString();
        submit.performClick();
        // Submitting first asks for confirmation in an AlertDialog; the positive button sends the
        // application, and the settle lets the reply arrive before the toast and finish() are
        // checked.
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确认要提交该区域代理吗？", shadowOf(sure).getMessage().toString());
        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.settle();
        assertEquals("申请成功，请耐心等待后台审核！", toast());
        assertTrue(apply.isFinishing());

        // The newest agent is the last entry of the store's list; its province, city and district
        // names joined together must equal the region text the form showed.
        TeamApi.Agent agent = AppTest.server().store.agents.get(AppTest.server().store.agents.size() - 1);
        assertEquals(region, agent.province_name + agent.city_name + agent.district_name);
        TeamApi.approveAgent(AppTest.server(), agent.id);
        AreaDailiListActivity list = Robolectric.buildActivity(AreaDailiListActivity.class, new Intent()).setup().get();
        frames();
        String s = shown(list);
        assertTrue(s, s.contains("区/县级代理"));
        assertTrue(s, s.contains("代理区域：" + agent.district_name));
        assertTrue(s, s.contains("正常"));
        assertTrue(s, s.contains("最大收益金额：50000"));
    }

    @Test
    public void agentScreenTellsAUserLoggedInElsewhereThatTheSessionExpired() throws Exception {
        user("13855000122", "");
        AppTest.login("13855000122", "123456");
        // The extra DO_LOGIN post for the same mobile stands for a login from somewhere else;
        // after it, the agent screen's first request ends in the expired-session toast.
        AppTest.post("DO_LOGIN", "mobile", "13855000122", "password", "123456");

        Robolectric.buildActivity(BecomeDailiActivity.class, new Intent()).setup();
        AppTest.settle();
        assertEquals("您的登录已失效，请重新登录！", toast());
    }
}
