/*
 * View contract that HelpWebFragment implements. Through it the presenter pushes FAQ lists and
 * contact items, and asks for a URL or a contact channel to be opened.
 */
package com.fenretia.wallet.helpcenter.ui.help

import app.auth3.ProgressErrorView
import contactus.ContactUsItem
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import support.SupportChannel

interface HelpWebView : ProgressErrorView {

    fun showFaqItems(faqItems: List<GarteTorUiModel>)
    fun showFeaturedFaqItems(faqItems: List<GarteTorUiModel>)
    fun openUrl(url: String)
    fun openContactUsOption(contactUsOption: SupportChannel)
    fun showContactUsItems(contactUsItems: List<ContactUsItem>)

}
