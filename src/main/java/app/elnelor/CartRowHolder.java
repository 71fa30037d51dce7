/*
 * Holds the views of one product row together with its running quantity and total price.
 */
package app.elnelor;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CartRowHolder {
    public TextView titleView;
    public TextView descriptionView;
    public TextView unitPriceView;
    public TextView stockView;
    public ImageView imageView;
    public TextView quantityView;
    public TextView totalView;
    public ImageView plusButton;
    public ImageView minusButton;
    public LinearLayout detailsLayout;
    public LinearLayout expandLayout;
    /**
     * Kept in step with quantity by CartRowClickListener so that totalPrice equals unit price
     * times quantity.
     */
    public double totalPrice;
    public int quantity;
}
