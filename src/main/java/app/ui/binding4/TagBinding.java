/*
 * Wraps a layout whose root is a TagView, exposing that root both through getRoot and as tagView.
 * inflate creates the view unattached, adds it to parent only when attachToParent is true, and
 * bind only casts the root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.tag.TagView;

import app.res.ids.LayoutIds;

public final class TagBinding implements ViewBinding {
    @NonNull private final TagView rootView;
    @NonNull public final TagView tagView;

    private TagBinding(@NonNull TagView rootView,
                @NonNull TagView tagView) {
        this.rootView = rootView;
        this.tagView = tagView;
    }

    @Override @NonNull public TagView getRoot() { return rootView; }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull public static TagBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // false keeps the inflater from attaching, so the return value is the TagView root itself.
        View rootView = inflater.inflate(LayoutIds.tag, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull public static TagBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // Throws ClassCastException if the root is not a TagView; no children are looked up.
        TagView tagView = (TagView) rootView;
        return new TagBinding(tagView, tagView);
    }
}
