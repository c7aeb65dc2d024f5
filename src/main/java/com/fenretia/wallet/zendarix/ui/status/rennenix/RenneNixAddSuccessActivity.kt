/*
 * A success screen shown after a merchant is added. onCreate reads the merchant name from the
 * launching intent and hands it to the presenter, which formats a title and calls back into
 * showTitle. showTitle fills the image-with-description view with that title, a fixed description
 * and a success illustration. A tap on the done button goes to the presenter, which calls
 * openDeepLink to navigate to the merchant main item. Back presses are intercepted and open the
 * terms page through Navigator rather than finishing the activity.
 */
package com.fenretia.wallet.zendarix.ui.status.rennenix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import app.auth3.NextStep
import app.navigation.DeepLinkNavigator
import app.navigation.Navigator
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import activityresult.bindContentView
import activityresult.getRequiredStringExtra
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R as ComponentResources
import ui.bindings.ImageDescriptionBinding
import strings.PaymentStrings
import javax.inject.Inject

internal class RenneNixAddSuccessActivity :
    RenneNixAddSuccessInjectedActivity<RenneNixAddSuccessView, RenneNixAddSuccessPresenter>(),
    RenneNixAddSuccessView {

    override val presenterClass: Class<RenneNixAddSuccessPresenter> =
        RenneNixAddSuccessPresenter::class.java

    @Inject
    lateinit var deepLinkFlow: DeepLinkNavigator

    @Inject
    lateinit var dashboardFlow: Navigator

    private lateinit var binding: ImageDescriptionBinding

    /**
     * This screen always reports PIN as its next step.
     */
    override val nextStep: NextStep
        get() = NextStep.PIN

    override fun showTitle(title: String) {
        with(binding.imageDescription) {
            setTitle(title)
            setDescription(getString(PaymentStrings.trusted_merchant_add_success_description))
            setImageType(ImageWithDescriptionView.ImageType.ILLUSTRATION)
            setImage(ComponentResources.drawable.ic_il_success)
        }
    }

    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        // Clears the title so the toolbar shows only the close icon. The icon is tinted with the
        // theme's toolbar icon color and used in place of the default up arrow.
        title = ""
        AppCompatResources.getDrawable(this, ComponentResources.drawable.ic_ui_close)?.let {
            it.setTint(getThemeColor(this, ColorResources.toolbarIconColor))
            supportActionBar?.setHomeAsUpIndicator(it)
        }
    }

    override fun openDeepLink() {
        deepLinkFlow.openDeepLink(
            this,
            UriDeepLinkConfiguration(
                navigationItem = UriDeepLinkConfiguration.NavigationItem.MerchantItem2.MerchantSubItem.MerchantSubMain
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setupToolbar and the presenter call, because showTitle
        // writes into binding.imageDescription.
        binding = bindContentView(ImageDescriptionBinding::inflate)
        setupToolbar(binding.toolbar.toolbar.id, true)
        // The name is read under the same key that start() writes.
        presenter.onMerchantAdded(getRequiredStringExtra(EXTRA_MERCHANT_NAME))
        bindListeners()
    }

    private fun bindListeners() {
        binding.button.setOnButtonClickedListener {
            onDoneClicked(it)
        }

        // While this enabled callback is registered with the activity as owner, it takes the back
        // press, so the default finish does not happen.
        onBackPressedDispatcher.addCallback(
            this
        ) {
            onBackPressed(this)
        }
    }

    private fun onDoneClicked(view: View) {
        presenter.onDoneClicked()
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        dashboardFlow.openTermsPage(this)
    }

    companion object {

        fun start(
            from: Context,
            merchantName: String
        ) {
            from.startActivity(
                Intent(from, RenneNixAddSuccessActivity::class.java)
                    .putExtra(EXTRA_MERCHANT_NAME, merchantName)
            )
        }

        /**
         * The key that start() and onCreate share.
         */
        private const val EXTRA_MERCHANT_NAME = "EXTRA_MERCHANT_NAME"
    }
}
