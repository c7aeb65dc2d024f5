/*
 * Hosts a multi-step deposit flow (deposit option, instrument, card or bank account), showing each
 * step as a child fragment through a FragmentNavigator. The presenter decides which step comes
 * next, and this fragment's view and callback methods turn those decisions into child fragments.
 * Final choices go to the Callback found on the parent fragment or activity. Back presses pop the
 * child back stack, and a back stack listener updates the toolbar icon or reports an empty stack.
 * The unavailable-method flag is removed from the arguments by the first child screen that reads
 * it.
 */
package com.fenretia.wallet.deposit.ui.optionsgroup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import activityresult.getRequiredParcelable
import activityresult.getRequiredString
import com.fenretia.wallet.deposit.ui.addbankaccount.AddBankAccountFragment
import com.fenretia.wallet.deposit.ui.addcard.DepositAddCardFragment
import com.fenretia.wallet.deposit.ui.bankoptions.DepositBankOptionsFragment
import com.fenretia.wallet.deposit.ui.carddetails.DepositCardDetailsFragment
import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsFragment
import com.fenretia.wallet.deposit.ui.DepositScreen2 as DepositToolbarUpdateListener
import com.fenretia.wallet.gui.components.R
import card.details.CardDetailsParams
import deposit.verification.DepositFragment
import deposit3.DepositFlowParams
import deposit6.OptionType
import app.deposit8.DepositOptionSelectionFragmentBase
import app.deposit8.DepositOptionsGroupView
import app.deposit8.FragmentNavigator
import app.deposit8.OptionSelectionIntent
import app.deposit8.OptionSelectionListener
import databinding.FragmentDepositOptionSelectionBinding

class DepositOptionSelectionFragment : DepositOptionSelectionFragmentBase<DepositOptionsGroupView, OptionSelectionListener, FragmentDepositOptionSelectionBinding>(), DepositOptionsGroupView, DepositOptionSelectionCallback {

    /**
     * Implemented by the parent fragment or the host activity and resolved in onAttach; it
     * receives the flow's final selections and the empty back stack signal.
     */
    interface Callback {
        fun onDepositOptionSelected(depositOptionType: OptionType)
        fun onInstrumentSelected(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean)
        fun onBackStackEmpty()
    }

