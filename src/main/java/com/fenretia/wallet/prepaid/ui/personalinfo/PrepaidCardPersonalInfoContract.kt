/*
 * Declares what the personal info screen calls on its presenter: passing input and radio values by
 * view id, handling field clicks and country search results, building the form and submitting it.
 */
package com.fenretia.wallet.prepaid.ui.personalinfo

import androidx.annotation.IdRes
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import com.fenretia.wallet.prepaid.ui.model.PrepaidCardFieldState
import country.CountryIsoResult

interface PrepaidCardPersonalInfoContract : MvpPresenter<PrepaidCardPersonalInfoView> {
    fun setInputValue(@IdRes id: Int, value: String?)
    fun onFieldClicked(item: PrepaidCardFieldState, position: Int)
    fun onResultReceived(result: CountryIsoResult, fields: List<PrepaidCardFieldState>)
    fun showPersonalInfo(personalInfoConfig: PrepaidCardPersonalInfoConfiguration)
    /**
     * Builds the validation that the value setters and showPersonalInfo rely on, so it has to be
     * called first.
     */
    fun initFields(personalInfoConfig: PrepaidCardPersonalInfoConfiguration)
    fun setRadioValue(viewId: Int, value: Boolean?)
}
