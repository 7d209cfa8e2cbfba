package com.mivonex.android;

import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The phone's shared storage laid out as Android lays it out: an app's external cache is
 * Android/data/PACKAGE/cache there (Robolectric's own is PACKAGE-cache). The picture picker keeps
 * the compressor's copy of a picture only from the app's own folders, which it knows by that path.
 * Given with {@code @Config(shadows = PhoneStorage.class)}.
 */
@Implements(Environment.class)
public class PhoneStorage extends ShadowEnvironment {

    @Implementation
    protected static File[] buildExternalStorageAppCacheDirs(String packageName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
        dir.mkdirs();
        return new File[]{dir};
    }
}
