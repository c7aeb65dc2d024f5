/*
 * Calls the phone-number screen makes into its presenter: initial prefix and number, text edits,
 * prefix-picker clicks and results, and the final submit.
 */
package com.fenretia.wallet.prepaid.ui.phonenumber

import app.mvp.MvpPresenter
import country.DialPrefixResult as DialPrefixActivityResult

interface PhoneNumberPresenter : MvpPresenter<PhoneNumberView> {

    fun onDialPrefixResult(dialPrefixActivityResult: DialPrefixActivityResult)
    fun setInitialData(prefix: String, phoneNumber: String)
    fun onPhoneNumberChanged(phoneNumber: String)
    /**
     * The prefix is a nullable CharSequence because the activity passes the prefix view's text as
     * it is.
     */
    fun submitPhoneNumber(prefix: CharSequence?, phoneNumber: String)
    fun onDialPrefixClicked()
}
