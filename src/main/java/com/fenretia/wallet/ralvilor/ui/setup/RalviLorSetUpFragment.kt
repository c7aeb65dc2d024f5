/*
 * Runs a rate-alert setup form with two currency pickers, a rate input, two contact checkboxes and
 * a create button. It implements RateAlertView, so it forwards user actions to the presenter and
 * draws whatever the presenter sends back. A currency choice goes out through an activity-result
 * launcher to the currency search screen, and the result comes back through the presenter. The
 * presenter then calls showBaseCurrency or showRateInput, which store the pair and report it to
 * the presenter again. The chosen pair survives recreation through saved state and is handed to
 * the presenter in onViewCreated, and the host must provide ConfirmationCallbacks by attach time.
 */
package com.fenretia.wallet.ralvilor.ui.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import app.auth3.BaseBindingFragment
import activityresult.getRequiredParcelable
import app.paymentscreen.ConfirmationCallbacks
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.ralvilor.ui.search.RalviLorCurrencySearchActivity
import app.ralvilor.setup.RateAlertPresenter
import app.ralvilor.setup.RateAlertView
import databinding.FragmentRalviLorSetUpBinding
import fragmenthost.findHostComponent
import ralvilor.RateAlertConfiguration
import app.ralvilor.RalviLorStrings

/**
 * Subclasses choose the concrete view and presenter types and supply layoutId.
 */
