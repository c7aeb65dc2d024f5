/*
 * Runs a multi-step deposit flow inside one activity by swapping fragments in a single container.
 * Each screen's back stack entry is named by its tag. The presenter facade decides the next step
 * and calls back through the view and navigator methods. Fragments report user choices through the
 * listener methods, which pass them on to the presenter together with the flow type. Intent extras
 * set up the flow and are read lazily. The flow ends with a result code for the caller, or by
 * opening the success screen.
 */
package com.fenretia.wallet.deposit.ui

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import activityutils.ParsedResultContract
import activityutils.bindView
import activityutils.requireExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import amountflow.DepositAmountFlowParams
import app.auth3.NextStep as AuthType
import colors.ContextColors
import com.fenretia.wallet.deposit.R as DepositR
import com.fenretia.wallet.deposit.databinding.ActivityDepositV3Binding
import com.fenretia.wallet.deposit.ui.additionaldetails.AdditionalDetailsFragment
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import com.fenretia.wallet.deposit.ui.torvidex.TorviDexFragment
import com.fenretia.wallet.deposit.ui.base.BaseDepositFragment
import com.fenretia.wallet.deposit.ui.cvv.DepositCvvFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionFragment
import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment
import com.fenretia.wallet.deposit.ui.success.DepositSuccessActivity
import com.fenretia.wallet.gui.components.R
import depositoptions.DepositOptionType
import com.fenretia.wallet.withdraw.data.network.model.NextBestAction
import depositresult.DepositContractInput
import depositresult.DepositContractOutput
import depositresult.DepositFailedUiModel
import depositstate.DepositContext
import depositstate.DepositInitialState
import optionselection.OptionSelectionIntent
import theme.ThemeAttributes

