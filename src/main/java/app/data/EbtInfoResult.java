package app.data;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

/** What was read from a tag: its Bluetooth address, model and the raw content of its info characteristic. */
public final class EbtInfoResult {
    @SerializedName("address")
    private final String address;
    @SerializedName("model")
    private final String model;
    @SerializedName("data")
    private final String data;

    public EbtInfoResult(String address, String model, byte[] raw) {
        this.address = address;
        this.model = model;
        this.data = raw == null ? null : Base64.encodeToString(raw, Base64.NO_WRAP);
    }

    public String getAddress() {
        return address;
    }

    public String getModel() {
        return model;
    }

    public String getData() {
        return data;
    }
}
