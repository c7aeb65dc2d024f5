/*
 * Presenter calls the options activity makes: load options on create, handle a row tap, and
 * forward results from launched vendor screens.
 */
package com.fenretia.wallet.risk.ui.bav.options

import androidx.activity.result.ActivityResult
import app.mvp.MvpPresenter
import app.ui.model.BavOptionUiModel

interface BankVerificationOptionsPresenterContract : MvpPresenter<BankVerificationOptionsView> {
    fun loadOptions(countryId: String)
    fun onOptionSelected(bavOptionUiModel: BavOptionUiModel)
    fun onActivityResult(result: ActivityResult)
}
