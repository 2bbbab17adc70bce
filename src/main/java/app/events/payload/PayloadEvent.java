/*
 * Action carrying string key-value pairs in an androidx ArrayMap, a map tuned for small sizes;
 * lookups of absent keys return null.
 */
package app.events.payload;

import androidx.collection.ArrayMap;
import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadEvent implements Action {
    private final ArrayMap<String, String> payloadData;

    public PayloadEvent(ArrayMap<String, String> payloadData) {
        Intrinsics.checkNotNullParameter(payloadData, "payloadData");
        this.payloadData = payloadData;
    }

    public final ArrayMap<String, String> getPayloadData() {
        return this.payloadData;
    }
}
