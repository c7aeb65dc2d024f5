/*
 * Activity that shows a deposit confirmation from a PrepaidCardDepositSuccess model passed in its
 * Intent. start() puts the model under a private extra key. onCreate binds the layout and hands
 * the model to the presenter. The presenter then calls back showDescription and showButtonLabel.
 * The single button routes back through presenter.close(), which ends in this activity's finish().
 */
package com.fenretia.wallet.prepaid.ui.deposit.success

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import annotations.MethodMarker
import app.auth3.NextStep
import app.navigation.Navigator
import app.prepaidcard.PrepaidCardDepositSuccess
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardDepositSuccessBinding
import resources.ResourceIds

class PrepaidCardDepositSuccessActivity :
    DepositSuccessBaseActivity<DepositSuccessView, DepositSuccessPresenter>(),
    DepositSuccessView {

    override fun getAuthType(): NextStep = NextStep.PIN

    override val presenterClass: Class<DepositSuccessPresenter> = DepositSuccessPresenter::class.java

    lateinit var navigator: Navigator

    /**
     * Read lazily from the Intent on first use, which is the render call in onCreate.
     */
    private val uiModel by lazy {
        getRequiredParcelableExtra<PrepaidCardDepositSuccess>(EXTRA_DEPOSITED_SUCCESS_UI_MODEL)
    }

    private lateinit var binding: ActivityPrepaidCardDepositSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityPrepaidCardDepositSuccessBinding::inflate)
        // Must follow the binding assignment, because the view callbacks it triggers read the
        // lateinit binding and would throw if it were still unset.
        presenter.render(uiModel)
    }

    override fun showDescription(description: String) = with(binding) {
        messageView.imageWithDescriptionView.run {
            setDescription(description)
            // Title and image are fixed; only the description text comes from the model.
            setTitle(ResourceIds.depositSuccessTitle)
            setImage(ComponentResources.drawable.ic_il_success)
        }
    }

    /**
     * The presenter passes a resource id, so getString turns it into text here, and tapping the
     * button goes back through presenter.close().
     */
    override fun showButtonLabel(@StringRes buttonStringResource: Int) = with(binding) {
        messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                buttonText = getString(buttonStringResource),
                listener = { presenter.close() }
            )
        )
    }

    companion object {
        private const val EXTRA_DEPOSITED_SUCCESS_UI_MODEL = "EXTRA_DEPOSITED_SUCCESS_UI_MODEL"

        /**
         * Fire-and-forget launch with startActivity; the caller gets no result back from this
         * screen.
         */
        @MethodMarker
        fun start(from: Activity, uiModel: PrepaidCardDepositSuccess) {
            val intent = Intent(from, PrepaidCardDepositSuccessActivity::class.java).apply {
                putExtra(EXTRA_DEPOSITED_SUCCESS_UI_MODEL, uiModel)
            }
            from.startActivity(intent)
        }
    }
}
