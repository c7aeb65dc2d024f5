/*
 * View action that makes the sign-up screen hide its soft keyboard when run.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import app.mvp.MvpPresenter2

class HideKeyboardAction internal constructor() : MvpPresenter2.ViewAction<SignUpScreen> {

    override fun run(view: SignUpScreen) {
        view.hideKeyboard()
    }
}
