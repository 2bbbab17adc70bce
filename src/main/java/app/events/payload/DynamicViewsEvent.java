/*
 * Action carrying a list of dynamic view data entries. The list must be non-null but may be empty;
 * it is stored by reference, so its order and contents are whatever the sender has at the moment
 * of reading.
 */
package app.events.payload;

import org.rekotlin.Action;

import dynamicviews.DynamicViewData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicViewsEvent implements Action {
    private final List<DynamicViewData> dynamicViewDataList;

    public DynamicViewsEvent(List<DynamicViewData> dynamicViewDataList) {
        Intrinsics.checkNotNullParameter(dynamicViewDataList, "dynamicViewDataList");
        this.dynamicViewDataList = dynamicViewDataList;
    }

    public final List<DynamicViewData> getDynamicViewDataList() {
        return this.dynamicViewDataList;
    }
}
