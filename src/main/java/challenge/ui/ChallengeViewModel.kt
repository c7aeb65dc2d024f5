/*
 * Runs a challenge through the injected use case and publishes the outcome as a single-use Event,
 * which observers read from getResult.
 */
package challenge.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.ExecuteChallengeUseCase
import app.net.ApiResult
import app.util.Event
import com.fenretia.threedsecure.data.ChallengeData
import com.fenretia.threedsecure.data.ChallengeResult

open class ChallengeViewModel(private val finalizeUseCase: ExecuteChallengeUseCase) : ViewModel() {
    private val result = MutableLiveData<Event<ChallengeResult>>()

    protected fun startChallenge(challengeData: ChallengeData) {
        // The callback sets value directly, which LiveData allows only on the main thread.
        finalizeUseCase(challengeData) {
            when (it) {
                is ApiResult.Success -> {
                    // The success result carries the id from the request data, not anything from
                    // the response.
                    result.value = Event(ChallengeResult.Success(challengeData.authenticationId))
                }
                is ApiResult.Failure -> {
                    result.value = Event(ChallengeResult.Failure(it.error))
                }
            }
        }
    }

    fun getResult(): LiveData<Event<ChallengeResult>> {
        return result
    }
}
