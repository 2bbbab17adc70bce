/*
 * Action wrapping one non-null configuration object, which the constructor stores as given and
 * getConfigData returns.
 */
package app.events.payload;

import org.rekotlin.Action;

import app.enroll.ConfigData;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigEvent implements Action {
    private final ConfigData configData;

    public ConfigEvent(ConfigData configData) {
        Intrinsics.checkNotNullParameter(configData, "configData");
        this.configData = configData;
    }

    public final ConfigData getConfigData() {
        return this.configData;
    }
}
