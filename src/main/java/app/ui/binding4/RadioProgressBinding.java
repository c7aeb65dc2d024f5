/*
 * Binds a layout of a RadioButtonView, a TitledProgressBarView and a TextView, and exposes the
 * TextView under two field names. inflate attaches the views to the given parent and binds against
 * that parent. bind finds the three children by id in order and throws, naming the first missing
 * id, unless all exist.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.progressbar.TitledProgressBarView;
import com.fenretia.wallet.components.radiobutton.RadioButtonView;

public final class RadioProgressBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RadioButtonView radioButton;

    /**
     * Bound from id titledProgressBar as a TitledProgressBarView, not a framework ProgressBar.
     */
    @NonNull
    public final TitledProgressBarView progressBar;

    /**
     * Taken from the view with id subtitle.
     */
    @NonNull
    public final TextView title;

  /** Same view as {@link #title}, under the name the view code uses. */
  @NonNull
  public final TextView tvTitle;

    private RadioProgressBinding(@NonNull View rootView, @NonNull RadioButtonView radioButton,
            @NonNull TitledProgressBarView progressBar, @NonNull TextView title) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.progressBar = progressBar;
        this.title = title;
        this.tvTitle = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioProgressBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id holds the current lookup's id, so the error names the first absent child. For
        // example, it is IdResources.titledProgressBar when the radio button exists but the
        // progress view does not.
        missingId: {
            id = IdResources.radioButton;
            RadioButtonView radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = IdResources.titledProgressBar;
            TitledProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdResources.subtitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            // Falling past this check means the subtitle-id view was null and id still holds
            // IdResources.subtitle.
            if (title != null) {

                return new RadioProgressBinding((View) rootView, radioButton, progressBar, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RadioProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Refuses a null parent before inflating, because it receives the views and becomes the
        // binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.radioProgress, parent);
        return RadioProgressBinding.bind(parent);
    }
}
