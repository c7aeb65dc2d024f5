/*
 * Marker type for deposit option kinds; extending Parcelable lets implementations travel in
 * Android bundles.
 */
package deposit6

import android.os.Parcelable

interface OptionType : Parcelable
