/*
 * Date-of-birth presenter contract: init sets up the picker, onDateChanged gates the confirm
 * button, and onDatePicked returns the chosen date.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.challenge

import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2

interface DateOfBirthPresenterContract : MoneyTransferPresenter2<DateOfBirthView> {
    fun onDatePicked(dateOfBirthParams: Map<String, String?>)

    fun onDateChanged(dateOfBirthParams: Map<String, String?>)

    fun init()
}
