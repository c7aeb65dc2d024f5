/*
 * Builds the URI for an analytics call: the shared API base URL followed by a path string produced
 * at runtime from a byte array and a numeric key.
 */
package ixrerex.core

import com.ixrerex.commons.obfuscate.StringDeobfuscator
import com.ixrerex.core.api.calls.AnalyticsCall
import com.ixrerex.core.models.ApiCallDataModel

internal class AnalyticsUriCall(
    apiCallSettings: ApiCallSettings,
    apiCallDataModel: ApiCallDataModel<*>
) : AnalyticsCall(apiCallSettings, apiCallDataModel) {

    override fun getUri(): String {
        // Recomputed on each call, so a changed base URL is picked up.
        return ApiBaseUrl.apiBaseUrl + StringDeobfuscator.deobfuscate(
            byteArrayOf(78, -100, 31, -124, -58, 18, -45, 0, -42, -18, 55, 32, -45, 63),
            -8890451435662554744L
        )
    }
}
