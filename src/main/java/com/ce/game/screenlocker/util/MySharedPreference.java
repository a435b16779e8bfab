/*
 * Stores a string under a key in the app's private preferences file named after its package,
 * committing the write synchronously.
 */
package com.ce.game.screenlocker.util;

import android.content.Context;

public class MySharedPreference {

    public void save(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }
}
