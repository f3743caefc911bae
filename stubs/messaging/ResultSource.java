// Stand-in for a Future whose value goes to a callback.
package messaging;

public interface ResultSource {
    Object get() throws Exception;
}
