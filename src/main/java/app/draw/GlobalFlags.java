package app.draw;

/**
 * Flags shared by the drawing code.
 */
final class GlobalFlags {
    /** Nothing sets this, so it stays false. */
    static boolean enabled;

    private GlobalFlags() {}
}
