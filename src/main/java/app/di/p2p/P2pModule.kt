/*
 * Wires up the peer-to-peer send and request money screens and their network clients. Companion
 * providers feed the companion objects of each send or request activity into two flow holders.
 * Those holders, with the dashboard navigator and the recent cards holder, go into
 * P2pNavigatorImpl, which is exposed as SendMoneyNavigator. Each of the four API providers takes
 * the shared client parameters and swaps in an error processor built around P2pErrorTranslator.
 * Three of them also append P2P converters, and all four then build Retrofit and create one
 * service interface.
 */
package app.di.p2p

import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import com.fenretia.wallet.p2p.data.error.P2pErrorTranslator
import com.fenretia.wallet.p2p.data.network.converter.DetailsTypeConverter
import com.fenretia.wallet.p2p.data.network.converter.PossibleActionConverter
import com.fenretia.wallet.p2p.data.network.converter.RequestMoneyStatusConverter
import com.fenretia.wallet.p2p.data.network.converter.RequestMoneyStatusReasonTranslationKeyConverter
import com.fenretia.wallet.p2p.data.network.converter.RequestMoneySummaryTranslationKeyConverter
import com.fenretia.wallet.p2p.data.network.converter.SendMoneyConverters
import com.fenretia.wallet.p2p.data.network.converter.WarningMessageCodeConverter
import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig
import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.request.comingsoon.RequestMoneyComingSoonActivity
import com.fenretia.wallet.p2p.ui.requestfrom.RequestFromActivity
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import analytics.Logger2
import app.p2p.navigation.P2pNavigatorImpl
import app.p2p.navigation.P2pRepositoryImpl
import app.p2p.navigation.RequestParamsMapper
import app.ixlafen.RequestMoneyFlowImplHolder
import app.ixlafen.SendMoneyFlowImplHolder
import app.navigation.Navigator
import app.p2p.repository.RecentCardsHolder
import app.transaction.TransactionPurposeMapper
import app.p2p.errors.SendMoneyAvailability
import p2p.network.api.RequestMoneyApi
import p2p.network.api.SendMoneyApi
import p2p.network.api.SendMoneyContactsApi
import p2p.network.api.SendMoneyCurrenciesApi
import sendmoney.SendMoneyNavigator
import sendmoney.SendMoneyPurposes

/**
 * Holds no fields. Each provider call constructs its result anew, except the companion providers,
 * which return the single companion object of their activity.
 */
internal class P2pModule {

    /**
     * Passes both flow holders, the dashboard navigator and the recent cards holder positionally
     * into P2pNavigatorImpl, so their order must match its constructor; the holder arrives under
     * the name p2pSessionStorage.
     */
    fun provideSendMoneyFlow(
        mapper: RequestParamsMapper,
        sendMoneyFlowImplHolder: SendMoneyFlowImplHolder,
        requestMoneyFlowImplHolder: RequestMoneyFlowImplHolder,
        dashboardFlow: Navigator,
        p2pSessionStorage: RecentCardsHolder
    ): SendMoneyNavigator = P2pNavigatorImpl(mapper, sendMoneyFlowImplHolder, requestMoneyFlowImplHolder, dashboardFlow, p2pSessionStorage)

    /**
     * Exposes P2pRepositoryImpl as SendMoneyPurposes, built from TransactionPurposeMapper,
     * SendMoneyAvailability and P2pRemoteConfig in that positional order.
     */
    fun provideSendMoneyRepository(
        transactionPurposeMapper: TransactionPurposeMapper,
        sendMoneyHelper: SendMoneyAvailability,
        p2pRemoteConfig: P2pRemoteConfig
    ): SendMoneyPurposes = P2pRepositoryImpl(transactionPurposeMapper, sendMoneyHelper, p2pRemoteConfig)

    /**
     * Returns the companion object itself rather than a new instance, so every call yields the
     * same object.
     */
    fun provideSendMoneyAmountCompanion() = SendMoneyAmountActivity.Companion

    /**
     * These activity types are not imported at the top, so their fully qualified names are used
     * here and again in the flow holder parameters below.
     */
    fun provideSendMoneySelectRecipientFiatCompanion() = com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity.Companion
    fun provideSendMoneySelectRecipientCryptoCompanion() = com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoActivity.Companion
    fun provideSendMoneyFriendsEducationalCompanion() = com.fenretia.wallet.p2p.ui.send.educational.SendMoneyFriendsEducationalActivity.Companion
    fun provideSendMoneySendToBankAccountCompanion() = com.fenretia.wallet.p2p.ui.send.bankaccount.SendMoneySendToBankAccountActivity.Companion
    fun provideSendMoneyAddCardCompanion() = com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardActivity.Companion

    fun provideRequestMoneyAmountCompanion() = RequestMoneyAmountActivity.Companion
    fun provideRequestMoneyComingSoonCompanion() = RequestMoneyComingSoonActivity.Companion

    /**
     * Arguments are passed positionally, so their order must match SendMoneyFlowImplHolder's
     * constructor; here the crypto recipient companion comes after the educational one, unlike the
     * order of the providers above.
     */
    fun provideSendMoneyFlowImplHolder(
        sendMoneyAmountCompanion: SendMoneyAmountActivity.Companion,
        sendMoneySelectRecipientFiatCompanion: com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity.Companion,
        sendMoneyFriendsEducationalCompanion: com.fenretia.wallet.p2p.ui.send.educational.SendMoneyFriendsEducationalActivity.Companion,
        sendMoneySelectRecipientCryptoCompanion: com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoActivity.Companion,
        sendMoneySendToBankAccountCompanion: com.fenretia.wallet.p2p.ui.send.bankaccount.SendMoneySendToBankAccountActivity.Companion,
        sendMoneyAddCardCompanion: com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardActivity.Companion,
        sendMoneyStatusCompanion: com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity.Companion
    ): SendMoneyFlowImplHolder = SendMoneyFlowImplHolder(
        sendMoneyAmountCompanion,
        sendMoneySelectRecipientFiatCompanion,
        sendMoneyFriendsEducationalCompanion,
        sendMoneySelectRecipientCryptoCompanion,
        sendMoneySendToBankAccountCompanion,
        sendMoneyAddCardCompanion,
        sendMoneyStatusCompanion
    )

