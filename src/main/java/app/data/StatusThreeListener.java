package app.data;

import app.tasks.SuccessListener;

import com.brimelia.ductcal3.MainActivity;

public final class StatusThreeListener implements SuccessListener<Object> {
    public final MainActivity activity;

    @Override
    public final void onSuccess(Object result) {
        MainActivity mainActivity = this.activity;
        c.c.b.c.a.a.a_2 appUpdateInfo = (c.c.b.c.a.a.a_2) result;

        if (appUpdateInfo.o() == 3) {
            try {
                mainActivity.updateManager.b(appUpdateInfo, 1, mainActivity, 200);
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
