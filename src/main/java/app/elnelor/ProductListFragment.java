/*
 * Shows the products of one category in a ListView. onCreate reads the category from the fragment
 * arguments and the user name from the host activity's intent, and creates the request queue.
 * onCreateView then builds the list and its adapter and starts a Volley GET for that category. The
 * adapter wraps the shared productList, so whatever fills that list and notifies the adapter
 * updates the view. Both the response and the error go to ItemListListener instances bound to this
 * fragment.
 */
package app.elnelor;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.elberio.elnelor.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

import androidx.fragment.app.Fragment;

public class ProductListFragment extends Fragment {

    public ListView listView;
    public String categoryName;
    public ProgressBar progressBar;
    public ProductAdapter adapter;
    public com.android.volley.RequestQueue requestQueue;

    // ** فیلد برای ذخیره نام کاربری **
    public String userName;

    /**
     * This list is final and passed to the adapter by reference, so product updates go into this
     * same list.
     */
    public final ArrayList productList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments categoryName stays null, which fetchProducts sends as an empty
            // category.
            categoryName = arguments.getString("category_name");
        }

        // **دریافت نام کاربری از Activity Intent
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            // ** دریافت نام کاربری از Extra های Intent
            userName = activity.getIntent().getStringExtra("EXTRA_USERNAME");
            // Falling back to fixed placeholder names means the adapter never receives a null name
            // here.
            if (userName == null) {
                Log.w("ProductListFragment", "EXTRA_USERNAME not found in Activity Intent. Using default username.");
                userName = "DefaultUser";
            }
        } else {
            Log.e("ProductListFragment", "getActivity() is null in onCreate. Cannot retrieve username.");
            userName = "ErrorUser"; // انتخاب یک مقدار پیش‌فرض نشان‌دهنده خطا
        }

        // The queue uses this fragment's context; requireContext throws if the fragment is not
        // attached.
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_product_list, container, false);

        listView = view.findViewById(R.id.list_product_view_item);
        progressBar = view.findViewById(R.id.progressBarProductView);

        // **مقداردهی اولیه ProductAdapter**
        adapter = new ProductAdapter(requireContext(), R.layout.textwatcher_dots, productList);

        // The pattern groups thousands and keeps at most two decimals, so 1234567.5 prints as
        // 1,234,567.5.
        adapter.priceFormat = new DecimalFormat("#,###.##");
        adapter.currencyLabel = userName; // ارسال نام کاربری به Adapter


        listView.setAdapter(adapter);

        // Each onCreateView call issues a new request, so re-creating the view fetches the list
        // again.
        fetchProducts(categoryName);
        return view;
    }

    private void fetchProducts(String category) {
        progressBar.setVisibility(View.VISIBLE);
        String encodedCategory = category;
        try {
            // Spaces encode as '+', so "Home Goods" becomes "Home+Goods". If encoding fails, the
            // raw category is used.
            // A null category (no arguments) is sent empty.
            encodedCategory = URLEncoder.encode(category == null ? "" : category, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "https://store.example/MY_shop/get_products_by_category.php?category=" + encodedCategory;

        // Method 0 is Volley's GET, and the null body means no JSON is sent with the request.
        com.android.volley.toolbox.JsonArrayRequest jsonObjectRequest = new com.android.volley.toolbox.JsonArrayRequest(0,
                url,
                null,
                new ItemListListener(this),  // Success callback
                new ItemListListener(this)); // Error callback

        // Add request to queue
        requestQueue.add(jsonObjectRequest);
    }
}
