package app.draw;

/**
 * Package-private, so only types in app.draw can implement it.
 */
interface Validatable {
  /**
   * Returns whether this object is currently in a valid state.
   */
  public boolean isValid();
}
