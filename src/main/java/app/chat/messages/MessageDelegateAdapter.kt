/*
 * Binds an incoming image message. It shows the avatar, turns on a progress bar and loads
 * item.imageUrl into the image view through the SDK's shared Coil ImageLoader, and
 * ImageLoadListener hides the bar on success. bindGroupItem applies the bubble background for the
 * message's place in its group. A tap on the frame hands the image view, the message and its
 * position to an ImageClickListener.
 */
package app.chat.messages

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import app.chat.message.getBubbleRes
import app.chat.res.BubbleRes
import app.databinding3.ChatListAvatarBinding
import chatbot.session.ChatbotSdkAccessor
import chatui.BindingMessageAdapter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.fenretia.chatbot.presentation.view.chat.model.Message

class MessageDelegateAdapter(
    private val listener: ImageClickListener
) : BindingMessageAdapter<Message.Ingoing.Image, ChatListAvatarBinding>(ChatListAvatarBinding::inflate) {

    fun interface ImageClickListener {
        fun onItemClick(view: View, message: Message, position: Int)
    }

    override fun bindContent(
        binding: ChatListAvatarBinding,
        item: Message.Ingoing.Image,
        position: Int
    ) {
        // The message id doubles as the transition name, so each image view gets a distinct name.
        // This same image view is the one later passed to the click listener.
        ViewCompat.setTransitionName(binding.chatImage, item.id.toString())
        item.avatar?.let(binding.avatar::setAvatar)
        // The bar is shown on every bind because a recycled row may have had it hidden by an
        // earlier successful load.
        binding.progressBar.visibility = View.VISIBLE
        val imageView = binding.chatImage
        val imageUrl = item.imageUrl
        val imageLoader = ChatbotSdkAccessor.getSdkImpl().imageLoader
        val requestBuilder = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
        requestBuilder.listener(ImageLoadListener(binding))
        // enqueue returns at once, so the image and the success callback arrive after bindContent
        // has finished.
        imageLoader.enqueue(requestBuilder.build())
        binding.frame.foreground = AppCompatResources.getDrawable(
            binding.root.context,
            BubbleRes.foreground
        )
        binding.frame.setOnClickListener {
            onImageClicked(binding, item, position, it)
        }
    }

    // Hides the progress indicator once the image has loaded
    class ImageLoadListener(private val binding: ChatListAvatarBinding) : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {}

        /**
         * Error and cancel leave the progress bar as it is, so it stays visible when a load does
         * not succeed.
         */
        override fun onError(request: ImageRequest, result: ErrorResult) {}

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            binding.progressBar.visibility = View.GONE
        }

        override fun onCancel(request: ImageRequest) {}
    }

    override fun bindGroupItem(
        binding: ChatListAvatarBinding,
        item: Message.Ingoing.Image,
        lastInGroup: Boolean
    ) {
        binding.avatar.visibility = if (lastInGroup) View.VISIBLE else View.INVISIBLE
        val bubbleBackground = item.getBubbleRes(lastInGroup)
        binding.frame.setBackgroundResource(bubbleBackground)
        binding.chatImage.setBackground(bubbleBackground)
        binding.content.setGroupBackground(lastInGroup)
    }

    private fun onImageClicked(
        binding: ChatListAvatarBinding,
        item: Message.Ingoing.Image,
        position: Int,
        view: View
    ) {
        // The listener gets binding.chatImage, the view carrying the transition name, rather than
        // the frame that was tapped.
        listener.onItemClick(binding.chatImage, item, position)
    }

    override fun isItemOfType(item: Any): Boolean = item is Message.Ingoing.Image

    override fun Message.Ingoing.Image.getItemId(): Any = id
}
