/*
 * Presenter contract for the help page. init() is called once the views exist, and the methods
 * after it take the user's contact option and FAQ item taps.
 */
package com.fenretia.wallet.helpcenter.ui.help

import app.mvp.MvpPresenter
import com.fenretia.wallet.helpcenter.ui.help.HelpWebView as AddressValidationUiModel
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import support.SupportChannel

interface HelpWebCallbacks : MvpPresenter<AddressValidationUiModel> {

    fun init()
    fun onContactUsOptionSelected(contactUsOption: SupportChannel)
    fun onFaqItemSelected(roundedListViewUiModel: GarteTorUiModel)
}
