/*
 * Shows recurring orders as a plain text list and leaves every decision to
 * CryptoRecurringOrdersPresenter. On each resume the presenter is told to init with the optional
 * currency, and it answers through the RecurringOrdersView methods: list data, empty state,
 * loading, and which flow to open next. Consent, tax ID and regulatory steps start through
 * activity result launchers, whose results go back to the presenter with the same currency. KYC
 * starts through taldaVik.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.crypto3.TaxIdAction
import app.fxrate.StringIds
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.databinding.CryptoOrdersBinding
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity

/**
 * The recurring orders screen, opened from the crypto dashboard and the more-options list, optionally for one
 * selected currency. The presenter loads the orders; the field injector sets taldaVik.
 */
class CryptoRecurringOrdersActivity :
    HiltBaseRecurringOrdersActivity<RecurringOrdersView, CryptoRecurringOrdersPresenter>(),
    RecurringOrdersView {

    /**
     * Reading this before the injector sets it throws UninitializedPropertyAccessException. Only
     * startTaldaVik reads it.
     */
    lateinit var taldaVik: TaldaVikNavigator

    override val presenterClass = CryptoRecurringOrdersPresenter::class.java

    /** Null when the caller passed no currency. */
    private val selectedCurrencyId by lazy { intent.getStringExtra(BUNDLE_KEY_SELECTED_CURRENCY_ID) }

    /**
     * Set in onCreate, so view methods that touch it, such as showEmptyState, must not run before
     * then.
     */
    private lateinit var binding: CryptoOrdersBinding

    /** A consent, tax ID or regulatory step completed checks again for the next step before the create form. */
    private val consentLauncher = registerForActivityResult(CryptoConsentActivity.ConsentContract()) {
        presenter.onRegulatoryActionCompleted(it, selectedCurrencyId)
    }

    /**
     * registerForActivityResult must be called before the activity is started. That holds here
     * because these launchers are property initializers, run at construction.
     */
    private val taxIdLauncher = registerForActivityResult(TaxIdActivity.TaxIdContract()) {
        presenter.onRegulatoryActionCompleted(it, selectedCurrencyId)
    }

    private val regulatoryLauncher = registerForActivityResult(CryptoRegulatoryActivity.RegulatoryContract()) {
        // Only an Approved result counts as completed. Any other RegulatoryResult reaches the
        // presenter as false.
        presenter.onRegulatoryActionCompleted(it is RegulatoryResult.Approved, selectedCurrencyId)
    }

    /** One line per reserve: its amount, frequency and what it has bought so far; a tap opens its details. */
    private val reservesAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<SolsaTiaUiModel> = emptyList()
        override fun getItemCount() = items.size
        // The root of android.R.layout.simple_list_item_1 is a TextView, which is what lets
        // onBindViewHolder cast itemView.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each row joins three fields with single spaces. For example, buyAmount 25, frequency
            // Weekly and accumulated amount 0.01 show as "25 Weekly 0.01".
            val reserve = items[position]
            (holder.itemView as TextView).text = "${reserve.buyAmount} ${reserve.frequency} ${reserve.formattedAccumulatedAmount}"
            // The listener is set again on every bind, so a recycled row opens the reserve it now
            // shows, not the one it held before.
            holder.itemView.setOnClickListener { presenter.onSolsaTiaClicked(reserve) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CryptoOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ordersRecyclerView.adapter = reservesAdapter
        // Fully qualified because the imported R belongs to the components module and is used here
        // for drawables only.
        binding.createReserveButton.setText(com.fenretia.wallet.crypto.R.string.crypto_reserves_create_button)
        // The button goes through the presenter's regulatory refresh rather than opening the form
        // itself, leaving the choice of the next screen to the presenter.
        binding.createReserveButton.setOnClickListener { presenter.onRegulatoryRefresh(selectedCurrencyId) }
    }

    /** On every resume, so the list shows a reserve created meanwhile (the first visit shows the info pages instead). */
    override fun onResume() {
        super.onResume()
        // Activity results are delivered before onResume, so after a launcher returns,
        // onRegulatoryActionCompleted reaches the presenter before this init.
        presenter.init(selectedCurrencyId)
    }

    override fun showLoading() {
        showProgress()
    }

    override fun startTaxIdFlow(submitTaxIdAction: TaxIdAction.SubmitTaxId) = taxIdLauncher.launch(submitTaxIdAction)

    override fun startConsentFlow() = consentLauncher.launch(Unit)

    override fun showEmptyState(isVisible: Boolean) {
        // Setting isVisible to false makes the view GONE, so a hidden empty state takes no space.
        binding.emptyStateView.isVisible = isVisible
    }

    override fun openCreateSolsaTia(selectedCurrencyId: String?) {
        // Uses the id the presenter passes, which shadows the property of the same name, and marks
        // RESERVES as the origin.
        CryptoCreateSolsaTiaActivity.start(this, selectedCurrencyId, CryptoCreateSolsaTiaActivity.StartedFrom.RESERVES)
    }

    override fun startRegulatoryFlow(input: RegulatoryActivityInput) = regulatoryLauncher.launch(input)

    /** The customer's KYC is still in review: the crypto screens' pending dialog, its button closing it. */
    override fun showKycPending() {
        MessageDialogFragment.Builder(1)
            .withImageId(R.drawable.ic_il_pending)
            .withTitle(getString(StringIds.kycPendingTitle))
            .withDescription(getString(StringIds.kycPendingDescription))
            .withPrimaryButtonText(getString(StringIds.kycPendingButton))
            .withToolbarTitle(getString(StringIds.kycPendingToolbarTitle))
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withPrimaryButtonDismissal(true)
            .build()
            .show(supportFragmentManager, "kyc_pending")
    }

    override fun showRecurringOrdersInfo() {
        CryptoRecurringOrdersInfoActivity.start(this)
    }

    override fun openSolsaTiaDetails(reserve: SolsaTiaUiModel) = CryptoSolsaTiaDetailsActivity.start(this, reserve)

    override fun startTaldaVik(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement) {
        taldaVik.startKyc(this, kycConfiguration, kycStartingPoint)
    }

    override fun setRecurringOrders(cryptoRecurringOrders: List<SolsaTiaUiModel>) {
        reservesAdapter.items = cryptoRecurringOrders
        // notifyDataSetChanged rebinds every row, which suits a full list replacement. An empty
        // list leaves zero rows; the empty view is toggled separately by showEmptyState.
        reservesAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val BUNDLE_KEY_SELECTED_CURRENCY_ID = "selectedCurrencyId"

        /**
         * With the default null, the extra is stored as null and selectedCurrencyId reads back
         * null.
         */
        fun start(context: Context, selectedCurrencyId: String? = null) {
            context.startActivity(
                Intent(context, CryptoRecurringOrdersActivity::class.java)
                    .putExtra(BUNDLE_KEY_SELECTED_CURRENCY_ID, selectedCurrencyId)
            )
        }
    }
}
