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
import com.fenretia.chatbot.presentation.view.button.Button;

/**
 * The type Avatar button binding.
 */
public final class AvatarButtonBinding implements ViewBinding {
    /**
     * The Root.
     */
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * The Avatar.
     */
    @NonNull
    public final AvatarView avatar;

    /**
     * The Content.
     */
    @NonNull
    public final LinearLayoutCompat content;

    /**
     * The Text.
     */
    @NonNull
    public final AppCompatTextView text;

    /**
     * The Button.
     */
    @NonNull
    public final Button button;

    /**
     * The Wrapper.
     */
    @NonNull
    public final LinearLayoutCompat wrapper;

    /**
     * wrapper and rootView are the same object. Only bind calls this, after all four lookups
     * succeed.
     */
    private AvatarButtonBinding(@NonNull LinearLayoutCompat rootView, @NonNull AvatarView avatar,
            @NonNull LinearLayoutCompat content, @NonNull AppCompatTextView text,
            @NonNull Button button, @NonNull LinearLayoutCompat wrapper) {
        this.root = rootView;
        this.avatar = avatar;
        this.content = content;
        this.text = text;
        this.button = button;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflate avatar button binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the avatar button binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.avatarButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind avatar button binding.
     *
     * @param rootView the root view
     * @return the avatar button binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarButtonBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // The lookup order is avatar, content, text, button. This order decides which ID the
        // exception reports when several children are missing.
        missingId: {
            id = ViewIds.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.content;
            // content is a descendant of the root, so it is a different view from wrapper.
            LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ViewIds.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = ViewIds.button;
            // The button is the chatbot's own Button type, found by ID among descendants.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // wrapper is the root, taken by cast because lookups never return the root. A root of
            // another type throws ClassCastException.
            LinearLayoutCompat wrapper = (LinearLayoutCompat) rootView;

            return new AvatarButtonBinding((LinearLayoutCompat) rootView, avatar, content, text, button, wrapper);
        }
        // Reached only through a break. The message names the first missing child's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
