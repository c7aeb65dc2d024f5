/*
 * View side of the feedback screen, through which the presenter shows or hides an image by
 * ImageType and closes the screen.
 */
package app.survey2

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView.ImageType
import presenter.injection.MvpView

interface CustomerFeedbackMessageView : MvpView {
    fun showImage(imageType: ImageType)
    fun hideImage(imageType: ImageType)
    fun close()
}
