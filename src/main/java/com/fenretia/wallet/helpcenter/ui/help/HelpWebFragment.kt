/*
 * Shows the help page: a featured FAQ list, a second FAQ list and a contact-us section. The
 * presenter fills these through HelpWebView calls. The fragment passes list and contact taps back
 * to the presenter, which answers with openUrl or openContactUsOption. openUrl shows a page
 * through the injected WebNavigator, and openContactUsOption opens the contact dashboard with a
 * channel preselected.
 */
package com.fenretia.wallet.helpcenter.ui.help

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.helpcenter.databinding.FragmentHelpBinding
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import contactus.ContactUsItem
import app.contactus.addContactItems
import javax.inject.Inject
import app.resourceids.ContactUsStrings
import gartetor.view.GarteTorItemClickListener
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import support.SupportChannel
import legal.WebViewConfig
import welsavik.WebNavigator

public class HelpWebFragment : HiltHelpWebFragment<HelpWebView, HelpWebCallbacks, FragmentHelpBinding>(), HelpWebView,
    GarteTorItemClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpBinding =
        FragmentHelpBinding::inflate

    override val presenterClass: Class<HelpWebCallbacks>
        get() = HelpWebCallbacks::class.java

    override fun showFaqItems(faqItems: List<GarteTorUiModel>) {
        // The second list is only made visible here, while the featured list's visibility is never
        // changed by this class.
        viewBinding.secondList.apply {
            visibility = View.VISIBLE
            setUiModels(faqItems)
        }
    }

    override fun showFeaturedFaqItems(faqItems: List<GarteTorUiModel>) {
        viewBinding.firstList.setUiModels(faqItems)
    }

    override fun onItemClick(model: GarteTorUiModel) {
        // Both lists share this listener, so the presenter gets only the tapped model and not
        // which list it came from.
        presenter.onFaqItemSelected(model)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before init so that items the presenter shows are already
        // clickable.
        viewBinding.secondList.setOnItemClickListener(this)
        viewBinding.firstList.setOnItemClickListener(this)
        presenter.init()
    }

    override fun openUrl(url: String) {
        // The URL is parsed as given and shown under the help center title.
        webViewFlow.launchInput(
            from = requireContext(),
            input = WebViewConfig(
                uri = Uri.parse(url),
                title = getString(ContactUsStrings.helpCenterTitle),
            )
        )
    }

    override fun openContactUsOption(contactUsOption: SupportChannel) {
        ContactUsDashboardActivity.startWithOptionSelected(requireActivity(), contactUsOption)
    }

    override fun showContactUsItems(contactUsItems: List<ContactUsItem>) {
        viewBinding.sectionHeader.visibility = View.VISIBLE
        // Each added contact row calls back with its SupportChannel, which goes to the presenter
        // and may come back through openContactUsOption.
        viewBinding.llContactUsContainer.addContactItems(contactUsItems) {
            presenter.onContactUsOptionSelected(it)
        }
    }

    /**
     * lateinit, so openUrl throws if injection has not filled it before the presenter asks for a
     * URL.
     */
    @Inject
    public lateinit var webViewFlow: WebNavigator

    public companion object {
        public fun newInstance(): HelpWebFragment {
            return HelpWebFragment()
        }
    }
}
