/*
 * Runs a multi-step money transfer flow inside one activity, where the presenter decides which
 * step comes next and the activity shows each step as a fragment in a single container. Child
 * fragments report user actions through the listener interfaces, and the activity forwards them to
 * the presenter, which answers by calling the show methods. Each fragment is tagged and
 * back-stacked under its class name, so showing a step again returns to its existing entry instead
 * of stacking a copy. Back presses, new intents with a requested step and the saved title resource
 * all report to the presenter which fragment is visible.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.moneytransfer.paysafecash.MoneyTransferPaysafecashOnboardingActivity
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.bankdeposit.MoneyTransferBankDepositOnboardingActivity
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import h50.PaymentField
import h50.RecipientType
import j9.RecipientDetailsFragment
import j9.RecipientFormFragment
import j9.RecipientSummaryFragment
import k9.AmountInputFragment
import n9.ConfirmationFragment
import com.fenretia.wallet.base.ui.BaseActivity
import r8.MoneyTransferDetailsPresenter
import r8.MoneyTransferDetailsView
import r8.MoneyTransferRepresentative
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import u8.FragmentFactory
import u8.PaymentMethodFragment
import u8.TransactionListFragment
import v8.FeesInfoFragment
import v8.TransactionInfoFragment
import app.auth3.NextStep as AuthType
import databinding.ActivityMoneyTransferDetailsBinding as MoneyTransferDetailsBinding
import z90.BundleArgs

class MoneyTransferDetailsActivity :
    BaseActivity<MoneyTransferDetailsView, MoneyTransferDetailsPresenter>(),
    MoneyTransferDetailsView,
    AmountInputFragment.AmountInputListener,
    RecipientFormFragment.RecipientFormListener,
    TransactionListFragment.TransactionListListener,
    PaymentMethodFragment.PaymentMethodListener,
    ConfirmationFragment.ConfirmationListener,
    FragmentFactory.Listener {

    private lateinit var binding: MoneyTransferDetailsBinding

    override val presenterClass: Class<MoneyTransferDetailsPresenter> = MoneyTransferDetailsPresenter::class.java

    /**
     * Lets the visible step choose the authentication type; an empty container or a fragment that
     * is not a MoneyTransferRepresentative falls back to PIN.
     */
    override fun getScreenType(): AuthType {
            val fragment = currentFragment
            return if (fragment is MoneyTransferRepresentative) {
                (fragment as MoneyTransferRepresentative).getAuthType()
            } else AuthType.PIN
        }

    override fun closeScreen() {
        finish()
    }

    override fun navigateBack() {
        supportFragmentManager.popBackStackImmediate()
    }

    override fun onRetry() {
        presenter.onRetry()
    }

    /**
     * The count is read once and popBackStack is asynchronous, so the loop queues exactly one pop
     * per entry, for example three pops for three entries, which empties the stack.
     */
    override fun clearBackStack() {
        val fm = supportFragmentManager
        val backStackEntries = fm.backStackEntryCount
        for (i in 0 until backStackEntries) {
            fm.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_details)

        setupToolbar(R.id.toolbar, true)

        // start and startWithStep both put this extra, and the flow cannot begin without it.
        val data: MoneyTransferData = BundleArgs.requireExtra(
            this,
            EXTRA_MONEY_TRANSFER_DATA,
            "MoneyTransferDetailsActivity started without needed extras! Did you use start()?"
        )
        // Bundle.getInt returns 0 when the key is absent, which happens if the visible fragment
        // was not a MoneyTransferRepresentative when state was saved.
        val initialTitleRes = if (savedInstanceState != null) savedInstanceState.getInt(KEY_TITLE_RES) else null
        val isRestored = savedInstanceState != null
        // The restore flag lets the presenter tell a fresh start from a recreation, where the
        // FragmentManager has already restored the back stack.
        presenter.initialize(data, isRestored, initialTitleRes)

        registerBackCallback()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val representative = currentFragment
        if (representative is MoneyTransferRepresentative) {
            // Keeps the visible step's title so onCreate can hand it to the presenter after
            // recreation.
            outState.putInt(KEY_TITLE_RES, (representative as MoneyTransferRepresentative).getTitleRes())
        }
    }

    /**
     * Reached when startWithStep's CLEAR_TOP and SINGLE_TOP flags bring an existing instance to
     * the front; both extras are required and a missing one throws IllegalArgumentException.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that getIntent below and any later reads see the new
        // extras.
        setIntent(intent)

        val moneyTransferData =
            IntentCompat.getParcelableExtra(getIntent(), EXTRA_MONEY_TRANSFER_DATA, MoneyTransferData::class.java)
                ?: throw IllegalArgumentException("Provide MoneyTransferData")

        val step =
            IntentCompat.getParcelableExtra(getIntent(), EXTRA_MONEY_TRANSFER_STEP, MoneyTransferStep::class.java)
                ?: throw IllegalArgumentException("Provide MoneyTransferStep")

        presenter.navigateToStep(moneyTransferData, step)
    }

    /**
     * Every show method except showConfirmation goes through pushFragment, which never recreates a
     * fragment that is already on the stack.
     */
    override fun showAmountInput(moneyTransferData: MoneyTransferData) {
        pushFragment(AmountInputFragment.newInstance(moneyTransferData))
    }

    override fun showRecipientSelector(moneyTransferData: MoneyTransferData) {
        pushFragment(FragmentFactory.Companion.newInstance(TransactionListFragment::class.java, moneyTransferData))
    }

    override fun showRecipientForm(moneyTransferData: MoneyTransferData) {
        pushFragment(FragmentFactory.Companion.newInstance(PaymentMethodFragment::class.java, moneyTransferData))
    }

    override fun showLimits(moneyTransferData: MoneyTransferData) {
        pushFragment(FeesInfoFragment.newInstance(moneyTransferData))
    }

    override fun showReviewScreen(moneyTransferData: MoneyTransferData) {
        pushFragment(RecipientSummaryFragment.newInstance(moneyTransferData))
    }

    /**
     * With shouldRecreateFragment set, an existing confirmation entry is removed and a new
     * instance carrying the current data is added in its place.
     */
    override fun showConfirmation(moneyTransferData: MoneyTransferData, shouldRecreateFragment: Boolean) {
        showFragment(ConfirmationFragment.newInstance(moneyTransferData), shouldRecreateFragment)
    }

    override fun showRecipientDetails(moneyTransferData: MoneyTransferData, recipientType: RecipientType) {
        pushFragment(RecipientDetailsFragment.newInstance(moneyTransferData, recipientType))
    }

    override fun showAccountDetails(moneyTransferData: MoneyTransferData) {
        pushFragment(TransactionInfoFragment.newInstance(moneyTransferData))
    }

    override fun showAccountDetailsForInstrument(
        moneyTransferData: MoneyTransferData,
        instrument: PaymentInstrument
    ) {
        pushFragment(TransactionInfoFragment.newInstance(moneyTransferData, instrument))
    }

    /**
     * Differs from confirmWithRecipient only in passing false instead of true as the last
     * argument.
     */
    override fun validateRecipient(moneyTransferData: MoneyTransferData, recipientData: Map<String, String>) {
        presenter.submitRecipientData(moneyTransferData, recipientData, false)
    }

    override fun submitRecipient(
        moneyTransferData: MoneyTransferData,
        recipientData: Map<String, String>,
        recipientFields: List<PaymentField>,
        recipientType: RecipientType,
        from: MoneyTransferRepresentative
    ) {
        (presenter as MoneyTransferDetailsPresenter).submitRecipient(
            moneyTransferData,
            recipientData,
            recipientFields,
            recipientType,
            from
        )
    }

    override fun confirmWithRecipient(
        moneyTransferData: MoneyTransferData,
        recipientData: Map<String, String>
    ) {
        (presenter as MoneyTransferDetailsPresenter).submitRecipientData(moneyTransferData, recipientData, true)
    }

    override fun onTransferStarted(moneyTransferData: MoneyTransferData) {
        presenter.onTransferStarted(moneyTransferData)
    }

    override fun onTransferConfirmed(moneyTransferData: MoneyTransferData) {
        presenter.onTransferConfirmed(moneyTransferData)
    }

    override fun selectInstrument(moneyTransferData: MoneyTransferData, instrument: PaymentInstrument) {
        presenter.selectInstrument(moneyTransferData, instrument)
    }

    /**
     * All three data callbacks feed the same presenter update, whether the data was changed,
     * restored or refreshed.
     */
    override fun onDataUpdated(moneyTransferData: MoneyTransferData) {
        presenter.updateMoneyTransferData(moneyTransferData)
    }

    override fun onDataRestored(moneyTransferData: MoneyTransferData) {
        presenter.updateMoneyTransferData(moneyTransferData)
    }

    override fun onDataRefreshed(moneyTransferData: MoneyTransferData) {
        presenter.updateMoneyTransferData(moneyTransferData)
    }

    /**
     * These steps open separate activities, so this activity and its fragment stack stay
     * underneath them.
     */
    override fun openPaysafecashOnboarding(moneyTransferData: MoneyTransferData) {
        MoneyTransferPaysafecashOnboardingActivity.startOnboarding(this, moneyTransferData)
    }

    override fun openPaysafecashTransfer(moneyTransferData: MoneyTransferData) {
        MoneyTransferPaysafecashOnboardingActivity.startTransfer(this, moneyTransferData)
    }

    override fun openBankDeposit(moneyTransferData: MoneyTransferData) {
        MoneyTransferBankDepositOnboardingActivity.start(this, moneyTransferData)
    }

    private fun registerBackCallback() {
        // The enabled callback, tied to this activity's lifecycle, replaces the default back
        // handling, so back pops one step and only finishes on the last one.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popFragmentOrFinish()
            }
        })
    }

    private fun <T> pushFragment(fragment: T) where T : Fragment, T : MoneyTransferRepresentative {
        showFragment(fragment, false)
    }

    private fun <T> showFragment(fragment: T, shouldRecreateFragment: Boolean)
            where T : Fragment, T : MoneyTransferRepresentative {
        val fm = supportFragmentManager
        // The runtime class name is the tag, for example the fully qualified name of
        // ConfirmationFragment, so each fragment class has at most one back stack entry.
        val backStackTag = (fragment as Any).javaClass.getName()
        val fragmentByTag = fm.findFragmentByTag(backStackTag)
        // Three cases follow: recreate an existing entry, return to an existing entry, or add a
        // new one.
        if (shouldRecreateFragment && fragmentByTag != null) {
            // The INCLUSIVE flag pops the tagged entry together with every entry above it before a
            // fresh instance is added.
            fm.popBackStack(backStackTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            addFragment(fragment, fm, backStackTag)
        } else {
            if (fragmentByTag != null) {
                // Flag 0 pops only the entries above the tagged one, leaving it on top; the new
                // instance passed in is discarded and the presenter is told about the existing
                // one.
                fm.popBackStack(backStackTag, 0)
                presenter.onFragmentShown(fragmentByTag as MoneyTransferRepresentative)
            } else {
                // addFragment already tells the presenter.
                addFragment(fragment, fm, backStackTag)
            }
        }
    }

    /**
     * Null before the first fragment is added.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.ll_details_container)

    private fun <T> addFragment(fragment: T, fm: FragmentManager, backStackTag: String)
            where T : Fragment, T : MoneyTransferRepresentative {
        // Makes sure the container is visible before the first fragment is placed in it.
        binding.llDetailsContainer.visibility = (View.VISIBLE)

        // The back stack entry name equals the fragment tag, which lets popFragmentOrFinish find
        // the fragment from its entry name.
        fm.beginTransaction()
            .replace(R.id.ll_details_container, fragment, backStackTag)
            .addToBackStack(backStackTag)
            .commit()

        // The presenter is told right away, even though commit runs the transaction later.
        presenter.onFragmentShown(fragment)
    }

    private fun popFragmentOrFinish() {
        val fm = supportFragmentManager
        // Despite its name this holds the entry count, not an index.
        val lastIndex = fm.backStackEntryCount

        // With one entry or none, popping would leave an empty container, so the activity finishes
        // instead.
        if (lastIndex <= 1) {
            finish()
            return
        }

        // Entry of the fragment that becomes visible after popping
        val prevStackIndex = lastIndex - 2
        val entry = fm.getBackStackEntryAt(prevStackIndex)
        val prevFragment = fm.findFragmentByTag(entry.name)
        // The presenter hears about the revealed fragment before the asynchronous pop actually
        // runs.
        if (prevFragment is MoneyTransferRepresentative) {
            presenter.onFragmentShown(prevFragment as MoneyTransferRepresentative)
        }
        fm.popBackStack()
    }

    companion object {
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        private const val EXTRA_MONEY_TRANSFER_STEP = "EXTRA_MONEY_TRANSFER_STEP"
        private const val KEY_TITLE_RES = "KEY_TITLE_RES"

        /**
         * Puts only the data extra that onCreate requires.
         */
        fun start(from: Activity, moneyTransferData: MoneyTransferData) {
            val intent = Intent(from, MoneyTransferDetailsActivity::class.java).apply {
                putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
            }
            from.startActivity(intent)
        }

        /**
         * The cast selects the Parcelable overload of putExtra; the step is read only in
         * onNewIntent, while onCreate reads just the data extra.
         */
        fun startWithStep(from: Activity, moneyTransferData: MoneyTransferData, moneyTransferStep: MoneyTransferStep) {
            val intent = Intent(from, MoneyTransferDetailsActivity::class.java).apply {
                putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
                putExtra(EXTRA_MONEY_TRANSFER_STEP, moneyTransferStep as Parcelable)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            from.startActivity(intent)
        }
    }
}
