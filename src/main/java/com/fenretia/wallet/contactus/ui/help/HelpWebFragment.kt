/*
 * Shows the help screen: FAQ lists, a web link target and contact options. presenter.init fills
 * the view through showFaqList, showFaqItems and showContactUsItems. Taps on either FAQ list and
 * on contact items return to the presenter, which answers with openUrl or openContactOption.
 * openUrl relies on the injected webViewFlow, so injection must have happened before the presenter
 * asks for a URL.
 */
package com.fenretia.wallet.contactus.ui.help

import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.contactus.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.contactus.ui.dashboard.ContactUsOption
import faqitems.FaqItem
import faqitems.HelpItemClickListener
import javax.inject.Inject
import resources.StringResources
import contactitems.ContactUsItem
import rendering.ContactUsItemsRenderer
import webview.WebViewFlow
import com.fenretia.wallet.helpcenter.databinding.FragmentHelpBinding

internal class HelpWebFragment : BaseMvpFragment<HelpWebView, HelpWebPresenter, FragmentHelpBinding>(),
    HelpWebView, HelpItemClickListener {

    @Inject
    lateinit var webViewFlow: WebViewFlow

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpBinding =
        FragmentHelpBinding::inflate

    override val presenterClass: Class<HelpWebPresenter>
        get() = HelpWebPresenter::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lists report clicks to this fragment, so they share one callback and the presenter
        // receives the same FaqItem call from either list.
        binding.faqRoundedList.setOnItemClickListener(this)
        binding.faqItemsList.setOnItemClickListener(this)
        // Called after the listeners are set so that items delivered by init are clickable as soon
        // as they appear.
        presenter.init()
    }

    override fun openUrl(url: String) {
        // Opens the URL through webViewFlow, passing StringResources.helpCenterUrl as the third
        // argument.
        webViewFlow.open(requireContext(), url, StringResources.helpCenterUrl)
    }

    override fun showFaqItems(faqItems: List<FaqItem>) {
        binding.faqItemsList.setItems(faqItems)
    }

    override fun showContactUsItems(contactUsItems: List<ContactUsItem>) {
        // This method is the only place in the fragment that makes the contact section visible,
        // and it does so when contact items are delivered.
        binding.contactUsSection.visibility = View.VISIBLE
        // Each rendered item reports its ContactUsOption to the presenter, which may call
        // openContactOption.
        ContactUsItemsRenderer.bind(binding.llContactUsContainer, contactUsItems) { option ->
            presenter.onContactOptionSelected(option)
        }
    }

    override fun showFaqList(faqItems: List<FaqItem>) {
        binding.faqRoundedList.apply {
            visibility = View.VISIBLE
            setItems(faqItems)
        }
    }

    override fun onFaqItemClicked(model: FaqItem) {
        presenter.onFaqItemSelected(model)
    }

    override fun openContactOption(contactUsOption: ContactUsOption) {
        // Opens the contact dashboard with the chosen option already selected.
        ContactUsDashboardActivity.startWithOptionSelected(requireActivity(), contactUsOption)
    }

    companion object {

        fun newInstance(): HelpWebFragment {
            return HelpWebFragment()
        }
    }
}
