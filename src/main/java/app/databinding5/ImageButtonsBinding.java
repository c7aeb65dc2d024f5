/*
 * Binds the image-and-buttons layout to typed references for two buttons and an
 * ImageWithDescriptionView. inflate inflates the layout without letting the inflater attach it,
 * adds it to the parent if asked, and passes the root to bind. bind resolves the three IDs in
 * order and either returns a fully populated binding or throws, naming the first missing ID.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;

import resources.LayoutIds;
import resources.ViewIds;

public final class ImageButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ImageWithDescriptionView imageWithDescription;

    private ImageButtonsBinding(@NonNull ConstraintLayout root, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull ImageWithDescriptionView imageWithDescription) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageWithDescription = imageWithDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageButtons, parent, false);
        // parent must be non-null here, since addView is called on it whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageButtonsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the most recent lookup, so a null at any level breaks out with that ID
        // ready for the message.
        missingId: {
            id = ViewIds.imageFirstButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null) {
                id = ViewIds.imageSecondButton;
                Button secondButton = ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    id = ViewIds.imageWithDescription;
                    ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
                    if (imageWithDescription != null) {
                        // The root must be a ConstraintLayout. Any other root type fails this cast
                        // with ClassCastException, even after all three children were found.
                        return new ImageButtonsBinding((ConstraintLayout) rootView, firstButton, secondButton, imageWithDescription);
                    }
                }
            }
            break missingId;
        }
        // For example, if only the second button is missing, the first lookup succeeds and the
        // second returns null. The message names imageSecondButton, and the image view is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
