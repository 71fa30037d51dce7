/*
 * RecyclerView adapter whose rows each hold a title, details and date view. Binding picks the text
 * by kind: 0 builds invoice rows, and any other kind builds transfer rows. context and items are
 * public and must be set before the list asks for views. Creation inflates with context, and
 * binding and counting read items, which must hold JSONObjects for the bind cast.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elberio.elnelor.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Rows of a record list. 0: the invoices of AC_View_Faktoor; 1: the transfers of AC_Trakonesh_user.
 * The screen sets context and items before the adapter is attached.
 */
public final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {
    public final int kind;
    public Context context;
    public ArrayList items;

    public RecordAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Finds the three text views once per row, so binding does not search the layout again.
     */
    public static final class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView detailsView;
        public final TextView dateView;

        public RecordHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.txt_record_title);
            this.detailsView = itemView.findViewById(R.id.txt_record_details);
            this.dateView = itemView.findViewById(R.id.txt_record_date);
        }
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(this.context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        // optString gives empty text for a missing field, so a partial record still binds.
        JSONObject record = (JSONObject) this.items.get(position);
        switch (this.kind) {
            case 0:
                // For example, faktoor_number 12 and pool_buy 500 give the title "شماره فاکتور: 12
                // - 500 افغانی".
                holder.titleView.setText("شماره فاکتور: " + record.optString("faktoor_number") + " - " + record.optString("pool_buy") + " افغانی");
                holder.detailsView.setText(record.optString("kala_ha") + " (" + record.optString("payment_method") + ")");
                holder.dateView.setText(record.optString("date_buy_shamsi"));
                break;
            default:
                // 1: a transfer from the wallet's transaction log
                holder.titleView.setText("کد رهگیری: " + record.optString("random_code"));
                holder.detailsView.setText(record.optString("text"));
                holder.dateView.setText("شماره حساب: " + record.optString("random_id"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // items must be assigned before the adapter is attached, or this call has no list to
        // count.
        return this.items.size();
    }
}
