package com.bd.top.apps.translator;

import android.os.Build;

public class AppConfig
{

    static String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    /**
     * PackageLinks strips this prefix from store links to leave a package name.
     */
    static String marketPrefix = "market://details?id=";
}
