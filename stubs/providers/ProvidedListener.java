// Stand-in for Firebase's Deferred.DeferredHandler: told once the provider becomes available.
package providers;

public interface ProvidedListener {
    void onProvided(ValueProvider valueProvider);
}
