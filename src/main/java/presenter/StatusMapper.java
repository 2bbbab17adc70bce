/*
 * Shapes the store subscription for BoardingPassSubscriber. select narrows each BusEvent to its
 * ProgressState through StatusExtractor, then skipRepeats with StatusDistinct drops any state
 * equal to the one before it, so the view is called only on a change.
 */
package presenter;

import org.rekotlin.Subscription;

import appstate.BusEvent;

import app.response.ProgressState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StatusMapper extends Lambda<Subscription<ProgressState>> implements Function1<Subscription<BusEvent>, Subscription<ProgressState>> {
    public static final StatusMapper INSTANCE = new StatusMapper();

    StatusMapper() {
        super(1);
    }

    @Override
    public final Subscription<ProgressState> invoke(Subscription<BusEvent> eventStream) {
        Intrinsics.checkNotNullParameter(eventStream, "it");
        return eventStream.select(StatusExtractor.INSTANCE).skipRepeats(StatusDistinct.INSTANCE);
    }
}
