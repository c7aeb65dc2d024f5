/*
 * Runs one blocking HTTP exchange with OkHttp and turns the reply into a typed Response.
 * Subclasses supply the client, method, URL, headers, optional body and getResponse, which parses
 * the stream. The call order is fixed: onBeforeRequest, build, hook, execute, unwrap gzip, parse,
 * close the body, then report timings. A gzip-encoded body is unwrapped before parsing. A
 * non-success status becomes an HttpRequestException that carries the code and any body text.
 */
package ag.sportradar.sdk.http.request

import ag.sportradar.sdk.core.request.NetworkRequest
import ag.sportradar.sdk.core.request.Request
import ag.sportradar.sdk.core.response.Response
import ag.sportradar.sdk.http.exceptions.HttpRequestException
import hooks.HttpHooks
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.slf4j.LoggerFactory
import java.io.InputStream
import java.util.zip.GZIPInputStream

abstract class AbstractHTTPRequest<T : Response> : Request<T>, NetworkRequest {

    enum class RequestMethod {
        GET, POST, PUT, DELETE
    }

    /**
     * Runs before url and headers are read, so an override can set up state those getters use.
     */
    open fun onBeforeRequest() { }
    abstract val httpClient:OkHttpClient
    abstract fun getResponse(inputStream: InputStream?, headers: Headers?):T
    abstract val method: RequestMethod
    abstract val url:String

    open val headers:Map<String,String>
        get() =  mapOf()


    /**
     * The default only logs a trace line; subclasses can override it to record timings or read
     * response headers.
     */
    protected open fun metricRequest(url:String, requestMillis:Long, deserializationMillis:Long, headers: Headers?){
        logger.trace("Returning response for {} (deserialization took {}ms, whole request: {}ms).", url, deserializationMillis, requestMillis)
    }

    open val requestBody: RequestBody?
        get() = null

    /**
     * The request time runs from just before building the request until the body is about to be
     * parsed, and the deserialization time covers the parse itself. For example, sent at 1000,
     * received at 1250 and returned at 1300 gives 250ms and 50ms.
     */
    final override fun call():T {
        onBeforeRequest()
        val timeRequestSent = System.currentTimeMillis()

        val httpMethod = method.toString().uppercase()
        val url = url
        logger.trace("Executing {} {} in thread {}.", httpMethod, url, Thread.currentThread().name)

        // OkHttp's method() rejects POST with a null body, so POST falls back to an empty body,
        // while other methods keep whatever requestBody returns.
        val requestBody = if(httpMethod=="POST"){ requestBody?: "".toRequestBody()} else {requestBody}

        val httpRequestBuilder = okhttp3.Request.Builder()
            .url(url)
            .headers(headers = headers.toHeaders())
            .method(httpMethod, requestBody)
        // the registered hook may adjust the builder before the request is built
        HttpHooks.Builders.Default.Handler.onBuild(httpRequestBuilder)
        val httpRequest = httpRequestBuilder.build()

        val httpResponse= httpClient.newCall(httpRequest).execute()

        // Matches the header value case-insensitively; a missing header or missing response counts
        // as not gzipped.
        val isGzipped = httpResponse?.header("Content-Encoding")?.contains("gzip", ignoreCase = true) == true
        val inputStream: InputStream? = if (isGzipped) {
            GZIPInputStream(httpResponse?.body?.byteStream())
        } else {
            httpResponse?.body?.byteStream()
        }

        // The check is != false, so a null response takes the success path rather than the error
        // path.
        return if (httpResponse?.isSuccessful != false) {
            val timeResponseReceived = System.currentTimeMillis()
            val headers = httpResponse?.headers
            // If parsing throws, the body is closed before the exception is rethrown, so the
            // connection is still released.
            val response:T = try { getResponse(inputStream,headers) } catch (e: Throwable) { httpResponse?.body?.close(); throw e }

            val timeResponseReturned = System.currentTimeMillis()
            httpResponse?.body?.close()
            metricRequest(url,timeResponseReceived-timeRequestSent, timeResponseReturned-timeResponseReceived,headers)
            response
        } else {
            // Reads the error body fully and closes it via use; "/" stands in for the reason when
            // there is no stream.
            inputStream
                ?.bufferedReader()
                ?.use { it.readText() }
                .let { throw HttpRequestException(statusCode = httpResponse.code, message = "Unexpected code ${httpResponse.code}, reason: ${it ?: "/"}, message: ${httpResponse.message}")}
        }
    }

    private companion object{
        @Deprecated("")
        private val logger = LoggerFactory.getLogger(AbstractHTTPRequest::class.java)
    }
}
