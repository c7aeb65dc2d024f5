/*
 * Hosts the deposit flow as one activity that swaps tagged fragments in a single container, while
 * a presenter decides which screen comes next. The presenter calls the view methods here, and each
 * one maps a step to a fragment and tag. Fragment callbacks forward choices back to the presenter,
 * together with the flow type read from the launching intent. Outcomes either start a success
 * activity, or set result code 101 or 102 and finish. A back-stack listener finishes the activity
 * when the stack empties and otherwise resets the up arrow.
 */
package com.fenretia.wallet.deposit.ui

import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getOptionalExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.auth3.NextStep
import app.deposit3.DepositFailedUiModel
import app.deposit3.DepositInput
import app.deposit3.DepositResult
import app.deposit8.OptionSelectionIntent
import app.res3.AppResources.ViewIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.deposit.databinding.ActivityDepositBinding
import com.fenretia.wallet.deposit.ui.additionaldetails.AdditionalDetailsFragment
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import com.fenretia.wallet.deposit.ui.torvidex.TorviDexFragment
import com.fenretia.wallet.deposit.ui.cvv.DepositCvvFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionFragment
import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment
import com.fenretia.wallet.deposit.ui.success.DepositSuccessActivity
import com.fenretia.wallet.gui.components.R as ui_R
import deposit.DepositContext
import deposit.InitialDepositState
import deposit.verification.DepositFragment
import deposit3.DepositAmountFlowParams
import deposit6.DepositInstrument2 as DepositInstrument
import deposit6.OptionType

