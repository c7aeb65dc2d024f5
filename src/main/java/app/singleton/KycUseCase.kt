package app.singleton

import android.net.Uri

/**
 * Builds the KYC web flow's start URL: the environment's base URL with the given query parameters
 * appended (and encoded) in the map's iteration order.
 */
class KycUseCase {

    fun buildUri(baseUrl: String, queryParams: Map<String, String>): String {
        val builder = Uri.parse(baseUrl).buildUpon()
        queryParams.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
        return builder.build().toString()
    }
}
