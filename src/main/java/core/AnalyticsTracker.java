/*
 * Declares one abstract method, track(event, params), and every other instance form is a default
 * method that forwards to it, with null params when the form takes none. An implementer therefore
 * writes only track, as the default tracker in Analytics does. The nested DefaultImpls and
 * Companion hold static helpers that take the tracker explicitly, plus a mask and an ignored
 * trailing object. Every one of them ends in DefaultImpls.track$default, which uses the mask to
 * decide whether the given params are kept.
 */
package core;

import java.util.Map;

import analytics.AnalyticsParam;

/**
 * Receives the EBT framework's analytics: events, screens, status steps and permission answers,
 * each an enum constant with optional parameters. Every form comes down to track.
 */
public interface AnalyticsTracker {
    /**
     * The only method a tracker must implement. params may be null, since every one-argument form
     * below passes null, so implementations have to accept it.
     */
    void track(Enum<?> event, Map<AnalyticsParam, String> params);

    default void track(Enum<?> event) {
        track(event, null);
    }

    /**
     * trackEvent and trackEventWithParam pass their arguments unchanged to track, so choosing
     * either name changes nothing.
     */
    default void trackEvent(Enum<?> event, Map<AnalyticsParam, String> params) {
        track(event, params);
    }

    default void trackEvent(Enum<?> event) {
        track(event, null);
    }

    default void trackEventWithParam(Enum<?> event, Map<AnalyticsParam, String> params) {
        track(event, params);
    }

    /**
     * Screens, statuses, actions and both report forms all reach the same track with null params,
     * so a receiver can tell them apart only by the enum constant itself.
     */
    default void trackScreen(Enum<?> screen) {
        track(screen, null);
    }

    default void trackStatus(Enum<?> status) {
        track(status, null);
    }

    default void trackAction(Enum<?> action) {
        track(action, null);
    }

    default void reportScreenView(Enum<?> screen) {
        track(screen, null);
    }

    default void reportEvent(Enum<?> event) {
        track(event, null);
    }

    default void reportEvent2(Enum<?> status) {
        track(status, null);
    }

    /** The calls Kotlin's default arguments compile to: bit 2 of mask leaves params to null. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void track$default(AnalyticsTracker tracker, Enum<?> event, Map<AnalyticsParam, String> params, int mask, Object unused) {
            // Example: mask 2 or 3 sends null even when params is non-null, while mask 0 or 1
            // sends params as given. The last argument is never read.
            tracker.track(event, (mask & 2) != 0 ? null : params);
        }

        public static void trackEvent$default(AnalyticsTracker tracker, Enum<?> event, Map<AnalyticsParam, String> params, int mask, Object unused) {
            track$default(tracker, event, params, mask, unused);
        }

        public static void trackScreen$default(AnalyticsTracker tracker, Enum<?> screen, Map<AnalyticsParam, String> params, int mask, Object unused) {
            track$default(tracker, screen, params, mask, unused);
        }
    }

    /** The same calls, as reached through the companion. */
    final class Companion {
        private Companion() {
        }

        /**
         * Each Companion helper, whatever its name, only re-enters DefaultImpls.track$default with
         * the same arguments, so all of them behave identically.
         */
        public static void trackEvent(AnalyticsTracker tracker, Enum<?> event, Map<AnalyticsParam, String> params, int mask, Object unused) {
            DefaultImpls.track$default(tracker, event, params, mask, unused);
        }

        public static void trackEvent$default(AnalyticsTracker tracker, Enum<?> event, Map<AnalyticsParam, String> params, int mask, Object unused) {
            DefaultImpls.track$default(tracker, event, params, mask, unused);
        }

        public static void trackScreen(AnalyticsTracker tracker, Enum<?> screen, Map<AnalyticsParam, String> params, int mask, Object unused) {
            DefaultImpls.track$default(tracker, screen, params, mask, unused);
        }

        public static void trackScreen$default(AnalyticsTracker tracker, Enum<?> screen, Map<AnalyticsParam, String> params, int mask, Object unused) {
            DefaultImpls.track$default(tracker, screen, params, mask, unused);
        }

        public static void trackAction(AnalyticsTracker tracker, Enum<?> action, Map<AnalyticsParam, String> params, int mask, Object unused) {
            DefaultImpls.track$default(tracker, action, params, mask, unused);
        }

        public static void trackPermissionEvent$default(AnalyticsTracker tracker, Enum<?> event, Map<AnalyticsParam, String> params, int mask, Object unused) {
            DefaultImpls.track$default(tracker, event, params, mask, unused);
        }
    }
}
