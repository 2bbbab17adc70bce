package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/** The server's answer to a register or update: the tag's record and the commands to write to it. */
public final class UpdateData {
    @SerializedName("ebtInfo")
    private EbtInfo ebtInfo;
    @SerializedName("devices")
    private List<Object> devices;

    public EbtInfo getEbtInfo() {
        return ebtInfo;
    }

    public List<Object> getDevices() {
        return devices != null ? devices : Collections.emptyList();
    }
}
