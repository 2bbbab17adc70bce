package navigation

import com.google.gson.annotations.SerializedName

/** A page's header data: {"pageData":{"header":{...}}}. */
class NavigationResponse(@SerializedName("pageData") val data: NavigationData? = null)

/** The legacy form of a page's header data: {"data":{"details":{...}}}. */
class LegacyNavigationResponse(@SerializedName("data") val data: NavigationData? = null)

class NavigationData(@SerializedName(value = "header", alternate = ["details"]) val details: NavigationDetails? = null)

/** The header of one page: its title, page id and which buttons the app shows. */
class NavigationDetails(
    @SerializedName(value = "title", alternate = ["target"]) val target: String? = null,
    @SerializedName(value = "id", alternate = ["pageName"]) val pageName: String? = null,
    @SerializedName(value = "backButtonForApp", alternate = ["backVisible"]) val backVisible: Boolean? = null,
    @SerializedName(value = "cancelButtonForApp", alternate = ["closeVisible"]) val closeVisible: Boolean? = null,
    @SerializedName("hidden") val hidden: Boolean? = null
)
