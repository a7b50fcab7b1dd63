package app.draw;

import java.awt.datatransfer.Transferable;

/**
 * What a DragController drags; AWT's drag carries it as a Transferable.
 */
public interface DragTarget extends Transferable {
}
