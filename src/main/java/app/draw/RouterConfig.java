package app.draw;

/**
 * A config part kept by ConfigRegistry, implemented by the caller. It is applied first whenever
 * its config is set on a Configurable.
 */
public interface RouterConfig {
    void apply(Configurable configurable);
}
