// Stand-in for androidx concurrent-futures AbstractResolvableFuture.Waiter.
package q4;

public class h_2 {
}
