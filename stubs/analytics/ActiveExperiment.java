// Stand-in for A/B testing's AbtExperimentInfo.
package analytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ActiveExperiment {
    public static final DateFormat SHARED_STATE = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public final String experimentId, variantId, triggerEventName;
    public final Date startTime;
    public final long triggerTimeoutMillis, timeToLiveMillis;

    public ActiveExperiment(String experimentId, String variantId, String triggerEventName, Date startTime, long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEventName = triggerEventName;
        this.startTime = startTime;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
