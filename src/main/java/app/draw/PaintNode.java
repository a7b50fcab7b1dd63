package app.draw;

/**
 * A node that painters draw: its position and size.
 */
public interface PaintNode {
    double getX();

    double getY();

    double getWidth();

    double getHeight();
}
