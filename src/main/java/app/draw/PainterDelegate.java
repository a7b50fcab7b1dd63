/*
 * Adapts a Painter to the NodePainter type. The two paint calls forward unchanged, while the
 * outline and fill shapes from the painter go through wrap together with the node before they are
 * returned.
 */
package app.draw;

import app.geom.NodeShape;

import java.awt.Graphics2D;

class PainterDelegate extends NodePainter {
    private final Painter painter;
    
    PainterDelegate(Painter painter) {
        this.painter = painter;
    }
    
    public NodeShape createOutline(PaintNode node){
        return wrap(node, painter.createOutline(node));
    }
    
    public NodeShape createFill(PaintNode node){
        return wrap(node, painter.createFill(node));
    }
    
    public void paintOutline(PaintNode node, Graphics2D g, double x, double y, double width, double height) {
        painter.paintOutline(node, g, x, y, width, height);
    }
    
    public void paintFill(PaintNode node, Graphics2D g, double x, double y, double width, double height) {
        painter.paintFill(node, g, x, y, width, height);
    }
}
