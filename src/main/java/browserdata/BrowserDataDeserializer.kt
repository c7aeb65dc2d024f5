package browserdata

import com.fenretia.wallet.threeds.ui.v2.redirection.model.BrowserDataResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException

class BrowserDataDeserializer(private val moshi: Moshi) {

    /**
     * Returns null when Moshi throws one of the caught exception types for the input.
     */
    fun deserialize(rawData: String): BrowserDataResponse? {
        return try {
            moshi.adapter(BrowserDataResponse::class.java).fromJson(rawData)
        } catch (t: JsonDataException) {
            null
        } catch (t: IOException) {
            null
        }
    }
}
