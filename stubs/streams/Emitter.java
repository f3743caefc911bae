// Stand-in for RxJava's emitter: the signals a stream source sends.
package streams;

public interface Emitter {
    void onNext(Object value);

    void onError(Object error);

    void onSuccess(Object value);

    void cancel();

    void onComplete();
}
