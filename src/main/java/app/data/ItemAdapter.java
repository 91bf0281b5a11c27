/*
 * Feeds saved records to a RecyclerView as cards and turns taps on a card into actions on the main
 * activity. The items list starts null and is replaced by ItemsObserver; getItemCount,
 * onCreateViewHolder and onBindViewHolder then draw one card per entry, with unit labels taken
 * from the record's data2 field. A tap copies the record into the activity's inputs and selection
 * fields and then calls applySelection. A long press opens a delete confirmation dialog. Both
 * handlers reach the activity by casting the listener objects given to the constructor, so those
 * must be MainActivity instances.
 */
package app.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelia.ductcal3.MainActivity;
import com.brimelia.ductcal3.R;

import java.util.List;

/**
 * Provide views to RecyclerView with data from the current state of the table.
 */

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    /**
     * While null, getItemCount returns 0 and onBindViewHolder draws nothing.
     */
    public List<Item> items;

    /**
     * Used only to get the LayoutInflater for new cards.
     */
    public Context context;

    /**
     * Cast to MainActivity on every tap, so any other implementation throws ClassCastException
     * there; the interface itself declares no methods.
     */
    public ItemClickListener clickListener;

    /**
     * Cast to MainActivity on each long press, with the same requirement as clickListener.
     */
    public ItemLongClickListener longClickListener;

    /**
     * Cache the individual views for a card and instantiate the click listeners.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView zoningTextView;
        public TextView timesTextView;
        public TextView msTextView;
        public TextView wTextView;
        public TextView hTextView;
        public TextView inputTextView;

        public TextView metricUnitTextView;
        public TextView cmhUnitTextView;

        /**
         * Looks up the card's text views once per holder, so binding does not search the view tree
         * for every row; each id must exist in the cardview layout, or findViewById leaves the
         * field null and binding throws.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);

            zoningTextView = itemView.findViewById(R.id.zoningdb_tv);
            timesTextView = itemView.findViewById(R.id.timesdb_tv);
            msTextView = itemView.findViewById(R.id.msdb_tv);
            wTextView = itemView.findViewById(R.id.wdb_tv);
            hTextView = itemView.findViewById(R.id.hdb_tv);
            inputTextView = itemView.findViewById(R.id.inputdb_tv);

            metricUnitTextView = itemView.findViewById(R.id.metricunit_tv);
            cmhUnitTextView = itemView.findViewById(R.id.cmhunit_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Load the selected record into the activity's fields and views.
                    int position = getAdapterPosition();
                    MainActivity activity = (MainActivity) clickListener;
                    // Clearing every input and result first keeps values from the previously
                    // loaded record from showing beside the new one.
                    activity.firstInput.setText("");
                    activity.secondInput.setText("");
                    activity.thirdInput.setText("");
                    activity.timesInput.setText("");
                    activity.firstResult.setText("");
                    activity.secondResult.setText("");
                    activity.thirdResult.setText("");
                    activity.fourthResult.setText("");
                    activity.fifthResult.setText("");
                    activity.sixthResult.setText("");
                    activity.seventhResult.setText("");
                    activity.eighthResult.setText("");
                    Item item = activity.itemAdapter.items.get(position);
                    activity.selectedSite = item.sitedb;
                    activity.selectedArch = item.archdb;
                    activity.selectedZoning = item.zoningdb;
                    activity.selectedTimes = item.timesdb;
                    // timesdb must be a number string such as "2.5"; a null value throws
                    // NullPointerException and other text throws NumberFormatException, after the
                    // fields above are already cleared.
                    activity.timesValue = Double.parseDouble(activity.selectedTimes);
                    activity.selectedCmh = item.cmhdb;
                    activity.selectedW = item.wdb;
                    activity.selectedH = item.hdb;
                    activity.selectedMs = item.msdb;
                    activity.selectedData1 = item.data1;
                    activity.titleText.setText(activity.selectedSite + "\n" + activity.selectedArch + " : " + activity.selectedZoning);
                    // data1 holds three values joined by '!': "10!20!30" gives "10", "20" and
                    // "30". Fewer parts throw ArrayIndexOutOfBoundsException, including "10!20!",
                    // because split drops the trailing empty string.
                    String[] dataParts = activity.selectedData1.split("!");
                    activity.inputViews.firstDataInput.setText(dataParts[0]);
                    activity.inputViews.secondDataInput.setText(dataParts[1]);
                    activity.inputViews.thirdDataInput.setText(dataParts[2]);
                    activity.timesInput.setText(activity.selectedTimes);
                    activity.inputViews.wInput.setText(activity.selectedW);
                    activity.inputViews.hInput.setText(activity.selectedH);
                    activity.inputViews.cmhInput.setText(activity.selectedCmh);
                    activity.selectedData2 = item.data2;
                    // data2 needs at least five '!'-separated integers, e.g. "0!1!1!0!0"; indices
                    // 1 and 2 are the same positions onBindViewHolder reads for the unit labels.
                    String[] settingParts = activity.selectedData2.split("!");
                    activity.firstSetting = Integer.parseInt(settingParts[0]);
                    activity.metricUnit = Integer.parseInt(settingParts[1]);
                    activity.speedUnit = Integer.parseInt(settingParts[2]);
                    activity.fourthSetting = Integer.parseInt(settingParts[3]);
                    activity.fifthSetting = Integer.parseInt(settingParts[4]);
                    // Called last, once every selection field, input and setting holds the tapped
                    // record's values.
                    activity.applySelection();

                    // Rebinds every visible card, not only the tapped one.
                    ItemAdapter.this.notifyDataSetChanged();
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
		@Override
                public boolean onLongClick(View view) {
		    // Ask before deleting the selected record.
		    int position = getAdapterPosition();
		    MainActivity activity = (MainActivity) longClickListener;
		    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    builder.setTitle(activity.getString(R.string.delete));
		    // toString on a null sitedb or inputdb throws here, while a null zoningdb is simply
		    // shown as "null".
		    builder.setMessage(activity.getString(R.string.deleteselect) + "\n\n" + activity.itemAdapter.items.get(position).sitedb.toString()
		            + "  " + activity.itemAdapter.items.get(position).inputdb.toString() + "  " + activity.itemAdapter.items.get(position).zoningdb);
		    String deleteText = activity.getString(R.string.delete);
		    // The confirm button gets a TaskClickListener holding the activity and this position;
		    // this handler itself removes nothing.
		    TaskClickListener deleteListener = new TaskClickListener(activity, position);
		    builder.setPositiveButton(deleteText, deleteListener);
		    String cancelText = activity.getString(R.string.cancel);
		    NoOpClickListener cancelListener = new NoOpClickListener(activity);
		    builder.setNegativeButton(cancelText, cancelListener);
		    // show() returns at once, so the lines below run while the dialog is still open.
		    builder.create().show();

		    ItemAdapter.this.notifyDataSetChanged();
		    // Returning true marks the long press as handled, so the card's ordinary click
		    // listener does not also fire.
		    return true;
                }
            });
        }
    }

    /**
     * Receives item selections.
     */
    public interface ItemClickListener { }

    /**
     * Receives long selections.
     */
    public interface ItemLongClickListener { }

    /**
     * Pass the context and click listeners to this new ItemAdapter; the RecyclerView is not kept.
     */
    public ItemAdapter(Context context, RecyclerView recyclerView, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    /**
     * Get the item count from the table to RecyclerView for display.
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Set the layout file xml for the card here.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the card itself; passing viewGroup
        // still gives the card layout params from its parent.
        View itemView = LayoutInflater.from(context).inflate(R.layout.cardview, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Populate the card with the corresponding items in the table.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        if (items != null) {
	    Item item = items.get(i);

            itemViewHolder.zoningTextView.setText(item.zoningdb);
            itemViewHolder.timesTextView.setText(item.timesdb);
            itemViewHolder.msTextView.setText(item.msdb);
            itemViewHolder.wTextView.setText(item.wdb);
            itemViewHolder.hTextView.setText(item.hdb);
            itemViewHolder.inputTextView.setText(item.inputdb);

            // Only indices 1 and 2 are read, so data2 needs at least three parts here; a null
            // data2 throws.
            String[] units = item.data2.split("!");

            // Exactly 1 gives the "mm" label and any other integer gives "in"; for data2
            // "0!1!2!0!0" the card shows mm and fpm.
            if (Integer.parseInt(units[1]) == 1)
                itemViewHolder.metricUnitTextView.setText("mm");
	    else
	        itemViewHolder.metricUnitTextView.setText("in");

	    // As above, only 1 gives "m/s"; anything else gives "fpm".
	    if (Integer.parseInt(units[2]) == 1)
	        itemViewHolder.cmhUnitTextView.setText("m/s");
            else
	        itemViewHolder.cmhUnitTextView.setText("fpm");
	}
    }
}
