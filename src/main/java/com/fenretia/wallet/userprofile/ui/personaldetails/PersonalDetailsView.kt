/*
 * Screen contract the presenter drives: header and detail rows, dialogs, and opening account
 * closure, where url defaults to null. Progress calls are inherited from ProgressErrorView.
 */
package com.fenretia.wallet.userprofile.ui.personaldetails

import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import app.auth3.ProgressErrorView

interface PersonalDetailsView : ProgressErrorView {
    fun showUserHeader(fullName: String, customerId: String)
    fun showUserDetails(userDetails: PersonalDetailsUiModel)
    fun showDetailItems(newUiModel: List<GarteTorUiModel>)
    fun showAccountClosureError()
    fun hideDialog()
    fun openAccountClosureScreen(dialogId: Int, showAcknowledge: Boolean, url: String? = null)
    fun showSuccessMessage()
}
