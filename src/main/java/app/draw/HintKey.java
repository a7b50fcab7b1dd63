package app.draw;

import java.awt.RenderingHints;

/**
 * The rendering hint key under which a Graphics2D keeps its current AntialiasLevel. Only one is
 * made, so it takes the private key 0.
 */
class HintKey extends RenderingHints.Key {

    HintKey() {
        super(0);
    }

    public boolean isCompatibleValue(Object value) {
        return value instanceof AntialiasLevel;
    }
}
