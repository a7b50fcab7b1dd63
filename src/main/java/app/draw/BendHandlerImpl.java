package app.draw;

import X.M.uF;

/**
 * The default bend handler part of a routing profile.
 */
class BendHandlerImpl implements uF {
}
