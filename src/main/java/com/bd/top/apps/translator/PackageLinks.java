package com.bd.top.apps.translator;

public class PackageLinks
{
    static String lastPackageName;
    public static String extractPackageName(String packageLink) {

        lastPackageName = packageLink.replace(AppConfig.marketPrefix, "");

        return lastPackageName;
    }



}
