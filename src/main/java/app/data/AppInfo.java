/*
 * An immutable pair of an app name and an app version, compared and hashed by both fields, with
 * null allowed in either one.
 */
package app.data;

import java.util.Objects;

/**
 * Name and version of an app.
 */
public final class AppInfo {
    private final String appName;
    private final String appVersion;

    public AppInfo(String appName, String appVersion) {
        this.appName = appName;
        this.appVersion = appVersion;
    }

    public final String getAppName() { return appName; }
    public final String getAppVersion() { return appVersion; }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) o;
        return Objects.equals(appName, other.appName) && Objects.equals(appVersion, other.appVersion);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the name's hash plus the version's hash, and a null field counts as
        // 0. For example, (null, null) hashes to 0, which agrees with equals, because
        // Objects.equals treats two nulls as equal.
        int result = (appName != null ? appName.hashCode() : 0) * 31;
        return result + (appVersion != null ? appVersion.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AppInfo(appName=" + appName + ", appVersion=" + appVersion + ")";
    }
}
