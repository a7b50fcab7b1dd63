package app.draw;

import java.awt.Rectangle;
import java.util.List;

/**
 * Takes the work that was pending for a region before the region is repainted.
 */
public interface RepaintHandler {
    void handle(Rectangle region, List pending);
}