abstract class RalviLorSetUpFragment<V : RateAlertView, P : RateAlertPresenter<V>> :
    BaseBindingFragment<V, P, FragmentRalviLorSetUpBinding>(), RateAlertView {
    /**
     * Despite its name, this holds a string resource, which bindTitle sets as the text of
     * secondText.
     */
    @get:StringRes
    abstract val layoutId: Int

    /**
     * Set in onAttach, so navigateBack or showSelectedCurrency before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: ConfirmationCallbacks

    /**
     * Null until the presenter shows a base currency or one is restored from saved state, and it
     * is passed on to the presenter even when null.
     */
    protected var baseCurrency: String? = null
        private set
    protected var quoteCurrency: String? = null
        private set

    /**
     * Lazy, so the arguments are read on first use rather than at construction. A missing
     * configuration argument throws.
     */
    private val configurationLazy =
        lazy { arguments.getRequiredParcelable<RateAlertConfiguration>(EXTRA_CONFIGURATION) }
    private val configuration: RateAlertConfiguration get() = configurationLazy.value

    /**
     * Both checkboxes share this listener, which ignores its argument and re-reads both boxes, so
     * the presenter always gets the full pair of states with the second checkbox first.
     */
    private val checkboxListener = object : CheckboxView.OnCheckedChangeListener {

        override fun onCheckedChanged(isChecked: Boolean) {
            presenter.onContactPreferencesChanged(
                viewBinding.secondCheckbox.isChecked(),
                viewBinding.firstCheckbox.isChecked()
            )
        }
    }

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRalviLorSetUpBinding =
        FragmentRalviLorSetUpBinding::inflate

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created. showQuoteCurrencies launches it, its result goes to
     * onQuoteCurrencySearchResult, and a null result throws NullPointerException.
     */
    private val baseCurrencyLauncher = registerForActivityResult(RalviLorCurrencySearchActivity.RalviLorCurrencySearchContract()) { result ->
        presenter.onQuoteCurrencySearchResult(result!!)
    }

    /**
     * showBaseCurrencies launches this one, and its result goes to onBaseCurrencySearchResult.
     */
    private val quoteCurrencyLauncher = registerForActivityResult(RalviLorCurrencySearchActivity.RalviLorCurrencySearchContract()) { result ->
        presenter.onBaseCurrencySearchResult(result!!)
    }

    private fun bindTitle() {
        viewBinding.secondText.setText(layoutId)
    }

    private fun setupListeners() {
        viewBinding.firstCheckbox.setOnCheckedChangeListener(checkboxListener)
        viewBinding.secondCheckbox.setOnCheckedChangeListener(checkboxListener)
        // The rate is passed as raw text without parsing, and the notification permission is read
        // at the moment of the click.
        viewBinding.button.setOnClickListener {
            presenter.onCreateAlert(
                baseCurrency,
                quoteCurrency,
                viewBinding.thirdInput.etInputText.text.toString(),
                viewBinding.secondCheckbox.isChecked(),
                viewBinding.firstCheckbox.isChecked(),
                areNotificationsEnabled()
            )
        }

        // Each currency field passes the currency chosen in the other field
        viewBinding.ivBaseCurrency.setInputFieldClickListener {
            presenter.onConfigured(configuration, quoteCurrency)
        }

        viewBinding.ivQuoteCurrency.setInputFieldClickListener {
            presenter.onQuoteCurrencyChanged(configuration, baseCurrency)
        }

        // Transition names
        ViewCompat.setTransitionName(viewBinding.ivBaseCurrency, "ANIMATION_SEARCH")
        // Both fields get the same transition name, and the show*Currencies methods pass one of
        // these views to getActivityOptions.
        ViewCompat.setTransitionName(viewBinding.ivQuoteCurrency, "ANIMATION_SEARCH")
    }

    /**
     * Queried on each call, so it reflects the system setting at that moment.
     */
    private fun areNotificationsEnabled() =
        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    /**
     * Builds the system app-notification-settings intent, naming this package under both the older
     * app_package/app_uid extras and the provider extra.
     */
    private fun createNotificationSettingsIntent() = Intent().apply {
        val intentNameAppPackage = "app_package"
        val intentNameAppUid = "app_uid"
        val intentNameProviderPackage = "android.provider.extra.APP_PACKAGE"

        val context = requireContext()
        val packageName = context.packageName

        action = "android.settings.APP_NOTIFICATION_SETTINGS"

        putExtra(intentNameAppPackage, packageName)
        putExtra(intentNameAppUid, context.applicationInfo.uid)
        putExtra(intentNameProviderPackage, packageName)
    }

    override fun setNotificationsEnabled(isEnabled: Boolean) {
        viewBinding.button.setIsEnabled(isEnabled)
    }

    override fun navigateBack() {
        callback.onDismiss()
    }

    /**
     * Sends the user to this app's notification settings so they can turn notifications on.
     */
    override fun handleRetry() {
        startActivity(createNotificationSettingsIntent())
    }

    override fun showErrorDialog(@StringRes title: Int, @StringRes message: Int) {
        ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            title,
            message
        ).show(parentFragmentManager, "ok_dialog")
    }

    override fun showBaseCurrencies(currencies: List<String>) {
        quoteCurrencyLauncher.launch(
            RalviLorCurrencySearchActivity.RalviLorCurrencySearchContract.Input(currencies, true),
            SearchActivity.getActivityOptions(requireActivity(), viewBinding.ivQuoteCurrency)
        )
    }

    /**
     * Stores the base currency and reports the pair, and quoteCurrency may still be null here.
     */
    override fun showBaseCurrency(baseCurrency: String) {
        viewBinding.ivBaseCurrency.setText(baseCurrency)
        this.baseCurrency = baseCurrency
        presenter.onCurrencyPairChanged(baseCurrency, quoteCurrency)
    }

    override fun showQuoteCurrencies(currencies: List<String>) {
        baseCurrencyLauncher.launch(
            RalviLorCurrencySearchActivity.RalviLorCurrencySearchContract.Input(currencies, true),
            SearchActivity.getActivityOptions(requireActivity(), viewBinding.ivBaseCurrency)
        )
    }

    /**
     * Sets the quote field and the rate hint, then reports the pair just as showBaseCurrency does.
     */
    override fun showRateInput(quoteCurrency: String, rateInputTextHint: String) {
        viewBinding.ivQuoteCurrency.setText(quoteCurrency)
        viewBinding.thirdInput.setContainerHint(rateInputTextHint)
        this.quoteCurrency = quoteCurrency
        presenter.onCurrencyPairChanged(baseCurrency, quoteCurrency)
    }

    override fun showSelectedCurrency(currency: String) {
        callback.showCurrency(currency)
    }

    /**
     * Asks for confirmation first, where only the positive button calls presenter.onRetry and the
     * negative one has no action.
     */
    override fun clearRateInput() {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            requireContext(),
            RalviLorStrings.confirmationTitle,
            RalviLorStrings.confirmationMessage,
            RalviLorStrings.confirmationPositiveButton,
            RalviLorStrings.confirmationNegativeButton,
            { presenter.onRetry() },
            null
        ).show(parentFragmentManager, "confirmation_dialog")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if no host in the hierarchy provides ConfirmationCallbacks.
        this.callback = findHostComponent(ConfirmationCallbacks::class)
    }

    override fun onResume() {
        super.onResume()
        viewBinding.thirdInput.requestFocus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The currencies are saved only while a binding exists, but the configuration is always
        // saved, and saving it forces the lazy read, so missing arguments throw here.
        if (hasBinding()) {
            outState.putString(EXTRA_BASE_CURRENCY, baseCurrency)
            outState.putString(EXTRA_QUOTE_CURRENCY, quoteCurrency)
        }
        outState.putParcelable(EXTRA_CONFIGURATION, configuration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the pair before setupListeners and onConfigurationLoaded so that the presenter
        // receives the restored values.
        if (savedInstanceState != null) {
            with(viewBinding) {
                baseCurrency = savedInstanceState.getString(EXTRA_BASE_CURRENCY)
                quoteCurrency = savedInstanceState.getString(EXTRA_QUOTE_CURRENCY)
            }
        }

        bindTitle()
        setupListeners()

        presenter.onConfigurationLoaded(configuration, baseCurrency, quoteCurrency)

        // Runs after the presenter is notified and on every view creation, so a restored unchecked
        // state for this box is not kept.
        viewBinding.secondCheckbox.setChecked(true)
    }

    companion object {
        /**
         * Keys for saved state, and EXTRA_CONFIGURATION is also the argument key that
         * configurationLazy reads.
         */
        private const val EXTRA_BASE_CURRENCY = "EXTRA_BASE_CURRENCY"
        private const val EXTRA_QUOTE_CURRENCY = "EXTRA_QUOTE_CURRENCY"
        private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"
    }
}
