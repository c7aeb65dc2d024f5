/*
 * Contract: load a raw resource to an int ID, then play that ID.
 */
package app.sound

import androidx.annotation.RawRes

interface SoundResource {

    fun load(@RawRes resId: Int): Int

    fun play(soundId: Int): Boolean
}
