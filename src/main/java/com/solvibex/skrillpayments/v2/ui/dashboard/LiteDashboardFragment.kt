/*
 * Runs a dashboard screen of tappable cards. Each card click goes to the presenter, and the
 * overridden PromoBannerView methods change card visibility, show message dialogs, or navigate
 * through the host's Callback using a root item plus a positioned item. Message dialogs and the
 * pay-online dialog are added to the child fragment manager under fixed tags, so only one of each
 * can be on screen at a time. A dialog's primary button or its cancellation reports the dialog's
 * numeric id back to the presenter. The firstFragment container first gets content from
 * rentaNexFlow, and showTerms can replace that content with the fragment from
 * resilienceExperienceCardFlow.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import annotations.MethodMarker
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.FragmentLiteDashboardBinding
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.NavigationItem as PositionedCardItem
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration.RootNavigationItem
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsVerificationFlowRouter
import dialog.listener.DialogCancelListener
import app.compliance.ui.FragmentSlot as RentaNexFlow
import app.navigation.Navigator as ResilienceExperienceCardFlow
import app.ui.util.setClickListener
import com.solvibex.skrillpayments.v2.ui.dashboard.DialogActionListener as DialogResultListener

class LiteDashboardFragment :
    LiteDashboardFragmentBase<PromoBannerView, LiteDashboardContract, FragmentLiteDashboardBinding>(),
    PromoBannerView,
    DialogCancelListener,
    DialogResultListener {

    /**
     * The generated binding's inflate function, in the three-argument form the base class
     * declares.
     */
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiteDashboardBinding =
        FragmentLiteDashboardBinding::inflate
    override val presenterClass = LiteDashboardContract::class.java

    internal lateinit var usVerificationFlowRouter: UsVerificationFlowRouter

    /**
     * Nothing in this class assigns it, yet onViewCreated reads it, so it must be set before the
     * view is created or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var rentaNexFlow: RentaNexFlow

    /**
     * Only showTerms reads it, so it must be set before that method runs.
     */
    lateinit var resilienceExperienceCardFlow: ResilienceExperienceCardFlow

    companion object {
        @MethodMarker
        fun newInstance() = LiteDashboardFragment()
    }

    /**
     * The host context must implement Callback. The safe cast yields null otherwise, and the elvis
     * turns that null into a ClassCastException that names the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? Callback ?: throw ClassCastException("$context must implement Callback")
    }

    /**
     * Set only in onAttach, so every navigation method below works only while the fragment is
     * attached.
     */
    private lateinit var callback: Callback

    interface Callback {
        fun openDeepLink(deepLinkConfig: UriDeepLinkConfiguration)
    }

    /**
     * The presenter hears onViewCreated before any card listener exists, so no click can reach it
     * before that call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
        with(viewBinding) {
            cardViewPayOnline.setClickListener {
                presenter.onPayOnlineClicked()
            }
            cardViewFollowTheGame.setClickListener {
                presenter.onFollowTheGameCardClicked()
            }
            thirdCard.setOnClickListener {
                presenter.onLoyaltyCardClicked()
            }
            cardViewBuyCrypto.setClickListener {
                presenter.onBuyAndSellCryptoClicked()
            }
            cardViewSendMoney.setClickListener {
                presenter.onSendMoneyClicked()
            }
            cardViewTransferInternationally.setClickListener {
                presenter.onMoneyTransferClicked()
            }
            cardViewSendGetCard.setClickListener {
                presenter.onGetPrepaidCardClicked()
            }

            // The container filled here is the same firstFragment slot that showTerms later
            // replaces.
            rentaNexFlow.showIn(childFragmentManager, firstFragment.id)
        }
    }

    /**
     * Ids 101 to 106 each belong to one builder method. The id comes back through onDialogResult
     * or onCancelled, which is how the presenter tells the dialogs apart. Only the primary button
     * text varies per call.
     */
    override fun showLinkAction(@StringRes primaryBtnTextRes: Int) {
        showMessageDialog(
            MessageDialogFragment.Builder(101)
                .withToolbarTitle(getString(2132085377))
                .withToolbarIcon(2131230974)
                .withTitle(getString(2132085388))
                .withDescription(getString(2132085389))
                .withImageId(2131231712)
                .withPrimaryButtonText(getString(primaryBtnTextRes))
                .withPrimaryListenerFragment(this)
                .build(),
        )
    }

    /**
     * Same build as showLinkAction but with id 102, so a click here reaches the presenter as 102.
     */
    override fun showOptionAction(@StringRes primaryBtnTextRes: Int) {
        showMessageDialog(
            MessageDialogFragment.Builder(102)
                .withToolbarTitle(getString(2132085368))
                .withToolbarIcon(2131230974)
                .withTitle(getString(2132085368))
                .withDescription(getString(2132085369))
                .withImageId(2131231734)
                .withPrimaryButtonText(getString(primaryBtnTextRes))
                .withPrimaryListenerFragment(this)
                .build(),
        )
    }

    /**
     * Id 103, with its own set of title, description and image resources.
     */
    override fun showAction(@StringRes primaryBtnTextRes: Int) {
        showMessageDialog(
            MessageDialogFragment.Builder(103)
                .withToolbarTitle(getString(2132085379))
                .withToolbarIcon(2131230974)
                .withTitle(getString(2132085398))
                .withDescription(getString(2132085399))
                .withImageId(2131231715)
                .withPrimaryButtonText(getString(primaryBtnTextRes))
                .withPrimaryListenerFragment(this)
                .build(),
        )
    }

    /**
     * Id 104.
     */
    override fun showPrimaryAction(@StringRes primaryBtnTextRes: Int) {
        showMessageDialog(
            MessageDialogFragment.Builder(104)
                .withToolbarTitle(getString(2132085374))
                .withToolbarIcon(2131230974)
                .withTitle(getString(2132085390))
                .withDescription(getString(2132085391))
                .withImageId(2131231687)
                .withPrimaryButtonText(getString(primaryBtnTextRes))
                .withPrimaryListenerFragment(this)
                .build(),
        )
    }

    /**
     * Id 105. This one and showOptionAction reuse one string resource for both the toolbar title
     * and the title.
     */
    override fun showSecondaryAction(@StringRes primaryBtnTextRes: Int) {
        showMessageDialog(
            MessageDialogFragment.Builder(105)
                .withToolbarTitle(getString(2132085372))
                .withToolbarIcon(2131230974)
                .withTitle(getString(2132085372))
                .withDescription(getString(2132085383))
                .withImageId(2131231718)
                .withPrimaryButtonText(getString(primaryBtnTextRes))
                .withPrimaryListenerFragment(this)
                .build(),
        )
    }

    override fun showTertiaryAction(primaryBtnTextRes: Int) {
        showMessageDialog(
            MessageDialogFragment.Builder(106)
                .withToolbarTitle(getString(2132085371))
                .withToolbarIcon(2131230974)
                .withTitle(getString(2132085381))
                .withDescription(getString(2132085382))
                .withImageId(2131231808)
                .withPrimaryButtonText(getString(primaryBtnTextRes))
                .withPrimaryListenerFragment(this)
                .build(),
        )
    }

    override fun hideBanner() {
        viewBinding.cardViewFollowTheGame.visibility = View.VISIBLE
    }

    override fun showBanner(
        @DrawableRes merchantsLogosRes: Int,
        @StringRes primaryBtnTextRes: Int,
    ) {
        // Because showNow commits synchronously, a second call that comes right after still finds
        // the tag and adds no second copy.
        if (childFragmentManager.findFragmentByTag("PayOnlineDialogFragment") == null) {
            PayOnlineDialogFragment
                .newInstance(
                    merchantsLogosRes,
                    primaryBtnTextRes,
                    this,
                ).showNow(childFragmentManager, "PayOnlineDialogFragment")
        }
    }

    /**
     * Sends the host to the DASHBOARD root with RafDashboard as the positioned item.
     */
    override fun hideTerms() {
        callback.openDeepLink(
            UriDeepLinkConfiguration(
                RootNavigationItem.DASHBOARD,
                PositionedCardItem.RafDashboard,
            ),
        )
    }

    override fun showTerms() {
        val myReferralsFragment: Fragment =
            resilienceExperienceCardFlow.getRewardsFragment()
        // commitNow applies the replace before the next line, so findFragmentById returns the new
        // fragment rather than the one from rentaNexFlow.
        childFragmentManager.commitNow {
            replace(viewBinding.firstFragment.id, myReferralsFragment)
        }
        // The view can be null if the fragment has not created it yet. In that case the margins
        // are skipped rather than causing a crash.
        childFragmentManager.findFragmentById(viewBinding.firstFragment.id)?.view?.let { containerView ->
            // Add margins around the view of the fragment placed in the container.
            (containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(dpToPx(8f), dpToPx(32f), dpToPx(8f), 0)
                // Assigning layoutParams again makes the view request a new layout, so the changed
                // margins take effect.
                containerView.layoutParams = params
            }
        }
    }

    /**
     * Multiplies the dp value by the display density, and toInt truncates the result. For example,
     * 8dp at a density of 1.33 gives 10.64, which becomes 10px.
     */
    private fun dpToPx(margin: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            margin,
            resources.displayMetrics,
        ).toInt()
    }

    override fun hideSkipAction() {
        viewBinding.cardViewBuyCrypto.visibility = View.VISIBLE
    }

    /**
     * Opens the REWARDS root with PositionedCardItem.None, so no particular item is targeted.
     */
    override fun showSkipAction() {
        callback.openDeepLink(UriDeepLinkConfiguration(RootNavigationItem.REWARDS, PositionedCardItem.None))
    }

    override fun hideLogos() {
        // Same root as showHint and the same None item, so both methods send an identical
        // configuration.
        callback.openDeepLink(UriDeepLinkConfiguration(RootNavigationItem.DASHBOARD, PositionedCardItem.None))
    }

    override fun showLogos() {
        viewBinding.cardViewSendGetCard.visibility = View.VISIBLE
    }

    /**
     * DASHBOARD root, targeting the Calculator tool item.
     */
    override fun hideHint() {
        callback.openDeepLink(
            UriDeepLinkConfiguration(
                RootNavigationItem.DASHBOARD,
                PositionedCardItem.ToolItem.Calculator,
            ),
        )
    }

    override fun showHint() {
        callback.openDeepLink(
            UriDeepLinkConfiguration(
                RootNavigationItem.DASHBOARD,
                PositionedCardItem.None,
            ),
        )
    }

    /**
     * PREPAID root with the PrepaidCard item.
     */
    override fun hideFooter() {
        callback.openDeepLink(
            UriDeepLinkConfiguration(
                RootNavigationItem.PREPAID,
                PositionedCardItem.PrepaidCard,
            ),
        )
    }

    override fun showFooter() {
        // CRYPTO root with no positioned item.
        callback.openDeepLink(UriDeepLinkConfiguration(RootNavigationItem.CRYPTO, PositionedCardItem.None))
    }

    /**
     * The skeleton and the group are always switched in opposite directions, so after either
     * progress method exactly one of them is visible.
     */
    override fun showProgress() {
        viewBinding.skeleton.visibility = View.VISIBLE
        viewBinding.group.visibility = View.GONE
    }

    override fun hideProgress() {
        viewBinding.skeleton.visibility = View.GONE
        viewBinding.group.visibility = View.VISIBLE
    }

    override fun showCardsHint() {
        viewBinding.cardViewTransferInternationally.visibility = View.VISIBLE
    }

    override fun hideCardsHint() {
        viewBinding.thirdCard.visibility = View.VISIBLE
    }

    /**
     * Both the primary button and cancellation call the same presenter method. For example,
     * cancelling dialog 103 arrives as onMessageDialogPrimaryClick(103).
     */
    override fun onDialogResult(dialogId: Int) {
        presenter.onMessageDialogPrimaryClick(dialogId)
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onMessageDialogPrimaryClick(dialogId)
    }

    /**
     * All six message dialogs share one tag. While any of them is showing, a request for another
     * one is dropped rather than queued, and showNow commits immediately so the next check sees
     * it.
     */
    private fun showMessageDialog(messageDialog: MessageDialogFragment) {
        if (childFragmentManager.findFragmentByTag("MessageDialogFragment") == null) {
            messageDialog.showNow(childFragmentManager, "MessageDialogFragment")
        }
    }
}
