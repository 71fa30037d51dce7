/*
 * Runs one of two click actions, chosen by mode. In mode 0 the adapter is a CartAdapter and the
 * item a CartItem: it shows a loading dialog and posts a ShopRequest for that item. In any other
 * mode the adapter is a ProductAdapter and the item a ProductInfo: it opens a dialog that loads
 * the product image. The casts depend on that pairing, so a wrong mode for the given objects
 * throws ClassCastException.
 */
package app.elnelor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import callbacks.StockCheckListener;

import com.elberio.elnelor.AC_sabad_shoping;
import com.elberio.elnelor.R;

public final class ProductClickListener implements View.OnClickListener {
    // 0: cart item button, any other value: product image preview
    public final int mode;
    public final ArrayAdapter adapter;
    public final Object item;

    public ProductClickListener(ArrayAdapter arrayAdapter, Object obj, int mode) {
        this.mode = mode;
        this.adapter = arrayAdapter;
        this.item = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CartAdapter cartAdapter = (CartAdapter) this.adapter;
                cartAdapter.getClass();
                int i = AC_sabad_shoping.ZERO;
                AC_sabad_shoping ac_sabad_shoping = cartAdapter.activity;
                ac_sabad_shoping.getClass();
                // The loading dialog opens before the request and is handed to both the success
                // and the error handler.
                LoadingDialog loadingDialog = new LoadingDialog(ac_sabad_shoping);
                loadingDialog.show();
                CartItem cartItem = (CartItem) this.item;
                StockCheckListener stockCheckListener = new StockCheckListener(ac_sabad_shoping, loadingDialog, cartItem, 7);
                CartResponseHandler cartResponseHandler = new CartResponseHandler(ac_sabad_shoping, loadingDialog, 0);
                ShopRequest shopRequest = new ShopRequest(stockCheckListener, cartResponseHandler, cartItem);
                // Each click builds its own Volley queue on the activity.
                com.android.volley.toolbox.Volley.newRequestQueue(ac_sabad_shoping).add(shopRequest);
                return;
            default:
                ProductAdapter productAdapter = (ProductAdapter) this.adapter;
                productAdapter.getClass();
                String imageName = ((ProductInfo) this.item).imageName;
                // A null or empty image name skips the dialog and shows a short toast instead.
                if (imageName != null && !imageName.isEmpty()) {
                    Context context = productAdapter.getContext();
                    Dialog dialog = new Dialog(context);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                    // setContentView or Android throws.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_image_preview);
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.imageViewPreview);
                    // The image name is joined to the base path as it is, with no URL encoding,
                    // and the result is logged.
                    String imageUrl = "https://store-api.example/MY_shop/".concat(imageName);
                    Log.d("ImageDialog", "Loading image from: " + imageUrl);
                    // Glide loads the image in the background, so the dialog can be shown before
                    // the picture arrives.
                    com.bumptech.glide.Glide.with(productAdapter.getContext()).load(imageUrl).into(imageView);
                    // The transparent background and full-width layout are applied only when the
                    // dialog has a window.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Tapping the image is handled by ButtonClickListener, which receives this
                    // dialog.
                    imageView.setOnClickListener(new ButtonClickListener(8, dialog));
                    dialog.show();
                    return;
                }
                Toast.makeText(productAdapter.getContext(), "آدرس تصویر یافت نشد.", 0).show();
                return;
        }
    }
}
