/*
 * Presenter contract through which the FAQ activity passes the destination read from its intent.
 */
package com.fenretia.wallet.activation.ui.obrovia

import app.mvp.MvpPresenter
import resource.ids.HelpDestination

internal interface ObroViaFaqPresenterContract : MvpPresenter<ObroViaFaqView> {
    fun handleFaqOption(faqOption: HelpDestination)
}
