/*
 * Holds typed references to the views of the image-with-description screen. Both inflate overloads
 * create the layout and pass its root to bind. bind looks up five required children by id and
 * fails with a NullPointerException naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;

import res.Ids;
import res.Layouts;

public final class ImageDescriptionScreenBinding implements ViewBinding {
    @NonNull
    public final AcknowledgeButton acknowledgeButton;
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageWithDescriptionView imageDescription;
    /**
     * Kept private and reached through getRoot; it is the same View that bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ScrollView scrollView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ImageDescriptionScreenBinding(@NonNull ConstraintLayout rootView2, @NonNull AcknowledgeButton acknowledgeButton2, @NonNull Button button2, @NonNull LinearLayout contentLayout2, @NonNull ImageWithDescriptionView imageDescription2, @NonNull ScrollView scrollView2) {
        this.rootView = rootView2;
        this.acknowledgeButton = acknowledgeButton2;
        this.button = button2;
        this.contentLayout = contentLayout2;
        this.imageDescription = imageDescription2;
        this.scrollView = scrollView2;
    }

    @NonNull
    public static ImageDescriptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDescriptionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to the parent here; the root is added afterwards only when
        // asked, so bind always receives the layout's own root. With attachToParent true, the
        // parent must be non-null, or addView throws.
        View root = inflater.inflate(Layouts.image_description_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageDescriptionScreenBinding bind(@NonNull View rootView2) {
        // id ends up holding the first required view that could not be found
        int id = Ids.acknowledge_button;
        AcknowledgeButton acknowledgeButton2 = ViewBindings.findChildViewById(rootView2, id);
        if (acknowledgeButton2 != null) {
            id = Ids.image_description_button;
            Button button2 = ViewBindings.findChildViewById(rootView2, id);
            if (button2 != null) {
                id = Ids.image_description_content;
                LinearLayout contentLayout2 = ViewBindings.findChildViewById(rootView2, id);
                if (contentLayout2 != null) {
                    id = Ids.image_with_description;
                    ImageWithDescriptionView imageDescription2 = ViewBindings.findChildViewById(rootView2, id);
                    if (imageDescription2 != null) {
                        id = Ids.scroll_view;
                        ScrollView scrollView2 = ViewBindings.findChildViewById(rootView2, id);
                        if (scrollView2 != null) {
                            // The root itself must be a ConstraintLayout, or this cast throws
                            // ClassCastException even when all five children were found.
                            return new ImageDescriptionScreenBinding((ConstraintLayout) rootView2, acknowledgeButton2, button2, contentLayout2, imageDescription2, scrollView2);
                        }
                    }
                }
            }
        }
        // For example, if the acknowledge button is found but image_description_button is not, id
        // still holds image_description_button, and the message names that resource.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
