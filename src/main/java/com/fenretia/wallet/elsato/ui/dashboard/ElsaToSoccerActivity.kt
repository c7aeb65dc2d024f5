/*
 * Shows a soccer dashboard as a passive view: user input goes to ElsaToViewModel, and the view
 * model calls back through the ElsaToView methods to show the calendar, filters, offers, content,
 * issues and dialogs, or to navigate away. Two pieces of screen state live here. dateOfInterest
 * comes from the launch intent and is replaced on each calendar selection. matchDetailsUrl is
 * supplied by the view model and kept across recreation through the saved instance state.
 * Navigation goes out through the elsaToFlow and webViewFlow fields, which must be assigned before
 * any open call.
 */
package com.fenretia.wallet.elsato.ui.dashboard

import activityext.getExtra
import activityext.setContentViewBinding
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.carousel2.CarouselPageChangeCallback
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.elsato.databinding.ActivityElsaToDashboardBinding
import app.promotions.PromotionsAdapter
import dashboardadapters.ElsaToContentAdapter
import dashboardadapters.ElsaToContentListener
import dashboardadapters.VerticalSpaceItemDecoration
import dashboardmodel.ContentAdapterItem
import dashboardmodel.IssueUiModel
import dialogstyle.MessageDialogStyle
import app.consent2.dpToPx
import app.matchdetails.MatchDetailsUiModel
import com.fenretia.wallet.components.templates.MessageDialogFragment
import messagedialog.MessageDialogListener
import security.AuthLevel
import sportscornerflow.ElsaToFlow
import sportscornerres.ElsaToStrings
import sportsmodel.Offer
import app.betting.VoteOption
import switcher.SwitcherItem
import webview.WebViewFlow

