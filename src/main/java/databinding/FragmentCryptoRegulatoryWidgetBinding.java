/*
 * Binds fragment_crypto_regulatory_widget: a ConstraintLayout, a Button and a
 * StatusActionListItemView below a LinearLayout root. Callers get an instance either from inflate,
 * which creates the tree and then binds it, or from bind on an existing tree. bind checks the
 * three ids in order and reports only the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_crypto_regulatory_widget.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoRegulatoryWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up as Button; a view of an unrelated class at this id would fail the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final Button cvRegulatoryWidget;

  @NonNull
  public final StatusActionListItemView statusItem;

  private FragmentCryptoRegulatoryWidgetBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Button cvRegulatoryWidget, @NonNull StatusActionListItemView statusItem) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cvRegulatoryWidget = cvRegulatoryWidget;
    this.statusItem = statusItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoRegulatoryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoRegulatoryWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; passing attachToParent through
    // would make the inflater return parent, and bind would search from there instead.
    View root = inflater.inflate(R.layout.fragment_crypto_regulatory_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoRegulatoryWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      // contentLayout is checked first; if it and statusItem are both absent, the error names
      // contentLayout.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cvRegulatoryWidget;
      Button cvRegulatoryWidget = ViewBindings.findChildViewById(rootView, id);
      if (cvRegulatoryWidget == null) {
        break missingId;
      }

      id = R.id.statusItem;
      StatusActionListItemView statusItem = ViewBindings.findChildViewById(rootView, id);
      if (statusItem == null) {
        break missingId;
      }

      // Built only after all three lookups return non-null, so every @NonNull field holds a view.
      return new FragmentCryptoRegulatoryWidgetBinding((LinearLayout) rootView, contentLayout, cvRegulatoryWidget, statusItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
