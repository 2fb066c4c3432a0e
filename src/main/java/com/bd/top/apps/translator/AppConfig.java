package com.bd.top.apps.translator;

import android.os.Build;

public class AppConfig
{

    static String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    /**
     * PackageLinks strips this prefix from store links to leave a package name.
     */
    static String marketPrefix = "market://details?id=";
    /**
     * The translation server that the TranslateTasks of TranslateFragment and MainActivity send their
     * query string to.
     */
    static String translateUrl = "https://translate.google.com/translate_a/t";
}
