package app.draw;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects repaint requests for a component and posts one NotifyTask for them on the event
 * thread.
 */
public class RepaintScheduler {
    private final Component component;
    private final RepaintHandler handler;
    /** The area waiting to be repainted, null when none. */
    Rectangle region;
    /** The work waiting for the handler, null when none. */
    private List pending;

    public RepaintScheduler(Component component, RepaintHandler handler) {
        this.component = component;
        this.handler = handler;
    }

    /**
     * Adds the work, if any, and the area; the first request since the last flush posts the task.
     */
    public void request(Rectangle area, Object work) {
        if (work != null) {
            if (pending == null) {
                pending = new ArrayList();
            }
            pending.add(work);
        }
        if (region == null) {
            region = new Rectangle(area);
            EventQueue.invokeLater(new NotifyTask(this));
        } else {
            region.add(area);
        }
    }

    void flush(Rectangle region) {
        component.repaint(region.x, region.y, region.width, region.height);
        this.region = null;
        pending = null;
    }

    static List getPending(RepaintScheduler scheduler) {
        return scheduler.pending;
    }

    static RepaintHandler getHandler(RepaintScheduler scheduler) {
        return scheduler.handler;
    }
}
