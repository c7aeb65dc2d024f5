/*
 * Lists the screen actions the presenter drives: switching continue on or off, showing link or
 * recipient details, configuring and resetting the amount input, and showing the currency, minimum
 * amount and created link. Progress and error display come from ProgressErrorView, whose
 * hideLoading is redeclared here.
 */
package com.fenretia.wallet.p2p.ui.request.amount

import activityresult.DecimalInputFilter
import android.net.Uri
import app.auth3.ProgressErrorView
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

interface RequestMoneyAmountView : ProgressErrorView {
    fun enableContinue()
    fun showLink(link: String)
    fun showRecipientInitials(initials: String)
    fun disableContinue()
    fun clearLinkField()
    fun clearRecipientFields()
    fun showRecipientPhoto(photoUri: Uri)
    fun showCurrency(currency: Currency)
    fun showRecipientName(recipientFullName: String)
    /**
     * Unlike showRecipientName, this takes a nullable name, passed straight from the recipient.
     */
    fun showRecipientFullName(fullName: String?)
    fun showAmount(amount: BigDecimal)
    fun showAmountError()
    override fun hideLoading()
    fun setAmountInputFilter(inputFilter: DecimalInputFilter)
    fun hideLinkSection()
    fun clearAmountInput()
    fun showRequestLink(link: String)
    fun showCurrencyId(currencyId: String)
    fun showAmountHint(hint: String)
    fun resetAmountField()
    fun showRecipientSection()
    /**
     * currencyId comes from the options response, while formattedMinAmount was built with the
     * presenter's own currency.
     */
    fun showMinimumAmount(minAmount: BigDecimal, currencyId: String, formattedMinAmount: String)
}
