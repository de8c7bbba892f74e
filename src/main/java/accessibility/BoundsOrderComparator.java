/*
 * Sorts accessibility nodes into reading order by their screen bounds: the top edge decides first,
 * then the left edge, then the bottom, then the right. When rightToLeft is set, the left and right
 * comparisons are reversed, so nodes further right come first. Each call fills the two Rect fields
 * from the nodes before comparing them.
 */
package accessibility;

import ads.AdRequestInfo;

import android.graphics.Rect;

import java.util.Comparator;

import nodes.NodeInfoWrapper;

public final class BoundsOrderComparator implements Comparator {
    public final AdRequestInfo helper;
    /**
     * Scratch rects that every compare call overwrites, which avoids an allocation per comparison.
     * Their contents are only meaningful during a single call.
     */
    public final Rect firstBounds = new Rect();
    public final Rect secondBounds = new Rect();
    public final boolean rightToLeft;

    public BoundsOrderComparator(boolean rightToLeft, AdRequestInfo helper) {
        this.rightToLeft = rightToLeft;
        this.helper = helper;
    }

    @Override
    public final int compare(Object first, Object second) {
        NodeInfoWrapper firstNode = (NodeInfoWrapper) first;
        Rect firstNodeBounds = firstBounds;
        firstNode.getBounds(firstNodeBounds);
        NodeInfoWrapper secondNode = (NodeInfoWrapper) second;
        Rect secondNodeBounds = secondBounds;
        secondNode.getBounds(secondNodeBounds);
        int firstTop = firstNodeBounds.top;
        int secondTop = secondNodeBounds.top;
        // Vertical position wins over direction: a node starting higher always sorts first,
        // whatever rightToLeft says.
        if (firstTop < secondTop) {
            return -1;
        } else if (firstTop > secondTop) {
            return 1;
        } else {
            int firstLeft = firstNodeBounds.left;
            int secondLeft = secondNodeBounds.left;
            boolean rtl = rightToLeft;
            // Example: left edges 10 and 40 on the same top row return -1 in left-to-right mode,
            // so the first node comes first. With rtl they return 1, so the node further right
            // comes first.
            if (firstLeft < secondLeft) {
                return rtl ? 1 : -1;
            } else if (firstLeft > secondLeft) {
                return rtl ? -1 : 1;
            } else {
                int firstBottom = firstNodeBounds.bottom;
                int secondBottom = secondNodeBounds.bottom;
                if (firstBottom < secondBottom) {
                    return -1;
                } else if (firstBottom > secondBottom) {
                    return 1;
                } else {
                    int firstRight = firstNodeBounds.right;
                    int secondRight = secondNodeBounds.right;
                    if (firstRight < secondRight) {
                        return rtl ? 1 : -1;
                    } else if (firstRight > secondRight) {
                        return rtl ? -1 : 1;
                    } else {
                        // Zero only when all four edges are equal.
                        return 0;
                    }
                }
            }
        }
    }
}
