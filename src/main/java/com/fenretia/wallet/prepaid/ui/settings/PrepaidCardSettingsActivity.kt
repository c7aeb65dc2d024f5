/*
 * Lists the prepaid card's settings actions and sends each tap to the presenter, which calls back
 * the view methods that open other screens. The configuration given to start is read lazily and
 * passed to loadSettings and with every action. When the presenter asks for replacement delivery,
 * the replacement info is kept in a field and saved across recreation. The address result comes
 * back later through the registered launcher and is returned to the presenter together with that
 * info. Card cancellation is confirmed in a dialog whose positive button calls cancelCard with the
 * configuration's card id.
 */
package com.fenretia.wallet.prepaid.ui.settings

import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import app.address.result.AddressFormResult
import app.address.result.DeliveryAddressResult
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.MethodMarker
import app.auth3.NextStep
import app.cards3.CardAction
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardSettingsBinding
import com.fenretia.wallet.prepaid.ui.address.delivery.old.PrepaidCardDeliveryAddressActivity
import com.fenretia.wallet.prepaid.ui.cancel.PrepaidCardCancellationReasonActivity
import com.fenretia.wallet.prepaid.ui.damaged.PrepaidCardReplaceDamagedActivity
import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqActivity
import javax.inject.Inject
import app.model5.PrepaidCardConfiguration
import app.navigation.Navigator
import app.prepaidcard.PrepaidCardCancellationUiModel
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.prepaidcard.PrepaidCardSettingsConfiguration
import app.prepaidcard.PrepaidCardSettingsUiModel
import settings.list.adapter.SettingsAdapter

class PrepaidCardSettingsActivity : SettingsBaseActivity<PrepaidCardSettingsView, PrepaidCardSettingsContract>(), PrepaidCardSettingsView {

    override val presenterClass: Class<PrepaidCardSettingsContract>
        get() = PrepaidCardSettingsContract::class.java

    private lateinit var binding: ActivityPrepaidCardSettingsBinding
    /**
     * Read on first use, which is setTitle in onCreate, from the extra that start stores under
     * EXTRA_SETTINGS_CONFIGURATION.
     */
    private val configuration: PrepaidCardSettingsConfiguration by lazy {
        getRequiredParcelableExtra(EXTRA_SETTINGS_CONFIGURATION)
    }
    /**
     * Every row action is routed through onSettingsAction, together with the screen's
     * configuration.
     */
    private val adapter by lazy {
        SettingsAdapter(::onSettingsAction)
    }
    /**
     * This is registered as a field initializer because the Activity Result API needs registration
     * to happen before the activity is STARTED.
     */
    private val deliveryAddressLauncher: ActivityResultLauncher<AddressFormResult.OldAddressForm> =
        registerForActivityResult(PrepaidCardDeliveryAddressActivity.DeliveryAddressResultContract(), ::onDeliveryAddressResult)

    /**
     * Null until showReplacementDelivery sets it or onCreate restores it from saved state.
     */
    private var replacementInfo: PrepaidCardReplacementInformationConfiguration? = null

    /**
     * The stored info may still be null here; the presenter contract accepts a nullable value.
     */
    private fun onDeliveryAddressResult(result: DeliveryAddressResult) {
        presenter.handleDeliveryResult(result, replacementInfo)
    }

    private fun onSettingsAction(settingsAction: CardAction) {
        presenter.handleSettingsAction(settingsAction, configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityPrepaidCardSettingsBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        setTitle(configuration.title)
        // This is restored in onCreate because a result that comes back after recreation is
        // delivered after onCreate, so the field is set again before onDeliveryAddressResult reads
        // it. On a fresh start it stays null.
        replacementInfo = savedInstanceState?.let {
            BundleCompat.getParcelable(it, REPLACEMENT_INFO_EXTRA, PrepaidCardReplacementInformationConfiguration::class.java)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The list is filled later when the presenter calls showActions, which submits the items
        // to the adapter.
        presenter.loadSettings(configuration)
    }

    override fun openPrepaidConfiguration(prepaidConfiguration: PrepaidCardConfiguration) {
        dashboardFlow.openPrepaidTab(this, prepaidConfiguration)
    }

    override fun showActions(actions: List<PrepaidCardSettingsUiModel>) {
        adapter.submitList(actions)
    }

    override fun showReplaceDamaged(replacementInformationConfiguration: PrepaidCardReplacementInformationConfiguration) {
        PrepaidCardReplaceDamagedActivity.start(this, replacementInformationConfiguration)
    }

    override fun openDccFaq() {
        PrepaidCardDccFaqActivity.start(this)
    }

    override fun getAuthMethod() = NextStep.PIN

    override fun showReplacementDelivery(replacementInformationConfig: PrepaidCardReplacementInformationConfiguration, deliveryAddressUiModel: PrepaidCardOldDeliveryAddressConfiguration) {
        // Stored before launching so it survives recreation and can be sent back together with the
        // address result.
        replacementInfo = replacementInformationConfig

        deliveryAddressLauncher.launch(AddressFormResult.OldAddressForm(deliveryAddressUiModel))
    }

    /**
     * The negative button has no listener, so it only closes the dialog. Only the positive button
     * leads to cancelCard.
     */
    override fun showConfirmDialog() {
        val dialog = ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(R.string.settings_card_action_confirmation_title)
                .setMessage(getString(R.string.cc_settings_card_cancel_message))
                .setNegativeButton(R.string.global_cancelButton, null)
                .setPositiveButton(R.string.global_confirmButton) { onCancelConfirmed() }
                .build()
        )
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    private fun onCancelConfirmed() {
        presenter.cancelCard(configuration.cardId)
    }

    override fun showCancellationReasons(cancellationReasons: PrepaidCardCancellationUiModel) {
        PrepaidCardCancellationReasonActivity.start(this, cancellationReasons)
    }

    /**
     * The key is written only when info exists, so a missing key restores the field as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        replacementInfo?.let { outState.putParcelable(REPLACEMENT_INFO_EXTRA, it) }
    }

    companion object {
        private const val EXTRA_SETTINGS_CONFIGURATION = "EXTRA_SETTINGS_CONFIGURATION"
        private const val REPLACEMENT_INFO_EXTRA = "REPLACEMENT_INFO_EXTRA"

        /**
         * Stores the configuration under the key that the lazy configuration property reads.
         */
        @MethodMarker
        fun start(from: Activity, settingsConfiguration: PrepaidCardSettingsConfiguration) {
            val intent = Intent(from, PrepaidCardSettingsActivity::class.java)
            intent.putExtra(EXTRA_SETTINGS_CONFIGURATION, settingsConfiguration)
            from.startActivity(intent)
        }
    }

    /**
     * Used only by openPrepaidConfiguration, to open the prepaid tab.
     */
    @Inject
    lateinit var dashboardFlow: Navigator
}
