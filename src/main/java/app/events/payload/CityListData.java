package app.events.payload;

import state.Action;

import masterdata.CityItem;

import java.util.ArrayList;

import uc.m_2;

/**
 * Action carrying a city list, kept as the same ArrayList instance passed in.
 */
public final class CityListData implements Action {
    private final ArrayList<CityItem> cityList;

    public CityListData(ArrayList<CityItem> cityList) {
        m_2.f(cityList, "cityList");
        this.cityList = cityList;
    }

    public final ArrayList<CityItem> getCityList() {
        return this.cityList;
    }
}
