package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

import com.fenretia.chatbot.presentation.view.avatar.AvatarView;
/**
 * The type Avatar container binding.
 */
public final class AvatarContainerBinding implements ViewBinding {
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
     * The First section.
     */
    @NonNull
    public final LinearLayoutCompat firstSection;

    /**
     * The Second section.
     */
    @NonNull
    public final LinearLayoutCompat secondSection;

    /**
     * The Third section.
     */
    @NonNull
    public final LinearLayoutCompat thirdSection;

    /**
     * thirdSection and rootView are the same object. Only bind calls this, after both lookups
     * succeed.
     */
    private AvatarContainerBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AvatarView avatar, @NonNull LinearLayoutCompat firstSection,
            @NonNull LinearLayoutCompat secondSection, @NonNull LinearLayoutCompat thirdSection) {
        this.root = rootView;
        this.avatar = avatar;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflate avatar container binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the avatar container binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.avatarContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind avatar container binding.
     *
     * @param rootView the root view
     * @return the avatar container binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarContainerBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // The lookup order is avatar, content, section. The first child missing ends the block,
        // and id then names it.
        missingId: {
            id = ViewIds.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // firstSection is bound to the view whose ID is content.
            id = ViewIds.content;
            LinearLayoutCompat firstSection = ViewBindings.findChildViewById(rootView, id);
            if (firstSection == null) {
                break missingId;
            }

            // secondSection is bound to the view whose ID is section.
            id = ViewIds.section;
            LinearLayoutCompat secondSection = ViewBindings.findChildViewById(rootView, id);
            if (secondSection == null) {
                break missingId;
            }

            // thirdSection is the root itself, not a looked-up child. A root of another type
            // throws ClassCastException here.
            LinearLayoutCompat thirdSection = (LinearLayoutCompat) rootView;

            return new AvatarContainerBinding((LinearLayoutCompat) rootView, avatar, firstSection, secondSection, thirdSection);
        }
        // Reached only through a break. The message names the first missing child's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
