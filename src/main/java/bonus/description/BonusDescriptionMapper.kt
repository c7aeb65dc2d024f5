/*
 * Turns a merchant's promotion into a BonusDescription made of a localized title and two
 * paragraphs. describe picks a builder by promotion type. Each builder checks that the amounts
 * list has exactly the expected number of entries, reads them by position, and returns null on a
 * count mismatch or an unparsable value. Every null falls back to the default description: from a
 * builder, a missing promotion, a null type or an UNKNOWN type. Callers therefore always get a
 * non-null result. Deposit, sign-up and trading types differ in which title and closing paragraph
 * strings they use.
 */
package bonus.description

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.analytics.merchant.BonusDescription
import analytics.AnalyticsHub
import merchant.Merchant
import merchant.MerchantPromotion
import merchant.PromotionType
import resources.ids.R

/**
 * Holds no mutable state. The analytics hub is used only to report UNKNOWN promotion types, and
 * the resources supply every localized string and plural.
 */
class BonusDescriptionMapper(
  private val trackerFacade: AnalyticsHub,
  private val resources: Resources,
) {

  /**
   * The elvis after the when covers builders that reject their data and the two branches that
   * yield null directly, so one fallback handles every failure path. For example, a DEPOSIT
   * promotion with two amounts makes buildTypedAmountDescription return null, and the default
   * description is returned without any error being logged.
   */
  fun describe(merchant: Merchant): BonusDescription {
    val promotion = merchant.promotion ?: return buildDefaultDescription(merchant.name)
    return when (promotion.type) {
      PromotionType.DEPOSIT -> buildTypedAmountDescription(merchant.name, promotion)
      PromotionType.DEPOSIT_SPINS -> buildTypedAmountWithQuantityDescription(merchant.name, promotion)
      PromotionType.DEPOSIT_PERCENT_BONUS -> buildAmountDescription(merchant.name, promotion)
      PromotionType.DEPOSIT_PERCENT_BONUS_SPINS -> buildAmountWithQuantityDescription(merchant.name, promotion)
      PromotionType.SIGN_UP -> buildTypedAmountOfferDescription(merchant.name, promotion)
      PromotionType.SIGN_UP_SPINS -> buildTypedAmountWithQuantityOfferDescription(merchant.name, promotion)
      PromotionType.SIGN_UP_PERCENT_BONUS_GC_SC -> buildThreeAmountsDescription(merchant.name, promotion)
      PromotionType.SIGN_UP_GC_SC -> buildTwoAmountsDescription(merchant.name, promotion)
      PromotionType.SIGN_UP_PERCENT_BONUS -> buildAmountOfferDescription(merchant.name, promotion)
      PromotionType.SIGN_UP_PERCENT_BONUS_SPINS -> buildAmountWithQuantityOfferDescription(merchant.name, promotion)
      PromotionType.TRADING_DEMO_ACCOUNT -> buildAlternateDescription(merchant.name)
      PromotionType.TRADING_ASSETS -> buildPlainDescription(merchant.name)
      PromotionType.TRADING_FOREX -> buildTypedAmountSimpleDescription(merchant.name, promotion)
      // Only this branch reports an error. A null type or malformed amounts fall back silently.
      PromotionType.UNKNOWN -> {
        trackerFacade.logger.logError(IllegalStateException("Unknown bonus type received"))
        null
      }
      // The type itself may be null, which is handled like unusable data but without logging.
      null -> null
    } ?: buildDefaultDescription(merchant.name)
  }

  /**
   * Fallback used whenever no specific text can be built. Only the second paragraph carries text;
   * the title and first paragraph are left empty.
   */
  private fun buildDefaultDescription(merchantName: String): BonusDescription = BonusDescription(
    title = "",
    firstParagraph = "",
    secondParagraph = resources.getString(R.string.merchants_with_new_users_give_much_more, merchantName),
  )

  /**
   * Builds the deposit text for a percent bonus with spins. Entries are positional: index 0 holds
   * the bonus amount and index 1 the spin count. Any currency on either entry is ignored, and the
   * amount is formatted as a plain decimal.
   */
  private fun buildAmountWithQuantityDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 2) return null
    val amountEntity = promotion.amounts[0]
    val quantityEntity = promotion.amounts[1]

    val amount = amountEntity
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    // The count must parse as an Int, so a value like "10.5" or "ten" yields null and sends
    // describe to the default.
    val quantity = quantityEntity
      .value
      ?.toIntOrNull()
      ?: return null

    // getQuantityString receives the count twice, once to choose the plural form and once as its
    // format argument. The same number therefore both selects the wording and appears in the text.
    return BonusDescription(
      title = resources.getString(R.string.title_with_amount, merchantName),
      firstParagraph = resources.getString(
        R.string.get_amount_with_quantity_bonus_up_to_again_as_a_new_user,
        merchantName,
        CurrencyFormatter.formatDecimal(amount),
        resources.getQuantityString(R.plurals.loyalty_spins, quantity, quantity),
      ),
      secondParagraph = resources.getString(
        R.string.merchants_with_new_users_give_much_more,
        merchantName,
      )
    )
  }

  /**
   * Single-amount deposit text without a currency. The size check means single() below cannot
   * throw.
   */
  private fun buildAmountDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 1) return null
    val amountEntity = promotion.amounts.single()

    val amount = amountEntity
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    return BonusDescription(
      title = resources.getString(R.string.title_with_amount, merchantName),
      firstParagraph = resources.getString(
        R.string.get_amount_bonus_up_to_again_as_a_new_user,
        merchantName,
        CurrencyFormatter.formatDecimal(amount),
      ),
      secondParagraph = resources.getString(
        R.string.merchants_with_new_users_give_much_more,
        merchantName,
      )
    )
  }

  /**
   * Typed variant of the spins description. The amount is formatted with the currency taken from
   * entry 0, and a missing currency there rejects the promotion even if the amount and count
   * parse.
   */
  private fun buildTypedAmountWithQuantityDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 2) return null
    val amountEntity = promotion.amounts[0]
    val quantityEntity = promotion.amounts[1]

    val amount = amountEntity
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    val currency = amountEntity.currency ?: return null

    val quantity = quantityEntity
      .value
      ?.toIntOrNull()
      ?: return null

    return BonusDescription(
      title = resources.getString(R.string.title_with_amount, merchantName),
      firstParagraph = resources.getString(
        R.string.get_typed_amount_with_quantity_bonus_up_to_again_as_a_new_user,
        merchantName,
        CurrencyFormatter.formatCurrency(amount, currency),
        resources.getQuantityString(R.plurals.loyalty_spins, quantity, quantity),
      ),
      secondParagraph = resources.getString(
        R.string.merchants_with_new_users_give_much_more,
        merchantName,
      )
    )
  }

  /**
   * Deposit text with a currency-formatted amount. Requires exactly one entry carrying both a
   * parsable value and a currency.
   */
  private fun buildTypedAmountDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 1) return null
    val amountEntity = promotion.amounts.single()

    val amount = amountEntity
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    val currency = amountEntity.currency ?: return null

    return BonusDescription(
      title = resources.getString(R.string.title_with_amount, merchantName),
      firstParagraph = resources.getString(
        R.string.get_typed_amount_bonus_up_to_again_as_a_new_user,
        merchantName,
        CurrencyFormatter.formatCurrency(amount, currency),
      ),
      secondParagraph = resources.getString(
        R.string.merchants_with_new_users_give_much_more,
        merchantName,
      )
    )
  }

  /**
   * Sign-up text with two free-credit amounts, passed to the string in list order. Unlike the
   * deposit builders, it uses the title_with_amounts title and closes with the join-now paragraph.
   */
  private fun buildTwoAmountsDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 2) return null
    val first = promotion.amounts[0]
    val second = promotion.amounts[1]

    val firstBonusAmount = first
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    val secondBonusAmount = second
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    return BonusDescription(
      title = resources.getString(R.string.title_with_amounts, merchantName),
      firstParagraph = resources.getString(
        R.string.get_bonus_up_to_of_free_credits,
        merchantName,
        CurrencyFormatter.formatDecimal(firstBonusAmount),
        CurrencyFormatter.formatDecimal(secondBonusAmount),
      ),
      secondParagraph = resources.getString(R.string.offer_action_join_now, merchantName),
    )
  }

  /**
   * Works like the two-amount builder but needs exactly three entries. A list of two or four
   * returns null rather than using a subset.
   */
  private fun buildThreeAmountsDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 3) return null
    val first = promotion.amounts[0]
    val second = promotion.amounts[1]
    val third = promotion.amounts[2]

    val firstBonusAmount = first
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    val secondBonusAmount = second
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    val thirdBonusAmounts = third
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    return BonusDescription(
      title = resources.getString(R.string.title_with_amounts, merchantName),
      firstParagraph = resources.getString(
        R.string.offer_long_description_with_three_values,
        merchantName,
        CurrencyFormatter.formatDecimal(firstBonusAmount),
        CurrencyFormatter.formatDecimal(secondBonusAmount),
        CurrencyFormatter.formatDecimal(thirdBonusAmounts),
      ),
      secondParagraph = resources.getString(R.string.offer_action_join_now, merchantName),
    )
  }

  /**
   * Sign-up counterpart of the deposit text for a percent bonus with spins, with the same layout:
   * amount at index 0 and count at index 1.
   */
  private fun buildAmountWithQuantityOfferDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 2) return null
    val amountEntity = promotion.amounts[0]
    val quantityEntity = promotion.amounts[1]

    val amount = amountEntity
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    val quantity = quantityEntity
      .value
      ?.toIntOrNull()
      ?: return null

    return BonusDescription(
      title = resources.getString(R.string.title_with_amounts, merchantName),
      firstParagraph = resources.getString(
        R.string.receive_bonus_and_quantity_with_main_offer,
        merchantName,
        CurrencyFormatter.formatDecimal(amount),
        resources.getQuantityString(R.plurals.loyalty_spins, quantity, quantity),
      ),
      secondParagraph = resources.getString(R.string.offer_action_join_now, merchantName)
    )
  }

  /**
   * Reads amounts[0] where sibling builders use single(). After the size check, both give the same
   * entry.
   */
  private fun buildAmountOfferDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 1) return null
    val amountEntity = promotion.amounts[0]

    val amount = amountEntity
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    return BonusDescription(
      title = resources.getString(R.string.title_with_amounts, merchantName),
      firstParagraph = resources.getString(
        R.string.receive_bonus_with_main_offer,
        merchantName,
        CurrencyFormatter.formatDecimal(amount),
      ),
      secondParagraph = resources.getString(R.string.offer_action_join_now, merchantName)
    )
  }

  /**
   * Sign-up text with a currency amount and spins. The currency is read only from the first entry,
   * never from the count entry.
   */
  private fun buildTypedAmountWithQuantityOfferDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 2) return null
    val amountEntity = promotion.amounts[0]
    val quantityEntity = promotion.amounts[1]

    val amount = amountEntity
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    val currency = amountEntity.currency ?: return null

    val quantity = quantityEntity
      .value
      ?.toIntOrNull()
      ?: return null

    return BonusDescription(
      title = resources.getString(R.string.title_with_amounts, merchantName),
      firstParagraph = resources.getString(
        R.string.receive_typed_bonus_and_quantity_with_main_offer,
        merchantName,
        CurrencyFormatter.formatCurrency(amount, currency),
        resources.getQuantityString(R.plurals.loyalty_spins, quantity, quantity),
      ),
      secondParagraph = resources.getString(R.string.offer_action_join_now, merchantName)
    )
  }

  /**
   * Single currency-formatted sign-up amount. Returns null when the entry lacks a currency or its
   * value does not parse as a decimal.
   */
  private fun buildTypedAmountOfferDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 1) return null
    val amountEntity = promotion.amounts.single()

    val amount = amountEntity
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    val currency = amountEntity.currency ?: return null

    return BonusDescription(
      title = resources.getString(R.string.title_with_amounts, merchantName),
      firstParagraph = resources.getString(
        R.string.receive_typed_bonus_with_main_offer,
        merchantName,
        CurrencyFormatter.formatCurrency(amount, currency),
      ),
      secondParagraph = resources.getString(R.string.offer_action_join_now, merchantName)
    )
  }

  /**
   * Used for TRADING_ASSETS. It needs no promotion data, so it never returns null.
   */
  private fun buildPlainDescription(merchantName: String): BonusDescription {
    return BonusDescription(
      title = resources.getString(R.string.title_merchant, merchantName),
      firstParagraph = resources.getString(R.string.plain_description, merchantName),
      secondParagraph = resources.getString(R.string.plain_action, merchantName),
    )
  }

  /**
   * Used for TRADING_DEMO_ACCOUNT. It shares the title and closing paragraph with the plain
   * description and differs only in the first paragraph.
   */
  private fun buildAlternateDescription(merchantName: String): BonusDescription {
    return BonusDescription(
      title = resources.getString(R.string.title_merchant, merchantName),
      firstParagraph = resources.getString(R.string.alternate_description, merchantName),
      secondParagraph = resources.getString(R.string.plain_action, merchantName),
    )
  }

  /**
   * Used for TRADING_FOREX. The first paragraph gets only the formatted amount, not the merchant
   * name, while the title and closing paragraph still use the name.
   */
  private fun buildTypedAmountSimpleDescription(
    merchantName: String,
    promotion: MerchantPromotion,
  ): BonusDescription? {
    if (promotion.amounts.size != 1) return null
    val amountEntity = promotion.amounts.single()

    val amount = amountEntity
      .value
      ?.toBigDecimalOrNull()
      ?: return null

    val currency = amountEntity.currency ?: return null

    return BonusDescription(
      title = resources.getString(R.string.title_merchant, merchantName),
      firstParagraph = resources.getString(
        R.string.typed_amount_simple_description,
        CurrencyFormatter.formatCurrency(amount, currency),
      ),
      secondParagraph = resources.getString(R.string.plain_action, merchantName),
    )
  }
}
