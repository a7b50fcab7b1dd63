package app.draw;

import java.awt.dnd.DragGestureEvent;

/**
 * Starts drags and keeps the object being dragged until the drag ends.
 */
public class DragController {
    private DragTarget dragged;

    /**
     * Starts a drag of the target from the gesture; the target stays the dragged one until AWT
     * reports the drag's end.
     */
    public void startDrag(DragGestureEvent event, DragTarget target) {
        dragged = target;
        event.startDrag(null, target, new DragEndListener(this, target));
    }

    static DragTarget getDragged(DragController controller) {
        return controller.dragged;
    }

    static void setDragged(DragController controller, DragTarget target) {
        controller.dragged = target;
    }
}
