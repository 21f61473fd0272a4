/*
 * Is an empty receiver object for the PersistentData accessor extensions.
 */
package app

object PersistentDataZoom
