/*
 * Base class for tap reactions: subclasses implement handleTap and can read recentTap to tell a
 * single tap from a double one.
 */
package gesture;

/**
 * Fed by TouchListener on each tap: recentTap is true when this tap came within 300 ms of the one
 * at lastTapTime, that is, a double tap.
 */
public abstract class TapHandler {
    public long lastTapTime;
    public boolean recentTap;

    public abstract void handleTap();
}
