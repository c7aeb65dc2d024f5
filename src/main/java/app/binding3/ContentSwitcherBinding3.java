/*
 * Binds a FrameLayout-rooted layout whose only required child is a content switcher view. inflate
 * inflates LayoutIds.contentSwitcher3 and calls bind, which looks up that one child by ID and
 * either wraps it with the root or throws.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;

public final class ContentSwitcherBinding3 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentSwitcherView contentSwitcher;

    private ContentSwitcherBinding3(@NonNull final FrameLayout rootView,
                                    @NonNull final ContentSwitcherView contentSwitcher) {
        this.rootView = rootView;
        this.contentSwitcher = contentSwitcher;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSwitcherBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent is used only for layout params during inflation; it is added to only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.contentSwitcher3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSwitcherBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, the only ID the error can ever report is viewIdLowerR.
            id = ViewResourceIds.viewIdLowerR;
            ContentSwitcherView contentSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (contentSwitcher != null) {
                // The root is cast to FrameLayout, so a root of another type fails with
                // ClassCastException rather than the missing-view error.
                return new ContentSwitcherBinding3((FrameLayout) rootView, contentSwitcher);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
