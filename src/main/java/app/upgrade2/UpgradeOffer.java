/*
 * Immutable value pairing an upgrade offer URL with an eligibility flag; equality and hashing use
 * both fields.
 */
package app.upgrade2;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeOffer {

    private final String offerUrl;

    private final boolean eligibleForUpgrade;

    /**
     * offerUrl must be non-null or the check throws, which lets hashCode call offerUrl.hashCode()
     * without a null test.
     */
    public UpgradeOffer(String offerUrl, boolean eligibleForUpgrade) {
        Intrinsics.checkNotNullParameter(offerUrl, "offerUrl");
        this.offerUrl = offerUrl;
        this.eligibleForUpgrade = eligibleForUpgrade;
    }

    public final String getOfferUrl() {
        return this.offerUrl;
    }

    public final boolean getEligibleForUpgrade() {
        return this.eligibleForUpgrade;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpgradeOffer)) {
            return false;
        }
        UpgradeOffer that = (UpgradeOffer) other;
        return Intrinsics.areEqual(this.offerUrl, that.offerUrl) && this.eligibleForUpgrade == that.eligibleForUpgrade;
    }

    public int hashCode() {
        // For offerUrl "a" (hash 97) and true: 97 × 31 + 1231 = 4238; a false flag adds 1237
        // instead, and overflow wraps silently.
        return this.offerUrl.hashCode() * 31 + Boolean.hashCode(this.eligibleForUpgrade);
    }

    public String toString() {
        return "MyPalUpgrade(offerUrl=" + this.offerUrl + ", isEligibleForUpgrade=" + this.eligibleForUpgrade + ")";
    }
}
