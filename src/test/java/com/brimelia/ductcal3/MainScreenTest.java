/*
 * Checks MainActivity's calculator: typed room and duct sizes turn into eight result lines, in
 * metric units and, once imperial values are written into the "Setting" preferences, in imperial
 * units. Other tests open each helper dialog through AppTest's open() and reply(), pick an option,
 * and check the input, result or stored preference it changes. The tests also cover the settings
 * dialog keeping each choice, the zoning title, and the data check screen.
 */
package com.brimelia.ductcal3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.data.DatabaseViewModel;
import app.data.Item;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainScreenTest extends AppTest {

    /**
     * Fills, in order, length, width, height, air changes and the duct's w and h; an empty string
     * leaves that input blank.
     */
    static void room(MainActivity main, String length, String width, String height, String times, String w, String h) {
        main.firstInput.setText(length);
        main.secondInput.setText(width);
        main.thirdInput.setText(height);
        main.timesInput.setText(times);
        main.inputViews.wInput.setText(w);
        main.inputViews.hInput.setText(h);
    }

    /**
     * Reads all eight result views in display order and compares them as one list, so a failure
     * shows every line at once.
     */
    static void assertResults(MainActivity main, String... expected) {
        TextView[] results = {main.firstResult, main.secondResult, main.thirdResult, main.fourthResult,
                main.fifthResult, main.sixthResult, main.seventhResult, main.eighthResult};
        String[] shown = new String[results.length];
        for (int i = 0; i < results.length; i++) {
            shown[i] = results[i].getText().toString();
        }
        assertEquals(Arrays.asList(expected), Arrays.asList(shown));
    }

    /**
     * commit() writes synchronously, so the next start() already reads these values.
     */
    static void imperialSettings() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
                .putInt("mode", 2).putInt("Length", 2).putInt("Flow", 2).putInt("metric", 2).putInt("velocity", 2).commit();
    }

    @Test
    public void startShowsTheStoredRecords() throws Exception {
        DatabaseViewModel database = new DatabaseViewModel(RuntimeEnvironment.getApplication());
        // Rows go into the DAO before the activity exists, so the list has to pick them up when it
        // loads.
        database.dao.insertItem(new Item(null, null, "Tower A", "Residential", "Room", "6", "", "400", "300", "0.83",
                "5!4!3", "1!1!1!1!1", "Living room"));
        database.dao.insertItem(new Item(null, null, "Tower B", "Commercial", "Office", "10", "", "16", "12", "180",
                "30!20!10", "2!2!2!2!2", "Open office"));

        MainActivity main = start();

        // The cards appear asynchronously, so the test waits for both before reading them.
        waitFor(() -> main.recyclerView.getChildCount() == 2);
        assertEquals("Living room", text(main.recyclerView.getChildAt(0), R.id.inputdb_tv));
        assertEquals("Office", text(main.recyclerView.getChildAt(1), R.id.zoningdb_tv));
        assertEquals("in", text(main.recyclerView.getChildAt(1), R.id.metricunit_tv));
    }

    @Test
    public void calculatesTheEightResultsInMetricAndImperialUnits() {
        MainActivity main = start();
        assertResults(main, "", "", "", "", "", "", "", "");
        main.firstInput.setText("5");
        // A lone "." is not a number, so every result stays blank even though the length is set.
        main.secondInput.setText(".");
        assertResults(main, "", "", "", "", "", "", "", "");

        // A = 5 × 4 = 20 m2, V = 20 × 3 = 60 m3 and Q(ACH) = 60 × 6 = 360 CMH; 360 CMH through a
        // 400 × 300 mm duct (0.12 m2) gives 360 / 3600 / 0.12 = 0.83 m/s.
        room(main, "5", "4", "3", "6", "400", "300");
        assertResults(main, "A 20 m2", "V 60 m3", "Q(ACH) 360 CMH", "N 10 persons", "Q(N) 300 CMH",
                "De 198.55 mm", "v 0.83 m/s", "Pv 0.04 mmAq");
        // A typed airflow changes only the duct lines: 1000 / 3600 / 0.12 = 2.31 m/s.
        main.inputViews.cmhInput.setText("1000");
        assertEquals("De 292.17 mm", main.sixthResult.getText().toString());
        assertEquals("v 2.31 m/s", main.seventhResult.getText().toString());

        imperialSettings();
        MainActivity imperial = start();
        // 10 × 10 = 100 ft2 and 1000 ft3, and 1000 × 6 changes per hour / 60 = 100 CFM; a 12 × 12
        // inch duct is 1 ft2, so the 82.02 fpm velocity equals Q(N)'s 82.02 CFM.
        room(imperial, "10", "10", "10", "6", "12", "12");
        assertResults(imperial, "A 100 ft2", "V 1000 ft3", "Q(ACH) 100 CFM", "N 4.65 persons", "Q(N) 82.02 CFM",
                "De 5.46 inch", "v 82.02 fpm", "Pv 0.01 mmAq");
        assertEquals("L ft", imperial.firstInput.getHint().toString());
    }

    @Test
    public void airChangesDialogFillsTheTimesInput() {
        MainActivity main = start();
        room(main, "5", "4", "3", "", "", "");
        Dialog_Times dialog = open(main, "ACH", Dialog_Times.class);
        // room() left the air changes blank; option index 2 must write 6 into them, giving 60 m3 ×
        // 6 = 360 CMH.
        choose(dialog, R.id.radiogrouptimes, 2);
        reply(main, dialog);

        assertEquals("6", main.timesInput.getText().toString());
        assertEquals("Q(ACH) 360 CMH", main.thirdResult.getText().toString());
    }

    @Test
    public void floorAreaPerPersonSetsTheOccupants() {
        MainActivity main = start();
        room(main, "5", "4", "3", "6", "", "");
        Dialog_m2Person dialog = open(main, "m2/p", Dialog_m2Person.class);
        // Option index 3 stores 3 in m2person, so 20 m2 / 3 = 6.67 persons. At the 30 CMH per
        // person that turned 10 persons into 300 CMH in the calculation test, Q(N) comes to 200
        // CMH.
        choose(dialog, R.id.radiogroupm2, 3);
        reply(main, dialog);

        assertEquals("N 6.67 persons", main.fourthResult.getText().toString());
        assertEquals("Q(N) 200 CMH", main.fifthResult.getText().toString());
        assertEquals(3, main.getSharedPreferences("Setting", Context.MODE_PRIVATE).getInt("m2person", 0));
    }

    @Test
    public void airflowPerPersonSetsTheAirflowByOccupants() {
        MainActivity main = start();
        room(main, "5", "4", "3", "6", "", "");
        Dialog_m3Person dialog = open(main, "m3/p", Dialog_m3Person.class);
        // Option index 5 stores 40 in m3person; with the 10 persons this 20 m2 room showed in the
        // calculation test, that is 10 × 40 = 400 CMH.
        choose(dialog, R.id.radiogroupm2, 5);
        reply(main, dialog);

        assertEquals("Q(N) 400 CMH", main.fifthResult.getText().toString());
        assertEquals(40, main.getSharedPreferences("Setting", Context.MODE_PRIVATE).getInt("m3person", 0));
    }

    @Test
    public void frictionLossPresetOrTypedSetsTheRoundDuct() {
        MainActivity main = start();
        room(main, "5", "4", "3", "6", "", "");
        Dialog_mmaq preset = open(main, "mmAq/m", Dialog_mmaq.class);
        // The preset at index 1 shrinks De from the 198.55 mm shown for these inputs to 189.93 mm.
        choose(preset, R.id.RGmmaq, 1);
        reply(main, preset);
        assertEquals("De 189.93 mm", main.sixthResult.getText().toString());

        Dialog_mmaq typed = open(main, "mmAq/m", Dialog_mmaq.class);
        // Typing 0 and pressing OK brings De back to the 198.55 mm the calculation test shows for
        // these inputs.
        typed.valueInput.setText("0");
        press(typed, "OK");
        reply(main, typed);
        assertEquals("De 198.55 mm", main.sixthResult.getText().toString());
    }

    @Test
    public void everySettingSurvivesClosingAndReopening() {
        MainActivity main = start();
        // Each option of each of these seven groups is chosen, and then checked in a freshly
        // opened dialog.
        int[] groups = {R.id.groupmode, R.id.grouplenth, R.id.groupflow, R.id.resultlist, R.id.groupshare,
                R.id.groupmetric, R.id.groupvelocity};
        for (int group : groups) {
            // This dialog only counts the options and is never answered; its start was consumed by
            // this open(), so the next open() still gets its own.
            int options = ((RadioGroup) open(main, "Setting", Dialog_Setting.class).findViewById(group)).getChildCount();
            for (int option = 0; option < options; option++) {
                setting(main, group, option);
                RadioGroup reopened = open(main, "Setting", Dialog_Setting.class).findViewById(group);
                // indexOfChild on the checked button turns its id back into a position, which must
                // be the option just saved.
                assertEquals(option, reopened.indexOfChild(reopened.findViewById(reopened.getCheckedRadioButtonId())));
            }
        }

        // Every group ended on its last option, which these five fields hold as 2, and the
        // velocity is then shown in fpm.
        assertEquals(Arrays.asList(2, 2, 2, 2, 2), Arrays.asList(main.firstSetting, main.metricUnit, main.speedUnit,
                main.fourthSetting, main.fifthSetting));
        room(main, "10", "10", "10", "6", "12", "12");
        assertEquals("v 82.02 fpm", main.seventhResult.getText().toString());
    }

    @Test
    public void zoningSetsTheTitleAndItsEditRenamesTheChoices() {
        MainActivity main = start();
        Dialog_zoning dialog = open(main, "Zoning", Dialog_zoning.class);
        // Edit then Save renames the first type's button to the typed text.
        press(dialog, "Edit");
        dialog.type1Edit.setText("Hospital");
        press(dialog, "Save");
        assertEquals("Hospital", dialog.type1Button.getText().toString());
        dialog.siteField.setText("Tower A");
        choose(dialog, R.id.radiogroupZ1, 0);
        choose(dialog, R.id.radiogroupZ2, 1);
        reply(main, dialog);

        // The title is the site, a line break, then type and zone joined by " : ", with the
        // renamed type.
        assertEquals("Tower A\nHospital : Office", main.titleText.getText().toString());
        Dialog_zoning reopened = open(main, "Zoning", Dialog_zoning.class);
        assertEquals("Tower A", reopened.siteField.getText().toString());
        assertEquals("Hospital", reopened.archType);
        // The search dialog shows the renamed type too, and offers Tower A as its only site
        // suggestion even though no record was saved.
        Dialog_Search search = open(main, "Search", Dialog_Search.class);
        assertEquals("Hospital", search.typeOneButton.getText().toString());
        assertEquals(Arrays.asList("Tower A"), search.autofillItems);
    }

    @Test
    public void dataCheckShowsBothTablesForTheMainScreensAirflow() {
        MainActivity main = start();
        room(main, "5", "4", "3", "6", "400", "300");
        // Check uses a plain start, not one for a result, so its intent is taken with
        // getNextStartedActivity.
        press(main, "Check");
        Intent started = shadowOf(main).getNextStartedActivity();
        Dialog_DataCheck check = Robolectric.buildActivity(Dialog_DataCheck.class, started).setup().get();
        // Both cases get the same 360 CMH, and case one's diameter matches the main screen's De
        // 198.55 mm to three decimals.
        assertEquals("360", check.caseOneCmhView.getText().toString());
        assertEquals("198.553", check.caseOneDeView.getText().toString());
        assertEquals("360", check.caseTwoCmhView.getText().toString());
        assertEquals("390.876", check.caseTwoDeView.getText().toString());
        assertEquals("m/s : ", check.mpsTitleView.getText().toString());

        imperialSettings();
        MainActivity imperial = start();
        room(imperial, "10", "10", "10", "6", "12", "12");
        press(imperial, "Check");
        check = Robolectric.buildActivity(Dialog_DataCheck.class, shadowOf(imperial).getNextStartedActivity()).setup().get();
        // With imperial settings the tables label airflow in CFM and area in ft2.
        assertEquals("81.812", check.caseOneCmhView.getText().toString());
        assertEquals("CFM : ", check.cmhTitleView.getText().toString());
        assertEquals("ft2 : ", check.m2TitleView.getText().toString());
    }
}
