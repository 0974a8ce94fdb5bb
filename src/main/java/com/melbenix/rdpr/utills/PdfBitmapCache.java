package com.melbenix.rdpr.utills;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide memory cache for the bitmaps of the PDF report. Its size is an eighth of the app's
 * memory class and entries are weighed by their byte count. PreviewPDFActivity drops and builds it
 * again before each part of the report.
 */
public class PdfBitmapCache {
    private static LruCache<String, Bitmap> memoryCache;

    private PdfBitmapCache() {
    }

    /** Creates the cache if there is none. */
    public static synchronized void initBitmapCache(Context context) {
        if (memoryCache != null) {
            return;
        }
        int memoryClassMb = 0;
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                memoryClassMb = am.getMemoryClass();
            }
        }
        int cacheSizeKb;
        if (memoryClassMb > 0) {
            cacheSizeKb = memoryClassMb * 1024 / 8;
        } else {
            cacheSizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        }
        memoryCache = new LruCache<String, Bitmap>(Math.max(cacheSizeKb, 1024)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // size in kilobytes, at least 1 so every entry counts
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    /** The bitmap kept under key, or null. */
    public static synchronized Bitmap getBitmap(String key) {
        return memoryCache == null ? null : memoryCache.get(key);
    }

    /** Keeps bitmap under key while there is a cache. */
    public static synchronized void putBitmap(String key, Bitmap bitmap) {
        if (memoryCache != null && bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }

    /** Evicts every bitmap and drops the cache; initBitmapCache builds a new one. */
    public static synchronized void clearMemory() {
        if (memoryCache != null) {
            memoryCache.evictAll();
            memoryCache = null;
        }
    }
}
