// Stand-in for androidx concurrent-futures AbstractResolvableFuture, the future whose state the helper swaps.
package q4;

public class i {
}
