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
 * The type Avatar text binding.
 */
public final class AvatarTextBinding implements ViewBinding {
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
     * The Container.
     */
    @NonNull
    public final LinearLayoutCompat container;

    /**
     * The Wrapper.
     */
    @NonNull
    public final LinearLayoutCompat wrapper;

    /**
     * wrapper and rootView are the same object. Only bind calls this, after all lookups succeed.
     */
    private AvatarTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull AvatarView avatar,
            @NonNull LinearLayoutCompat content, @NonNull AppCompatTextView text,
            @NonNull LinearLayoutCompat container, @NonNull LinearLayoutCompat wrapper) {
        this.root = rootView;
        this.avatar = avatar;
        this.content = content;
        this.text = text;
        this.container = container;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflate avatar text binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the avatar text binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.avatarText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind avatar text binding.
     *
     * @param rootView the root view
     * @return the avatar text binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarTextBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // The lookup order is avatar, content, text, container. The first child missing stops the
        // block, and id then names it.
        missingId: {
            id = ViewIds.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // content is a LinearLayoutCompat found below the root, so it is a different view from
            // wrapper.
            id = ViewIds.content;
            LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ViewIds.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // container is found by ID among the root's descendants. It is neither the root nor
            // content.
            id = ViewIds.container;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // wrapper is the root itself, taken by cast, since lookups never return the root. Any
            // other root type throws ClassCastException.
            LinearLayoutCompat wrapper = (LinearLayoutCompat) rootView;

            return new AvatarTextBinding((LinearLayoutCompat) rootView, avatar, content, text, container, wrapper);
        }
        // Reached only through a break. The message names the first missing child's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
