/*
 * Translates a backend payment method type into the deposit option type used for enabling and
 * display. Each mapped method becomes an AlternativeDepositOption, a BankDepositOption or
 * UnknownDepositOption, and that choice decides how DepositOptionFilter.isOptionEnabled treats it.
 * Bank types always pass, while some alternatives are gated by remote config. For example, SOFORT
 * becomes BankDepositOption.SOFORT and is always enabled, whereas MYBANK becomes
 * AlternativeDepositOption.MYBANK and depends on isMyBankEnabled.
 */
package app.consent2

import deposit6.AlternativeDepositOption
import deposit6.BankDepositOption
import deposit6.OptionType
import deposit6.PaymentMethodType
import deposit6.UnknownDepositOption

/**
 * ADDCARD, ADDBANKACCOUNT and UNKNOWN all map to UnknownDepositOption.UNKNOWN, which
 * isOptionEnabled reports as disabled. Moving an entry between the bank and alternative families
 * changes whether remote config can switch it off.
 */
private val optionTypeMap = mapOf<PaymentMethodType, OptionType>(
    PaymentMethodType.BANKWIRE to AlternativeDepositOption.BANKWIRE,
    PaymentMethodType.PAYSAFECARD to AlternativeDepositOption.PAYSAFECARD,
    PaymentMethodType.PAYSAFECASH to AlternativeDepositOption.PAYSAFECASH,
    PaymentMethodType.BOKU to AlternativeDepositOption.BOKU,
    PaymentMethodType.EPAY to AlternativeDepositOption.EPAY,
    PaymentMethodType.EPAY_DIRECT to AlternativeDepositOption.EPAY_DIRECT,
    PaymentMethodType.ASTROPAY_CASH to AlternativeDepositOption.ASTROPAY_CASH,
    PaymentMethodType.ASTROPAY_PIX to AlternativeDepositOption.ASTROPAY_PIX,
    PaymentMethodType.SAFETYPAY_PIX to AlternativeDepositOption.SAFETYPAY_PIX,
    PaymentMethodType.SAFETYPAY_MACH to AlternativeDepositOption.SAFETYPAY_MACH,
    PaymentMethodType.ASTROPAY_OFFLINE_BANK to AlternativeDepositOption.ASTROPAY_OFFLINE_BANK,
    PaymentMethodType.RAPYD_CASH to AlternativeDepositOption.RAPYD_CASH,
    PaymentMethodType.BOLETO to AlternativeDepositOption.BOLETO,
    PaymentMethodType.GLUEPAY to BankDepositOption.GLUEPAY,
    PaymentMethodType.NETPAY to BankDepositOption.NETPAY,
    PaymentMethodType.FASTBANKTRANSFER to BankDepositOption.FASTBANKTRANSFER,
    PaymentMethodType.MISTERCASH to BankDepositOption.MISTERCASH,
    PaymentMethodType.PAGO_EFECTIVO to BankDepositOption.PAGO_EFECTIVO,
    PaymentMethodType.BLIK to AlternativeDepositOption.BLIK,
    PaymentMethodType.SOFORT to BankDepositOption.SOFORT,
    PaymentMethodType.IDEAL to BankDepositOption.IDEAL,
    PaymentMethodType.PRZELEWY to BankDepositOption.PRZELEWY,
    PaymentMethodType.POLI to BankDepositOption.POLI,
    PaymentMethodType.MULTIBANCO to BankDepositOption.MULTIBANCO,
    PaymentMethodType.GIR to BankDepositOption.GIR,
    PaymentMethodType.INSTANT_BANK_TRANSFER to BankDepositOption.INSTANT_BANK_TRANSFER,
    PaymentMethodType.RAPYD_BANK_REDIRECT to AlternativeDepositOption.RAPYD_BANK_REDIRECT,
    PaymentMethodType.CASH_PAYMENTS to AlternativeDepositOption.CASH_PAYMENTS,
    PaymentMethodType.SAFETYPAY_KHIPU to AlternativeDepositOption.SAFETYPAY_KHIPU,
    PaymentMethodType.MBWAY to AlternativeDepositOption.MBWAY,
    PaymentMethodType.EUTELLER to AlternativeDepositOption.EUTELLER,
    PaymentMethodType.RAPYD_EWALLET_REDIRECT to AlternativeDepositOption.RAPYD_EWALLET_REDIRECT,
    PaymentMethodType.SAFETYPAY_SPEI to AlternativeDepositOption.SAFETYPAY_SPEI,
    PaymentMethodType.BANK_TRANSFER to AlternativeDepositOption.BANK_TRANSFER,
    PaymentMethodType.INTERAC_ETRANSFER to AlternativeDepositOption.INTERAC_ETRANSFER,
    PaymentMethodType.SAFETYPAY_ITAU_DEBIN to AlternativeDepositOption.SAFETYPAY_ITAU_DEBIN,
    PaymentMethodType.SAFETYPAY_PAGO_FACIL to AlternativeDepositOption.SAFETYPAY_PAGO_FACIL,
    PaymentMethodType.PAYCONIQ to AlternativeDepositOption.PAYCONIQ,
    PaymentMethodType.MYBANK to AlternativeDepositOption.MYBANK,
    PaymentMethodType.BITCOIN to AlternativeDepositOption.BITCOIN,
    PaymentMethodType.ADDCARD to UnknownDepositOption.UNKNOWN,
    PaymentMethodType.ADDBANKACCOUNT to UnknownDepositOption.UNKNOWN,
    PaymentMethodType.CVS to AlternativeDepositOption.CVS,
    PaymentMethodType.DOLLAR_GENERAL to AlternativeDepositOption.DOLLAR_GENERAL,
    PaymentMethodType.BIZUM to AlternativeDepositOption.BIZUM,
    PaymentMethodType.UNKNOWN to UnknownDepositOption.UNKNOWN,
)

/**
 * Any PaymentMethodType without a key in the map also falls back to UNKNOWN, which isOptionEnabled
 * reports as disabled until the type is mapped.
 */
fun PaymentMethodType.toProviderOptionType(): OptionType =
    optionTypeMap[this] ?: UnknownDepositOption.UNKNOWN
