/*
 * ArrayAdapter of JSONObjects that inflates item_free_list only when no recycled row is given. It
 * fills each row's title and details from the item's "name" and "description".
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elberio.elnelor.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Rows of the free items list: each item of get_free_list.php shows its name and description.
 */
public final class FreeItemsAdapter extends ArrayAdapter<JSONObject> {
    public final String username;

    public FreeItemsAdapter(Context context, ArrayList items, String username) {
        super(context, R.layout.item_free_list, items);
        this.username = username;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Both text views are set for every position, so no
        // stale text stays.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_free_list, parent, false);
        }
        // optString below gives empty text for a missing key instead of throwing.
        JSONObject item = getItem(position);
        ((TextView) row.findViewById(R.id.txt_free_title)).setText(item.optString("name"));
        ((TextView) row.findViewById(R.id.txt_free_details)).setText(item.optString("description"));
        return row;
    }
}
