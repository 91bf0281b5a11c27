/*
 * Shows a search filter dialog and returns the chosen site text, type label and zone label to the
 * activity that started it. The site box autocompletes from a JSON array of site names in the
 * default SharedPreferences. The five type and five zone radio labels come from the "Setting"
 * preferences, and a button with an empty label stays hidden. Each group's listener stores the
 * checked button's text, and btn_search_excute copies the site text and both selections into
 * resultIntent, sets RESULT_OK and finishes. The back key is ignored, so the search button is the
 * only exit this code provides.
 */
package com.brimelia.ductcal3;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Dialog_Search extends Activity {

    public RadioButton typeOneButton, typeTwoButton, typeThreeButton, typeFourButton, typeFiveButton ;
    public RadioButton zoneOneButton, zoneTwoButton, zoneThreeButton, zoneFourButton, zoneFiveButton ;
    /**
     * Hold the text of the checked type and zone buttons; they stay null until a button is
     * checked, and the result then carries null.
     */
    public String archDbSelection, zoningSelection;
    public String typeOneLabel, typeTwoLabel, typeThreeLabel, typeFourLabel, typeFiveLabel;
    public String zoneOneLabel, zoneTwoLabel, zoneThreeLabel, zoneFourLabel, zoneFiveLabel;
    /**
     * Replaced in onCreate by the list parsed from preferences, which the adapter then uses.
     */
    public ArrayList<String> autofillItems = new ArrayList<>();;
    public AutoCompleteTextView siteAutoComplete;
    public SharedPreferences settings;

    /**
     * Created in onCreate and filled by the type listener and the search button; this same
     * instance is passed to setResult.
     */
    public Intent resultIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_zoning);

        siteAutoComplete = (AutoCompleteTextView) findViewById(R.id.autofill1);
        typeOneButton = (RadioButton)findViewById(R.id.type1);
        typeTwoButton = (RadioButton)findViewById(R.id.type2);
        typeThreeButton = (RadioButton)findViewById(R.id.type3);
        typeFourButton = (RadioButton)findViewById(R.id.type4);
        typeFiveButton = (RadioButton)findViewById(R.id.type5);
        zoneOneButton = (RadioButton)findViewById(R.id.zone1);
        zoneTwoButton = (RadioButton)findViewById(R.id.zone2);
        zoneThreeButton = (RadioButton)findViewById(R.id.zone3);
        zoneFourButton = (RadioButton)findViewById(R.id.zone4);
        zoneFiveButton = (RadioButton)findViewById(R.id.zone5);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The site list is stored as one JSON array string; a missing key leaves the list empty.
        String jsonFavorites = prefs.getString("spinnerStringSitedb", null);

        ArrayList<String> autofillItems = new ArrayList<String>();
        if (jsonFavorites != null) {
            try {
                // A malformed string makes the JSONArray constructor throw before any item is
                // added, so the list stays empty and only a stack trace is printed.
                JSONArray jsonArray = new JSONArray(jsonFavorites);
                for (int i = 0; i < jsonArray.length() ; i++) {
                    autofillItems.add(jsonArray.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.autofillItems = autofillItems;
        // Mode 0 is MODE_PRIVATE. Labels come from this separate "Setting" file, not from the
        // default preferences read above.
        settings = getSharedPreferences("Setting",0);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, this.autofillItems);
        siteAutoComplete.setAdapter(adapter);

        resultIntent = new Intent();
        // The first two type and zone slots fall back to string resources and the last three to an
        // empty string, so with nothing saved only two buttons per group show.
        typeOneLabel = settings.getString("Type1", getString(R.string.DialogSearch1_1));
        typeTwoLabel = settings.getString("Type2", getString(R.string.DialogSearch1_2));
        typeThreeLabel = settings.getString("Type3", "");
        typeFourLabel = settings.getString("Type4", "");
        typeFiveLabel = settings.getString("Type5", "");

        zoneOneLabel = settings.getString("Zone1", getString(R.string.DialogSearch2_1));
        zoneTwoLabel = settings.getString("Zone2", getString(R.string.DialogSearch2_2));
        zoneThreeLabel = settings.getString("Zone3", "");
        zoneFourLabel = settings.getString("Zone4", "");
        zoneFiveLabel = settings.getString("Zone5", "");

        typeOneButton.setText(typeOneLabel);
        typeTwoButton.setText(typeTwoLabel);
        typeThreeButton.setText(typeThreeLabel);
        typeFourButton.setText(typeFourLabel);
        typeFiveButton.setText(typeFiveLabel);

        zoneOneButton.setText(zoneOneLabel);
        zoneTwoButton.setText(zoneTwoLabel);
        zoneThreeButton.setText(zoneThreeLabel);
        zoneFourButton.setText(zoneFourLabel);
        zoneFiveButton.setText(zoneFiveLabel);

        // All ten buttons are hidden first and shown only when their label is non-empty, so a
        // saved empty label hides even one of the first two slots.
        typeOneButton.setVisibility(View.GONE);
        typeTwoButton.setVisibility(View.GONE);
        typeThreeButton.setVisibility(View.GONE);
        typeFourButton.setVisibility(View.GONE);
        typeFiveButton.setVisibility(View.GONE);

        zoneOneButton.setVisibility(View.GONE);
        zoneTwoButton.setVisibility(View.GONE);
        zoneThreeButton.setVisibility(View.GONE);
        zoneFourButton.setVisibility(View.GONE);
        zoneFiveButton.setVisibility(View.GONE);

        if(!typeOneLabel.equals("")){
            typeOneButton.setVisibility(View.VISIBLE);
        }
        if(!typeTwoLabel.equals("")){
            typeTwoButton.setVisibility(View.VISIBLE);
        }
        if(!typeThreeLabel.equals("")){
            typeThreeButton.setVisibility(View.VISIBLE);
        }
        if(!typeFourLabel.equals("")){
            typeFourButton.setVisibility(View.VISIBLE);
        }
        if(!typeFiveLabel.equals("")){
            typeFiveButton.setVisibility(View.VISIBLE);
        }

        if(!zoneOneLabel.equals("")){
            zoneOneButton.setVisibility(View.VISIBLE);
        }
        if(!zoneTwoLabel.equals("")){
            zoneTwoButton.setVisibility(View.VISIBLE);
        }
        if(!zoneThreeLabel.equals("")){
            zoneThreeButton.setVisibility(View.VISIBLE);
        }
        if(!zoneFourLabel.equals("")){
            zoneFourButton.setVisibility(View.VISIBLE);
        }
        if(!zoneFiveLabel.equals("")){
            zoneFiveButton.setVisibility(View.VISIBLE);
        }


        RadioGroup zoneGroup = (RadioGroup) findViewById(R.id.radiogroupZ2);
        RadioGroup typeGroup = (RadioGroup) findViewById(R.id.radiogroupZ1);
        zoneGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is fetched again by id and located by its position among the
                // group's children. Positions 0 to 4 take the button's text, and any other
                // position, including -1 when no button comes back, records the Etc string.
                RadioButton rbSetDB = (RadioButton) findViewById(zoneGroup.getCheckedRadioButtonId());
                int selectedRb = group.indexOfChild(rbSetDB);

                switch (selectedRb){

                    case 0 :
                        zoningSelection = rbSetDB.getText().toString();
                        break;
                    case 1 :
                        zoningSelection = rbSetDB.getText().toString();
                        break;
                    case 2 :
                        zoningSelection = rbSetDB.getText().toString();
                        break;
                    case 3 :
                        zoningSelection = rbSetDB.getText().toString();
                        break;
                    case 4 :
                        zoningSelection = rbSetDB.getText().toString();
                        break;
                    default :
                        zoningSelection = getString(R.string.Etc);
                        break;
                }
            }
        });


        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rbSetDB = (RadioButton) findViewById(typeGroup.getCheckedRadioButtonId());
                int selectedRb = group.indexOfChild(rbSetDB);

                switch (selectedRb){

                    case 0 :
                        archDbSelection = rbSetDB.getText().toString();
                        break;
                    case 1 :
                        archDbSelection = rbSetDB.getText().toString();
                        break;
                    case 2 :
                        archDbSelection = rbSetDB.getText().toString();
                        break;
                    case 3 :
                        archDbSelection = rbSetDB.getText().toString();
                        break;
                    case 4 :
                        archDbSelection = rbSetDB.getText().toString();
                        break;
                    default :
                        archDbSelection = getString(R.string.Etc);
                        break;

                }
                // Unlike the zone listener, this one also writes the selection into resultIntent
                // under "archdb" on every change, besides the "archdbs" key the search button
                // writes.
                resultIntent.putExtra("archdb", archDbSelection);
            }
        });
    }

    /**
     * Its public void signature with a single View argument is the form Android requires for a
     * handler named in a layout's onClick attribute.
     */
    public void btn_search_excute(View view) {
        String cautofile = siteAutoComplete.getText().toString();
        // An empty site box is sent as a null extra rather than an empty string.
        if(cautofile.equals("")){
            cautofile = null;
        }

        resultIntent.putExtra("sitedbs", cautofile);
        resultIntent.putExtra("archdbs", archDbSelection);
        resultIntent.putExtra("zoningdbs", zoningSelection);


        // The result may also carry the "archdb" extra left by the type listener.
        setResult(RESULT_OK, resultIntent);

        finish();

    }

    /**
     * Because super is not called, back neither finishes the activity nor sets a result.
     */
    @Override
    public void onBackPressed() {
        //Do nothing, so the dialog stays modal.
    }



}