    /**
     * Supplies the second argument of provideRequestMoneyFlowHolder.
     */
    fun provideRequestFromCompanion() = RequestFromActivity.Companion

    /**
     * Supplies the last argument of provideSendMoneyFlowImplHolder.
     */
    fun provideSendMoneyStatusCompanion() = com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity.Companion

    /**
     * The fourth argument is the deposit success companion from the send package, so the request
     * flow holder also receives that screen's companion; all four are passed positionally.
     */
    fun provideRequestMoneyFlowHolder(
        requestMoneyAmountCompanion: RequestMoneyAmountActivity.Companion,
        requestFromCompanion: RequestFromActivity.Companion,
        requestMoneyComingSoonCompanion: RequestMoneyComingSoonActivity.Companion,
        moneyDepositSuccessCompanion: com.fenretia.wallet.p2p.ui.send.depositsuccess.SendMoneyDepositSuccessActivity.Companion
    ): RequestMoneyFlowImplHolder = RequestMoneyFlowImplHolder(
        requestMoneyAmountCompanion,
        requestFromCompanion,
        requestMoneyComingSoonCompanion,
        moneyDepositSuccessCompanion
    )

    /**
     * Feeds the request flow holder above, not the send flow holder.
     */
    fun provideSendMoneyDepositSuccessCompanion() = com.fenretia.wallet.p2p.ui.send.depositsuccess.SendMoneyDepositSuccessActivity.Companion


    /**
     * Returns SendMoneyContactsApi; unlike the other three API providers it appends no converters,
     * so the shared converter list is used as is.
     */
    fun provideP2pApi(
        networkClientParameters: NetworkClient.NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory
    ): SendMoneyContactsApi {
        // copy overrides only errorProcessor; the result goes through let into
        // RetrofitFactory.createRetrofit, and Retrofit's create builds an implementation of the
        // requested interface.
        return networkClientParameters.copy(
            errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(P2pErrorTranslator()))
        ).let(RetrofitFactory::createRetrofit).create(SendMoneyContactsApi::class.java)
    }

    /**
     * Returns RequestMoneyApi, built with the P2P converters and error translator.
     */
    fun provideSendMoneyApi(
        networkClientParameters: NetworkClient.NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory,
        crashTracker: Logger2
    ): RequestMoneyApi {
        // The list plus keeps the shared converters first and appends seven P2P converters, each
        // given crashTracker; every call creates new converter instances and a new
        // P2pErrorTranslator.
        return networkClientParameters.copy(
            converters = networkClientParameters.converters + listOf(
                PossibleActionConverter(crashTracker),
                RequestMoneyStatusConverter(crashTracker),
                DetailsTypeConverter(crashTracker),
                RequestMoneyStatusReasonTranslationKeyConverter(crashTracker),
                RequestMoneySummaryTranslationKeyConverter(crashTracker),
                WarningMessageCodeConverter(crashTracker),
                SendMoneyConverters(crashTracker)
            ),
            errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(P2pErrorTranslator()))
        ).let(RetrofitFactory::createRetrofit).create(RequestMoneyApi::class.java)
    }

    /**
     * Returns SendMoneyCurrenciesApi. Its converter list and error processor are built exactly as
     * in provideSendMoneyApi and provideTransferApi, so the three clients stay alike only while
     * all three lists are edited together.
     */
    fun provideRequestMoneyApi(
        networkClientParameters: NetworkClient.NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory,
        crashTracker: Logger2
    ): SendMoneyCurrenciesApi {
        return networkClientParameters.copy(
            converters = networkClientParameters.converters + listOf(
                PossibleActionConverter(crashTracker),
                RequestMoneyStatusConverter(crashTracker),
                DetailsTypeConverter(crashTracker),
                RequestMoneyStatusReasonTranslationKeyConverter(crashTracker),
                RequestMoneySummaryTranslationKeyConverter(crashTracker),
                WarningMessageCodeConverter(crashTracker),
                SendMoneyConverters(crashTracker)
            ),
            errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(P2pErrorTranslator()))
        ).let(RetrofitFactory::createRetrofit).create(SendMoneyCurrenciesApi::class.java)
    }

    /**
     * Returns SendMoneyApi, with the same seven converters and error translator as the two
     * providers above.
     */
    fun provideTransferApi(networkClientParameters: NetworkClient.NetworkClientParameters,
                           errorProcessorFactory: ErrorProcessorFactory,
                           crashTracker: Logger2): SendMoneyApi {
        // The seven converters appear in the same order as in the other providers; only the line
        // layout differs.
        return networkClientParameters.copy(converters = networkClientParameters.converters +
            listOf(PossibleActionConverter(
            crashTracker),
            RequestMoneyStatusConverter(crashTracker), DetailsTypeConverter(crashTracker),
            RequestMoneyStatusReasonTranslationKeyConverter(crashTracker),
            RequestMoneySummaryTranslationKeyConverter(crashTracker),
            WarningMessageCodeConverter(crashTracker),
            SendMoneyConverters(crashTracker)),
            errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(P2pErrorTranslator()))
        ).let(RetrofitFactory::createRetrofit).create(SendMoneyApi::class.java)
    }
}
