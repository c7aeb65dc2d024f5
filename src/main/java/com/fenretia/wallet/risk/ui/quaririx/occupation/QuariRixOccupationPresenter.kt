/*
 * Carries events from QuariRixOccupationSsnActivity into its presenter: field and checkbox edits,
 * occupation changes, Continue and dialog outcomes, and results from the TaldaVik and escalation
 * screens. The activity calls onViewCreated once from onCreate, passing the model restored from
 * saved state, or null on a first launch.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation

import android.content.Intent
import quaririx.ui.QuaririxIdentifyUiModel
import app.mvp.MvpPresenter

/**
 * Receives UI events from the occupation and SSN screen and drives QuariRixOccupationView.
 */
interface QuariRixOccupationPresenter : MvpPresenter<QuariRixOccupationView> {
    fun onContinueClicked(quaririxIdentifyUiModel: QuaririxIdentifyUiModel)
    fun onOccupationClicked()
    fun onSupportLinkOpened()
    fun onFirstFieldChanged(value: String?)
    fun onSecondFieldChanged(value: String?)
    fun onThirdFieldChanged(value: String?)
    fun onCheckboxChanged(isChecked: Boolean)
    fun onOccupationChanged(value: String?)
    fun onViewCreated(quaririxIdentifyUiModel: QuaririxIdentifyUiModel?)
    fun onDuplicateAccountsConfirmed()
    fun onDialogDismissed(dialogId: Int)
    fun onDialogConfirmed()
    /**
     * Receives the result code and data of the screen launched by startTaldaVik.
     */
    fun onTaldaVikResult(resultCode: Int, data: Intent?)
    fun onEscalationResult(resultCode: Int, data: Intent?)
    fun onBackPressed(shouldFinishActivity: Boolean)
    fun onMessageDialogConfirmed(dialogId: Int)
}
