package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class Device {
    @SerializedName("services")
    private List<Object> services;
    @SerializedName("characteristics")
    private List<Object> characteristics;

    // Not backed by a field; always null.
    public final DeviceDescription getDescription() {
        return null;
    }

    // Not backed by a field; always null.
    public final DeviceDiscovery getDiscovery() {
        return null;
    }

    /**
     * Only services and characteristics count; description and discovery are left out of equals
     * and hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Device)) {
            return false;
        }
        Device other = (Device) o;
        return Objects.equals(services, other.services) && Objects.equals(characteristics, other.characteristics);
    }

    @Override
    public int hashCode() {
        int result = (services != null ? services.hashCode() : 0) * 31;
        // hash = (h(services) * 31 + h(characteristics)) * 31. Both null gives 0; two empty lists,
        // each hashing to 1, give (31 + 1) * 31 = 992.
        return (result + (characteristics != null ? characteristics.hashCode() : 0)) * 31;
    }

    @Override
    public String toString() {
        // Description and discovery always print as "null".
        return "Device(description=" + null + ", services=" + services + ", characteristics=" + characteristics
                + ", discovery=" + null + ")";
    }

}
