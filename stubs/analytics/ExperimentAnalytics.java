// Stand-in for FirebaseABTesting: keeps the active experiment of each experiment id.
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class ExperimentAnalytics {
    public final Map<String, ActiveExperiment> active = new HashMap<>();

    public synchronized void setActive(ActiveExperiment experiment) throws AnalyticsUnavailableException {
        active.put(experiment.experimentId, experiment);
    }
}
