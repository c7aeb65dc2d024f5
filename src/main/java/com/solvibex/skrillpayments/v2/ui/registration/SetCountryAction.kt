/*
 * View action that shows a chosen country on the sign-up screen, passing the country's own name as
 * the translated name to display.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import app.mvp.MvpPresenter2
import com.fenretia.wallet.commons.api.model.Country

class SetCountryAction internal constructor(
    private val country: Country
) : MvpPresenter2.ViewAction<SignUpScreen> {

    override fun run(view: SignUpScreen) {
        view.showSelectedCountryName(country, country.name)
    }
}
