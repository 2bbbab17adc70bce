package booking

/** An information type a passenger can be marked with (e.g. a student), by key, for passenger [paxId]. */
class PaxInfoType(val infoKey: String, val paxId: String)
