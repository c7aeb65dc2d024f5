/*
 * Binds a layout whose root is itself an ImageView, with no children to look up. bind casts the
 * given view, so root and image are the same object; inflate builds the view detached from parent,
 * optionally adds it, then binds it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;

public final class ImageViewBinding implements ViewBinding {
    @NonNull
    private final ImageView root;

    @NonNull
    public final ImageView image;

    private ImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not an ImageView throws ClassCastException here.
        ImageView image = (ImageView) rootView;

        return new ImageViewBinding(image, image);
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.image_view, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
