/*
 * Binds the image_with_description layout, whose root is itself the ImageWithDescriptionView. The
 * binding exposes only that root and has no child fields.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;

import rk.LayoutIds;

public final class ImageWithDescriptionBinding implements ViewBinding {
    @NonNull
    private final ImageWithDescriptionView root;

    private ImageWithDescriptionBinding(@NonNull ImageWithDescriptionView root) {
        this.root = root;
    }

    @NonNull
    public static ImageWithDescriptionBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; otherwise the cast
        // requires the root to be an ImageWithDescriptionView.
        if (view != null) {
            return new ImageWithDescriptionBinding((ImageWithDescriptionView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ImageWithDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflated detached. The manual add below throws if attachToParent is true while parent is
        // null.
        View root = inflater.inflate(LayoutIds.image_with_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ImageWithDescriptionView getRoot() {
        return root;
    }
}
