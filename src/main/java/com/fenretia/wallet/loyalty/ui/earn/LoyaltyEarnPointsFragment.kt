/*
 * Lists loyalty promotions in a RecyclerView and routes the presenter's view callbacks to
 * navigation flows, a maintenance dialog and web pages. onAttach resolves the Callback owner.
 * onViewCreated builds the adapter, registers the web result launcher once and passes the optional
 * "EXTRA_URL" argument to the presenter. Many callbacks start injected flows from the host
 * activity instead of changing this view; for example, hideOffers starts the deposit flow. Pages
 * opened through webLauncher return a redirection result that goes to presenter.openDestination.
 */
package com.fenretia.wallet.loyalty.ui.earn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyEarnPointsBinding
import com.fenretia.wallet.loyalty.ui.unlock.UnlockPromotionActivity
import app.deposit3.DepositLauncher
import dialog.listener.DialogCancelListener
import app.withdraw.api.WithdrawFlow
import javax.inject.Inject
import legal.WebViewConfig
import app.inject.loyalty.LoyaltyEarnPointsCydeTo
import app.inject.loyalty.LoyaltyEarnPointsContract
import app.inject.loyalty.PromotionsOverviewView
import app.navigation.Navigator
import app.promotions.PromotionsAdapter
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.rewards.model.PromotionUiModel
import app.rewards.model.UnlockPromotionUiModel
import sendmoney.ActivityLauncher
import welsavik.WebNavigator

