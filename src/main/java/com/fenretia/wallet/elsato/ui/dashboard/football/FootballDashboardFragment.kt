/*
 * Renders a football dashboard whose content is driven by a presenter: loading placeholders, a
 * promotions carousel, filter and calendar switchers, a list of matches and league headers, and
 * error or empty states. The fragment holds a FootballPageConfig. It rebuilds that config in
 * onViewCreated, from saved state or from the date argument, replaces its offer when a promotion
 * is picked, and passes it to the presenter on filter, calendar and retry calls. Loading is
 * requested on every resume, so the config must already be set by onViewCreated, which the
 * lifecycle runs first. Clicks in the list, pager and dialogs go to the presenter, which calls
 * back the open methods to navigate.
 */
package com.fenretia.wallet.elsato.ui.dashboard.football

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupType
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.elsato.ui.dashboard.football.adapter.ContentAdapter
import com.fenretia.wallet.elsato.ui.league.LeagueActivity
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import com.fenretia.wallet.elsato.ui.dashboard.football.FootballDashboardPresenter
import f50.FootballDashboardView
import g50.ContentListener
import g50.PromotionsPagerAdapter
import jalratra.SpacingItemDecoration
import h40.StringResIds
import ae.dp
import cd.CarouselPageCallback
import dd.FilterOption
import g60.ErrorStateUiModel
import g60.FootballOffer
import app.betting.VoteOption
import i40.ElsaToFlow
import ib0.WebViewFlow
import i50.ContentAdapterItem
import i50.ContentAdapterItem.LeagueHeader
import i50.FootballPageConfig
import i50.IssueUiModel
import app.matchdetails.MatchDetailsUiModel
import pa0.getParcelableCompat
import q40.FragmentFootballDashboardBinding
import sd.DialogCallback
import vd.MessageColor
import com.fenretia.wallet.gui.components.R

