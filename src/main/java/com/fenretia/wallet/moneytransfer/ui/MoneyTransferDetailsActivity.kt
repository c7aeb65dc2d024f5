/*
 * Runs a multi-step money transfer flow inside one activity, showing each step as a fragment in a
 * single container and keeping the steps on the fragment back stack. The presenter decides which
 * step comes next and calls this activity's show methods. The step fragments report user actions
 * through the callback interfaces, and those calls are forwarded back to the presenter. After each
 * change of step, and before each back pop, the presenter is given the step host that is or will
 * be visible through showRepresentative. The current step's title resource is saved across
 * recreation and handed to the presenter when the activity is created again.
 */
package com.fenretia.wallet.moneytransfer.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import app.auth3.NextStep
import databinding.ActivityMoneyTransferDetailsBinding
import res.R
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType
import com.fenretia.wallet.gui.components.R as ComponentsR
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.bankdeposit.MoneyTransferBankDepositOnboardingActivity
import com.fenretia.wallet.moneytransfer.ui.instruments.MoneyTransferBaseInstrumentsFragment
import com.fenretia.wallet.moneytransfer.ui.instruments.MoneyTransferInstrumentsFragment
import com.fenretia.wallet.moneytransfer.ui.instruments.PinInstrumentsFragment
import com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddBankAccountFragment
import com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddCardFragment
import com.fenretia.wallet.moneytransfer.ui.paysafecash.MoneyTransferPaysafecashOnboardingActivity
import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferPersonDetailsFragment
import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferRecipientDetailsFragment
import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferSenderDetailsFragment
import com.fenretia.wallet.moneytransfer.ui.recipients.MoneyTransferRecipientListFragment
import com.fenretia.wallet.moneytransfer.ui.summary.MoneyTransferSummaryFragment

/**
 * Acts as the presenter's view and as the callback target of every step fragment, so fragments
 * never navigate themselves and only report to this activity.
 */
