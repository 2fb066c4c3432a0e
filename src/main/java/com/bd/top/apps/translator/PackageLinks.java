package com.bd.top.apps.translator;

public class PackageLinks
{
    static AppConfig constants;

    static String lastPackageName;
    public static String extractPackageName(String packageLink) {

        // marketPrefix is static, so reading it through constants works even while that reference
        // is null.
        lastPackageName = packageLink.replace(constants.marketPrefix, "");

        return lastPackageName;
    }



}