class FootballDashboardFragment :
    BaseMvpFragment<FootballDashboardView, FootballDashboardPresenter, FragmentFootballDashboardBinding>(),
    FootballDashboardView,
    DialogCallback,
    PromotionsPagerAdapter.Listener {

    /**
     * Public and lateinit: it must be assigned before openWebView runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebViewFlow

    /**
     * Same rule as webViewFlow; openSportsUrl and openMatchDetails both read it.
     */
    lateinit var elsaToFlow: ElsaToFlow

    /**
     * Reading this before onViewCreated assigns it throws, because every listener and onResume use
     * it. setPageConfig and onOfferSelected may replace it later.
     */
    private lateinit var footballPageConfig: FootballPageConfig

    private val pagerAdapter = PromotionsPagerAdapter(this)
    /**
     * The adapter is created lazily, on first use in setupRecyclerView. Its listener reads
     * footballPageConfig at click time, so each click sees the latest config rather than the one
     * present at construction.
     */
    private val contentAdapter: ContentAdapter by lazy {
        ContentAdapter(object : ContentListener {
            override fun onMatchClick(matchDetailsUiModel: MatchDetailsUiModel) {
                // The league id comes from the current page config, not from the clicked match
                // model.
                presenter.onMatchClick(footballPageConfig.leagueId, matchDetailsUiModel)
            }

            override fun onVoteClick(
                fixtureUuid: String,
                voteOption: VoteOption,
                matchDetailsUiModel: MatchDetailsUiModel
            ) {
                presenter.onVoteClick(fixtureUuid, voteOption, matchDetailsUiModel)
            }

            override fun onLeagueHeaderClick(leagueHeader: LeagueHeader) {
                presenter.onLeagueHeaderClick(leagueHeader.leagueId, leagueHeader.marketUrl)
            }
        })
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFootballDashboardBinding =
        FragmentFootballDashboardBinding::inflate

    override val presenterClass: Class<FootballDashboardPresenter> =
        FootballDashboardPresenter::class.java

    /**
     * Lets the presenter replace the config. Later filter, calendar, retry and save calls then use
     * the new value.
     */
    override fun setPageConfig(footballPageConfig: FootballPageConfig) {
        this.footballPageConfig = footballPageConfig
    }

    override fun showLoadingViews() {
        binding.loadingHeader.isVisible = true
        binding.loadingFilterHeader.isVisible = true
        binding.loadingContent.isVisible = true
        binding.loadingCalendar.isVisible = true
        binding.loadingFilterContent.isVisible = true
    }

    /**
     * Hides only the two filter placeholders. hideLoadingViews hides the other three, so both
     * calls are needed to clear all five set by showLoadingViews.
     */
    override fun hideSecondaryViews() {
        binding.loadingFilterHeader.isVisible = false
        binding.loadingFilterContent.isVisible = false
    }

    override fun hideLoadingViews() {
        binding.loadingHeader.isVisible = false
        binding.loadingCalendar.isVisible = false
        binding.loadingContent.isVisible = false
    }

    override fun showPromotionsPager() {
        binding.vpPromotions.isVisible = true
    }

    override fun showPromotions(offers: List<FootballOffer>) {
        // The adapter is attached before the list is submitted. The carousel indicator is sized to
        // the list, so three offers give a count of 3.
        setupPromotionsPager()
        pagerAdapter.submitList(offers)
        updateCarousel(offers.size)
    }

    override fun showFilterOptions(filterOptions: List<FilterOption>) {
        binding.filterContainer.isVisible = true
        binding.filterSwitcher.setItems(filterOptions)
        // Each selection sends the chosen option's value together with whatever config is current
        // when the user taps.
        binding.filterSwitcher.setItemSelectedListener { selectedFilterOption ->
            presenter.onFilterSelected(selectedFilterOption.value, footballPageConfig)
        }
    }

    override fun showDisclaimer(disclaimer: Int) {
        binding.disclaimer.isVisible = true
        binding.disclaimer.text = getString(disclaimer)
    }

    override fun showContentItems(contentAdapterItemList: List<ContentAdapterItem>) {
        contentAdapter.setItems(contentAdapterItemList)
        binding.recyclerView.isVisible = true
        // With no animator, items replaced through setItems appear without RecyclerView's default
        // change animations.
        binding.recyclerView.itemAnimator = null
        // Clears an empty state that an earlier showIssue may have left visible.
        binding.emptyState.isVisible = false
    }

    override fun showErrorState(errorStateUiModel: ErrorStateUiModel) {
        with(binding.errorState.imageDescription) {
            isVisible = true
            setImage(errorStateUiModel.drawableRes)
            setTitle(errorStateUiModel.texts)
        }
        with(binding.errorState.buttonGroup) {
            isVisible = true
            // The retry button makes the same loadFootball call as onResume, using the config
            // current at the time of the tap.
            buttonGroupType = ButtonGroupType.SingleButton(errorStateUiModel.labelTex) {
                presenter.loadFootball(footballPageConfig)
            }
        }

        // The calendar stays hidden while the error is shown, until showCalendar makes it visible
        // again.
        binding.calendarContainer.isVisible = false
    }

    override fun hideErrorState() {
        binding.errorState.imageDescription.isVisible = false
        binding.errorState.buttonGroup.isVisible = false
    }

    private fun showEmptyState(issueUiModel: IssueUiModel) {
        binding.emptyState.apply {
            isVisible = true
            setImageResource(issueUiModel.image)
            subtitle = resources.getString(issueUiModel.subtitle)
        }
    }

    override fun showCalendar(calendarItems: List<FilterOption>) {
        binding.calendarContainer.isVisible = true
        binding.calendarSwitcher.setItems(calendarItems)
    }

    /**
     * The reverse of showContentItems: the list is hidden and the empty state shown in its place.
     */
    override fun showIssue(issueUiModel: IssueUiModel) {
        binding.recyclerView.isVisible = false
        showEmptyState(issueUiModel)
    }

    override fun onResume() {
        super.onResume()
        presenter.loadFootball(footballPageConfig)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the whole config means a recreated fragment keeps the selected offer, not just
        // the date argument.
        outState.putParcelable(EXTRA_FOOTBALL_PAGE_CONFIG, footballPageConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val savedPageConfig: FootballPageConfig? =
            savedInstanceState?.getParcelableCompat(EXTRA_FOOTBALL_PAGE_CONFIG)
        // A saved config takes priority. Otherwise a new config is built from the date argument
        // only, which is null when no arguments were set, and every other field takes the
        // constructor's defaults.
        footballPageConfig = savedPageConfig
            ?: FootballPageConfig(
                dateOfInterest = arguments?.getString(EXTRA_DATE_OF_INTEREST)
            )
        setupRecyclerView()
        setupCalendarListener()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Adds 16 dp of spacing through the decoration between list items.
            addItemDecoration(SpacingItemDecoration(16.dp))
        }
    }

    private fun setupCalendarListener() {
        binding.calendarSwitcher.setItemSelectedListener { selectedItem ->
            presenter.onCalendarSelected(selectedItem.value, footballPageConfig)
        }
    }

    private fun setupPromotionsPager(): ViewPager2 {
        return binding.vpPromotions.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(CarouselPageCallback(binding.cvCarousel))
            // Keeps two pages on each side laid out, so the neighbours that peek in are already
            // rendered.
            offscreenPageLimit = 2
            // Pulls the neighbouring pages towards the current one so they peek in at the edges
            setPageTransformer { page, position ->
                val offset = -(16.dp * 2 + 16.dp) * position
                // The shift is 48 dp times the position: the page at position 1 moves 48 dp left,
                // the page at -1 moves 48 dp right, and the current page at 0 does not move.
                page.translationX = offset
            }
        }
    }

    /**
     * Sets the indicator count before showing it, so the indicator never appears with a stale
     * count.
     */
    private fun updateCarousel(promotionsSize: Int) = binding.cvCarousel.apply {
        setCount(promotionsSize)
        isVisible = true
    }

    override fun openLeague(leagueId: String) {
        LeagueActivity.start(requireActivity(), leagueId)
    }

    override fun openSportsUrl(url: String) {
        elsaToFlow.openUrl(requireContext(), url)
    }

    override fun openMatchDetails(matchDetailsUrl: String) {
        elsaToFlow.openMatchDetails(
            requireContext(),
            matchDetailsUrl,
            StringResIds.matchDetailsTitle
        )
    }

    override fun openWebView(url: String) {
        webViewFlow.open(requireContext(), Uri.parse(url))
    }

    override fun showOfferDialog(offer: FootballOffer) {
        // The dialog reports back to this fragment through onDialogResult, because setListener
        // receives this.
        val messageDialog = MessageDialogFragment.Builder(RC_OFFER_DIALOG)
            .setIcon(R.drawable.ic_ui_close)
            .setIconColor(MessageColor.ICON_DEFAULT)
            .setTitle(offer.title)
            .setSubtitle(offer.subtitle)
            .setPositiveLabel(offer.positiveLabel)
            .setNegativeLabel(offer.negativeLabel)
            .setListener(this)
            .build()

        // Showing the dialog on childFragmentManager scopes it to this fragment rather than to the
        // activity.
        messageDialog.show(childFragmentManager, "MessageDialogFragment")
    }

    override fun openUrl(url: String) {
        // Builds an ACTION_VIEW intent for the URL and hands it to startImplicitIntent with the
        // current context.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startImplicitIntent(intent, requireContext())
    }

    override fun showOkDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            getString(StringResIds.errorGenericTitle),
            getString(StringResIds.errorGeneralMessage),
            null
        ).show(childFragmentManager, "ok_dialog")
    }

    override fun onDialogResult(dialogId: Int) {
        // dialogId is not checked: every result forwards the offer stored in the config, which
        // onOfferSelected set when the promotion was picked.
        presenter.onOfferDialogResult(footballPageConfig.offer)
    }

    override fun onOfferSelected(offer: FootballOffer) {
        // copy keeps every other field and replaces only the offer. The updated config is what
        // onSaveInstanceState later stores.
        footballPageConfig = footballPageConfig.copy(offer = offer)
        presenter.onOfferUpdated(offer)
    }

    fun setDateOfInterest(dateOfInterest: String?) {
        // Replaces the whole arguments bundle. The date is read only in onViewCreated, and only
        // when there is no saved config.
        arguments = bundleOf(EXTRA_DATE_OF_INTEREST to dateOfInterest)
    }

    companion object {
        private const val EXTRA_DATE_OF_INTEREST = "EXTRA_DATE_OF_INTEREST"
        private const val EXTRA_FOOTBALL_PAGE_CONFIG = "EXTRA_FOOTBALL_PAGE_CONFIG"

        private const val RC_OFFER_DIALOG = 106

        /**
         * With the default null date, onViewCreated builds a config whose dateOfInterest is null.
         */
        fun newInstance(dateOfInterest: String? = null) =
            FootballDashboardFragment().apply {
                setDateOfInterest(dateOfInterest)
            }
    }
}
