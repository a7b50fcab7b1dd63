/*
 * Tests a settings registry from RegistryAccess: building a default map, registering it under a
 * name, looking entries up, rejecting incomplete maps and applying a named profile to a
 * ClassRefCache. An anonymous ClassRefCache and an anonymous EM both write into the shared calls
 * list, so the tests check which callbacks ran and in what order. JUnit builds a new instance for
 * each test, so calls starts empty every time.
 */
package app.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import X.M.EM;
import X.M.XR;
import X.M.uF;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class SettingsRegistryTest {

    private final List calls = new ArrayList();
    private final SettingsRegistry registry = RegistryAccess.getSettingsRegistry();

    private final ClassRefCache draw = new ClassRefCache() {
        protected void refresh() {
            calls.add("refresh");
        }
    };

    private final EM stats = new EM() {
        public void onActivate(ClassRefCache activated) {
            // Records "activate" only when the cache passed in is this test's draw, so a wrong
            // cache shows up as "other draw".
            calls.add(activated == draw ? "activate" : "other draw");
        }
    };

    @Test
    public void registeredProfileIsAppliedOnce() {
        Map defaults = registry.createDefaults();
        assertTrue(defaults.get(XR.class) instanceof CostModel);
        assertTrue(defaults.get(uF.class) instanceof BendHandlerImpl);
        defaults.put(EM.class, stats);
        registry.register("p", defaults);
        assertTrue(registry.getProfileNames().contains("p"));

        registry.apply(draw, "p");
        // The EM entry's onActivate runs before the cache's refresh.
        assertEquals(Arrays.asList("activate", "refresh"), calls);
        registry.apply(draw, "p");
        // Applying the same profile again adds no calls.
        assertEquals(2, calls.size());
    }

    @Test
    public void registryRules() {
        Map defaults = registry.createDefaults();
        registry.register("q", defaults);
        assertSame(defaults.get(XR.class), registry.lookup("q", XR.class));
        assertSame(defaults.get(uF.class), registry.lookup("q", uF.class));
        // Defaults hold no EM entry unless one is added, as in the first test.
        assertNull(registry.lookup("q", EM.class));
        assertNull(registry.lookup("unknown", XR.class));
        assertNull(registry.lookup("q", String.class));

        // Removing either required key must make register throw; fail names the missing class.
        for (Class required : new Class[] {XR.class, uF.class}) {
            Map partial = registry.createDefaults();
            partial.remove(required);
            try {
                registry.register("partial", partial);
                fail(required.getName());
            } catch (IllegalArgumentException expected) {
            }
        }
        assertFalse(registry.getProfileNames().contains("partial"));

        try {
            registry.apply(draw, "unknown");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        registry.apply(draw, "q");
        // With no EM entry only refresh runs, and the failed unknown apply recorded nothing.
        assertEquals(Arrays.asList("refresh"), calls);

        registry.remove("q");
        assertFalse(registry.getProfileNames().contains("q"));
    }
}
