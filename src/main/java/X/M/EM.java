package X.M;

import app.draw.ClassRefCache;

/**
 * A routing profile part kept by app.draw.SettingsRegistry under this class. It is told when its
 * profile becomes a draw's active one, before the draw refreshes.
 */
public interface EM {
    void onActivate(ClassRefCache draw);
}
