/*
 * Wraps the section_header layout, whose root is itself the header view, so bind only checks for
 * null and casts. inflate creates the layout detached, optionally attaches it to parent, and
 * delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.SectionHeaderView;

import resources.R;

public final class SectionHeaderBinding implements ViewBinding {
    @NonNull
    private final SectionHeaderView rootView;

    @NonNull
    public final SectionHeaderView header;

    private SectionHeaderBinding(@NonNull SectionHeaderView rootView,
            @NonNull SectionHeaderView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public SectionHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View rootView) {
        // The explicit check yields a NullPointerException naming rootView, even though the
        // parameter is marked NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        SectionHeaderView header = (SectionHeaderView) rootView;

        // The same cast view fills both rootView and header, so getRoot and header refer to one
        // object.
        return new SectionHeaderBinding(header, header);
    }
}
