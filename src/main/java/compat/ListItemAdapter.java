/*
 * Feeds the purchase history list: each row's three text views get one record's date, goods and
 * price. Rows are inflated from item_history only when no recycled view is offered; the resource
 * id passed to the constructor only reaches the superclass.
 */
package compat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elberio.elnelor.R;

import java.util.List;
import java.util.Locale;

import app.elnelor.PurchaseRecord;

/**
 * Rows of the purchase history: date, goods and price of each PurchaseRecord.
 */
public final class ListItemAdapter extends ArrayAdapter {
    public final Context context;
    public final List items;

    public ListItemAdapter(Context context, int resource, List items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused as is; all three fields are overwritten below, so no stale
        // text remains.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_history, parent, false);
        }
        // The list must hold PurchaseRecord objects; the price gets two decimals in the default
        // locale, so 150.0 is shown as 150.00.
        PurchaseRecord record = (PurchaseRecord) this.items.get(position);
        ((TextView) view.findViewById(R.id.txt_history_date)).setText(record.date);
        ((TextView) view.findViewById(R.id.txt_history_goods)).setText(record.goods);
        ((TextView) view.findViewById(R.id.txt_history_price)).setText(String.format(Locale.getDefault(), "%.2f افغانی", record.price));
        return view;
    }
}
