/*
 * Maps a deposit option type to the string resource id of its display name. The public entry point
 * splits on the concrete type: bank options go through an exhaustive enum switch, alternative
 * options through a lookup table, and any other type falls back to a default name. Only the
 * bitcoin entry depends on the injected resolver, whose answer is fetched while the table is
 * built. An alternative option missing from the table throws rather than getting a default.
 */
package app.deposit2

import androidx.annotation.StringRes
import app.res3.AppResources.StyleIds
import com.fenretia.wallet.deposit.ui.common.utils.DepositOptionNameResolver
import deposit6.AlternativeDepositOption
import deposit6.BankDepositOption
import deposit6.OptionType
class DepositOptionNameMapper2(private val depositOptionNameResolver: DepositOptionNameResolver) {

    /**
     * Returns an id usable with Resources.getString; types outside the two known option families
     * get the default name rather than an error.
     */
    @StringRes
    fun getDepositOptionNameRes(depositOptionType: OptionType): Int {
        return when (depositOptionType) {
            is BankDepositOption -> getLegacyOptionNameRes(depositOptionType)
            is AlternativeDepositOption -> getEnumOptionNameRes(depositOptionType)
            else -> StyleIds.defaultOptionName
        }
    }

    /**
     * The when is used as an expression without an else, so it must cover every bank option
     * constant; adding a constant to that enum fails compilation until a name is added here.
     */
    @StringRes
    private fun getLegacyOptionNameRes(depositOptionType: BankDepositOption): Int {
        return when (depositOptionType) {
            BankDepositOption.ACH -> StyleIds.achOptionName
            BankDepositOption.MISTERCASH -> StyleIds.misterCashOptionName
            BankDepositOption.ENETS -> StyleIds.enetsOptionName
            BankDepositOption.FASTBANKTRANSFER -> StyleIds.fastBankTransferOptionName
            BankDepositOption.GIR -> StyleIds.girOptionName
            BankDepositOption.GLUEPAY -> StyleIds.gluePayOptionName
            BankDepositOption.IDEAL -> StyleIds.idealOptionName
            BankDepositOption.INSTANT_BANK_TRANSFER -> StyleIds.instantBankTransferOptionName
            BankDepositOption.SOFORT -> StyleIds.sofortOptionName
            BankDepositOption.MULTIBANCO -> StyleIds.multibancoOptionName
            BankDepositOption.NETPAY -> StyleIds.netpayOptionName
            BankDepositOption.NORDEA_SOLO -> StyleIds.nordeaSoloOptionName
            BankDepositOption.PRZELEWY -> StyleIds.przelewyOptionName
            BankDepositOption.POLI -> StyleIds.poliOptionName
            BankDepositOption.PAGO_EFECTIVO -> StyleIds.pagoEfectivoOptionName
            BankDepositOption.ONLINE_BANKING -> StyleIds.onlineBankingOptionName
            BankDepositOption.EFT -> StyleIds.eftOptionName
        }
    }

    /**
     * Unlike the bank switch, a missing entry here is only caught at run time, by the lookup at
     * the end.
     */
    @StringRes
    private fun getEnumOptionNameRes(depositOptionType: AlternativeDepositOption): Int {
        // The map is rebuilt on every call, so the resolver is queried once per lookup even when
        // the option asked for is not bitcoin. Several keys share a resource: both PIX variants
        // give pixOptionName and both EPAY variants give epayOptionName.
        val optionNamePairs = mapOf(
            AlternativeDepositOption.ASTROPAY_OFFLINE_BANK to StyleIds.astropayOfflineBankOptionName,
            AlternativeDepositOption.RAPYD_BANK_REDIRECT to StyleIds.rapydBankRedirectOptionName,
            AlternativeDepositOption.ASTROPAY_CASH to StyleIds.astropayCashOptionName,
            AlternativeDepositOption.ASTROPAY_PIX to StyleIds.pixOptionName,
            AlternativeDepositOption.SAFETYPAY_PIX to StyleIds.pixOptionName,
            AlternativeDepositOption.SAFETYPAY_MACH to StyleIds.safetypayMachOptionName,
            AlternativeDepositOption.BANKWIRE to StyleIds.bankwireOptionName,
            AlternativeDepositOption.BOKU to StyleIds.bokuOptionName,
            AlternativeDepositOption.EPAY to StyleIds.epayOptionName,
            AlternativeDepositOption.EPAY_DIRECT to StyleIds.epayOptionName,
            AlternativeDepositOption.PAYSAFECARD to StyleIds.paysafecardOptionName,
            AlternativeDepositOption.PAYSAFECASH to StyleIds.paysafecashOptionName,
            AlternativeDepositOption.RAPYD_CASH to StyleIds.rapydCashOptionName,
            AlternativeDepositOption.BOLETO to StyleIds.boletoOptionName,
            AlternativeDepositOption.BLIK to StyleIds.blikOptionName,
            AlternativeDepositOption.CASH_PAYMENTS to StyleIds.cashPaymentsOptionName,
            AlternativeDepositOption.SAFETYPAY_KHIPU to StyleIds.safetypayKhipuOptionName,
            AlternativeDepositOption.MBWAY to StyleIds.mbwayOptionName,
            AlternativeDepositOption.EUTELLER to StyleIds.eutellerOptionName,
            AlternativeDepositOption.RAPYD_EWALLET_REDIRECT to StyleIds.rapydEwalletRedirectOptionName,
            AlternativeDepositOption.SAFETYPAY_SPEI to StyleIds.safetypaySpeiOptionName,
            AlternativeDepositOption.BANK_TRANSFER to StyleIds.bankTransferOptionName,
            AlternativeDepositOption.INTERAC_ETRANSFER to StyleIds.interacEtransferOptionName,
            AlternativeDepositOption.SAFETYPAY_ITAU_DEBIN to StyleIds.safetypayItauDebinOptionName,
            AlternativeDepositOption.SAFETYPAY_PAGO_FACIL to StyleIds.safetypayPagoFacilOptionName,
            AlternativeDepositOption.PAYCONIQ to StyleIds.payconiqOptionName,
            AlternativeDepositOption.MYBANK to StyleIds.mybankOptionName,
            AlternativeDepositOption.BITCOIN to depositOptionNameResolver.resolveTitleRes(),
            AlternativeDepositOption.CVS to StyleIds.cvsOptionName,
            AlternativeDepositOption.DOLLAR_GENERAL to StyleIds.dollarGeneralOptionName,
            AlternativeDepositOption.BIZUM to StyleIds.bizumOptionName
        )
        // A key absent from the map makes error throw an IllegalStateException naming the option,
        // for example for an alternative option added to the enum but not to this table.
        return optionNamePairs[depositOptionType] ?: error("No name mapping for $depositOptionType")
    }
}
