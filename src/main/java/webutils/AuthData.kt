package webutils

import com.google.gson.annotations.SerializedName

/** The OAuth reply a login page hands the app. */
class AuthData(
    @SerializedName(value = "access_token", alternate = ["accessToken"]) val accessToken: String? = null,
    @SerializedName(value = "token_type", alternate = ["tokenType"]) val tokenType: String? = null,
    @SerializedName(value = "expires_in", alternate = ["expiresIn"]) val expiresIn: String? = null
)

/** An OAuth error reply: {"error": code, "error_description": text}. */
class ErrorResponse(
    @SerializedName("error") val error: String? = null,
    @SerializedName(value = "error_description", alternate = ["errorMessage"]) private val description: String? = null
) {
    val errorMessage: String
        get() = description ?: error.orEmpty()
}
