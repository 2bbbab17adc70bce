// Stand-in for the OneTrust consent SDK (com.onetrust.cmp:native-sdk), which no registry serves:
// the start callback, as the app calls it.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse otSuccessResponse);

    void onFailure(OTResponse otErrorResponse);
}
