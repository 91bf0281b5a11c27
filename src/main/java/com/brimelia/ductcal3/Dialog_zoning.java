/*
 * Lets the user choose a building type and a zone, edit both lists of labels, and enter a site
 * name with autocomplete. onCreate loads the site list from a JSON array in the default
 * preferences and saves it straight back. It reads the last picks and labels from the "Setting"
 * preferences and takes the current site from the launching intent. A type pick only updates the
 * shared result intent. A zone pick adds the zone and the site text to that intent and finishes,
 * so the type must be chosen first to be included. btn_editzone switches between the select panel
 * and an edit panel whose Save stores the ten labels and refreshes the buttons.
 */
package com.brimelia.ductcal3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Dialog_zoning extends Activity {
    /**
     * The five type and five zone buttons show the labels, and the matching EditTexts edit the
     * same labels in the edit panel.
     */
    public RadioButton type1Button, type2Button, type3Button, type4Button, type5Button,
    zone1Button, zone2Button, zone3Button, zone4Button,zone5Button;
    public EditText  type1Edit, type2Edit, type3Edit, type4Edit, type5Edit,
            zone1Edit, zone2Edit, zone3Edit, zone4Edit,zone5Edit ;
    /**
     * zoningType and archType hold the current picks, starting from "zoningdb" and "archdb" in the
     * settings, or the Etc string when absent.
     */
    public String zoningType, archType, siteName;
    public String type1Label, type2Label,type3Label,type4Label,type5Label;
    public String zone1Label, zone2Label,zone3Label,zone4Label, zone5Label;
    public Button editButton;
    public AutoCompleteTextView siteField;
    /**
     * Site names offered by siteField's autocomplete, replaced in onCreate by the list parsed from
     * preferences.
     */
    public ArrayList<String> siteList = new ArrayList<String>();
    /**
     * The "Setting" preferences, which hold the labels and last picks; this is separate from the
     * default preferences that hold the site list.
     */
    public SharedPreferences settings;
	    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zoning);

        siteField = (AutoCompleteTextView)findViewById(R.id.autofill1);
        editButton = (Button)findViewById(R.id.btn_editzone);
        // Zone type
        type1Button = (RadioButton) findViewById(R.id.type1);
        type2Button = (RadioButton) findViewById(R.id.type2);
        type3Button = (RadioButton) findViewById(R.id.type3);
        type4Button = (RadioButton) findViewById(R.id.type4);
        type5Button = (RadioButton) findViewById(R.id.type5);
        // Zone name
        zone1Button = (RadioButton) findViewById(R.id.zone1);
        zone2Button = (RadioButton) findViewById(R.id.zone2);
        zone3Button = (RadioButton) findViewById(R.id.zone3);
        zone4Button = (RadioButton) findViewById(R.id.zone4);
        zone5Button = (RadioButton) findViewById(R.id.zone5);
         // Edit Zone Type
        type1Edit = (EditText) findViewById(R.id.ettype1);
        type2Edit = (EditText) findViewById(R.id.ettype2);
        type3Edit = (EditText) findViewById(R.id.ettype3);
        type4Edit = (EditText) findViewById(R.id.ettype4);
        type5Edit = (EditText) findViewById(R.id.ettype5);
        // Edit Zone name
        zone1Edit = (EditText) findViewById(R.id.etzone1);
        zone2Edit = (EditText) findViewById(R.id.etzone2);
        zone3Edit = (EditText) findViewById(R.id.etzone3);
        zone4Edit = (EditText) findViewById(R.id.etzone4);
        zone5Edit = (EditText) findViewById(R.id.etzone5);

        settings = getSharedPreferences("Setting", MODE_PRIVATE);

        // 현장 목록 불러오기
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //Restore preferences
        String mRessearchEgnies = prefs.getString("spinnerStringSitedb", null);

        // Convert the Json to ArrayList
        ArrayList<String> urls = new ArrayList<String>();
        // A missing key leaves the list empty, and malformed JSON does too, because the JSONArray
        // constructor throws before any entry is added.
        if (mRessearchEgnies != null) {
            try {
                JSONArray a = new JSONArray(mRessearchEgnies);
                for (int i = 0; i < a.length(); i++) {
                    // optString turns each entry into text instead of throwing on a non-string
                    // element.
                    String url = a.optString(i);
                    urls.add(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("pswDebugLog: ", "AT : urls  /  " + urls);
        siteList = urls;

        // Save the list back to preferences

        Context context = getApplicationContext();
        // Writes the just-parsed list back unchanged. An empty list stores null, which
        // SharedPreferences treats as removing the key, so the next read sees null again.
        ArrayList<String> engines = this.siteList;
        // Write
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mPref.edit();
        JSONArray a = new JSONArray();
        for (int i = 0; i < engines.size(); i++) {
            a.put(engines.get(i));
        }
        editor.putString("spinnerStringSitedb", !engines.isEmpty() ? a.toString() : null);
        editor.apply();
        // 현장 목록 끝

        zoningType = settings.getString("zoningdb", getString(R.string.Etc));
        archType = settings.getString("archdb",getString(R.string.Etc));
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras returns null when there are
        // none and this call would then throw.
        siteName = extras.getString("sitedb");

        siteField.setText(siteName);
        siteField.setAdapter(new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, siteList));

        // One intent is shared by both listeners. archdb is seeded here so that a zone pick made
        // without a type pick still returns the stored archType.
        final Intent result = new Intent();
        result.putExtra("archdb",archType);

        // 타입 초기화
        loadLabels();
        hideAllButtons();
        showFilledButtons();


        // rg1 is the radiogroupZ2 group and sets zoningType, while rg2 is radiogroupZ1 and sets
        // archType; only rg1's handler closes the dialog.
        RadioGroup rg1 = (RadioGroup) findViewById(R.id.radiogroupZ2);
        RadioGroup rg2 = (RadioGroup) findViewById(R.id.radiogroupZ1);

        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                RadioButton rb = (RadioButton) findViewById(rg1.getCheckedRadioButtonId());
                int index = arg0.indexOfChild(rb);
                // Positions 0–4 return the button's visible label; any other position falls back
                // to the Etc string.
                switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    zoningType = rb.getText().toString();
                    break;
                default:
                    zoningType = getString(R.string.Etc);
                break;
                }
                // Sends zoningdb, the current site text as "lastsite", and whatever archdb was
                // last put, then finishes.
                result.putExtra("zoningdb", zoningType);
                result.putExtra("lastsite", siteField.getText().toString());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                RadioButton rb = (RadioButton) findViewById(rg2.getCheckedRadioButtonId());
                int index = arg0.indexOfChild(rb);
                switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    archType = rb.getText().toString();
                    break;
                default:
                    archType = getString(R.string.Etc);
                    break;
                }
                // Only updates the shared result; the dialog stays open until a zone is picked.
                result.putExtra("archdb", archType);
            }
        });
    }

    // 저장된 라벨 호출
	public final void loadLabels(){
        // Types 1–2 and zones 1–2 default to resource strings, while slots 3–5 default to "",
        // which showFilledButtons treats as an unused slot.
        type1Label = settings.getString("Type1", getString(R.string.DialogSearch1_1));
        type2Label = settings.getString("Type2", getString(R.string.DialogSearch1_2));
        type3Label = settings.getString("Type3", "");
        type4Label = settings.getString("Type4", "");
        type5Label = settings.getString("Type5", "");
        zone1Label = settings.getString("Zone1", getString(R.string.DialogSearch2_1));
        zone2Label = settings.getString("Zone2", getString(R.string.DialogSearch2_2));
        zone3Label = settings.getString("Zone3", "");
        zone4Label = settings.getString("Zone4", "");
        zone5Label = settings.getString("Zone5", "");

        // The button and edit field of each slot get the same text, so both panels start from the
        // stored labels.
        type1Button.setText(type1Label);
        type2Button.setText(type2Label);
        type3Button.setText(type3Label);
        type4Button.setText(type4Label);
        type5Button.setText(type5Label);
        zone1Button.setText(zone1Label);
        zone2Button.setText(zone2Label);
        zone3Button.setText(zone3Label);
        zone4Button.setText(zone4Label);
        zone5Button.setText(zone5Label);
        // Edit Mode
        type1Edit.setText(type1Label);
        type2Edit.setText(type2Label);
        type3Edit.setText(type3Label);
        type4Edit.setText(type4Label);
        type5Edit.setText(type5Label);
        zone1Edit.setText(zone1Label);
        zone2Edit.setText(zone2Label);
        zone3Edit.setText(zone3Label);
        zone4Edit.setText(zone4Label);
        zone5Edit.setText(zone5Label);
    }
	// 라벨이 있는 버튼만 표시
    public final void showFilledButtons() {
        // A button appears only when its label is non-empty; it stays GONE from hideAllButtons
        // otherwise.
        if  (!type1Label.equals(""))	type1Button.setVisibility(View.VISIBLE);
        if  (!type2Label.equals(""))	type2Button.setVisibility(View.VISIBLE);
        if  (!type3Label.equals(""))	type3Button.setVisibility(View.VISIBLE);
        if	(!type4Label.equals(""))	type4Button.setVisibility(View.VISIBLE);
        if (!type5Label.equals(""))	type5Button.setVisibility(View.VISIBLE);
        if  (!zone1Label.equals(""))	zone1Button.setVisibility(View.VISIBLE);
        if  (!zone2Label.equals(""))	zone2Button.setVisibility(View.VISIBLE);
        if  (!zone3Label.equals(""))	zone3Button.setVisibility(View.VISIBLE);
        if	(!zone4Label.equals(""))	zone4Button.setVisibility(View.VISIBLE);
        if (!zone5Label.equals(""))	zone5Button.setVisibility(View.VISIBLE);
    }

    public final void hideAllButtons() {
        // 전부 안 보이게 설정
        type1Button.setVisibility(View.GONE);
        type2Button.setVisibility(View.GONE);
        type3Button.setVisibility(View.GONE);
        type4Button.setVisibility(View.GONE);
        type5Button.setVisibility(View.GONE);
        zone1Button.setVisibility(View.GONE);
        zone2Button.setVisibility(View.GONE);
        zone3Button.setVisibility(View.GONE);
        zone4Button.setVisibility(View.GONE);
        zone5Button.setVisibility(View.GONE);
    }
	    
    @Override
    public void onBackPressed() {
       //   back키 무시
    }

    /**
     * The button's own text records the mode: when it reads Edit, the tap opens the edit panel and
     * relabels it Save; when it reads anything else, the tap saves and returns to the select
     * panel.
     */
    public void btn_editzone(View v) {
       
        // 편집 모드로 전환하고, 저장 버튼 클릭 시 입력한 라벨을 저장한 뒤 선택 화면으로 돌아감
        if(editButton.getText().toString().equals(getString(R.string.Edit))){
	       	findViewById(R.id.selectZonning).setVisibility(View.GONE);
	       	findViewById(R.id.editZonning).setVisibility(View.VISIBLE);
	       	editButton.setText(getString(R.string.Save));
        } else {
       		// Each field is saved through its own editor and apply. The typed text, even when
       		// empty, replaces the stored label, so clearing a field hides that button after the
       		// refresh below.
       		String edittext = type1Edit.getText().toString();
       		SharedPreferences.Editor editor1 = settings.edit();
       		editor1.putString("Type1", edittext);
       		editor1.apply();
       		edittext = type2Edit.getText().toString();
       		SharedPreferences.Editor editor2 = settings.edit();
       		editor2.putString("Type2", edittext);
       		editor2.apply();
       		edittext = type3Edit.getText().toString();
       		SharedPreferences.Editor editor3 = settings.edit();
       		editor3.putString("Type3", edittext);
       		editor3.apply();
       		edittext = type4Edit.getText().toString();
       		SharedPreferences.Editor editor4 = settings.edit();
       		editor4.putString("Type4", edittext);
       		editor4.apply();
       		edittext = type5Edit.getText().toString();
       		SharedPreferences.Editor editor5 = settings.edit();
       		editor5.putString("Type5", edittext);
       		editor5.apply();
       		edittext = zone1Edit.getText().toString();
       		SharedPreferences.Editor editor6 = settings.edit();
       		editor6.putString("Zone1", edittext);
       		editor6.apply();
       		edittext = zone2Edit.getText().toString();
       		SharedPreferences.Editor editor7 = settings.edit();
       		editor7.putString("Zone2", edittext);
       		editor7.apply();
    		edittext = zone3Edit.getText().toString();
    		SharedPreferences.Editor editor8 = settings.edit();
    		editor8.putString("Zone3", edittext);
    		editor8.apply();
    		edittext = zone4Edit.getText().toString();
    		SharedPreferences.Editor editor9 = settings.edit();
    		editor9.putString("Zone4", edittext);
    		editor9.apply();
       		edittext = zone5Edit.getText().toString();
       		SharedPreferences.Editor editor10 = settings.edit();
       		editor10.putString("Zone5", edittext);
       		editor10.apply();
       		
	        // Uses the same load, hide, show order as onCreate so the select panel reflects the
	        // labels just saved.
	        loadLabels();
	        hideAllButtons();
	        showFilledButtons();
	       	findViewById(R.id.selectZonning).setVisibility(View.VISIBLE);
	       	findViewById(R.id.editZonning).setVisibility(View.GONE);
	        editButton.setText(getString(R.string.Edit));
       	}
       }

 	
}
