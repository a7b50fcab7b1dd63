package app.draw;

/**
 * A draw that routing profiles are applied to, extended by the caller. It starts on the
 * registry's default profile. The static fields cache the part classes that SettingsRegistry
 * resolves by name.
 */
public abstract class ClassRefCache {
    static Class costModelClass;
    static Class bendHandlerClass;
    static Class pathCalculatorClass;
    static Class obstacleMapClass;
    static Class netListClass;
    static Class viaRulesClass;
    static Class gridSettingsClass;
    static Class wireRulesClass;
    static Class layerStackClass;
    static Class padRulesClass;
    static Class drcRulesClass;
    static Class pathwayClass;
    static Class traceSettingsClass;
    static Class routeStatsClass;
    static Class clearanceRulesClass;
    static Class routeResultClass;

    private RoutingProfile activeProfile = RegistryAccess.getSettingsRegistry().getDefaultProfile();

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static RoutingProfile getActiveProfile(ClassRefCache draw) {
        return draw.activeProfile;
    }

    static void setActiveProfile(ClassRefCache draw, RoutingProfile profile) {
        draw.activeProfile = profile;
    }

    /**
     * Redraws after a profile switch.
     */
    protected abstract void refresh();
}
