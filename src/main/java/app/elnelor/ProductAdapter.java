/*
 * An ArrayAdapter that binds each ProductInfo to a recycler_my_shop row using the view-holder
 * pattern. Child views are looked up once per inflated row, and a CartRowHolder is kept in the
 * row's tag for reuse. Each bind resets the row's quantity and total and loads the image with
 * Glide. It also attaches new CartRowClickListener and ProductClickListener instances tied to the
 * current item and holder. priceFormat must be set before the first getView, because every bind
 * formats the total with it.
 */
package app.elnelor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elberio.elnelor.R;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public final class ProductAdapter extends ArrayAdapter<ProductInfo> {

    public String currencyLabel;
    /**
     * Not set by the constructor; callers assign it, and getView reads it on every bind.
     */
    public DecimalFormat priceFormat;

    public ProductAdapter(@NonNull Context context, int resource, @NonNull List<ProductInfo> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        CartRowHolder holder;
        // getItem can return null, in which case the row view is returned without being bound.
        ProductInfo dataModelData = getItem(position);

        if (convertView == null) {
            // attachToRoot is false because the list attaches the returned row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.recycler_my_shop, parent, false);
            holder = new CartRowHolder();
            holder.titleView = convertView.findViewById(R.id.tvtitle_reyler);
            holder.unitPriceView = convertView.findViewById(R.id.tvpriceUnit_reyler);
            holder.stockView = convertView.findViewById(R.id.tvnumQuantity_reyler);
            holder.descriptionView = convertView.findViewById(R.id.tvexplain_reyler);
            holder.imageView = convertView.findViewById(R.id.ivimage_recyler);
            holder.quantityView = convertView.findViewById(R.id.tvquantity_r);
            holder.totalView = convertView.findViewById(R.id.tvpriceReal_reyler);
            holder.plusButton = convertView.findViewById(R.id.btplus_prd_shop);
            holder.minusButton = convertView.findViewById(R.id.btmines_prd_shop);
            holder.expandLayout = convertView.findViewById(R.id.lipen_expand);
            holder.detailsLayout = convertView.findViewById(R.id.lipen_collepse);

            // The holder kept in the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (CartRowHolder) convertView.getTag();
        }

        if (dataModelData != null) {
            // Every bind starts the row at quantity 1 and its own product's price, so a recycled view
            // does not keep the quantity and total of the product it showed before.
            holder.quantity = 1;
            try {
                // The starting total is goodsList parsed as a number: "12500" gives 12500.0,
                // formatted through priceFormat; a value like "abc" gives 0 and is logged.
                holder.totalPrice = Double.parseDouble(dataModelData.goodsList);
            } catch (NumberFormatException e) {
                holder.totalPrice = 0;
                Log.e("AdapterError", "Error parsing initial price: " + e.getMessage());
            }

            holder.titleView.setText(dataModelData.productName);
            holder.unitPriceView.setText(dataModelData.faktoorNumber);
            holder.stockView.setText(dataModelData.dateShamsi);
            holder.descriptionView.setText(dataModelData.goodsList);

            // تنظیم اولیه مقدار زیر کل با تعداد پیش‌فرض و قیمت اولیه
            holder.quantityView.setText(String.valueOf(holder.quantity));
            holder.totalView.setText(priceFormat.format(holder.totalPrice));

            String imageName = dataModelData.imageName;
            // A null or empty image name means no Glide load is started for this bind.
            if (imageName != null && !imageName.isEmpty()) {
                String imageUrl = "https://store-server.example/MY_shop/" + imageName;
                Glide.with(getContext())
                        .load(imageUrl)
                        .into(holder.imageView);
            }

            // Listeners are replaced on every bind, so a click acts on the item and holder now
            // shown rather than on what a recycled row showed before; the plus button gets code 0
            // and the minus button code 1.
            holder.plusButton.setOnClickListener(new CartRowClickListener(this, holder, dataModelData, 0));
            holder.minusButton.setOnClickListener(new CartRowClickListener(this, holder, dataModelData, 1));

            // Logic for expanding and collapsing the view
            holder.expandLayout.setOnClickListener(new CartRowClickListener(this, dataModelData, holder));

            // The details layout gets a ProductClickListener with code 1, bound to the same item.
            holder.detailsLayout.setOnClickListener(new ProductClickListener(this, dataModelData, 1));

        }

        return convertView;
    }
}
