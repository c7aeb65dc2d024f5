/*
 * Marks the callback type that ResultHandler decorators deliver to, adding nothing to
 * TargetCallback.
 */
package R

import image.target.TargetCallback

internal interface ResultCallback : TargetCallback
