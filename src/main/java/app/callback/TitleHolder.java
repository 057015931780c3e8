/*
 * Wraps one public, mutable title string that the constructor sets and getTitle reads.
 */
package app.callback;

public class TitleHolder {
    public String title;

    public TitleHolder(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
