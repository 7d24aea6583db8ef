package com.shopping.mall.lvkang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.shopping.mall.lvkang.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTest.server();
        AppTest.hostChildActivities();
    }

    @Test
    public void launcherOpensTheHomeTabWithTheCatalogue() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        AppTest.settle();

        assertEquals(0, MyApplication.getInstance().framentData);
        assertTrue(MyApplication.getInstance().isHome);
        String shown = AppTest.shown(main);
        assertTrue(shown, shown.contains("欢迎来到绿康商城"));
        assertTrue(shown, shown.contains("有机五谷杂粮礼盒"));
    }

    @Test
    public void main2OpensThePersonalCentreTab() {
        Robolectric.buildActivity(Main2Activity.class).setup();
        AppTest.settle();

        assertEquals(2, MyApplication.getInstance().framentData);
    }
}
