/*
 * Hosts a multi-screen deposit flow as child fragments in one container and acts as view and
 * navigator for a presenter that picks the next screen. Presenter calls such as showSetupPrompt,
 * showBalance, showTorviDexFlow and navigateToAmount swap child screens through showFragment,
 * while child callbacks forward the user's choices back to the presenter. Results reach the setup
 * screen as fragment results on the child manager, paired with a pop back to that screen. Back
 * presses are handled here: with one child screen left the whole flow leaves the parent's back
 * stack, otherwise one child screen is popped.
 */
package com.fenretia.wallet.deposit.ui.torvidex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.torvidex.inject.TorviDexBaseFragment
import app.torvidex.inject.TorviDexPresenter
import app.torvidex.inject.TorviDexView
import app.torvidex.inject.DepositNavigator
import app.torvidex.inject.ResourceIdProvider
import app.balance.TorviDexBalanceConfig as TorviDexBalance
import app.deposit8.OptionSelectionIntent
import app.res3.ViewIds
import com.fenretia.wallet.deposit.databinding.FragmentTorviDexBinding
import com.fenretia.wallet.deposit.ui.torvidex.list.TorviDexListFragment
import com.fenretia.wallet.deposit.ui.torvidex.onboarding.TorviDexOnboardingFragment
import com.fenretia.wallet.deposit.ui.torvidex.selectbalance.SelectBalanceLauncherAndroidHelper
import com.fenretia.wallet.deposit.ui.torvidex.setup.SetupTorviDexFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionFragment
import deposit6.OptionType
import deposit.verification.DepositFragment

