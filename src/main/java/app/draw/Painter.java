package app.draw;

import app.geom.NodeShape;

import java.awt.Graphics2D;

/**
 * Draws nodes. Its shapes are drawn relative to the node's top-left corner.
 */
public interface Painter {
    NodeShape createOutline(PaintNode node);

    NodeShape createFill(PaintNode node);

    void paintOutline(PaintNode node, Graphics2D g, double x, double y, double width, double height);

    void paintFill(PaintNode node, Graphics2D g, double x, double y, double width, double height);
}
