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
 * The type Avatar details binding.
 */
public final class AvatarDetailsBinding implements ViewBinding {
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
     * The Title.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * The Subtitle.
     */
    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * The Content.
     */
    @NonNull
    public final LinearLayoutCompat content;

    /**
     * The Caption.
     */
    @NonNull
    public final AppCompatTextView caption;

    /**
     * The Wrapper.
     */
    @NonNull
    public final LinearLayoutCompat wrapper;

    /**
     * wrapper and rootView are the same object. Only bind calls this, after all five lookups
     * succeed.
     */
    private AvatarDetailsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AvatarView avatar, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle, @NonNull LinearLayoutCompat content,
            @NonNull AppCompatTextView caption, @NonNull LinearLayoutCompat wrapper) {
        this.root = rootView;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.caption = caption;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflate avatar details binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the avatar details binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.avatarDetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind avatar details binding.
     *
     * @param rootView the root view
     * @return the avatar details binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static AvatarDetailsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // The lookup order is avatar, title, subtitle, content, caption. When several children are
        // missing, only the first in this order is reported.
        missingId: {
            id = ViewIds.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.content;
            // content is a descendant of the root, so it is a different view from wrapper.
            LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The caption field is bound to the view whose ID is detailsCaption.
            id = ViewIds.detailsCaption;
            AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // wrapper is the root, taken by cast because lookups never return the root. A root of
            // another type throws ClassCastException.
            LinearLayoutCompat wrapper = (LinearLayoutCompat) rootView;

            return new AvatarDetailsBinding((LinearLayoutCompat) rootView, avatar, title, subtitle, content, caption, wrapper);
        }
        // Reached only through a break. The message names the first missing child's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
