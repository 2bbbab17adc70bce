package app.data;

import com.google.gson.annotations.SerializedName;

/** The server's record of a tag. */
public final class EbtInfo {
    @SerializedName("ebtId")
    private String ebtId;
    @SerializedName("productType")
    private String productType;
    @SerializedName("registered")
    private boolean registered;
    @SerializedName("firmwareVersion")
    private String firmwareVersion;

    public String getEbtId() {
        return ebtId;
    }

    public String getProductType() {
        return productType;
    }

    public boolean isRegistered() {
        return registered;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }
}
