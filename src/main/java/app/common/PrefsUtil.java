/*
 * Static helpers over one SharedPreferences file named common. init must run before any other
 * call, because it sets both static fields. The single editor it creates is reused and committed
 * synchronously after each put.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences轻量级存储工具类
 */
public class PrefsUtil {

	public static SharedPreferences prefs;
	public static SharedPreferences.Editor prefsEditor;
	
	/**初始化 - 这个方法请在使用其他方法前调用*/
	public static void init(Context context){
		Context ctx = context.getApplicationContext();
		prefs = ctx.getSharedPreferences("common", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
	}
	
	/**存数据（String）*/
    public static void putString(String key, String str)
    {
        if (key == null) {
            // A null key is dropped without saving anything.
            return;
        }
        prefsEditor.putString(key, str);
        prefsEditor.commit();
    }

	/**存数据（Boolean）*/
	public static void putBoolean(String key, Boolean bool) {
		// The Boolean is unboxed, so a null value throws here. The same holds for getBoolean's
		// default.
		prefsEditor.putBoolean(key, bool);
		prefsEditor.commit();
	}

	/**读数据（Boolean）*/
	public static boolean getBoolean(String key, Boolean bool) {
		return prefs.getBoolean(key, bool);
	}
}
