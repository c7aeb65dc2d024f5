/*
 * Presenter contract for CallUsView: receives phone numbers that may be null, one call-us item,
 * and whether a given number can be called.
 */
package app.helpcenter5

import app.auth3.ProgressErrorView
import app.helpcenter4.PhoneNumberItems
import app.mvp.MvpPresenter
import support.callus.CallUsItemUiModel

interface CallUsContract : MvpPresenter<CallUsView> {

    fun showPhoneNumbers(phoneNumberItems: PhoneNumberItems?)

    fun showCallUsItem( callUsItem: CallUsItemUiModel)

    fun showCallAvailability(canMakeCalls: Boolean, phoneNumber: String)
}
