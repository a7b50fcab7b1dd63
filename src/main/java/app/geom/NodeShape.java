package app.geom;

import java.awt.Shape;

/**
 * The shape of a node's outline or fill.
 */
public class NodeShape {
    private final Shape shape;

    public NodeShape(Shape shape) {
        this.shape = shape;
    }

    public Shape getShape() {
        return shape;
    }
}
