/*
 * The view contract the presenter drives: showing the title and opening the deep link.
 */
package com.fenretia.wallet.zendarix.ui.status.rennenix

import app.auth3.ProgressErrorView

interface RenneNixAddSuccessView : ProgressErrorView {

    fun showTitle(title: String)
    fun openDeepLink()
}
