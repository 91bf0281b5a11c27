package app.data;

import com.brimelia.ductcal3.MainActivity;

import java.util.List;

public class ItemsObserver implements b.n.o {

    public final MainActivity activity;

    public ItemsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {

        final List<Item> items = (List<Item>) obj;

        final ItemAdapter itemAdapter = activity.itemAdapter;

        itemAdapter.items = items;

        itemAdapter.a.b();

	if (activity.scrollToLast == 1)
	    activity.recyclerView.i0(activity.itemAdapter.a() - 1);
    }
}
