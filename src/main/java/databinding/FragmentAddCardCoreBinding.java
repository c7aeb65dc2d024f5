/*
 * Binds fragment_add_card_core: ten child views, declared under single-letter names, held beside
 * the LinearLayout root. inflate produces the tree and passes it to bind, which resolves the ids
 * one at a time in declaration order. It stops at the first absent id and throws a
 * NullPointerException with that id's resource name, calling the constructor only when all ten
 * resolve. Each field is found through the R.id entry of the same name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.gui.legacycomponents.input.CreditCardInputView;
import com.fenretia.wallet.gui.legacycomponents.input.ExpiryDateInputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_add_card_core.xml: the views the callers use, looked up by id.
 */
public final class FragmentAddCardCoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button b;

  @NonNull
  public final CheckboxLabelView c;

  @NonNull
  public final DisclaimerView e;

  @NonNull
  public final InputView g;

  @NonNull
  public final ExpiryDateInputView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final CreditCardInputView j;

  @NonNull
  public final RecyclerView k;

  @NonNull
  public final View l;

  @NonNull
  public final View m;

  /**
   * Parameters arrive in the same order as the lookups in bind, and each is stored unchanged in
   * the matching final field.
   */
  private FragmentAddCardCoreBinding(@NonNull LinearLayout rootView, @NonNull Button b, @NonNull CheckboxLabelView c, @NonNull DisclaimerView e, @NonNull InputView g, @NonNull ExpiryDateInputView h, @NonNull TextView i, @NonNull CreditCardInputView j, @NonNull RecyclerView k, @NonNull View l, @NonNull View m) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_card_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardCoreBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed lookup jump past the constructor call while id still holds
    // the failing lookup's value.
    missingId: {
      id = R.id.b;
      Button b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      CheckboxLabelView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      DisclaimerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.g;
      InputView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      ExpiryDateInputView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Each step reassigns id before searching; if this lookup returned null, the exception would
      // name R.id.i, since the earlier lookups had already succeeded.
      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      CreditCardInputView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      RecyclerView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // Last lookup: with nine views found and this one absent, the message is built from R.id.m.
      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentAddCardCoreBinding((LinearLayout) rootView, b, c, e, g, h, i, j, k, l, m);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
