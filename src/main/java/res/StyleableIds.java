/*
 * Gathers the attribute-set arrays and attribute indexes of three custom views for reading their
 * XML attributes. In the usual Android pattern, an array goes to obtainStyledAttributes, and each
 * index then picks one value out of the TypedArray that call returns.
 */
package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StyleableIds {
    /**
     * Private and not called here, so the class only carries static fields.
     */
    private StyleableIds() {
    }

    /**
     * An int[] is never a constant expression, so this field, unlike the int fields, can't appear
     * in a switch label. The final keyword fixes only the reference, and the array object is the
     * same one R.styleable holds.
     */
    public static final int[] DividerView = com.solvibex.skrillpayments.R.styleable.DividerView;
    /**
     * This is an index into the DividerView array, valid only on a TypedArray obtained with that
     * same array.
     */
    public static final int DividerView_type = com.solvibex.skrillpayments.R.styleable.DividerView_type;
    public static final int[] LegacyImageWithDescriptionView = com.solvibex.skrillpayments.R.styleable.LegacyImageWithDescriptionView;
    public static final int LegacyImageWithDescriptionView_backgroundImage = com.solvibex.skrillpayments.R.styleable.LegacyImageWithDescriptionView_backgroundImage;
    public static final int LegacyImageWithDescriptionView_description = com.solvibex.skrillpayments.R.styleable.LegacyImageWithDescriptionView_description;
    public static final int LegacyImageWithDescriptionView_descriptionGravity = com.solvibex.skrillpayments.R.styleable.LegacyImageWithDescriptionView_descriptionGravity;
    public static final int LegacyImageWithDescriptionView_dynamicContent = com.solvibex.skrillpayments.R.styleable.LegacyImageWithDescriptionView_dynamicContent;
    public static final int LegacyImageWithDescriptionView_imageIcon = com.solvibex.skrillpayments.R.styleable.LegacyImageWithDescriptionView_imageIcon;
    public static final int LegacyImageWithDescriptionView_title = com.solvibex.skrillpayments.R.styleable.LegacyImageWithDescriptionView_title;
    public static final int LegacyImageWithDescriptionView_titleGravity = com.solvibex.skrillpayments.R.styleable.LegacyImageWithDescriptionView_titleGravity;
    /**
     * Unlike the two int[] fields above, this field holds a single view id from R.id rather than
     * an attribute set.
     */
    public static final int LinksLabelView = com.solvibex.skrillpayments.R.id.links_label_view;
    /**
     * The six LinksLabelView_ fields that follow come from R.styleable, so they are positions in
     * that styleable's attribute array, not values related to the view id above.
     */
    public static final int LinksLabelView_enabled = com.solvibex.skrillpayments.R.styleable.LinksLabelView_enabled;
    public static final int LinksLabelView_fontStyle = com.solvibex.skrillpayments.R.styleable.LinksLabelView_fontStyle;
    public static final int LinksLabelView_gravity = com.solvibex.skrillpayments.R.styleable.LinksLabelView_gravity;
    public static final int LinksLabelView_text = com.solvibex.skrillpayments.R.styleable.LinksLabelView_text;
    public static final int LinksLabelView_textAppearance = com.solvibex.skrillpayments.R.styleable.LinksLabelView_textAppearance;
    public static final int LinksLabelView_textColor = com.solvibex.skrillpayments.R.styleable.LinksLabelView_textColor;
}