internal class TorviDexFragment : TorviDexBaseFragment<TorviDexView, TorviDexPresenter, FragmentTorviDexBinding>(),
    TorviDexView, DepositNavigator, ResourceIdProvider, DepositOptionSelectionFragment.Callback {

    companion object {
        /**
         * Built from the class name so this request key stays apart from other fragment result
         * keys.
         */
        private val SELECT_BALANCE_REQUEST_KEY = TorviDexFragment::class.java.name + ".REQUEST_KEY_SELECT_BALANCE"

        internal fun newInstance(): TorviDexFragment {
            return TorviDexFragment()
        }
    }

    override val presenterClass: Class<TorviDexPresenter> = TorviDexPresenter::class.java

    private val selectBalanceHelper by lazy { SelectBalanceLauncherAndroidHelper(this, SELECT_BALANCE_REQUEST_KEY) }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTorviDexBinding =
        FragmentTorviDexBinding::inflate

    override fun showSetupPrompt() {
        showFragment(TorviDexOnboardingFragment.newInstance(), TorviDexOnboardingFragment::class.simpleName)
    }

    override fun getResId(): Int = ViewIds.fragment_container

    private fun getCurrentFragment(): Fragment? {
        return childFragmentManager.findFragmentById(ViewIds.fragment_container)
    }

    override fun navigateToAmount(optionSelectionIntent: OptionSelectionIntent, amount: String, currencyId: String) {
        showFragment(
            DepositOptionSelectionFragment.newInstance(
                optionSelectionIntent,
                amount,
                currencyId,
                false
            ),
            "DepositOptionSelectionFragment"
        )
    }

    override fun showInstrumentDeposit(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean) {
        // Flag 0 pops the entries above "SetupTorviDexFragment" but keeps that entry itself.
        childFragmentManager.popBackStack("SetupTorviDexFragment", 0)
        // Fragment.setFragmentResult posts on the child's parent manager, which is this fragment's
        // childFragmentManager, so any child listening for this key can receive it; with no
        // current child nothing is sent.
        getCurrentFragment()?.setFragmentResult(
            "FRAGMENT_REQUEST_KEY_INSTRUMENT", bundleOf(
                "ARGUMENT_INSTRUMENT_ID" to instrumentId,
                "ARGUMENT_DEPOSIT_OPTION_TYPE" to depositOptionType,
                "ARGUMENT_IS_GAMBLING_PURPOSE" to isGamblingPurpose
            )
        )
    }

    override fun onInstrumentSelected(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean) {
        presenter.selectInstrument(instrumentId, depositOptionType, isGamblingPurpose)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child screens come back from saved state, so init runs only on
        // first creation to avoid starting the flow twice.
        if (savedInstanceState == null) {
            presenter.init()
        }
        // Registered on every view creation; a null config from the balance picker is ignored.
        selectBalanceHelper.listenForResult { it?.let { config -> presenter.onBalanceConfigChanged(config) } }
        registerBackCallback()
    }

    private fun registerBackCallback() {
        // Passing the view lifecycle owner removes the callback when the fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
    }

    override fun showBalance(balanceConfig: TorviDexBalance) {
        showFragment(
            SetupTorviDexFragment.newInstance(balanceConfig),
            SetupTorviDexFragment::class.simpleName
        )
    }

    override fun showBalanceError() {
        selectBalanceHelper.showSelectBalance()
    }

    /**
     * If a fragment with this tag already exists, the manager pops back to it and the new instance
     * is dropped. For example, showTorviDexFlow while "TorviDexListFragment" is on the stack
     * returns to the existing list. Without a tag the replace is not added to the back stack.
     */
    private fun showFragment(fragment: DepositFragment<*, *, *>, tag: String?) {
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            childFragmentManager.popBackStack(tag, 0)
        } else {
            childFragmentManager.beginTransaction()
                .replace(getResId(), fragment, tag)
                .also { transaction ->
                    tag?.let { transaction.addToBackStack(it) }
                }
                .commit()
        }
    }

    // Leaves the flow when only the first child screen is left, otherwise steps back one child screen.
    private fun onBackPressed() {
        // A count of 1 means only the first child screen remains.
        if (childFragmentManager.backStackEntryCount <= 1) {
            navigateBackFromSetup()
        } else {
            // The immediate pop makes the fragments list reflect the pop before onChildPopped
            // inspects it.
            childFragmentManager.popBackStackImmediate()
            onChildPopped()
        }
    }

    private fun onChildPopped() {
        val fragments = childFragmentManager.fragments
        // The presenter is told only when the last fragment in the list is the setup screen.
        if (fragments.last() is SetupTorviDexFragment) {
            presenter.onSetupScreenBackPressed()
        }
    }

    override fun navigateToNextStep() {
        // Flag 1 is inclusive, so the list screen and everything above it are removed before the
        // presenter moves to setup.
        childFragmentManager.popBackStack(
            "TorviDexListFragment",
            1
        )
        presenter.navigateToSetup()
    }

    override fun showTorviDexFlow() {
        showFragment(
            TorviDexListFragment.newInstance(),
            TorviDexListFragment::class.simpleName
        )
    }

    override fun setDepositOptionType(depositOptionType: OptionType) {
        // The option type is sent first, and the pop back to the setup screen follows.
        getCurrentFragment()?.setFragmentResult(
            "FRAGMENT_REQUEST_KEY_OPTION_GROUP",
            bundleOf("ARGUMENT_DEPOSIT_OPTION_TYPE" to depositOptionType)
        )
        childFragmentManager.popBackStack("SetupTorviDexFragment", 0)
    }

    override fun navigateToTorviDex() {
        presenter.startTorviDex()
    }

    override fun onBackStackEmpty() {
        childFragmentManager.popBackStack()
    }

    override fun navigateBack() {
        presenter.onCancel()
    }

    override fun navigateBackFromSetup() {
        // Inclusive pop of the entry named after this class, so the parent must have added this
        // fragment under that name for the flow to close.
        parentFragmentManager.popBackStack(TorviDexFragment::class.simpleName, 1)
    }

    override fun onDepositOptionSelected(depositOptionType: OptionType) {
        presenter.selectDepositOption(depositOptionType)
    }
}
