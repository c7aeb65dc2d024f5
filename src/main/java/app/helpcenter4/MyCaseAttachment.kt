/*
 * Describes one attachment's name, status, error code and error message.
 */
package app.helpcenter4

data class MyCaseAttachment(val name: String, val status: String, val errorCode: Int, val errorMessage: String)
