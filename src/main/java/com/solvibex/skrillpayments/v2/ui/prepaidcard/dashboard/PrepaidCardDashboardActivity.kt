/*
 * Runs the prepaid card dashboard screen: a carousel of cards, one fragment container below it,
 * two action buttons and an optional DCC FAQ menu item, with a presenter deciding what appears.
 * Each onResume asks the presenter to load the dashboard, and the presenter calls back into the
 * view methods here to fill the carousel, swap the fragment, label the buttons and open other
 * screens. User input from carousel selection, button taps, the menu and the manage fragment is
 * passed straight back to the presenter. The goToDashboardOnly flag is read from the launch intent
 * in onCreate and forwarded with presenter calls and to QuabeDorFragment.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.PrepaidCardDashboardBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardStatus
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.mycases.MyCasesActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.activate.PrepaidCardActivateActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.PrepaidCardApplyActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.newapply.PrepaidCardApplyNewActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.checklist.PrepaidCardCheckListActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.cardisontheway.QuabeDorFragment
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.education.EducationFragment
import com.fenretia.wallet.prepaid.ui.dashboard.manage.PrepaidCardManageFragment
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.suspended.SuspendedCardFragment
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dccfaq.PrepaidCardDccFaqActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.deliveryaddress.PrepaidCardDeliveryAddressActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setup.PrepaidCardPinSetupActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.carousel.PrepaidCardCarouselAdapter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyInfoModel
import app.prepaidcard.PrepaidCardActivateConfiguration
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.PrepaidCardEducationModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.PrepaidCardInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.PrepaidCardManageUiExtra
import app.prepaidcard.PrepaidQuabeDorConfiguration
import app.consent2.dpToPx
import com.fenretia.wallet.gui.components.carousel.CarouselViewPager

/**
 * Also acts as the manage fragment's ManageActionListener, so check changes made inside that
 * fragment reach the presenter through this activity.
 */
class PrepaidCardDashboardActivity : BaseMvpActivity<PrepaidCardDashboardView, PrepaidCardDashboardContract>(), PrepaidCardDashboardView, PrepaidCardManageFragment.ManageActionListener {

    companion object {

        /**
         * Launches the dashboard with FLAG_ACTIVITY_CLEAR_TOP, so any activities sitting above an
         * existing dashboard in the task are closed instead of another copy being stacked on top.
         */
        @JvmStatic
        fun start(
            from: Activity,
            goToDashboardOnly: Boolean = false
        ) {
            val intent = Intent(from, PrepaidCardDashboardActivity::class.java)
            // This key must match the one read in onCreate, or the flag silently falls back to
            // false.
            intent.putExtra("activate_go_to_dashboard_only_extra", goToDashboardOnly)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            from.startActivity(intent)
        }

    }

    /**
     * BaseMvpActivity receives the presenter contract type through this override.
     */
    override val presenterClass: Class<PrepaidCardDashboardContract> get() {
        return PrepaidCardDashboardContract::class.java
    }


    private lateinit var binding: PrepaidCardDashboardBinding
    /**
     * Set once in onCreate from the intent and never changed afterwards.
     */
    private var goToDashboardOnly = false
    /**
     * Starts false and is only ever set to true by showDccFaqOption, so once the FAQ item is shown
     * it stays visible for the life of this instance.
     */
    private var dccFaqVisible = false

