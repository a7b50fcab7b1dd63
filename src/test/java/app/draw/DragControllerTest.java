/*
 * Drives real AWT drags with a Robot to check how DragController keeps the dragged target. The
 * target is set while the drag runs and cleared when the drag ends, but a target put in its place
 * during the drag stays after the end. The Robot holds the mouse button down while the drag is
 * started on the event thread from a synthetic press. The Robot then moves and releases to drop,
 * while a DragSource listener waits for the drag's end.
 */
package app.draw;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs real drags, so it needs a display (xvfb-run). */
public class DragControllerTest {

    private static class Target extends StringSelection implements DragTarget {
        Target() {
            super("dragged");
        }
    }

    /** A recognizer that already holds the mouse press that triggers the drag. */
    private static class PressRecognizer extends DragGestureRecognizer {
        PressRecognizer(Canvas canvas, MouseEvent press) {
            super(DragSource.getDefaultDragSource(), canvas, DnDConstants.ACTION_COPY);
            // The recognizer's first event is what DragGestureEvent reports as the drag's trigger,
            // so without this press the drag has no trigger.
            appendEvent(press);
        }

        /**
         * Left empty because the test hands the press in itself instead of listening on the
         * canvas.
         */
        protected void registerListeners() {
        }

        protected void unregisterListeners() {
        }
    }

    private Frame frame;
    private Canvas canvas;
    private Robot robot;
    private final DragController controller = new DragController();

    @Before
    public void showCanvas() throws Exception {
        robot = new Robot();
        frame = new Frame();
        canvas = new Canvas();
        frame.add(canvas);
        frame.setBounds(100, 100, 200, 200);
        frame.setVisible(true);
        robot.waitForIdle();
        // The extra delay after idle gives the window time to be on screen before the Robot aims
        // at the canvas.
        robot.delay(300);
    }

    @After
    public void hide() {
        frame.dispose();
    }

    /** Starts a drag of the target, runs the step while it is on, and waits for its end. */
    private void drag(Target target, Runnable whileDragging) throws Exception {
        CountDownLatch ended = new CountDownLatch(1);
        DragSourceAdapter endWatcher = new DragSourceAdapter() {
            public void dragDropEnd(DragSourceDropEvent event) {
                ended.countDown();
            }
        };
        // The listener is added to the default DragSource before the drag starts, so the drop end
        // cannot be missed. It is removed at the end so later drags do not count it.
        DragSource.getDefaultDragSource().addDragSourceListener(endWatcher);
        Point center = canvas.getLocationOnScreen();
        center.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
        robot.mouseMove(center.x, center.y);
        // The real press keeps the button held while the drag runs, and its release later is what
        // drops.
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        // invokeAndWait returns only after startDrag has run, so the step that follows already
        // sees the drag in progress.
        java.awt.EventQueue.invokeAndWait(() -> {
            MouseEvent press = new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, canvas.getWidth() / 2, canvas.getHeight() / 2, 1, false,
                    MouseEvent.BUTTON1);
            DragGestureRecognizer recognizer = new PressRecognizer(canvas, press);
            controller.startDrag(new DragGestureEvent(recognizer, DnDConstants.ACTION_COPY,
                    press.getPoint(), Collections.singletonList(press)), target);
        });
        whileDragging.run();
        robot.mouseMove(center.x + 20, center.y + 20);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // The test waits at most 10 seconds for the drop end; a false result means the drag never
        // ended, and the test fails.
        assertTrue("drag did not end", ended.await(10, TimeUnit.SECONDS));
        robot.waitForIdle();
        DragSource.getDefaultDragSource().removeDragSourceListener(endWatcher);
    }

    @Test
    public void dragEndClearsTheDraggedTargetUnlessReplaced() throws Exception {
        Target target = new Target();
        drag(target, () -> assertSame(target, DragController.getDragged(controller)));
        assertSame(null, DragController.getDragged(controller));

        Target newer = new Target();
        // The target is replaced during the drag, and the end leaves the replacement in place, so
        // the end clears only the target its own drag started with.
        drag(new Target(), () -> DragController.setDragged(controller, newer));
        assertSame(newer, DragController.getDragged(controller));
    }
}
