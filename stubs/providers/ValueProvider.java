// Stand-in for Firebase's Provider<T>.
package providers;

public interface ValueProvider<T> {
    T get();
}
