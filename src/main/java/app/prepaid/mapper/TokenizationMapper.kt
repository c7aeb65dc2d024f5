/*
 * Converts a tokenization data response into the push and manual tokenization configurations. The
 * push one carries a full UserAddress, and the manual one is keyed by a token reference the caller
 * supplies. Both use the enum-to-integer translations in tokenProviderCode and networkCode, which
 * are public only for tests.
 */
package app.prepaid.mapper

import androidx.annotation.VisibleForTesting
import app.cards3.CardNetwork
import app.cards3.TokenProvider2
import app.prepaidcard.PrepaidCardManualTokenizationConfiguration
import app.prepaidcard.PrepaidCardPushTokenizeConfiguration
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenizationDataResponse

class TokenizationMapper {

    /**
     * Required address parts are set directly, while addressLine2, countrySubdivision and state
     * are applied only when non-null. Both countrySubdivision and state feed
     * setAdministrativeArea, and state is applied second, so the builder receives state last when
     * both are present.
     */
    fun toUserAddressUi(tokenizeDataResponse: PrepaidCardTokenizationDataResponse): PrepaidCardPushTokenizeConfiguration {
        return PrepaidCardPushTokenizeConfiguration(
            opaquePaymentCard = tokenizeDataResponse.opaquePaymentCard,
            cardNetwork = networkCode(tokenizeDataResponse.prepaidCardNetwork),
            tokenServiceProvider = tokenProviderCode(tokenizeDataResponse.tokenProvider),
            displayName = tokenizeDataResponse.cardResource.cardDisplayName,
            lastFourDigits = tokenizeDataResponse.cardResource.cardLastDigits,
            userAddress = UserAddress.newBuilder()
                .setAddress1(tokenizeDataResponse.userAddress.addressLine1)
                .setCountryCode(tokenizeDataResponse.userAddress.countryId)
                .setLocality(tokenizeDataResponse.userAddress.city)
                .setName(tokenizeDataResponse.userAddress.name)
                .setPhoneNumber(tokenizeDataResponse.userAddress.phone)
                .setPostalCode(tokenizeDataResponse.userAddress.postalCode)
                .also { builder -> tokenizeDataResponse.userAddress.addressLine2?.let { builder.setAddress2(it) } }
                .also { builder -> tokenizeDataResponse.userAddress.countrySubdivision?.let { builder.setAdministrativeArea(it) } }
                .also { builder -> tokenizeDataResponse.userAddress.state?.let { builder.setAdministrativeArea(it) } }
                .build(),
        )
    }

    /**
     * Carries no address or last digits, and the token reference comes from the caller rather than
     * the response.
     */
    fun toTokenizeResult(tokenizeDataResponse: PrepaidCardTokenizationDataResponse, tokenRefId: String): PrepaidCardManualTokenizationConfiguration {
        return PrepaidCardManualTokenizationConfiguration(
            tokenRefId = tokenRefId,
            tsp = tokenProviderCode(tokenizeDataResponse.tokenProvider),
            displayName = tokenizeDataResponse.cardResource.cardDisplayName,
            cardNetwork = networkCode(tokenizeDataResponse.prepaidCardNetwork),
        )
    }

    /**
     * Each provider maps to a fixed integer, with UNKNOWN as 0. The values follow no declaration
     * order and leave gaps, and because there is no else branch, a new TokenProvider2 value fails
     * to compile until it is mapped here.
     */
    @VisibleForTesting
    fun tokenProviderCode(tokenServiceProvider: TokenProvider2): Int {
        return when (tokenServiceProvider) {
            TokenProvider2.UNKNOWN -> 0
            TokenProvider2.TOKEN_PROVIDER_AMEX -> 2
            TokenProvider2.TOKEN_PROVIDER_DISCOVER -> 5
            TokenProvider2.TOKEN_PROVIDER_EFTPOS -> 6
            TokenProvider2.TOKEN_PROVIDER_ELO -> 14
            TokenProvider2.TOKEN_PROVIDER_GEMALTO -> 15
            TokenProvider2.TOKEN_PROVIDER_INTERAC -> 7
            TokenProvider2.TOKEN_PROVIDER_JCB -> 13
            TokenProvider2.TOKEN_PROVIDER_MASTERCARD -> 3
            TokenProvider2.TOKEN_PROVIDER_MIR -> 16
            TokenProvider2.TOKEN_PROVIDER_OBERTHUR -> 8
            TokenProvider2.TOKEN_PROVIDER_PAYPAL -> 9
            TokenProvider2.TOKEN_PROVIDER_VISA -> 4
        }
    }

    /**
     * Uses its own numbering, separate from tokenProviderCode, so the same brand can differ: AMEX
     * is 1 here but 2 as a provider, and ELO is 12 versus 14. The two functions are not
     * interchangeable.
     */
    @VisibleForTesting
    fun networkCode(networkProviderPrepaid: CardNetwork): Int {
        return when (networkProviderPrepaid) {
            CardNetwork.UNKNOWN -> 0
            CardNetwork.CARD_NETWORK_AMEX -> 1
            CardNetwork.CARD_NETWORK_DISCOVER -> 2
            CardNetwork.CARD_NETWORK_MASTERCARD -> 3
            CardNetwork.CARD_NETWORK_VISA -> 4
            CardNetwork.CARD_NETWORK_INTERAC -> 5
            CardNetwork.CARD_NETWORK_EFTPOS -> 7
            CardNetwork.CARD_NETWORK_MAESTRO -> 8
            CardNetwork.CARD_NETWORK_QUICPAY -> 10
            CardNetwork.CARD_NETWORK_JCB -> 11
            CardNetwork.CARD_NETWORK_ELO -> 12
            CardNetwork.CARD_NETWORK_MIR -> 13
        }
    }
}
