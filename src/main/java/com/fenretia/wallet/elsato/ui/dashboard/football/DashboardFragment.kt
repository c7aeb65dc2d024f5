/*
 * Shows a football match dashboard as a RecyclerView list and serves as the view for a presenter
 * obtained through `presenterClass`. List callbacks and lifecycle events go to the presenter,
 * which calls back into the view methods here to fill the list, toggle the skeleton, open screens
 * or show dialogs. Two pieces of state go with most presenter calls: `selection`, restored or
 * built in `onViewCreated` and replaced by `addSelection`, and `result`, stored by `showBetResult`
 * and cleared in `onPause`. `onViewCreated` must assign `selection` before `onResume` sends
 * `Initialize`.
 */
package com.fenretia.wallet.elsato.ui.dashboard.football

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import app.matches.actions.ListItem
import dialog.listener.DialogCancelListener
import app.ui.util.DimensionUtils
import app.elsato.shared.MatchNavigator as SportsCornerFlow
import altavex.AltaVexItemDecoration
import app.altavex.AltaVexListener
import app.peltavio.contract.PeltaVioListener
import app.peltavio.contract.PeltaVioView
import app.peltavio.contract.HiltBaseFragment as MviBaseFragment
import app.matchdetails.MatchDetailsUiModel
import app.matchlist.model.MatchListEvent
import app.matchlist.model.ResultState
import app.matchlist.model.Selection2 as Selection
import app.offers.OfferUiModel
import elsato.presenter.PanelView
import ui.bottomsheet.BottomSheetUiModel
import app.resources6.StringResources
import app.resources2.ColorResources
import app.matches.MatchVoteTracker
import legal.WebViewConfig
import welsavik.WebNavigator as WebViewFlow

import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.gui.utils.OffsetItemDecorationAndroidHelper
import com.fenretia.wallet.elsato.databinding.FragmentDashboardBinding
import com.fenretia.wallet.elsato.ui.dashboard.football.bottomsheet.BottomSheetRequiredActionDialogFragment
import com.fenretia.wallet.elsato.ui.dashboard.football.newadapter.ContentAdapter
import com.fenretia.wallet.elsato.ui.league.LeagueActivity
import com.fenretia.wallet.elsato.ui.morevotes.MoreVotesActivity
import com.fenretia.wallet.elsato.ui.settings.ElsaToSettingsActivity

