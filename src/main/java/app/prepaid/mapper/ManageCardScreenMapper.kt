/*
 * Builds the settings screen configuration for a card from its manage UI model. Each action
 * configuration in the model's list becomes one settings row, made by a private per-action
 * builder, in the same order as the input; actions without a builder are dropped. The screen title
 * is a format string chosen by card format and filled with the last four digits. A missing brand
 * falls back to a localized generic brand string.
 */
package app.prepaid.mapper

import android.content.res.Resources
import androidx.annotation.StringRes
import app.card.types.CardFormat
import app.cards3.CardAction
import app.prepaid.R
import app.prepaidcard.PrepaidCardAvailableActionConfiguration
import app.prepaidcard.PrepaidCardManageUiModel
import app.prepaidcard.PrepaidCardSettingsConfiguration
import app.prepaidcard.PrepaidCardSettingsUiModel
import com.fenretia.wallet.gui.components.R as CoreResourceIds

/**
 * A class responsible for mapping the PrepaidCardManageUiModel to PrepaidCardSettingsConfiguration.
 *
 * @property resources The resources object used for retrieving string resources.
 */
class ManageCardScreenMapper(private val resources: Resources) {

    /**
     * Built anew on every call, so a CANCEL configuration listed twice in the input gives two
     * rows.
     */
    private fun buildCancelAction() = PrepaidCardSettingsUiModel(
        drawableRes = CoreResourceIds.drawable.ic_ui_delete,
        title = resources.getString(R.string.prepaid_cancel_card_title),
        subtitle = resources.getString(R.string.prepaid_cancel_card_subtitle),
        hasDivider = false,
        action = CardAction.CANCEL
    )

    private fun buildReplaceDamagedAction() = PrepaidCardSettingsUiModel(
        drawableRes = CoreResourceIds.drawable.ic_ui_card_damaged,
        title = resources.getString(R.string.prepaid_replace_damaged_title),
        subtitle = resources.getString(R.string.prepaid_replace_damaged_subtitle),
        hasDivider = false,
        action = CardAction.REPLACE_DAMAGED
    )

    private fun buildReportLostAction() = PrepaidCardSettingsUiModel(
        drawableRes = CoreResourceIds.drawable.ic_ui_warning,
        title = resources.getString(R.string.prepaid_report_card_title),
        subtitle = resources.getString(R.string.prepaid_report_card_subtitle),
        hasDivider = false,
        action = CardAction.REPORT_LOST
    )

    /**
     * Any card format other than VIRTUAL falls back to the physical title. toManageScreenModel
     * fills the chosen format string with the last four digits.
     */
    @StringRes
    private fun getCardTypeTitleRes(cardType: CardFormat): Int =
        when (cardType) {
            CardFormat.PHYSICAL -> app.prepaid.R.string.prepaid_physical_card_title
            CardFormat.VIRTUAL -> app.prepaid.R.string.prepaid_virtual_card_title
            else -> app.prepaid.R.string.prepaid_physical_card_title
        }

    /**
     * The only row built here with hasDivider set to true; the cancel, replace and report rows all
     * pass false.
     */
    private fun buildDccMessageAction() = PrepaidCardSettingsUiModel(
        drawableRes = CoreResourceIds.drawable.ic_ui_warning,
        title = resources.getString(R.string.prepaid_cancel_card_dcc_title),
        subtitle = resources.getString(R.string.prepaid_cancel_card_dcc_description),
        hasDivider = true,
        action = CardAction.SHOW_DCC_MSG
    )

    private fun buildActions(
        actions: List<PrepaidCardAvailableActionConfiguration>
    ): List<PrepaidCardSettingsUiModel> {
        return buildList {
            // Each configuration adds at most one row, so the result is never longer than the
            // input. Example: [CANCEL, an action with no branch, REPORT_LOST] gives [cancel row,
            // report lost row], keeping input order.
            actions.forEach { configuration ->
                when (configuration.action) {
                    CardAction.REPORT_LOST -> {
                        add(buildReportLostAction())
                    }

                    CardAction.REPLACE_DAMAGED -> {
                        add(buildReplaceDamagedAction())
                    }
                    CardAction.CANCEL -> {
                        add(buildCancelAction())
                    }
                    CardAction.SHOW_DCC_MSG -> {
                        add(buildDccMessageAction())
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Maps the PrepaidCardManageUiModel to PrepaidCardSettingsConfiguration.
     *
     * @param manageUiModel The PrepaidCardManageUiModel to be mapped.
     * @return A PrepaidCardSettingsConfiguration representing the manage UI model.
     */
    fun toManageScreenModel(manageUiModel: PrepaidCardManageUiModel): PrepaidCardSettingsConfiguration {
        // Example: cardType VIRTUAL with lastFourDigits "1234" formats the virtual card title
        // resource with "1234". A null cardBrand is replaced by the general card brand string.
        return PrepaidCardSettingsConfiguration(
            actions = buildActions(manageUiModel.availableActions),
            title = resources.getString(
                getCardTypeTitleRes(manageUiModel.cardType),
                manageUiModel.lastFourDigits
            ),
            cardId = manageUiModel.cardId,
            program = manageUiModel.program,
            configurationUiModel = manageUiModel.configurationUiModel,
            cardBrand = manageUiModel.cardBrand ?: resources.getString(R.string.prepaid_general_card_brand)
        )
    }

}
