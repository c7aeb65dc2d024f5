/*
 * Exception for a failed HTTP call that keeps the response status code.
 */
package ag.sportradar.sdk.http.exceptions

class HttpRequestException(val statusCode: Int, message:String) : Exception(message)