class DepositActivity : HiltDepositActivity<DepositFlowView, DepositScreen>(),
    DepositFlowView,
    DepositScreen2,
    DepositContextProvider,
    DepositOptionSelectionFragment.Callback {

    override val presenterClass = DepositScreen::class.java
    /**
     * Assigned in onCreate. Because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: ActivityDepositBinding
    /**
     * Both extras are read from the launching intent on first use and cached for the activity's
     * lifetime. Every launcher in the companion and in DepositResultContract puts both of them.
     */
    private val depositContextLazy by lazy { readDepositContext(this) }
    private val flowTypeLazy by lazy { readFlowType(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView { ActivityDepositBinding.inflate(it) }

        // The toolbar is set up first so that setIcon and showLoading find an action bar. The
        // back-stack listener is registered before any screen is requested, so the first commit is
        // already observed.
        setupToolbar(ui_R.id.toolbar, true)
        observeBackStack()
        // Only a fresh launch asks the presenter for the first screen. On recreation the fragment
        // manager restores the back stack itself, and asking again would stack a second copy.
        savedInstanceState?.run {
            // nothing to do when recreated
        } ?: run {
            // This is null when the extra is absent, as in startTorviDex.
            presenter.showInitialDepositState(
                intent.extras?.run {
                    // BundleCompat gives a typed parcelable read that works both before and after
                    // the typed getParcelable overload was added.
                    BundleCompat.getParcelable(
                        this,
                        "EXTRA_INITIAL_STATE",
                        InitialDepositState::class.java
                    )
                },
                getOptionalExtra("EXTRA_ENTRY_POINT")
            )
        }
    }

    /**
     * Callback from DepositOptionSelectionFragment. It adds this launch's flow type before handing
     * the choice to the presenter.
     */
    override fun onDepositOptionSelected(depositOptionType: OptionType) {
        presenter.showDepositOptionDetails(flowType, depositOptionType)
    }

    override fun showAmountScreen(initialDepositState: InitialDepositState?, isCurrencySpinnerEnabled: Boolean) {
        // The tag "DepositAmountFragment" is the anchor that showDepositFlowError,
        // showDepositInstrument and showDepositOption pop back to, so all four places must use the
        // same string.
        showFragment(
            DepositAmountFragment.newInstance(initialDepositState, isCurrencySpinnerEnabled),
            "DepositAmountFragment"
        )
    }

    override fun onInstrumentSelected(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean) {
        // Forwards the instrument choice with the cached flow type, so fragments never need to
        // read intent extras themselves.
        presenter.showDepositOptions(flowType, instrumentId, depositOptionType, isGamblingPurpose)
    }

    override fun navigateToOptionSelectionScreen(
        optionSelectionIntent: OptionSelectionIntent,
        amount: String,
        currencyId: String,
        shouldShowUnavailableMethodDialog: Boolean,
    ) {
        // While this fragment is on top, onBackStackChanged leaves the toolbar icon as it is
        // instead of resetting it to the left arrow.
        showFragment(
            DepositOptionSelectionFragment.newInstance(
                optionSelectionIntent, amount, currencyId, shouldShowUnavailableMethodDialog
            ),
            "DepositOptionSelectionFragment"
        )
    }

    override val depositContext
        get() = depositContextLazy

    private val flowType
        get() = flowTypeLazy

    override fun navigateBack() {
        // Opens TorviDexFragment, or pops back to it if its tag is already on the stack.
        showFragment(TorviDexFragment.newInstance(), "TorviDexFragment")
    }

    override fun navigateToDepositAmount(depositAmountFlowParams: DepositAmountFlowParams) {
        // Shows AdditionalDetailsFragment for the given flow params.
        showFragment(
            AdditionalDetailsFragment.newInstance(depositAmountFlowParams),
            "AdditionalDetailsFragment"
        )
    }

    override fun showDepositAmountFlow(depositAmountFlowParams: DepositAmountFlowParams) {
        // The preview fragment also receives the flow type, unlike the other fragments shown from
        // here.
        showFragment(
            DepositPreviewFragment.newInstance(depositAmountFlowParams, flowType),
            "DepositPreviewFragment"
        )
    }

    override fun showDepositAmountFlowForResult(depositAmountFlowParams: DepositAmountFlowParams) {
        // The CVV screen is added on top of a hidden current fragment instead of replacing it.
        // Popping it therefore reveals the previous screen with its view intact.
        showFragmentHidingCurrent(
            DepositCvvFragment.newInstance(depositAmountFlowParams),
            "DepositCvvFragment"
        )
    }

    override fun navigateToDepositConfirmation(
        title: String,
        amount: String,
        currencyId: String,
        paymentOptions: String,
        paymentInstrumentId: String,
    ) {
        // Starts the success screen without finishing this activity, so the deposit flow stays
        // underneath it.
        DepositSuccessActivity.start(
            title = title,
            amount = amount,
            currencyId = currencyId,
            paymentOption = paymentOptions,
            paymentInstrumentId = paymentInstrumentId,
            from = this
        )
        // Called right after startActivity, so it applies the slide animation to that transition.
        overridePendingTransition(
            ui_R.anim.slide_from_right,
            ui_R.anim.slide_from_right_exit,
        )
    }

    override fun showDepositFlowError() {
        // Flag 0 keeps the amount entry and removes everything above it. It runs immediately so
        // that the findFragmentById call below already sees the amount fragment. If the tag is not
        // on the stack, nothing is popped and the safe cast skips the error.
        supportFragmentManager.popBackStackImmediate(
            "DepositAmountFragment",
            0,
        )
        val currentFragment = supportFragmentManager.findFragmentById(ViewIds.actual_fragment_container)
        (currentFragment as? DepositAmountFragment)?.showGeneralError()
    }

    override fun onNextBestAction(nextBestAction: DepositInstrument) {
        // Forwards the suggested instrument together with the cached flow type.
        presenter.showNextBestAction(nextBestAction, flowType)
    }

    override fun showLoading() {
        // Hides the up button while loading. setIcon turns it back on.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Whatever fragment currently occupies the shared container, or null before the first commit.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(ViewIds.actual_fragment_container)

    /**
     * The verification step is always PIN, whatever the deposit.
     */
    override fun getVerificationMethod() = NextStep.PIN

    override fun onDepositSuccess(
        amount: String,
        paymentOption: String,
        instrumentId: String,
        currencyId: String,
    ) {
        // 101: deposit succeeded
        setResult(
            101,
            Intent().putExtras(
                bundleOf(*DepositResultParser.packageDepositSuccess(amount, paymentOption, instrumentId, currencyId))
            )
        )
        // Finishing returns the result to the caller that launched this activity.
        finish()
    }

    override fun onDepositFailed(depositFailedUiModel: DepositFailedUiModel) {
        // 102: deposit failed
        setResult(
            102,
            Intent().putExtras(bundleOf(*DepositResultParser.packageDepositFailure(depositFailedUiModel)))
        )
        finish()
    }

    override fun showDepositInstrument(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean) {
        // The pop runs immediately so that currentFragment below is already the amount fragment
        // when the result is set.
        supportFragmentManager.popBackStackImmediate(
            "DepositAmountFragment",
            0,
        )
        // The bundle keys must match what the fragment listening for
        // "FRAGMENT_REQUEST_KEY_INSTRUMENT" reads.
        currentFragment?.setFragmentResult(
            "FRAGMENT_REQUEST_KEY_INSTRUMENT",
            bundleOf(
                "ARGUMENT_INSTRUMENT_ID" to instrumentId,
                "ARGUMENT_DEPOSIT_OPTION_TYPE" to depositOptionType,
                "ARGUMENT_IS_GAMBLING_PURPOSE" to isGamblingPurpose
            )
        )
    }

    override fun showDepositOption(depositOptionType: OptionType) {
        // Unlike showDepositInstrument, this sets the result before a pop that runs later. The
        // fragment manager holds a result until a listener for its key is started, so the amount
        // fragment can still receive it once it is back on top.
        currentFragment?.setFragmentResult(
            "FRAGMENT_REQUEST_KEY_OPTION_GROUP",
            bundleOf("ARGUMENT_DEPOSIT_OPTION_TYPE" to depositOptionType)
        )
        supportFragmentManager.popBackStack("DepositAmountFragment", 0)
    }

    private fun observeBackStack() {
        // The listener is never removed, so it stays active for as long as the fragment manager
        // exists.
        supportFragmentManager.addOnBackStackChangedListener {
            onBackStackChanged(this)
        }
    }

    private fun hasFragment(tag: String) = supportFragmentManager.findFragmentByTag(tag) != null

    // returns to the fragment with this tag if it is already on the back stack, otherwise replaces the current one
    private fun showFragment(fragment: DepositFragment<*, *, *>, tag: String) {
        // With flag 0, popBackStack keeps the tagged entry and drops the entries above it, and the
        // new fragment instance goes unused. For example, with a stack of Amount then
        // OptionSelection, showing Amount again pops OptionSelection only.
        if (hasFragment(tag)) supportFragmentManager.popBackStack(tag, 0)
        else supportFragmentManager.beginTransaction()
            .replace(ViewIds.actual_fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Hides the current fragment and adds the new one on top of it.
     */
    private fun showFragmentHidingCurrent(fragment: DepositFragment<*, *, *>, tag: String) {
        // If the container is empty, no transaction is made and the new fragment is never shown.
        currentFragment?.let {
            supportFragmentManager.beginTransaction()
                .hide(it)
                .add(ViewIds.actual_fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    /**
     * Tints the drawable with the theme's toolbar icon colour and installs it as the up indicator.
     * It also turns the up button back on after showLoading hid it.
     */
    override fun setIcon(icon: Int) {
        val upArrow = AppCompatResources.getDrawable(this, icon)
        // if upArrow is null then nothing changes
        upArrow?.apply {
            setTint(
                getThemeColor(
                    context = this@DepositActivity,
                    attr = ColorResources.toolbarIconTint
                )
            )
            supportActionBar?.let { bar ->
                bar.setDisplayHomeAsUpEnabled(true)
                // Here this is the tinted drawable, not the activity.
                bar.setHomeAsUpIndicator(this)
            }
        }
    }

    /**
     * Launches the flow in FOR_RESULT mode and turns the returned result code and extras into a
     * DepositResult through DepositResultParser.
     */
    class DepositResultContract :
        ParsingResultContract<DepositInput, DepositResult>(DepositResultParser()) {

        override fun createIntent(context: Context, input: DepositInput): Intent {
            return Intent(context, DepositActivity::class.java).putExtras(
                bundleOf(
                    "EXTRA_DEPOSIT_FLOW_TYPE" to DepositFlowType.FOR_RESULT,
                    "EXTRA_DEPOSIT_CONTEXT" to input.depositContext,
                    "EXTRA_INITIAL_STATE" to input.initialDepositState,
                    "EXTRA_ENTRY_POINT" to DepositEntryPoint.AMOUNT
                )
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Pops the top entry asynchronously. If that leaves the stack empty, the back-stack listener
     * finishes the activity.
     */
    override fun onBackStackEmpty() {
        supportFragmentManager.popBackStack()
    }

    companion object {

        /**
         * Standard entry with an optional prefilled state. It starts at the amount entry point and
         * clears any activities above an existing instance.
         */
        internal fun start(
            context: Context,
            initialDepositState: InitialDepositState?,
            depositContext: DepositContext,
        ) {
            context.startActivity(
                Intent(context, DepositActivity::class.java).putExtras(
                    bundleOf(
                        "EXTRA_DEPOSIT_CONTEXT" to depositContext,
                        "EXTRA_INITIAL_STATE" to initialDepositState,
                        "EXTRA_DEPOSIT_FLOW_TYPE" to DepositFlowType.STANDARD,
                        "EXTRA_ENTRY_POINT" to DepositEntryPoint.AMOUNT
                    )
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }

        /**
         * Auto top-up entry. It puts no initial state, so onCreate passes null to the presenter,
         * and it does not add CLEAR_TOP.
         */
        internal fun startTorviDex(context: Context) {
            context.startActivity(
                Intent(context, DepositActivity::class.java).putExtras(
                    bundleOf(
                        "EXTRA_DEPOSIT_CONTEXT" to DepositContext("AUTO_TOP_UP"),
                        "EXTRA_DEPOSIT_FLOW_TYPE" to DepositFlowType.STANDARD,
                        "EXTRA_ENTRY_POINT" to DepositEntryPoint.AUTO_DEPOSIT
                    )
                )
            )
        }

        /**
         * Called only through the lazy delegates, so the intent is read once.
         */
        private fun readDepositContext(activity: DepositActivity): DepositContext {
            return activity.getOptionalExtra("EXTRA_DEPOSIT_CONTEXT")
        }

        private fun readFlowType(activity: DepositActivity): DepositFlowType {
            return activity.getOptionalExtra("EXTRA_DEPOSIT_FLOW_TYPE")
        }

        /**
         * A count of 0 means the user backed out of the first screen, so the activity finishes.
         * Otherwise the up arrow is reset on every change except over the option-selection screen.
         * The check uses the most recently added fragment, which after showFragmentHidingCurrent
         * is the fragment added on top.
         */
        private fun onBackStackChanged(activity: DepositActivity) {
            val backStackCount = activity.supportFragmentManager.backStackEntryCount
            val currentFragment = activity.supportFragmentManager.fragments.lastOrNull()
            if (backStackCount < 1) {
                activity.finish()
            } else {
                when (currentFragment) {
                    is DepositOptionSelectionFragment -> {}
                    else -> activity.setIcon(ui_R.drawable.ic_ui_arrow_left_android)
                }
            }
        }
    }
}
