/*
 * Wraps an AirportSelector as a no-argument function that swapAirports passes when swapStatus is
 * true. Invoking it calls onSwapFinished, which exchanges references, rebinds clicks, clears
 * swapping and runs onViewsSwapped.
 */
package com.dalrotia.mdp.uikit.airportselector;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Called after forward panel swap finishes. Swaps the view references and notifies.
 */
final class SwapForwardCallback extends FunctionReferenceImpl implements Function0 {
    SwapForwardCallback(Object receiver) {
        super(0, receiver, AirportSelector.class, "onSwap", "onSwap()V", 0);
    }

    @Override
    public Object invoke() {
        this.invokeSwapForward();
        return Unit.INSTANCE;
    }

    public final void invokeSwapForward() {
        AirportSelector.onSwapFinished((AirportSelector)this.receiver);
    }
}
