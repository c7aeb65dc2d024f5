package app.viewbinding3;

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

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;

/**
 * Holds the layout root and the five views that bind requires; none of the fields can be null once
 * the binding exists.
 */
public final class ImageDescriptionSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ImageWithDescriptionView imageWithDescription;

    @NonNull
    public final SectionHeaderView sectionHeader;

    @NonNull
    public final TextView title;

    private ImageDescriptionSectionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull AppCompatImageView image,
            @NonNull ImageWithDescriptionView imageWithDescription,
            @NonNull SectionHeaderView sectionHeader,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.imageWithDescription = imageWithDescription;
        this.sectionHeader = sectionHeader;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageDescriptionSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        final int layoutId = AppResources.LayoutIds.imageDescriptionSection;
        // Inflating with attachToParent false lets the parent only supply layout params, so the
        // call returns the layout root itself, which bind needs.
        View view = inflater.inflate(layoutId, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ImageDescriptionSectionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in field order and stop at the first miss, so only that one id is reported
        // even when several views are absent.
        missingId: {
            id = AppResources.ViewIds.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AppResources.ViewIds.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = AppResources.ViewIds.imageWithDescription;
            ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
            if (imageWithDescription == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sectionHeader;
            SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }

            id = AppResources.ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ImageDescriptionSectionBinding((ConstraintLayout) rootView, button, image,
                    imageWithDescription, sectionHeader, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
