/*
 * Dialog click listener that does nothing when clicked and does not keep the activity passed to
 * it.
 */
package app.data;

import android.content.DialogInterface;

import com.brimelia.ductcal3.MainActivity;

public class NoOpClickListener implements DialogInterface.OnClickListener
{
    public NoOpClickListener(MainActivity activity)
    {

    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // This space intentionally left blank
    }
}
