package guard.errors;

/**
 * An unchecked failure of a guard check.
 */
public class GuardException extends RuntimeException {
}
