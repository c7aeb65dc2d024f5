/*
 * Resolves backend translation keys for the levels screens to Android string resource ids through
 * a fixed lookup table. Callers pass a dotted key and get back a resource id. If the key is absent
 * from the table they get null, and the miss is reported to the crash tracker. The table is built
 * once per instance and never changes, so lookups can happen in any order.
 */
package levels2

import analytics.Logger2
import androidx.annotation.StringRes
import app.res2.ResourceIds

/**
 * Holds only the immutable key table and the crash tracker, so one instance can serve any number
 * of lookups; the tracker is used only to report keys the table lacks.
 */
class TranslationKeyResolver(
    private val crashTracker: Logger2
) {

    /**
     * Keys are matched as exact, case-sensitive full strings, so a key with different casing or
     * extra whitespace is treated as unknown. The table groups card titles, card content lines,
     * VIP table rows, subtitles, and variant subtitles for users without crypto or without a card.
     * The exclusive promotions row and its _US variant share the same resource id, so both display
     * the same text. Because mapOf keeps the last value for a repeated key, adding a duplicate key
     * here would silently replace the earlier entry rather than fail.
     */
    private val stringResIds = mapOf(
        "LEVELS.BENEFIT_CARD.STANDARD.TITLE" to ResourceIds.benefitCardStandardTitle,
        "LEVELS.BENEFIT_CARD.KNECT.TITLE" to ResourceIds.benefitCardKnectTitle,
        "LEVELS.BENEFIT_CARD.P2P.TITLE" to ResourceIds.benefitCardP2pTitle,
        "LEVELS.BENEFIT_CARD.WITHDRAWAL.TITLE" to ResourceIds.benefitCardWithdrawalTitle,
        "LEVELS.BENEFIT_CARD.GET_CARD.TITLE" to ResourceIds.benefitCardGetCardTitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.TITLE" to ResourceIds.benefitCardVipPerksTitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_SILVER_PERKS.TITLE" to ResourceIds.benefitCardVipSilverPerksTitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_GOLD_PERKS.TITLE" to ResourceIds.benefitCardVipGoldPerksTitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_DIAMOND_PERKS.TITLE" to ResourceIds.benefitCardVipDiamondPerksTitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_EXCLUSIVE_PERKS.TITLE" to ResourceIds.benefitCardVipExclusivePerksTitle,

        // Benefits strings
        "LEVELS.BENEFIT_CARD.GET_CARD.CONTENT.BENEFIT" to ResourceIds.benefitCardGetCardContentBenefit,
        "LEVELS.BENEFIT_CARD.GET_CARD.CONTENT.FINANCES" to ResourceIds.benefitCardGetCardContentFinances,
        "LEVELS.BENEFIT_CARD.GET_CARD.CONTENT.GET_CASH" to ResourceIds.benefitCardGetCardContentGetCash,
        "LEVELS.BENEFIT_CARD.GET_CARD.CONTENT.GET_CASH_US" to ResourceIds.benefitCardGetCardContentGetCashUs,

        "LEVELS.BENEFIT_CARD.KNECT.CONTENT.EARN_POINTS" to ResourceIds.benefitCardKnectContentEarnPoints,
        "LEVELS.BENEFIT_CARD.KNECT.CONTENT.EARN_POINTS_US" to ResourceIds.benefitCardKnectContentEarnPointsUs,
        "LEVELS.BENEFIT_CARD.KNECT.CONTENT.KNECT_INFO" to ResourceIds.benefitCardKnectContentKnectInfo,
        "LEVELS.BENEFIT_CARD.KNECT.CONTENT.REDEEM_POINTS" to ResourceIds.benefitCardKnectContentRedeemPoints,

        "LEVELS.BENEFIT_CARD.P2P.CONTENT.FEE" to ResourceIds.benefitCardP2pContentFee,
        "LEVELS.BENEFIT_CARD.P2P.CONTENT.SEND_MONEY" to ResourceIds.benefitCardP2pContentSendMoney,

        "LEVELS.BENEFIT_CARD.STANDARD.CONTENT.CRYPTO" to ResourceIds.benefitCardStandardContentCrypto,
        "LEVELS.BENEFIT_CARD.STANDARD.CONTENT.GET_CARD" to ResourceIds.benefitCardStandardContentGetCard,
        "LEVELS.BENEFIT_CARD.STANDARD.CONTENT.PAY_ONLINE" to ResourceIds.benefitCardStandardContentPayOnline,
        "LEVELS.BENEFIT_CARD.STANDARD.CONTENT.SEND_MONEY" to ResourceIds.benefitCardStandardContentSendMoney,

        "LEVELS.BENEFIT_CARD.WITHDRAWAL.CONTENT.FEE" to ResourceIds.benefitCardWithdrawalContentFee,
        "LEVELS.BENEFIT_CARD.WITHDRAWAL.CONTENT.WITHDRAW" to ResourceIds.benefitCardWithdrawalContentWithdraw,

        // VIP Table Strings
        "LEVELS.VIP_TABLE.DEDICATED_CARE" to ResourceIds.vipTableDedicatedCare,
        "LEVELS.VIP_TABLE.DIAMOND_PROMOTIONS" to ResourceIds.vipTableDiamondPromotions,
        "LEVELS.VIP_TABLE.DISCOUNT_OPTIONS" to ResourceIds.vipTableDiscountOptions,
        "LEVELS.VIP_TABLE.FREE_ATM_WITHDRAWALS" to ResourceIds.vipTableFreeAtmWithdrawals,
        "LEVELS.VIP_TABLE.FREE_MONEY_TRANSFERS" to ResourceIds.vipTableFreeMoneyTransfers,
        "LEVELS.VIP_TABLE.FX_FEE" to ResourceIds.vipTableFxFee,
        "LEVELS.VIP_TABLE.HIGHER_TRANSACTION_LIMITS" to ResourceIds.vipTableHigherTransactionLimits,
        "LEVELS.VIP_TABLE.PERSONAL_VIP_MANAGER" to ResourceIds.vipTablePersonalVipManager,
        "LEVELS.VIP_TABLE.DAILY_LIMITS" to ResourceIds.vipTableDailyLimits,
        "LEVELS.VIP_TABLE.ALL_VIP_SILVER_PERKS" to ResourceIds.vipTableAllVipSilverPerks,
        "LEVELS.VIP_TABLE.ALL_VIP_SILVER_AND_GOLD_PERKS" to ResourceIds.vipTableAllVipSilverAndGoldPerks,
        "LEVELS.VIP_TABLE.EXCLUSIVE_PROMOTIONS_OFFERS_EVENTS" to ResourceIds.vipTableExclusivePromotionsOffersEvents,
        "LEVELS.VIP_TABLE.EXCLUSIVE_PROMOTIONS_OFFERS_EVENTS_US" to ResourceIds.vipTableExclusivePromotionsOffersEvents,

        "LEVELS.VIP_TABLE.NET_CARD_ATM_WITHDRAW_LIMIT" to ResourceIds.vipTableNetCardAtmWithdrawLimit,
        "LEVELS.VIP_TABLE.NET_CARD_ATM_WITHDRAW_FEE" to ResourceIds.vipTableNetCardAtmWithdrawFee,
        "LEVELS.VIP_TABLE.NET_CARD_SPENDING_LIMIT" to ResourceIds.vipTableNetCardSpendingLimit,
        "LEVELS.VIP_TABLE.ALL_VIP_SILVER_GOLD_AND_DIAMOND_PERKS" to ResourceIds.vipTableAllVipSilverGoldAndDiamondPerks,
        "LEVELS.VIP_TABLE.EXCLUSIVE_OFFERS" to ResourceIds.vipTableExclusiveOffers,

        // Levels subtitle strings
        "LEVELS.BENEFIT_CARD.STANDARD.SUBTITLE" to ResourceIds.benefitCardStandardSubtitle,
        "LEVELS.BENEFIT_CARD.KNECT.SUBTITLE" to ResourceIds.benefitCardKnectSubtitle,
        "LEVELS.BENEFIT_CARD.P2P.SUBTITLE" to ResourceIds.benefitCardP2pSubtitle,
        "LEVELS.BENEFIT_CARD.GET_CARD.SUBTITLE" to ResourceIds.benefitCardGetCardSubtitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.SUBTITLE" to ResourceIds.benefitCardVipPerksSubtitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_SILVER_PERKS.SUBTITLE" to ResourceIds.benefitCardVipSilverPerksSubtitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_GOLD_PERKS.SUBTITLE" to ResourceIds.benefitCardVipGoldPerksSubtitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_DIAMOND_PERKS.SUBTITLE" to ResourceIds.benefitCardVipDiamondPerksSubtitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_EXCLUSIVE_PERKS.SUBTITLE" to ResourceIds.benefitCardVipExclusivePerksSubtitle,
        "LEVELS.BENEFIT_CARD.WITHDRAWAL.SUBTITLE" to ResourceIds.benefitCardWithdrawalSubtitle,

        // NO_CRYPTO and NO_CARD subtitles
        "LEVELS.BENEFIT_CARD.STANDARD.SUBTITLE_NO_CRYPTO" to ResourceIds.benefitCardStandardSubtitleNoCrypto,
        "LEVELS.BENEFIT_CARD.STANDARD.SUBTITLE_NO_CARD" to ResourceIds.benefitCardStandardSubtitleNoCard,
        "LEVELS.BENEFIT_CARD.STANDARD.SUBTITLE_NO_CRYPTO_NO_CARD" to ResourceIds.benefitCardStandardSubtitleNoCryptoNoCard,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_SILVER_PERKS_NO_CARD.SUBTITLE" to ResourceIds.benefitCardVipSilverPerksNoCardSubtitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_GOLD_PERKS_NO_CARD.SUBTITLE" to ResourceIds.benefitCardVipGoldPerksNoCardSubtitle,
        "LEVELS.BENEFIT_CARD.VIP_PERKS.VIP_DIAMOND_PERKS_NO_CARD.SUBTITLE" to ResourceIds.benefitCardVipDiamondPerksNoCardSubtitle,
    )

    /**
     * The StringRes annotation lets lint check that the returned value is used as a string
     * resource id, and null means the key has no mapping. For example, "LEVELS.VIP_TABLE.FX_FEE"
     * yields the FX fee row id, while "levels.vip_table.fx_fee" yields null and a logged error.
     */
    @StringRes
    fun getStringResId(key: String): Int? {
        // Checking containsKey first means only keys absent from the table are reported, instead
        // of every lookup being logged.
        return if (stringResIds.containsKey(key)) {
            stringResIds[key]
        } else {
            // Each miss is logged as an IllegalStateException carrying the key, not thrown, so
            // repeated lookups of the same unknown key produce repeated reports.
            crashTracker.logError(IllegalStateException("Unknown translation key $key"))
            // Returning null leaves it to the caller to decide how to render a benefit whose key
            // has no translation.
            null
        }
    }
}
