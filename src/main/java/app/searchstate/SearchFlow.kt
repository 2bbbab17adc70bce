package app.searchstate

import app.deal.DealObject
import model.FlightSearch

/** Where the search page's search comes from: a miles search, a recent search, the chat, a deal. */
sealed class SearchFlow {
    data class Miles(val searchData: FlightSearch) : SearchFlow()
    data class Recent(val searchData: FlightSearch) : SearchFlow()
    data class Chat(val searchData: FlightSearch) : SearchFlow()
    data class Deal(val dealObject: DealObject) : SearchFlow()
    /** The page opened by hand: the search starts from the airports and trip type last picked. */
    object Manual : SearchFlow()
}

/** The flow whose search the store holds now. */
object SearchFlowHelper {
    @JvmStatic
    var activeFlow: SearchFlow? = null
}
