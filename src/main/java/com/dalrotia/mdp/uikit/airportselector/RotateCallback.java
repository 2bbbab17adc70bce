package com.dalrotia.mdp.uikit.airportselector;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Called when the swap icon finishes rotating. Invokes `onRotate` on the receiver,
 * which clears its animating flag.
 */
final class RotateCallback extends FunctionReferenceImpl implements Function0 {
    /**
     * The receiver must be an AirportSelector, or the cast in invokeRotate throws
     * ClassCastException. The function has arity 0.
     */
    RotateCallback(Object receiver) {
        super(0, receiver, AirportSelector.class, "onRotate", "onRotate()V", 0);
    }

    @Override
    public Object invoke() {
        this.invokeRotate();
        return Unit.INSTANCE;
    }

    /**
     * This reaches the private onRotate through the static bridge.
     */
    public final void invokeRotate() {
        AirportSelector.onRotateFinished((AirportSelector)this.receiver);
    }
}
