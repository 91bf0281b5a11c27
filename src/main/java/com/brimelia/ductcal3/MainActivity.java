/*
 * "Drives the duct calculator screen, recomputing all eight results in applySelection whenever one
 * of seven inputs changes or a dialog returns. onCreate binds the views, loads unit settings and
 * occupant defaults from the "Setting" preferences and starts observing all saved items. Dialog
 * buttons start activities with request codes; onActivityResult updates fields, persisting some,
 * before recomputing. btn_save builds an Item from the inputs and from fields that applySelection
 * and the zoning result fill, and inserts and deletes run on the view model's executor."
 */
package com.brimelia.ductcal3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DatabaseViewModel;
import app.data.DeleteAllTask;
import app.data.InsertTask;
import app.data.Item;
import app.data.ItemAdapter;
import app.data.ItemsObserver;
import app.data.StatusThreeListener;
import app.data.StatusTwoListener;
import app.tasks.TaskExecutors;
import app.ui.binding.MainLayoutBinding;

import com.google.android.play.core.appupdate.AppUpdateManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The main screen: room and duct inputs, the eight results, and the list of saved records.
 */

public class MainActivity extends AppCompatActivity implements ItemAdapter.ItemClickListener, ItemAdapter.ItemLongClickListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the dialogs apart by
     * them, so each must stay distinct.
     */
    public static final int TIMES = 1, M2PERSON = 2, M3PERSON = 3, MMAQ = 4, SETTING = 5, ZONING = 6, SEARCH = 7;

    public EditText firstInput, secondInput, thirdInput, timesInput;
    public TextView firstResult, secondResult, thirdResult, fourthResult, fifthResult, sixthResult, seventhResult, eighthResult;
    public TextView titleText;
    public MainLayoutBinding inputViews;
    public RecyclerView recyclerView;
    public ItemAdapter itemAdapter;
    public DatabaseViewModel viewModel;
    public AppUpdateManager updateManager = new AppUpdateManager();
    public int scrollToLast;

    public double timesValue;
    /**
     * selectedSite starts as "", which addSite ignores and btn_zoning sends to the zoning dialog;
     * selectedMs is refreshed on every applySelection.
     */
    public String selectedSite = "", selectedArch, selectedZoning, selectedTimes, selectedCmh, selectedW, selectedH, selectedMs;
    public String selectedData1, selectedData2;
    // mode (1 by air changes, 2 by occupants), metric (1 mm, 2 inch), velocity (1 m/s, 2 fpm), Flow (1 CMH, 2 CFM), Length (1 m, 2 ft)
    public int firstSetting, metricUnit, speedUnit, fourthSetting, fifthSetting;

    public int m2person, m3person;
    /**
     * Used as the divisor in De and sent to the data-check dialog; within this class only the MMAQ
     * result changes it, and it is not saved, so each new activity starts from 0.08.
     */
    public double mmaqm = 0.08;
    // The airflow and velocity last shown, in the shown units
    public double shownFlow, shownVelocity;
    public SharedPreferences settings;
    public LiveData<List<Item>> shownItems;
    /**
     * At most two decimals and no trailing zeros, e.g. 2.456 shows as 2.46 and 3.0 as 3; US
     * symbols keep '.' as the separator whatever the device locale.
     */
    public final DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only the views this screen uses are bound and every other constructor slot is null; the
        // fields read below must be the ones these arguments land in.
        inputViews = new MainLayoutBinding(findViewById(R.id.main_layout), null, null, null, null, null,
            findViewById(R.id.btn_save), findViewById(R.id.btn_search), null, null, null, findViewById(R.id.et_length),
            null, null, null, null, null, null, null, null, null, null, null, null, null, findViewById(R.id.et_width),
            null, null, null, null, null, findViewById(R.id.tv_result1), findViewById(R.id.tv_result2), null,
            findViewById(R.id.et_height), null, null, null, null, null, findViewById(R.id.btn_deleteall), null, null,
            null, null, null, findViewById(R.id.et_times), findViewById(R.id.et_w), null, null, null, null,
            findViewById(R.id.et_h), null, null, findViewById(R.id.tv_result3), null, findViewById(R.id.et_cmh), null,
            null, null, null, null, null, null, null, null, null, findViewById(R.id.rb_main), null, null,
            findViewById(R.id.recyclerview), null, null, null, null, null, findViewById(R.id.tv_result4),
            findViewById(R.id.tv_result5), findViewById(R.id.tv_result6), findViewById(R.id.tv_result7),
            findViewById(R.id.tv_result8), null, null, null, null, null, findViewById(R.id.et_input), null, null, null,
            null, null);
        firstInput = inputViews.firstDataInput;
        secondInput = inputViews.secondDataInput;
        thirdInput = inputViews.thirdDataInput;
        timesInput = inputViews.eighthInput;
        firstResult = inputViews.fourteenthLabel;
        secondResult = inputViews.fifteenthLabel;
        thirdResult = inputViews.twentyThirdLabel;
        fourthResult = inputViews.thirtiethLabel;
        fifthResult = inputViews.thirtyFirstLabel;
        sixthResult = inputViews.thirtySecondLabel;
        seventhResult = inputViews.thirtyThirdLabel;
        eighthResult = inputViews.thirtyFourthLabel;
        titleText = findViewById(R.id.tv_title);

        // Every unit setting defaults to 1, the metric choice; m2person 2 and m3person 30 stay the
        // occupant defaults until a dialog replaces them.
        settings = getSharedPreferences("Setting", MODE_PRIVATE);
        firstSetting = settings.getInt("mode", 1);
        metricUnit = settings.getInt("metric", 1);
        speedUnit = settings.getInt("velocity", 1);
        fourthSetting = settings.getInt("Flow", 1);
        fifthSetting = settings.getInt("Length", 1);
        m2person = settings.getInt("m2person", 2);
        m3person = settings.getInt("m3person", 30);
        selectedArch = settings.getString("archdb", getString(R.string.Etc));
        selectedZoning = settings.getString("zoningdb", getString(R.string.Etc));

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each character typed, so a half-typed value such as "." parses as NaN
                // and only blanks the results that need it.
                applySelection();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        for (EditText input : new EditText[] {firstInput, secondInput, thirdInput, timesInput,
                inputViews.wInput, inputViews.hInput, inputViews.cmhInput}) {
            input.addTextChangedListener(watcher);
        }

        recyclerView = inputViews.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter = new ItemAdapter(this, recyclerView, this, this);
        recyclerView.setAdapter(itemAdapter);
        // The provider keeps one DatabaseViewModel for this activity's scope, so a recreated
        // activity gets the same instance; the factory passes the application in.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(DatabaseViewModel.class);
        showItems(viewModel.dao.getAllItems());

        applySelection();
        updateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.mainExecutor, new StatusTwoListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so on first start the update info is requested twice,
        // once for each listener; both callbacks run on TaskExecutors.mainExecutor.
        updateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.mainExecutor, new StatusThreeListener(this));
    }

    // Computes the eight results in SI units and shows them in the chosen ones; empty inputs leave their results empty.
    public void applySelection() {
        // Factors from the chosen units to SI: feet to metres, inches to mm, CFM to CMH, and m/s
        // to fpm for speed; each is 1 for the metric choice.
        double length = fifthSetting == 2 ? 0.3048 : 1;
        double size = metricUnit == 2 ? 25.4 : 1;
        double flow = fourthSetting == 2 ? 1.699 : 1;
        double speed = speedUnit == 2 ? 196.85 : 1;
        String lengthUnit = fifthSetting == 2 ? "ft" : "m";
        String sizeUnit = metricUnit == 2 ? "inch" : "mm";
        String flowUnit = fourthSetting == 2 ? "CFM" : "CMH";
        String speedUnitName = speedUnit == 2 ? "fpm" : "m/s";

        // Lengths are turned into metres before multiplying, so area is m2 and volume m3; any
        // blank input gives NaN, which carries into every value built from it.
        double area = number(firstInput) * length * number(secondInput) * length;
        double volume = area * number(thirdInput) * length;
        timesValue = number(timesInput);
        double byTimes = volume * timesValue;
        // Head count is floor area per person, e.g. 20 m2 / 2 = 10; times m3person this gives the
        // occupant flow in CMH, e.g. 10 * 30 = 300. An m2person of 0 makes it infinite, which show
        // blanks.
        double occupants = area / m2person;
        double byOccupants = occupants * m3person;
        double airflow = number(inputViews.cmhInput) * flow;
        // "A typed flow always wins; only a blank or unparsable flow input lets the mode choose: 2
        // picks the occupant flow, anything else picks air changes, e.g. 5 x 4 x 3 m at 10 ACH
        // gives 600 CMH."
        if (Double.isNaN(airflow)) {
            airflow = firstSetting == 2 ? byOccupants : byTimes;
        }
        // De comes out in mm from the flow in CMH and mmaqm and is divided by size only for
        // display; a NaN flow blanks it.
        double de = 1000 * Math.pow(3.295e-10 * Math.pow(airflow, 1.9) / mmaqm, 0.199);
        // "Duct area is W x H in mm over 1e6, in m2, and the flow is taken per second, e.g. 600
        // CMH through 200 x 100 mm gives 0.1667 / 0.02 = 8.33 m/s; a zero side makes it infinite."
        double velocity = airflow / 3600 / (number(inputViews.wInput) * size * number(inputViews.hInput) * size / 1e6);
        shownFlow = airflow / flow;
        shownVelocity = velocity * speed;

        show(firstResult, "A", area / length / length, lengthUnit + "2");
        show(secondResult, "V", volume / length / length / length, lengthUnit + "3");
        show(thirdResult, "Q(ACH)", byTimes / flow, flowUnit);
        show(fourthResult, "N", occupants, "persons");
        show(fifthResult, "Q(N)", byOccupants / flow, flowUnit);
        show(sixthResult, "De", de / size, sizeUnit);
        // The velocity text as displayed, or "" when blank, is what btn_save stores as msdb.
        selectedMs = show(seventhResult, "v", shownVelocity, speedUnitName);
        // Pv uses the m/s velocity before unit conversion, so it is always shown in mmAq.
        show(eighthResult, "Pv", 0.061 * velocity * velocity, "mmAq");

        firstInput.setHint("L " + lengthUnit);
        secondInput.setHint("W " + lengthUnit);
        thirdInput.setHint("H " + lengthUnit);
        timesInput.setHint("ACH");
        inputViews.wInput.setHint("W " + sizeUnit);
        inputViews.hInput.setHint("H " + sizeUnit);
        inputViews.cmhInput.setHint(flowUnit);
    }

    // Shows a result with its label and unit, or nothing when it can't be computed; returns the number as shown
    public String show(TextView result, String label, double value, String unit) {
        // NaN or infinity, from a blank input or a zero divisor, blanks the whole line, label and
        // unit included.
        String shown = Double.isNaN(value) || Double.isInfinite(value) ? "" : format.format(value);
        result.setText(shown.isEmpty() ? "" : label + " " + shown + " " + unit);
        return shown;
    }

    public double number(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString());
        } catch (NumberFormatException e) {
            // Blank or non-numeric text becomes NaN instead of an exception, so callers test
            // Double.isNaN and NaN spreads through the arithmetic.
            return Double.NaN;
        }
    }

    // An input as saved in a record: its text, or 0 when it holds no number
    public String saved(EditText input) {
        return Double.isNaN(number(input)) ? "0" : input.getText().toString();
    }

    public void showItems(LiveData<List<Item>> items) {
        // Observers on the previous list are removed first so only one source drives the adapter;
        // on the first call there is none.
        if (shownItems != null) {
            shownItems.removeObservers(this);
        }
        shownItems = items;
        items.observe(this, new ItemsObserver(this));
    }

    public void btn_times(View v) {
        startActivityForResult(new Intent(this, Dialog_Times.class), TIMES);
    }

    public void btn_m2person(View v) {
        startActivityForResult(new Intent(this, Dialog_m2Person.class), M2PERSON);
    }

    public void btn_m3person(View v) {
        startActivityForResult(new Intent(this, Dialog_m3Person.class), M3PERSON);
    }

    public void btn_mmaq(View v) {
        startActivityForResult(new Intent(this, Dialog_mmaq.class), MMAQ);
    }

    public void btn_setting(View v) {
        Intent intent = new Intent(this, Dialog_Setting.class);
        intent.putExtra("mode", firstSetting);
        intent.putExtra("Length", fifthSetting);
        intent.putExtra("Flow", fourthSetting);
        intent.putExtra("metric", metricUnit);
        intent.putExtra("velocity", speedUnit);
        // Resultl and Share are read from preferences here, defaulting to 5 and 1, because no
        // field holds them.
        intent.putExtra("Resultl", settings.getInt("Resultl", 5));
        intent.putExtra("Share", settings.getInt("Share", 1));
        startActivityForResult(intent, SETTING);
    }

    public void btn_zoning(View v) {
        Intent intent = new Intent(this, Dialog_zoning.class);
        intent.putExtra("sitedb", selectedSite);
        startActivityForResult(intent, ZONING);
    }

    public void btn_search(View v) {
        startActivityForResult(new Intent(this, Dialog_Search.class), SEARCH);
    }

    public void btn_datacheck(View v) {
        Intent intent = new Intent(this, Dialog_DataCheck.class);
        intent.putExtra("mmaqm", mmaqm);
        intent.putExtra("mps", shownVelocity);
        // The flow is cast to int, dropping the fraction (599.9 goes as 599, NaN as 0); the unit
        // names go along with the values.
        intent.putExtra("CMH", (int) shownFlow);
        intent.putExtra("impressionMetric", metricUnit == 2 ? "inch" : "mm");
        intent.putExtra("impressionCMH", fourthSetting == 2 ? "CFM" : "CMH");
        intent.putExtra("impressionMS", speedUnit == 2 ? "fpm" : "m/s");
        startActivity(intent);
    }

    public void btn_save(View v) {
        // Times passes through saved, so blank becomes "0"; flow, W and H are stored exactly as
        // typed, blank included.
        selectedTimes = saved(timesInput);
        selectedCmh = inputViews.cmhInput.getText().toString();
        selectedW = inputViews.wInput.getText().toString();
        selectedH = inputViews.hInput.getText().toString();
        // "Room sizes are joined with '!', e.g. L 5, W blank, H 3 gives "5!0!3"; data2 joins the
        // five unit settings the same way, e.g. "1!1!1!1!1"."
        selectedData1 = saved(firstInput) + "!" + saved(secondInput) + "!" + saved(thirdInput);
        selectedData2 = firstSetting + "!" + metricUnit + "!" + speedUnit + "!" + fourthSetting + "!" + fifthSetting;
        // iddb and localdb are left null; msdb is the velocity text from the last applySelection,
        // so it matches the displayed result.
        Item item = new Item(null, null, selectedSite, selectedArch, selectedZoning, selectedTimes, selectedCmh,
                selectedW, selectedH, selectedMs, selectedData1, selectedData2, inputViews.fifteenthInput.getText().toString());
        scrollToLast = 1;
        viewModel.executor.execute(new InsertTask(viewModel, item));
    }

    public void btn_deleteall(View v) {
        viewModel.executor.execute(new DeleteAllTask(viewModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog, or one returning no data, changes nothing and skips the recompute.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case TIMES:
                // setText fires the text watcher, so the results are recomputed here as well as at
                // the end.
                timesInput.setText(String.valueOf(data.getIntExtra("timesSelect", 10)));
                break;
            case M2PERSON:
                m2person = data.getIntExtra("m2person", 2);
                settings.edit().putInt("m2person", m2person).apply();
                break;
            case M3PERSON:
                m3person = data.getIntExtra("m3person", 30);
                settings.edit().putInt("m3person", m3person).apply();
                break;
            case MMAQ:
                // Only the field changes; unlike the occupant values, mmaqm is not written to
                // preferences.
                mmaqm = data.getDoubleExtra("mmaqm", 0.08);
                break;
            case SETTING:
                // Units change only in the fields here; hints and results switch when
                // applySelection runs below.
                firstSetting = data.getIntExtra("mode", 1);
                fifthSetting = data.getIntExtra("Length", 1);
                fourthSetting = data.getIntExtra("Flow", 1);
                metricUnit = data.getIntExtra("metric", 1);
                speedUnit = data.getIntExtra("velocity", 1);
                break;
            case ZONING:
                selectedSite = data.getStringExtra("lastsite");
                selectedArch = data.getStringExtra("archdb");
                selectedZoning = data.getStringExtra("zoningdb");
                settings.edit().putString("archdb", selectedArch).putString("zoningdb", selectedZoning).apply();
                addSite(selectedSite);
                titleText.setText(selectedSite + "\n" + selectedArch + " : " + selectedZoning);
                break;
            case SEARCH:
                // Swaps the observed list for the query built from the three search extras;
                // showItems detaches the old list first.
                showItems(viewModel.dao.queryItems(data.getStringExtra("sitedbs"), data.getStringExtra("archdbs"),
                        data.getStringExtra("zoningdbs")));
                break;
        }
        applySelection();
    }

    // Adds a site to the list the zoning and search dialogs suggest from
    public void addSite(String site) {
        if (site.isEmpty()) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        try {
            // Sites are kept as a JSON array string under one key; a missing key starts from an
            // empty array.
            JSONArray sites = new JSONArray(prefs.getString("spinnerStringSitedb", "[]"));
            // A site already present returns early, e.g. ["A", "B"] plus "A" stays unchanged.
            for (int i = 0; i < sites.length(); i++) {
                if (sites.optString(i).equals(site)) {
                    return;
                }
            }
            prefs.edit().putString("spinnerStringSitedb", sites.put(site).toString()).apply();
        } catch (JSONException e) {
            // A malformed stored value is logged and the site is not added.
            e.printStackTrace();
        }
    }
}
