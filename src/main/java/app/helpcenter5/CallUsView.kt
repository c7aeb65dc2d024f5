/*
 * Defines the view contract for a call-us support screen. It redeclares the loading overrides from
 * ProgressErrorView and adds list, empty-state, dial, copy and message calls.
 */
package app.helpcenter5

import app.auth3.ProgressErrorView
import support.callus.CallUsItemUiModel

interface CallUsView : ProgressErrorView {

    override fun showLoading()

    fun dialPhoneNumber(phoneNumber: String)

    override fun hideLoading()

    fun showCallUsItems(callUsItemsList: List<CallUsItemUiModel>)

    fun showEmptyState()

    fun copyPhoneNumber(phoneNumber: String)

    fun showMessage(text: String)
}
