/*
 * Resolves a localized display name for a deposit option by checking which of three option
 * families it belongs to and reading the matching string resource. Bank options always map to an
 * id, card options may map to none, and alternative options either map or throw. Any other option
 * type gets null. The resolver dependency supplies the string resource for one alternative option.
 * Resources are read on every call and nothing is cached.
 */
package app.deposit2

import android.content.res.Resources
import app.res3.AppResources
import com.fenretia.wallet.deposit.ui.common.utils.DepositOptionNameResolver
import deposit6.AlternativeDepositOption
import deposit6.BankDepositOption
import deposit6.CardDepositOption
import deposit6.OptionType
class DepositOptionNameMapper(
    private val resources: Resources,
    private val depositOptionNameResolver: DepositOptionNameResolver
) {

    /**
     * Exhaustive `when` with no else branch, so adding a bank option to the enum stops this from
     * compiling until the new option is mapped here.
     */
    private fun getBankNameRes(depositOptionType: BankDepositOption): Int = when (depositOptionType) {
        BankDepositOption.EFT -> AppResources.StyleIds.depositOptionEft
        BankDepositOption.ENETS -> AppResources.StyleIds.depositOptionEnets
        BankDepositOption.FASTBANKTRANSFER -> AppResources.StyleIds.depositOptionFastBankTransfer
        BankDepositOption.GIR -> AppResources.StyleIds.depositOptionGir
        BankDepositOption.GLUEPAY -> AppResources.StyleIds.depositOptionGluepay
        BankDepositOption.IDEAL -> AppResources.StyleIds.depositOptionIdeal
        BankDepositOption.INSTANT_BANK_TRANSFER -> AppResources.StyleIds.depositOptionInstantBankTransfer
        BankDepositOption.MISTERCASH -> AppResources.StyleIds.depositOptionMisterCash
        BankDepositOption.ACH -> AppResources.StyleIds.depositOptionAch
        BankDepositOption.NETPAY -> AppResources.StyleIds.depositOptionNetpay
        BankDepositOption.NORDEA_SOLO -> AppResources.StyleIds.depositOptionNordeaSolo
        BankDepositOption.ONLINE_BANKING -> AppResources.StyleIds.depositOptionOnlineBanking
        BankDepositOption.PAGO_EFECTIVO -> AppResources.StyleIds.depositOptionPagoEfectivo
        BankDepositOption.POLI -> AppResources.StyleIds.depositOptionPoli
        BankDepositOption.PRZELEWY -> AppResources.StyleIds.depositOptionPrzelewy
        BankDepositOption.SOFORT -> AppResources.StyleIds.depositOptionSofort
        BankDepositOption.MULTIBANCO -> AppResources.StyleIds.depositOptionMultibanco
    }

    /**
     * Returns null for card options that have no display name, and getDepositOptionName passes
     * that through as a null name instead of failing.
     */
    private fun getCardNameRes(depositOptionType: CardDepositOption): Int? = when (depositOptionType) {
        CardDepositOption.AMEX -> AppResources.StyleIds.depositOptionAmex
        CardDepositOption.CARTEBLEUE -> AppResources.StyleIds.depositOptionCarteBleue
        // These four options share the null branch, so no name string is ever looked up for
        // DISCOVER, LASER, MC or VISA_E.
        CardDepositOption.DISCOVER,
        CardDepositOption.LASER,
        CardDepositOption.MC,
        CardDepositOption.VISA_E -> null
        CardDepositOption.DINERS -> AppResources.StyleIds.depositOptionDiners
        CardDepositOption.JCB -> AppResources.StyleIds.depositOptionJcb
        CardDepositOption.MAESTRO -> AppResources.StyleIds.depositOptionMaestro
        CardDepositOption.MASTERCARD -> AppResources.StyleIds.depositOptionMastercard
        CardDepositOption.NET_PLUS_CARD -> AppResources.StyleIds.depositOptionNetPlusCard
        CardDepositOption.NETELLER -> AppResources.StyleIds.depositOptionNeteller
        CardDepositOption.SKRILL_CARD -> AppResources.StyleIds.depositOptionSkrillCard
        CardDepositOption.SKRILL_CARD_ATM -> AppResources.StyleIds.depositOptionSkrillCardAtm
        CardDepositOption.SKRILL_CARD_POS -> AppResources.StyleIds.depositOptionSkrillCardPos
        CardDepositOption.VISA -> AppResources.StyleIds.depositOptionVisa
    }

    /**
     * Unlike the two `when` lookups above, this one fails at runtime, not compile time: an option
     * missing from the map throws IllegalStateException via error(). Several keys share one
     * resource. BANKWIRE, BANK_TRANSFER and SAFETYPAY_ITAU_DEBIN all give the bank transfer name,
     * and ASTROPAY_PIX and SAFETYPAY_PIX both give the Pix name. The map is rebuilt eagerly on
     * every call, so depositOptionNameResolver.resolveTitleRes() runs each time, even for options
     * other than BITCOIN.
     */
    private fun getAlternativeNameRes(depositOptionType: AlternativeDepositOption): Int = mapOf(
        AlternativeDepositOption.ASTROPAY_CASH to AppResources.StyleIds.depositOptionAstropayCash,
        AlternativeDepositOption.ASTROPAY_OFFLINE_BANK to AppResources.StyleIds.depositOptionAstropayOfflineBank,
        AlternativeDepositOption.ASTROPAY_PIX to AppResources.StyleIds.depositOptionPix,
        AlternativeDepositOption.SAFETYPAY_PIX to AppResources.StyleIds.depositOptionPix,
        AlternativeDepositOption.BANKWIRE to AppResources.StyleIds.depositOptionBankTransfer,
        AlternativeDepositOption.BITCOIN to depositOptionNameResolver.resolveTitleRes(),
        AlternativeDepositOption.BOKU to AppResources.StyleIds.depositOptionBoku,
        AlternativeDepositOption.EPAY to AppResources.StyleIds.depositOptionEpay,
        AlternativeDepositOption.EPAY_DIRECT to AppResources.StyleIds.depositOptionEpay,
        AlternativeDepositOption.PAYSAFECARD to AppResources.StyleIds.depositOptionPaysafecard,
        AlternativeDepositOption.PAYSAFECASH to AppResources.StyleIds.depositOptionPaysafecash,
        AlternativeDepositOption.RAPYD_BANK_REDIRECT to AppResources.StyleIds.depositOptionRapydBankRedirect,
        AlternativeDepositOption.RAPYD_CASH to AppResources.StyleIds.depositOptionRapydCash,
        AlternativeDepositOption.BOLETO to AppResources.StyleIds.depositOptionBoleto,
        AlternativeDepositOption.BLIK to AppResources.StyleIds.depositOptionBlik,
        AlternativeDepositOption.BIZUM to AppResources.StyleIds.depositOptionBizum,
        AlternativeDepositOption.CASH_PAYMENTS to AppResources.StyleIds.depositOptionCashPayments,
        AlternativeDepositOption.SAFETYPAY_MACH to AppResources.StyleIds.depositOptionSafetypayMach,
        AlternativeDepositOption.SAFETYPAY_KHIPU to AppResources.StyleIds.depositOptionSafetypayKhipu,
        AlternativeDepositOption.MBWAY to AppResources.StyleIds.depositOptionMbway,
        AlternativeDepositOption.EUTELLER to AppResources.StyleIds.depositOptionEuteller,
        AlternativeDepositOption.RAPYD_EWALLET_REDIRECT to AppResources.StyleIds.depositOptionRapydEwallet,
        AlternativeDepositOption.SAFETYPAY_SPEI to AppResources.StyleIds.depositOptionSafetypaySpei,
        AlternativeDepositOption.BANK_TRANSFER to AppResources.StyleIds.depositOptionBankTransfer,
        AlternativeDepositOption.INTERAC_ETRANSFER to AppResources.StyleIds.depositOptionInteracEtransfer,
        AlternativeDepositOption.SAFETYPAY_ITAU_DEBIN to AppResources.StyleIds.depositOptionBankTransfer,
        AlternativeDepositOption.SAFETYPAY_PAGO_FACIL to AppResources.StyleIds.depositOptionPagoFacil,
        AlternativeDepositOption.PAYCONIQ to AppResources.StyleIds.depositOptionPayconiq,
        AlternativeDepositOption.MYBANK to AppResources.StyleIds.depositOptionMybank,
        AlternativeDepositOption.CVS to AppResources.StyleIds.depositOptionCvs,
        AlternativeDepositOption.DOLLAR_GENERAL to AppResources.StyleIds.depositOptionDollarGeneral
    )[depositOptionType] ?: error("No name mapping for $depositOptionType")

    /**
     * Returns the localized name, or null for unmapped card options and for any OptionType outside
     * the three families. Throws for an alternative option missing from its map.
     */
    fun getDepositOptionName(depositOptionType: OptionType): String? {
        // Smart casts on the subtype pick the family-specific lookup. The else branch is what lets
        // unknown OptionType implementations end as null.
        val resId = when (depositOptionType) {
            is BankDepositOption -> getBankNameRes(depositOptionType)
            is CardDepositOption -> getCardNameRes(depositOptionType)
            is AlternativeDepositOption -> getAlternativeNameRes(depositOptionType)
            else -> null
        }
        // getString runs only when an id was found, so a null id short-circuits to a null result.
        return resId?.let { resources.getString(it) }
    }
}
