/*
 * Wraps a row whose root is a ConstraintLayout holding an image view and a text view, giving typed
 * access to both. Callers either pass an already inflated view to bind, or call inflate, which
 * builds the row from its layout and hands the result to bind. bind looks up each child by id in a
 * fixed order and fails on the first one it cannot find.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.shared.LayoutIds;
import app.res.shared.ViewIds;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    private ImageTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull TextView title) {
        this.root = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so the exception after the block names the child
        // that was missing.
        int id;
        missingId: {
            id = ViewIds.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other view type throws
            // ClassCastException here.
            return new ImageTextRowBinding((ConstraintLayout) rootView, icon, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. If
        // attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(LayoutIds.image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
