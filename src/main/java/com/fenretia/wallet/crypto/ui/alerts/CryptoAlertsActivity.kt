/*
 * Screen that lists crypto price alerts for an optional currency id taken from its launch intent.
 * It only renders what the presenter sends through the view methods and forwards user actions to
 * it. On every resume it hands the presenter the currency id. Toggling or deleting an item in the
 * list calls the presenter. A removal confirmation dialog sends the item id back on OK, and the
 * button asks the presenter to change the currency filter.
 */
package com.fenretia.wallet.crypto.ui.alerts

import com.fenretia.wallet.crypto.ui.alerts.Hilt_CryptoAlertsActivity as CryptoAlertsInjectedActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.auth3.NextStep
import app.binding2.ImageListBinding
import app.crypto2.CryptoTriggerUiModel
import app.fxrate.StringIds
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import renmevia.CryptoTriggerAdapter

class CryptoAlertsActivity :
    CryptoAlertsInjectedActivity<CryptoAlertsView, CryptoAlertsActions>(),
    CryptoAlertsView {

    override val presenterClass: Class<CryptoAlertsActions> = CryptoAlertsActions::class.java

    override fun getLockType(): NextStep = NextStep.PIN

    /**
     * The id is read lazily because the intent is only available once the activity exists. It is
     * null when start was called without an id.
     */
    private val selectedCurrencyId by lazy {
        intent.getStringExtra(EXTRA_CURRENCY_ID)
    }

    private lateinit var binding: ImageListBinding

    /**
     * The lambdas reach presenter and selectedCurrencyId only when invoked, so the adapter can be
     * built during field initialisation before onCreate.
     */
    private val alertsAdapter = CryptoTriggerAdapter(
        onTriggerStateChanged = { presenter.onTriggerSelected(it, selectedCurrencyId) },
        onDeleteTrigger = { presenter.onAlertItemRemoved(it.id) }
    )

    override fun showAlertRemoved(itemId: Long) {
        // Only the OK button reaches the presenter, passing the item id together with the current
        // currency id.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            context = this,
            title = StringIds.crypto_alert_remove_dialog_title,
            message = StringIds.crypto_alert_remove_dialog_message,
            positiveBtnTitle = StringIds.crypto_alert_remove_dialog_yes,
            negativeBtnTitle = ComponentResources.string.cancel,
            onOkClickListener = { presenter.onAlertItemSelected(itemId, selectedCurrencyId) },
            onCancelClickListener = null
        ).showNow(supportFragmentManager, "deleteAlertDialog")
    }

    override fun showTriggers(cryptoTriggers: List<CryptoTriggerUiModel>) =
        alertsAdapter.submitList(cryptoTriggers)

    override fun setContentVisible(isVisible: Boolean) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        binding.imageWithDescription.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set here, before setupViews and any presenter callback touch it, or
        // the lateinit access throws.
        binding = ImageListBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(ComponentResources.ViewIds.toolbar, true)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Running on each resume reloads alerts after returning, for example from the create-alert
        // screen opened by showCurrency.
        presenter.onCurrencySelected(this.selectedCurrencyId)
    }

    override fun showCurrency(selectedCurrencyId: String?) {
        CryptoCreateAlertActivity.start(this, selectedCurrencyId)
    }

    private fun setupViews() = with(binding) {
        recyclerView.adapter = alertsAdapter
        recyclerView.itemAnimator =
            ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        button.setOnClickListener { presenter.onCurrencyFilterChanged(selectedCurrencyId) }
    }

    companion object {
        private const val EXTRA_CURRENCY_ID = "selectedCurrencyId"

        @JvmStatic
        fun start(context: Context, selectedCurrencyId: String? = null) {
            context.startActivity(
                Intent(context, CryptoAlertsActivity::class.java)
                    .putExtra(EXTRA_CURRENCY_ID, selectedCurrencyId)
            )
        }
    }
}
