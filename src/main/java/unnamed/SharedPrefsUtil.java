/*
 * Static helpers over SharedPreferences. The typed put/get pairs and remove use the key itself as
 * the preferences file name, so each key lives in its own private file holding one entry.
 * putJsonCache and getJsonCache share one JSON_CACHE file, and the course_vision methods share
 * another, while removeOrClear takes the file name explicitly. All writes use apply, which updates
 * the in-memory values at once and saves to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {

    private static final String JSON_CACHE_NAME = "JSON_CACHE";

    //put String 类型的数据,以键值对的形式保存到xml文件中
    public static void putString(Context context, String key, String value) {
         // putString and commitString are interchangeable; both write through apply, not commit.
         commitString(context, key, value);
    }

    public static String getString(Context context, String key) {
        // Returns "" when the key was never stored, so an empty stored string and a missing one
        // look the same.
        return readString(context, key);
    }

    //存储和更新string类型的文件
    public static void commitString(Context context, String key, String string) {
        // The key doubles as the file name, so readString must be given the same key to find this
        // value.
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        //对key赋值
        edit.putString(key, string);
        edit.apply();
    }

    //读取String文件数据
    public static String readString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        String value = preferences.getString(key, "");
        return value;
    }

    /*
     * 保存 int类型
     * */
    public static void putInt(Context context, String key, int data) {
        // Mode 0 is the value of Context.MODE_PRIVATE, the same mode the string methods pass by
        // name.
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, data);
        edit.apply();
    }

    /*
     * 获取 int 类型
     * */
    public static int getInt(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, 0);
        // File and entry are both named by key, so putLong and getInt with one key collide: getInt
        // then throws ClassCastException because the stored value is not an int.
        int result = sharedPreferences.getInt(key, -1);
        return result;
    }

    /**
     * 保存 long类型
     */
    public static void putLong(Context context, String key, long data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong(key, data);
        edit.apply();
    }

    /**
     * 获取Long类型
     */
    public static long getLong(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, 0);
        // As with getInt, -1 doubles as the missing value.
        long result = sharedPreferences.getLong(key, -1);
        return result;
    }

    /*
     * 保存 float类型
     * */

    public static void putFloat(Context context, String key, float data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putFloat(key, data);
        edit.apply();
    }

    /*
     * 获取 Float类型
     * */
    public static float getFloat(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, 0);
        // As with getInt, -1 doubles as the missing value.
        float result = sharedPreferences.getFloat(key, -1);
        return result;
    }

    /**
     * 保存 boolean 类型
     */
    public static void putBoolean(Context context, String key, boolean data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, data);
        edit.apply();
    }

    /**
     * 获取 boolean 类型
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, 0);
        // Missing keys read as false, the same as a stored false.
        boolean result = sharedPreferences.getBoolean(key, false);
        return result;
    }

    /**
     * 删除 某个键值对应的数据
     */
    public static void remove(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, 0);
        // Removes the entry from the key-named file, undoing any of the typed put methods above
        // for that key.
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * 保存 JSON 缓存
     */
    public static void putJsonCache(Context ctx, final String klass, String json) {
        // klass is the entry key inside the shared JSON_CACHE file, so one file holds many cached
        // JSON strings.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(JSON_CACHE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(klass, json);
        editor.apply();
    }

    public static String getJsonCache(Context ctx, final String klass) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(JSON_CACHE_NAME, Context.MODE_PRIVATE);
        // Unlike getString, a missing entry returns null, letting callers tell "no cache" from an
        // empty string.
        String result = sharedPreferences.getString(klass, null);
        return result;
    }

    //key 为 null 时清空整个文件
    public static void removeOrClear(Context context, String name, String key) {
        // name selects the file directly; to undo one of the typed puts, pass the same key as both
        // name and key.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (key != null) {
            edit.remove(key);
        } else {
            // clear drops every entry in the file, e.g. all cached JSON when name is JSON_CACHE
            // and key is null.
            edit.clear();
        }

        edit.apply();
    }

    //存储 课程用reV_json
    public static void putCourseVision(Context context, String key, String reV_json) {
        // All course entries share the single course_vision file, keyed by the given key.
        SharedPreferences sharedPreferences = context.getSharedPreferences("course_vision", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        //对key赋值
        edit.putString(key, reV_json);
        edit.apply();
    }

    //获取课程用reV_json
    public static String getCourseVision(String key, Context context) {
        // Parameters come key first, then context, the reverse of putCourseVision; a missing entry
        // gives "".
        SharedPreferences preferences = context.getSharedPreferences("course_vision", Context.MODE_PRIVATE);
        String value = preferences.getString(key, "");
        return value;
    }

    //清除课程用reV_json
    public static void clearCourseVision(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("course_vision", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Wipes every entry in course_vision in one apply.
        edit.clear().apply();
    }

}
