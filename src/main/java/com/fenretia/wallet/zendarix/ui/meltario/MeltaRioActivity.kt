/*
 * Screen that shows how one payment instrument's balance is split, using the instrument that
 * arrives in its launch Intent. onCreate inflates the layout, wires up the item list and the back
 * button, and then hands the instrument to the presenter. The MeltaRioView overrides fill the
 * toolbar title, header, disclaimer, rounded list and item list from whatever instrument they
 * receive. binding is assigned before the presenter gets the instrument, so any view callback it
 * makes can reach the layout. start writes the instrument under the same extra key that
 * paymentInstrument reads.
 */
package com.fenretia.wallet.zendarix.ui.meltario

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import adapter.BalanceSegregationAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import com.fenretia.wallet.gui.utils.DividerItemDecorationAndroidHelper
import databinding.ActivityMeltaRioBinding
import extensions.getExtra
import extensions.setBindingContentView
import listitem.RoundedListItem
import model.MeltaRioPaymentInstrument
import resources.R
import app.auth3.NextStep as VerificationType
internal class MeltaRioActivity : BaseMvpActivity<MeltaRioView, MeltaRioPresenter>(),
    MeltaRioView {

    override val viewModelClass: Class<MeltaRioPresenter> = MeltaRioPresenter::class.java
    override fun getVerificationType(): VerificationType = VerificationType.PIN

    private val adapter = BalanceSegregationAdapter()
    /**
     * Resolved on first use in onCreate; the cast throws if the extra is absent or of another
     * type.
     */
    private val paymentInstrument: MeltaRioPaymentInstrument by lazy {
        getExtra("BALANCE_SEGREGATION_EXTRA") as MeltaRioPaymentInstrument
    }

    /**
     * Set in onCreate, and any view method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMeltaRioBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setBindingContentView { ActivityMeltaRioBinding.inflate(it) }
        setupRecyclerView()
        setupClickListeners()
        presenter.setPaymentInstrument(paymentInstrument)
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener(this::onBackButtonClick)
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // getDrawable may return null if the resource cannot be loaded, and that null is passed
        // straight to the decoration.
        binding.recyclerView.addItemDecoration(DividerItemDecorationAndroidHelper(ContextCompat.getDrawable(this, com.fenretia.wallet.gui.components.R.drawable.list_item_divider)))
        binding.recyclerView.adapter = adapter
    }

    override fun showDisclaimer(segregationPaymentInstrument: MeltaRioPaymentInstrument) {
        // The instrument's currency is formatted into the disclaimer string, and the view is
        // styled as a warning.
        binding.disclaimerView.text = getString(R.string.zendarix_selected_currency_disclaimer, segregationPaymentInstrument.currency)
        binding.disclaimerView.setType(DisclaimerView.Type.WARNING)
    }

    override fun showToolbarTitle(segregationPaymentInstrument: MeltaRioPaymentInstrument) {
        showToolbar(com.fenretia.wallet.gui.components.R.id.toolbar, true)
        title = segregationPaymentInstrument.title
    }

    override fun showRoundedListViews(roundedListViews: List<RoundedListItem>) {
        binding.apply {
            roundedListView.visibility = View.VISIBLE
            roundedListView.setItems(roundedListViews)
        }
    }

    override fun showTitleHeader(segregationPaymentInstrument: MeltaRioPaymentInstrument) {
        binding.titleHeaderView.apply {
            setTagVisibility(false)
            setSubTitleVisibility(false)
            setDateVisibility(false)
            setTitle(getString(R.string.zendarix_balance_payment_segregation_header_title))
            setAmount(segregationPaymentInstrument.amount)
            setDate(segregationPaymentInstrument.date)
        }
    }

    override fun showSegregationItems(segregationPaymentInstrument: MeltaRioPaymentInstrument) {
        adapter.submitList(segregationPaymentInstrument.items)
    }

    companion object {

        @JvmStatic
        fun start(from: Context, meltaRioPaymentInstrument: MeltaRioPaymentInstrument) {
            // The key must stay identical to the one read by paymentInstrument, or the lazy cast
            // fails on launch.
            from.startActivity(
                Intent(from, MeltaRioActivity::class.java)
                    .putExtras(
                        bundleOf("BALANCE_SEGREGATION_EXTRA" to meltaRioPaymentInstrument)
                    )
            )
        }
    }
}
