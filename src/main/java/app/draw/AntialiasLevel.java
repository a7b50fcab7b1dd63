package app.draw;

/**
 * One step of the antialias nesting counter kept by AntialiasLevels.
 */
final class AntialiasLevel {
    final int level;

    AntialiasLevel(int level) {
        this.level = level;
    }
}
