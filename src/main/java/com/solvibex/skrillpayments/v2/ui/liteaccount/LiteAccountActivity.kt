/*
 * Hosts the lite-account onboarding in one fragment container. onCreate binds the layout and
 * toolbar, then presenter.init picks the first screen, and the presenter calls back into the show
 * methods to swap fragments. Fragment callbacks and menu clicks are forwarded to the presenter,
 * which ends the flow through closeWithCancel, finishWithSuccess or finishWithScheduledCrypto,
 * each setting a result and finishing. The nested Contract writes the launch extras read by the
 * getters below and parses results with LiteAccountResultContract.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import activityresult.ParsingResultContract
import activityresult.bindContentView
import androidx.core.os.bundleOf
import app.auth3.NextStep
import app.navigation.Navigator
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityLiteAccountBinding
import com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency.LiteAccountCountryAndCurrencyFragment
import com.solvibex.skrillpayments.v2.ui.liteaccount.liteaccountdetails.LiteAccountDetailsFragment
import helpcenter.HelpCenterLauncher
import javax.inject.Inject

class LiteAccountActivity : LiteAccountInjectingActivity<LiteAccountView, LiteAccountPresenter>(),
	LiteAccountView,
	LiteAccountCountryAndCurrencyFragment.Callback,
	LiteAccountDetailsFragment.LiteAccountDetailsCallback {

	private lateinit var binding: ActivityLiteAccountBinding

	/**
	 * Read from the intent on every access; the key must match the one Contract writes, and it
	 * defaults to false when absent.
	 */
	private val isStartedFromLiteDashboard: Boolean
		get() = intent.getBooleanExtra("EXTRA_STARTED_FROM_LITE_DASHBOARD", false)

	/**
	 * Null when the launching intent did not carry a mobile number.
	 */
	private val mobileNumber: String?
		get() = intent.getStringExtra("EXTRA_MOBILE_NUMBER")

	@Inject
	lateinit var fragmentRouter: Navigator

	@Inject
	lateinit var helpInLiteOnboardingRouter: HelpCenterLauncher

	override val presenterClass: Class<LiteAccountPresenter> = LiteAccountPresenter::class.java

	override fun getPinType(): NextStep = NextStep.PIN

	override fun inflateMenu(menu: Menu) = menuInflater.inflate(R.menu.menu_lite_account, menu)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = bindContentView(ActivityLiteAccountBinding::inflate)
		setupToolbar(R.id.toolbar, true)
		// init runs after the layout is bound because the presenter may immediately place a
		// fragment into R.id.fragment.
		presenter.init()
	}

	/**
	 * The presenter calls back into inflateMenu on this view; returning true makes the menu show.
	 */
	override fun onCreateOptionsMenu(menu: Menu): Boolean = presenter.inflateMenu(menu).let { true }

	override fun onOptionsItemSelected(item: MenuItem): Boolean =
		when (item.itemId) {
			R.id.item_help -> presenter.onHelpClicked().let { true }
			else           -> super.onOptionsItemSelected(item)
		}

	override fun showLiteAccountDetails() {
		setTitle(R.string.lite_account_menu)
		// Replacing only when the container does not already hold this fragment type keeps a
		// restored fragment, for example after recreation; commitNow applies the change
		// synchronously.
		if (supportFragmentManager.findFragmentById(R.id.fragment) !is LiteAccountDetailsFragment) {
			supportFragmentManager.beginTransaction()
				.replace(R.id.fragment, LiteAccountDetailsFragment.newInstance(isStartedFromLiteDashboard, mobileNumber))
				.commitNow()
		}
	}

	override fun showCountryAndCurrencyScreen() {
		setTitle(R.string.lite_account_country_title)
		if (supportFragmentManager.findFragmentById(R.id.fragment) !is LiteAccountCountryAndCurrencyFragment) {
			supportFragmentManager.beginTransaction()
				.replace(R.id.fragment, LiteAccountCountryAndCurrencyFragment.newInstance())
				.commitNow()
		}
	}

	override fun onNavigateNext() = presenter.onDetailsClicked()

	/**
	 * navigateBack and onNextStep both reach onCancelClicked, which ends the activity with
	 * RESULT_CANCELED.
	 */
	override fun navigateBack() = presenter.onCancelClicked()

	override fun onNextStep() = presenter.onCancelClicked()

	/**
	 * Changing the crypto exchange option finishes the activity with RESULT_OK and the config.
	 */
	override fun onCryptoExchangeChanged(isCryptoExchangeEnabled: Boolean) = presenter.onCryptoExchangeChanged(isCryptoExchangeEnabled)

	override fun closeWithCancel() {
		setResult(Activity.RESULT_CANCELED)
		finish()
	}

	override fun openSupportUrl(url: String) {
		helpInLiteOnboardingRouter.launch(this)
	}

	override fun finishWithScheduledCrypto(scheduledCryptoConfig: ScheduledCryptoConfig) {
		// LiteAccountResultContract reads this extra back with getParcelableExtra under the same
		// key, so the key and ScheduledCryptoConfig's Parcelable form must stay in step.
		val data = Intent().putExtras(bundleOf("EXTRA_HAS_SCHEDULED_CRYPTO" to scheduledCryptoConfig))
		setResult(Activity.RESULT_OK, data)
		finish()
	}

	override fun finishWithSuccess() {
		// RESULT_OK without data parses as Success with a null config.
		setResult(Activity.RESULT_OK)
		finish()
	}

	override fun onClose() = presenter.onDoneClicked()

	companion object

	/**
	 * Maps a LiteAccountInput to the two extras this activity reads and parses the returned result
	 * code and intent into a LiteAccountResult.
	 */
	class Contract : ParsingResultContract<LiteAccountInput, LiteAccountResult>(LiteAccountResultContract()) {
		override fun createIntent(context: Context, input: LiteAccountInput): Intent =
			Intent(context, LiteAccountActivity::class.java).putExtras(
				bundleOf(
					"EXTRA_STARTED_FROM_LITE_DASHBOARD" to input.isStartedFromLiteDashboard,
					"EXTRA_MOBILE_NUMBER" to input.mobileNumber
				)
			)
	}
}
