/*
 * Screen operations the date-of-birth presenter drives: show a picker capped at a latest date,
 * toggle confirm, and return the date string.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.challenge

import app.moneytransfer.base.MoneyTransferView
import java.util.Calendar

interface DateOfBirthView : MoneyTransferView {

    fun returnDateOfBirth(dateOfBirth: String)

    fun showDatePicker(maxAllowedDate: Calendar, datePickerFieldName: String)

    fun setConfirmEnabled(isEnabled: Boolean)
}
