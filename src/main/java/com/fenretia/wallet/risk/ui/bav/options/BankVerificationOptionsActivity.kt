/*
 * Shows the bank verification choices for one payment instrument and hands every decision to the
 * presenter. onCreate binds the layout, sets up the toolbar and list, then asks the presenter to
 * load options for the country passed in the intent. The presenter answers through the view
 * methods: it shows the list, opens a vendor screen and finishes this one, or launches a vendor
 * and waits for its result. Results from launched screens go through resultLauncher to the
 * presenter, which decides whether to close.
 */
package com.fenretia.wallet.risk.ui.bav.options

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import activityresult.bindContentView
import annotations.MethodMarker
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.bav.ui.RateOptionsAdapter
import app.resources3.ViewIds
import app.ui.model.BavOptionUiModel
import databinding.ActivityBankVerificationOptionsBinding
import com.fenretia.wallet.risk.ui.bav.BankAccountVerificationActivity
import com.fenretia.wallet.risk.ui.bav.saltedge.SaltEdgeActivity
import app.auth3.NextStep

class BankVerificationOptionsActivity :
    BaseBankVerificationOptionsActivity<BankVerificationOptionsView, BankVerificationOptionsPresenterContract>(),
    BankVerificationOptionsView {

    companion object {

        private const val EXTRA_INSTRUMENT_ID = "EXTRA_INSTRUMENT_ID"
        private const val EXTRA_COUNTRY_ID = "EXTRA_COUNTRY_ID"

        /**
         * Both values travel as intent extras; readInstrumentId and onCreate read them back under
         * the same keys.
         */
        @MethodMarker
        fun start(from: Activity, instrumentId: Long, countryId: String) {
            from.startActivity(Intent(from, BankVerificationOptionsActivity::class.java).apply {
                putExtra(EXTRA_INSTRUMENT_ID, instrumentId)
                putExtra(EXTRA_COUNTRY_ID, countryId)
            })
        }
    }

    private lateinit var binding: ActivityBankVerificationOptionsBinding

    /**
     * Lazy, so the intent is read on first use rather than during construction; a missing extra
     * yields 0.
     */
    private val instrumentId: Long by lazy { readInstrumentId() }
    private val optionsAdapter: RateOptionsAdapter = RateOptionsAdapter {
        handleOptionClick(it)
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    override val presenterClass: Class<BankVerificationOptionsPresenterContract> =
        BankVerificationOptionsPresenterContract::class.java
    override fun getVerificationType(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityBankVerificationOptionsBinding::inflate)
        setupToolbar(ViewIds.bavOptionsToolbarItem, true)
        setupRecycler()
        // A missing country extra throws here and ends the screen instead of loading with no
        // country.
        presenter.loadOptions(
            intent.getStringExtra(EXTRA_COUNTRY_ID) ?: error("Country id should not be null")
        )
    }

    /**
     * The open methods start the vendor screen and finish this one, so back does not return here;
     * the launch methods below keep this screen and wait for a result.
     */
    override fun openBankAccountVerification() {
        BankAccountVerificationActivity.start(this, instrumentId)
        finish()
    }

    override fun openSaltEdge() {
        SaltEdgeActivity.start(this, instrumentId.toString())
        finish()
    }

    override fun closeScreen() {
        finish()
    }

    override fun launchSaltEdgeForResult() {
        resultLauncher.launch(SaltEdgeActivity.getIntentForResult(this, instrumentId.toString()))
    }

    /**
     * The title appears only once a list of options arrives, not when the presenter routes
     * straight to a single vendor.
     */
    override fun showOptions(bavOptions: List<BavOptionUiModel>) {
        showContent()
        optionsAdapter.submitData(bavOptions)
    }

    override fun launchBankAccountVerification() {
        resultLauncher.launch(
            BankAccountVerificationActivity.getIntentForResult(
                this,
                instrumentId
            )
        )
    }

    private fun handleOptionClick(bavOptionUiModel: BavOptionUiModel) =
        presenter.onOptionSelected(bavOptionUiModel)

    private fun readInstrumentId() = intent.getLongExtra(EXTRA_INSTRUMENT_ID, 0)

    private fun showContent() {
        binding.titleText.visibility = View.VISIBLE
    }

    private fun setupRecycler() = binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(this@BankVerificationOptionsActivity)
        adapter = optionsAdapter
    }

    /**
     * Every result, cancelled or not, is forwarded; the presenter decides what it means.
     */
    private fun handleActivityResult(result: ActivityResult) {
        presenter.onActivityResult(result)
    }
}