internal class DepositV3Activity :
  BaseMvpActivity<DepositView, DepositPresenterFacade>(),
  DepositView, DepositNavigator, DepositInstrumentListener,
  DepositOptionSelectionFragment.OptionSelectionListener {

  /**
   * Read on first access, so a missing extra fails only when something first uses the context;
   * both launch paths in the companion and the result contract put this extra.
   */
  override val depositContext: DepositContext by lazy {
    requireExtra<DepositContext>("EXTRA_DEPOSIT_CONTEXT")
  }

  private val flowType: DepositFlowType by lazy {
    requireExtra<DepositFlowType>("EXTRA_DEPOSIT_FLOW_TYPE")
  }

  /**
   * Bundle.getInt returns 0 when the key is absent, so the exception fires only when the intent
   * has no extras at all; the result contract never puts this key and therefore yields 0.
   */
  private val flowStartedFrom: Int by lazy {
    intent.extras?.getInt("EXTRA_FLOW_STARTED_FROM") ?: throw IllegalStateException(
      "Deposit flow required parameters not provided!"
    )
  }

  override val presenterClass: Class<DepositPresenterFacade> = DepositPresenterFacade::class.java

  private lateinit var binding: ActivityDepositV3Binding

  override fun getAuthType(): AuthType = AuthType.PIN

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = bindView(ActivityDepositV3Binding::inflate)

    setupToolbar(R.id.toolbar, true)

    registerBackStackListener()

    // Initializes only on a fresh start; after recreation the fragment manager restores the
    // stacked screens and the presenter is not asked to start again. The initial state may be
    // null, for example when launched through startTorviDex, which puts no initial state.
    if (savedInstanceState == null) {
      presenter.initialize(
        intent.extras?.let {
          BundleCompat.getParcelable(
            it,
            "EXTRA_INITIAL_STATE",
            DepositInitialState::class.java
          )
        },
        requireExtra<DepositEntryPoint>("EXTRA_ENTRY_POINT")
      )
    }
  }

  override fun showHomeIcon(icon: Int) {
    // Returns early without touching the action bar if the drawable cannot be loaded; otherwise it
    // is tinted with the theme's icon color.
    val drawable = AppCompatResources.getDrawable(this, icon)?.apply {
      setTint(ContextColors.resolveColor(this@DepositV3Activity, ThemeAttributes.iconColor))
    } ?: return
    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      setHomeAsUpIndicator(drawable)
    }
  }

  override fun finishWithFailure(depositFailedUiModel: DepositFailedUiModel) {
    // Failure ends with result code 102, and the parser's key/value pairs are spread into the
    // result bundle.
    setResult(
      102,
      Intent().putExtras(bundleOf(*DepositResultParser.packageDepositFailure(depositFailedUiModel)))
    )
    finish()
  }

  override fun finishWithSuccess(
    amount: String,
    paymentOption: String,
    instrumentId: String,
    currencyId: String,
  ) {
    // Success uses result code 101, distinct from the failure code so the result parser can tell
    // them apart.
    setResult(
      101,
      Intent().putExtras(
        bundleOf(
          *DepositResultParser.packageDepositSuccess(
            amount,
            paymentOption,
            instrumentId,
            currencyId,
          )
        )
      )
    )
    finish()
  }

  override fun showTorviDex() {
    // Reuses an already stacked TorviDexFragment if there is one.
    showFragment(TorviDexFragment.newInstance(flowStartedFrom), "TorviDexFragment")
  }

  override fun navigateBack() {
    supportFragmentManager.popBackStack()
  }

  override fun hideHomeAsUp() {
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
  }

  override fun refreshAmount() {
    // With flag 0 this pops only the entries above the amount screen and leaves it on top; the
    // immediate pop lets the lookup below see it at once. If the amount screen is not stacked,
    // nothing is popped and the safe cast skips the refresh.
    supportFragmentManager.popBackStackImmediate(
      "DepositAmountFragment",
      0
    )

    (supportFragmentManager.findFragmentById(DepositR.id.fragment_container) as? DepositAmountFragment)
      ?.refresh()
  }

  override fun showAmount(initialDepositState: DepositInitialState?, isCurrencySpinnerEnabled: Boolean) {
    showFragment(
      DepositAmountFragment.newInstance(initialDepositState, isCurrencySpinnerEnabled),
      "DepositAmountFragment"
    )
  }

  override fun returnDepositOptionType(depositOptionType: DepositOptionType) {
    // The result is set before the asynchronous pop, so it is posted through the option screen
    // while that screen is still the current fragment.
    getCurrentFragment()?.setFragmentResult(
      "FRAGMENT_REQUEST_KEY_OPTION_GROUP",
      bundleOf(
        "ARGUMENT_DEPOSIT_OPTION_TYPE" to depositOptionType
      )
    )
    supportFragmentManager
      .popBackStack("DepositAmountFragment", 0)
  }

  override fun returnInstrument(
    instrumentId: String,
    depositOptionType: DepositOptionType,
    isGamblingPurpose: Boolean,
  ) {
    // Unlike returnDepositOptionType, this pops immediately first, so getCurrentFragment returns
    // the amount screen and the result is set through it.
    supportFragmentManager.popBackStackImmediate("DepositAmountFragment", 0)
    getCurrentFragment()?.setFragmentResult(
      "FRAGMENT_REQUEST_KEY_INSTRUMENT",
      bundleOf(
        "ARGUMENT_INSTRUMENT_ID" to instrumentId,
        "ARGUMENT_DEPOSIT_OPTION_TYPE" to depositOptionType,
        "ARGUMENT_IS_GAMBLING_PURPOSE" to isGamblingPurpose
      )
    )
  }

  override fun showPreview(depositAmountFlowParams: DepositAmountFlowParams) {
    showFragment(
      DepositPreviewFragment.newInstance(depositAmountFlowParams, flowType),
      "DepositPreviewFragment"
    )
  }

  override fun showAdditionalDetails(depositAmountFlowParams: DepositAmountFlowParams) {
    showFragment(
      AdditionalDetailsFragment.newInstance(depositAmountFlowParams),
      "AdditionalDetailsFragment"
    )
  }

  override fun showCvv(depositAmountFlowParams: DepositAmountFlowParams) {
    showFragment(
      DepositCvvFragment.newInstance(depositAmountFlowParams),
      "DepositCvvFragment"
    )
  }

  override fun onDepositOptionTypeSelected(depositOptionType: DepositOptionType) {
    // Listener callbacks from fragments are forwarded with the flow type added, so the presenter
    // can tell the standard flow from the for-result flow.
    presenter.onDepositOptionTypeSelected(flowType, depositOptionType)
  }

  override fun showOptionSelection(
    optionSelectionIntent: OptionSelectionIntent,
    amount: String,
    currencyId: String,
    shouldShowUnavailableMethodDialog: Boolean
  ) {
    showFragment(
      DepositOptionSelectionFragment.newInstance(
        optionSelectionIntent,
        flowStartedFrom,
        amount,
        currencyId,
        shouldShowUnavailableMethodDialog
      ),
      "DepositOptionSelectionFragment"
    )
  }

  override fun onInstrumentSelected(
    instrumentId: String,
    depositOptionType: DepositOptionType,
    isGamblingPurpose: Boolean
  ) {
    presenter.onInstrumentSelected(flowType, instrumentId, depositOptionType, isGamblingPurpose)
  }

  override fun onNextBestActionSelected(nextBestAction: NextBestAction) {
    presenter.onNextBestActionSelected(nextBestAction, flowType)
  }

  override fun openSuccess(
    title: String,
    amount: String,
    currencyId: String,
    paymentOptions: String,
    paymentInstrumentId: String
  ) {
    DepositSuccessActivity.start(title, amount, currencyId, paymentOptions, paymentInstrumentId, this@DepositV3Activity)
    // Applies the slide animation to the transition into the success screen; this activity stays
    // open.
    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_from_right_exit)
  }

  /**
   * Searches every fragment the manager holds, not just the visible one.
   */
  private fun hasFragment(tag: String) = supportFragmentManager.findFragmentByTag(tag) != null

  private fun getCurrentFragment(): Fragment? =
    supportFragmentManager.findFragmentById(DepositR.id.fragment_container)

  // Returns to an already stacked fragment with this tag, otherwise pushes the new one.
  private fun showFragment(fragment: BaseDepositFragment<*, *, *>, tag: String) {
    // Flag 0 keeps the named entry and drops everything above it, and the freshly built fragment
    // is discarded. Example: with stack Amount, Preview, Cvv, showing the amount screen pops Cvv
    // and Preview.
    if (hasFragment(tag)) {
      supportFragmentManager.popBackStack(tag, 0)
    } else {
      // The tag doubles as the back stack name, which is what lets popBackStack(tag, 0) find this
      // entry later.
      supportFragmentManager.beginTransaction()
        .replace(DepositR.id.fragment_container, fragment, tag)
        .addToBackStack(tag)
        .commit()
    }
  }

  // Closes the flow once the back stack is empty and restores the back arrow on other screens.
  private fun registerBackStackListener() {
    supportFragmentManager.addOnBackStackChangedListener {
      val backStackEntryCount = supportFragmentManager.backStackEntryCount
      // The last added fragment decides which icon to show after the change.
      val currentFragment = supportFragmentManager.fragments.lastOrNull()
      when {
        // Even the first screen goes onto the back stack, so going back from it empties the stack
        // and leaves a blank container; finishing closes the flow instead.
        backStackEntryCount < 1 -> finish()
        // The option selection screen is left with whatever icon is already shown; every other
        // screen gets the left arrow back.
        currentFragment !is DepositOptionSelectionFragment ->
          showHomeIcon(R.drawable.ic_ui_arrow_left_android)
        else -> Unit
      }
    }
  }

  /**
   * Launches the flow in for-result mode. The parser turns the result code and extras into the
   * contract output. EXTRA_FLOW_STARTED_FROM is never put here, so flowStartedFrom reads as 0.
   */
  internal class DepositResultContract :
    ParsedResultContract<DepositContractInput, DepositContractOutput>(DepositResultParser()) {

    override fun createIntent(context: Context, input: DepositContractInput): Intent {
      return Intent(context, DepositV3Activity::class.java)
        .putExtras(
          bundleOf(
            "EXTRA_DEPOSIT_FLOW_TYPE" to DepositFlowType.FOR_RESULT,
            "EXTRA_DEPOSIT_CONTEXT" to input.depositContext,
            "EXTRA_INITIAL_STATE" to input.initialState,
            "EXTRA_ENTRY_POINT" to DepositEntryPoint.AMOUNT,
          )
        )
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
  }

  companion object {

    /**
     * Standard flow starting at the amount entry point; CLEAR_TOP drops any activities stacked
     * above an existing instance.
     */
    internal fun start(
      context: Context,
      initialDepositState: DepositInitialState?,
      depositFlowStartedFrom: Int,
      depositContext: DepositContext,
    ) {
      context.startActivity(
        Intent(context, DepositV3Activity::class.java)
          .putExtras(
            bundleOf(
              "EXTRA_DEPOSIT_CONTEXT" to depositContext,
              "EXTRA_INITIAL_STATE" to initialDepositState,
              "EXTRA_FLOW_STARTED_FROM" to depositFlowStartedFrom,
              "EXTRA_DEPOSIT_FLOW_TYPE" to DepositFlowType.STANDARD,
              "EXTRA_ENTRY_POINT" to DepositEntryPoint.AMOUNT,
            )
          )
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      )
    }

    /**
     * Starts the auto top-up entry with a fixed context and origin 0 and no initial state. Unlike
     * start, it adds no CLEAR_TOP flag.
     */
    internal fun startTorviDex(
      context: Context,
    ) {
      context.startActivity(
        Intent(context, DepositV3Activity::class.java)
          .putExtras(
            bundleOf(
              "EXTRA_DEPOSIT_CONTEXT" to DepositContext("AUTO_TOP_UP"),
              "EXTRA_FLOW_STARTED_FROM" to 0,
              "EXTRA_DEPOSIT_FLOW_TYPE" to DepositFlowType.STANDARD,
              "EXTRA_ENTRY_POINT" to DepositEntryPoint.AUTO_DEPOSIT,
            )
          )
      )
    }
  }
}
