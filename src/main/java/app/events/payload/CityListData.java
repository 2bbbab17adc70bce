/*
 * Action delivering a list of city items; the list is null-checked, kept as passed and returned as
 * the same ArrayList instance.
 */
package app.events.payload;

import org.rekotlin.Action;

import app.enroll.CityItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CityListData implements Action {
    private final ArrayList<CityItem> cityList;

    public CityListData(ArrayList<CityItem> cityList) {
        Intrinsics.checkNotNullParameter(cityList, "cityList");
        this.cityList = cityList;
    }

    public final ArrayList<CityItem> getCityList() {
        return this.cityList;
    }
}
