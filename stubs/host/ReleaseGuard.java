// Stand-in for a wake-lock style guard released after its runnable.
package host;

public interface ReleaseGuard {
    void release();
}
