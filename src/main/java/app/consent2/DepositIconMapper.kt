/*
 * Maps deposit option types and payment method group types to drawable resource ids for their
 * icons. Option icons go through getDepositOptionIcon, which handles the instant bank transfer
 * case by region and otherwise hands off to getIconForOptionType. That function picks the card,
 * bank or redirect lookup by the option's runtime type. Group icons go through
 * getDepositGroupIcon, which resolves ADDBANKACCOUNT by region and every other group through
 * getDepositGroupIconMap. No state is shared; the lookup maps are rebuilt on each call, and any
 * type without an entry falls back to ic_il_wallet_empty.
 */
package app.consent2

import activityresult.CountryRegion
import activityresult.regionOf
import androidx.annotation.DrawableRes
import com.fenretia.wallet.gui.components.R as ComponentResources
import deposit6.AlternativeDepositOption
import deposit6.BankDepositOption
import deposit6.CardDepositOption
import deposit6.OptionType
import deposit6.PaymentMethodType
import deposit6.UnknownDepositOption

/**
 * Returns the icon for a single deposit option. Only BankDepositOption.INSTANT_BANK_TRANSFER reads
 * countryId; every other option ignores it. For that option, a USA region gives ic_il_ach and a
 * Canada region gives ic_il_eft. Any other region goes to the generic lookup, where
 * getBankTypeIcon maps INSTANT_BANK_TRANSFER to ic_rapid.
 */
@DrawableRes
fun getDepositOptionIcon(
    depositOptionType: OptionType,
    countryId: String?
): Int =
    if (BankDepositOption.INSTANT_BANK_TRANSFER == depositOptionType) {
        // regionOf is called only in this branch, so the icon for every other option never depends
        // on the country value.
        val ibtRegion = regionOf(countryId)
        when (ibtRegion) {
            // These two branches match getAchIconForCountry, but the fallback differs: here an
            // unmatched region yields ic_rapid, while getAchIconForCountry yields ic_il_bank.
            CountryRegion.USA -> ComponentResources.drawable.ic_il_ach
            CountryRegion.CANADA -> ComponentResources.drawable.ic_il_eft
            else -> getIconForOptionType(depositOptionType)
        }
    } else {
        // Non-instant options take this path regardless of country; for example,
        // CardDepositOption.VISA resolves through getCardTypeIcon to ic_deposit_method_visa.
        getIconForOptionType(depositOptionType)
    }

/**
 * Returns the icon for a group of deposit options, such as a payment method heading rather than
 * one specific option.
 */
@DrawableRes
fun getDepositGroupIcon(depositOptionGroupType: PaymentMethodType, countryId: String?): Int {
    // ADDBANKACCOUNT has no entry in getDepositGroupIconMap, so it must be caught here; otherwise
    // it would fall through to the empty wallet fallback instead of a region-specific bank icon.
    if (depositOptionGroupType == PaymentMethodType.ADDBANKACCOUNT) {
        return getAchIconForCountry(countryId)
    } else {
        // The map is built anew on every call. Any group type missing from it returns
        // ic_il_wallet_empty, the same drawable the map assigns explicitly to UNKNOWN.
        return getDepositGroupIconMap()[depositOptionGroupType]
            ?: ComponentResources.drawable.ic_il_wallet_empty
    }
}

/**
 * Public table from group type to drawable, also readable by callers outside this file. Several
 * keys share a drawable: EPAY and EPAY_DIRECT both use ic_epay, ASTROPAY_CASH and CASH_PAYMENTS
 * both use ic_il_cash, and the two PIX types both use ic_pix. Entries here are separate from those
 * in getRedirectTypeIcon, so changing an icon for a method that appears in both must be done in
 * both places.
 */
