/*
 * Package-private holders of the R ids used by the bindings in this package. Layout resources are
 * grouped in LayoutIds and view ids in ViewIds. Each field takes its value from the app's R class.
 * Several Java names differ from their resource names, so the field, not the name, tells which
 * resource is meant.
 */
package ui.bindings;

/**
 * Resource ids of the layouts in this package and of the views their bindings look up.
 */
final class ResourceIds {

  /**
   * The private constructor keeps the outer class from being instantiated; it only groups the two
   * nested holders.
   */
  private ResourceIds() {
  }

  /**
   * Ids of layout resources (R.layout). The same Java name can appear in ViewIds for a different
   * resource kind.
   */
  static final class LayoutIds {
    static final int cardPayment = com.solvibex.skrillpayments.R.layout.card_payment;
    static final int genericListItems = com.solvibex.skrillpayments.R.layout.generic_list_items;
    static final int imageDescription = com.solvibex.skrillpayments.R.layout.image_description;
    static final int recyclerToolbar = com.solvibex.skrillpayments.R.layout.recycler_toolbar;
    static final int recyclerView = com.solvibex.skrillpayments.R.layout.recycler_view;

    private LayoutIds() {
    }
      /**
       * This field is declared public, but its enclosing classes are package-private. Code outside
       * ui.bindings therefore still cannot reach it.
       */
      public static final int imageDescriptionScroll = com.solvibex.skrillpayments.R.layout.image_description_scroll;
  }

  /**
   * Ids of views (R.id). Some names do not follow the resource name: for example, imageDescription
   * is image_with_description and toolbar is list_toolbar.
   */
  static final class ViewIds {
    static final int firstButton = com.solvibex.skrillpayments.R.id.first_button;
    static final int secondButton = com.solvibex.skrillpayments.R.id.second_button;
    static final int firstItem = com.solvibex.skrillpayments.R.id.first_item;
    static final int secondItem = com.solvibex.skrillpayments.R.id.second_item;
    static final int icon = com.solvibex.skrillpayments.R.id.icon;
    static final int textView = com.solvibex.skrillpayments.R.id.text_view;
    static final int primaryButton = com.solvibex.skrillpayments.R.id.primary_button;
    static final int secondaryButton = com.solvibex.skrillpayments.R.id.secondary_button;
    static final int contentLayout = com.solvibex.skrillpayments.R.id.content_layout;
    static final int contentGroup = com.solvibex.skrillpayments.R.id.content_group;
    static final int cardView = com.solvibex.skrillpayments.R.id.card_view;
    static final int detailsItem = com.solvibex.skrillpayments.R.id.details_item;
    static final int divider = com.solvibex.skrillpayments.R.id.divider;
    static final int disclaimerView = com.solvibex.skrillpayments.R.id.disclaimer_view;
    static final int separatorView = com.solvibex.skrillpayments.R.id.separator_view;
    static final int listItem = com.solvibex.skrillpayments.R.id.list_item;
    static final int iconImage = com.solvibex.skrillpayments.R.id.icon_image;
    static final int paymentOption = com.solvibex.skrillpayments.R.id.payment_option;
    static final int sectionHeader = com.solvibex.skrillpayments.R.id.section_header;
    static final int scrollView = com.solvibex.skrillpayments.R.id.scroll_view;
    static final int firstText = com.solvibex.skrillpayments.R.id.first_text;
    static final int secondText = com.solvibex.skrillpayments.R.id.second_text;
    static final int thirdText = com.solvibex.skrillpayments.R.id.third_text;
    static final int descriptionButton = com.solvibex.skrillpayments.R.id.description_button;
    static final int descriptionScrollView = com.solvibex.skrillpayments.R.id.description_scroll_view;
    /**
     * This shares its Java name with LayoutIds.imageDescription, but it is a view id. It must not
     * be mixed up with the layout id of the same name.
     */
    static final int imageDescription = com.solvibex.skrillpayments.R.id.image_with_description;
    static final int recyclerView = com.solvibex.skrillpayments.R.id.recycler_view;
    static final int toolbar = com.solvibex.skrillpayments.R.id.list_toolbar;

    private ViewIds() {
    }
      /**
       * Like the public field in LayoutIds, these are reachable only inside this package.
       * scrollDescriptionButton is the one resource here whose own name is camelCase.
       */
      public static final int scrollDescriptionButton = com.solvibex.skrillpayments.R.id.scrollDescriptionButton;
      public static final int scrollImageDescription = com.solvibex.skrillpayments.R.id.scroll_image_description;
  }
}
