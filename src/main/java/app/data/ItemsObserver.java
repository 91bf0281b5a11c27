/*
 * Observer that puts each new item list into the activity's adapter and redraws every card.
 */
package app.data;

import androidx.lifecycle.Observer;

import com.brimelia.ductcal3.MainActivity;

import java.util.List;

public class ItemsObserver implements Observer<List<Item>> {

    public final MainActivity activity;

    public ItemsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Item> items) {

        final ItemAdapter itemAdapter = activity.itemAdapter;

        itemAdapter.items = items;

        itemAdapter.notifyDataSetChanged();

	// Only when scrollToLast is 1 does the list jump to its last card.
	if (activity.scrollToLast == 1)
	    activity.recyclerView.scrollToPosition(activity.itemAdapter.getItemCount() - 1);
    }
}