class DashboardFragment :
    MviBaseFragment<PeltaVioView, PeltaVioListener, FragmentDashboardBinding>(),
    PeltaVioView,
    DialogCancelListener,
    BottomSheetRequiredActionDialogFragment.RequiredActionListener {

    /**
     * Set only when the parent fragment implements PanelView; otherwise null, and every panel
     * visibility call here does nothing.
     */
    private var hostListener: PanelView? = null
    /**
     * Latest ready state from the presenter, sent back with each selection action; `onPause`
     * clears it, so the `Initialize` sent on the next resume carries null.
     */
    private var result: ResultState.Ready? = null
    override val presenterClass = PeltaVioListener::class.java
    /**
     * Lazy, so one adapter exists per fragment instance and is reused when the view is recreated.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Reading it before `onViewCreated` assigns it throws; `addSelection` replaces it and
     * `onSaveInstanceState` stores it.
     */
    private lateinit var selection: Selection
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardBinding =
        FragmentDashboardBinding::inflate

    @Inject
    lateinit var webViewFlow: WebViewFlow

    @Inject
    lateinit var elsaToFlow: SportsCornerFlow

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: a host that is not a PanelView leaves the listener null instead of failing.
        hostListener = parentFragment as? PanelView
    }

    override fun onPause() {
        super.onPause()
        // Cleared so a resumed screen asks the presenter for fresh data rather than reusing a
        // possibly stale result.
        result = null
        hostListener?.setPanelVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // `selection` is already set here because `onViewCreated` runs before `onResume`.
        presenter.onSelectionAction(MatchListEvent.Initialize, selection, result)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in `onViewCreated`, so a recreated fragment keeps the user's selection instead
        // of falling back to the argument date.
        outState.putParcelable(EXTRA_SELECTION, selection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        presenter.init()

        // Restores the saved selection or starts from the date passed in the arguments.
        selection =
            savedInstanceState?.let {
                // With no saved state and arguments holding a date string, the selection is built
                // from that date. With no arguments the date is null.
                BundleCompat.getParcelable(it, EXTRA_SELECTION, Selection::class.java)
            } ?: Selection(
                date = arguments?.getString(EXTRA_DATE_OF_INTEREST)
            )
    }

    override fun onRequiredActionClick() {
        // Passes null when no result has arrived yet.
        presenter.updateConfiguration(result?.leagues?.configurationState)
    }


    override fun createViewBindingInflater() = bindingInflater

    override fun openOffer(offer: OfferUiModel) {
        // The dialog is shown in the child fragment manager with this fragment as its primary
        // listener, so its cancel comes back through `onCancelled`.
        MessageDialogFragment.Builder(106)
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withToolbarBackground(ColorResources.toolbarBackground)
            .withImageUrl(offer.imageUrl)
            .withTitle(offer.title)
            .withDescription(offer.description)
            .withPrimaryButtonText(offer.buttonText)
            .withPrimaryListenerFragment(this)
            .build()
            .show(childFragmentManager, "MessageDialogFragment")
    }

    override fun openDeepLink(url: String) {
        elsaToFlow.openGame(requireContext(), url)
    }

    override fun openMatchEvent(matchDetailsUrl: String, eventId: String) {
        elsaToFlow.openMatchDetails(
            requireContext(), matchDetailsUrl, eventId,
            StringResources.matchDetailsTitle
        )
    }

    override fun openLink(url: String) = webViewFlow.launchInput(
        requireContext(),
        WebViewConfig(url.toUri())
    )

    override fun openLeague(leagueId: String) = LeagueActivity.start(requireActivity(), leagueId)

    override fun openFixture(fixtureId: String) =
        MoreVotesActivity.start(requireActivity(), fixtureId)

    override fun addSelection(selection: Selection) {
        this.selection = selection
    }

    /**
     * Ignores which dialog was cancelled and asks the presenter to show the offer held in the
     * current selection.
     */
    override fun onCancelled(dialogId: Int) = presenter.showOffer(selection.offer)

    override fun dismissDialog() = ElsaToSettingsActivity.start(requireActivity())

    /**
     * Replaces the adapter items, then shows the list and turns item animations off.
     */
    override fun showLeagueContent(leagueContentItemList: List<ListItem>) = with(adapter) {
        setItems(leagueContentItemList)

        viewBinding.recycler.visibility = View.VISIBLE
        viewBinding.recycler.itemAnimator = null
    }

    override fun openWebPage(url: String) {
        startImplicitIntent(
            Intent(Intent.ACTION_VIEW, url.toUri()),
            requireContext(),
        )
    }

    /**
     * Only stores the state; later presenter calls receive it through `selection` actions and the
     * adapter callbacks.
     */
    override fun showBetResult(result: ResultState.Ready) {
        this.result = result
    }

    override fun showBottomSheet(bottomSheetUiModel: BottomSheetUiModel) {
        val bottomSheet = BottomSheetRequiredActionDialogFragment
            .newInstance(bottomSheetUiModel)
            .apply { setListener(this@DashboardFragment) }
        val fragmentManager = requireActivity().supportFragmentManager
        // The tag is checked in the activity's fragment manager, so a sheet that is already
        // showing is not stacked a second time.
        if (fragmentManager.findFragmentByTag(BOTTOM_SHEET_DIALOG_TAG) == null) {
            bottomSheet.show(fragmentManager, BOTTOM_SHEET_DIALOG_TAG)
        }
    }

    override fun hideBottomSheet() {
        // Only makes the host panel visible again; the sheet fragment itself is not dismissed
        // here.
        hostListener?.setPanelVisible(true)
    }

    /**
     * Shows the five skeleton placeholders and hides the list; `hideProgress` reverses both.
     */
    override fun showProgress() = viewBinding.skeleton.run {
        firstItem.isVisible = true
        secondItem.isVisible = true
        thirdItem.isVisible = true
        fourthItem.isVisible = true
        fifthItem.isVisible = true

        viewBinding.recycler.isVisible = false
    }

    override fun hideProgress() = viewBinding.skeleton.run {
        firstItem.isVisible = false
        secondItem.isVisible = false
        thirdItem.isVisible = false
        fourthItem.isVisible = false
        fifthItem.isVisible = false

        viewBinding.recycler.isVisible = true
    }

    /**
     * Shows an OK dialog with fixed title and message and a null listener, so closing it triggers
     * no callback here.
     */
    override fun showLoading() {
        val dialog = ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            getString(StringResources.okDialogTitle),
            getString(StringResources.okDialogMessage), null
        )
        dialog.show(childFragmentManager, "ok_dialog")
    }

    /**
     * Hides the host panel; the list and skeleton visibility are left as they are.
     */
    override fun showEmptyState() {
        hostListener?.setPanelVisible(false)
    }

    /**
     * Overwrites the whole arguments bundle. The date is read only in `onViewCreated` when there
     * is no saved selection.
     */
    fun setDateOfInterest(dateOfInterest: String?) {
        arguments = bundleOf(
            EXTRA_DATE_OF_INTEREST to dateOfInterest
        )
    }

    /**
     * Adds two decorations, each with a 16 dp offset, after the adapter and a vertical
     * LinearLayoutManager are set.
     */
    private fun setupRecyclerView() = with(viewBinding.recycler) {
        adapter = this@DashboardFragment.adapter
        layoutManager = LinearLayoutManager(requireContext())

        addItemDecoration(OffsetItemDecorationAndroidHelper(DimensionUtils.dpToPx(16).toFloat()))
        addItemDecoration(AltaVexItemDecoration(DimensionUtils.dpToPx(16)))
    }

    /**
     * Each callback forwards to the presenter, and most pass the current `selection` and `result`.
     * They read those fields when a click happens, so they always see the latest values.
     */
    private fun createAdapter() = ContentAdapter(
        contentCallback = object : AltaVexListener {
            override fun onMatchPreviewClicked(match: ListItem.MatchItem.MatchWithOddsItem) =
                presenter.onMatchClicked(match)

            override fun onMatchOpened(fixtureUuid: String, detailsUiModel: MatchDetailsUiModel) =
                presenter.showMatchDetails(fixtureUuid, detailsUiModel)

            // Back sends the same `Initialize` event as `onResume`, reloading the list with the
            // current selection.
            override fun onBackClicked() = presenter.onSelectionAction(
                MatchListEvent.Initialize,
                selection,
                result
            )

            // The URL is null until a ready result exists.
            override fun onMatchDetailsClicked(matchDetailsUiModel: MatchDetailsUiModel) = presenter.openMatchDetailsUrl(
                result?.leagues?.matchViewUrl,
                matchDetailsUiModel,
            )

            override fun onVoteSubmitted(
                fixtureUuid: String,
                voteOption: String,
                market: String,
                matchDetailsUiModel: MatchDetailsUiModel
            ) {
                presenter.submitVote(
                    fixtureUuid = fixtureUuid,
                    voteOption = voteOption,
                    market = market,
                    matchDetailsUiModel = matchDetailsUiModel
                )
            }

            // The calendar item id is passed as the newly chosen date, together with the current
            // selection and result.
            override fun onCalendarItemClicked(calendarItemId: String) = presenter.onDateSelected(
                calendarItemId,
                selection,
                result,
            )

            override fun onFilterSelected(filterId: String) = presenter.onFilterSelected(
                filterId,
                selection,
                result,
            )

            // Passes only the league id and name; selection and result are not sent for this
            // action.
            override fun onLeagueSelected(league: ListItem.LeagueItem) = presenter.onLeagueSelected(
                league.id,
                league.name
            )

            override fun onNotificationToggled(isChecked: Boolean) = presenter.onSelectionToggled(
                isChecked,
                selection,
                result
            )

            override fun onOfferClicked(offer: OfferUiModel) = presenter.onOfferSelected(
                offer,
                selection
            )
        },
        matchVotingAnimationHelper = MatchVoteTracker(),
    )

    companion object {
        private const val EXTRA_SELECTION = "EXTRA_SELECTION"
        private const val EXTRA_DATE_OF_INTEREST = "EXTRA_DATE_OF_INTEREST"
        // Used both to look up an open sheet and to show a new one, which keeps at most one sheet
        // with this tag showing.
        private const val BOTTOM_SHEET_DIALOG_TAG = "BottomSheetOddsRequirementFragment"

        // The date defaults to null, which gives a selection with no date when there is no saved
        // state.
        fun newInstance(dateOfInterest: String? = null) = DashboardFragment().also {
            it.arguments = bundleOf(
                EXTRA_DATE_OF_INTEREST to dateOfInterest
            )
        }
    }
}
