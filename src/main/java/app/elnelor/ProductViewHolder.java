/*
 * Holds the three text views of one product row. The fields start null and are filled by
 * ProductAdapter2.onCreateViewHolder right after construction.
 */
package app.elnelor;

import android.view.View;
import android.widget.TextView;

public final class ProductViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView priceView;
    public TextView codeView;
    public TextView titleView;

    public ProductViewHolder(View view) {
        super(view);
    }
}
