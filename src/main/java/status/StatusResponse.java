/*
 * Gson-mapped response holding a protocol, a numeric status code and a message, and turning the
 * code into a StatusCodes value through StatusCodeMapping.
 */
package status;

import bridavia.ebt.StatusCodes;

import com.google.gson.annotations.SerializedName;

import app.data.Protocol;

public final class StatusResponse {
    @SerializedName("protocol")
    private Protocol protocol;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("statusMessage")
    private String statusMessage;

    /**
     * Map.get ignores the withDefault default, so an unlisted code such as 42 gets null here and
     * falls back to StatusCodes.fallback.
     */
    public final int getStatusResId() {
        Integer num = (Integer) StatusCodeMapping.getStatusMap().get(Integer.valueOf(this.statusCode));
        return num != null ? num.intValue() : StatusCodes.fallback;
    }

    public final Protocol getProtocol() {
        return this.protocol;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getStatusMessage() {
        return this.statusMessage;
    }
}
