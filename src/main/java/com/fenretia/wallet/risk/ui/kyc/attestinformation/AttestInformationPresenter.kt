package com.fenretia.wallet.risk.ui.kyc.attestinformation

import android.content.Intent
import app.mvp.MvpPresenter

/**
 * Callbacks from AttestInformationActivity. onSubmit always gets a non-null ssn, while restoreSsn
 * and onSsnChanged may get null.
 */
internal interface AttestInformationPresenter : MvpPresenter<AttestInformationView> {
    fun setSsnFocus(hasFocus: Boolean, ssnStr: String?)
    fun onConfirmed()
    fun setCertificationChecked(isChecked: Boolean)
    fun onActivityResult(resultCode: Int, data: Intent?)
    fun onStartFlow(isComingFromRestriction: Boolean, isComingFromWeb: Boolean)
    fun onSubmit(ssn: String, occupation: String, isCertificationChecked: Boolean)
    fun restoreSsn(savedSsn: String?)
    fun onOccupationClicked()
    fun onOccupationSelected()
    fun onSsnChanged(value: String?)
}
