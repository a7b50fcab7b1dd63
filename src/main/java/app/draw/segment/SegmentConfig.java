package app.draw.segment;

/**
 * A config part kept by app.draw.ConfigRegistry, implemented by the caller.
 */
public interface SegmentConfig {
}
