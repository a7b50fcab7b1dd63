/*
 * Clears the controller's dragged object when a drag from the source ends, but only when that
 * object is still this listener's target.
 */
package app.draw;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndListener extends DragSourceAdapter {

    private final DragTarget target;
    private final DragController controller;
    
    DragEndListener(DragController controller, DragTarget target){
        this.controller = controller;
        this.target = target;
    }

    public void dragDropEnd(DragSourceDropEvent event) {
        // The identity check leaves alone any dragged object the controller has switched to since
        // this listener was created.
        if(DragController.getDragged(controller)==target) {
            DragController.setDragged(controller, null);
        }
    }
}
