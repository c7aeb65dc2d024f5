/*
 * Declares a class with no members beyond an empty companion object.
 */
package com.fenretia.wallet.components.imageview

class TitledImageHorizontalView {
    companion object
}
