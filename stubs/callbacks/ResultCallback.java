// Stand-in for a Guava FutureCallback: hears the value or the failure.
package callbacks;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Exception e);
}
