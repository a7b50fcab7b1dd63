package app.draw;

import X.M.XR;

/**
 * The default cost model part of a routing profile.
 */
class CostModel implements XR {
}
