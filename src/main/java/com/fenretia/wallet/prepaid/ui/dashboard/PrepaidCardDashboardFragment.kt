/*
 * Shows a dashboard of prepaid cards as a swipeable carousel with a page indicator, and acts as
 * the view for a presenter that decides which card-state screen to show in a child fragment
 * container. The presenter calls the show/open methods here; most of them record the current card
 * id in prepaidConfiguration and then synchronously swap the child fragment. prepaidConfiguration
 * holds the card id, the on-the-way screen state and the last challenge result. It is restored in
 * onViewCreated, written to saved state, and handed back to presenter.init on every resume. The
 * adapter only exists once onViewCreated has run, so carousel-related view calls must come after
 * it.
 */
package com.fenretia.wallet.prepaid.ui.dashboard

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commitNow
import annotations.MethodMarker
import app.prepaid.di.PrepaidCardDashboardContract
import app.prepaid.di.HiltPrepaidCardDashboardFragment
import app.prepaid.di.PrepaidCardManageView
import app.carousel.CarouselItemAdapter
import activityresult.copyToClipboardSensitive
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import app.model5.OnTheWayScreenState
import app.model5.CardAction as PrepaidCardChallengeResult
import app.model5.PrepaidCardConfiguration
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardDashboardBinding
import com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway.PrepaidCardIsOnTheWayFragment
import com.fenretia.wallet.prepaid.ui.dashboard.education.PrepaidCardEducationFragment
import com.fenretia.wallet.prepaid.ui.dashboard.lost.PrepaidCardLostFragment
import com.fenretia.wallet.prepaid.ui.dashboard.manage.PrepaidCardManageFragment
import com.fenretia.wallet.prepaid.ui.dashboard.pending.PrepaidCardPendingFragment
import com.fenretia.wallet.prepaid.ui.dashboard.pendingrejected.PrepaidCardPendingRejectedFragment
import com.fenretia.wallet.prepaid.ui.dashboard.suspended.PrepaidCardSuspendedFragment
import ids.ResourceIds
import ids.ViewIds
import app.prepaidcard.PrepaidCardEducationConfiguration
import app.prepaidcard.PrepaidCardInfo
import app.prepaidcard.PrepaidCardLostUiModel
import app.prepaidcard.PrepaidCardManageUiModel
import app.prepaidcard.PrepaidQuabeDorConfiguration
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.navigation.Navigator
import app.carousel2.CarouselPageChangeListener
import navigation.UserProfileFlow
import app.resources2.ColorResources
import app.ui.util.DimensionUtils
import app.ui.util.getThemeColor
public class PrepaidCardDashboardFragment :
    HiltPrepaidCardDashboardFragment<PrepaidCardManageView, PrepaidCardDashboardContract, FragmentPrepaidCardDashboardBinding>(),
    PrepaidCardManageView,
    PrepaidCardManageFragment.PrepaidCardManageCallback {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrepaidCardDashboardBinding =
        FragmentPrepaidCardDashboardBinding::inflate

    /**
     * Must be assigned before showActionsMenu runs; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userProfileFlow: UserProfileFlow

    lateinit var profileFlow: Navigator

    /**
     * Created in setupCarousel from onViewCreated; showPrepaidCards, onActionRequested,
     * showCardItem and the card-details path all throw if they run before that.
     */
    private lateinit var prepaidCardCarouselAdapter: CarouselItemAdapter

    override val bindingClass: Class<PrepaidCardDashboardContract> = PrepaidCardDashboardContract::class.java

    /**
     * Read only from the fragment arguments, and written to saved state only when non-null.
     */
    private var replacementLostInfo: PrepaidCardReplacementInformationConfiguration? = null

    private var prepaidConfiguration: PrepaidCardConfiguration = PrepaidCardConfiguration()

    /**
     * Stays false until the first onViewCreated has resolved prepaidConfiguration. When the same
     * instance rebuilds its view later, the configuration already in memory is kept instead of
     * being reread from the arguments.
     */
    private var isConfigurationLoaded: Boolean = false

    private fun createProfileIcon(): Drawable? {
        // Returns null when the drawable cannot be loaded. Otherwise the theme's icon tint is
        // applied to that drawable before it is returned.
        return ContextCompat.getDrawable(requireContext(), ComponentResources.drawable.ic_ui_profile)?.apply {
            DrawableCompat.setTint(this, requireContext().getThemeColor(ColorResources.iconTint))
        }
    }

    /**
     * Whether the last challenge result asks to show the card details.
     */
    private fun isCardDetailsShown(): Boolean {
        // The result is passed to PrepaidCardManageFragment, so the manage screen opens with
        // details shown only after a ShowCardDetails challenge result. It returns false after
        // hideActionsMenu resets the flow to Acknowledge.
        return prepaidConfiguration.challengeFlow is PrepaidCardChallengeResult.ShowCardDetails
    }

    /**
     * Sync UI indicator with actual state.
     */
    private fun syncIndicator(index: Int) {
        with(viewBinding.indicator) {
            // Skips the call when the indicator already points at this index.
            if (activeIndex != index) {
                setSelectedIndex(index)
            }
        }
    }

    private fun setupCarousel() {
        prepaidCardCarouselAdapter = CarouselItemAdapter(requireContext()).apply {
            setOnItemSelectedListener {
                // The listener reads the adapter's list and prepaidConfiguration at click time, so
                // it always sends their current values. A missing list is sent as an empty one.
                presenter.showOnTheWayScreen(
                    it,
                    prepaidCardCarouselAdapter.items.orEmpty(),
                    prepaidConfiguration.cardId,
                    prepaidConfiguration.onTheWayScreenState
                )
            }
        }
        viewBinding.legacyCarousel.apply {
            adapter = prepaidCardCarouselAdapter
            // A negative margin makes pages overlap. Example: with a 1080 px wide screen and the
            // two dp constants converting to 945 and 48 px, the margin is -(1080 - 945 - 48) = -87
            // px. The value uses the system display width, not this view's width.
            pageMargin = -(Resources.getSystem().displayMetrics.widthPixels
                - DimensionUtils.dpToPx(CAROUSEL_LEFT_PADDING_DP)
                - DimensionUtils.dpToPx(CAROUSEL_MARGIN_DP))
            // Keeps the indicator in step with swipes; selectCardAt handles programmatic moves.
            addOnPageChangeListener(CarouselPageChangeListener(viewBinding.indicator))
        }
        viewBinding.indicator.visibility = View.VISIBLE
    }

    private fun setupToolbar() {
        viewBinding.apply {
            with(toolbar) {
                navigationContentDescription =  getString(ComponentResources.string.action_profile)
                navigationIcon = createProfileIcon()
                // Tapping the profile icon only notifies the presenter. Opening the profile
                // happens later, if the presenter calls showActionsMenu.
                setNavigationOnClickListener {
                    presenter.hideContent()
                }
            }
        }
    }

    override fun showActionsMenu() {
        userProfileFlow.startUserProfile(requireActivity())
    }

    override fun showLostCardState(lostUiModel: PrepaidCardLostUiModel) {
        // Like the other state screens, this records the card id first so it is saved and sent to
        // presenter.init on the next resume. commitNow puts the replacement child in place before
        // the method returns, and replace removes whichever state fragment was there.
        prepaidConfiguration = prepaidConfiguration.copy(cardId = lostUiModel.cardId)
        childFragmentManager.commitNow {
            replace(ViewIds.childFragmentContainer, PrepaidCardLostFragment.newInstance(lostUiModel))
        }
    }

    override fun onCardToggled(cardId: String, isChecked: Boolean) {
        presenter.toggleLockCard(cardId, isChecked)
    }

    override fun showProgress() {
        with(viewBinding) {
            // This is the reverse of hideProgress: the skeletons are shown and the real content is
            // hidden.
            skeletonThird.visibility = View.VISIBLE
            skeletonFirst.visibility = View.VISIBLE
            skeletonSecond.visibility = View.VISIBLE
            legacyCarousel.visibility = View.GONE
            subtitleText.visibility = View.GONE
            indicator.visibility = View.GONE
            fragmentContainer.visibility = View.GONE
        }
    }

    override fun showBlockedState() {
        viewBinding.subtitleText.visibility = View.GONE
    }

    override fun showPrepaidCards(prepaidCards: List<PrepaidCardInfo>) {
        prepaidCardCarouselAdapter.setData(prepaidCards)
        // The indicator gets one dot per card, so an empty list gives a count of zero.
        viewBinding.indicator.count = prepaidCards.size
    }

    override fun showScreenTitle(screenTitle: String, cardId: String?) {
        // A null cardId overwrites any id stored earlier.
        prepaidConfiguration = prepaidConfiguration.copy(cardId = cardId)
        childFragmentManager.commitNow {
            replace(ViewIds.childFragmentContainer, PrepaidCardSuspendedFragment.newInstance(screenTitle))
        }
    }

    override fun showNoCards() {
        viewBinding.subtitleText.visibility = View.VISIBLE
    }

    override fun onActionRequested() {
        // The card under the carousel's current page is passed on. Nothing is sent when the
        // adapter has no list or the list holds null at that index.
        val currentPrepaidCardIndex = viewBinding.legacyCarousel.currentItem
        prepaidCardCarouselAdapter.items?.get(currentPrepaidCardIndex)
            ?.let { presenter.showCardInfo(it, currentPrepaidCardIndex) }
    }

    override fun showCardBlockedMessage(cardId: String?) {
        prepaidConfiguration = prepaidConfiguration.copy(cardId = cardId)
        childFragmentManager.commitNow {
            replace(ViewIds.childFragmentContainer, PrepaidCardPendingFragment.newInstance())
        }
    }

    override fun hideActionsMenu() {
        // After this reset, onSuccess does nothing and the manage screen opens without details
        // until a new ShowCardDetails result arrives.
        prepaidConfiguration = prepaidConfiguration.copy(challengeFlow = PrepaidCardChallengeResult.Acknowledge)
    }

    override fun hideProgress() {
        with(viewBinding) {
            skeletonThird.visibility = View.GONE
            skeletonFirst.visibility = View.GONE
            skeletonSecond.visibility = View.GONE
            legacyCarousel.visibility = View.VISIBLE
            subtitleText.visibility = View.VISIBLE
            indicator.visibility = View.VISIBLE
            fragmentContainer.visibility = View.VISIBLE
        }
    }

    override fun showTitleRes(@StringRes titleResId: Int) {
        viewBinding.subtitleText.text = getString(titleResId)
    }

    override fun openManageScreen(prepaidCardManageUiExtra: PrepaidCardManageUiModel) {
        prepaidConfiguration = prepaidConfiguration.copy(cardId = prepaidCardManageUiExtra.cardId)
        childFragmentManager.commitNow {
            replace(
                ViewIds.childFragmentContainer,
                PrepaidCardManageFragment.newInstance(prepaidCardManageUiExtra, isCardDetailsShown())
            )
        }
    }

    override fun onSuccess() {
        val challengeFlow = prepaidConfiguration.challengeFlow
        // Only a pending ShowCardDetails result triggers the reveal, and it uses the PAN carried
        // inside that result.
        if (challengeFlow is PrepaidCardChallengeResult.ShowCardDetails) {
            presenter.showCardPan(challengeFlow.pan)
        }
    }

    override fun selectCardAt(index: Int) {
        // The indicator is set first, then the carousel scrolls with animation. The page-change
        // listener then sees an index that already matches.
        syncIndicator(index)
        viewBinding.legacyCarousel.setCurrentItem(index, true)
    }

    override fun showOnTheWayConfiguration(prepaidQuabeDorConfiguration: PrepaidQuabeDorConfiguration) {
        prepaidConfiguration =
            prepaidConfiguration.copy(cardId = prepaidQuabeDorConfiguration.cardId)
        childFragmentManager.commitNow {
            replace(
                ViewIds.childFragmentContainer,
                PrepaidCardIsOnTheWayFragment.newInstance(prepaidQuabeDorConfiguration)
            )
        }
    }

    /**
     * This, showCardPanMasked and onSuccess all route to the same presenter call.
     */
    override fun onRevealSuccess(cardPan: String) = presenter.showCardPan(cardPan)

    override fun showEducation(educationModel: PrepaidCardEducationConfiguration) {
        // A fixed id is stored here instead of a real card id, and it is sent to presenter.init on
        // the next resume.
        prepaidConfiguration = prepaidConfiguration.copy(cardId = "ELIGIBLE_CARD")
        childFragmentManager.commitNow {
            replace(ViewIds.childFragmentContainer, PrepaidCardEducationFragment.newInstance(educationModel))
        }
    }

    override fun onCardDeleted(cardId: String) {
        // Restarts the presenter in the ACTIVATE_CARD state for the deleted card and keeps the
        // current challenge flow. The stored configuration itself is left unchanged.
        presenter.init(
            OnTheWayScreenState.ACTIVATE_CARD,
            cardId,
            prepaidConfiguration.challengeFlow
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // FLAG_SECURE keeps the host window's content out of screenshots and off non-secure
        // displays for as long as this fragment is attached. onDetach clears the flag again.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onDetach() {
        super.onDetach()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a configuration set through updatePrepaidConfiguration
        // while paused is what the presenter starts from.
        presenter.init(
            prepaidConfiguration.onTheWayScreenState,
            prepaidConfiguration.cardId,
            prepaidConfiguration.challengeFlow
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The configuration is always saved, while the lost-card info is only written when
        // present.
        outState.putParcelable(PREPAID_CARD_CONFIGURATION_EXTRA, prepaidConfiguration)
        replacementLostInfo?.let { outState.putParcelable(REPLACEMENT_LOST_INFO_EXTRA, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        prepaidConfiguration =
            savedInstanceState?.let {
                // Saved state wins, then the configuration already held by this instance when its
                // view is rebuilt, then the arguments; the default is used when none holds one.
                BundleCompat.getParcelable(it, PREPAID_CARD_CONFIGURATION_EXTRA, PrepaidCardConfiguration::class.java)
            }
                 ?: prepaidConfiguration.takeIf { isConfigurationLoaded }
                 ?: arguments?.let {
                     BundleCompat.getParcelable(it, PREPAID_CARD_CONFIGURATION_EXTRA, PrepaidCardConfiguration::class.java)
                 }
                 ?: PrepaidCardConfiguration()
        // Set only after the configuration has been resolved, so the first view creation still
        // reads the arguments.
        isConfigurationLoaded = true
        replacementLostInfo = arguments?.let {
            BundleCompat.getParcelable(
                it,
                REPLACEMENT_LOST_INFO_EXTRA,
                PrepaidCardReplacementInformationConfiguration::class.java
            )
        }
        // The carousel is built last. Its adapter must exist before the presenter delivers cards.
        setupCarousel()
    }

    override fun showCardPanMasked(cardPan: String) = presenter.showCardPan(cardPan)

    override fun openCardDetails(cardId: String?) {
        prepaidConfiguration = prepaidConfiguration.copy(cardId = cardId)
        childFragmentManager.commitNow {
            replace(ViewIds.childFragmentContainer, PrepaidCardPendingRejectedFragment.newInstance())
        }
    }

    override fun showTitle(@StringRes title: Int) {
        // This sets the main title; showTitleRes sets the subtitle instead.
        viewBinding.titleText.setText(title)
    }

    override fun showEmptyState() {
        with(viewBinding) {
            // INVISIBLE keeps the toolbar's space in the layout while the dashboard scroll
            // container is removed, and the blocked-card mascot view takes its place.
            toolbar.visibility = View.INVISIBLE
            nsvPpcDashboardContainer.visibility = View.GONE
            mvContent.visibility = View.VISIBLE
            mvContent.imageWithDescriptionView.apply {
                setImageType(ImageWithDescriptionView.ImageType.MASCOT)
                setImage(ComponentResources.drawable.ic_mascot_blocked_card)
                setTitle(ResourceIds.blockedCardTitle)
                setDescription(ResourceIds.blockedCardDescription)
            }
        }
    }

    override fun onCardDetailsResult(cardDetailsResult: PrepaidCardChallengeResult.ShowCardDetails) {
        val currentCardIndex = viewBinding.legacyCarousel.currentItem
        val currentCard = prepaidCardCarouselAdapter.items?.get(currentCardIndex)
        // The result is stored even when no current card is found, so a later onSuccess or manage
        // screen still sees ShowCardDetails.
        prepaidConfiguration =
            prepaidConfiguration.copy(challengeFlow = cardDetailsResult)

        currentCard?.let {
            presenter.showVirtualCardDetails(
                currentCard,
                currentCardIndex,
                cardDetailsResult
            )
        }
    }

    override fun copyCardPan(cardPan: String) {
        // The PAN goes through the sensitive-clipboard helper rather than a plain clipboard copy.
        requireContext().copyToClipboardSensitive(cardPan)
    }

    override fun showCardItem(prepaidCardInfoModel: PrepaidCardInfo, currentItem: Int) {
        // The card at that position is replaced in the adapter's list, the whole carousel is
        // refreshed, and the carousel then moves to that card.
        prepaidCardCarouselAdapter.items?.set(currentItem, prepaidCardInfoModel)
        prepaidCardCarouselAdapter.notifyDataSetChanged()
        selectCardAt(currentItem)
    }

    override fun showRefreshing() {
        Toast.makeText(requireContext(), ResourceIds.refreshingMessage, Toast.LENGTH_SHORT).show()
    }

    fun updatePrepaidConfiguration(prepaidConfiguration: PrepaidCardConfiguration?) {
        // Passing null keeps the current configuration.
        this.prepaidConfiguration = prepaidConfiguration ?: this.prepaidConfiguration
    }

    public companion object {
        public const val PREPAID_CARD_CONFIGURATION_EXTRA: String = "PREPAID_CARD_CONFIGURATION_EXTRA"
        private const val REPLACEMENT_LOST_INFO_EXTRA: String = "REPLACEMENT_LOST_INFO_EXTRA"
        /**
         * These are only used to compute the carousel's page margin in setupCarousel.
         */
        private const val CAROUSEL_LEFT_PADDING_DP: Float = 315f
        private const val CAROUSEL_MARGIN_DP: Float = 16f

        @MethodMarker
        public fun newInstance(prepaidConfiguration: PrepaidCardConfiguration? = null): PrepaidCardDashboardFragment {
            return PrepaidCardDashboardFragment().apply {
                // A null configuration is still put into the bundle. onViewCreated then reads null
                // from the arguments and falls back to a default PrepaidCardConfiguration.
                arguments = bundleOf(PREPAID_CARD_CONFIGURATION_EXTRA to prepaidConfiguration)
            }
        }
    }
}
