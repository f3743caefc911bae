// Stand-in for androidx concurrent-futures AbstractResolvableFuture.Listener.
package q4;

public class c_2 {
}
