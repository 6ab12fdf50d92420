package app.encoding;

import android.graphics.Rect;
import android.view.View;

/**
 * Geometry helpers for picking the next focus target in a direction.
 */
public abstract class FocusFinder {

    /**
     * Whether dest beats best as the next focus target because of the beam cast from source.
     *
     * @param direction the direction which would take focus
     * @param source    the source from which we are focusing
     * @param dest      the destination rectangle to check
     * @param best      the current best candidate
     * @return {@code true} if destination should become the new best.
     */
    public static boolean isBetterCandidate(
            int direction, Rect source, Rect dest, Rect best) {
        // Both beam checks run first, so an unknown direction throws from isOverlappingInDirection
        // before either switch below is reached.
        final boolean destInBeam = isOverlappingInDirection(source, dest, direction);
        final boolean bestInBeam = isOverlappingInDirection(source, best, direction);

        // Only a dest inside the beam can beat a best outside it
        if (bestInBeam || !destInBeam) {
            return false;
        }

        // If best does not lie wholly beyond source in the direction, dest wins
        final boolean bestBeyondSource;
        switch (direction) {
            case View.FOCUS_LEFT:
                // Equal edges count as beyond, so a best that touches source still qualifies.
                bestBeyondSource = source.left >= best.right;
                break;
            case View.FOCUS_UP:
                bestBeyondSource = source.top >= best.bottom;
                break;
            case View.FOCUS_RIGHT:
                bestBeyondSource = source.right <= best.left;
                break;
            case View.FOCUS_DOWN:
                bestBeyondSource = source.bottom <= best.top;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        if (!bestBeyondSource) {
            return true;
        }

        // Moving left or right, being in the beam is enough; only up and down go on to weigh
        // distance.
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true;
        }

        // Otherwise dest must be closer than the far edge of best
        final int distToDest = getGapInDirection(source, dest, direction);
        final int distToFarEdgeOfBest;
        switch (direction) {
            case View.FOCUS_LEFT:
                distToFarEdgeOfBest = source.left - best.left;
                break;
            case View.FOCUS_UP:
                distToFarEdgeOfBest = source.top - best.top;
                break;
            case View.FOCUS_RIGHT:
                distToFarEdgeOfBest = best.right - source.right;
                break;
            case View.FOCUS_DOWN:
                distToFarEdgeOfBest = best.bottom - source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Moving down with source.bottom 100, best spanning 110 to 150 and dest.top 120, the gap
        // of 20 is under 50, so dest wins. The floor of 1 lets a touching dest beat a zero-depth
        // best.
        return distToDest < Math.max(1, distToFarEdgeOfBest);
    }

    /**
     * Whether rect is a candidate for focus when moving from source in the given direction.
     *
     * @param direction The direction of the focus change.
     * @param source    The source rectangle.
     * @param rect      The rect to test.
     */
    public static boolean isCandidate(
            Rect source, Rect rect, int direction) {
        // rect must reach past source's leading edge without reaching its trailing edge; the
        // second test covers a zero-width source. Moving left from 100 to 200, rect 50 to 150
        // qualifies but 50 to 250 does not.
        if (direction == View.FOCUS_LEFT) {
            return (source.right > rect.right || source.left >= rect.right)
                    && source.left > rect.left;
        } else if (direction == View.FOCUS_RIGHT) {
            return (source.left < rect.left || source.right <= rect.left)
                    && source.right < rect.right;
        } else if (direction == View.FOCUS_UP) {
            return (source.bottom > rect.bottom || source.top >= rect.bottom)
                    && source.top > rect.top;
        } else if (direction == View.FOCUS_DOWN) {
            return (source.top < rect.top || source.bottom <= rect.top)
                    && source.bottom < rect.bottom;
        }
        throw new IllegalArgumentException("direction must be one of "
                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Whether the two rects overlap on the axis perpendicular to the direction.
     *
     * @param direction The direction of focus movement.
     * @param src       The source Rect.
     * @param dest      The destination Rect to be checked for overlapping.
     */
    public static boolean isOverlappingInDirection(
            Rect src, Rect dest, int direction) {
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                // The tests are inclusive, so rects sharing only an edge overlap, for example src
                // bottom 100 and dest top 100.
                return dest.bottom >= src.top && dest.top <= src.bottom;
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return dest.right >= src.left && dest.left <= src.right;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Gap between src and the near edge of dest in the direction, never below zero.
     */
    public static int getGapInDirection(
            Rect src, Rect dest, int direction) {
        final int value;
        switch (direction) {
            case View.FOCUS_LEFT:
                value = src.left - dest.right;
                break;
            case View.FOCUS_RIGHT:
                value = dest.left - src.right;
                break;
            case View.FOCUS_UP:
                value = src.top - dest.bottom;
                break;
            case View.FOCUS_DOWN:
                value = dest.top - src.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Overlap in the direction gives 0: src.right 100 and dest.left 80 is -20, clamped to 0.
        return Math.max(0, value);
    }

    /**
     * Distance between the centers along the axis perpendicular to the direction.
     *
     * @param direction The direction of focus movement.
     * @param src       The source Rect.
     * @param dest      The destination Rect.
     */
    public static int getCenterDistance(
            Rect src, Rect dest, int direction) {
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:

                // Halves truncate, so a top of 0 with height 5 gives a center of 2.
                return Math.abs(src.top + src.height() / 2 - (dest.top + dest.height() / 2));
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:

                return Math.abs((src.left + src.width() / 2) - (dest.left + dest.width() / 2));
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }
}
