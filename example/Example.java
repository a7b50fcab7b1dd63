/*
 * Runs the three app.draw entry points once on a small off-screen image. It raises and then lowers
 * the antialias level of the image's Graphics2D. It registers a config whose only part is a
 * RouterConfig and sets it on a Box. It then registers and applies a routing profile built from
 * the registry's defaults. Box and Draw print a line from each callback, so the console shows
 * which of them ran.
 */
package example;

import app.draw.AntialiasLevels;
import app.draw.ClassRefCache;
import app.draw.ConfigRegistry;
import app.draw.Configurable;
import app.draw.RegistryAccess;
import app.draw.RouterConfig;
import app.draw.SettingsRegistry;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * A caller of app.draw: antialias levels, a named config and a routing profile.
 */
public class Example {

    static class Box extends Configurable {
        protected void onConfigChanged() {
            System.out.println("box: config changed");
        }

        protected void repaint() {
            System.out.println("box: repaint");
        }
    }

    static class Draw extends ClassRefCache {
        protected void refresh() {
            System.out.println("draw: refresh");
        }
    }

    public static void main(String[] args) {
        Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB).createGraphics();
        AntialiasLevels.raiseAntialias(g);
        // After a single raise on a fresh graphics the hint is expected to be on, as
        // AntialiasLevelsTest checks.
        System.out.println("after raise: " + g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
        AntialiasLevels.lowerAntialias(g);
        System.out.println("after lower: " + g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));

        ConfigRegistry configs = ConfigRegistry.getInstance();
        // The map from createMap is what putConfig reads: each key is a config part class and its
        // value must implement that class, since a mismatch fails with ClassCastException in
        // ConfigRegistryTest.
        Map map = configs.createMap();
        map.put(RouterConfig.class, (RouterConfig) c -> System.out.println("router: applied"));
        configs.putConfig("plain", map);
        // The router lambda runs first, then Box's onConfigChanged and then its repaint, the order
        // that ConfigRegistryTest checks.
        configs.setConfig(new Box(), "plain");
        System.out.println("configs: " + configs.getConfigNames());

        SettingsRegistry profiles = RegistryAccess.getSettingsRegistry();
        profiles.register("fast", profiles.createDefaults());
        profiles.apply(new Draw(), "fast");
        System.out.println("profiles: " + profiles.getProfileNames());
    }
}
