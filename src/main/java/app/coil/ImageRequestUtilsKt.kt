/*
 * Adds a Boolean check to a Coil ImageRequest: true when the result of c_2.r for the request is
 * not empty.
 */
package app.coil

import coil3.request.ImageRequest
import coil3.request.c_2

public fun ImageRequest.hasEntries(): Boolean =
    !c_2.r(this).isEmpty()
