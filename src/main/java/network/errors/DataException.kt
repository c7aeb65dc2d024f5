/*
 * Exception carrying a mapped ErrorCode, a status code and optional details.
 */
package network.errors

data class DataException internal constructor(
    val reason: ErrorCode,
    val statusCode: Int,
    val details: Any? = null,
) : Exception()
