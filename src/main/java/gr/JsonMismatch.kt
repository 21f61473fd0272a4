/*
 * An unchecked exception that carries only a message.
 */
package gr

class JsonMismatch(message: String): RuntimeException(message)
