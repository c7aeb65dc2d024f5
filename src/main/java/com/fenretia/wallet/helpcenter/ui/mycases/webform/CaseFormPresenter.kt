/*
 * Presenter contract for the web form screen: start it, track page URLs and report chooser
 * failure.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.webform

import app.mvp.MvpPresenter

internal interface CaseFormPresenter: MvpPresenter<CaseFormView> {
    fun startForm(formUrl: String, endUrl: String)
    fun onPageChanged(endUrl: String, currentUrl: String)
    fun onFileChooserFailed()
}
