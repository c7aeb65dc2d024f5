/*
 * Converts a network SendDirectResponse into the app's SendDirectResult model. Plain fields are
 * copied straight across. Each nested optional part (redirection, discount with its bonus config,
 * warning message) is rebuilt as a domain type only when present and stays null otherwise. Warning
 * text comes from the injected WarningMessageMapper.
 */
package app.moneytransfer.mapper

import app.moneytransfer.model.Bonus
import app.moneytransfer.model.Discount
import app.moneytransfer.model.Link as Link2
import app.moneytransfer.model.Redirection2
import app.moneytransfer.model.SendDirectResult
import com.fenretia.wallet.moneytransfer.data.network.model.SendDirectResponse
import com.fenretia.wallet.moneytransfer.data.network.model.WarningMessageResponse
import moneytransfer.mapper.WarningMessageMapper

/**
 * The internal constructor lets instances be built only inside this module, which must supply the
 * WarningMessageMapper.
 */
class SendDirectResponseMapper internal constructor(
            private val warningMessageMapper: WarningMessageMapper) {

        /**
         * Positional arguments up to sdkChallengePayload must follow SendDirectResult's parameter
         * order, and the rest are named.
         */
        fun mapSendDirectResponse(response: SendDirectResponse): SendDirectResult =
                SendDirectResult(
                        response.id,
                        response.fundingDepositId,
                        response.status,
                        response.statusDetail,
                        response.redirection?.let {
                            // Only the link's href goes into the domain Link, while method and
                            // parameters pass through unchanged.
                            Redirection2(
                                    link = Link2(href = it.link.href),
                                    method = it.method,
                                    parameters = it.parameters
                            )
                        },
                    response.sdkChallengePayload,
                    discount = response.discountResponse?.let {
                        // A null config gives a Discount with a null bonus rather than dropping
                        // the discount.
                        Discount(
                            key = it.key,
                            amount = it.amount,
                            canApply = it.canApply,
                            isActive = it.isActive,
                            config = it.config?.let { bonus ->
                                Bonus(
                                    currency = bonus.currency,
                                    amount = bonus.amount,
                                    threshold = bonus.threshold,
                                    minDepositAmount = bonus.minDepositAmount,
                                    maxBonusPerTrn = bonus.maxBonusPerTrn,
                                    totalBonusAmount = bonus.totalBonusAmount,
                                    maxReferees = bonus.maxReferees
                                )
                            }
                        )
                    },
                    warningMessage = response.warningMessageResponse.mapWarningMessage()
                )

        /**
         * A null-safe extension, so a missing warning response becomes a null message without
         * calling the mapper.
         */
        private fun WarningMessageResponse?.mapWarningMessage(): String? =
            this?.let { warningMessageMapper.mapMessage(it) }
    }
