/*
 * Deletes a list item when a dialog button is pressed, doing the work off the UI thread.
 */
package app.data;

import android.content.DialogInterface;

import com.brimelia.ductcal3.MainActivity;

public class TaskClickListener implements DialogInterface.OnClickListener
{
    public final MainActivity activity;
    public final int position;

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The item is looked up by its position when the click happens, not when the listener was
        // made, so the position must still be valid in the adapter's list at that time.
        Item item = activity.itemAdapter.items.get (position);

        DatabaseViewModel viewModel = activity.viewModel;

        // The task goes on the view model's single-thread executor, so onClick returns at once and
        // tasks run in the order they were queued.
        viewModel.executor.execute(new DeleteTask(viewModel, item));
    }

    public TaskClickListener(MainActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }
}
