// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union;

/** Notification ad styles by id: a(id) finds one, a() says whether it shows a picture. */
public enum UMAdStyle {
    TEXT(1, false),
    TEXT_ICON(2, true),
    TEXT_IMAGE(3, true);

    private final int id;
    private final boolean needsImage;

    UMAdStyle(int id, boolean needsImage) {
        this.id = id;
        this.needsImage = needsImage;
    }

    public static UMAdStyle a(int id) {
        for (UMAdStyle style : values()) {
            if (style.id == id) {
                return style;
            }
        }
        return null;
    }

    public boolean a() {
        return needsImage;
    }
}
