package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/** The preflight protocol: the tag models the app may talk to. */
public final class Protocol {
    @SerializedName("devices")
    private List<Device> devices;

    public List<Device> getDevices() {
        return devices != null ? devices : Collections.<Device>emptyList();
    }
}
