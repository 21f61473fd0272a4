package app

/**
 * Singleton with no members, shaped like PersistentDataZoom, which serves as an extension
 * receiver.
 */
object NaySessionZoom
