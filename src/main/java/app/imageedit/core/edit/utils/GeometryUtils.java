package app.imageedit.core.edit.utils;

import android.graphics.Point;
import android.graphics.RectF;

/**
 * Rotation and scaling of points and rectangles, angles in degrees, positive clockwise on screen.
 */
public class GeometryUtils {

    /**
     * Rotates p by degrees around (centerX, centerY), truncating to whole pixels.
     */
    public static void rotatePoint(Point p, float centerX, float centerY, float degrees) {
        double sin = Math.sin(Math.toRadians(degrees));
        double cos = Math.cos(Math.toRadians(degrees));
        double x = centerX + (p.x - centerX) * cos - (p.y - centerY) * sin;
        double y = centerY + (p.y - centerY) * cos + (p.x - centerX) * sin;
        p.set((int) x, (int) y);
    }

    /**
     * Moves rect so its centre turns by degrees around (centerX, centerY); its size is kept.
     */
    public static void rotateRect(RectF rect, float centerX, float centerY, float degrees) {
        float x = rect.centerX();
        float y = rect.centerY();
        double sin = Math.sin(Math.toRadians(degrees));
        double cos = Math.cos(Math.toRadians(degrees));
        float newX = (float) (centerX + (x - centerX) * cos - (y - centerY) * sin);
        float newY = (float) (centerY + (y - centerY) * cos + (x - centerX) * sin);
        rect.offset(newX - x, newY - y);
    }

    /**
     * Scales rect by scale around its own centre.
     */
    public static void scaleRect(RectF rect, float scale) {
        float dx = (rect.width() * scale - rect.width()) / 2;
        float dy = (rect.height() * scale - rect.height()) / 2;
        rect.left -= dx;
        rect.top -= dy;
        rect.right += dx;
        rect.bottom += dy;
    }
}
