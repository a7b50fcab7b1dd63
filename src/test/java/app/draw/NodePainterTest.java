/*
 * Checks the NodePainter that createPainter returns for a Painter. The Painter draws its shapes
 * relative to the node's top-left corner, and they must come back moved to the node's position.
 * Both paint calls must reach the Painter with the same Graphics2D and coordinates. The Painter
 * marks one pixel at each corner it paints, so the image shows where it drew.
 */
package app.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.geom.NodeShape;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class NodePainterTest {

    private Graphics2D seen;

    private final Painter painter = new Painter() {
        public NodeShape createOutline(PaintNode node) {
            return new NodeShape(new Rectangle(0, 0, 30, 40));
        }

        public NodeShape createFill(PaintNode node) {
            return new NodeShape(new Ellipse2D.Double(5, 5, 20, 30));
        }

        public void paintOutline(PaintNode node, Graphics2D g, double x, double y, double width, double height) {
            seen = g;
            g.setColor(Color.RED);
            g.fillRect((int) x, (int) y, 1, 1);
        }

        public void paintFill(PaintNode node, Graphics2D g, double x, double y, double width, double height) {
            seen = g;
            g.setColor(Color.BLUE);
            g.fillRect((int) (x + width) - 1, (int) (y + height) - 1, 1, 1);
        }
    };

    private final PaintNode node = new PaintNode() {
        public double getX() { return 10; }
        public double getY() { return 20; }
        public double getWidth() { return 30; }
        public double getHeight() { return 40; }
    };

    @Test
    public void delegateMovesShapesToTheNodeAndPaintsThroughThePainter() {
        NodePainter delegate = NodePainter.createPainter(painter);
        assertEquals(new Rectangle(10, 20, 30, 40), delegate.createOutline(node).getShape().getBounds());
        // The fill ellipse at 5,5, sized 20 by 30, moves by the node's 10,20 to bounds 15,25, and
        // its size stays the same.
        assertEquals(new Rectangle(15, 25, 20, 30), delegate.createFill(node).getShape().getBounds());

        BufferedImage image = new BufferedImage(50, 70, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        delegate.paintOutline(node, g, 10, 20, 30, 40);
        assertSame(g, seen);
        seen = null;
        delegate.paintFill(node, g, 10, 20, 30, 40);
        assertSame(g, seen);
        assertEquals(Color.RED.getRGB(), image.getRGB(10, 20));
        // The outline marks 10,20; the fill marks x plus width minus 1 = 39 and y plus height
        // minus 1 = 59, which is the last pixel inside the node.
        assertEquals(Color.BLUE.getRGB(), image.getRGB(39, 59));
    }
}
