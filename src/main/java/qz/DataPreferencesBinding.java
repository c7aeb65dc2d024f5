/*
 * Wraps the inflated data_preferences layout in an object with typed fields for its description
 * text, its footer list item and its three buttons. inflate creates the view unattached and passes
 * it to bind. bind finds each id in turn and throws an exception naming the first missing one, so
 * only a complete lookup reaches the private constructor.
 */
package qz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for data_preferences.xml: the views the callers use, looked up by id.
 */
public final class DataPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final GenericListItemView footer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  private DataPreferencesBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull GenericListItemView footer, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull Button tertiaryButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.footer = footer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DataPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order: descriptionText, then footer, then the primary, secondary and
   * tertiary buttons. If only tertiaryButton is absent, id still holds R.id.tertiaryButton when
   * the block is left, and the message names it.
   */
  @NonNull
  public static DataPreferencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footer;
      GenericListItemView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // every id was found.
      return new DataPreferencesBinding((LinearLayout) rootView, descriptionText, footer, primaryButton, secondaryButton, tertiaryButton);
    }
    // Reached only by a break from the block above, so id is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
