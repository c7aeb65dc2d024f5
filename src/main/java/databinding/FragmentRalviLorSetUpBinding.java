/*
 * Binds fragment_ralvi_lor_set_up, a LinearLayout with two CheckboxViews, three TextViews, three
 * InputViews and a Button that callers reach through public fields. bind looks up all nine by id
 * in a fixed order inside one labeled block. The first lookup that returns null breaks out, and
 * the exception names that id. The binding is built only when all nine are found, after the root
 * is cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_ralvi_lor_set_up.xml: the views the callers use, looked up by id.
 */
public final class FragmentRalviLorSetUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxView firstCheckbox;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final InputView ivBaseCurrency;

  @NonNull
  public final InputView ivQuoteCurrency;

  @NonNull
  public final CheckboxView secondCheckbox;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final Button button;

  /**
   * The arguments are positional and several share a type, so reordering them here without
   * reordering the call in bind would silently put views into the wrong fields.
   */
  private FragmentRalviLorSetUpBinding(@NonNull LinearLayout rootView, @NonNull CheckboxView firstCheckbox, @NonNull TextView firstText, @NonNull InputView ivBaseCurrency, @NonNull InputView ivQuoteCurrency, @NonNull CheckboxView secondCheckbox, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull InputView thirdInput, @NonNull Button button) {
    this.rootView = rootView;
    this.firstCheckbox = firstCheckbox;
    this.firstText = firstText;
    this.ivBaseCurrency = ivBaseCurrency;
    this.ivQuoteCurrency = ivQuoteCurrency;
    this.secondCheckbox = secondCheckbox;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.thirdInput = thirdInput;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalviLorSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalviLorSetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_ralvi_lor_set_up, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalviLorSetUpBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path, with id still set to the
    // id just tried.
    missingId: {
      id = R.id.firstCheckbox;
      CheckboxView firstCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckbox == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ivBaseCurrency;
      InputView ivBaseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseCurrency == null) {
        break missingId;
      }

      id = R.id.ivQuoteCurrency;
      // Example: if ivQuoteCurrency is absent, the first three views are found and dropped, id
      // holds R.id.ivQuoteCurrency, and the remaining five lookups never run.
      InputView ivQuoteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteCurrency == null) {
        break missingId;
      }

      id = R.id.secondCheckbox;
      CheckboxView secondCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckbox == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      InputView thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      // The button is looked up last, so a layout missing only the button runs eight successful
      // lookups before it fails.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentRalviLorSetUpBinding((LinearLayout) rootView, firstCheckbox, firstText, ivBaseCurrency, ivQuoteCurrency, secondCheckbox, secondText, thirdText, thirdInput, button);
    }
    // getResourceName expands the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
