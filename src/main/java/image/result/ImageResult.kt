/*
 * Sealed base class that DrawableResult and SourceResult extend.
 */
package image.result

sealed class ImageResult
