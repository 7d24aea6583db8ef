/*
 * Checks that one cached file gets a content URI under each of two FileProvider authorities. Every
 * provider the manifest declares is created with its ProviderInfo, so each authority reads its own
 * path roots before getUriForFile runs.
 */
package com.shopping.mall.lvkang;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.v4.content.FileProvider;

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

    @Test
    public void eachFileProviderNameGivesContentUris() throws Exception {
        // FileProvider's static cache, keyed by authority, is emptied first so that each authority
        // rebuilds its roots from this manifest's meta-data instead of reusing roots cached by an
        // earlier test.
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
