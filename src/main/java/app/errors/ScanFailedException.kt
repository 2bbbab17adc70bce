package app.errors

/** A Bluetooth scan for tags could not start or ended without a tag. */
class ScanFailedException(message: String) : Exception(message)
