package com.solvibex.skrillpayments.v2.ui

/**
 * Account errors BasePresenter.handleError sends to views that can show them (it casts the view).
 */
interface AccountErrorView {
    fun showAccountTerminated()

    fun showAccountLocked()

    fun showUnauthorized()
}
