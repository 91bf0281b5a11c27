package app.data;

import app.tasks.SuccessListener;

import com.brimelia.ductcal3.MainActivity;

public final class StatusTwoListener implements SuccessListener<Object> {
    public final MainActivity activity;

    @Override
    public final void onSuccess(Object result) {
        MainActivity mainActivity = activity;
        c.c.b.c.a.a.a_2 appUpdateInfo = (c.c.b.c.a.a.a_2) result;

        if (appUpdateInfo.o() == 2) {
            if (appUpdateInfo.j(c.c.b.c.a.a.c_2.c(1)) != null)
            {
	        try {
		    mainActivity.updateManager.b(appUpdateInfo, 1, mainActivity, 200);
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
