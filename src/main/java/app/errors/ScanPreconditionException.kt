package app.errors

/** A Bluetooth scan for tags could not start or ended without a tag. */
class ScanPreconditionException(message: String) : Exception(message)
