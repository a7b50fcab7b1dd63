/*
 * Checks that ContextPrintable builds a PrintContext for each print call. Each context carries the
 * page index, the same PageFormat and Graphics objects, and the imageable area cut to whole
 * numbers. It also checks that print returns printPage's result unchanged.
 */
package app.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ContextPrintableTest {

    @Test
    public void eachPageGetsAFilledContext() {
        List contexts = new ArrayList();
        ContextPrintable printable = new ContextPrintable() {
            protected int printPage(PrintContext context) {
                contexts.add(context);
                return context.getPageIndex() == 0 ? PAGE_EXISTS : NO_SUCH_PAGE;
            }
        };
        Paper paper = new Paper();
        // The fractional bounds test the int casts: 10.7, 20.2, 300.9 and 400.5 truncate to 10,
        // 20, 300 and 400 rather than being rounded.
        paper.setImageableArea(10.7, 20.2, 300.9, 400.5);
        PageFormat format = new PageFormat();
        format.setPaper(paper);
        Graphics graphics = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();

        assertEquals(Printable.PAGE_EXISTS, printable.print(graphics, format, 0));
        assertEquals(Printable.NO_SUCH_PAGE, printable.print(graphics, format, 1));
        // Two contexts were recorded, one per call, so page 1 got its own context and did not
        // share page 0's.
        for (int page = 0; page < 2; page++) {
            PrintContext context = (PrintContext) contexts.get(page);
            assertEquals(page, context.getPageIndex());
            assertSame(format, context.getPageFormat());
            assertSame(graphics, context.getGraphics());
            assertEquals(10, context.getImageableX());
            assertEquals(20, context.getImageableY());
            assertEquals(300, context.getImageableWidth());
            assertEquals(400, context.getImageableHeight());
        }
    }
}
