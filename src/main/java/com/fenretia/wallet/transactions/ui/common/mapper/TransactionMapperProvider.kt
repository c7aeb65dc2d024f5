/*
 * Builds and caches the TransactionMapper for each TransactionKind, which turns a transaction of
 * that kind into UI data. Callers use only getMapper. It looks in the map first and, on a miss,
 * asks createMapper to build the matching mapper from the constructor's dependencies. It then
 * stores that mapper, so later calls for the same kind reuse the same instance. Every mapper gets
 * the resources and the date formatter. Only the kinds that need them also get the country, HTML,
 * status, icon, purpose, crypto-row or consent collaborators.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import app.model6.TransactionKind
import app.transactions.details.EvmeBexRowBuilder
import app.transactions.details.StatusReasonTextMapper
import app.transactions.details.TransactionIconMapper
import app.transactions.details.TransactionLabelMapper
import app.transactions.details.TransactionStatusMapper
import fragment.host.ConsentGate
import sendmoney.SendMoneyPurposes
import session.CountryResolver
import session.DateFormatter
import session.HtmlFormatter

/**
 * Keeps its collaborators only to hand them to the mappers it builds; none of them is called
 * directly in this class.
 */
class TransactionMapperProvider(
    private val res: Resources,
    private val countryNameRepository: CountryResolver,
    private val htmlDecoder: HtmlFormatter,
    private val sendMoneyStatusDetailsHelper: StatusReasonTextMapper,
    private val sendMoneyTagStatusHelper: TransactionStatusMapper,
    private val amountLabelHelper: TransactionIconMapper,
    private val cryptoDetailsMapper: EvmeBexRowBuilder,
    private val p2pSharedApi: SendMoneyPurposes,
    private val localizedDateTimeHelper: DateFormatter,
    private val rafSharedApi: ConsentGate
) {

    /**
     * Cache keyed by kind, holding at most one entry per kind. Nothing here removes entries, so a
     * mapper lives as long as this provider does.
     */
    private val mappers: MutableMap<TransactionKind, TransactionMapper> =
        mutableMapOf()

    private fun createMapper(type: TransactionKind): TransactionMapper {
        // The when is used as an expression with no else branch, so the compiler demands a case
        // for every kind, and an unmapped new kind stops the build.
        return when (type) {
            TransactionKind.UNKNOWN -> UnknownTransactionMapper(res, localizedDateTimeHelper)
            TransactionKind.DEPOSIT -> DepositMapper(res, localizedDateTimeHelper)
            TransactionKind.AUTO_TOP_UP -> AutoTopUpMapper(res, localizedDateTimeHelper)
            TransactionKind.WITHDRAWAL -> WithdrawalMapper(res, localizedDateTimeHelper)
            // A new TransactionLabelMapper is created here instead of being injected, so the
            // CRYPTO mapper owns its own instance.
            TransactionKind.CRYPTO -> CryptoMapper(res, TransactionLabelMapper(), localizedDateTimeHelper)
            // Both prepaid kinds use the same mapper class, but because the cache is keyed by
            // kind, each kind gets a separate instance.
            TransactionKind.PREPAID_CARD, TransactionKind.PREPAID_CARD_AUTHORIZATION -> TransactionUiMapper(res, localizedDateTimeHelper)
            TransactionKind.CURRENCY_EXCHANGE -> CurrencyExchangeMapper(res, localizedDateTimeHelper)
            TransactionKind.SEND_MONEY -> SendMoneyMapper(
                res,
                htmlDecoder,
                sendMoneyStatusDetailsHelper,
                sendMoneyTagStatusHelper,
                amountLabelHelper,
                p2pSharedApi,
                localizedDateTimeHelper
            )

            TransactionKind.SKRILL_MONEY_TRANSFER -> MoneyTransferMapper(res, countryNameRepository, localizedDateTimeHelper)
            TransactionKind.STANDALONE_FEE -> StandaloneFeeMapper(res, localizedDateTimeHelper)
            TransactionKind.QUICK_CHECKOUT, TransactionKind.WALLET_CHECKOUT -> GatewayMapper(res, localizedDateTimeHelper)
            TransactionKind.CHARGEBACK -> ChargebackMapper(res, localizedDateTimeHelper)
            TransactionKind.CHARGEBACK_REVERSAL -> ChargebackReversalMapper(res, localizedDateTimeHelper)
            TransactionKind.REFUND -> RefundMapper(res, localizedDateTimeHelper)
            TransactionKind.RETURNED_WITHDRAWAL -> ReturnedWithdrawalMapper(res, localizedDateTimeHelper)
            TransactionKind.CRYPTO_BALANCE_WITHDRAWAL -> CryptoBalanceWithdrawalMapper(res, cryptoDetailsMapper, localizedDateTimeHelper)
            TransactionKind.CRYPTO_WITHDRAWAL -> CryptoWithdrawalMapper(res, cryptoDetailsMapper, localizedDateTimeHelper)
            TransactionKind.SEND_CRYPTO -> CryptoSendMapper(res, htmlDecoder, localizedDateTimeHelper)
            TransactionKind.INVITATION_BONUS -> InvitationBonusMapper(res, localizedDateTimeHelper)
            TransactionKind.FENRETIA_FX_REPAYMENT -> FxRepaymentMapper(res, localizedDateTimeHelper)
            TransactionKind.CRYPTO_GATEWAY_PAYOUT -> CryptoGatewayPayoutMapper(res, cryptoDetailsMapper, localizedDateTimeHelper)
            TransactionKind.CRYPTO_PURCHASE -> CryptoPurchaseMapper(res, cryptoDetailsMapper, localizedDateTimeHelper)
            TransactionKind.BONUS -> ReferAFriendMapper(res, localizedDateTimeHelper, rafSharedApi)
        }
    }

    /**
     * Creates a mapper on its first request and reuses it after that. For example, two calls with
     * DEPOSIT build one DepositMapper on the first call, and the second call returns that same
     * object.
     */
    fun getMapper(type: TransactionKind): TransactionMapper {
        val cachedValue = mappers[type]
        return when {
            cachedValue != null -> cachedValue
            else -> {
                val newMapper = createMapper(type)
                mappers[type] = newMapper
                return newMapper
            }
        }
    }
}
