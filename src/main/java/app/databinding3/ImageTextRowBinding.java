package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

/**
 * The type Image text row binding.
 */
public final class ImageTextRowBinding implements ViewBinding {
    /**
     * The root view. It is the one field not made public and is reached through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat root;

    /**
     * The Layout.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * The Icon.
     */
    @NonNull
    public final ImageView icon;

    /**
     * The Text.
     */
    @NonNull
    public final AppCompatTextView text;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null.
     */
    private ImageTextRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout layout,
            @NonNull ImageView icon, @NonNull AppCompatTextView text) {
        this.root = rootView;
        this.layout = layout;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflate image text row binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the image text row binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.imageTextRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind image text row binding.
     *
     * @param rootView the root view
     * @return the image text row binding
     * @throws NullPointerException the null pointer exception
     */
    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // Lookups run in the order content, icon, text. The first one missing ends the block, and
        // id then names it.
        missingId: {
            id = ViewIds.content;
            // The layout field is bound to the view whose ID is content.
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat throws ClassCastException here, even though
            // all three children were found.
            return new ImageTextRowBinding((LinearLayoutCompat) rootView, layout, icon, text);
        }
        // Reached only through a break, so id is the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
