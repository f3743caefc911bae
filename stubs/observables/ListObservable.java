// Stand-in for RxJava's Flowable.fromIterable: a stream over the items of a list.
package observables;

import java.util.List;

public final class ListObservable {
    public final List list;

    public ListObservable(List list) {
        this.list = list;
    }
}
