/*
 * Wraps an AirportSelector as a no-argument function that swapAirports passes when swapStatus is
 * false, including the first switch. Invoking it calls onSwapFinished, which runs the same onSwap
 * as the forward callback.
 */
package com.dalrotia.mdp.uikit.airportselector;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Called after reverse panel swap finishes. Swaps the view references and notifies.
 */
final class SwapReverseCallback extends FunctionReferenceImpl implements Function0 {
    SwapReverseCallback(Object receiver) {
        super(0, receiver, AirportSelector.class, "onSwap", "onSwap()V", 0);
    }

    @Override
    public Object invoke() {
        this.invokeSwapReverse();
        return Unit.INSTANCE;
    }

    public final void invokeSwapReverse() {
        AirportSelector.onSwapFinished((AirportSelector)this.receiver);
    }
}
