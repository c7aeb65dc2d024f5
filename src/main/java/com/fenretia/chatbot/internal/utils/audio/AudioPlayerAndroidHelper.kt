/*
 * Plays raw sound resources through one SoundPool that is built on first use. load registers a
 * completion listener and starts loading, and the listener plays the sample once the pool reports
 * a successful load.
 */
package com.fenretia.chatbot.internal.utils.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import androidx.annotation.RawRes
import app.sound.SoundResource

class AudioPlayerAndroidHelper(private val appContext: Context) : SoundResource {

    /**
     * Created only on first access, together with its sonification attributes.
     */
    private val soundPool: SoundPool by lazy {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(getAudioUsage())
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        SoundPool.Builder().setAudioAttributes(audioAttributes).build()
    }

    private fun getAudioUsage(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AudioAttributes.USAGE_NOTIFICATION
        } else {
            AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT
        }
    }

    // Plays the sample as soon as it has been loaded successfully
    private fun playOnLoad(soundPool: SoundPool, soundId: Int, status: Int) {
        // Status 0 means success, so a failed load plays nothing. It plays at full volume on both
        // channels, with no loop and at normal rate.
        if (status == 0) {
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
        }
    }

    override fun play(resourceId: Int) = soundPool.unload(resourceId)

    override fun load(@RawRes resourceId: Int): Int {
        // Setting the listener replaces any earlier one, so every completed load is played.
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            playOnLoad(soundPool, sampleId, status)
        }

        return soundPool.load(appContext, resourceId, 1)
    }
}
