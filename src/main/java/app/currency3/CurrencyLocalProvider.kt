/*
 * Loads the full currency list from a bundled JSON asset and parses it, with no caching between
 * calls.
 */
package app.currency3

import activityresult.ResultProvider
import android.content.Context
import com.fenretia.wallet.commons.api.model.Currency
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.withContext

class CurrencyLocalProvider(
    private val context: Context,
    private val moshi: Moshi,
    private val dispatchersProvider: ResultProvider
) {

    suspend fun getAll(): List<Currency> {
        // Reading and parsing run inside the coroutine context from getResponse(), not on the
        // caller's context.
        return withContext(dispatchersProvider.getResponse()) {
            context.assets.open("currencies.json")
                .bufferedReader()
                .use { it.readText() }
                .let { json ->
                    val type = Types.newParameterizedType(List::class.java, Currency::class.java)
                    // The parameterized List<Currency> type tells Moshi the element type; a JSON
                    // null yields an empty list.
                    moshi.adapter<List<Currency>>(type).fromJson(json) ?: listOf()
                }
        }
    }

}
