package app.events.payload;

import state.Action;

import masterdata.ConfigData;

import uc.m_2;

/**
 * Action wrapping one ConfigData object, passed on without copying.
 */
public final class ConfigEvent implements Action {
    private final ConfigData configData;

    public ConfigEvent(ConfigData configData) {
        m_2.f(configData, "configData");
        this.configData = configData;
    }

    public final ConfigData getConfigData() {
        return this.configData;
    }
}
