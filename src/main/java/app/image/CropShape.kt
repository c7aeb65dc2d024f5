/*
 * Lists the crop options: a circle, a square, or no cropping.
 */
package app.image

enum class CropShape {
    CIRCULAR,
    SQUARE,
    NONE
}
