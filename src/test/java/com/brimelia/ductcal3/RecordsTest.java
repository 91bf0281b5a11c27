/*
 * Saves three records through the main screen and checks how they come back: as cards in the
 * RecyclerView, reloaded into the inputs by a tap, removed by a confirmed long press or by delete
 * all, and narrowed by the search dialog. threeRecords() builds them with AppTest's zone() and
 * setting(), and names() reads the card labels back by adapter position. List changes show up only
 * later, so each step that changes the list ends in waitFor() before anything is asserted.
 */
package com.brimelia.ductcal3;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RecordsTest extends AppTest {

    // Saves three records through the main screen: two in Tower A, one in Tower B, in metric then imperial units
    MainActivity threeRecords() throws Exception {
        MainActivity main = start();
        // Lobby is type 0, zone 0 and uses the metric room from MainScreenTest.
        zone(main, "Tower A", 0, 0);
        MainScreenTest.room(main, "5", "4", "3", "6", "400", "300");
        main.inputViews.fifteenthInput.setText("Lobby");
        press(main, "Save");
        zone(main, "Tower B", 1, 1);
        // Option 1 of the metric and velocity groups applies to the records saved from here on;
        // the room is cleared, so only an airflow and a duct size are given.
        setting(main, R.id.groupmetric, 1);
        setting(main, R.id.groupvelocity, 1);
        MainScreenTest.room(main, "", "", "", "", "16", "12");
        main.inputViews.cmhInput.setText("1200");
        main.inputViews.fifteenthInput.setText("Office");
        press(main, "Save");
        // Shop reuses the Office inputs still on screen but is type 1, zone 0, which lets the
        // searches below tell type apart from zone.
        zone(main, "Tower A", 1, 0);
        main.inputViews.fifteenthInput.setText("Shop");
        press(main, "Save");
        // A card exists only once its row reaches the adapter and is laid out, so the test waits
        // for both the count and the absence of null.
        waitFor(() -> names(main).size() == 3 && !names(main).contains(null));
        return main;
    }

    static View card(MainActivity main, int position) {
        // Null when that position has no laid-out view holder.
        RecyclerView.ViewHolder holder = main.recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    // The names on the cards, in the list's order (null for a card not laid out yet)
    static List<String> names(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < main.itemAdapter.getItemCount(); i++) {
            names.add(card(main, i) == null ? null : text(card(main, i), R.id.inputdb_tv));
        }
        return names;
    }

    @Test
    public void savedRecordsShowAsCards() throws Exception {
        MainActivity main = threeRecords();

        assertEquals(Arrays.asList("Lobby", "Office", "Shop"), names(main));
        View office = card(main, 1);
        // 0 is the blank air changes; 529.72 fpm matches 1200 m3/h (about 706.29 ft3/min) through
        // 16 × 12 in (1.333 ft2).
        assertEquals(Arrays.asList("Office", "0", "529.72", "16", "12", "in", "fpm"), Arrays.asList(
                text(office, R.id.zoningdb_tv), text(office, R.id.timesdb_tv), text(office, R.id.msdb_tv),
                text(office, R.id.wdb_tv), text(office, R.id.hdb_tv), text(office, R.id.metricunit_tv),
                text(office, R.id.cmhunit_tv)));
        assertEquals(1, main.scrollToLast);
    }

    @Test
    public void tappingACardLoadsItsInputsSettingsAndResults() throws Exception {
        MainActivity main = threeRecords();
        card(main, 0).performClick();
        idle();
        // Turning the phone keeps the loaded record's site and metric units
        Configuration turned = new Configuration(main.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // screen.get() returns the activity as it stands after the change, so the title and
        // results are read from it.
        screen.configurationChange(turned);
        assertEquals("Tower A\nResidential : Room", screen.get().titleText.getText().toString());
        assertEquals(Arrays.asList("5", "4", "3", "6"), Arrays.asList(main.firstInput.getText().toString(),
                main.secondInput.getText().toString(), main.thirdInput.getText().toString(), main.timesInput.getText().toString()));
        assertEquals("De 198.55 mm", screen.get().sixthResult.getText().toString());

        // Tapping the Office card restores its zoning title, inputs and option-1 unit settings,
        // which the fields hold as 2.
        card(main, 1).performClick();
        idle();
        assertEquals("Tower B\nCommercial : Office", main.titleText.getText().toString());
        assertEquals(Arrays.asList("1200", "16", "12"), Arrays.asList(main.inputViews.cmhInput.getText().toString(),
                main.inputViews.wInput.getText().toString(), main.inputViews.hInput.getText().toString()));
        assertEquals(Arrays.asList(2, 2), Arrays.asList(main.metricUnit, main.speedUnit));
        assertEquals("De 12.32 inch", main.sixthResult.getText().toString());
        assertEquals("v 529.72 fpm", main.seventhResult.getText().toString());
    }

    @Test
    public void longPressDeletesTheRecordOnlyWhenConfirmed() throws Exception {
        MainActivity main = threeRecords();
        card(main, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Thread.sleep(100);
        idle();
        assertEquals(Arrays.asList("Lobby", "Office", "Shop"), names(main));

        card(main, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> names(main).equals(Arrays.asList("Lobby", "Shop")));
    }

    @Test
    public void deleteAllEmptiesTheList() throws Exception {
        MainActivity main = threeRecords();
        press(main, "Delete all");
        waitFor(() -> main.itemAdapter.getItemCount() == 0);
    }

    @Test
    public void searchBySiteTypeOrZoneShowsJustTheMatchingCards() throws Exception {
        MainActivity main = threeRecords();
        Dialog_Search bySite = open(main, "Search", Dialog_Search.class);
        // Each site is suggested once, although Tower A has two records.
        assertEquals(Arrays.asList("Tower A", "Tower B"), bySite.autofillItems);
        bySite.siteAutoComplete.setText("Tower A");
        press(bySite, "Search");
        reply(main, bySite);
        waitFor(() -> names(main).equals(Arrays.asList("Lobby", "Shop")));

        Dialog_Search byType = open(main, "Search", Dialog_Search.class);
        // Type index 1 matches Office and Shop, the two records saved with type 1.
        choose(byType, R.id.radiogroupZ1, 1);
        press(byType, "Search");
        reply(main, byType);
        waitFor(() -> names(main).equals(Arrays.asList("Office", "Shop")));

        Dialog_Search byZone = open(main, "Search", Dialog_Search.class);
        // Zone index 1 matches only Office, the one record saved with zone 1.
        choose(byZone, R.id.radiogroupZ2, 1);
        press(byZone, "Search");
        reply(main, byZone);
        waitFor(() -> names(main).equals(Arrays.asList("Office")));
    }
}
