/*
 * Singleton wrapper around the private SharedPreferences file app_data; init must run once before
 * getInstance, which otherwise throws a RuntimeException.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    public static PreferencesHelper instance;
    
    public static SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }
    
    public static PreferencesHelper getInstance() {
        if (instance == null) {
            throw new RuntimeException("class should init!");
        }
        return instance;
    }
    /**
     * Synchronized and null-checked, so repeated calls keep the first instance and its context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PreferencesHelper(context);
        }
    }
    public String getString(String key, String value) {
        return preferences.getString(key, value);
    }
    
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Null is stored as an empty string, so a later getString returns "" rather than its
        // default.
        editor.putString(key, value == null ? "" : value);
        editor.commit();
    }
}
