/*
 * Seeds two records, launches the activity that the manifest marks as the launcher, and renders
 * its window into a PNG. Native graphics mode lets draw() paint real pixels, and the qualifiers
 * fix the screen at 411 by 891 dp. The file's absolute path is printed together with the number of
 * cards shown.
 */
package com.brimelia.ductcal3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.DatabaseViewModel;
import app.data.Item;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): stores two example records in the app's database, launches the
 * manifest's launcher activity and saves a PNG of its screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseViewModel database = new DatabaseViewModel(RuntimeEnvironment.getApplication());
        database.dao.insertItem(new Item(null, null, "Tower A", "Residential", "Room", "6", "", "400", "300",
                "0.83", "5!4!3", "1!1!1!1!1", "Living room"));
        database.dao.insertItem(new Item(null, null, "Tower B", "Commercial", "Office", "10", "1200", "16", "12",
                "900", "30!20!10", "2!2!2!2!2", "Open office"));

        // The class comes from the launch intent, so the picture follows whichever activity the
        // manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Waits up to 500 × 10 ms, about 5 seconds, for both cards; there is no assert, so a
        // timeout still saves the picture and the printed count shows how many cards appeared.
        for (int i = 0; i < 500 && list.getChildCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View screen = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so its width and height give the screen size in
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // target/ is resolved against the working directory and made absolute, so the printed path
        // can be opened directly.
        File png = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen (" + list.getChildCount() + " records shown): " + png);
    }
}
