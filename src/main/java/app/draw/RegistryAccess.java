package app.draw;

/**
 * Creates the one SettingsRegistry and hands it out.
 */
public final class RegistryAccess {
    private static final SettingsRegistry registry = new SettingsRegistry(new RegistryAccess());

    private RegistryAccess() {}

    /**
     * Returns the one routing profile registry.
     */
    public static SettingsRegistry getSettingsRegistry() {
        return registry;
    }
}
