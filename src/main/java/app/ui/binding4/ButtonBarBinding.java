/*
 * Holds typed references to an acknowledge button and three plain buttons under one root view, so
 * screen code can use them without repeated lookups. An instance comes from bind, which resolves
 * each child by id in a fixed order and fails on the first one absent, or from inflate, which adds
 * the layout's views into a given parent and then binds that parent. The first, second and third
 * buttons are each exposed under two field names that point at the same object.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.corecomponents.button.Button;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AcknowledgeButton acknowledgeButton;

    @NonNull
    public final Button firstButton;

  /** Same view as {@link #firstButton}, under the name the view code uses. */
  @NonNull
  public final Button primaryButton;

    @NonNull
    public final Button secondButton;

  /** Same view as {@link #secondButton}, under the name the view code uses. */
  @NonNull
  public final Button secondaryButton;

    @NonNull
    public final Button thirdButton;

  /** Same view as {@link #thirdButton}, under the name the view code uses. */
  @NonNull
  public final Button textButton;

    /**
     * Private, so every instance comes from bind, which has already checked that all four children
     * exist; the constructor itself performs no checks.
     */
    private ButtonBarBinding(@NonNull View v, @NonNull AcknowledgeButton acknowledgeButton, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton) {
        this.rootView = v;
        this.acknowledgeButton = acknowledgeButton;
        this.firstButton = firstButton;
        // primaryButton, secondaryButton and textButton receive the same references as
        // firstButton, secondButton and thirdButton, so a listener or text set through one name is
        // visible through the other.
        this.primaryButton = firstButton;
        this.secondButton = secondButton;
        this.secondaryButton = secondButton;
        this.thirdButton = thirdButton;
        this.textButton = thirdButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View v) {
        // id is reassigned just before each lookup, so when a lookup returns null the exception
        // below names exactly that id; for example, if the second lookup fails, id still holds the
        // second id checked.
        int id = IdResources.a;
        AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(v, id);
        if (acknowledgeButton != null) {
            id = IdResources.l2;
            Button firstButton = ViewBindings.findChildViewById(v, id);
            if (firstButton != null) {
                id = IdResources.u2;
                Button secondButton = ViewBindings.findChildViewById(v, id);
                if (secondButton != null) {
                    id = IdResources.D2;
                    Button thirdButton = ViewBindings.findChildViewById(v, id);
                    if (thirdButton != null) {
                        return new ButtonBarBinding(v, acknowledgeButton, firstButton, secondButton, thirdButton);
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its resource name for the message, so
        // the missing child is readable in a crash log.
        String msg = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Runtime guard despite the @NonNull annotation, failing fast with the message "parent"
        // before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent, so bind then searches parent and getRoot returns parent itself rather than a new
        // view.
        inflater.inflate(LayoutIds.u, parent);
        return bind(parent);
    }
}
