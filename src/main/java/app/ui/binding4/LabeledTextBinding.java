/*
 * Wraps a layout whose root is a LabeledTextView with no child views to bind, so rootView and
 * content are the same root object. inflate creates the root without attaching it, attaches it
 * only on request, and bind just casts it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.LabeledTextView;

import app.res.ids.LayoutIds;

public final class LabeledTextBinding implements ViewBinding {
    @NonNull private final LabeledTextView rootView;
    @NonNull public final LabeledTextView content;

    private LabeledTextBinding(@NonNull LabeledTextView rootView,
                @NonNull LabeledTextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override @NonNull public LabeledTextView getRoot() { return rootView; }

    /**
     * parent supplies layout params; with attachToParent true it must be non-null, since addView
     * is called on it.
     */
    @NonNull public static LabeledTextBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.labeled_text, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull public static LabeledTextBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException naming the parameter rather than building a binding around
        // null.
        if (rootView == null) throw new NullPointerException("rootView");
        // Throws ClassCastException if the view passed in is not a LabeledTextView; no ID lookup
        // happens.
        LabeledTextView content = (LabeledTextView) rootView;
        return new LabeledTextBinding(content, content);
    }
}
