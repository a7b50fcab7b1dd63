/*
 * Checks RepaintScheduler against a Component that records repaint rectangles and a handler that
 * copies what it receives. Requests made together on the event thread must be handled and
 * repainted once, as the union of their areas with all their work. A request without work must
 * repaint without calling the handler. After a flush, a new request starts a fresh region.
 */
package app.draw;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RepaintSchedulerTest {

    private final List handled = new ArrayList();
    private final List repaints = new ArrayList();

    private final RepaintScheduler scheduler = new RepaintScheduler(new Component() {
        // This overrides the five-argument repaint, which Component's four-argument repaint calls,
        // so the repaint from flush arrives here.
        public void repaint(long tm, int x, int y, int width, int height) {
            repaints.add(new Rectangle(x, y, width, height));
        }
    }, new RepaintHandler() {
        public void handle(Rectangle region, List pending) {
            // Copies are kept, so later changes to the passed objects cannot alter what was
            // recorded.
            handled.add(Arrays.asList(new Rectangle(region), new ArrayList(pending)));
        }
    });

    /** Makes the requests on the event thread, then waits until the posted task has run. */
    private void request(Rectangle first, Object work, Rectangle second, Object more) throws Exception {
        EventQueue.invokeAndWait(() -> {
            scheduler.request(first, work);
            if (second != null) {
                scheduler.request(second, more);
            }
        });
        // An empty task queued after the requests runs only after the posted NotifyTask, so the
        // asserts see its result.
        EventQueue.invokeAndWait(() -> { });
    }

    @Test
    public void requestsAreHandledAndRepaintedTogether() throws Exception {
        request(new Rectangle(0, 0, 10, 10), "a", new Rectangle(20, 20, 5, 5), "b");
        // The areas 0,0 sized 10 by 10 and 20,20 sized 5 by 5 join into 0,0 sized 25 by 25.
        Rectangle union = new Rectangle(0, 0, 25, 25);
        assertEquals(Arrays.asList(Arrays.asList(union, Arrays.asList("a", "b"))), handled);
        assertEquals(Arrays.asList(union), repaints);
    }

    @Test
    public void requestWithoutWorkOnlyRepaintsAndAFlushStartsOver() throws Exception {
        request(new Rectangle(1, 2, 3, 4), null, null, null);
        assertEquals(0, handled.size());
        assertEquals(Arrays.asList(new Rectangle(1, 2, 3, 4)), repaints);

        request(new Rectangle(5, 6, 7, 8), "c", null, null);
        assertEquals(1, handled.size());
        assertEquals(Arrays.asList(new Rectangle(1, 2, 3, 4), new Rectangle(5, 6, 7, 8)), repaints);
    }
}
