/*
 * Binds the customer_account_details_completion layout, whose root must be a LinearLayout, to
 * three InputView fields and a submit Button. The inflate overloads create the view tree,
 * optionally add it to the parent, and pass it to bind. bind finds each child by id in a fixed
 * order and builds the binding only when all four exist; otherwise it throws naming the first
 * missing view.
 */
package i90;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for customer_account_details_completion.xml: the views the callers use, looked up by id.
 */
public final class CustomerAccountDetailsCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputView ivIntentOfUse;

  @NonNull
  public final InputView ivNationality;

  @NonNull
  public final InputView ivSourceOfWealth;

  @NonNull
  public final Button btnSubmit;

  private CustomerAccountDetailsCompletionBinding(@NonNull LinearLayout rootView, @NonNull InputView ivIntentOfUse, @NonNull InputView ivNationality, @NonNull InputView ivSourceOfWealth, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.ivIntentOfUse = ivIntentOfUse;
    this.ivNationality = ivNationality;
    this.ivSourceOfWealth = ivSourceOfWealth;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerAccountDetailsCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerAccountDetailsCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.customer_account_details_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerAccountDetailsCompletionBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the labelled block
    // it names the view that was not found. For example, if ivIntentOfUse and ivNationality are
    // found but ivSourceOfWealth is not, id is R.id.ivSourceOfWealth and btnSubmit is never looked
    // up.
    int id;
    missingId: {
      id = R.id.ivIntentOfUse;
      InputView ivIntentOfUse = ViewBindings.findChildViewById(rootView, id);
      if (ivIntentOfUse == null) {
        break missingId;
      }

      id = R.id.ivNationality;
      InputView ivNationality = ViewBindings.findChildViewById(rootView, id);
      if (ivNationality == null) {
        break missingId;
      }

      id = R.id.ivSourceOfWealth;
      InputView ivSourceOfWealth = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceOfWealth == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding a view of another type
      // throws ClassCastException.
      return new CustomerAccountDetailsCompletionBinding((LinearLayout) rootView, ivIntentOfUse, ivNationality, ivSourceOfWealth, btnSubmit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
