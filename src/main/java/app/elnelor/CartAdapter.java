/*
 * Binds each cart entry to an item_cart row that shows its name, a count-and-price line and a
 * remove button. The list handed to the constructor is both given to ArrayAdapter and kept in
 * items, so getView reads rows from the same list the adapter counts. The remove button hands the
 * row's CartItem and this adapter to ProductClickListener in mode 0, which reaches the owning
 * activity through the activity field.
 */
package app.elnelor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.elberio.elnelor.AC_sabad_shoping;
import com.elberio.elnelor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CartAdapter extends ArrayAdapter {
    public final Context context;
    public final List items;
    public final AC_sabad_shoping activity;

    public CartAdapter(AC_sabad_shoping ac_sabad_shoping, Context context, ArrayList items) {
        super(context, 0, items);
        this.activity = ac_sabad_shoping;
        this.context = context;
        this.items = items;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows are reused and a layout is inflated only when none is passed in;
        // attachToRoot is false so the ListView attaches the row itself.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_cart, viewGroup, false);
        }
        CartItem cartItem = (CartItem) this.items.get(i);
        TextView nameView = (TextView) view.findViewById(R.id.tvProductName);
        TextView detailsView = (TextView) view.findViewById(R.id.tvProductDetails);
        Button removeButton = (Button) view.findViewById(R.id.btnRemoveItem);
        nameView.setText(cartItem.name);
        // Count is formatted as an integer and price with two decimals in the device locale, so
        // count 3 and price 150.5 show 3 and 150.50, and digits may be localized.
        detailsView.setText(String.format(Locale.getDefault(), "تعداد: %d | قیمت: %.2f افغانی", Integer.valueOf(cartItem.count), Double.valueOf(cartItem.price)));
        // The listener is set again on every bind because a recycled row must point at its new
        // item and not the one it showed before.
        removeButton.setOnClickListener(new ProductClickListener(this, cartItem, 0));
        return view;
    }
}
