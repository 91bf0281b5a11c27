/*
 * Callback for a successful app-update info request: when updateAvailability() returns 3, it
 * starts the update flow on activity.updateManager.
 */
package app.data;

import app.tasks.SuccessListener;

import com.brimelia.ductcal3.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class StatusThreeListener implements SuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {

        if (appUpdateInfo.updateAvailability() == 3) {
            try {
                // Uses update type 1 and request code 200; a failure to start is only printed, so
                // the app keeps running.
                activity.updateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 200);
            } catch (Exception e) {
	        e.printStackTrace();
            }
        }
    }

    public StatusThreeListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }
}
