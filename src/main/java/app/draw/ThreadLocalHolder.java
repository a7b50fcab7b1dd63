package app.draw;

/**
 * Holds the one ThreadLocal that AntialiasLevels hands out.
 */
final class ThreadLocalHolder {
    static final ThreadLocal threadLocal = new ThreadLocal();

    private ThreadLocalHolder() {}
}
