// Stand-in for RxJava's MaybeOnSubscribe: signals the subscriber through its emitter.
package listeners;

import streams.Emitter;
import streams.Payload;

public interface SuccessListener {
    void subscribe(Emitter emitter, Payload payload);
}
