/*
 * Declares the events the full-SSN attestation screen sends to its presenter: back presses, SSN
 * focus and entry, checkbox and field edits, and a request to restore a saved SSN.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation

import app.mvp.MvpPresenter

interface QuariRixAttestFullSsnContract : MvpPresenter<QuariRixAttestFullSsnView> {
    fun onBackPressed(shouldFinishActivity: Boolean)
    fun onSsnFocusChanged(hasFocus: Boolean, text: String?)
    fun onCheckboxChanged(isChecked: Boolean)
    fun onSsnEntered(ssn: String)
    fun onThirdFieldChanged(value: String?)
    fun restoreSsn(savedSsn: String?)
    fun init()
}
