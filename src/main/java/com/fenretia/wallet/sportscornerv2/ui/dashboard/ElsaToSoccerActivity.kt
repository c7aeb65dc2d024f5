/*
 * Shows a soccer dashboard: a date calendar, a list of league fixtures, a promotions carousel and
 * a games filter button. Each user action (picking a date, tapping a match, voting, choosing a
 * filter or a promotion) goes to the presenter. The presenter then calls back through the
 * ElsaToView methods to show fixtures, issues, messages, promotions, dialogs or other screens. The
 * activity keeps the date of interest, the match details URL, the filter options and the selected
 * promotion, because later presenter calls need them. Views are set up in onCreate, and onResume
 * sends the current date to the presenter each time the screen returns.
 */
package com.fenretia.wallet.sportscornerv2.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.betting.CalendarItem
import app.carousel2.CarouselPageChangeCallback
import com.fenretia.wallet.components.carousel.CarouselView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.sportscornerv2.ui.matchdetails.ElsaToMatchDetailsWebViewActivity
import dialog.DialogStyle
import dimens.toPx
import extensions.getStringExtra
import app.ui.extensions.inflateBinding
import gamesselector.GamesSelectorBottomSheet
import localization.StringKeys
import com.fenretia.wallet.components.templates.MessageDialogFragment
import messagedialog.MessageDialogListener
import soccerfixtures.FixtureActionsListener
import soccerfixtures.FixturesAdapter
import app.promotions.PromotionsAdapter
import jalratra.SpacingItemDecoration
import soccerissues.IssueUiModel
import soccerissues.SoccerLeagueFixturesUiModel
import sportscornerbinding.ElsaToV2DashboardBinding
import sportscornermodel.FixtureUiModel
import sportscornermodel.GameFilterOption
import app.points.Promotion
import app.betting.VoteOption
import tracking.TrackingScreen

