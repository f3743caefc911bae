// Stands in for the Firebase in-app messaging write-result listener that CallbackDispatcher implements.
package results;

public interface ResultListener {
    void onResult(Object result);
}
