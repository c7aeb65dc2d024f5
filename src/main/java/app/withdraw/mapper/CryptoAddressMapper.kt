package app.withdraw.mapper

import app.crypto3.Balance2.CryptoBalance
import app.crypto3.Balance2.FiatBalance
import crypto.withdraw.preview.EvmeBexPreviewConfiguration
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewConfiguration

/**
 * Both mappers pass the tag through normalizeDestinationTag, so an empty tag becomes null while
 * the consent flag is copied unchanged. The tag is cleared only when empty, whatever the consent
 * flag says. In toBasicAddressConfig, custodianId is the sixth argument and is passed by position.
 */
class CryptoAddressMapper {

    /**
     * Ensures the destination tag is null if empty.
     */
    private fun normalizeDestinationTag(destinationTag: String?, noDTagConsentPerformed: Boolean) =
        destinationTag?.takeIf { it.isNotEmpty() }

    /**
     * Map account configuration to crypto address configuration and add custodian id and destination tag.
     *
     * @param addressConfiguration [FiatBalance] that represents crypto address input data.
     * @param cryptoAddress  crypto address.
     * @param custodianId   custodian id.
     * @param destinationTag destination tag.
     * @param noDestinationTagConsent   flag indicating if consent was provided for missing destination tag.
     *
     * @return [EvmeBexPreviewConfiguration]
     */
    fun toAddressConfig(
        addressConfiguration: FiatBalance,
        cryptoAddress: String,
        custodianId: String?,
        destinationTag: String?,
        noDestinationTagConsent: Boolean
    ): EvmeBexPreviewConfiguration {
        // The custodian id is stored as provider. Amounts, currencies, decimal places and mining
        // fee are copied from the FiatBalance unchanged.
        return EvmeBexPreviewConfiguration(
            accountId = addressConfiguration.accountId,
            fiatAmount = addressConfiguration.amount,
            fiatCurrency = addressConfiguration.currency,
            fiatCurrencyDecimalPlaces = addressConfiguration.fiatCurrencyDecimalPlaces,
            coinNetworkModel = addressConfiguration.coinNetworkModel,
            cryptoAmount = addressConfiguration.cryptoAmount,
            cryptoAddress = cryptoAddress,
            feeCurrency = addressConfiguration.feeCurrency,
            miningFee = addressConfiguration.miningFee,
            custodianId = custodianId,
            destinationTag = normalizeDestinationTag(destinationTag, noDestinationTagConsent),
            hasNoDestinationTagConsent = noDestinationTagConsent
        )
    }

    /**
     * Map account configuration to crypto address configuration and add custodian id and destination tag.
     *
     * @param addressConfiguration [CryptoBalance] that represents crypto address input data.
     * @param cryptoAddress crypto address
     * @param custodianId custodian id
     * @param destinationTag destination tag
     * @param noDestinationTagConsent  flag indicating if consent was provided for missing destination tag
     *
     * @return [CryptoBalanceWithdrawPreviewConfiguration]
     */
    fun toBasicAddressConfig(
        addressConfiguration: CryptoBalance,
        cryptoAddress: String,
        custodianId: String?,
        destinationTag: String?,
        noDestinationTagConsent: Boolean
    ): CryptoBalanceWithdrawPreviewConfiguration =
        CryptoBalanceWithdrawPreviewConfiguration(
            address = cryptoAddress,
            coinNetworkModel = addressConfiguration.coinNetworkModel,
            amount = addressConfiguration.amount,
            hasNoDestinationTagConsent = noDestinationTagConsent,
            destinationTag = normalizeDestinationTag(destinationTag, noDestinationTagConsent),
            custodianId
        )
}
