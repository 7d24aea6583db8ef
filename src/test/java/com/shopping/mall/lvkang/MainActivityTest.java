package com.shopping.mall.lvkang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.v4.content.FileProvider;

import com.shopping.mall.lvkang.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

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

    @Test
    public void eachFileProviderNameGivesContentUris() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();   // roots of earlier tests
        // the process start installs each provider of the manifest, as on a device
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        File photo = new File(app.getCacheDir(), "a.jpg");
        for (String name : new String[]{"com.shopping.mall.lvkang.FileProvider2", "com.bigkoo.pickerview.fileprovider"}) {
            assertEquals("content://" + name + "/cache/a.jpg", FileProvider.getUriForFile(app, name, photo).toString());
        }
    }
}
