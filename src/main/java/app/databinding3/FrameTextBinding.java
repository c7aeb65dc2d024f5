package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

/**
 * The type Frame text binding.
 */
public final class FrameTextBinding implements ViewBinding {
    /**
     * The Root.
     */
    @NonNull
    private final FrameLayout root;

    /**
     * The Text.
     */
    @NonNull
    public final AppCompatTextView text;

    /**
     * Only bind calls this, after the text lookup succeeds.
     */
    private FrameTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView text) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflate frame text binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the frame text binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.frameText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind frame text binding.
     *
     * @param rootView the root view
     * @return the frame text binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        missingId: {
            // The text field is bound to the view whose ID is captionText. The lookup searches
            // only below the root.
            id = ViewIds.captionText;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new FrameTextBinding((FrameLayout) rootView, text);
        }
        // Reached only through a break, when no captionText child exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
