package app.draw;

/**
 * A guard flag checked after a routing profile switch.
 */
final class Guard {
    /** Nothing sets this, so it stays false. */
    static boolean tripped;

    private Guard() {}
}
