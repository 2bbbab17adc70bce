package app.errors

/** JSON that is malformed or not in the expected shape. */
class JsonParseException(message: String) : Exception(message)
