/*
 * Bundles the data for a crypto withdrawal's amount step into one immutable value: wallet
 * accounts, limits, coin network, receive amount, precisions, rates and fees.
 */
package app.crypto.withdraw

import app.crypto3.CoinNetworkModel
import transfer.types.FeeType
import transfer.types.RateType
import wallet.model.WalletAccount
import java.math.BigDecimal

/**
 * Each field defaults to null, false or an empty map, so an instance with no arguments is valid;
 * rates and fees hold at most one entry per type key.
 */
data class CryptoWithdrawalAmountConfiguration(
    val selectedWalletAccount: WalletAccount? = null,
    val minLimit: BigDecimal? = null,
    val maxLimit: BigDecimal? = null,
    val previousWalletAccount: WalletAccount? = null,
    val walletAccounts: List<WalletAccount>? = null,
    val coinNetworkModel: CoinNetworkModel? = null,
    val receiveAmount: EvmeBexAmount? = null,
    val cryptoCurrencyPrecision: Int? = null,
    val fiatCurrencyPrecision: Int? = null,
    val hasFiatCurrencyConversion: Boolean = false,
    val rateProcessingCurrency: String? = null,
    val rates: Map<RateType, EvmeBexExchangeRate> = emptyMap(),
    val totalFees: EvmeBexFee? = null,
    val fees: Map<FeeType, EvmeBexFee> = emptyMap(),
    val currencyMaintenanceDisclaimerText: String? = null
)
