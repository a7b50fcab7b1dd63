package app.draw;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * A Printable that fills a PrintContext for each page and hands it to the caller's print method.
 */
public abstract class ContextPrintable implements Printable {

    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
        PrintContext context = new PrintContext();
        context.pageIndex = pageIndex;
        context.pageFormat = pageFormat;
        context.graphics = (Graphics2D) graphics;
        context.imageableX = (int) pageFormat.getImageableX();
        context.imageableY = (int) pageFormat.getImageableY();
        context.imageableWidth = (int) pageFormat.getImageableWidth();
        context.imageableHeight = (int) pageFormat.getImageableHeight();
        return printPage(context);
    }

    /**
     * Prints one page; returns PAGE_EXISTS or NO_SUCH_PAGE.
     */
    protected abstract int printPage(PrintContext context);
}
