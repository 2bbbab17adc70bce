package app.jwt

import com.google.gson.Gson

/** Parses the JSON payload of a label token. */
class JwtDecoder {
    private val gson = Gson()

    fun getParser(): Gson = gson
}
