package app.draw;

import java.util.Map;

/**
 * Something that ConfigRegistry configures, extended by the caller. It starts on the registry's
 * default config.
 */
public abstract class Configurable {
    ConfigEntry config = ConfigRegistry.getInstance().getDefaultConfig();

    /**
     * Applies a config map that is not registered under any name.
     */
    public void applyConfigMap(String name, Map configMap) {
        ConfigRegistry.applyConfigMap(this, name, configMap);
    }

    protected abstract void onConfigChanged();

    protected abstract void repaint();
}
