/*
 * Shows the loyalty enrollment success screen with a description, a list of marketing preferences
 * and a continue button, and ignores the back button so that continue is the only way out. On
 * create it restores two preference lists from saved state, then asks the presenter to init, which
 * later calls showMarketingPreferences with the loaded models. The initial list is captured once,
 * while the final list follows what the adapter shows. On continue, both lists go to the presenter
 * together with the dashboard flag read from the launch intent. The presenter answers with
 * openDashboard or closeScreen, and both finish with RESULT_OK.
 */
package com.fenretia.wallet.loyalty.ui.enrollsuccess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesAdapter
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import app.binding4.ButtonImageRecyclerBinding
import javax.inject.Inject
import app.auth3.NextStep
import app.navigation.Navigator
import resources.R

class LoyaltyEnrollmentSuccessActivity : LoyaltyEnrollSuccessBaseActivity<LoyaltyEnrollmentView, LoyaltyEnrollmentPresenter>(), LoyaltyEnrollmentView {

    private lateinit var binding: ButtonImageRecyclerBinding

    @Inject lateinit var dashboardFlow: Navigator
    /**
     * Copied snapshot of the preferences as first shown; it stays null until the first
     * showMarketingPreferences call unless it was restored from saved state.
     */
    private var initialMarketingPrefs: ArrayList<UserPreferencesUiModel>? = null
    /**
     * Holds the current preference models and shares its element objects with the list given to
     * the adapter.
     */
    private var finalMarketingPrefs: ArrayList<UserPreferencesUiModel>? = null
    /**
     * Defaults to true both when the extra is absent and when the intent has no extras at all.
     */
    private val openDashboardAfterEnroll by lazy {
        intent.extras?.getBoolean(EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL, true) ?: true
    }
    override val presenterClass = LoyaltyEnrollmentPresenter::class.java

    private fun registerBackHandler() {
        // The callback is tied to this activity's lifecycle and stays enabled, so every back press
        // is consumed and does nothing.
        onBackPressedDispatcher.addCallback(this, onBackPressed = ::ignoreBackPress)
    }

    private fun ignoreBackPress(callback: OnBackPressedCallback) {
        // empty block: ignore back button
    }

    override fun getLockType(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackHandler()
        binding = ButtonImageRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restoring before presenter.init lets showMarketingPreferences find a non-null snapshot
        // after recreation and keep it instead of taking a new one.
        initialMarketingPrefs = savedInstanceState?.let {
            BundleCompat.getParcelableArrayList(it, EXTRA_INITIAL_MARKETING_PREFS, UserPreferencesUiModel::class.java)
        }
        finalMarketingPrefs = savedInstanceState?.let {
            BundleCompat.getParcelableArrayList(it, EXTRA_FINAL_MARKETING_PREFS, UserPreferencesUiModel::class.java)
        }
        presenter.init()
        initViews()
    }

    private fun initViews() {
        setupDescription()
        setupContinueButton()
    }

    private fun setupDescription() {
        binding.imageWithDescription.setDescription(getString(
            R.string.loyalty_enroll_results_sub_info,
            getString(R.string.loyalty_enroll_result_highlight_1),
            getString(R.string.loyalty_enroll_result_highlight_2)
        ))
    }

    private fun setupContinueButton() {
        binding.button.setOnClickListener(::onContinueClicked)
    }

    private fun onContinueClicked(view: View?) {
        presenter.onEnrollmentComplete(initialMarketingPrefs, finalMarketingPrefs,shouldOpenDashboard())
    }

    private fun shouldOpenDashboard(): Boolean = openDashboardAfterEnroll

    override fun showMarketingPreferences(marketingUiModels: List<UserPreferencesUiModel>) {
        // deep copy the initial marketing preferences to keep track of the changes.
        if (initialMarketingPrefs == null) {
            // Copying each model keeps the snapshot apart from the objects the adapter shows, so
            // in-place changes to those do not reach it.
            initialMarketingPrefs = ArrayList(marketingUiModels.map { it.copy() })
        }
        // Replaced on every call, unlike the initial snapshot.
        finalMarketingPrefs = ArrayList(marketingUiModels)

        with(binding.recyclerView) {
            itemAnimator =
                ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            // The presenter acts as the listener, so toggles reach onCheck and icon taps reach
            // onIconClicked.
            adapter = UserPreferencesAdapter(context, marketingUiModels, presenter)
        }
    }

    override fun openDashboard() {
        // The result is set before finish so the caller receiving the forwarded result gets
        // RESULT_OK, and the rewards tab is then opened from this activity.
        setResult(Activity.RESULT_OK)
        finish()
        dashboardFlow.openRewardsTab(this)
    }

    override fun closeScreen() {
        setResult(Activity.RESULT_OK)
        finish()
        // Called right after finish so that the exit uses a slide-down animation.
        overridePendingTransition(ComponentResources.anim.do_not_move, ComponentResources.anim.slide_down_slow)
    }

    override fun showEmptyState() {
        binding.imageWithDescription.hideDescription()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Either list may be null here, and restoring it then gives null again.
        outState.putParcelableArrayList(EXTRA_INITIAL_MARKETING_PREFS, initialMarketingPrefs)
        outState.putParcelableArrayList(EXTRA_FINAL_MARKETING_PREFS, finalMarketingPrefs)
    }

    override fun showTooltip(@StringRes title: Int, @StringRes description: Int) {
        BottomSheetLabel.newInstance(getString(title), getString(description)).apply {
            if (!isAdded) {
                show(supportFragmentManager, TOOLTIP_TAG)
            }
        }
    }

    companion object {

        private const val EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL = "EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL"
        private const val EXTRA_INITIAL_MARKETING_PREFS = "EXTRA_INITIAL_MARKETING_PREFS"
        private const val EXTRA_FINAL_MARKETING_PREFS = "EXTRA_FINAL_MARKETING_PREFS"
        private const val TOOLTIP_TAG = "Tooltip"

        /**
         * Starts the enrollment success screen.
         */
        @JvmStatic
        fun start(from: Activity, openLoyaltyDashboardAfterEnroll: Boolean) {
            val intent = Intent(from, LoyaltyEnrollmentSuccessActivity::class.java)
            intent.putExtra(EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL, openLoyaltyDashboardAfterEnroll)
            // FLAG_ACTIVITY_FORWARD_RESULT hands the calling activity's result target on to this
            // screen, so the RESULT_OK set when leaving reaches whoever started from.
            intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            from.startActivity(intent)
            from.overridePendingTransition(
                ComponentResources.anim.slide_from_right,
                ComponentResources.anim.slide_from_right_exit,
            )
        }
    }
}
