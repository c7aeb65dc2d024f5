/*
 * Shows the post-enrollment success screen with a list of marketing preferences and sends the
 * user's choices to the presenter. The first list the presenter delivers is copied into
 * initialPrefs as a baseline, while finalPrefs holds the items shown in the list. Both lists are
 * saved and restored across recreation, so the baseline survives reloads. Continuing submits both
 * lists with the open-dashboard flag. navigateToDashboard and finishWithSuccess both finish with
 * RESULT_OK, and the first one also opens the dashboard.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.util.DurationItemAnimator
import com.solvibex.skrillpayments.util.RecyclerViewBinder
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
import com.solvibex.skrillpayments.v2.ui.marketing.MarketingPrefsAdapter
import com.solvibex.skrillpayments.v2.ui.marketing.MarketingUiModel
import com.fenretia.wallet.moneytransfer.ui.view.remittancefields.TooltipBottomSheetDialogFragment
class LoyaltyEnrollmentSuccessActivity : BaseMvpActivity2<LoyaltyEnrollmentSuccessView,
        LoyaltyEnrollmentSuccessPresenter2>(),
        LoyaltyEnrollmentSuccessView {

    private lateinit var rvMarketingItems: RecyclerView

    private var initialPrefs: ArrayList<MarketingUiModel>? = null
    private var finalPrefs: ArrayList<MarketingUiModel>? = null

    override fun showMarketingItems(marketingUiModels: List<MarketingUiModel>) {

        // The baseline is taken once, from copies of each item, so later deliveries never
        // overwrite it. finalPrefs instead shares the item objects handed to the adapter.
        if (initialPrefs == null) {
            initialPrefs = marketingUiModels
                    .map { it.copy() }
                    .let { ArrayList(it) }
        }

        finalPrefs = ArrayList(marketingUiModels)

        rvMarketingItems.layoutManager = LinearLayoutManager(this)
        rvMarketingItems.itemAnimator = DurationItemAnimator(
                rvMarketingItems.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        // The presenter must implement MarketingPrefsListener, or this cast throws
        // ClassCastException.
        rvMarketingItems.adapter = MarketingPrefsAdapter(marketingUiModels, presenter as MarketingPrefsAdapter.MarketingPrefsListener)
    }

    override val presenterClass = LoyaltyEnrollmentSuccessPresenter2::class.java

    override fun getTitleGravity(): Int = Gravity.CENTER

    override fun getDescriptionGravity(): Int = Gravity.CENTER

    override fun navigateToDashboard() {
        // The result is set and this screen finished before the dashboard is launched, so this
        // screen does not stay beneath the dashboard.
        setResult(RESULT_OK)
        finish()
        startActivity(LoyaltyDashboardActivity.buildIntent(this))
    }

    override fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun submitPreferences() {
        // getBoolean returns false when extras exist but lack the key. The true default applies
        // only when there are no extras at all.
        presenter.submitMarketingPreferences(
                initialPrefs,
                finalPrefs,
                intent.extras?.getBoolean("EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL")
                        ?: true
        )
    }

    override fun showTooltip(@StringRes title: Int, @StringRes description: Int) {
        TooltipBottomSheetDialogFragment.newInstance(title, description).apply {
            if (!isAdded) {
                show(supportFragmentManager, "TooltipBottomSheetDialogFragment")
            }
        }
    }

    /**
     * Close is a no-op, so the close control does not leave the screen.
     */
    override fun onCloseClicked() {}

    /**
     * Back navigation is disabled on this screen
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lists are null on a fresh launch. After recreation, the restored baseline stops
        // showMarketingItems from retaking it when loadMarketingPreferences runs again below.
        initialPrefs = savedInstanceState?.getParcelableArrayList("EXTRA_INITIAL_MARKETING_PREFS")
        finalPrefs = savedInstanceState?.getParcelableArrayList("EXTRA_FINAL_MARKETING_PREFS")

        rvMarketingItems = RecyclerViewBinder.bindRecyclerView(this, mBinding)
        presenter.loadMarketingPreferences()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so the baseline and current choices outlive configuration changes and process
        // death.
        outState.putParcelableArrayList("EXTRA_INITIAL_MARKETING_PREFS", initialPrefs)
        outState.putParcelableArrayList("EXTRA_FINAL_MARKETING_PREFS", finalPrefs)
    }

    companion object {
        @JvmStatic
        fun start(from: Context, openLoyaltyDashboardAfterEnroll: Boolean) {
            val successIntent = Intent(from, LoyaltyEnrollmentSuccessActivity::class.java)
            successIntent.apply {
                putExtra("EXTRA_IMAGE_RES_ID", R.drawable.ic_money_success)
                putExtra("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_onboarding_background_v2)
                putExtra("EXTRA_STATUS_BAR_COLOR_ID", R.color.secondary_80)
                putExtra("EXTRA_TITLE_RES_ID", R.string.loyalty_enrollment_success_message)
                // The message is the success description, formatted with the privacy-settings and
                // marketing-preferences titles as its two arguments.
                putExtra(
                        "EXTRA_MESSAGE_TEXT",
                        from.getString(
                                R.string.loyalty_enrollment_success_description,
                                from.getString(R.string.privacy_settings),
                                from.getString(R.string.marketing_preferences_title)))
                putExtra("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.continue_button)

                // Read back in submitPreferences and passed to the presenter with the preference
                // lists.
                putExtra("EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL", openLoyaltyDashboardAfterEnroll)

                flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            }
            from.startActivity(successIntent)
        }
    }
}
