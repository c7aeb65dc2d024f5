/*
 * Binds a ConstraintLayout-rooted layout holding a checkbox label, three icons, three text views,
 * a button group and an image-with-description view, and exposes each one as a final field.
 * inflate loads the layout and passes it to bind, which looks up every child by id in a fixed
 * order. The binding is built only when all nine children are found; otherwise bind throws, naming
 * the first id it could not resolve. The one-argument inflate delegates with no parent and no
 * attachment.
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

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;

import res.LayoutIds;
import res.ViewIds;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once a binding exists.
 */
public final class ImageDescriptionOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CheckboxLabelView checkbox;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ButtonGroupView buttonGroup;

    @NonNull
    public final ImageWithDescriptionView imageDescription;

    private ImageDescriptionOptionBinding(@NonNull ConstraintLayout root, @NonNull
    CheckboxLabelView checkbox, @NonNull AppCompatImageView iconFirst,
                                          @NonNull AppCompatImageView iconSecond,
                                          @NonNull AppCompatImageView iconThird, @NonNull TextView titleText,
                                          @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull
                                          ButtonGroupView buttonGroup,
                                          @NonNull ImageWithDescriptionView imageDescription) {
        this.root = root;
        this.checkbox = checkbox;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.buttonGroup = buttonGroup;
        this.imageDescription = imageDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageDescriptionOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to take layout parameters from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDescriptionOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; addView below attaches the root, and
        // that call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.imageDescriptionOption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageDescriptionOptionBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error can name it.
        int id;
        // Lookups stop at the first missing child in this order. For example, if iconFirst and
        // titleText were both absent, id would still hold ViewIds.iconFirst when the break runs,
        // titleText would never be searched, and only iconFirst's name would be reported.
        missingId:
        {
            id = ViewIds.checkbox;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches; that null is what triggers the break.
            CheckboxLabelView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = ViewIds.iconFirst;
            AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = ViewIds.iconSecond;
            AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = ViewIds.iconThird;
            AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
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

            id = ViewIds.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ViewIds.buttonGroup;
            ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = ViewIds.imageDescription;
            ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
            if (imageDescription == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout. Any other root
            // type throws ClassCastException here, but only after all nine children were found.
            return new ImageDescriptionOptionBinding((ConstraintLayout) rootView, checkbox, iconFirst,
                    iconSecond, iconThird, titleText, subtitleText, detailText, buttonGroup,
                    imageDescription);
        }
        // getResourceName turns the numeric id left by the failed lookup back into its resource
        // name for the message. This line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child always ends in this exception, so no partially filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
