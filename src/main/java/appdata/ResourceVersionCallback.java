/*
 * Receives the currently stored resource-version string and writes the newly built version only
 * when nothing usable is stored.
 */
package appdata;

import database.DatabaseClient;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResourceVersionCallback extends Lambda implements Function1 {
    final String version;

    ResourceVersionCallback(String version) {
        super(1);
        this.version = version;
    }

    public final void invoke(String parameterVal) {
        Map paramsResType = MapsKt.emptyMap();
        if (!(parameterVal == null || parameterVal.length() == 0)) {
            paramsResType = AppDataLoader.instance.parseParameterMap(parameterVal, -1);
        }
        // The version is written when the stored value is null or empty, or when its GLOBAL entry
        // is -1. A stored "PARAMETER=2|GLOBAL=5|LABEL=1" is left alone. A stored value with no
        // GLOBAL key yields null here, which does not equal -1, so it is also left alone.
        if ((parameterVal == null || parameterVal.length() == 0) || Integer.valueOf(-1).equals(paramsResType.get("GLOBAL"))) {
            DatabaseClient.put("DB_DYNAMIC_RESOURCE_VERSION", this.version);
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }
}
