/*
 * Holds one filter preview, the thumbnail bitmap and its label, which FilterDialog sets and
 * FilterAdapter reads.
 */
package write.panel;

import android.graphics.Bitmap;

public class FilterItem {
    public Bitmap thumbnail;
    public String label;

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getLabel() {
        return label;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
