/*
 * Specialises the HTTP request for JSON. It asks for gzip, sends jsonBody as a JSON body, and
 * parses the reply with Gson into modelClass. getResponse parses first and hands the model to
 * handleParsedModel to build the result. It then passes the model, the result and the headers to
 * onBeforeResponseReturned before returning.
 */
package ag.sportradar.sdk.http.request

import ag.sportradar.sdk.core.response.Response
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

abstract class JsonRequest<C, T : Response>(val modelClass: Class<C>) : AbstractHTTPRequest<T>() {
    private val JsonMediaType = "application/json; charset=utf-8".toMediaType()
    /**
     * A getter, so a new Gson is built with the current customDeserializers on every access.
     */
    private val jsonDeserializer: Gson
        get() = GsonBuilder().run {
            customDeserializers().forEach {
                try {
                    this.registerTypeAdapter(it.key, it.value)
                } catch (f:IllegalArgumentException){
                    // An adapter that Gson refuses is printed and skipped, and the remaining
                    // entries are still registered.
                    println("error with obfuscating key: ${it.key} or value: ${it.value}")
                }
            }
            create()
        }

    abstract fun handleParsedModel(parsedModel: C?):T
    protected open fun onBeforeResponseReturned(parsedModel: C?,response:T, responseHeaders:Headers?){}

    open fun customDeserializers():Map<Type,Any>{
        return mapOf()
    }

    var jsonBody : JsonElement?=null


    /**
     * Setting Accept-Encoding explicitly makes OkHttp leave the body compressed, which is why the
     * base class decodes gzip itself.
     */
    override val headers: Map<String, String>
        get() = mapOf("Accept-Encoding" to "gzip")

    open fun getParsedModel(inputStream: InputStream?): C? {
        // A null stream yields a null model, so handleParsedModel must accept null.
        if (inputStream == null) return null
        val reader = BufferedReader(InputStreamReader(inputStream))

        return jsonDeserializer.fromJson(reader, modelClass)
    }

    final override fun getResponse(inputStream: InputStream?, headers: Headers?): T {
        val parsedModel = getParsedModel(inputStream)
        return handleParsedModel(parsedModel).also {
            onBeforeResponseReturned(parsedModel,it,headers)
        }
    }

    /**
     * A null jsonBody means no body; for POST the base class then substitutes an empty one.
     */
    final override val requestBody: RequestBody?
        get() = jsonBody?.let{ it.toString().toRequestBody(JsonMediaType)}
}
