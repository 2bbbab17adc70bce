package app.data;

import com.google.gson.annotations.SerializedName;

/** A tag model as the preflight protocol describes it. */
public final class DeviceDescription {
    @SerializedName("model")
    private String model;
    @SerializedName("productType")
    private String productType;

    public String getModel() {
        return model;
    }

    public String getProductType() {
        return productType;
    }
}
