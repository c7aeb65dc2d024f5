/*
 * Declares what the bank-details screen renders: a header with highlighted parts, labelled rows, a
 * message, and text to share.
 */
package com.fenretia.wallet.moneytransfer.ui.details

import app.moneytransfer.base.MoneyTransferView
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
interface BankDetailsView : MoneyTransferView {
    fun showHighlightedText(text: String, vararg boldParts: String?)
    fun showUiModels(uiModels: List<GarteTorUiModel>)
    fun showMessage(text: String)
    fun showShareText(text: String)
}
