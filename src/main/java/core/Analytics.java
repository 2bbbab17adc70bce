package core;

import java.util.Map;

import analytics.AnalyticsParam;
import app.checkin.FlowType;

/**
 * The EBT framework's configuration for the running flow: the host app's UUID (the configuration),
 * the flow type, the analytics tracker and the callback told the handled tags when a flow closes.
 * One instance, reached as INSTANCE, Companion, config, instance or getInstance(); getComponent() is the
 * same object, and getEventListener(), tracker() and getAnalytics() are the tracker. The default tracker hands each event to the host app's tracker as "ebt_<event>".
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    public static final Analytics config = INSTANCE;
    public static final Analytics instance = INSTANCE;
    public static final Analytics Companion = INSTANCE;

    private String configuration = "";
    private FlowType flowType = FlowType.CHECK_IN_FLOW;
    private AnalyticsTracker tracker = new AnalyticsTracker() {
        @Override
        public void track(Enum<?> event, Map<AnalyticsParam, String> params) {
            app.analytics.AnalyticsTracker.trackEvent("ebt_" + event.name().toLowerCase() + (params == null ? "" : params.toString()));
        }
    };
    private ResultCallback resultCallback;

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public Analytics getComponent() {
        return this;
    }

    /** The host app's UUID for the tag vendor. */
    public String getConfiguration() {
        return configuration;
    }

    public void setConfiguration(String appUuid) {
        this.configuration = appUuid == null ? "" : appUuid;
    }

    public FlowType getFlowType() {
        return flowType;
    }

    public void setFlowType(FlowType flowType) {
        this.flowType = flowType;
    }

    public AnalyticsTracker getTracker() {
        return tracker;
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return tracker;
    }

    public AnalyticsTracker getEventListener() {
        return tracker;
    }

    public AnalyticsTracker tracker() {
        return tracker;
    }

    public AnalyticsTracker getAnalytics() {
        return tracker;
    }

    public void setTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }
}
