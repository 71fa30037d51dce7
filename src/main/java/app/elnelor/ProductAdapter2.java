/*
 * Binds ProductItem objects to rows of a RecyclerView, inflating activity_product_items for each
 * new holder and filling its three text views. onCreateViewHolder looks up the views once and
 * stores them in ProductViewHolder, so onBindViewHolder only sets text. items must be assigned
 * before the adapter is used, because getItemCount reads its size directly.
 */
package app.elnelor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elberio.elnelor.R;

import java.util.List;

public final class ProductAdapter2 extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder newsViewHolder = (ProductViewHolder) holder;
        ProductItem newsItem = (ProductItem) this.items.get(position);
        newsViewHolder.titleView.setText(newsItem.title);
        newsViewHolder.priceView.setText(newsItem.price);
        // The code view shows the item's imageUrl string as text; no image is loaded.
        newsViewHolder.codeView.setText(newsItem.imageUrl);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies layout parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_items, parent, false);
        ProductViewHolder newsViewHolder = new ProductViewHolder(itemView);
        newsViewHolder.titleView = (TextView) itemView.findViewById(R.id.txt_product_name);
        newsViewHolder.priceView = (TextView) itemView.findViewById(R.id.txt_product_price);
        newsViewHolder.codeView = (TextView) itemView.findViewById(R.id.txt_product_code);
        return newsViewHolder;
    }
}
