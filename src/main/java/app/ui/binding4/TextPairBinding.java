/*
 * Binds the two TextViews of the text_pair layout, an outcome label and a title, found by id under
 * a root view. inflate attaches the layout's views to the parent and binds that parent. bind
 * throws a NullPointerException naming whichever id it could not find first.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for text_pair.xml: the views the callers use, looked up by id.
 */
public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView outcomeLabel;

  @NonNull
  public final TextView titleText;

  private TextPairBinding(@NonNull View rootView, @NonNull TextView outcomeLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.outcomeLabel = outcomeLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here, with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.text_pair, parent);
    return bind(parent);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // outcomeLabel is checked first, so when both views are absent the error names outcomeLabel.
      id = R.id.outcomeLabel;
      TextView outcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (outcomeLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TextPairBinding(rootView, outcomeLabel, titleText);
    }
    // Only reached through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
