package headers

import okhttp3.Request

/**
 * The headers the interceptors add after their mandatory ones, under the names their callers use;
 * each applies [applyDefaultHeaders] to the builder it is given and returns that builder.
 */
object RequestHeaders {

    fun applyHeaders(builder: Request.Builder): Request.Builder = builder.applyDefaultHeaders()

    fun addDefaults(builder: Request.Builder): Request.Builder = builder.applyDefaultHeaders()

    fun applyTo(builder: Request.Builder): Request.Builder = builder.applyDefaultHeaders()
}
