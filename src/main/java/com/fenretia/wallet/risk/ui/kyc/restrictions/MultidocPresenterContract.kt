/*
 * Presenter calls made by the document-choice fragment: load the type list, continue with a
 * choice, re-show a document.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import app.mvp.MvpPresenter
import kyc3.KycDocumentType

interface MultidocPresenterContract : MvpPresenter<MultidocView> {
    fun showSelectedDocument(kycDocumentType: KycDocumentType?)
    fun continueWithDocument(kycDocumentType: KycDocumentType)
    fun setDocumentTypes(docsList: List<KycDocumentType>)
}
