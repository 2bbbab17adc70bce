package cards

/**
 * One static home card (HomeCardsReducer builds it from the card labels and the staticCardAction
 * settings): its texts, the drawable named [imageName], and the custom-button action its button runs.
 */
data class CardItem(
    var id: String? = null,
    var priority: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var imageName: String? = null,
    var actionName: String? = null,
    var action: String? = null,
    var actionData: String? = null,
    var flowType: String? = null,
    var url: String? = null,
    var target: String? = null,
    var position: Int = 0,
    var count: Int = 0
)
