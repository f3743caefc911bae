// Stands in for the user messaging platform's FormError as a consent-info update failure; the
// stand-in never fails.
package consent;

public final class ConsentError {
    public int code;
    public String debugMessage;
}
