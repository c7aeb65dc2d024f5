/*
 * Holds typed references to the views of the action footer layout so callers can reach them
 * without repeated lookups. inflate builds the layout from LayoutIds.actionFooter, optionally adds
 * it to a parent, and hands the new root to bind. bind looks up each required child by its
 * resource ID and stops at the first one that is absent by throwing the exception built in
 * createMissingException. The references are final and set once in the private constructor, so a
 * binding always reflects the view tree it was bound to.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class ActionFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final Barrier barrier;

    /**
     * Same object as root: bind passes the cast root view for both, so this is the public handle
     * to the root layout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    private ActionFooterBinding(
        @NonNull ConstraintLayout root,
        @NonNull Button button,
        @NonNull Barrier barrier,
        @NonNull ConstraintLayout container,
        @NonNull ImageView imageView,
        @NonNull TextView titleView,
        @NonNull TextView subtitleView
    ) {
        this.root = root;
        this.button = button;
        this.barrier = barrier;
        this.container = container;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up children in a fixed order (button, barrier, image, title, subtitle); the first
     * missing one throws, so the later lookups never run.
     */
    @NonNull
    public static ActionFooterBinding bind(@NonNull View rootView) {
        int viewId = ViewResourceIds.actionButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (button == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.actionBarrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, viewId);
        if (barrier == null) {
            throw createMissingException(rootView, viewId);
        }
        // The root is cast rather than looked up, so a root of any other type fails here with a
        // ClassCastException, after the button and barrier checks have already passed.
        ConstraintLayout container = (ConstraintLayout) rootView;
        viewId = ViewResourceIds.actionImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageView == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.actionTitle;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleView == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.actionSubtitle;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (subtitleView == null) {
            throw createMissingException(rootView, viewId);
        }
        return new ActionFooterBinding(
            container,
            button,
            barrier,
            container,
            imageView,
            titleView,
            subtitleView
        );
    }

    @NonNull
    public static ActionFooterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent lets the inflater build layout params that suit it, while false keeps the
        // view detached; it is then added by hand only on request, so a null parent works only
        // with attachToParent false.
        View rootView = inflater.inflate(LayoutIds.actionFooter, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Builds the error reported when a required child view is absent.
    @NonNull
    private static NullPointerException createMissingException(@NonNull View rootView, int viewId) {
        // getResourceName gives the full package:type/name form of the ID; if the ID is unknown to
        // these resources it throws Resources.NotFoundException instead of returning.
        String resourceName = rootView.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
