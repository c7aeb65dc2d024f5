package app.payment2

import app.cards3.PrepaidCardTokenRefId
import app.prepaidcard.PrepaidCardPushTokenizeConfiguration
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenRefIdRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenizationDataRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenizationDataResponse
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PrepaidCardPushProvisioningProvider as PushProvisioningHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import transaction.selection.SelectionState
import kotlin.coroutines.coroutineContext

/**
 * Handles Google Pay token-related operations: fetching tokens from the mobile wallet,
 * storing token reference IDs, fetching tokenization data and building push tokenize requests.
 */
class PrepaidCardTokenHelper(
    private val pushProvisioningHelper: PushProvisioningHelper,
    private val prepaidCardRepo: PrepaidCardRepository,
    private val storage: SelectionState,
) {

    /**
     * Builds a [PushTokenizeRequest] from the given configuration.
     */
    fun buildPushTokenizeRequest(pushTokenizeConfiguration: PrepaidCardPushTokenizeConfiguration): PushTokenizeRequest =
        PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(pushTokenizeConfiguration.opaquePaymentCard.toByteArray())
            .setNetwork(pushTokenizeConfiguration.cardNetwork)
            .setTokenServiceProvider(pushTokenizeConfiguration.tokenServiceProvider)
            .setDisplayName(pushTokenizeConfiguration.displayName)
            .setLastDigits(pushTokenizeConfiguration.lastFourDigits)
            .setUserAddress(pushTokenizeConfiguration.userAddress)
            .build()

    /**
     * Scans the mobile wallet token list to find a token matching the current card.
     * Tries to match by known token reference IDs first, then falls back to matching
     * by the card's last four digits.
     *
     * @return A [Pair] of (tokenStatus, tokenRefId) or null if no matching token was found.
     */
    suspend fun getTokenFormMobileWallet(
        tokenRefIds: List<PrepaidCardTokenRefId>,
        lastFourDigits: String?,
        cardId: String,
    ): Pair<Int, String>? {
        val tokens = pushProvisioningHelper.listTokens()
        return findTokenInMobileWallet(tokens, tokenRefIds, lastFourDigits, cardId)
    }

    /**
     * Fetches tokenization data from the backend, sending
     * the device's hardware ID and current wallet ID.
     */
    suspend fun getTokenizationData(cardId: String): PrepaidCardTokenizationDataResponse? {
        // Both lookups run concurrently. awaitAll returns results in the order the async blocks
        // are listed, so the destructuring depends on that order. If either call fails, the other
        // is cancelled and the exception propagates.
        val (walletID, stableHardwareID) = withContext(coroutineContext) {
            awaitAll(
                async { pushProvisioningHelper.getActiveWalletId() },
                async { pushProvisioningHelper.getStableHardwareId() },
            )
        }
        // The request takes the hardware ID first and the wallet ID second, the reverse of the
        // destructured order above.
        val remoteTokenizeData = PrepaidCardTokenizationDataRequest(
            stableHardwareID,
            walletID,
        )
        return prepaidCardRepo.getTokenizationData(cardId, remoteTokenizeData)
    }

    /**
     * Registers a token reference ID with the backend for a specific card and wallet type.
     */
    suspend fun storeTokenRefId(cardId: String, tokenRefId: String, walletType: String) {
        val currentWaletId = pushProvisioningHelper.getActiveWalletId()
        val request = PrepaidCardTokenRefIdRequest(tokenRefId, currentWaletId, walletType)
        prepaidCardRepo.registerTokenRefId(cardId, request)
    }

    private suspend fun findTokenInMobileWallet(
        tokens: List<TokenInfo>,
        tokenRefIdList: List<PrepaidCardTokenRefId>,
        lastFourDigits: String?,
        cardId: String,
    ): Pair<Int, String>? {
        for (token in tokens) {
            // The first wallet token, in wallet list order, whose issuerTokenId is a known ref ID
            // wins. Tokens with no known ref ID are skipped.
            val localToken = tokenRefIdList.firstOrNull { it.tokenRefId == token.issuerTokenId } ?: continue
            // On a ref ID match, the state comes from a fresh status query rather than from
            // token.tokenState.
            val tokenStatus = pushProvisioningHelper.getTokenStatus(token.tokenServiceProvider, token.issuerTokenId)
            return Pair(tokenStatus.tokenState, localToken.tokenRefId)
        }
        // This is reached only when no token matched a known ref ID. An empty token list ends here
        // and yields null.
        return findTokenByCardLastFourDigits(tokens, lastFourDigits, cardId)
    }

    /**
     * Fallback token lookup when no token matched via the known token reference IDs.
     * Iterates through the mobile wallet and finds the first
     * token whose last four digits match. Stores the token ref ID in local storage
     * and registers it with the backend if it hasn't been saved yet.
     */
    private suspend fun findTokenByCardLastFourDigits(
        tokens: List<TokenInfo>,
        lastFourDigits: String?,
        cardId: String,
    ): Pair<Int, String>? {
        for (token in tokens) {
            // A null lastFourDigits only matches a token whose fpanLastFour is also null.
            if (lastFourDigits != token.fpanLastFour) continue
            // The id is added to labels before the backend call. Each id is therefore registered
            // at most once per storage, even if registration throws.
            if (!storage.labels.contains(token.issuerTokenId)) {
                storage.labels.add(token.issuerTokenId)
                storeTokenRefId(cardId, token.issuerTokenId, "GOOGLE")
            }
            // Unlike the ref ID path, this returns the state cached on the TokenInfo.
            return Pair(token.tokenState, token.issuerTokenId)
        }
        return null
    }
}
