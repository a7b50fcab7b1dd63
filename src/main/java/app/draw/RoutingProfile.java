package app.draw;

import X.M.*;

/**
 * A named routing profile: one part per class key, null where the map had none.
 */
final class RoutingProfile {
    final String name;
    m_ pathCalculator;
    Xe obstacleMap;
    Pa netList;
    o5 viaRules;
    VU gridSettings;
    uF bendHandler;
    pJ wireRules;
    Ep layerStack;
    Xu padRules;
    MA drcRules;
    XR costModel;
    P pathway;
    M8 traceSettings;
    EM routeStats;
    Pn clearanceRules;
    W9 routeResult;

    RoutingProfile(String name) {
        this.name = name;
    }
}
