/*
 * Adds up the bytes in the app's internal cache folder, plus the external one when storage is
 * mounted, and formats the total in megabytes.
 */
package app.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtil {

    /**
     * 获取目录文件大小
     */
    public static long getDirSize(File dir) {
        long dirSize = 0;
        try {
            // listFiles gives null for a missing or unreadable folder. The resulting exception is
            // caught and the sum so far, possibly 0, is returned.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                // 子目录递归调用继续统计
                dirSize += file.isDirectory() ? getDirSize(file) : file.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * 格式化单位
     */
    public static String formatSize(long size) {
        long kiloByte = size / 1024;
        // One decimal of the megabytes, cut off: 1536 KB shows as 1.5M.
        return (int) (kiloByte / 1024) + "." + (int) (kiloByte % 1024 * 10 / 1024) + "M";
    }

    public static String getCacheSize(Context context) {
        long fileSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // If getExternalCacheDir returns null, getDirSize catches the failure and counts it as
            // 0.
            fileSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(fileSize);
    }
}
