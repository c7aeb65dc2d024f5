/*
 * Adapts two use cases to the ThreeDSecureService interface: card BIN lookups and challenge
 * payload processing report through their own callbacks, and each outcome is re-posted through the
 * dispatcher before reaching the caller's callback. A successful payload becomes an intent for the
 * challenge activity wrapped in a resolution; a failed one becomes an error with a fixed code and
 * the raw payload.
 */
package com.fenretia.threedsecure

import android.content.Context
import com.fenretia.threedsecure.data.ChallengePayload
import com.fenretia.threedsecure.ui.v2.CardinalChallengeActivity
import app.net.ApiResult
import app.net.HandlerMainDispatcher
import app.net.MainThreadDispatcher
import threedsecure.dsl.ChallengeCallback
import threedsecure.dsl.ChallengeResolution
import threedsecure.dsl.FingerprintCallback
import threedsecure.dsl.ThreeDSecureService
import usecase.ErrorMapper
import usecase.ThreeDSecureRepository

/**
 * The dispatcher parameter defaults to HandlerMainDispatcher; passing another one changes where
 * callbacks are run.
 */
internal class ThreeDSecureServiceCardinalImpl(
    private val startUseCase: ThreeDSecureRepository,
    private val processPayloadUseCase: ErrorMapper,
    private val callbackScheduler: MainThreadDispatcher = HandlerMainDispatcher(),
) : ThreeDSecureService {
    override fun lookupCardBin(
        cardBin: String,
        callback: FingerprintCallback,
    ) {
        startUseCase.start(cardBin) { result ->
            when (result) {
                is ApiResult.Success<String> -> callbackScheduler.dispatch { callback.onSuccess(result.data) }
                is ApiResult.Failure -> callbackScheduler.dispatch { callback.onError(result.error) }
            }
        }
    }

    override fun authenticate(
        context: Context,
        payload: String,
        callback: ChallengeCallback,
    ) {
        processPayloadUseCase.processPayload(payload) { result ->
            when (result) {
                is ApiResult.Success<ChallengePayload> ->
                    callbackScheduler.dispatch {
                        callback.onChallengeResolution(createChallengeIntent(context, result))
                    }
                is ApiResult.Failure ->
                    callbackScheduler.dispatch {
                        // The use case's own failure is not forwarded; the caller gets code 9014
                        // with the payload in the detailed message and the default display text.
                        callback.onError(
                            ThreeDSecureError(
                                "9014",
                                "Invalid SDK challenge payload: $payload",
                            ),
                        )
                    }
            }
        }
    }

    private fun createChallengeIntent(
        context: Context,
        result: ApiResult.Success<ChallengePayload>,
    ): ChallengeResolution {
        val intent = CardinalChallengeActivity.createStartIntent(context.applicationContext, result.data)
        return ChallengeResolution(intent)
    }
}
