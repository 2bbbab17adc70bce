/*
 * Holds one immutable snapshot of client, library, OS, app, connection and location details. Each
 * field is mapped to a JSON key by its annotation, so Gson can write or read the object without
 * extra mapping code. The only way to set the fields is the positional constructor, and nothing
 * changes them afterwards. Value equality and hashing cover all eighteen fields in declaration
 * order, so two snapshots are equal only if every field matches.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Client and environment details; each field is serialized under the JSON key
 * given in its annotation.
 */
public final class ClientInfo {
    /**
     * Changing the annotation value changes the JSON key, not the Java field, so both sides of the
     * exchange must agree on these key strings.
     */
    @SerializedName("envUuid")
    private final String envUuid;

    @SerializedName("sessionUuid")
    private final String sessionUuid;

    @SerializedName("subUuid")
    private final String subUuid;

    @SerializedName("callUuid")
    private final String callUuid;

    @SerializedName("localTime")
    private final String localTime;

    @SerializedName("libType")
    private final String libType;

    @SerializedName("libVersion")
    private final String libVersion;

    @SerializedName("frmVersion")
    private final String frmVersion;

    @SerializedName("osType")
    private final String osType;

    @SerializedName("osVersion")
    private final String osVersion;

    @SerializedName("appName")
    private final String appName;

    @SerializedName("appVersion")
    private final String appVersion;

    @SerializedName("language")
    private final String language;

    @SerializedName("connectionType")
    private final String connectionType;

    /**
     * Latitude, longitude and accuracy are boxed types, so a missing location can be stored as
     * null instead of a zero that looks like a real position.
     */
    @SerializedName("latitude")
    private final Double latitude;

    @SerializedName("longitude")
    private final Double longitude;

    @SerializedName("accuracy")
    private final Float accuracy;

    @SerializedName("appUuid")
    private final String appUuid;

    /**
     * The arguments follow the field declaration order, and most of them are Strings, so swapping
     * two adjacent arguments still compiles but silently puts values under the wrong JSON keys. No
     * argument is checked, and nulls are stored as given.
     */
    public ClientInfo(
            String envUuid,
            String sessionUuid,
            String subUuid,
            String callUuid,
            String localTime,
            String libType,
            String libVersion,
            String frmVersion,
            String osType,
            String osVersion,
            String appName,
            String appVersion,
            String language,
            String connectionType,
            Double latitude,
            Double longitude,
            Float accuracy,
            String appUuid
    ) {
        this.envUuid = envUuid;
        this.sessionUuid = sessionUuid;
        this.subUuid = subUuid;
        this.callUuid = callUuid;
        this.localTime = localTime;
        this.libType = libType;
        this.libVersion = libVersion;
        this.frmVersion = frmVersion;
        this.osType = osType;
        this.osVersion = osVersion;
        this.appName = appName;
        this.appVersion = appVersion;
        this.language = language;
        this.connectionType = connectionType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.appUuid = appUuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientInfo)) {
            return false;
        }
        ClientInfo other = (ClientInfo) o;
        // Each field is compared with Objects.equals, so two nulls match. The Double and Float
        // fields go through their boxed equals, so NaN equals NaN, while 0.0 and -0.0 are treated
        // as different.
        return Objects.equals(envUuid, other.envUuid)
                && Objects.equals(sessionUuid, other.sessionUuid)
                && Objects.equals(subUuid, other.subUuid)
                && Objects.equals(callUuid, other.callUuid)
                && Objects.equals(localTime, other.localTime)
                && Objects.equals(libType, other.libType)
                && Objects.equals(libVersion, other.libVersion)
                && Objects.equals(frmVersion, other.frmVersion)
                && Objects.equals(osType, other.osType)
                && Objects.equals(osVersion, other.osVersion)
                && Objects.equals(appName, other.appName)
                && Objects.equals(appVersion, other.appVersion)
                && Objects.equals(language, other.language)
                && Objects.equals(connectionType, other.connectionType)
                && Objects.equals(latitude, other.latitude)
                && Objects.equals(longitude, other.longitude)
                && Objects.equals(accuracy, other.accuracy)
                && Objects.equals(appUuid, other.appUuid);
    }

    @Override
    public int hashCode() {
        // The hash is built with Horner's rule, multiplying by 31 before each next field, in the
        // same order as equals, and a null field adds 0. For example, if only envUuid is set and
        // its hash is h, the result is h times 31 to the 17th, wrapped to 32 bits. Overflow is
        // expected here and is harmless.
        int result = envUuid != null ? envUuid.hashCode() : 0;
        result = result * 31 + (sessionUuid != null ? sessionUuid.hashCode() : 0);
        result = result * 31 + (subUuid != null ? subUuid.hashCode() : 0);
        result = result * 31 + (callUuid != null ? callUuid.hashCode() : 0);
        result = result * 31 + (localTime != null ? localTime.hashCode() : 0);
        result = result * 31 + (libType != null ? libType.hashCode() : 0);
        result = result * 31 + (libVersion != null ? libVersion.hashCode() : 0);
        result = result * 31 + (frmVersion != null ? frmVersion.hashCode() : 0);
        result = result * 31 + (osType != null ? osType.hashCode() : 0);
        result = result * 31 + (osVersion != null ? osVersion.hashCode() : 0);
        result = result * 31 + (appName != null ? appName.hashCode() : 0);
        result = result * 31 + (appVersion != null ? appVersion.hashCode() : 0);
        result = result * 31 + (language != null ? language.hashCode() : 0);
        result = result * 31 + (connectionType != null ? connectionType.hashCode() : 0);
        result = result * 31 + (latitude != null ? latitude.hashCode() : 0);
        result = result * 31 + (longitude != null ? longitude.hashCode() : 0);
        result = result * 31 + (accuracy != null ? accuracy.hashCode() : 0);
        result = result * 31 + (appUuid != null ? appUuid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including the identifiers and the location values, in declaration
        // order.
        return "ClientInfo(envUuid=" + envUuid + ", sessionUuid=" + sessionUuid + ", subUuid=" + subUuid
                + ", callUuid=" + callUuid + ", localTime=" + localTime + ", libType=" + libType
                + ", libVersion=" + libVersion + ", frmVersion=" + frmVersion + ", osType=" + osType
                + ", osVersion=" + osVersion + ", appName=" + appName + ", appVersion=" + appVersion
                + ", language=" + language + ", connectionType=" + connectionType + ", latitude=" + latitude
                + ", longitude=" + longitude + ", accuracy=" + accuracy + ", appUuid=" + appUuid + ")";
    }
}
