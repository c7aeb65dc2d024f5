/*
 * Builds query-string text from a map: keys are appended as given, and values are URL-encoded with
 * the named charset. Entries keep the map's iteration order.
 */
package com.fenretia.wallet.deposit.ui.common.utils

import analytics.Logger2 as Logger
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class UrlEncodeResolver(
    private val crashTracker: Logger,
) {
    fun encodeParameters(parameters: Map<String, String>, encoder: String): String =
        StringBuilder()
            .apply {
                val entriesSize = parameters.size
                var iterationCount = 0
                parameters.forEach { (key, value) ->
                    iterationCount++
                    try {
                        append(key).append("=").append(URLEncoder.encode(value, encoder))
                        // This adds "&" after every entry except the last; with three entries, it
                        // is added after counts 1 and 2.
                        if (iterationCount <= entriesSize - 1) {
                            append("&")
                        }
                    } catch (e: UnsupportedEncodingException) {
                        crashTracker.logError(e)
                    }
                }
            }.toString()
}