internal class ElsaToSoccerActivity :
  ElsaToBaseActivity<ElsaToView, ElsaToSoccerPresenter>(),
  ElsaToView,
  PromotionsAdapter.PromotionsAdapterListener,
  MessageDialogListener,
  GamesSelectorBottomSheet.GamesSelectorListener {
  companion object {
    private const val EXTRA_DATE_OF_INTEREST = "EXTRA_DATE_OF_INTEREST"
    private const val EXTRA_MATCH_DETAILS_URL = "EXTRA_MATCH_DETAILS_URL"
    /**
     * Given to the dialog builder so that the promotion dialog carries its own request code when
     * it reports back through MessageDialogListener.
     */
    private const val PROMOTION_DIALOG_REQUEST_CODE: Int = 106

    @JvmStatic
    fun start(from: Activity, dateOfInterest: String?) {
      val intent = Intent(from, ElsaToSoccerActivity::class.java).apply {
        putExtra(EXTRA_DATE_OF_INTEREST, dateOfInterest)
      }
      from.startActivity(intent)
    }
  }

  /**
   * Starts from the launch extra. Calendar selection and the presenter's setDateOfInterest change
   * it, and onResume sends it to the presenter again.
   */
  private var dateOfInterest: String? = null
  private lateinit var binding: ElsaToV2DashboardBinding

  private var selectedPromotion: Promotion? = null

  /**
   * Stays empty until the presenter calls setMatchDetailsUrl. It is saved in the instance state so
   * it survives recreation, and match clicks pass it to the presenter.
   */
  private var matchDetailsUrl: String = ""
  private var gameFilterOptions: List<GameFilterOption> = emptyList()

  private val promotionsAdapter = PromotionsAdapter(this)

  /**
   * Lazy because the listener reads fixturesAdapter.date from the adapter it belongs to. The
   * presenter is only touched when a click happens, not when the activity is built.
   */
  private val fixturesAdapter: FixturesAdapter by lazy {
    FixturesAdapter(
      object : FixtureActionsListener {
        override fun onMatchClick(matchId: String) {
          presenter.onMatchDetailsClicked(matchDetailsUrl, matchId)
        }

        override fun onVoteClick(voteOption: VoteOption, fixtureUiModel: FixtureUiModel) {
          presenter.onVoteClicked(voteOption, fixtureUiModel, fixturesAdapter.date)
        }

        override fun onFixtureClick(soccerLeagueFixturesUiModel: SoccerLeagueFixturesUiModel) {
          presenter.onFixtureClicked(soccerLeagueFixturesUiModel, fixturesAdapter.date)
        }
      }
    )
  }

  override val presenterClass = ElsaToSoccerPresenter::class.java


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = inflateBinding(ElsaToV2DashboardBinding::inflate)
    setupToolbar(R.id.toolbar, true)

    setupButtonClick()
    setTitle(StringKeys.activityTitle)
    setupFixturesList()
    setupCalendar()

    dateOfInterest = getStringExtra(EXTRA_DATE_OF_INTEREST)
    // On a first launch the bundle is null, so the URL is empty until the presenter supplies one.
    matchDetailsUrl = savedInstanceState?.getString(EXTRA_MATCH_DETAILS_URL).orEmpty()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not only the first, so the presenter reloads for the date held now,
    // including any calendar choice made earlier.
    presenter.onDateOfInterestChanged(dateOfInterest)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(EXTRA_MATCH_DETAILS_URL, matchDetailsUrl)
  }

  override fun getTrackingScreen(): TrackingScreen {
    return TrackingScreen.PIN
  }

  private fun setupFixturesList() {
    binding.fixturesList.apply {
      adapter = fixturesAdapter
      layoutManager = LinearLayoutManager(this@ElsaToSoccerActivity)
      addItemDecoration(SpacingItemDecoration(8f.toPx(resources)))
    }
  }

  private fun setupCalendar() {
    binding.calendar.setItemSelectedListener {
      // The presenter gets the new date together with the previous one, so the field is
      // overwritten only after this call.
      presenter.onCalendarItemSelected(it.date, dateOfInterest)
      dateOfInterest = it.date
    }
  }

  private fun setupPromotionsPager(): ViewPager2 {
    return binding.vpPromotions.apply {
      adapter = promotionsAdapter
      // Keeps the carousel indicator in step with the page the pager shows.
      registerOnPageChangeCallback(CarouselPageChangeCallback(binding.cvCarousel))
      // Keeps two pages on each side laid out, so the neighbours exist to be shifted into view by
      // transformPage.
      offscreenPageLimit = 2
      setPageTransformer { page: View, position: Float ->
        transformPage(this, page, position)
      }
    }
  }

  // Shifts each page sideways so that the neighbouring promotions peek in.
  private fun transformPage(viewPager: ViewPager2, page: View, position: Float) {
    // The offset is the peek width plus the margin, scaled by position. At a density of 2, 16
    // converts to 32 px, so the peek is 64 and the margin 32. A page at position 1 moves by -96
    // px, and at 0.5 by -48 px.
    val nextItemVisibility = 16.toPx(viewPager.resources) * 2
    val currentItemHorizontalMargin = 16.toPx(viewPager.resources)
    page.translationX = -(nextItemVisibility + currentItemHorizontalMargin) * position
  }

  private fun showCarousel(promotionsSize: Int): CarouselView {
    return binding.cvCarousel.apply {
      setCount(promotionsSize)
      visibility = View.VISIBLE
    }
  }

  private fun setupButtonClick() {
    binding.gamesButton.setButtonWithImageClickListener {
      presenter.onFilterButtonClicked()
    }
  }

  /**
   * The image and subtitle both come from resource ids held in the issue model.
   */
  private fun showEmptyState(issueUiModel: IssueUiModel) {
    with(binding.emptyState) {
      visibility = View.VISIBLE
      setImageResource(issueUiModel.imageRes)
      subtitle = resources.getString(issueUiModel.subtitleRes)
    }
  }

  /**
   * Hides every control, including the filter button and calendar, for issues where no other
   * choice would help.
   */
  override fun showIssueAndHideContent(issueUiModel: IssueUiModel) {
    showEmptyState(issueUiModel)
    binding.gamesButton.visibility = View.GONE
    binding.calendar.visibility = View.GONE
    binding.fixturesList.visibility = View.GONE
    binding.messageText.visibility = View.GONE
  }

  /**
   * Hides only the list, so the calendar and filter button stay usable and the user can pick
   * another date or filter.
   */
  override fun showIssue(issueUiModel: IssueUiModel) {
    binding.fixturesList.visibility = View.GONE
    showEmptyState(issueUiModel)
  }

  override fun showMessage(messageRes: Int) {
    binding.messageText.apply {
      visibility = View.VISIBLE
      text = getString(messageRes)
    }
  }

  /**
   * The adapter gets the new items before the list is shown, and the empty state is hidden so it
   * cannot cover the fixtures.
   */
  override fun showFixtures(soccerLeagueFixturesUiModelList: List<SoccerLeagueFixturesUiModel>) {
    fixturesAdapter.setItems(soccerLeagueFixturesUiModelList)
    binding.fixturesList.visibility = View.VISIBLE
    binding.emptyState.visibility = View.GONE
  }

  /**
   * Sets up the pager on each call, then fills the adapter and sets the carousel count to the
   * number of promotions.
   */
  override fun showPromotions(promotions: List<Promotion>) {
    setupPromotionsPager()
    promotionsAdapter.submitList(promotions)
    showCarousel(promotions.size)
  }

  override fun showPromotionDialog(promotion: Promotion) {
    MessageDialogFragment.MessageDialogFragmentBuilder(PROMOTION_DIALOG_REQUEST_CODE)
      .setIconRes(R.drawable.ic_close_template)
      .setStyle(DialogStyle.primary)
      .setTitle(promotion.title)
      .setMessage(promotion.message)
      .setPositiveButton(promotion.positiveButton)
      .setNegativeButton(promotion.negativeButton)
      .setListener(this)
      .build()
      .show(
        supportFragmentManager,
        "MessageDialogFragment"
      )
  }

  /**
   * Any link text becomes an ACTION_VIEW intent, and startImplicitIntent handles the launch.
   */
  override fun openLink(link: String) {
    val uri = Uri.parse(link)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    startImplicitIntent(intent, this)
  }

  override fun showGamesSelector() {
    // Uses the options the presenter last set. If none were set yet, the sheet gets an empty list.
    val bottomSheet = GamesSelectorBottomSheet.newInstance(gameFilterOptions)
    bottomSheet.show(
      supportFragmentManager,
      "GamesSelectorBottomSheet"
    )
  }

  /**
   * Stores the promotion first, so later page-change reports can name it.
   */
  override fun selectPromotion(promotion: Promotion) {
    selectedPromotion = promotion
    presenter.onPromotionClicked(promotion)
  }

  override fun showPromotionsContainer() {
    binding.vpPromotions.visibility = View.VISIBLE
  }

  override fun setMatchDetailsUrl(matchDetailsUrl: String) {
    this.matchDetailsUrl = matchDetailsUrl
  }

  override fun setGameFilterOptions(filterGamesBottomSheetOptions: List<GameFilterOption>) {
    gameFilterOptions = filterGamesBottomSheetOptions
  }

  override fun setDateOfInterest(value: String?) {
    dateOfInterest = value
  }

  /**
   * Ignores the page position and reports the promotion last stored by selectPromotion, which may
   * still be null.
   */
  override fun onPromotionPageSelected(position: Int) {
    presenter.onSelectedPromotionChanged(selectedPromotion)
  }

  override fun showCalendar(calendarItems: List<CalendarItem>) {
    binding.calendarContainer.visibility = View.VISIBLE
    binding.calendar.setItems(calendarItems)
  }

  override fun setButtonText(displayText: String) {
    binding.gamesButton.setButtonText(displayText)
  }

  override fun openMatchDetails(matchDetailsUrl: String, matchId: String) {
    ElsaToMatchDetailsWebViewActivity.start(this, matchDetailsUrl, matchId)
  }

  override fun onGameItemClicked(item: GameFilterOption, selectedIndex: Int) {
    // The presenter gets the stored option list, the current date and the chosen index, and works
    // out the selection from them.
    presenter.onFilterSelected(gameFilterOptions, dateOfInterest, selectedIndex)
  }

  /**
   * A simple OK dialog with localized title and message strings.
   */
  override fun showOkDialog() {
    val okDialogInstance = ConfigurableDialogFragment.newOkDialogInstance(
      this,
      getString(StringKeys.okDialogTitle),
      getString(StringKeys.okDialogMessage),
      null
    )

    okDialogInstance.show(supportFragmentManager, "ok_dialog")
  }
}
