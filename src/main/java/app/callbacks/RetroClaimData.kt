package app.callbacks

/**
 * A claim for missing miles, sent as Gson JSON to claimRetroActivity; [flyerId], the member's card
 * number, is left out of the request body, which carries the credentials instead.
 */
data class RetroClaimData(var flyerId: String? = null)
