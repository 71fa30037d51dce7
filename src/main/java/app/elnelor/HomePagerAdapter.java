/*
 * Supplies a ViewPager2 with one ProductListFragment per entry of items, so the page count is the
 * list size. Each entry must be a String, because createFragment casts it and passes it under the
 * key "category_name", which ProductListFragment reads in onCreate.
 */
package app.elnelor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final List items;

    public HomePagerAdapter(FragmentActivity activity, List items) {
        super(activity);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Each page is a product list for the category at that position.
     */
    @Override
    public final Fragment createFragment(int position) {
        ProductListFragment fragment = new ProductListFragment();
        // Arguments stored in a Bundle survive the framework re-creating the fragment, unlike
        // constructor parameters.
        Bundle arguments = new Bundle();
        arguments.putString("category_name", (String) this.items.get(position));
        fragment.setArguments(arguments);
        return fragment;
    }
}
