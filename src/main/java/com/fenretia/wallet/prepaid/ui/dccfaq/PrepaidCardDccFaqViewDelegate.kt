/*
 * View operations the FAQ presenter calls on its activity, beyond progress handling.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq

import app.auth3.ProgressErrorView

interface PrepaidCardDccFaqViewDelegate : ProgressErrorView {
    fun openDashboard()
    fun loadWebPage(url: String)
    fun canGoBack(): Boolean
    fun goBack()
    fun finish()
}
