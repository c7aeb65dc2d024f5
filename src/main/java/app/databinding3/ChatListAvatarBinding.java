package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

import com.fenretia.chatbot.presentation.view.avatar.AvatarView;
import com.fenretia.chatbot.internal.presentation.view.chat.view.ChatListImageView;

/**
 * The type Chat list avatar binding.
 */
public final class ChatListAvatarBinding implements ViewBinding {
    /**
     * The root view, reachable only through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * The Avatar.
     */
    @NonNull
    public final AvatarView avatar;

    /**
     * The Frame.
     */
    @NonNull
    public final FrameLayout frame;

    /**
     * The Chat image.
     */
    @NonNull
    public final ChatListImageView chatImage;

    /**
     * The Content.
     */
    @NonNull
    public final LinearLayoutCompat content;

    /**
     * The Progress bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * content and rootView are the same object. Only bind calls this, after all lookups succeed.
     */
    private ChatListAvatarBinding(@NonNull LinearLayoutCompat rootView, @NonNull AvatarView avatar,
            @NonNull FrameLayout frame, @NonNull ChatListImageView chatImage,
            @NonNull LinearLayoutCompat content, @NonNull ProgressBar progressBar) {
        this.root = rootView;
        this.avatar = avatar;
        this.frame = frame;
        this.chatImage = chatImage;
        this.content = content;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflate chat list avatar binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the chat list avatar binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static ChatListAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.chatListAvatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind chat list avatar binding.
     *
     * @param rootView the root view
     * @return the chat list avatar binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static ChatListAvatarBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // The lookup order is avatar, frame, chatImage, progressBar. This decides which ID is
        // reported when several are missing.
        missingId: {
            id = ViewIds.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ViewIds.chatImage;
            ChatListImageView chatImage = ViewBindings.findChildViewById(rootView, id);
            if (chatImage == null) {
                break missingId;
            }

            // content is the root itself, taken by cast. Because this sits between lookups, a root
            // of the wrong type throws ClassCastException before progressBar is checked.
            LinearLayoutCompat content = (LinearLayoutCompat) rootView;

            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast here repeats the one for content, on the same object.
            return new ChatListAvatarBinding((LinearLayoutCompat) rootView, avatar, frame, chatImage, content, progressBar);
        }
        // Reached only through a break. The message names the first missing child's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
