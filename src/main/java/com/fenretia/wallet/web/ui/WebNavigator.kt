/*
 * Bridges the external web-navigation interface to this module's screens. Result contracts and
 * direct launches go through WebActivity with the injected intent builder. HTML content is wrapped
 * in a WebViewFragment, and legal agreements open in ExternalLinksActivity. The class holds no
 * state beyond the builder.
 */
package com.fenretia.wallet.web.ui

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.fenretia.wallet.web.ui.externallinks.ExternalLinksActivity
import legal.LegalDisclosure
import legal.WebViewConfig as WebInput
import legal.WebOutput

internal class WebNavigator(
    private val intentProvider: WebActivity.WebIntentBuilder,
) : welsavik.WebNavigator {

    override fun createContract(): ActivityResultContract<WebInput, WebOutput> {
        return WebActivity.WebResultContract(intentProvider)
    }

    override fun createHtmlFragment(
        html: String,
        title: String?,
        handleUrlClick: Boolean,
    ): Fragment {
        return WebViewFragment.newInstanceWithHtml(html, title, handleUrlClick)
    }

    override fun launchInput(
        from: Context,
        input: WebInput,
    ) {
        // Starts without a result callback; use createContract when a WebOutput is needed.
        from.startActivity(intentProvider.buildIntent(from, input))
    }

    override fun openAgreement(
        from: Context,
        agreementURL: LegalDisclosure,
        title: String?,
    ) {
        ExternalLinksActivity.start(from, agreementURL, title)
    }
}
