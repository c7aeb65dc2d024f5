/*
 * View action that tells the sign-up screen to show its general error message.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import app.mvp.MvpPresenter2

class ShowErrorAction internal constructor() : MvpPresenter2.ViewAction<SignUpScreen> {

    override fun run(view: SignUpScreen) {
        view.showGeneralError()
    }
}
