/*
 * Holds typed references to the views of a screen with a title header, a rounded list, a
 * disclaimer, a text, a button and a nested toolbar binding. Both inflate overloads create the
 * layout and pass its root to bind. bind resolves seven children by id in a fixed order and throws
 * a NullPointerException naming the first missing one. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.Ids;
import res.Layouts;

public final class TitleDisclaimerScreenBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DisclaimerView disclaimer;
    @NonNull
    public final RoundedListView list;
    /**
     * Private and exposed through getRoot; it is the view handed to bind. contentLayout is a
     * separate child found by title_disclaimer_content.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TitleHeaderView titleHeader;
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are positional, and their order differs from the field declarations; every
     * parameter has a distinct type, so the compiler catches a swap.
     */
    private TitleDisclaimerScreenBinding(@NonNull ConstraintLayout rootView2, @NonNull Button button2, @NonNull LinearLayout contentLayout2, @NonNull RoundedListView list2, @NonNull TitleHeaderView titleHeader2, @NonNull ToolbarLayoutBinding toolbar2, @NonNull DisclaimerView disclaimer2, @NonNull TextView textView2) {
        this.rootView = rootView2;
        this.button = button2;
        this.contentLayout = contentLayout2;
        this.list = list2;
        this.titleHeader = titleHeader2;
        this.toolbar = toolbar2;
        this.disclaimer = disclaimer2;
        this.textView = textView2;
    }

    @NonNull
    public static TitleDisclaimerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form: the root is left unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleDisclaimerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach; the root is added to the parent only when attachToParent is
        // true, and then the parent must be non-null.
        View root = inflater.inflate(Layouts.title_disclaimer_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleDisclaimerScreenBinding bind(@NonNull View rootView2) {
        // id ends up holding the first required view that could not be found
        int id = Ids.title_disclaimer_button;
        Button button2 = ViewBindings.findChildViewById(rootView2, id);
        if (button2 != null) {
            id = Ids.title_disclaimer_content;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView2, id);
            if (linearLayout != null) {
                id = Ids.rounded_list;
                RoundedListView roundedListView = ViewBindings.findChildViewById(rootView2, id);
                if (roundedListView != null) {
                    id = Ids.title_header;
                    TitleHeaderView titleHeaderView = ViewBindings.findChildViewById(rootView2, id);
                    if (titleHeaderView != null) {
                        id = Ids.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(rootView2, id);
                        if (toolbarView != null) {
                            // The toolbar is an included layout given its own binding, and its
                            // bind may throw for its own missing children before the disclaimer
                            // and text are checked.
                            ToolbarLayoutBinding toolbar2 = ToolbarLayoutBinding.bind(toolbarView);
                            id = Ids.disclaimer;
                            DisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView2, id);
                            if (disclaimerView != null) {
                                id = Ids.title_disclaimer_text;
                                TextView textView2 = ViewBindings.findChildViewById(rootView2, id);
                                if (textView2 != null) {
                                    // All seven children are present at this point; the cast
                                    // throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    return new TitleDisclaimerScreenBinding((ConstraintLayout) rootView2, button2, linearLayout, roundedListView, titleHeaderView, toolbar2, disclaimerView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the title header is found but no toolbar exists, id holds Ids.toolbar,
        // and the exception names that resource.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
