// Stand-in for FIAM's ExperimentPayload: the A/B test a campaign belongs to.
package experiments;

public final class ExperimentPayload {
    private final String experimentId, variantId, experimentName;
    private final long startTimeMillis, triggerTimeMillis, timeToLiveMillis;

    public ExperimentPayload(String experimentId, String variantId, String experimentName, long startTimeMillis, long triggerTimeMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.experimentName = experimentName;
        this.startTimeMillis = startTimeMillis;
        this.triggerTimeMillis = triggerTimeMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    public String getExperimentId() { return experimentId; }

    public String getVariantId() { return variantId; }

    public String getExperimentName() { return experimentName; }

    public long getStartTimeMillis() { return startTimeMillis; }

    public long getTriggerTimeMillis() { return triggerTimeMillis; }

    public long getTimeToLiveMillis() { return timeToLiveMillis; }

    @Override
    public String toString() {
        // Only the two ids joined by a slash; the protobuf message that FIAM uses prints its
        // fields instead.
        return experimentId + "/" + variantId;
    }
}
