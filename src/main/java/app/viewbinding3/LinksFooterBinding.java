/*
 * Binds the links_footer layout: five links labels inside a LinearLayoutCompat root. The root view
 * is used twice, as the binding's root and as the container field, so both fields hold one object.
 * inflate builds the tree and passes its root to bind. bind casts the root, checks the five ids in
 * the order fifth, first, fourth, second, third, and throws a NullPointerException naming the
 * first one absent.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class LinksFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root into both. A change
   * made through either field affects the one view.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinksLabelView fifthLink;

  @NonNull
  public final LinksLabelView firstLink;

  @NonNull
  public final LinksLabelView fourthLink;

  @NonNull
  public final LinksLabelView secondLink;

  @NonNull
  public final LinksLabelView thirdLink;

  private LinksFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull LinksLabelView fifthLink,
      @NonNull LinksLabelView firstLink, @NonNull LinksLabelView fourthLink,
      @NonNull LinksLabelView secondLink, @NonNull LinksLabelView thirdLink) {
    this.rootView = rootView;
    this.container = container;
    this.fifthLink = fifthLink;
    this.firstLink = firstLink;
    this.fourthLink = fourthLink;
    this.secondLink = secondLink;
    this.thirdLink = thirdLink;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinksFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false are passed, so the footer is inflated detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinksFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the footer's own root reaches bind even when a parent is given.
    View root = inflater.inflate(R.layout.links_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root before any lookup. A root of another class therefore fails with
   * ClassCastException even when every link exists.
   */
  @NonNull
  public static LinksFooterBinding bind(@NonNull View rootView) {
    // The container is the root view itself; each lookup records its id so that a missing
    // child can be named in the error.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;
    int id;
    missingId: {
      // The lookups start with fifthLink, so when several links are missing the fifth is the one
      // reported.
      id = R.id.fifthLink;
      LinksLabelView fifthLink = ViewBindings.findChildViewById(rootView, id);
      if (fifthLink == null) {
        break missingId;
      }

      id = R.id.firstLink;
      LinksLabelView firstLink = ViewBindings.findChildViewById(rootView, id);
      if (firstLink == null) {
        break missingId;
      }

      id = R.id.fourthLink;
      LinksLabelView fourthLink = ViewBindings.findChildViewById(rootView, id);
      if (fourthLink == null) {
        break missingId;
      }

      id = R.id.secondLink;
      LinksLabelView secondLink = ViewBindings.findChildViewById(rootView, id);
      if (secondLink == null) {
        break missingId;
      }

      id = R.id.thirdLink;
      LinksLabelView thirdLink = ViewBindings.findChildViewById(rootView, id);
      if (thirdLink == null) {
        break missingId;
      }

      // The root is cast again here; it is the same reference already held in container.
      return new LinksFooterBinding((LinearLayoutCompat) rootView, container, fifthLink, firstLink,
          fourthLink, secondLink, thirdLink);
    }
    // id names the first of the five link ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
