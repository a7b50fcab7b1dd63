package app.draw;

/**
 * A config part kept by ConfigRegistry, implemented by the caller.
 */
public interface PathConfig {
}
