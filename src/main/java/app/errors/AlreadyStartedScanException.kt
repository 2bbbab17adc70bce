package app.errors

/** A Bluetooth scan for tags could not start or ended without a tag. */
class AlreadyStartedScanException(message: String) : Exception(message)
