/*
 * Runs TMX device profiling and publishes the resulting session id through a BehaviorProcessor of
 * DeviceProfile that callers can read or wait on. startProfiling initialises the SDK, then starts
 * a profiling request whose callback results are written into the current profile and re-emitted
 * on the main thread. loadDeviceProfile suspends on the dispatcher from dispatchersProvider and
 * blocks there until a profile with a non-blank session id is published, so it only completes once
 * a profiling run has produced one. If a run fails, the processor terminates with the error,
 * waiters get the current profile instead, and the next startProfiling call replaces the
 * processor.
 */
package com.fenretia.wallet.activation.domain.repository

import activityresult.ResultProvider
import android.content.Context
import analytics.AnalyticsTracker
import analytics.Logger2
import com.tortazo.threatmetrix.TMXConfig
import com.tortazo.threatmetrix.TMXProfiling
import com.tortazo.threatmetrix.TMXStatusCode
import com.tortazo.threatmetrix.tmxprofilingconnections.TMXProfilingConnections
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.withContext

open class DeviceProfileAndroidHelper(
    private val context: Context,
    private val analyticsTracker: AnalyticsTracker,
    private val crashTracker: Logger2,
    private val tmxProfiling: TMXProfiling,
    private val dispatchersProvider: ResultProvider
) {

    /**
     * Volatile because startProfiling may replace the processor while createDeviceProfileSingle
     * reads it on IO threads.
     */
    @Volatile
    private var deviceProfileSubject = io.reactivex.processors.BehaviorProcessor.createDefault(DeviceProfile())
    /**
     * Holds the running profiling subscription so a later startProfiling call can dispose it
     * before starting again.
     */
    private var profileDisposable: Disposable? = null
    private var started: Boolean = false

    open val isStarted: Boolean
        get() = started

    open suspend fun loadDeviceProfile(): DeviceProfile {
        return withContext(dispatchersProvider.getResponse()) {
            return@withContext createDeviceProfileSingle().blockingGet()
        }
    }

    /**
     * After the processor has terminated with an error its value is null, so a fresh default
     * profile is returned instead.
     */
    open fun getCurrentDeviceProfile() = deviceProfileSubject.value ?: DeviceProfile()

    open fun startProfiling(
        retryCount: Int,
        timeoutSeconds: Int,
        enableCustomUrlForProfiling: Boolean,
        screenOffTimeoutSeconds: Int
    ) {
        started = true
        // Disposing the earlier run also cancels its TMX request through the cancellable set in
        // createSessionIdStream.
        profileDisposable?.takeIf { !it.isDisposed }?.dispose()
        // A failed earlier run terminated the subject (its waiters fell back to the current
        // profile); a fresh one lets this run publish its session id.
        if (deviceProfileSubject.hasThrowable()) {
            deviceProfileSubject = io.reactivex.processors.BehaviorProcessor.createDefault(DeviceProfile())
        }
        // Profiling starts only after initialisation completes; if init fails, the error skips the
        // profile request and reaches the processor.
        initTmxCompletable(retryCount, timeoutSeconds, enableCustomUrlForProfiling, screenOffTimeoutSeconds)
            .andThen(createSessionIdStream())
            .map { sessionId ->
                deviceProfileSubject.value?.apply {
                    this.sessionId = sessionId
                }
            }
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { deviceProfile -> deviceProfileSubject.onNext(deviceProfile) },
                { e -> deviceProfileSubject.onError(e) }
            )
            .also { profileDisposable = it }
    }

    private fun initTmxCompletable(
        retryCount: Int,
        timeoutSeconds: Int,
        enableCustomUrlForProfiling: Boolean,
        screenOffTimeoutSeconds: Int
    ) = Completable.fromAction {
        val config = buildTmxConfig(retryCount, timeoutSeconds, enableCustomUrlForProfiling, screenOffTimeoutSeconds)
        tmxProfiling.init(config)
        logMessage("TMX initialisation complete")
    }.doOnError { e ->
        logError("TMX initialisation error", e)
    }

    // Waits for the first profile that carries a non-blank session id; falls back to the current one on error.
    private fun createDeviceProfileSingle() = Single.create<DeviceProfile> { emitter ->
        emitter.setDisposable(deviceProfileSubject
            .filter { it.sessionId.trim().isNotEmpty() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { deviceProfile ->
                    emitter.emitSuccessIfActive(deviceProfile)
                },
                { e -> emitter.emitSuccessIfActive(getCurrentDeviceProfile()) }
            ))
    }

    private fun createSessionIdStream() = Flowable.create<String>({ emitter ->
        try {
            tmxProfiling.profile { result ->
                logMessage("TMX Profiling request complete: ${result.status.name} ${result.status.desc}")

                // error() throws IllegalStateException from inside the callback, before any
                // analytics or emission for this result.
                if (result.sessionID == null) {
                    error("TMX Session id is null - profiling cannot start: ${result.status.name} ${result.status.desc}")
                }

                trackProfilingResult(result.status.name)
                emitter.onNext(result.sessionID)

                // TMX_NotYet means further results may follow, so the stream stays open; any other
                // status ends it after emitting its id.
                if (TMXStatusCode.TMX_NotYet != result.status) {
                    emitter.onComplete()
                }
            }.apply {
                // Disposing the Flowable cancels the TMX request handle returned by profile.
                emitter.setCancellable { cancel() }
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }, BackpressureStrategy.LATEST).doOnError { e -> logError("TMX Profile error", e) }

    private fun buildTmxConfig(
        retryCount: Int,
        timeoutSeconds: Int,
        enableCustomUrlForProfiling: Boolean,
        screenOffTimeoutSeconds: Int
    ): TMXConfig {
        val connection = TMXProfilingConnections().apply {
            setConnectionTimeout(timeoutSeconds, java.util.concurrent.TimeUnit.SECONDS)
            setRetryTimes(retryCount)
        }

        return TMXConfig().apply {
            // The custom server is used only when the flag is set and the constant is non-empty;
            // otherwise setFPServer gets the default server.
            val customUrl = if (enableCustomUrlForProfiling) {
                TMX_CUSTOM_PROFILING_URL_V2.takeIf { it.isNotEmpty() }
            } else {
                null
            }
            setOrgId(TMX_ORG_ID)
            setContext(context.applicationContext)
            // The SDK is not registered for location services.
            setRegisterForLocationServices(false)
            setProfileTimeout(timeoutSeconds, java.util.concurrent.TimeUnit.SECONDS)
            setProfilingConnections(connection)
            setScreenOffTimeout(screenOffTimeoutSeconds, java.util.concurrent.TimeUnit.SECONDS)
            setFPServer(customUrl ?: TMX_DEFAULT_PROFILING_URL)
        }
    }

    /**
     * Skips onSuccess once the Single's subscriber has disposed.
     */
    private fun SingleEmitter<DeviceProfile>.emitSuccessIfActive(deviceProfile: DeviceProfile) {
        if (!isDisposed) {
            onSuccess(deviceProfile)
        }
    }

    private fun logError(message: String, throwable: Throwable) {
        crashTracker.logError(throwable)
    }

    private fun logMessage(message: String) {
        crashTracker.log(message)
    }

    private fun trackProfilingResult(tmxStatusResult: String) {
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .withName("tmx_profiling_result")
                .withData("status", tmxStatusResult)
                .build()
        )
    }

    /**
     * A mutable data class: sessionId is overwritten in place by startProfiling, and isDefault
     * stays true until that happens.
     */
    data class DeviceProfile(var sessionId: String = DEFAULT_TMX_SESSION_ID) {
        val isDefault: Boolean
            get() = sessionId == DEFAULT_TMX_SESSION_ID
    }

    companion object {
        private val TAG = DeviceProfileAndroidHelper::class.java.simpleName
        private const val DEFAULT_TMX_SESSION_ID = " "
        private const val TMX_ORG_ID = "YOUR_TMX_ORG_ID"
        private const val TMX_CUSTOM_PROFILING_URL_V2 = "profiling.example"
        private const val TMX_DEFAULT_PROFILING_URL = "h-sdk.online-metrix.net"
    }
}
