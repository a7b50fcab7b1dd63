/*
 * Checks that AntialiasLevels keeps a nesting count for each Graphics2D. Antialiasing for both
 * shapes and text is on only while the count is above zero, so paired raises and lowers leave it
 * off again.
 */
package app.draw;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class AntialiasLevelsTest {

    private static Graphics2D graphics() {
        return new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB).createGraphics();
    }

    /**
     * Both the shape hint and the text hint must match, so a level change that switches only one
     * of them fails.
     */
    private static void assertAntialias(Graphics2D g, boolean on) {
        assertEquals(on ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF,
                g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
        assertEquals(on ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF,
                g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING));
    }

    @Test
    public void pairedRaisesAndLowersSwitchAntialiasingOnAndBackOff() {
        Graphics2D g = graphics();
        AntialiasLevels.raiseAntialias(g);
        assertAntialias(g, true);
        AntialiasLevels.raiseAntialias(g);
        AntialiasLevels.lowerAntialias(g);
        assertAntialias(g, true);
        AntialiasLevels.lowerAntialias(g);
        assertAntialias(g, false);
    }

    @Test
    public void levelRules() {
        // a lower on a fresh graphics goes to -1, so the next raise only reaches 0
        Graphics2D g = graphics();
        AntialiasLevels.lowerAntialias(g);
        assertAntialias(g, false);
        AntialiasLevels.raiseAntialias(g);
        assertAntialias(g, false);

        // past the cached levels and back
        g = graphics();
        // Nine raises and then eight lowers leave level 1, which must still be on; the ninth lower
        // reaches 0 and turns antialiasing off.
        for (int i = 0; i < 9; i++) {
            AntialiasLevels.raiseAntialias(g);
        }
        for (int i = 0; i < 8; i++) {
            AntialiasLevels.lowerAntialias(g);
        }
        assertAntialias(g, true);
        AntialiasLevels.lowerAntialias(g);
        assertAntialias(g, false);
    }
}
