/*
 * Presenter entry point, started with the disclosure to display.
 */
package com.fenretia.wallet.web.ui.externallinks

import legal.LegalDisclosure
import app.mvp.MvpPresenter

internal interface ExternalLinksPresenterContract : MvpPresenter<ExternalLinksView> {

    fun init(agreementUrl: LegalDisclosure)
}
