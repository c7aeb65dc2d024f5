/*
 * Operations the phone-number presenter drives on its screen: button state, prefix and number
 * display, returning a result, closing, and opening the prefix picker.
 */
package com.fenretia.wallet.prepaid.ui.phonenumber

import app.auth3.ProgressErrorView

interface PhoneNumberView : ProgressErrorView {

    fun enableButton(): Unit
    fun disableButton(): Unit
    fun showDialPrefix(dialPrefix: String)
    fun showPhoneNumber(phoneNumber: String)

    fun returnResult(resultExtraKey: String, phoneNumber: String)
    fun finish(): Unit
    fun openDialPrefixPicker(): Unit
}
