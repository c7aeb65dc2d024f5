/*
 * Shows a replacement card that is on its way for a damaged card. start() passes the replacement
 * model as an intent extra. onCreate binds the layout, sets the title from that model and hands
 * the model to the presenter. The presenter then calls back the view methods to fill in the
 * delivery date, address, disclaimer, replace button and card preview, and to open the activation
 * or help screens.
 */
package com.fenretia.wallet.prepaid.ui.ontheway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidQuabeDorDamagedBinding
import com.fenretia.wallet.prepaid.ui.activate.PrepaidCardActivateActivity
import app.help.navigation.HelpNavigator
import javax.inject.Inject
import app.resources2.ColorResources
import app.prepaidcard.PrepaidCardActivateConfiguration
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardReplacementOnTheWayModel
import resources.ResourceIds
import resources.ViewIds
import app.ui.util.setOnSafeClickListener

class PrepaidCardIsOnTheWayDamagedActivity :
    OnTheWayInjectableActivity<PrepaidCardIsOnTheWayDamagedView, PrepaidCardIsOnTheWayPresenter>(),
    PrepaidCardIsOnTheWayDamagedView {

    companion object {
        private const val EXTRA_PREPAID_CARD_REPLACEMENT_MODEL = "EXTRA_PREPAID_CARD_REPLACEMENT_MODEL"

        /**
         * The model travels as a parcelable extra, and the screen requires it when it reads the
         * extra.
         */
        @MethodMarker
        fun start(from: Activity, replacementOnTheWayModel: PrepaidCardReplacementOnTheWayModel) {
            from.startActivity(
                Intent(
                    from,
                    PrepaidCardIsOnTheWayDamagedActivity::class.java
                ).apply {
                    putExtra(
                        EXTRA_PREPAID_CARD_REPLACEMENT_MODEL,
                        replacementOnTheWayModel,
                    )
                }
            )
        }
    }

    private lateinit var binding: ActivityPrepaidQuabeDorDamagedBinding
    /**
     * Read lazily, so the intent is first looked at in onCreate. A missing extra fails at that
     * first access.
     */
    private val replacementModel by lazy {
        getRequiredParcelableExtra<PrepaidCardReplacementOnTheWayModel>(EXTRA_PREPAID_CARD_REPLACEMENT_MODEL)
    }

    /**
     * Tells the injectable base class which presenter type to supply as presenter.
     */
    override val presenterClass: Class<PrepaidCardIsOnTheWayPresenter> =
        PrepaidCardIsOnTheWayPresenter::class.java

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setTitle and the presenter callbacks, because they
        // all write to its views.
        binding = bindContentView(ActivityPrepaidQuabeDorDamagedBinding::inflate)
        setViewVisible(ViewIds.contentView, true)
        // This calls the view's setTitle(String), which formats the screen title into the status
        // item's card title and tints its icon.
        setTitle(replacementModel.screenTitle)
        // Runs last, once the views exist, because the presenter may call back into them at once.
        presenter.loadReplacementModel(replacementModel)
    }

    /**
     * Asks for PIN authentication for this screen.
     */
    override fun getAuthType(): NextStep {
        return NextStep.PIN
    }

    override fun showDeliveryDate(deliveryDate: String) {
        binding.statusListItem.setTagText(getString(ResourceIds.deliveryDateTag, deliveryDate))
    }

    override fun showDeliveryAddress(deliveryAddress: String) {
        binding.statusListItem.setSubtitle(deliveryAddress)
    }

    /**
     * The replace button stays hidden until the presenter supplies a model. The click passes that
     * same model back to the presenter.
     */
    override fun showReplacementModel(replacementOnTheWayModel: PrepaidCardReplacementOnTheWayModel) {
        binding.labelButton.apply {
            isVisible = true
            setOnSafeClickListener {
                presenter.onReplaceCardClicked(replacementOnTheWayModel)
            }
        }
    }

    /**
     * Takes a string resource id, not text, and shows the disclaimer view only when called.
     */
    override fun showDisclaimer(disclaimerText: Int) {
        binding.disclaimerView.apply {
            setText(disclaimerText)
            isVisible = true
        }
    }

    /**
     * Adds the status item's action text. Taps on it go to the presenter, which decides what
     * follows.
     */
    override fun setupActionButton() {
        binding.statusListItem.apply {
            setActionText(ResourceIds.statusActionText)
            setActionTextClickListener {
                presenter.onActionClicked()
            }
        }
    }

    override fun setTitle(cardBrand: String) {
        binding.statusListItem.apply {
            setTitle(getString(ResourceIds.cardBrandTitle, cardBrand))
            setIconTint(ColorResources.statusIconTint)
        }
    }

    override fun showConfiguration(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel) {
        binding.prepaidCardView.setConfiguration(prepaidCardConfigurationUiModel)
    }

    /**
     * Opens the activation screen with the configuration the presenter built.
     */
    override fun openActivateCard(activateCardConfiguration: PrepaidCardActivateConfiguration) {
        PrepaidCardActivateActivity.start(this, activateCardConfiguration)
    }

    override fun openHelpCenter() {
        helpCenterFlow.openHelpCenter(this)
    }
}
