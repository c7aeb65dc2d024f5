/*
 * Turns the activity result Intent into a WebOutput; resultCode is ignored, and a null Intent or
 * missing extra gives a null redirectionResult.
 */
package com.fenretia.wallet.web.ui

import activityresult.ActivityResultMapper
import android.content.Intent
import legal.WebOutput

class WebResultParser : ActivityResultMapper<WebOutput> {
    override fun parseResult(resultCode: Int, intent: Intent?): WebOutput {
        return WebOutput(redirectionResult = readRedirectionResult(intent))
    }

    private fun readRedirectionResult(intent: Intent?) =
        intent?.getStringExtra(WebActivity.EXTRA_REDIRECTION_RESULT)

    companion object {
        // Returned as an array so it can be spread into bundleOf.
        fun packageRedirectionResult(route: String) =
            arrayOf(WebActivity.EXTRA_REDIRECTION_RESULT to route)
    }
}
