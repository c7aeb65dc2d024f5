/*
 * View binding for a layout whose ConstraintLayout root holds an ImageNarrowView and two
 * TextViews. inflate() builds the view tree and hands its root to bind(), which finds each child
 * by id and either returns a binding holding all of them or throws, naming the first one it could
 * not find.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imageview.ImageNarrowView;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageNarrowView imageNarrow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ImageTextBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageNarrowView imageNarrow, @NonNull TextView titleText,
                             @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.imageNarrow = imageNarrow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent, while attaching is left to the addView below; a true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(LayoutIds.imageText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run in the order image, title, subtitle, and id is set before each one, so a
        // break leaves id on the view that was missing. For example, if the image is found but
        // titleText is absent, the break happens with id equal to ViewIds.titleText, and that
        // resource name goes into the exception.
        missingId: {
            id = ViewIds.imageNarrow;
            ImageNarrowView imageNarrow = ViewBindings.findChildViewById(rootView, id);
            if (imageNarrow == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after every lookup succeeds, so a root of
            // another type fails with ClassCastException rather than the missing-view exception.
            return new ImageTextBinding((ConstraintLayout) rootView, imageNarrow, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
