// Stands in for the user messaging platform's FormError as a form-dismissal error; the stand-in
// never fails.
package errors;

public final class ConsentError {
    public int errorCode;
    public String message;
}
