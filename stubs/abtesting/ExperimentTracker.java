// Stand-in for FIAM's AbtIntegrationHelper: reports experiments to A/B testing.
package abtesting;

import analytics.ExperimentAnalytics;

public final class ExperimentTracker {
    public final ExperimentAnalytics analytics;

    public ExperimentTracker(ExperimentAnalytics analytics) {
        this.analytics = analytics;
    }
}
