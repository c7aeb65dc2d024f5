/*
 * View binding for a layout with a LinearLayout root that holds an image-with-description view, a
 * RecyclerView and an included toolbar layout. Both inflate() overloads inflate the layout and
 * pass its root to bind(). bind() finds each child by id and returns a binding, or throws naming
 * the first missing id. The toolbar is exposed as its own ToolbarLayoutBinding rather than as a
 * raw view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;

public final class ImageWithListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageWithDescriptionView imageWithDescription;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    private ImageWithListBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageWithDescriptionView imageWithDescription,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.imageWithDescription = imageWithDescription;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageWithListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageWithListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater derive layout params for the
        // root while addView below controls attachment; attachToParent true requires parent to be
        // non-null.
        View root = inflater.inflate(LayoutIds.imageWithList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageWithListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups go image, recycler, toolbar, and id is assigned before each one, so the
        // thrown message names the failing view. For example, if the RecyclerView is absent, the
        // break leaves id at ViewIds.recyclerView, and the toolbar is never looked up.
        missingId: {
            id = ViewIds.imageWithDescription;
            ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
            if (imageWithDescription == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.toolbarLayout;
            // Found as a plain View because the included layout is handed to
            // ToolbarLayoutBinding.bind next instead of being stored directly.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

            // The root is cast to LinearLayout only after all children are found, so a wrong root
            // type shows up as ClassCastException.
            return new ImageWithListBinding((LinearLayout) rootView, imageWithDescription,
                    recyclerView, binding_toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
