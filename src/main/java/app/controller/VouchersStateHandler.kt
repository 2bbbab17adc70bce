package app.controller

/** The vouchers page's controller, made by the page and handed to its view interface (ListScreenViews). */
class VouchersStateHandler
