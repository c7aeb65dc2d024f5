/*
 * View that can show progress and errors and open a URL.
 */
package com.fenretia.wallet.web.ui.externallinks

import app.auth3.ProgressErrorView

internal interface ExternalLinksView : ProgressErrorView {

    fun openUrlInFragment(url: String)
}
