/*
 * Action wrapping one non-null retro claim object, stored by reference and returned by
 * getRetroClaimObject.
 */
package app.events.payload;

import org.rekotlin.Action;

import app.callbacks.RetroClaimData;

import kotlin.jvm.internal.Intrinsics;

public final class RetroClaimEvent implements Action {
    private final RetroClaimData retroClaimObject;

    public RetroClaimEvent(RetroClaimData retroClaimObject) {
        Intrinsics.checkNotNullParameter(retroClaimObject, "retroClaimObject");
        this.retroClaimObject = retroClaimObject;
    }

    public final RetroClaimData getRetroClaimObject() {
        return this.retroClaimObject;
    }
}
