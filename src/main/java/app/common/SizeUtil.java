/*
 * Holds a width and height pair, and picks the entry with the least height from a list.
 */
package app.common;

import java.util.List;

public class SizeUtil {
    public static class Size {
        public int width;
        public int height;

        public Size(int w, int h) {
            width = w;
            height = h;
        }
    }

    // 返回高度最小的尺寸，相同时取靠后的一个
    public static Size findSmallest(List<Size> list) {
        // An empty list throws here. With heights 5, 2, 2 the third entry is returned, because <=
        // moves to later ties.
        Size last = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).height <= last.height) {
                last = list.get(i);
            }
        }
        return last;
    }
}
