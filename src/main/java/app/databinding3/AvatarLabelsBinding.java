package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

import com.fenretia.chatbot.presentation.view.avatar.AvatarView;
/**
 * The type Avatar labels binding.
 */
public final class AvatarLabelsBinding implements ViewBinding {
    /**
     * The root view, reachable only through getRoot. No other field refers to the root.
     */
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * The Avatar.
     */
    @NonNull
    public final AvatarView avatar;

    /**
     * The Title text.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The Subtitle text.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The Caption text.
     */
    @NonNull
    public final AppCompatTextView captionText;

    /**
     * Only bind calls this, after all four lookups succeed, so no argument is null.
     */
    private AvatarLabelsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AvatarView avatar,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView captionText) {
        this.root = rootView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflate avatar labels binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the avatar labels binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarLabelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.avatarLabels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind avatar labels binding.
     *
     * @param rootView the root view
     * @return the avatar labels binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarLabelsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // This layout uses IDs prefixed with label, except for caption. The lookup order is
        // labelAvatar, labelTitle, labelSubtitle, captionText.
        missingId: {
            id = ViewIds.labelAvatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.labelTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.labelSubtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // captionText is bound to the view whose ID is captionText. FrameTextBinding looks up
            // the same ID in its own layout.
            id = ViewIds.captionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup. A root that is not a
            // LinearLayoutCompat throws ClassCastException.
            return new AvatarLabelsBinding((LinearLayoutCompat) rootView, avatar, titleText, subtitleText, captionText);
        }
        // Reached only through a break. The message names the first missing child's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
