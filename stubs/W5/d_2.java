// Stand-in for Kotlin's Result.Failure: a failure carried as a result value.
package W5;

import java.io.Serializable;

/**
 * Has no equals or hashCode, unlike Kotlin's Failure, which compares the throwables it carries.
 */
public final class d_2 implements Serializable {
    public final Throwable v;

    public d_2(Throwable v) {
        this.v = v;
    }

    @Override
    public String toString() {
        return "Failure(" + v + ")";
    }
}
