package parsing

import org.json.JSONException

/** Data from a page or a server that is not in the form expected. */
class MalformedDataException(message: String?) : JSONException(message)
