/*
 * Binds a layout holding a title TextView and a ValueChangeView. inflate attaches the layout's
 * views to parent and binds against parent, so parent is the root. bind looks up the title and
 * then the value view and throws naming the first missing ID.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.freeatoms.ValueChangeView;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class ValueChangeBinding implements ViewBinding {
    /**
     * The view bind received; after inflate it is the parent.
     */
    @NonNull private final View rootView;
    /**
     * Filled from the value_title_text ID.
     */
    @NonNull public final TextView titleText;
    @NonNull public final ValueChangeView valueChange;

    private ValueChangeBinding(@NonNull View rootView,
                @NonNull TextView titleText,
                @NonNull ValueChangeView valueChange) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueChange = valueChange;
    }

    @Override @NonNull public View getRoot() { return rootView; }

    @NonNull public static ValueChangeBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");
        // Attaches to parent, which is why parent is required and bind runs on it.
        inflater.inflate(LayoutIds.value_change, parent);
        return bind(parent);
    }

    /**
     * The title is looked up first; if it is missing, the value view is never searched and the
     * message names value_title_text.
     */
    @NonNull public static ValueChangeBinding bind(@NonNull View rootView) {
        int id;
        id = IdResources.value_title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
        id = IdResources.value_change;
        ValueChangeView valueChange = ViewBindings.findChildViewById(rootView, id);
        if (valueChange != null) {
            return new ValueChangeBinding(rootView, titleText, valueChange);
        }
        }
        // id holds the lookup that returned null, either the title or the value view.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
