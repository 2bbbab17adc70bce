package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** How a tag model is recognised in a Bluetooth advertisement: name parts and service UUIDs. */
public final class DeviceDiscovery {
    @SerializedName("names")
    private List<String> names;
    @SerializedName("services")
    private List<UUID> services;

    public List<String> getNames() {
        return names != null ? names : Collections.<String>emptyList();
    }

    public List<UUID> getServices() {
        return services != null ? services : Collections.<UUID>emptyList();
    }
}
