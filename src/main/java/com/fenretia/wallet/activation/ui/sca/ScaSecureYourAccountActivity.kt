/*
 * Shows a full-screen message made of an error image, a title, a description and a single button
 * that asks the presenter to refresh. When the presenter reports the code as accepted through
 * onCodeAccepted, the injected EmailNavigator opens the mail app. The activity takes no extras and
 * is launched through the companion start method.
 */
package com.fenretia.wallet.activation.ui.sca

import activation.res.ConsentKeys
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import annotations.MethodMarker
import app.auth3.NextStep as AuthFlowState
import app.navigation.EmailNavigator
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.layout.binding.MessageToolbarBinding
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import common.res.CommonStrings
import javax.inject.Inject

class ScaSecureYourAccountActivity : HiltScaSecureYourAccountActivity<ScaCodeView, ScaRefreshable>(),
    ScaCodeView {

    override val presenterClass = ScaRefreshable::class.java

    override fun getAuthType(): AuthFlowState = AuthFlowState.PIN

    @Inject
    lateinit var restartAppFlow: EmailNavigator

    private lateinit var binding: MessageToolbarBinding

    private fun setupToolbarWithIcon(iconId: Int) {
        // The toolbar must be installed as the action bar first. Before that, supportActionBar is
        // null and the two safe calls below do nothing.
        delegate.setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setUpToolbarIconWithTintColor(iconId, getThemeColor(ColorResources.toolbarIconColor))
    }

    private fun onContinueClicked(view: View) {
        presenter.refreshView()
    }

    override fun onCodeAccepted() {
        restartAppFlow.openMailApp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupToolbarWithIcon tints this close icon with the theme's toolbar icon colour.
        setupToolbarWithIcon(ComponentResources.drawable.ic_ui_close)
        binding.message.imageWithDescriptionView.apply {
            setImage(ComponentResources.drawable.ic_il_error)
            setTitle(getString(ConsentKeys.sca_credential_failure_title))
            setDescription(getString(ConsentKeys.sca_credential_failure_message))
            // Aligns the description text to the start edge.
            setDescriptionGravity(ImageWithDescriptionView.TextGravity.START)
        }
        binding.message.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(getString(CommonStrings.primary_action)) {
                onContinueClicked(it)
            }
        )
    }

    companion object {

        @MethodMarker
        fun start(from: Activity) {
            val intent = Intent(from, ScaSecureYourAccountActivity::class.java)
            from.startActivity(intent)
        }
    }
}