    /**
     * These values are read from the arguments on first access, so the arguments must already hold
     * the keys written by newInstance.
     */
    private val amount by lazy { arguments.getRequiredString(ARGUMENT_AMOUNT) }
    private val currency by lazy { arguments.getRequiredString(ARGUMENT_CURRENCY) }
    private val entryPoint by lazy { arguments.getRequiredParcelable<OptionSelectionIntent>(ARGUMENT_ENTRY_POINT) }
    private val delegate by lazy { FragmentNavigator() }
    /**
     * Kept as one instance so that registerBackStackListener can remove the same object it adds.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { updateToolbarIcon() }

    private lateinit var callback: Callback
    private lateinit var toolbarUpdateListener: DepositToolbarUpdateListener

    override val presenterClass = OptionSelectionListener::class.java

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the activity; if neither implements the
        // interface, the non-safe cast on the activity throws during attach.
        callback = parentFragment as? Callback ?: activity as Callback
        toolbarUpdateListener = parentFragment as? DepositToolbarUpdateListener ?: activity as DepositToolbarUpdateListener
    }

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDepositOptionSelectionBinding {
        return FragmentDepositOptionSelectionBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only on first creation, because after recreation the child fragment manager
        // restores its own children and showing the first step again would stack a duplicate.
        if (savedInstanceState == null) {
            presenter.showOptionSelection(arguments.getRequiredParcelable<OptionSelectionIntent>(ARGUMENT_ENTRY_POINT))
        }

        registerBackPressCallback()
        registerBackStackListener()
    }

    private fun registerBackPressCallback() {
        requireActivity().onBackPressedDispatcher.apply {
            // Tied to this fragment's lifecycle, so while the fragment is active every back press
            // pops one child entry instead of reaching the activity; popping the last entry brings
            // the count to zero, and the listener then calls onBackStackEmpty.
            addCallback(this@DepositOptionSelectionFragment) {
                childFragmentManager.popBackStack()
            }
        }
    }

    private fun registerBackStackListener() {
        // Removing first keeps a single registration when the view is created again, since
        // onViewCreated runs on every view creation.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    private fun updateToolbarIcon() {
        val backStackEntryCount = childFragmentManager.backStackEntryCount
        // For example, with one entry left a back press pops it, the count becomes 0 and the host
        // is told the flow is empty.
        if (backStackEntryCount < 1) {
            callback.onBackStackEmpty()
        } else {
            val fragments = childFragmentManager.fragments
            // The last fragment in the list decides the icon: the options group screen gets a
            // close icon and any deeper step gets a back arrow.
            if (fragments.last() is DepositOptionsGroupFragment) {
                toolbarUpdateListener.setIcon(R.drawable.ic_ui_close)
            } else {
                toolbarUpdateListener.setIcon(R.drawable.ic_ui_arrow_left_android)
            }
        }
    }

    override fun showInstruments(depositFlowParams: DepositFlowParams, shouldShowAddButton: Boolean) {
        // shouldShowUnavailableMethodDialog consumes the flag, so only the first child screen
        // created gets true and later screens get false.
        showChildFragment(DepositInstrumentsFragment.newInstance(depositFlowParams, shouldShowAddButton, shouldShowUnavailableMethodDialog()), "DepositInstrumentsFragment")
    }

    override fun showAddCardScreen(isGamblingPurpose: Boolean) {
        showChildFragment(DepositAddCardFragment.newInstance(isGamblingPurpose, currency, shouldShowUnavailableMethodDialog()), null)
    }

    override fun onOptionWithAvailableInstrumentsSelected(depositFlowParams: DepositFlowParams, shouldShowAddButton: Boolean) {
        showInstruments(depositFlowParams, shouldShowAddButton)
    }

    override fun onCardOptionWithNoAvailableInstrumentsSelected(isGamblingPurpose: Boolean) {
        showAddCardScreen(isGamblingPurpose)
    }

    override fun onInstrumentSelected(instrumentId: String, depositOptionType: OptionType, isGamblingPurpose: Boolean) {
        callback.onInstrumentSelected(instrumentId, depositOptionType, isGamblingPurpose)
    }

    override fun onCardDetailsSelected(cardDetailsParams: CardDetailsParams) {
        showChildFragment(DepositCardDetailsFragment.newInstance(cardDetailsParams), "DepositCardDetailsFragment")
    }

    private fun shouldShowUnavailableMethodDialog(): Boolean {
        // Returns false when there are no arguments or when an earlier child screen has already
        // consumed the flag.
        return arguments?.consumeBooleanArgument(ARGUMENT_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG, false) ?: false
    }

    // Reads the flag and removes it, so it only applies once.
    private fun Bundle.consumeBooleanArgument(key: String, defaultValue: Boolean): Boolean {
        val value = getBoolean(key, defaultValue)
        remove(key)
        return value
    }

    override fun onDepositOptionTypeSelected(depositOptionType: OptionType) {
        callback.onDepositOptionSelected(depositOptionType)
    }

    override fun showAddBankAccount(includeCountries: List<String>, depositOptionType: deposit6.DepositOptionType) {
        showChildFragment(AddBankAccountFragment.newInstance(includeCountries, depositOptionType, shouldShowUnavailableMethodDialog()), null)
    }

    override fun navigateToDashboardScreen(fastForwardMode: Boolean) {
        // The tag matches the back stack name that onDismissRequested pops to, so this screen can
        // act as a return point.
        showChildFragment(DepositOptionsGroupFragment.newInstance(amount, currency, shouldShowUnavailableMethodDialog(), fastForwardMode), "DepositOptionsGroupFragment")
    }

    private fun showChildFragment(childFragment: DepositFragment<*, *, *>, tag: String?) {
        // All steps go through the child fragment manager, so the back stack the listener and back
        // press work with belongs to this fragment alone.
        delegate.showFragment(childFragmentManager, childFragment, tag)
    }

    override fun onBackRequested() {
        // The presenter chooses the back navigation from the entry point this fragment was opened
        // with.
        presenter.showOptionNavigation(entryPoint)
    }

    override fun onDismissRequested() {
        // Inclusive pop removes the options group screen and every screen stacked above it.
        childFragmentManager.popBackStack("DepositOptionsGroupFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onCloseRequested() {
        // The bank options screen is shown with the same amount and currency this fragment
        // received.
        showChildFragment(DepositBankOptionsFragment.newInstance(amount, currency), null)
    }

    override fun onCountriesFiltered(includeCountries: List<String>, depositOptionType: OptionType) {
        // Casts to the subtype that showAddBankAccount requires before the add bank account screen
        // is shown.
        showAddBankAccount(includeCountries, depositOptionType as deposit6.DepositOptionType)
    }

    companion object {
        private const val ARGUMENT_ENTRY_POINT = "ARGUMENT_ENTRY_POINT"
        private const val ARGUMENT_AMOUNT = "ARGUMENT_AMOUNT"
        private const val ARGUMENT_CURRENCY = "ARGUMENT_CURRENCY"
        private const val ARGUMENT_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG = "ARGUMENT_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG"

        /**
         * Packs the entry point, amount, currency and one-shot dialog flag into the arguments,
         * which the lazy properties and shouldShowUnavailableMethodDialog read later.
         */
        fun newInstance(optionSelectionIntent: OptionSelectionIntent, amount: String, currencyId: String, shouldShowUnavailableMethodDialog: Boolean): DepositOptionSelectionFragment {
            return DepositOptionSelectionFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_ENTRY_POINT to optionSelectionIntent,
                    ARGUMENT_AMOUNT to amount,
                    ARGUMENT_CURRENCY to currencyId,
                    ARGUMENT_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG to shouldShowUnavailableMethodDialog
                )
            }
        }
    }
}
