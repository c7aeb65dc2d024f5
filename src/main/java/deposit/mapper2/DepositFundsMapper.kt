/*
 * Converts the deposit authorization and upload network responses into domain objects. Missing
 * strings become empty strings, and nested parts go to the injected mappers: links, redirections,
 * option types, payment instructions and suggested actions. Upload status text is parsed into the
 * DepositStatus enum, but the authorization status is kept as the raw string. The class keeps no
 * state of its own, so its public methods can be called in any order and from several callers.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.DepositFundsAuthResponse
import com.fenretia.wallet.deposit.data.network.model.DepositFundsUploadResponse
import deposit6.DepositFundsAuth
import deposit6.DepositFundsUpload
import deposit6.DepositStatus
import deposit4.DepositOptionTypeResolver

class DepositFundsMapper(
    private val redirectionMapper: RedirectionMapper,
    private val linkMapper: LinkMapper,
    private val depositOptionTypeMapper: DepositOptionTypeResolver,
    private val paymentInstructionsMapper: PaymentInstructionsMapper,
    private val suggestedActionsMapper: SuggestedActionDetailsMapper
) {
    /**
     * Uppercases the text before calling valueOf, so matching ignores case: "abc" is looked up as
     * "ABC". A null input and a name that matches no constant both end as UNKNOWN.
     */
    private fun parseFundsStatus(depositFundsStatusResponse: String?): DepositStatus {
        return try {
            depositFundsStatusResponse?.let { DepositStatus.valueOf(it.uppercase()) }
                ?: DepositStatus.UNKNOWN
        } catch (e: Exception) {
            // valueOf throws IllegalArgumentException for an unmatched name, and this branch turns
            // that into UNKNOWN instead of failing the whole mapping.
            DepositStatus.UNKNOWN
        }
    }

    /**
     * The status is copied as text rather than parsed. Link and suggested actions stay null when
     * the response omits them, and the error message is passed through as it is, possibly null.
     */
    fun toDepositFundsAuth(depositFundsAuthResponse: DepositFundsAuthResponse): DepositFundsAuth {
        return DepositFundsAuth(
            status = depositFundsAuthResponse.status.orEmpty(),
            id = depositFundsAuthResponse.id.orEmpty(),
            referenceId = depositFundsAuthResponse.referenceId.orEmpty(),
            optionType = depositOptionTypeMapper.resolveOptionType(depositFundsAuthResponse.optionType),
            statusDetails = depositFundsAuthResponse.statusDetails.orEmpty(),
            link = depositFundsAuthResponse.link?.let { linkMapper.mapLink(it) },
            errorMessage = depositFundsAuthResponse.localizedErrorMessage,
            suggestedActions = depositFundsAuthResponse.suggestedActions?.let { suggestedActionsMapper.map(it) }
        )
    }

    /**
     * Null status becomes "" before parsing, and "" matches no enum name, so it maps to UNKNOWN.
     * paymentInstructions is passed even when null, because toPaymentInstructions then returns
     * empty lists and a false email flag.
     */
    fun toDepositFundsUpload(depositFundsUploadResponse: DepositFundsUploadResponse): DepositFundsUpload {
        return DepositFundsUpload(
                id = depositFundsUploadResponse.id.orEmpty(),
                status = parseFundsStatus(depositFundsUploadResponse.status.orEmpty()),
                redirection = depositFundsUploadResponse.redirection?.let { redirectionMapper.map(it) },
                referenceId = depositFundsUploadResponse.referenceId.orEmpty(),
                optionType = depositOptionTypeMapper.resolveOptionType(depositFundsUploadResponse.optionType),
                link = depositFundsUploadResponse.link?.let { linkMapper.mapLink(it) },
                challengePayload = depositFundsUploadResponse.challengePayload.orEmpty(),
                errorMessage = depositFundsUploadResponse.localizedErrorMessage,
                statusDetail = depositFundsUploadResponse.statusDetail.orEmpty(),
                paymentInstruction = paymentInstructionsMapper.toPaymentInstructions(
                    depositFundsUploadResponse.paymentInstructions
                ),
                suggestedActions = depositFundsUploadResponse.suggestedActions?.let { suggestedActionsMapper.map(it) }
            )
    }
}