class ElsaToSoccerActivity :
    ElsaToBaseActivity<ElsaToView, ElsaToViewModel>(),
    ElsaToView,
    PromotionsAdapter.Listener,
    MessageDialogListener {

    /**
     * Being lateinit, this must be assigned before openWebView runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebViewFlow

    lateinit var elsaToFlow: ElsaToFlow

    /**
     * Date key passed to the view model on load and on date and filter changes; it is null when
     * the launch intent carried none.
     */
    private var dateOfInterest: String? = null
    /**
     * Set by the view model through updateMatchDetailsUrl and handed back on match detail clicks;
     * it stays empty until then.
     */
    private var matchDetailsUrl = ""

    private lateinit var binding: ActivityElsaToDashboardBinding

    private val promotionsAdapter = PromotionsAdapter(this)
    /**
     * Lazy so that the listener can refer back to adapter itself; each callback passes the
     * adapter's current items, so the view model works from the list as it is displayed.
     */
    private val adapter: ElsaToContentAdapter by lazy {
        ElsaToContentAdapter(object : ElsaToContentListener {
            override fun onVoteOptionClick(voteOption: VoteOption, contentAdapterItem: ContentAdapterItem.MatchItem) {
                viewModel.onVoteOptionSelected(voteOption, contentAdapterItem, adapter.currentItems())
            }

            override fun onLeagueHeaderClick(leagueHeader: ContentAdapterItem.LeagueHeader) {
                viewModel.onLeagueHeaderSelected(leagueHeader, adapter.currentItems())
            }

            override fun onMatchDetailsClick(matchDetailsUiModel: MatchDetailsUiModel) {
                viewModel.onMatchDetailsSelected(matchDetailsUrl, matchDetailsUiModel)
            }
        })
    }

    /**
     * Remembers the offer whose dialog was opened, because the dialog button callback only gives
     * an index; it is not written to the saved state.
     */
    private var selectedOffer: Offer? = null

    override val viewModelClass: Class<ElsaToViewModel>
        get() = ElsaToViewModel::class.java

    override fun requiredAuthLevel(): AuthLevel {
        return AuthLevel.PIN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to the view model instead of finishing here; only close() calls
        // finish().
        registerBackCallback()
        binding = setContentViewBinding(ActivityElsaToDashboardBinding::inflate)
        setupToolbar(com.fenretia.wallet.gui.components.R.id.toolbar, true)
        setTitle(ElsaToStrings.screenTitle)
        setupRecyclerView()
        setupCalendar()
        dateOfInterest = getExtra("EXTRA_DATE_OF_INTEREST")
        // Restores the URL written in onSaveInstanceState; on a fresh start it falls back to an
        // empty string.
        matchDetailsUrl = savedInstanceState?.getString("EXTRA_MATCH_DETAILS_URL") ?: ""
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after creation, so the dashboard reloads for the current
        // dateOfInterest whenever the screen returns to the foreground.
        viewModel.loadDashboard(dateOfInterest)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("EXTRA_MATCH_DETAILS_URL", matchDetailsUrl)
    }

    private fun setupRecyclerView() {
        binding.rvContent.run {
            adapter = this@ElsaToSoccerActivity.adapter
            layoutManager = LinearLayoutManager(this@ElsaToSoccerActivity)
            // Adds a 16 dp gap, converted to pixels, between list items.
            addItemDecoration(VerticalSpaceItemDecoration(16.dpToPx()))
        }
    }

    private fun setupCalendar() {
        binding.calendarView.setItemSelectedListener {
            // The view model gets the new key together with the previous date, because the field
            // is overwritten only afterwards; swapping these two lines would pass the new key
            // twice.
            viewModel.onDateSelected(it.key, dateOfInterest)
            dateOfInterest = it.key
        }
    }

    override fun showCalendar(calendarItems: List<SwitcherItem>) {
        binding.calendarContainer.visibility = View.VISIBLE
        binding.calendarView.setItems(calendarItems)
    }

    override fun showFilterOptions(filterOptions: List<SwitcherItem>) {
        binding.filterSwitcher.run {
            setItems(filterOptions)
            // The listener reads dateOfInterest at click time, so a filter change uses the latest
            // calendar date.
            setItemSelectedListener { viewModel.onFilterSelected(it, dateOfInterest) }
        }
    }

    override fun showOfferDialog(offer: Offer) {
        // Because the activity is set as listener, this dialog's button reports to
        // onDialogButtonClick.
        MessageDialogFragment.Builder(106)
            .setCloseIcon(com.fenretia.wallet.gui.components.R.drawable.ic_close_template)
            .setStyle(MessageDialogStyle.PROMOTION)
            .setImageUrl(offer.imageUrl)
            .setTitle(offer.title)
            .setMessage(offer.description)
            .setButtonText(offer.buttonText)
            .setListener(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    private fun setupPromotions(): ViewPager2 {
        return binding.vpPromotions.apply {
            adapter = promotionsAdapter
            registerOnPageChangeCallback(
                CarouselPageChangeCallback(binding.cvCarousel)
            )
            // Keeps two pages on each side laid out so that the shifted neighbours are actually
            // drawn.
            offscreenPageLimit = 2
            setPageTransformer { page, position -> transformPage(page, position) }
        }
    }

    // Shifts neighbouring pages so that they peek in from the sides
    private fun transformPage(page: View, position: Float) {
        // With 16 dp as x, the shift is -(2x + x) = -48 dp per unit of position: the next page at
        // position 1 moves 48 dp left, and the previous page at -1 moves 48 dp right.
        page.translationX = position * -(16.dpToPx() * 2 + 16.dpToPx())
    }

    override fun showOffers(offers: List<Offer>) {
        setupPromotions()
        promotionsAdapter.submitList(offers)
        // The indicator count matches the number of offers, and the indicator is then made
        // visible.
        updateCarousel(offers.size)
    }

    private fun updateCarousel(promotionsSize: Int) {
        binding.cvCarousel.run {
            setCount(promotionsSize)
            visibility = View.VISIBLE
        }
    }

    override fun showContent(contentAdapterItemList: List<ContentAdapterItem>) {
        // Showing content also hides any empty state left by an earlier issue.
        adapter.setItems(contentAdapterItemList)
        binding.rvContent.visibility = View.VISIBLE
        binding.emptyStateView.visibility = View.GONE
    }

    override fun showPromotions() {
        binding.vpPromotions.visibility = View.VISIBLE
    }

    override fun showScreenIssue(issueUiModel: IssueUiModel) {
        // A screen-level issue hides the filters, calendar, list and message, leaving only the
        // empty state; showContentIssue below hides just the list.
        showEmptyState(issueUiModel)
        binding.filterContainer.visibility = View.GONE
        binding.calendarView.visibility = View.GONE
        binding.rvContent.visibility = View.GONE
        binding.tvMessage.visibility = View.GONE
    }

    override fun showContentIssue(issueUiModel: IssueUiModel) {
        binding.rvContent.visibility = View.GONE
        showEmptyState(issueUiModel)
    }

    override fun showMessage(resId: Int) {
        binding.tvMessage.run {
            visibility = View.VISIBLE
            text = getString(resId)
        }
    }

    private fun showEmptyState(issueUiModel: IssueUiModel) {
        binding.emptyStateView.run {
            visibility = View.VISIBLE

            setImageResource(issueUiModel.imageRes)
            setSubtitle(resources.getString(issueUiModel.subtitleRes))
        }
    }

    override fun updateMatchDetailsUrl(matchDetailsUrl: String) {
        this.matchDetailsUrl = matchDetailsUrl
    }

    override fun openMatchDetails(matchDetailsUrl: String) {
        elsaToFlow.openMatchDetails(
            this,
            matchDetailsUrl,
            ElsaToStrings.matchDetailsTitle
        )
    }

    override fun openElsaToUrl(url: String) {
        elsaToFlow.openLink(this, url)
    }

    override fun onOfferClick(offer: Offer) {
        selectedOffer = offer
        viewModel.onOfferSelected(offer)
    }

    override fun onDialogButtonClick(index: Int) {
        // The index is ignored; selectedOffer is null if no offer was clicked in this activity
        // instance.
        viewModel.onOfferActionClick(selectedOffer)
    }

    override fun openWebView(url: String) {
        webViewFlow.open(this, Uri.parse(url))
    }

    override fun openInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startImplicitIntent(intent, this)
    }

    override fun close() {
        finish()
    }

    override fun showErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            getString(ElsaToStrings.okDialogTitle),
            getString(ElsaToStrings.okDialogMessage),
            null
        )
            .show(supportFragmentManager, "ok_dialog")
    }

    companion object {

        @JvmStatic
        fun launch(from: Activity, dateOfInterest: String?) {
            val intent = Intent(from, ElsaToSoccerActivity::class.java)
            // A null date is put into the intent as it is.
            intent.putExtra("EXTRA_DATE_OF_INTEREST", dateOfInterest)
            from.startActivity(intent)
        }
    }
}
