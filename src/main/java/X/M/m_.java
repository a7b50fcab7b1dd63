package X.M;

/**
 * A routing profile part kept by app.draw.SettingsRegistry under this class.
 */
public interface m_ {
}
