/*
 * Page-turn styles passed to PageView; PageFlipper itself treats only SCROLL specially.
 */
package page.flip;

public enum PageMode {
    SIMULATION,
    COVER,
    SLIDE,
    NONE,
    SCROLL
}
