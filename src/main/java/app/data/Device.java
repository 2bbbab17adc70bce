package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.ebt.EbtGattSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Device {
    @SerializedName("description")
    private DeviceDescription description;
    @SerializedName("discovery")
    private DeviceDiscovery discovery;
    @SerializedName("services")
    private List<Object> services;
    @SerializedName("characteristics")
    private List<Object> characteristics;

    public final DeviceDescription getDescription() {
        return description;
    }

    public final DeviceDiscovery getDiscovery() {
        return discovery;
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
        return "Device(description=" + description + ", services=" + services + ", characteristics=" + characteristics
                + ", discovery=" + discovery + ")";
    }

    /** The model name from the description, which scan results and the read carry. */
    public final String getModel() {
        return description != null ? description.getModel() : null;
    }

    /**
     * Reads the tag's info characteristic over GATT: the first of services is the tag's service, the
     * first of characteristics the info to read and the second the command characteristic the
     * server's commands go to. The callback always runs once; data is null when the tag could not
     * be read.
     */
    public final void read(EbtDevice ebt, Function1<? super EbtInfoResult, Unit> callback) {
        String address = ebt.getBluetoothDevice().getAddress();
        if (services == null || services.isEmpty() || characteristics == null || characteristics.size() < 2) {
            callback.invoke(new EbtInfoResult(address, getModel(), null));
            return;
        }
        EbtGattSession session = EbtGattSession.open(ebt.getBluetoothDevice(),
                UUID.fromString(String.valueOf(services.get(0))),
                UUID.fromString(String.valueOf(characteristics.get(0))),
                UUID.fromString(String.valueOf(characteristics.get(1))));
        session.read(bytes -> {
            callback.invoke(new EbtInfoResult(address, getModel(), bytes));
            return Unit.INSTANCE;
        });
    }
}
