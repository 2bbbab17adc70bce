package app.controller

import app.callbacks.VouchersObject

/**
 * The vouchers page's controller, made by the page and handed to its view interface
 * (ListScreenViews): it keeps the vouchers fetched last, null before any fetch.
 */
class VouchersStateHandler {
    var vouchers: ArrayList<VouchersObject>? = null
}
