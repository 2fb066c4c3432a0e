/*
 * Installs MultiDex in attachBaseContext, which runs before onCreate, so classes held in secondary
 * dex files can be loaded.
 */
package com.bd.top.apps.translator;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class MyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
