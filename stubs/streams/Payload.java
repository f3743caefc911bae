// Stand-in for the item a stream source hands to its emitter.
package streams;

public class Payload {
}
