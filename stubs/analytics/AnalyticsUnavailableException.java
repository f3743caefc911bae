// Stand-in for A/B testing's AbtException (analytics missing).
package analytics;

public class AnalyticsUnavailableException extends Exception {
    public AnalyticsUnavailableException(String message) {
        super(message);
    }
}
