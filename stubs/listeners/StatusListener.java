// Stand-in for RxJava's Predicate as FIAM uses it on a status flag.
package listeners;

public interface StatusListener {
    boolean invert(Object obj);
}
