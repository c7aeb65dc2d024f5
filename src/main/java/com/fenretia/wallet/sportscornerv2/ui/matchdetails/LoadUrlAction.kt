/*
 * A view action that carries one URL and loads it into the view.
 */
package com.fenretia.wallet.sportscornerv2.ui.matchdetails

internal class LoadUrlAction(private val url: String) : (ElsaToMatchDetailsWebViewView) -> Unit {
    override fun invoke(view: ElsaToMatchDetailsWebViewView) {
        view.loadUrl(url)
    }
}
