// Stand-in for RxJava's Function: maps one stream item to another.
package streams;

public interface Operator {
    Object apply(Object obj);
}
