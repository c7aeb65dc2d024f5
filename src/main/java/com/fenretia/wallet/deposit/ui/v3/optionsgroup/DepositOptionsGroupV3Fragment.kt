/*
 * Shows a vertical list of deposit option groups and a horizontal, snapping row of info cards. It
 * forwards taps to the presenter and passes the presenter's selection and navigation results to
 * the hosting parent fragment or activity. Amount, currency, the flow origin and two one-shot
 * flags come from the arguments that newInstance sets. Each onResume asks the presenter to reload
 * options, and the presenter then drives the screen through the view methods for loading, errors,
 * lists, dialogs and Plaid. The callback is resolved in onAttach, the option adapter is built in
 * onCreate, and the lists and Plaid launcher are wired in onViewCreated, so presenter calls rely
 * on those steps having run.
 */
package com.fenretia.wallet.deposit.ui.v3.optionsgroup

import plaidlauncher.PlaidLinkLauncher
import plaidlink.PlaidLinkRequest
import plaidlink.PlaidOption
import plaidlink.PlaidLinkStyles
import plaidlink.PlaidLinkTexts
import depositstrings.StringResources
import themeattrs.ThemeAttributes
import requiredaction.RequiredAction.RequiredActionDisclaimer
import colorutils.colorFromAttr
import com.fenretia.wallet.deposit.databinding.FragmentDepositOptionsGroupV3Binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferV2Activity
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionCallback
import com.fenretia.wallet.deposit.ui.optionsgroup.adapter.DepositOptionsGroupRecyclerViewAdapter
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.gui.utils.OffsetItemDecorationAndroidHelper

import depositflow.DepositFlowParams
import optionmodel.DepositOptionUiModel
import optiontype.DepositOptionType
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import mvpbase.DepositOptionsGroupPresenter
import infocardadapter.InfoCardsAdapter
import infocardmodel.InfoCard

