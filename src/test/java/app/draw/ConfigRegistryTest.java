/*
 * Exercises the ConfigRegistry instance through a Box that records its callbacks and a
 * RouterConfig that records being applied, both into one calls list. The first test checks that a
 * named config applies its router, then onConfigChanged, then repaint, and that setting the same
 * config again adds nothing. The second test covers lookups of unknown names and classes, the
 * read-only name set, refused names, a part of the wrong type, and removal.
 */
package app.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ConfigRegistryTest {

    private final List calls = new ArrayList();
    private final ConfigRegistry registry = ConfigRegistry.getInstance();

    private class Box extends Configurable {
        protected void onConfigChanged() {
            calls.add("changed");
        }

        protected void repaint() {
            calls.add("repaint");
        }
    }

    private final RouterConfig router = new RouterConfig() {
        public void apply(Configurable configurable) {
            calls.add("router");
        }
    };

    @Test
    public void registeredConfigIsAppliedOnce() {
        Map map = registry.createMap();
        map.put(RouterConfig.class, router);
        registry.putConfig("a", map);
        assertTrue(registry.getConfigNames().contains("a"));
        assertSame(router, registry.getConfigPart("a", RouterConfig.class));

        Box box = new Box();
        registry.setConfig(box, "a");
        assertEquals(Arrays.asList("router", "changed", "repaint"), calls);
        // Setting the config the box already has adds no calls, so the count stays at the three
        // from the first set.
        registry.setConfig(box, "a");
        assertEquals(3, calls.size());
    }

    @Test
    public void registryRules() {
        Map map = registry.createMap();
        registry.putConfig("noRouter", map);
        try {
            registry.getConfigNames().add("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertNull(registry.getConfigPart("unknown", RouterConfig.class));
        // A class that has no part slot, such as String, gives null rather than an error.
        assertNull(registry.getConfigPart("noRouter", String.class));
        assertNull(registry.getConfigPart("noRouter", RouterConfig.class));

        registry.setConfig(new Box(), "noRouter");
        assertEquals(Arrays.asList("changed", "repaint"), calls);

        // Both an unknown name and the name DEFAULT are refused with IllegalArgumentException.
        for (String name : new String[] {"unknown", "DEFAULT"}) {
            try {
                registry.setConfig(new Box(), name);
                fail(name);
            } catch (IllegalArgumentException expected) {
            }
        }

        // Putting a RouterConfig under the EdgeConfig key makes putConfig fail with
        // ClassCastException, because each value must be of its key's type.
        map.put(EdgeConfig.class, router);
        try {
            registry.putConfig("wrong", map);
            fail();
        } catch (ClassCastException expected) {
        }

        registry.removeConfig("noRouter");
        assertFalse(registry.getConfigNames().contains("noRouter"));
    }
}
