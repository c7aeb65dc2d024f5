/*
 * Converts withdrawal fee records from the network model into a map keyed by fee type. Each value
 * holds a fiat amount, an optional crypto amount and the fee percentage.
 */
package app.evmebex

import app.crypto.withdraw.EvmeBexAmount
import app.crypto.withdraw.EvmeBexFee
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawFee
import transfer.types.FeeType

/**
 * associate keeps the last pair for a repeated key, so if two records share a fee type only the
 * later one remains. An empty list gives an empty map.
 */
fun List<WithdrawFee>.toFeeDetailsMap(): Map<FeeType, EvmeBexFee> =
    associate { withdrawFee ->
        Pair(
            withdrawFee.feeType,
            EvmeBexFee(
                EvmeBexAmount(
                    withdrawFee.fiatAmount,
                    withdrawFee.fiatCurrency
                ),
                // The crypto amount is only present when both its value and currency are known
                withdrawFee.cryptoAmount?.let {
                    withdrawFee.cryptoCurrency?.let { cryptoCurrency ->
                        EvmeBexAmount(
                            it,
                            cryptoCurrency
                        )
                    }
                },
                withdrawFee.feePercent
            )
        )
    }