fun getDepositGroupIconMap(): Map<PaymentMethodType, Int> =
    mapOf(
        PaymentMethodType.BANKWIRE to ComponentResources.drawable.ic_il_bank,
        PaymentMethodType.GLUEPAY to ComponentResources.drawable.ic_trustly,
        PaymentMethodType.NETPAY to ComponentResources.drawable.ic_eps,
        PaymentMethodType.PAYSAFECARD to ComponentResources.drawable.ic_paysafecard,
        PaymentMethodType.ADDCARD to ComponentResources.drawable.ic_il_card_add,
        PaymentMethodType.BOKU to ComponentResources.drawable.ic_deposit_method_boku,
        PaymentMethodType.EPAY to ComponentResources.drawable.ic_epay,
        PaymentMethodType.EPAY_DIRECT to ComponentResources.drawable.ic_epay,
        PaymentMethodType.ASTROPAY_CASH to ComponentResources.drawable.ic_il_cash,
        PaymentMethodType.RAPYD_CASH to ComponentResources.drawable.ic_boleto_flash,
        PaymentMethodType.BOLETO to ComponentResources.drawable.ic_boleto,
        PaymentMethodType.ASTROPAY_PIX to ComponentResources.drawable.ic_pix,
        PaymentMethodType.SAFETYPAY_PIX to ComponentResources.drawable.ic_pix,
        PaymentMethodType.SAFETYPAY_MACH to ComponentResources.drawable.ic_mach,
        PaymentMethodType.FASTBANKTRANSFER to ComponentResources.drawable.ic_fast_bank_transfer,
        PaymentMethodType.MISTERCASH to ComponentResources.drawable.ic_bancontact,
        PaymentMethodType.ASTROPAY_OFFLINE_BANK to ComponentResources.drawable.ic_il_local_bank,
        PaymentMethodType.PAGO_EFECTIVO to ComponentResources.drawable.ic_pagoefectivo,
        PaymentMethodType.BLIK to ComponentResources.drawable.ic_blik,
        PaymentMethodType.SOFORT to ComponentResources.drawable.ic_klarna,
        PaymentMethodType.IDEAL to ComponentResources.drawable.ic_i_deal,
        PaymentMethodType.PRZELEWY to ComponentResources.drawable.ic_przelewy_24,
        PaymentMethodType.POLI to ComponentResources.drawable.ic_poli,
        PaymentMethodType.MULTIBANCO to ComponentResources.drawable.ic_multibanco,
        PaymentMethodType.GIR to ComponentResources.drawable.ic_giropay,
        PaymentMethodType.INSTANT_BANK_TRANSFER to ComponentResources.drawable.ic_rapid,
        PaymentMethodType.RAPYD_BANK_REDIRECT to ComponentResources.drawable.ic_il_direct_bank_transfer,
        PaymentMethodType.CASH_PAYMENTS to ComponentResources.drawable.ic_il_cash,
        PaymentMethodType.SAFETYPAY_KHIPU to ComponentResources.drawable.ic_khipu,
        PaymentMethodType.MBWAY to ComponentResources.drawable.ic_mbway,
        PaymentMethodType.EUTELLER to ComponentResources.drawable.ic_euteller,
        PaymentMethodType.RAPYD_EWALLET_REDIRECT to ComponentResources.drawable.ic_il_wallet_card,
        PaymentMethodType.SAFETYPAY_SPEI to ComponentResources.drawable.ic_spei,
        PaymentMethodType.BANK_TRANSFER to ComponentResources.drawable.ic_il_local_bank,
        PaymentMethodType.INTERAC_ETRANSFER to ComponentResources.drawable.ic_interac,
        PaymentMethodType.SAFETYPAY_ITAU_DEBIN to ComponentResources.drawable.ic_il_direct_bank_transfer,
        PaymentMethodType.SAFETYPAY_PAGO_FACIL to ComponentResources.drawable.ic_pagofacil,
        PaymentMethodType.PAYCONIQ to ComponentResources.drawable.ic_payconiq,
        PaymentMethodType.MYBANK to ComponentResources.drawable.ic_mybank,
        PaymentMethodType.BITCOIN to ComponentResources.drawable.ic_bitpay,
        PaymentMethodType.PAYSAFECASH to ComponentResources.drawable.ic_paysafecash,
        PaymentMethodType.CVS to ComponentResources.drawable.ic_cvs,
        PaymentMethodType.DOLLAR_GENERAL to ComponentResources.drawable.ic_dollargeneral,
        PaymentMethodType.BIZUM to ComponentResources.drawable.ic_bizum,
        PaymentMethodType.UNKNOWN to ComponentResources.drawable.ic_il_wallet_empty
    ).toMap()

/**
 * Dispatches on the option's runtime subtype. UnknownDepositOption and any type not matched by the
 * three checks above both resolve to ic_il_wallet_empty.
 */