    /**
     * Assigned in setupCarousel during onCreate; setPrepaidCards would throw
     * UninitializedPropertyAccessException if it ran before that.
     */
    private lateinit var carouselAdapter: PrepaidCardCarouselAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_dashboard)

        // A missing extra yields false, matching the default of start().
        goToDashboardOnly = intent.getBooleanExtra("activate_go_to_dashboard_only_extra", false)

        setupToolbar(R.id.toolbar, true)

        // The carousel must exist before onResume triggers loadDashboard, because the presenter's
        // results go into carouselAdapter.
        setupCarousel()
    }

    private fun setupCarousel() {
        carouselAdapter = PrepaidCardCarouselAdapter(this)
        // Every card the user settles on in the carousel is reported to the presenter together
        // with the goToDashboardOnly flag.
        carouselAdapter.setOnItemSelectedListener(object : CarouselViewPager.OnItemSelectedListener<PrepaidCardInfoModel> {
            override fun onItemSelected(cardInfo: PrepaidCardInfoModel) {
                presenter.onCardSelected(cardInfo, goToDashboardOnly)
            }

        })
        binding.carouselPager.run {
            adapter = carouselAdapter
            // Negative margin lets the neighbouring cards peek in from the sides
            val margin = - (Resources.getSystem().displayMetrics.widthPixels - dpToPx(315) - dpToPx(16))
            pageMargin = margin
        }
        binding.pagerIndicator.run {
            // Attached only after the adapter is set, so the indicator reads the pager's current
            // pages.
            attachToPager(binding.carouselPager)
            visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_prepaid_card, menu)
        // Returning true makes the inflated menu visible; whether the FAQ item shows is decided
        // later in onPrepareOptionsMenu.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only the FAQ item is handled here; everything else, such as the toolbar's up button,
            // goes to the superclass.
            R.id.action_open_dcc_faq_screen -> {
                presenter.onDccFaqClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs again after each invalidateOptionsMenu call, so the item follows dccFaqVisible; a
        // null menu or a missing item is skipped.
        menu?.findItem(R.id.action_open_dcc_faq_screen)?.isVisible = dccFaqVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the dashboard when the user comes back from any screen
        // opened below.
        presenter.loadDashboard(goToDashboardOnly)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Action buttons
    ///////////////////////////////////////////////////////////////////////////

    override fun showPrimaryButton() {
        binding.btnPrimary.visibility = View.VISIBLE
    }

    override fun hidePrimaryButton() {
        binding.btnPrimary.visibility = View.GONE
    }

    override fun showSecondaryButton() {
        binding.btnSecondary.visibility = View.VISIBLE
    }

    override fun hideSecondaryButton() {
        binding.btnSecondary.visibility = View.GONE
    }

    override fun showDccFaqOption() {
        dccFaqVisible = true
        // Forces onPrepareOptionsMenu to run again so the new flag value is applied to the menu
        // item.
        invalidateOptionsMenu()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Card Type
    ///////////////////////////////////////////////////////////////////////////

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun showCardType() {
        binding.tvCardType.visibility = View.VISIBLE
    }

    override fun hideCardType() {
        binding.tvCardType.visibility = View.GONE
    }

    override fun setCardTypeTitle(@StringRes title: Int) {
        // Resolves the string resource id into text; an id that does not exist throws
        // Resources.NotFoundException.
        binding.tvCardType.text = getString(title)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Dashboard fragments
    ///////////////////////////////////////////////////////////////////////////

    override fun showSuspendedScreen(cardBrand: String) {
        // All four dashboard fragments share fragment_container, so each replace removes whichever
        // one was shown, and no back stack entry is added. commitNow runs synchronously and throws
        // IllegalStateException if the activity state has already been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, SuspendedCardFragment.newInstance(cardBrand))
            .commitNow()
    }

    override fun showEducationScreen(educationModel: PrepaidCardEducationModel) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, EducationFragment.newInstance(educationModel))
            .commitNow()
    }

    override fun showQuabeDor(prepaidQuabeDorConfiguration: PrepaidQuabeDorConfiguration) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, QuabeDorFragment.newInstance(prepaidQuabeDorConfiguration, goToDashboardOnly))
            .commitNow()
    }

    override fun showManageScreen(prepaidCardManageUiExtra: PrepaidCardManageUiExtra) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, PrepaidCardManageFragment.newInstance(prepaidCardManageUiExtra))
            .commitNow()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Navigation
    ///////////////////////////////////////////////////////////////////////////

    override fun openApply() {
        PrepaidCardApplyActivity.start(this)
    }

    override fun openApplyNew(provider: PrepaidCardProvider, cardApplyInfoModel: CardApplyInfoModel) {
        PrepaidCardApplyNewActivity.start(this, provider, cardApplyInfoModel)
    }

    override fun openCheckList(requestCode: Int, provider: PrepaidCardProvider, cardApplyInfoModel: CardApplyInfoModel) {
        // Arguments are passed on in a different order than this method receives them, with the
        // request code handed to the check list screen.
        PrepaidCardCheckListActivity.start(this, cardApplyInfoModel, requestCode, provider)
    }

    override fun openDeliveryAddress(provider: PrepaidCardProvider, cardApplyInfoModel: CardApplyInfoModel) {
        PrepaidCardDeliveryAddressActivity.start(this, cardApplyInfoModel, provider)
    }

    override fun openPinSetup(provider: PrepaidCardProvider, cardApplyInfoModel: CardApplyInfoModel) {
        PrepaidCardPinSetupActivity.start(this, provider, cardApplyInfoModel)
    }

    override fun openActivation(prepaidCardActivateConfiguration: PrepaidCardActivateConfiguration) {
        PrepaidCardActivateActivity.start(this, prepaidCardActivateConfiguration)
    }

    override fun openMyCases() {
        MyCasesActivity.start(this)
    }

    override fun openMultiCurrency() {
        MultiCurrencyDashboardActivity.startDashboard(this)
    }

    override fun openDccFaq() {
        PrepaidCardDccFaqActivity.start(this)
    }

    override fun setPrepaidCards(prepaidCards: MutableList<PrepaidCardInfoModel>) {
        // Hands the presenter's list to the adapter, which drives both the carousel pages and the
        // attached indicator.
        carouselAdapter.setItems(prepaidCards)
    }

    override fun showSecondaryAction(@StringRes title: Int, cardStatus: PrepaidCardStatus) {
        binding.btnSecondary.run {
            text = getString(title)
            // Each call replaces the previous listener, so a tap always reports the cardStatus
            // from the most recent call.
            setOnClickListener { presenter.onSecondaryActionClicked(cardStatus) }
        }
    }

    override fun showPrimaryAction(@StringRes title: Int, cardInfoModel: PrepaidCardInfoModel) {
        binding.btnPrimary.run {
            text = getString(title)
            // The listener holds the cardInfoModel passed in the most recent call, so a tap
            // reports that card even if the carousel selection has moved since, unless the
            // presenter calls this again.
            setOnClickListener {
                presenter.onPrimaryActionClicked(cardInfoModel, goToDashboardOnly)
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Manage Actions
    ///////////////////////////////////////////////////////////////////////////

    override fun onCardCheckedChanged(cardId: String, isChecked: Boolean) {
        // Relays the manage fragment's card check change to the presenter without changing any
        // state here.
        presenter.onCardCheckedChanged(cardId, isChecked)
    }

}
