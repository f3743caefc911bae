// Stand-in for transport-runtime's TransportBackend.
package backends;

public interface Backend {
}
