/*
 * Binds a layout holding a barrier, a Button, a ButtonWithImageView, an icon and two text views
 * into one object with a final field for each view. inflate adds the layout's views straight into
 * the given parent and then calls bind on that parent. That makes the parent the root the lookups
 * search and the view getRoot returns. bind finds each child by id in a fixed order and builds the
 * binding only when all six exist; otherwise it throws, naming the first missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.button.ButtonWithImageView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class ButtonImageBinding implements ViewBinding {
    /**
     * The view the children were found under; after inflate this is the parent passed in, not a
     * view the layout created.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Button button;

    @NonNull
    public final ButtonWithImageView imageButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private ButtonImageBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull Button button, @NonNull ButtonWithImageView imageButton,
            @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.button = button;
        this.imageButton = imageButton;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id always holds the last id tried, so after a break it names the view that was missing.
        // For example, if barrier and button are found but imageButton is not, the block exits
        // with id set to IdResources.imageButton, and only that id is reported even if icon, title
        // and subtitle are also absent.
        missingId: {
            id = IdResources.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = IdResources.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdResources.imageButton;
            ButtonWithImageView imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = IdResources.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdResources.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            // The last lookup returns from inside the block; falling past it means subtitle was
            // null and id still holds IdResources.subtitle.
            if (subtitle != null) {

                return new ButtonImageBinding(rootView, barrier, button, imageButton, icon, title, subtitle);
            }
        }
        // getResourceName gives the package:type/entry name of the id, so the message carries a
        // readable name instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonImageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front, since the views are attached to it and bind then
        // searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this call attaches the new views to parent, so its return value
        // is not needed.
        inflater.inflate(LayoutIds.buttonImage, parent);
        return ButtonImageBinding.bind(parent);
    }
}