@DrawableRes
private fun getIconForOptionType(depositOptionType: OptionType) =
    when (depositOptionType) {
        is CardDepositOption -> {
            // Card options go through a lookup that has an else branch, so an unmapped card value
            // still yields an icon instead of failing.
            getCardTypeIcon(depositOptionType)
        }
        is BankDepositOption -> {
            getBankTypeIcon(depositOptionType)
        }
        is AlternativeDepositOption -> {
            // Redirect options are looked up in a map, so a value without an entry falls back to
            // ic_il_wallet_empty.
            getRedirectTypeIcon(depositOptionType)
        }
        is UnknownDepositOption -> {
            ComponentResources.drawable.ic_il_wallet_empty
        }
        else -> {
            ComponentResources.drawable.ic_il_wallet_empty
        }
    }

/**
 * Picks the bank account icon by country region: USA gives the ACH icon, Canada gives the EFT
 * icon, and every other region gives the generic ic_il_bank.
 */
@DrawableRes
private fun getAchIconForCountry(countryId: String?) =
    when (regionOf(countryId)) {
        CountryRegion.USA -> ComponentResources.drawable.ic_il_ach
        CountryRegion.CANADA -> ComponentResources.drawable.ic_il_eft
        else -> ComponentResources.drawable.ic_il_bank
    }

/**
 * This when is used as an expression and has no else branch, so it must cover every
 * BankDepositOption value. Adding a new value will stop compilation here until it is given a
 * branch.
 */
@DrawableRes
fun getBankTypeIcon(depositOptionType: BankDepositOption): Int {
    return when (depositOptionType) {
        // ACH and EFT reuse the same drawables that getAchIconForCountry shows for the USA and
        // Canada.
        BankDepositOption.ACH -> ComponentResources.drawable.ic_il_ach
        BankDepositOption.MISTERCASH -> ComponentResources.drawable.ic_bancontact
        BankDepositOption.ENETS -> ComponentResources.drawable.ic_deposit_enets
        BankDepositOption.FASTBANKTRANSFER -> ComponentResources.drawable.ic_fast_bank_transfer
        BankDepositOption.GIR -> ComponentResources.drawable.ic_giropay
        BankDepositOption.GLUEPAY -> ComponentResources.drawable.ic_trustly
        BankDepositOption.IDEAL -> ComponentResources.drawable.ic_i_deal
        // This is the icon getDepositOptionIcon falls back to for instant bank transfer when the
        // region is neither USA nor Canada.
        BankDepositOption.INSTANT_BANK_TRANSFER -> ComponentResources.drawable.ic_rapid
        BankDepositOption.SOFORT -> ComponentResources.drawable.ic_klarna
        BankDepositOption.MULTIBANCO -> ComponentResources.drawable.ic_multibanco
        BankDepositOption.NETPAY -> ComponentResources.drawable.ic_eps
        BankDepositOption.NORDEA_SOLO -> ComponentResources.drawable.ic_deposit_method_nordea
        BankDepositOption.PRZELEWY -> ComponentResources.drawable.ic_przelewy_24
        BankDepositOption.POLI -> ComponentResources.drawable.ic_poli
        BankDepositOption.PAGO_EFECTIVO -> ComponentResources.drawable.ic_pagoefectivo
        BankDepositOption.ONLINE_BANKING -> ComponentResources.drawable.ic_il_direct_bank_transfer
        BankDepositOption.EFT -> ComponentResources.drawable.ic_il_eft
    }
}

/**
 * Unlike getBankTypeIcon, this has an else branch. A card value added later compiles without
 * change here and shows ic_il_wallet_empty until it is mapped.
 */
@DrawableRes
private fun getCardTypeIcon(depositOptionType: CardDepositOption): Int =
    when (depositOptionType) {
        CardDepositOption.AMEX -> ComponentResources.drawable.ic_deposit_method_amex
        CardDepositOption.CARTEBLEUE -> ComponentResources.drawable.ic_deposit_method_carte_bleue
        CardDepositOption.DINERS -> ComponentResources.drawable.ic_deposit_method_diners_club
        CardDepositOption.JCB -> ComponentResources.drawable.ic_deposit_method_jcb
        CardDepositOption.MAESTRO -> ComponentResources.drawable.ic_deposit_method_maestro
        // MC and MASTERCARD are distinct values that share one drawable.
        CardDepositOption.MC, CardDepositOption.MASTERCARD -> ComponentResources.drawable.ic_deposit_method_mastercard
        CardDepositOption.NETELLER -> ComponentResources.drawable.ic_deposit_method_neteller
        CardDepositOption.SKRILL_CARD -> ComponentResources.drawable.ic_logo_skrill_48x48
        CardDepositOption.VISA -> ComponentResources.drawable.ic_deposit_method_visa
        CardDepositOption.DISCOVER -> ComponentResources.drawable.ic_deposit_method_discover
        else -> ComponentResources.drawable.ic_il_wallet_empty
    }

