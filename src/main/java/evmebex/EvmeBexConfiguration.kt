package evmebex

import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.Currency
import cryptonetwork.AddressDetails
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * The crypto withdrawal being confirmed: what the user asked for (account, amount, currency,
 * network and address) and the preview figures the confirmation mapper fills in.
 */
@Parcelize
data class EvmeBexConfiguration(
    val cryptoCurrency: Currency = Currency(),
    val fiatAmount: BigDecimal = BigDecimal.ZERO,
    val cryptoAddress: String = "",
    val addressLabel: String? = null,
    val cryptoAmount: BigDecimal = BigDecimal.ZERO,
    val rate: BigDecimal = BigDecimal.ZERO,
    val revenueAmount: BigDecimal = BigDecimal.ZERO,
    // Decimal places the account (exchange rate) currency is shown with.
    val exchangeRateCurrency: Int = 2,
    val fiatCurrency: String = "",
    val arrivalTime: Int? = null,
    val arrivalTimeGranularity: String? = null,
    val gasQuote: BigDecimal? = null,
    val totalOrderAmount: BigDecimal = BigDecimal.ZERO,
    val isValidated: Boolean = false,
    val custodianId: String? = null,
    val cryptoAccountId: String = "",
    val walletAccountId: String = "",
    val accountTypeId: String? = null,
    val currencyCode: String = "",
    val networkCode: String = "",
    val addressDetails: AddressDetails = AddressDetails(code = networkCode, name = networkCode, address = cryptoAddress),
    val tradeSessionId: String = "",
    val amount: BigDecimal = fiatAmount,
    val amountValue: BigDecimal? = amount,
    val displayPrecision: Int = exchangeRateCurrency,
    val requiresConfirmation: Boolean = true,
) : Parcelable
