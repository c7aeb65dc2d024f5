/*
 * Callbacks the settings presenter uses to drive the screen on top of ProgressErrorView: showing
 * either the odds toggle or an error panel, plus dialogs, PDF opening and switch state.
 */
package com.fenretia.wallet.elsato.ui.settings

import app.auth3.ProgressErrorView
import app.offers.ElsaToErrorUiModel
import app.terms.TermsToggleState
import ui.bottomsheet.BottomSheetUiModel

interface ElsaToSettingsView : ProgressErrorView {
    fun showRequiredActionDialog(requiredActionUiModel: BottomSheetUiModel)
    fun showErrorState(errorStateUiModel: ElsaToErrorUiModel)
    fun openPdf(url: String)
    fun showOdds(odds: TermsToggleState)
    fun showRequiredActionToggle(requiredActionMessage: String)
    fun setOddsToggleChecked(isChecked: Boolean)
}
