/*
 * Binds a layout whose root view is itself the levels header, so there are no child lookups and
 * the root and the public field refer to the same object. inflate inflates LayoutIds.levelsHeader
 * and passes the root to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.LayoutIds;

import com.fenretia.wallet.components.snowflakes.LevelsHeaderView;

public final class LevelsHeaderBinding implements ViewBinding {
    @NonNull
    private final LevelsHeaderView rootView;

    @NonNull
    public final LevelsHeaderView levelsHeader;

    private LevelsHeaderBinding(@NonNull final LevelsHeaderView rootView,
                                @NonNull final LevelsHeaderView levelsHeader) {
        this.rootView = rootView;
        this.levelsHeader = levelsHeader;
    }

    @Override
    @NonNull
    public LevelsHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.levelsHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelsHeaderBinding bind(@NonNull View rootView) {
        // No ID lookup happens here, so a null root is the only missing-view case and is reported
        // with its own message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LevelsHeaderView levelsHeader = (LevelsHeaderView) rootView;
        // Both fields are the same instance; changing levelsHeader changes the view getRoot
        // returns.
        return new LevelsHeaderBinding(levelsHeader, levelsHeader);
    }
}
