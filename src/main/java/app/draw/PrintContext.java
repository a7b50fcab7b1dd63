package app.draw;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * Holds detailed information on the current printing context.
 */
public class PrintContext {
    int pageIndex;
    /**
     * The imageable bounds are whole numbers set directly by code in app.draw. Nothing here keeps
     * them in step with pageFormat, so whoever fills one fills the others.
     */
    int imageableX;
    int imageableY;
    int imageableWidth;
    int imageableHeight;
    PageFormat pageFormat;
    Graphics2D graphics;

    /** @return the imageableX */
    public int getImageableX() {
        return imageableX;
    }

    /** @return the imageableY */
    public int getImageableY() {
        return imageableY;
    }

    /** @return the imageableWidth */
    public int getImageableWidth() {
        return imageableWidth;
    }

    /** @return the graphics */
    public Graphics2D getGraphics() {
        return graphics;
    }

    /** @return the PageFormat */
    public PageFormat getPageFormat() {
        return pageFormat;
    }

    /** @return the pageIndex */
    public int getPageIndex() {
        return pageIndex;
    }

    /** @return the imageableHeight */
    public int getImageableHeight() {
        return imageableHeight;
    }
}
