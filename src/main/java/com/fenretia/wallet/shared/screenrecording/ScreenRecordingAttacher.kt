/*
 * Ties screen recording to an Android lifecycle. Once attach registers the observer, every resume
 * labels the recording with the owner's class simple name and resumes recording. Every pause
 * pauses it.
 */
package com.fenretia.wallet.shared.screenrecording

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import recording.ScreenRecordingInteractor

class ScreenRecordingAttacher(private val screenRecordingInteractor: ScreenRecordingInteractor) {
    fun attach(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                screenRecordingInteractor.setScreenName(lifecycleOwner.javaClass.simpleName)
                screenRecordingInteractor.resumeRecording()
            }

            override fun onPause(owner: LifecycleOwner) {
                screenRecordingInteractor.pauseRecording()
            }
        })
    }
}
