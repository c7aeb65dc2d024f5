/*
 * Binds a layout of a Button, a Barrier, a CheckboxLabelView and a LinksLabelView. inflate
 * attaches the layout's views directly to the given parent and binds against that parent, which
 * then serves as the root. bind looks up the four children by id in a fixed order and throws,
 * naming the first missing one, unless all are found.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class CheckboxLinksBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CheckboxLabelView checkbox;

    @NonNull
    public final LinksLabelView links;

    private CheckboxLinksBinding(@NonNull View rootView, @NonNull Button button,
            @NonNull Barrier barrier, @NonNull CheckboxLabelView checkbox,
            @NonNull LinksLabelView links) {
        this.rootView = rootView;
        this.button = button;
        this.barrier = barrier;
        this.checkbox = checkbox;
        this.links = links;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckboxLinksBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id tracks the current lookup. If checkbox is absent, for instance, the block exits with
        // id equal to IdResources.checkbox and the message names it, whether or not
        // checkboxLinksLabel exists.
        missingId: {
            id = IdResources.checkboxButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdResources.checkboxBarrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = IdResources.checkbox;
            CheckboxLabelView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = IdResources.checkboxLinksLabel;
            LinksLabelView links = ViewBindings.findChildViewById(rootView, id);
            // Only this last lookup returns; a null here falls out of the block with id still set
            // to IdResources.checkboxLinksLabel.
            if (links != null) {

                return new CheckboxLinksBinding(rootView, button, barrier, checkbox, links);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckboxLinksBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflating, because the views are attached to it and
        // bind searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.checkboxLinks, parent);
        // Binding against parent means getRoot returns the caller's own container rather than a
        // view from the layout.
        return CheckboxLinksBinding.bind(parent);
    }
}
