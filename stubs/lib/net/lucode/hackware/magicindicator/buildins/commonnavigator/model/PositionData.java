// Stand-in for MagicIndicator (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title view sits in the title row, and where its text sits. */
public class PositionData {
    public int left;
    public int right;
    public int contentLeft;
    public int contentRight;
}
