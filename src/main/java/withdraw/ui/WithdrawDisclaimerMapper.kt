/*
 * Picks the disclaimer, if any, to show under a withdraw option, building its localized text from
 * Resources. The checks run in a fixed priority order. Problems with the instrument itself come
 * first. If the instrument has no such problem, verification (KYC) status is checked next. Only
 * when KYC is OK is the bank-account (BAV) requirement checked. A null result means the option
 * shows no disclaimer.
 */
package withdraw.ui

import android.content.res.Resources
import app.withdraw.WithdrawOption
import app.withdraw.model.DisclaimerUiModel
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import session.CountryResolver

class WithdrawDisclaimerMapper(
    private val resources: Resources,
    private val countryNameRepository: CountryResolver,
) {

    /**
     * Only saved instruments and add-instrument entries can get a disclaimer; an UNKNOWN subtype
     * always yields null, before any status is read.
     */
    fun withdrawDisclaimer(withdrawOption: WithdrawOption): DisclaimerUiModel? {
        return when (withdrawOption.subtype) {
            WithdrawOption.WithdrawSubtype.INSTRUMENT,
            WithdrawOption.WithdrawSubtype.ADD_INSTRUMENT -> errorDisclaimer(withdrawOption)
            WithdrawOption.WithdrawSubtype.UNKNOWN -> null
        }
    }

    /**
     * Last check in the chain, reached only from verificationDisclaimer when KYC is OK. REQUIRED
     * gives an error whose message embeds the profile string, and that string is also passed as
     * the third argument. IN_PROGRESS gives a warning with an empty third argument. Both
     * IRRELEVANT and UNKNOWN give no disclaimer.
     */
    private fun requirementDisclaimer(option: WithdrawOption): DisclaimerUiModel? {
        return when (option.bavStatus) {
            WithdrawOption.BavStatus.REQUIRED -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(R.string.b3_wallet_card_deposit_details_requirement, resources.getString(R.string.b3_wallet_card_deposit_profile)),
                resources.getString(R.string.b3_wallet_card_deposit_profile))
            WithdrawOption.BavStatus.IN_PROGRESS -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.WARNING,
                resources.getString(R.string.b3_wallet_card_deposit_in_progress),
                "")
            WithdrawOption.BavStatus.IRRELEVANT,
            WithdrawOption.BavStatus.UNKNOWN -> null
        }
    }

    /**
     * Each KYC status that needs more details builds the shared requirement message with its own
     * inserted string, and passes that string again as the third argument. IN_PROGRESS gives a
     * warning. OK passes control on to the BAV check, and UNKNOWN stops with null.
     */
    private fun verificationDisclaimer(option: WithdrawOption): DisclaimerUiModel? {
        return when (option.kycStatus) {
            WithdrawOption.KycStatus.ID_AND_MROIF_REQUIRED -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(
                    R.string.b3_wallet_card_deposit_details_requirement, resources.getString(R.string.b3_wallet_card_deposit_id_and_mroif)),
                resources.getString(R.string.b3_wallet_card_deposit_id_and_mroif))
            WithdrawOption.KycStatus.ADDRESS_REQUIRED -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(
                    R.string.b3_wallet_card_deposit_details_requirement, resources.getString(R.string.b3_wallet_card_deposit_mroif)),
                resources.getString(R.string.b3_wallet_card_deposit_mroif))
            WithdrawOption.KycStatus.FULL_REQUIRED -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(
                    R.string.b3_wallet_card_deposit_details_requirement, resources.getString(R.string.b3_wallet_card_deposit_id)),
                resources.getString(R.string.b3_wallet_card_deposit_id))
            WithdrawOption.KycStatus.IN_PROGRESS -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.WARNING,
                resources.getString(R.string.b3_wallet_card_deposit_in_progress),
                "")
            WithdrawOption.KycStatus.OK -> requirementDisclaimer(option)
            WithdrawOption.KycStatus.UNKNOWN -> null
        }
    }

    /**
     * Used for PERSONAL_DETAILS_UPDATE_NEEDED. Bank account, PIX and mobile wallet options get the
     * bank-details text, and every other type gets the card-details text.
     */
    private fun bankDisclaimer(option: WithdrawOption): DisclaimerUiModel {
        return when (option.type) {
            WithdrawOption.WithdrawType.BANK_ACCOUNT,
            WithdrawOption.WithdrawType.PIX,
            WithdrawOption.WithdrawType.MOBILE_WALLET -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(R.string.b3_wallet_card_deposit_invalid_bank_details_message, resources.getString(R.string.b3_wallet_card_deposit_invalid_bank_details)),
                resources.getString(R.string.b3_wallet_card_deposit_invalid_bank_details))
            else -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(R.string.b3_wallet_card_deposit_invalid_card_details_message, resources.getString(R.string.b3_wallet_card_deposit_invalid_card_details)),
                resources.getString(R.string.b3_wallet_card_deposit_invalid_card_details))
        }
    }

    /**
     * Used for the two ACCOUNT_*_UPDATE_NEEDED statuses. Unlike bankDisclaimer, only BANK_ACCOUNT
     * gets the bank-details text here, so PIX and mobile wallet options fall to the card-details
     * text.
     */
    private fun typeDisclaimer(option: WithdrawOption): DisclaimerUiModel {
        return when (option.type) {
            WithdrawOption.WithdrawType.BANK_ACCOUNT -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(R.string.b3_wallet_card_deposit_invalid_bank_details_message, resources.getString(R.string.b3_wallet_card_deposit_invalid_bank_details)),
                resources.getString(R.string.b3_wallet_card_deposit_invalid_bank_details))
            else -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(R.string.b3_wallet_card_deposit_invalid_card_details_message, resources.getString(R.string.b3_wallet_card_deposit_invalid_card_details)),
                resources.getString(R.string.b3_wallet_card_deposit_invalid_card_details))
        }
    }

    /**
     * Entry point of the chain, chosen by instrumentStatus. Statuses listed in the first branch
     * carry no instrument problem and defer to the KYC and BAV checks. Every other status returns
     * its own error directly, and the later checks are skipped. For example, with status OK, KYC
     * OK and BAV REQUIRED, control passes errorDisclaimer → verificationDisclaimer →
     * requirementDisclaimer, which returns the ERROR requirement model.
     */
    private fun errorDisclaimer(option: WithdrawOption): DisclaimerUiModel? {
        return when (option.instrumentStatus) {
            // A missing status (null) is handled the same as the listed statuses and is not
            // treated as an error.
            null,
            WithdrawOption.InstrumentStatus.NOT_VERIFIED,
            WithdrawOption.InstrumentStatus.GAMING_DEPOSIT_REQ,
            WithdrawOption.InstrumentStatus.AUTO_VRF_GAMING_REQ,
            WithdrawOption.InstrumentStatus.CFT_OK,
            WithdrawOption.InstrumentStatus.OK,
            WithdrawOption.InstrumentStatus.EMPTY,
            WithdrawOption.InstrumentStatus.UNKNOWN -> verificationDisclaimer(option)

            // The country error names the instrument's country; a null countryIsoCodeId is
            // replaced by an empty string before the name lookup.
            WithdrawOption.InstrumentStatus.CFT_NOK,
            WithdrawOption.InstrumentStatus.NOK -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(
                    R.string.b3_wallet_card_deposit_country_error,
                    countryNameRepository.getCountryName(option.countryIsoCodeId ?: "")
                ),
                "")
            WithdrawOption.InstrumentStatus.ACCOUNT_AND_PERSONAL_DETAILS_UPDATE_NEEDED,
            WithdrawOption.InstrumentStatus.ACCOUNT_DETAILS_UPDATE_NEEDED -> typeDisclaimer(option)
            WithdrawOption.InstrumentStatus.PERSONAL_DETAILS_UPDATE_NEEDED -> bankDisclaimer(option)
            WithdrawOption.InstrumentStatus.INSTRUMENT_NOT_SUPPORTED_BY_IRT -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString( R.string.b3_wallet_card_deposit_currency_error),
                "")
            // Both unavailable statuses share the same generic unsupported message, with an empty
            // third argument.
            WithdrawOption.InstrumentStatus.UNAVAILABLE,
            WithdrawOption.InstrumentStatus.UNAVAILABLE_INVALID_ACCOUNT -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(R.string.b3_wallet_card_deposit_unsupported_error),
                "")
            WithdrawOption.InstrumentStatus.UNAVAILABLE_BARRED_ACCOUNT -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(
                    R.string.b3_wallet_card_deposit_barred_details_message, resources.getString(R.string.b3_wallet_card_deposit_invalid_card_details)),
                resources.getString(R.string.b3_wallet_card_deposit_invalid_card_details))
            // This message takes two format arguments, an info string and the card-details string,
            // while the third argument repeats only the card-details string.
            WithdrawOption.InstrumentStatus.UNAVAILABLE_BENEFICIARY_MISMATCH -> DisclaimerUiModel(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                resources.getString(
                    R.string.b3_wallet_card_deposit_mismatch_details_message,
                    resources.getString(R.string.b3_wallet_card_deposit_info),
                    resources.getString(R.string.b3_wallet_card_deposit_invalid_card_details)),
                resources.getString(R.string.b3_wallet_card_deposit_invalid_card_details))
        }
    }
}
