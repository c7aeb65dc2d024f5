/*
 * Adds usage-tracking identifiers from UsageEventTracker to every outgoing request: the session id
 * as CLIENT-SESSION-TIMESTAMP and the configuration id as CLIENT-INSTANCE-ID. It then applies the
 * default headers and proceeds.
 */
package com.solvibex.skrillpayments.v2.network

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.business.events.UsageEventTracker
import headers.applyDefaultHeaders
import analytics.Logger2
import okhttp3.Interceptor
import okhttp3.Response

internal class UsageTrackingInterceptor(
    private val usageEventTracker: UsageEventTracker,
    private val crashTracker: Logger2
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // A session id of 0 is treated as having no session, and the header is omitted.
        if (usageEventTracker.getSessionId() != 0L) {
            builder.header(
                HEADER_CLIENT_SESSION_TIMESTAMP,
                usageEventTracker.getSessionId().toString()
            )
        }
        if (usageEventTracker.getConfigurationId().isNotBlank()) {
            // header() replaces any value the caller set under the same name.
            builder.header(HEADER_CLIENT_INSTANCE_ID, usageEventTracker.getConfigurationId())
        } else {
            // A blank configuration id is only logged as an error; the request still proceeds,
            // just without CLIENT-INSTANCE-ID.
            crashTracker.logError(IllegalArgumentException("CLIENT-INSTANCE-ID header is blank"))
        }
        builder.applyDefaultHeaders()

        return chain.proceed(builder.build())
    }

    companion object {
        @VisibleForTesting
        const val HEADER_CLIENT_INSTANCE_ID = "CLIENT-INSTANCE-ID"

        @VisibleForTesting
        const val HEADER_CLIENT_SESSION_TIMESTAMP = "CLIENT-SESSION-TIMESTAMP"
    }
}
