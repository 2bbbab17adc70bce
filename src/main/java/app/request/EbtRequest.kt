package app.request

/** How a tag registration is authorised: the kind of request and the reservation's access token. */
sealed class EbtRequest(val type: String, val accessToken: String)

class AccessTokenRequest(accessToken: String) : EbtRequest("ACCESS_TOKEN", accessToken)

class UpdateAccessTokenRequest(accessToken: String) : EbtRequest("UPDATE_ACCESS_TOKEN", accessToken)

class LoginRequest(accessToken: String) : EbtRequest("LOGIN", accessToken)

/** Sends an image (base64) to the tag's display. */
class ImageRequest(accessToken: String, val image: String) : EbtRequest("IMAGE", accessToken)
