// Stand-in for Chaquopy's AndroidPlatform: the Android host the embedded Python runs on.
package com.chaquo.python.android;

import android.content.Context;

import com.chaquo.python.Python;

public class AndroidPlatform extends Python.Platform {
    public final Context context;

    public AndroidPlatform(Context context) {
        this.context = context.getApplicationContext();
    }
}
