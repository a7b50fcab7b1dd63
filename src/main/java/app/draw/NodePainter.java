package app.draw;

import app.geom.NodeShape;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * Paints nodes; a Painter is adapted to one through createPainter.
 */
public abstract class NodePainter {

    /**
     * Returns a NodePainter that hands its work to the painter.
     */
    public static NodePainter createPainter(Painter painter) {
        return new PainterDelegate(painter);
    }

    public abstract NodeShape createOutline(PaintNode node);

    public abstract NodeShape createFill(PaintNode node);

    public abstract void paintOutline(PaintNode node, Graphics2D g, double x, double y, double width, double height);

    public abstract void paintFill(PaintNode node, Graphics2D g, double x, double y, double width, double height);

    /**
     * Moves a shape drawn relative to the node's top-left corner to the node's position.
     */
    NodeShape wrap(PaintNode node, NodeShape shape) {
        AffineTransform move = AffineTransform.getTranslateInstance(node.getX(), node.getY());
        return new NodeShape(move.createTransformedShape(shape.getShape()));
    }
}
