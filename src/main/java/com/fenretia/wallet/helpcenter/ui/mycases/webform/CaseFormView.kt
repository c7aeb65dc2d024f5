/*
 * View side of the web form: show it, report file errors and complete it.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.webform

import app.auth3.ProgressErrorView

internal interface CaseFormView: ProgressErrorView {
    fun showForm(formUrl: String, endUrl: String)
    fun showFileError()
    fun onFormCompleted()
}
