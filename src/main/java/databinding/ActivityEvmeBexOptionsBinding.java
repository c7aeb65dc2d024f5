/*
 * Wraps an inflated activity_evme_bex_options layout, whose root must be a LinearLayout, and holds
 * two CardView children found by id. Both inflate overloads end in bind, which looks up the
 * children in a fixed order. It builds the object only when both are found, and otherwise throws a
 * NullPointerException naming the first id that was absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_evme_bex_options.xml: the views the callers use, looked up by id.
 */
public final class ActivityEvmeBexOptionsBinding implements ViewBinding {
  /**
   * Root handed to bind, returned unchanged by getRoot; the cast in bind makes a root of any other
   * type fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  private ActivityEvmeBexOptionsBinding(@NonNull LinearLayout rootView, @NonNull CardView firstCard, @NonNull CardView secondCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvmeBexOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvmeBexOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for root. When
    // attaching is requested, root is added by hand, so parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_evme_bex_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvmeBexOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the missing view.
    // For example, a layout without secondCard leaves R.id.secondCard for the error message.
    missingId: {
      id = R.id.firstCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      return new ActivityEvmeBexOptionsBinding((LinearLayout) rootView, firstCard, secondCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