/**
 * Builds the redirect map on every call and indexes it with the given option. An option without an
 * entry, for example a value added to AlternativeDepositOption later, returns ic_il_wallet_empty
 * rather than failing.
 */
@DrawableRes
fun getRedirectTypeIcon(depositOptionType: AlternativeDepositOption): Int =
    mapOf(
        AlternativeDepositOption.ASTROPAY_CASH to ComponentResources.drawable.ic_il_cash,
        AlternativeDepositOption.ASTROPAY_OFFLINE_BANK to ComponentResources.drawable.ic_il_local_bank,
        AlternativeDepositOption.ASTROPAY_PIX to ComponentResources.drawable.ic_pix,
        AlternativeDepositOption.SAFETYPAY_PIX to ComponentResources.drawable.ic_pix,
        AlternativeDepositOption.SAFETYPAY_MACH to ComponentResources.drawable.ic_mach,
        AlternativeDepositOption.BANKWIRE to ComponentResources.drawable.ic_il_bank,
        AlternativeDepositOption.BOKU to ComponentResources.drawable.ic_deposit_method_boku,
        AlternativeDepositOption.EPAY to ComponentResources.drawable.ic_epay,
        AlternativeDepositOption.EPAY_DIRECT to ComponentResources.drawable.ic_epay,
        AlternativeDepositOption.PAYSAFECARD to ComponentResources.drawable.ic_paysafecard,
        AlternativeDepositOption.PAYSAFECASH to ComponentResources.drawable.ic_paysafecash,
        AlternativeDepositOption.RAPYD_BANK_REDIRECT to ComponentResources.drawable.ic_il_direct_bank_transfer,
        AlternativeDepositOption.RAPYD_CASH to ComponentResources.drawable.ic_boleto_flash,
        AlternativeDepositOption.BOLETO to ComponentResources.drawable.ic_boleto,
        AlternativeDepositOption.BLIK to ComponentResources.drawable.ic_blik,
        AlternativeDepositOption.CASH_PAYMENTS to ComponentResources.drawable.ic_il_cash,
        AlternativeDepositOption.SAFETYPAY_KHIPU to ComponentResources.drawable.ic_khipu,
        AlternativeDepositOption.MBWAY to ComponentResources.drawable.ic_mbway,
        AlternativeDepositOption.EUTELLER to ComponentResources.drawable.ic_euteller,
        AlternativeDepositOption.RAPYD_EWALLET_REDIRECT to ComponentResources.drawable.ic_il_wallet_card,
        AlternativeDepositOption.SAFETYPAY_SPEI to ComponentResources.drawable.ic_spei,
        AlternativeDepositOption.BANK_TRANSFER to ComponentResources.drawable.ic_il_local_bank,
        AlternativeDepositOption.INTERAC_ETRANSFER to ComponentResources.drawable.ic_interac,
        AlternativeDepositOption.SAFETYPAY_ITAU_DEBIN to ComponentResources.drawable.ic_il_direct_bank_transfer,
        AlternativeDepositOption.SAFETYPAY_PAGO_FACIL to ComponentResources.drawable.ic_pagofacil,
        AlternativeDepositOption.PAYCONIQ to ComponentResources.drawable.ic_payconiq,
        AlternativeDepositOption.MYBANK to ComponentResources.drawable.ic_mybank,
        AlternativeDepositOption.BITCOIN to ComponentResources.drawable.ic_bitpay,
        AlternativeDepositOption.CVS to ComponentResources.drawable.ic_cvs,
        AlternativeDepositOption.DOLLAR_GENERAL to ComponentResources.drawable.ic_dollargeneral,
        AlternativeDepositOption.BIZUM to ComponentResources.drawable.ic_bizum
    )[depositOptionType] ?: ComponentResources.drawable.ic_il_wallet_empty
