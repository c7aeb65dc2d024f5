/*
 * Shows the rewards that loyalty points can be spent on and passes each user action to the
 * presenter, which answers through the view-contract methods below. onViewCreated starts the
 * presenter with the points count from the arguments that newInstance builds. From then on the
 * presenter drives the screen: it toggles the skeleton, pushes reward lists into the adapter, and
 * asks for the amount selector, redeem details, a web page or an external link. On failure the
 * list is hidden and a message fragment takes its place in the child container.
 */
package com.fenretia.wallet.loyalty.ui.spend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.FragmentListBinding
import app.loyalty.spend.HiltLoyaltySpendBaseFragment
import app.loyalty.spend.LoyaltySpendContract
import app.loyalty.spend.LoyaltySpendViewContract
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.rewards.model.PurchaseOptionUiModel
import app.rewards.model.RewardUiModel
import app.rewards.model.SelectAmountUiModel
import app.rewards.ui2.RewardsAdapter
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.loyalty.ui.redeem.details.LoyaltyRedeemDetailsActivity
import com.fenretia.wallet.loyalty.ui.selectamount.LoyaltySelectAmountActivity
import dialog.listener.DialogCancelListener
import legal.WebViewConfig
import welsavik.WebNavigator

class LoyaltySpendPointsFragment :
    HiltLoyaltySpendBaseFragment<LoyaltySpendViewContract, LoyaltySpendContract, FragmentListBinding>(),
    LoyaltySpendViewContract,
    DialogCancelListener {

    /**
     * This is never assigned here, so it must be set before openUrl runs, or reading the lateinit
     * property throws.
     */
    lateinit var webViewFlow: WebNavigator

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListBinding =
        FragmentListBinding::inflate
    override val presenterClass: Class<LoyaltySpendContract> = LoyaltySpendContract::class.java

    /**
     * The adapter is created once per fragment instance, so it outlives each view. Clicks are not
     * handled here but go straight to the presenter.
     */
    private val adapter = RewardsAdapter(
        object : RewardsAdapter.OnRewardClickListener {
            override fun onItemClick(item: RewardUiModel) {
                presenter.onRewardSelected(item)
            }
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LoyaltySpendPointsFragment.adapter
        }
        // With no arguments the presenter is never initialised. A null points value from
        // newInstance reads back as 0, because getLong returns its default for a null entry.
        arguments?.let {
            presenter.onInit(it.getLong("EXTRA_CURRENT_POINTS"))
        }
    }

    override fun onDestroyView() {
        // The adapter field survives into the next view and would otherwise keep observing the old
        // RecyclerView, so it is detached before teardown to let that view be released.
        viewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun openUrl(url: String) {
        // Wraps the raw string into a WebViewConfig with the shared web-view title and
        // forceSession enabled, then hands it to the navigator.
        webViewFlow.launchInput(
            from = requireContext(),
            input = WebViewConfig(
                uri = url.toUri(),
                title = getString(ResourceIds.webViewTitle),
                forceSession = true,
            ),
        )
    }

    override fun showRedeemSuccess() {
        // Fires an implicit VIEW intent for a fixed redeem URL, so an app that handles that link
        // opens it rather than an in-app screen.
        startImplicitIntent(
            Intent(Intent.ACTION_VIEW, "https://account.wallet.example/wallet/ng/loyalty/redeem".toUri()),
            requireContext(),
        )
    }

    override fun showAmountSelector(selectAmountUiModel: SelectAmountUiModel) {
        LoyaltySelectAmountActivity.start(requireActivity(), selectAmountUiModel)
    }

    override fun showPurchaseOption(purchaseOption: PurchaseOptionUiModel, rewardImageUrl: String) {
        LoyaltyRedeemDetailsActivity.start(requireActivity(), purchaseOption.id, rewardImageUrl)
    }

    override fun showUnavailable() {
        // The confirmation dialog is tagged go_to_dialog. The onConfirmed reference is the only
        // callback supplied, and the second callback slot is null.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            requireActivity(),
            ResourceIds.goToDialogTitle,
            ResourceIds.goToDialogMessage,
            ResourceIds.goToDialogPositiveButton,
            ResourceIds.goToDialogNegativeButton,
            ::onConfirmed,
            null,
        ).show(parentFragmentManager, "go_to_dialog")
    }

    override fun showError() {
        // Passing this as the primary listener ties the message's button back to this fragment,
        // which implements DialogCancelListener.
        val descriptionText = MessageDialogFragment.Builder(1001)
            .withTitle(getString(ResourceIds.rewardsUnavailableTitle))
            .withDescription(getString(ResourceIds.rewardsUnavailableDescription))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(ComponentResources.drawable.ic_mascot_rewards_unavailable)
            .withPrimaryButtonText(getString(ResourceIds.rewardsUnavailableButton))
            .withPrimaryListenerFragment(this)
            .build()
        // Each call adds a new message fragment to the container. Reordering is allowed so the
        // fragment manager can optimise the transaction.
        childFragmentManager.commit {
            setReorderingAllowed(true)
            add(ViewIds.fragmentContainer, descriptionText)
        }
        // The container and the list are swapped so that only the message shows. Nothing here
        // swaps them back, so a later showRewards call fills a hidden list.
        viewBinding.fragmentContainer.isVisible = true
        viewBinding.recyclerView.isVisible = false
    }

    override fun onCancelled(dialogId: Int) {
        // Cancel events reach the presenter's support action whatever dialogId is.
        presenter.onSupportClicked()
    }

    override fun showProgress() {
        viewBinding.skeletonView.isVisible = true
    }

    override fun hideProgress() {
        viewBinding.skeletonView.isVisible = false
    }

    override fun showRewards(rewards: List<RewardUiModel>) {
        // The adapter decides how the new list replaces the old one; this method only forwards it.
        adapter.submitRewards(rewards)
    }

    private fun onConfirmed() {
        presenter.onNotNowClicked()
    }

    companion object {
        /**
         * The count is stored as a nullable Long under the same key that onViewCreated reads, so
         * the two keys must stay in sync.
         */
        fun newInstance(currentPoints: Long?): LoyaltySpendPointsFragment {
            return LoyaltySpendPointsFragment().apply {
                arguments = bundleOf(
                    "EXTRA_CURRENT_POINTS" to currentPoints,
                )
            }
        }
    }
}
