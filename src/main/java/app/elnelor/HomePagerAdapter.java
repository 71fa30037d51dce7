package app.elnelor;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The page count follows the size of the list given at construction.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public final List items;

    public HomePagerAdapter(compat.AppActivity activity, List items) {
        super(activity);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