class LoyaltyEarnPointsFragment :
    LoyaltyEarnPointsCydeTo<PromotionsOverviewView, LoyaltyEarnPointsContract, FragmentLoyaltyEarnPointsBinding>(),
    PromotionsOverviewView,
    DialogCancelListener {
    /**
     * Implemented by the parent fragment or the host activity; showRefreshing calls onFinished to
     * report that this screen is done.
     */
    interface Callback {
        fun onFinished()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyEarnPointsBinding =
        FragmentLoyaltyEarnPointsBinding::inflate
    override val viewModelClass: Class<LoyaltyEarnPointsContract> =
        LoyaltyEarnPointsContract::class.java

    /**
     * Assigned in onAttach, so a call to showRefreshing before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: Callback
    private lateinit var promotionsAdapter: PromotionsAdapter
    private lateinit var webLauncher: ActivityResultLauncher<WebViewConfig>

    @Inject
    lateinit var depositFlow: DepositLauncher

    @Inject
    lateinit var withdrawFlow: WithdrawFlow

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var dashboardFlow: Navigator

    @Inject
    lateinit var transferFlow: ActivityLauncher

    companion object {
        /**
         * The url may be null; it is stored under "EXTRA_URL", read in onViewCreated and removed
         * again by openWebLink.
         */
        fun newInstance(url: String?): LoyaltyEarnPointsFragment {
            return LoyaltyEarnPointsFragment().apply {
                arguments = bundleOf("EXTRA_URL" to url)
            }
        }
    }

    override fun showLoadingIndicator() {
        // Starts the withdraw flow on the host activity; this view's own widgets are not changed.
        withdrawFlow.start(requireActivity())
    }

    override fun showErrorDialog() {
        transferFlow.launch(requireActivity())
    }

    override fun hideProgress() {
        viewBinding.skeletonView.visibility = View.GONE
    }

    override fun showProgress() {
        viewBinding.skeletonView.visibility = View.VISIBLE
    }

    override fun showRetry() {
        dashboardFlow.openSupportTab(requireActivity())
    }

    override fun dismissBanner() {
        dashboardFlow.openTermsPage(requireActivity())
    }

    override fun showRefreshing() {
        callback.onFinished()
    }

    override fun showOffers() {
        // Builds a maintenance message with a mascot image and this fragment as the primary-button
        // listener.
        val fragment = MessageDialogFragment.Builder(1000)
            .withTitle(getString(ResourceIds.maintenanceTitle))
            .withDescription(getString(ResourceIds.maintenanceDescription))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(ComponentResources.drawable.ic_mascot_maintenance)
            .withPrimaryButtonText(getString(ResourceIds.maintenanceButton))
            .withPrimaryListenerFragment(this)
            .build()
        // The dialog is added as a child fragment into the dialogContainer view, not shown as a
        // separate window.
        childFragmentManager.commit {
            setReorderingAllowed(true)
            add(ViewIds.dialogContainer, fragment)
        }
        // Shows the container and hides the scroll content, so only the maintenance message stays
        // visible.
        viewBinding.fragmentContainer.visibility = View.VISIBLE
        viewBinding.scrollView.visibility = View.GONE
    }

    override fun hideOffers() {
        depositFlow.launchDeposit(requireActivity())
    }

    override fun showUnlockPromotionDetails(unlockPromotionUiModel: UnlockPromotionUiModel) {
        UnlockPromotionActivity.start(requireActivity(), unlockPromotionUiModel)
    }

    override fun onCancelled(dialogId: Int) {
        // dialogId is ignored, so every cancellation reported to this fragment asks the presenter
        // to show loading.
        presenter.showLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority; if neither it nor the context implements Callback,
        // the cast throws ClassCastException during attach.
        callback = when (parentFragment) {
            is Callback -> parentFragment as Callback
            else -> context as Callback
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.hidePromotionDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, and each of its clicks is
        // forwarded to the matching presenter method.
        promotionsAdapter = PromotionsAdapter(object : PromotionsAdapter.PromotionClickListener {
            override fun onUnlockClick(unlockPromotionUiModel: UnlockPromotionUiModel) {
                presenter.showUnlockPromotion(unlockPromotionUiModel)
            }

            override fun onPromotionClick(promotion: PromotionUiModel) {
                presenter.showPromotion(promotion)
            }

            override fun onActionClick() {
                presenter.showError()
            }
        })
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = promotionsAdapter
        }

        // The guard stops a recreated view from registering a second launcher on the same fragment
        // instance.
        if (!::webLauncher.isInitialized) registerWebLauncher()

        // Runs on every view creation; once openWebLink has removed the argument, later calls pass
        // null.
        presenter.openUrl(arguments?.getString("EXTRA_URL"))
    }

    override fun showPromotions(promotions: List<PromotionUiModel>) {
        promotionsAdapter.submitPromotions(promotions)
    }

    override fun setBannerVisible(isVisible: Boolean) {
        viewBinding.textView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun openExternalLink(url: String) {
        // External links open with no title, while openInternalLink sets the webPageTitle string.
        webViewFlow.launchInput(
            requireContext(),
            WebViewConfig(uri = url.toUri())
        )
    }

    override fun openInternalLink(url: String) {
        webViewFlow.launchInput(
            requireContext(),
            WebViewConfig(
                uri = url.toUri(),
                title = getString(ResourceIds.webPageTitle)
            )
        )
    }

    override fun openWebLink(url: String) {
        // The URL is cleared before launch so that a recreated view does not open the same page
        // again.
        arguments?.remove("EXTRA_URL")

        // Launched through webLauncher rather than webViewFlow.launchInput, so the page's result
        // reaches the callback set in registerWebLauncher.
        webLauncher.launch(
            WebViewConfig(url.toUri(), null, true, false, true, true, true)
        )
    }

    override fun showNoPromotions() {
        webViewFlow.launchInput(
            requireActivity(),
            WebViewConfig(
                uri = "https://www.wallet.example/en/loyalty/excluded-merchants".toUri(),
                title = getString(ResourceIds.excludedMerchantsTitle)
            )
        )
    }

    override fun hideProgress6() {
        dashboardFlow.openRewardsTab(requireActivity())
    }

    override fun openPromotionLink(url: String) {
        openInBrowser(url)
    }

    private fun registerWebLauncher() {
        // The contract comes from webViewFlow; each result's redirectionResult is handed to the
        // presenter to pick the next destination.
        webLauncher = registerForActivityResult(
            webViewFlow.createContract()
        ) { output ->
            presenter.openDestination(output.redirectionResult)
        }
    }

    private fun openInBrowser(url: String) {
        // ACTION_VIEW on the URL lets the system choose which app opens the link, unlike the
        // in-app web view used elsewhere.
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        startImplicitIntent(intent, requireContext())
    }
}
