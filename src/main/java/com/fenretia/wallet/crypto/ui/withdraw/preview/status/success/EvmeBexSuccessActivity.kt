/*
 * Shows the closing success screen of a withdrawal, built from a parcelable UI model. The model
 * comes from saved state when the activity is recreated and otherwise from the launching intent.
 * It is then handed to the presenter, which calls back the view setters to fill the image, title,
 * description link and the two buttons. Button presses, back presses and link taps are forwarded
 * to the presenter together with the model's button config, and the presenter answers by calling
 * one of the navigate methods or openUrl. The uiModel field must be set in onCreate before any of
 * these handlers run, since each one reads it.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.status.success

import activityresult.bindContentView
import activityresult.getOptionalParcelableExtra
import activityresult.getRequiredParcelableExtra
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig as ButtonGroupType
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.crypto.databinding.ActivityEvmeBexSuccessStatusBinding
import com.fenretia.wallet.crypto.ui.withdraw.EvmeBexActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.CryptoBalanceWithdrawAmountActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.EvmeBexAmountActivity
import javax.inject.Inject
import legal.WebViewConfig
import ui.model2.EvmeBexSuccessUiModel
import ui.model2.DescriptionConfig
import app.navigation.Navigator
import app.auth3.NextStep
import welsavik.WebNavigator

/**
 * Success screen after a crypto withdrawal. It draws the screen from a
 * EvmeBexSuccessUiModel and passes every click to the presenter, which picks the next
 * screen.
 */
class EvmeBexSuccessActivity : EvmeBexSuccessBaseActivity<EvmeBexSuccessView, EvmeBexSuccessPresenter>(), EvmeBexSuccessView {

    companion object {
        /**
         * Puts the model in the intent under the same key used for saved state, so onCreate can
         * read either source with one key.
         */
        fun start(from: Activity, uiModel: EvmeBexSuccessUiModel) {
            from.startActivity(Intent(from, EvmeBexSuccessActivity::class.java).apply {
                putExtra(EXTRA_UI_MODEL, uiModel)
            })
        }

        /**
         * Shared key for both the intent extra and the saved-instance bundle entry.
         */
        private const val EXTRA_UI_MODEL = "UI_MODEL"
    }

    private lateinit var binding: ActivityEvmeBexSuccessStatusBinding
    /**
     * Assigned once in onCreate and read by every click handler and by onSaveInstanceState;
     * reading it before onCreate throws.
     */
    private lateinit var uiModel: EvmeBexSuccessUiModel

    @Inject lateinit var dashboardFlow: Navigator
    @Inject lateinit var webViewFlow: WebNavigator

    override val presenterClass: Class<EvmeBexSuccessPresenter> = EvmeBexSuccessPresenter::class.java

    /**
     * Tells the base activity that this screen uses PIN as its auth step.
     */
    override fun getAuthMethod() = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is inflated before the presenter gets the model, because the presenter's view
        // calls write into binding.
        binding = bindContentView(ActivityEvmeBexSuccessStatusBinding::inflate)
        registerBackCallback()
        // Saved state wins so a recreated activity keeps the model it stored; on first launch the
        // bundle is null and the required intent extra is read instead.
        uiModel = savedInstanceState?.let { BundleCompat.getParcelable(it, EXTRA_UI_MODEL, EvmeBexSuccessUiModel::class.java) }
                ?: getRequiredParcelableExtra(EXTRA_UI_MODEL)

        // Runs on every creation, including after recreation, so the screen is filled again each
        // time.
        presenter.onUiModelLoaded(uiModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the model under the same key that onCreate checks first.
        outState.putParcelable(EXTRA_UI_MODEL, uiModel)
    }

    private fun registerBackCallback() {
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(
                this,
                onBackPressed = ::handleBackPress,
        )
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        // The activity finishes before the presenter navigates, so the next screen opens while
        // this one is already leaving the back stack.
        finish()
        presenter.onBackButtonClicked(uiModel.buttonConfig)
    }

    private fun onPrimaryButtonClick(view: View) {
        presenter.onPrimaryButtonClicked(uiModel.buttonConfig)
    }

    private fun onSecondaryButtonClick(view: View) {
        presenter.onSecondaryButtonClicked(uiModel.buttonConfig)
    }

    // The clicked text is ignored; the address comes from the UI model.
    private fun onLinkClick(url: String) {
        // When the model has no address this passes null, and the presenter then opens nothing.
        presenter.onLinkClicked(uiModel.descriptionWithUrl.addressUrl)
    }

    override fun navigateToDashboard() {
        dashboardFlow.openTermsPage(this)
    }

    override fun navigateToWithdraw() {
        EvmeBexActivity.start(this)
    }

    override fun navigateToFiatWithdraw() {
        EvmeBexAmountActivity.start(this)
    }

    override fun navigateToBalanceWithdraw() {
        CryptoBalanceWithdrawAmountActivity.start(this)
    }

    override fun setButtonTexts(@StringRes primaryButtonText: Int, @StringRes secondaryButtonText: Int) {
        // Both listeners send the model's button config to the presenter; the button texts arrive
        // as string resource ids and are resolved here.
        binding.buttonGroup.setButtonGroupType(ButtonGroupType.TwoButtonConfig(
                primaryButtonText = getString(primaryButtonText),
                primaryListener = ::onPrimaryButtonClick,
                secondaryButtonText = getString(secondaryButtonText),
                secondaryListener = ::onSecondaryButtonClick
        ))
    }

    override fun setTitle(title: Int) {
        binding.imageWithDescription.setTitle(title)
    }

    override fun showLinks() {
        // Only the presenter's non-null-address path calls this, and nothing here hides the label
        // again.
        binding.linksLabel.isVisible = true
    }

    override fun showDescriptionWithUrl(descriptionWithUrl: DescriptionConfig) {
        // Both texts are resolved from the resource ids in the config, and taps on the clickable
        // part are routed to onLinkClick.
        binding.linksLabel.setClickableText(
                text = getString(descriptionWithUrl.descriptionRes),
                clickableText = getString(descriptionWithUrl.clickablePartRes),
                onLinkClickedListener = ClickablePartsAndroidHelper.PartClickListener { onLinkClick(it) }
        )
    }

    override fun setImage(@DrawableRes imageRes: Int) {
        binding.imageWithDescription.setImage(imageRes)
    }

    override fun openUrl(addressUrl: String) {
        // Parses the address into a Uri and asks the web navigator to open it outside the app.
        webViewFlow.launchInput(this, WebViewConfig(Uri.parse(addressUrl), openExternally = true))
    }
}
