/*
 * Inflates or wraps a form layout with a label, two radio options, a radio group, an action button
 * and a toolbar, under a ConstraintLayout root. inflate always routes through bind. bind finds
 * each child by id in a fixed order, wraps the toolbar in its own nested binding, and throws on
 * the first missing id. Each radio view is searched for from the root, so the binding holds the
 * views without linking them to the group.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ResourceIdsPrimary;
import app.resource.LayoutIds;

import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class RadioGroupFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under radio_form_button.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * firstRadio and secondRadio share a type and differ only by the ids first_radio and
     * second_radio.
     */
    @NonNull
    public final RadioLabelView firstRadio;

    @NonNull
    public final RadioLabelView secondRadio;

    @NonNull
    public final RadioGroupView radioGroup;

    @NonNull
    public final TextView label;

    private RadioGroupFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull ToolbarLayoutBinding toolbar,
            @NonNull RadioLabelView firstRadio, @NonNull RadioLabelView secondRadio,
            @NonNull RadioGroupView radioGroup, @NonNull TextView label) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is detached and gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioGroupFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; a true attachToParent then adds the root via addView, which
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.radio_group_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioGroupFormBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup exits this block early, leaving id equal to the id that was not found,
        // and the code after the block turns it into an exception.
        missingId: {
            id = ResourceIdsPrimary.radio_form_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built right after the toolbar view is found and before the radio views are checked,
            // so it may be created and then dropped if a later lookup fails.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIdsPrimary.first_radio;
            RadioLabelView firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.second_radio;
            RadioLabelView secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            // The group is located independently of the two radio views; the lookups do not
            // require the radios to sit inside it. Example: if first_radio and second_radio are
            // found but radio_group is not, id is radio_group when the exception is built.
            id = ResourceIdsPrimary.radio_group;
            RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Construction needs the root to be a ConstraintLayout; another root class causes a
            // ClassCastException.
            return new RadioGroupFormBinding((ConstraintLayout) rootView, actionButton,
                    binding_toolbar, firstRadio, secondRadio, radioGroup, label);
        }
        // Only reached via break, so id names exactly the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
