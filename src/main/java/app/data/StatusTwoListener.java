/*
 * Callback for a successful app-update info request that starts the update flow with type 1 and
 * request code 200 on activity.updateManager.
 */
package app.data;

import app.tasks.SuccessListener;

import com.brimelia.ductcal3.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class StatusTwoListener implements SuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {

        if (appUpdateInfo.updateAvailability() == 2) {
            // Both checks must pass, availability 2 and type 1 allowed; otherwise nothing happens
            // and nothing is reported.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1)))
            {
	        try {
		    // Any exception from starting the flow is printed and swallowed.
		    activity.updateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 200);
	        } catch (Exception e) {
		    e.printStackTrace();
	        }
            }
        }
    }

    public StatusTwoListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }
}
