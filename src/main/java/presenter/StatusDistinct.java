/*
 * Equality test used by skipRepeats in StatusMapper. It returns true when two consecutive progress
 * states are equal, or when both are null, so the later state is not delivered.
 */
package presenter;

import app.response.ProgressState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class StatusDistinct extends Lambda<Boolean> implements Function2<ProgressState, ProgressState, Boolean> {
    public static final StatusDistinct INSTANCE = new StatusDistinct();

    StatusDistinct() {
        super(2);
    }

    @Override
    public final Boolean invoke(ProgressState progressState, ProgressState progressState2) {
        if (progressState != null) {
            return Boolean.valueOf(progressState.equals(progressState2));
        }
        return Boolean.valueOf(progressState2 == null);
    }
}
