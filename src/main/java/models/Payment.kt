package models

import booking.PaymentMethod

/** The payment card picked for a search and the market it was picked in. */
class Payment(private val market: String, private val card: PaymentMethod) {
    fun market(): String = market
    fun card(): PaymentMethod = card
}

/** How a search is paid: cash and card, miles, or cash and miles. */
enum class PaymentType { CASH_AND_CARD, MILES, CASH_AND_MILES }
