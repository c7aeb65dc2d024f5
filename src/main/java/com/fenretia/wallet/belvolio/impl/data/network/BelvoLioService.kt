/*
 * Declares a Retrofit endpoint that POSTs an AnalyticsConsentRequest body to v1/analytics-consent
 * as a suspending call and returns the parsed AnalyticsConsentResponse.
 */
package com.fenretia.wallet.belvolio.impl.data.network

import com.fenretia.wallet.belvolio.impl.data.network.data.model.AnalyticsConsentRequest
import com.fenretia.wallet.belvolio.impl.data.network.data.model.AnalyticsConsentResponse

import retrofit2.http.Body
import retrofit2.http.POST

internal interface BelvoLioService {

    @POST("v1/analytics-consent")
    suspend fun postConsent(
        @Body request: AnalyticsConsentRequest
    ): AnalyticsConsentResponse

    companion object {

        const val ANALYTICAL_TOOL_TIMEOUT = 30
    }
}