class DepositOptionsGroupV3Fragment :
    BaseMvpFragment<DepositOptionsGroupV3View, DepositOptionsGroupPresenter, FragmentDepositOptionsGroupV3Binding>(),
    DepositOptionsGroupV3View {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDepositOptionsGroupV3Binding =
        FragmentDepositOptionsGroupV3Binding::inflate

    override val presenterClass: Class<DepositOptionsGroupPresenter> =
        DepositOptionsGroupPresenter::class.java

    /**
     * Read once on first access and cached. A missing bundle or key gives an empty string, so
     * later changes to arguments do not reach an already-read value.
     */
    private val amount: String by lazy { arguments?.getString(KEY_AMOUNT, "") ?: "" }
    private val currency: String by lazy { arguments?.getString(KEY_CURRENCY, "") ?: "" }
    /**
     * Unlike amount and currency, a missing bundle is an error here and throws. A missing key
     * inside an existing bundle still yields 0 from getInt.
     */
    private val flowStartedFrom: Int by lazy {
        (arguments ?: throw IllegalStateException("Deposit flow required parameters not provided!"))
            .getInt(KEY_DEPOSIT_FLOW_STARTED_FROM)
    }

    private lateinit var depositSelectionListener: DepositOptionSelectionCallback
    private lateinit var depositOptionsGroupAdapter: DepositOptionsGroupRecyclerViewAdapter
    /**
     * Assigned in onViewCreated, so launchPlaidAddBankAccount must not be reached before the view
     * exists, or the lateinit access throws.
     */
    private lateinit var plaidAddBankAccountLauncher: ActivityResultLauncher<PlaidLinkRequest>

    /**
     * Built at construction, but the lambdas read presenter, amount and currency only when a card
     * is clicked or selected. That is after the fragment is set up.
     */
    private val infoCardsAdapter = InfoCardsAdapter(
        { infoCard -> presenter.onInfoCardClicked(infoCard.id, amount, currency) },
        { infoCard -> presenter.onInfoCardSelected(infoCard.id) }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers a parent fragment that implements the callback and falls back to the activity.
        // The non-null cast throws if neither one implements it.
        depositSelectionListener = parentFragment as? DepositOptionSelectionCallback
            ?: activity as DepositOptionSelectionCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        depositOptionsGroupAdapter = DepositOptionsGroupRecyclerViewAdapter()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so options are reloaded each time the screen returns to the
        // foreground. Arguments are evaluated left to right, so the fast-forward key is already
        // removed when this call starts.
        presenter.loadDepositOptions(
            flowStartedFrom,
            amount,
            currency,
            shouldShowUnavailableMethodDialog(),
            isFastForwardMode()
        )
        // The unavailable method dialog is shown only on the first resume
        arguments?.remove(KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().colorFromAttr(ThemeAttributes.screenBackground))
        setupOptionsList()
        setupAdapterListener()
        setupInfoCardsList()

        plaidAddBankAccountLauncher = requirePlaidLauncher().registerAddBankAccount(this) { result ->
            presenter.onPlaidLinkResult(result, currency)
        }
    }

    override fun showLoadingState() {
        // Only reveals the loading view. showOptionGroups is what hides it again.
        binding.loadingState.root.isVisible = true
    }

    override fun hideErrorState() {
        binding.errorState.isVisible = false
    }

    override fun showErrorState() {
        // Hides both lists so only the error view remains. The loading view's visibility is left
        // unchanged.
        binding.errorState.isVisible = true
        binding.rvDepositOptionsGroupsList.isVisible = false
        binding.rvInfoCards.isVisible = false
    }

    override fun showOptionGroups(optionGroupsUiModelList: List<DepositOptionUiModel>) {
        // The list becomes visible and the loading view is hidden in the same step, so the two do
        // not show together.
        depositOptionsGroupAdapter.setItems(optionGroupsUiModelList)
        binding.rvDepositOptionsGroupsList.isVisible = true
        binding.loadingState.root.isVisible = false
    }

    override fun showErrorDialog() {
        // Untitled dialog with the generic error text. It shares the "ok_dialog" tag with
        // showErrorDialogWithTitle on the activity's fragment manager.
        ConfigurableDialogFragment
            .newOkDialogInstance(requireContext(), null, getString(StringResources.genericErrorMessage))
            .show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    override fun showErrorDialogWithTitle() {
        // Passes the title and message as resource ids rather than resolved strings, unlike
        // showErrorDialog.
        ConfigurableDialogFragment
            .newOkDialogInstance(
                requireContext(),
                StringResources.errorDialogTitle,
                StringResources.errorDialogMessage,
                null
            )
            .show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    override fun setFlowArguments(flowStartedFrom: Int) {
        // Replaces the whole bundle with just these two keys, so currency and both flags are gone
        // from arguments afterwards. If amount was never read, it is read from the old bundle
        // before the assignment.
        arguments = bundleOf(
            KEY_DEPOSIT_FLOW_STARTED_FROM to flowStartedFrom,
            KEY_AMOUNT to amount
        )
    }

    override fun openPlaidLink(plaidOption: PlaidOption) {
        requirePlaidLauncher().startPlaidLink(requireActivity(), plaidOption)
    }

    override fun launchPlaidAddBankAccount(plaidOption: PlaidOption) {
        // Header and button are passed as resource ids, while the description is resolved to a
        // string here.
        val configuration = PlaidLinkTexts.PlaidLinkConfig(
            StringResources.plaidLinkHeader,
            StringResources.plaidLinkButton,
            getString(StringResources.plaidLinkDescription)
        )

        val style = PlaidLinkStyles.PlaidLinkStyle(
            StringResources.plaidStyleTitle,
            StringResources.plaidStyleSubtitle
        )

        // The result arrives in the callback registered in onViewCreated, which hands it to the
        // presenter with the current currency.
        plaidAddBankAccountLauncher.launch(PlaidLinkRequest(plaidOption, configuration, style, null, true))
    }

    override fun resetSelection() {
        depositSelectionListener.resetSelection()
    }

    override fun onDepositSelectionFinished() {
        depositSelectionListener.onDepositSelectionFinished()
    }

    override fun onDepositSelectionBack() {
        depositSelectionListener.onDepositSelectionBack()
    }

    override fun showInfoCards(infoCards: List<InfoCard>) {
        infoCardsAdapter.submitList(infoCards)
        binding.rvInfoCards.isVisible = true
    }

    override fun onInstrumentSelected(instrumentId: String, depositOptionType: DepositOptionType) {
        depositSelectionListener.onInstrumentSelected(instrumentId, depositOptionType)
    }

    override fun onDepositOptionTypeSelected(depositOptionType: DepositOptionType) {
        depositSelectionListener.onDepositOptionTypeSelected(depositOptionType)
    }

    override fun navigateToDepositFlow(depositFlowParams: DepositFlowParams, shouldShowAddButton: Boolean) {
        depositSelectionListener.navigateToDepositFlow(depositFlowParams, shouldShowAddButton)
    }

    override fun navigateToCountries(includeCountries: List<String>, depositOptionType: DepositOptionType) {
        depositSelectionListener.navigateToCountries(includeCountries, depositOptionType)
    }

    override fun openManualBankTransfer(amount: String, isGlobalCollectSupported: Boolean) {
        // Starts the manual transfer screen directly from this fragment's activity instead of
        // going through the host callback.
        ManualBankTransferV2Activity.start(requireActivity(), amount, isGlobalCollectSupported)
    }

    private fun setupAdapterListener() {
        depositOptionsGroupAdapter.setListener(object : DepositOptionsGroupRecyclerViewAdapter.DepositOptionsAdapterListener {
            override fun onDepositOptionClicked(depositOptionUiModel: DepositOptionUiModel) {
                // Each option click sends the option's type and id together with this screen's
                // amount and currency, so the presenter decides the outcome.
                presenter.onDepositOptionClicked(
                    depositOptionUiModel.depositOptionType,
                    depositOptionUiModel.depositId,
                    amount,
                    currency
                )
            }

            override fun onRequiredActionDisclaimerClicked(requiredActionDisclaimer: RequiredActionDisclaimer) {
                presenter.handleRequiredActionDisclaimer(
                    requiredActionDisclaimer,
                    currency = currency
                )
            }

            override fun onLabelClicked(bottomSheetLabel: BottomSheetLabel) {
                // The bottom sheet is shown on the parent fragment manager, tagged with its class
                // name.
                bottomSheetLabel.show(parentFragmentManager, BottomSheetLabel::class.java.name)
            }
        })
    }

    private fun setupInfoCardsList() {
        binding.rvInfoCards.apply {
            // Horizontal layout with a PagerSnapHelper, so a fling settles on one card at a time.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // Keeps this horizontal list out of nested scrolling with its scrolling parent.
            isNestedScrollingEnabled = false
            adapter = infoCardsAdapter
            val spaceBetweenInfoCards = resources.getDimension(R.dimen.info_card_offset)
            // Spacing between cards comes from the shared info_card_offset dimension.
            addItemDecoration(OffsetItemDecorationAndroidHelper(spaceBetweenInfoCards))

            PagerSnapHelper().attachToRecyclerView(this)
        }
    }

    private fun setupOptionsList() {
        binding.rvDepositOptionsGroupsList.apply {
            // Default vertical orientation. The item animator uses the platform's medium animation
            // duration.
            layoutManager = LinearLayoutManager(context)
            adapter = depositOptionsGroupAdapter
            itemAnimator = ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime))
        }
    }

    private fun isFastForwardMode(): Boolean {
        // Consumed on read, so fast-forward applies only to the first onResume. A missing bundle
        // or key gives false.
        return arguments?.consumeBoolean(KEY_FAST_FORWARD_MODE, false) ?: false
    }

    private fun shouldShowUnavailableMethodDialog(): Boolean {
        // Only read here. onResume removes the key after the load call, so it is true at most on
        // the first resume.
        return arguments?.getBoolean(KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG, false) ?: false
    }

    // Reads the flag and removes it, so it takes effect only once
    private fun Bundle.consumeBoolean(key: String, defaultValue: Boolean): Boolean {
        // The value is taken before the key is removed.
        val value = getBoolean(key, defaultValue)
        remove(key)
        return value
    }

    companion object {
        private const val KEY_DEPOSIT_FLOW_STARTED_FROM = "KEY_DEPOSIT_FLOW_STARTED_FROM"
        private const val KEY_AMOUNT = "ARGUMENT_AMOUNT"
        private const val KEY_CURRENCY = "ARGUMENT_CURRENCY"
        /**
         * The constant names differ from the stored key strings; the strings are what the bundle
         * holds.
         */
        private const val KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG = "ARGUMENT_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG"
        private const val KEY_FAST_FORWARD_MODE = "ARGUMENT_FAST_FORWARD_MODE"

        @JvmStatic
        fun newInstance(
            flowStartedFrom: Int,
            amount: String,
            currencyId: String,
            shouldShowUnavailableMethodDialog: Boolean,
            fastForwardMode: Boolean = false
        ): DepositOptionsGroupV3Fragment = DepositOptionsGroupV3Fragment().apply {
            // currencyId is stored under the currency key that the currency property reads.
            // fastForwardMode defaults to false when omitted.
            arguments = bundleOf(
                KEY_DEPOSIT_FLOW_STARTED_FROM to flowStartedFrom,
                KEY_AMOUNT to amount,
                KEY_CURRENCY to currencyId,
                KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG to shouldShowUnavailableMethodDialog,
                KEY_FAST_FORWARD_MODE to fastForwardMode
            )
        }
    }
}