class MoneyTransferDetailsActivity :
    MoneyTransferBaseActivity<MoneyTransferDetailsView, MoneyTransferDetailsContract>(),
    MoneyTransferDetailsView,
    MoneyTransferRecipientListFragment.RecipientListCallback,
    MoneyTransferPersonDetailsFragment.Callback,
    MoneyTransferInstrumentsFragment.Callback,
    PinInstrumentsFragment.PinCallback,
    MoneyTransferSummaryFragment.Callback,
    MoneyTransferBaseInstrumentsFragment.TransferCallback {

    companion object {
        /**
         * Both extra keys are read in onCreate and onNewIntent, so they must match the keys
         * written by start and startWithScreen.
         */
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        private const val EXTRA_MONEY_TRANSFER_STEP = "EXTRA_MONEY_TRANSFER_STEP"
        /**
         * Bundle key for the title resource of the step that was showing when the activity state
         * was saved.
         */
        private const val KEY_TITLE_RES = "KEY_TITLE_RES"

        /**
         * Launches the flow with the transfer data only, so the presenter picks the first step
         * itself in restoreState.
         */
        fun start(from: Activity, moneyTransferData: MoneyTransferData) {
            val intent = Intent(from, MoneyTransferDetailsActivity::class.java)
            intent.putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
            from.startActivity(intent)
        }

        fun startWithScreen(
            from: Activity,
            moneyTransferData: MoneyTransferData,
            moneyTransferStep: MoneyTransferStep,
        ) {
            // SINGLE_TOP together with CLEAR_TOP makes an existing instance in the task receive
            // onNewIntent instead of being recreated, and the activities above it are finished.
            val intent = Intent(from, MoneyTransferDetailsActivity::class.java).apply {
                putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
                // The cast selects the Parcelable overload of putExtra, so onNewIntent can read
                // the step back with getParcelableExtra.
                putExtra(EXTRA_MONEY_TRANSFER_STEP, moneyTransferStep as Parcelable)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            from.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMoneyTransferDetailsBinding

    override val presenterClass: Class<MoneyTransferDetailsContract> =
        MoneyTransferDetailsContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityMoneyTransferDetailsBinding::inflate)
        setupToolbar(ComponentsR.id.toolbar, true)

        val moneyTransferData: MoneyTransferData = getRequiredParcelableExtra(
            EXTRA_MONEY_TRANSFER_DATA,
            "MoneyTransferDetailsActivity started without needed extras! Did you use start()?"
        )
        // Bundle.getInt returns 0 when the key is absent, so after a recreation with no step host
        // on screen this is 0, not null. It is null only on a first launch.
        val lastSavedStepTitleRes: Int? = savedInstanceState?.getInt(KEY_TITLE_RES)
        // hasSavedState lets the presenter tell a first launch from a recreation, where the
        // FragmentManager has already restored the step fragments.
        presenter.restoreState(
            moneyTransferData = moneyTransferData,
            hasSavedState = savedInstanceState != null,
            savedTitleRes = lastSavedStepTitleRes,
        )
        // The callback is enabled from the start and tied to this lifecycle, so every back press
        // goes through handleBackNavigation instead of the default behaviour.
        registerBackCallback()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of the intent see the new extras rather than
        // the ones from the first launch.
        setIntent(intent)
        // Both extras are required here, and startWithScreen is the launcher that supplies both. A
        // missing extra throws IllegalArgumentException.
        val moneyTransferData = IntentCompat.getParcelableExtra(
            intent, EXTRA_MONEY_TRANSFER_DATA, MoneyTransferData::class.java
        ) ?: throw IllegalArgumentException("Provide MoneyTransferData")
        val moneyTransferStep = IntentCompat.getParcelableExtra(
            intent, EXTRA_MONEY_TRANSFER_STEP, MoneyTransferStep::class.java
        ) ?: throw IllegalArgumentException("Provide MoneyTransferStep")
        presenter.showStep(moneyTransferData, moneyTransferStep)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (currentFragment as? MoneyTransferStepHost)?.let {
            // Only a current fragment that is a step host saves its title, otherwise no key is
            // written.
            outState.putInt(KEY_TITLE_RES, it.getTitleResId())
        }
    }

    /*
     * Each step of the flow is a fragment replaced into the container and added to the back stack,
     * so FragmentManager.findFragmentById(R.id.container) returns the current step.
     */

    // region -----> NAVIGATION

    private fun registerBackCallback() {
        this.onBackPressedDispatcher.addCallback(this /* lifecycle owner */, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackNavigation()
            }
        })
    }

    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)

    private fun handleBackNavigation() {
        val fm = supportFragmentManager
        val fragmentStackSize = fm.backStackEntryCount
        // With one entry or none, popping would leave an empty container, so the activity closes
        // instead.
        if (fragmentStackSize <= 1) {
            finish()
        } else {
            // Back stack entry names equal the fragment tags, because addToBackStack uses the same
            // tag as replace. With the stack [RecipientList, SenderDetails, Summary] the size is
            // 3, so index 1 yields SenderDetails. The presenter is told about SenderDetails before
            // the pop that reveals it.
            val previousFragmentIndex = fragmentStackSize - 2
            val previousFragmentTag = fm.getBackStackEntryAt(previousFragmentIndex).name
            val previousFragment = fm.findFragmentByTag(previousFragmentTag)
            if (previousFragment is MoneyTransferStepHost) {
                presenter.showRepresentative(previousFragment)
            }
            // popBackStack is asynchronous, so the presenter is updated before the previous
            // fragment is actually back on screen.
            fm.popBackStack()
        }
    }

    private fun <T> showFragment(fragment: T) where T : Fragment, T : MoneyTransferStepHost {
        showFragmentInternal(fragment, shouldRecreateFragment = false)
    }

    private fun <T> showFragmentInternal(
        fragment: T,
        shouldRecreateFragment: Boolean
    ) where T : Fragment, T : MoneyTransferStepHost {
        val fragmentManager = supportFragmentManager
        // The tag is the class name, so a step is matched by its class and not by its instance. A
        // new instance of a class already on the stack finds the older one.
        val fragmentTag = fragment::class.java.name
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
        when {
            // For example, with the stack [RecipientList, Summary, AddCard], showing Summary with
            // recreation pops Summary and AddCard, then adds the new Summary above RecipientList.
            // The pop and the add are queued in that order.
            shouldRecreateFragment && existingFragment != null -> {
                // pop the fragment AND everything above it from back-stack
                fragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // add a new fragment
                addFragmentToStack(fragment, fragmentManager, fragmentTag)
                return
            }

            // The fragment passed in is discarded here. The existing instance keeps its state, and
            // only the entries above it are popped.
            existingFragment != null -> {
                // pop everything above the fragment from back-stack
                fragmentManager.popBackStack(fragmentTag, 0)
            }

            else -> {
                // the fragment does not exist so we add it
                addFragmentToStack(fragment, fragmentManager, fragmentTag)
                return
            }
        }

        // set representative view: the kept instance, not the discarded one
        presenter.showRepresentative(existingFragment as MoneyTransferStepHost)
    }

    private fun <T> addFragmentToStack(
        fragment: T,
        fragmentManager: FragmentManager,
        fragmentTag: String,
    ) where T : Fragment, T : MoneyTransferStepHost {
        // The container layout is made visible every time a step is added.
        binding.layout.visibility = View.VISIBLE
        // Replace leaves only the new step attached in the container, while the back stack entry
        // lets a back press restore the previous one.
        fragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment, fragmentTag)
            .addToBackStack(fragmentTag)
            .commit()
        // The presenter gets the new instance right away, while the committed transaction only
        // runs later on the main thread.
        presenter.showRepresentative(fragment)
    }

    /**
     * The presenter uses hideLoading to close the whole flow.
     */
    override fun hideLoading() {
        finish()
    }
    // endregion

    // region -----> ACTIONS
    override fun showDetails(moneyTransferData: MoneyTransferData) {
        showFragment(
            MoneyTransferRecipientListFragment.newInstance(moneyTransferData)
        )
    }

    override fun showUnverifiedDetails(moneyTransferData: MoneyTransferData) {
        MoneyTransferPaysafecashOnboardingActivity.startKycNotVerified(this, moneyTransferData)
    }

    override fun showCardDetails(moneyTransferData: MoneyTransferData) {
        val componentClass = MoneyTransferInstrumentsFragment::class.java
        // Card and bank instruments share one factory on the base fragment, which differs only in
        // the concrete fragment class it creates.
        var fragment = MoneyTransferBaseInstrumentsFragment.newInstance(componentClass, moneyTransferData)
        showFragment(fragment)
    }

    override fun showBankDetails(moneyTransferData: MoneyTransferData) {
        val componentClass = PinInstrumentsFragment::class.java
        var fragment = MoneyTransferBaseInstrumentsFragment.newInstance(componentClass, moneyTransferData)
        showFragment(fragment)
    }

    override fun getAuthenticationType(): NextStep {
        // Falls back to PIN when there is no fragment in the container or the current one is not a
        // step host.
        return (currentFragment as? MoneyTransferStepHost)?.getStepUiModel() ?: NextStep.PIN
    }

    override fun showAlternateDetails(moneyTransferData: MoneyTransferData) {
        showFragment(
            MoneyTransferSenderDetailsFragment.newInstance(moneyTransferData)
        )
    }

    override fun onDetails(moneyTransferData: MoneyTransferData, instrument: PaymentInstrument) {
        presenter.showInstrument(moneyTransferData, instrument)
    }

    override fun onContinue(moneyTransferData: MoneyTransferData) {
        presenter.showPaymentOption(moneyTransferData)
    }

    override fun showDefaultContent() {
        // Unlike the other pops, this one runs synchronously and does not notify the presenter of
        // the step that is now visible.
        supportFragmentManager.popBackStackImmediate()
    }

    /** A saved recipient picked from the list goes on like one whose details were just confirmed. */
    override fun onRecipientDataSelected(moneyTransferData: MoneyTransferData, recipientData: Map<String, String>) =
        onRecipientDataConfirmed(moneyTransferData, recipientData)

    override fun onRecipientDataConfirmed(moneyTransferData: MoneyTransferData, recipientData: Map<String, String>) {
        // The recreate flag is passed on to the presenter. showMoneyTransferDetails is the only
        // view method here that takes such a flag, where true rebuilds the summary instead of
        // reusing it.
        presenter.updateRecipient(moneyTransferData, recipientData, shouldRecreateFragment = false)
    }

    override fun showBankTransferOptions(moneyTransferData: MoneyTransferData) {
        showFragment(
            MoneyTransferAddBankAccountFragment.newInstance(moneyTransferData)
        )
    }

    override fun showBankwireOptions(moneyTransferData: MoneyTransferData) {
        // The bank deposit, Paysafecash and KYC flows run in their own activities, and this one
        // stays below them in the task.
        MoneyTransferBankDepositOnboardingActivity.start(this, moneyTransferData)
    }

    override fun showInstrumentDetails(moneyTransferData: MoneyTransferData, instrument: PaymentInstrument) {
        showFragment(
            MoneyTransferAddCardFragment.newInstance(moneyTransferData, instrument)
        )
    }

    override fun showCardOptions(moneyTransferData: MoneyTransferData) {
        showFragment(
            MoneyTransferAddCardFragment.newInstance(moneyTransferData)
        )
    }

    override fun showMoneyTransferDetails(
        moneyTransferData: MoneyTransferData,
        shouldRecreateFragment: Boolean,
    ) {
        showFragmentInternal(
            fragment = MoneyTransferSummaryFragment.newInstance(moneyTransferData = moneyTransferData),
            shouldRecreateFragment = shouldRecreateFragment
        )
    }

    override fun showVerifiedDetails(moneyTransferData: MoneyTransferData) {
        MoneyTransferPaysafecashOnboardingActivity.startKycVerified(this, moneyTransferData)
    }

    override fun onRecipientFieldsRequested(
        moneyTransferData: MoneyTransferData,
        recipientData: Map<String, String>,
        recipientFields: List<PaymentInstrumentField>,
        recipientType: TransferType,
        from: MoneyTransferStepHost,
    ) {
        // The step host that made the request goes along, so the presenter knows which step the
        // fields came from.
        presenter.submitRecipient(
            moneyTransferData = moneyTransferData,
            recipientData = recipientData,
            recipientFields = recipientFields,
            recipientType = recipientType,
            from = from,
        )
    }

    /** Editing the recipient from the summary asks for the same fields as a recipient picked from the list. */
    override fun onRecipientFieldsReady(
        moneyTransferData: MoneyTransferData,
        recipientData: Map<String, String>,
        recipientFields: List<PaymentInstrumentField>,
        recipientType: TransferType,
        from: MoneyTransferStepHost,
    ) = onRecipientFieldsRequested(moneyTransferData, recipientData, recipientFields, recipientType, from)

    override fun showRecipientType(moneyTransferData: MoneyTransferData, recipientType: TransferType) {
        showFragment(MoneyTransferRecipientDetailsFragment.newInstance(moneyTransferData, recipientType))
    }

    override fun resetSenderStep() {
        val fragmentManager = supportFragmentManager
        // The count is read once because popBackStack only queues a pop. With three entries, three
        // pops are queued. Afterwards the stack is empty, so the next back press finishes the
        // activity.
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // pop every step from the back-stack
        for (i in 0 until backStackEntryCount) {
            fragmentManager.popBackStack()
        }
    }

    override fun onEditRequested(moneyTransferData: MoneyTransferData) {
        // Editing from the summary returns to the same payment option step as onContinue.
        presenter.showPaymentOption(moneyTransferData)
    }

    override fun onTransferConfirmed(moneyTransferData: MoneyTransferData) {
        presenter.showPaymentDetails(moneyTransferData)
    }

    override fun onBack() {
        // Returning from an instrument step makes the presenter reload the flow rather than pop a
        // fragment here.
        presenter.reload()
    }

    override fun onTransferDataReady(moneyTransferData: MoneyTransferData, recipientData: Map<String, String>) {
        // Unlike a recipient confirmation, ready transfer data asks the presenter to have the step
        // rebuilt.
        presenter.updateRecipient(moneyTransferData, recipientData, shouldRecreateFragment = true)
    }

    override fun onTransferDataSaved(moneyTransferData: MoneyTransferData) {
        // Saved transfer data moves the flow on to the summary through the presenter.
        presenter.showSummaryDetails(moneyTransferData)
    }

    // endregion

    override fun onVerifyRequested(moneyTransferData: MoneyTransferData) {
        // A verification request leads to the payment option step, the same as onContinue and
        // onEditRequested.
        presenter.showPaymentOption(moneyTransferData)
    }
}
