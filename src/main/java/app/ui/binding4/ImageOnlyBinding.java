/*
 * Binds the single image view of the image-only layout and throws if it is absent. inflate
 * attaches the layout to a parent and binds against that parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView image;

    private ImageOnlyBinding(@NonNull View rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        // With only one required view there is no labelled block: the lookup either returns the
        // binding or falls through to the throw naming single_image.
        int id = IdResources.single_image;
        ImageView iv = ViewBindings.findChildViewById(rootView, id);
        if (iv != null)
            return new ImageOnlyBinding(rootView, iv);

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");

        int id = LayoutIds.image_only;
        // The views are attached to parent, so getRoot returns parent.
        inflater.inflate(id, parent);
        return bind(parent);
    }
}
