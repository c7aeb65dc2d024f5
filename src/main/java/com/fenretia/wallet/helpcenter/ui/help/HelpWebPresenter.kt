/*
 * Drives the help screen: it shows a progress state, loads the customer profile in a coroutine,
 * then fills the view with a featured help link, contact items chosen by the profile, and a list
 * of FAQ links. Every view change goes through applyOnView from BasePresenter, and both selection
 * callbacks only forward the chosen item to the view to open.
 */
package com.fenretia.wallet.helpcenter.ui.help

import activityresult.isSingapore
import activityresult.isUsTerritory
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import com.fenretia.wallet.commons.api.model.customer.VipInfo
import com.fenretia.wallet.networking.model.DataException
import app.contactus.ContactUsDefaults
import app.errors.ErrorCode
import app.support.mapper.FaqItemMapper
import app.auth3.ModelProvider
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import com.fenretia.wallet.helpcenter.ui.help.HelpWebView as AddressValidationUiModel
import support.SupportChannel
import userprofile.UserProfileSharedApi

class HelpWebPresenter(
    private val userProfileSharedApi: UserProfileSharedApi,
    private val faqItemMapper: FaqItemMapper,
    presenterFacade: ModelProvider,
) : BasePresenter<AddressValidationUiModel>(presenterFacade), HelpWebCallbacks {

    override fun onContactUsOptionSelected(contactUsOption: SupportChannel) {
        applyOnView { openContactUsOption(contactUsOption) }
    }

    /**
     * Progress is shown before the coroutine starts and is hidden in applyProfileForHelp, which
     * runs after loading returns, including for the null and default-profile fallbacks.
     */
    override fun init() {
        applyOnView { showProgress() }

        launchCoroutine {
            runCatching { loadUserProfileForHelp() }
                .onSuccess { profileForHelpResponse -> applyProfileForHelp(profileForHelpResponse) }
        }
    }

    override fun onFaqItemSelected(roundedListViewUiModel: GarteTorUiModel) {
        // The model's id is used as the URL to open.
        applyOnView { openUrl(roundedListViewUiModel.id) }
    }

    private suspend fun loadUserProfileForHelp(): CustomerComposite? {
        return try {
            // Any throwable is caught here and turned into a result, so the onSuccess branch in
            // init also runs after a failed load.
            userProfileSharedApi.loadProfileComposite()
        } catch (cause: Throwable) {
            handleProfileError(cause)
        }
    }

    // An invalid refresh token yields no profile; any other failure is reported and falls back to an empty profile.
    private fun handleProfileError(throwable: Throwable): CustomerComposite? {
        val customerComposite = if (throwable is DataException &&
            throwable.reason == ErrorCode.INVALID_REFRESH_TOKEN
        ) {
            null
        } else {
            handleError(throwable) { }
            CustomerComposite()
        }
        return customerComposite
    }

    private fun applyProfileForHelp(profileForHelpResponse: CustomerComposite?) {
        applyOnView { hideProgress() }

        val featuredItem = faqItemMapper.mapFaqItem(ContactUsDefaults.helpLink)
        applyOnView { showFeaturedFaqItems(listOf(featuredItem)) }

        // A null profile, which comes from an invalid refresh token, skips the contact items, but
        // the featured link and the FAQ links are still shown.
        profileForHelpResponse?.also { customerComposite ->
            val countryCode = customerComposite.primaryAddress?.countryId
            // A US territory or Singapore address, or any customer with a VIP level, gets
            // contactItems; everyone else gets shortContactItems.
            val fullItems = isUsTerritory(countryCode) || isSingapore(countryCode) ||
                isVip(customerComposite.vipInfo)
            val faqItemsUiModel =
                if (fullItems) ContactUsDefaults.contactItems
                else ContactUsDefaults.shortContactItems
            applyOnView { showContactUsItems(faqItemsUiModel) }
        }

        loadContactOptions()
    }

    private fun isVip(vipInfo: VipInfo?): Boolean {
        // A VipInfo whose vipLevel is null counts as not VIP.
        return vipInfo != null && vipInfo.vipLevel != null
    }

    private fun loadContactOptions() {
        val linksListUiModel = ContactUsDefaults.faqLinks.map {
            faqItemMapper.mapFaqItem(it)
        }

        applyOnView {
            showFaqItems(linksListUiModel)
        }
    }
}
