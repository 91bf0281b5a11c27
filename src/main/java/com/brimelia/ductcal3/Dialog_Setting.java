/*
 * Lets the user pick seven calculator settings from radio groups and hands them back to the
 * calling activity. onCreate reads each setting as an int extra from the launching intent and
 * checks the button at the matching child position. It then attaches listeners that rewrite the
 * fields whenever a button is tapped. mOnClose sends the fields back as RESULT_OK extras under the
 * same keys and also stores them in the private "Setting" preferences before finishing. Back
 * presses do nothing.
 */
package com.brimelia.ductcal3;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Dialog_Setting extends Activity {
	/**
	 * Each field holds the 1-based position of the checked button in its group, except
	 * resultChoice, which is stored as position*2+1 (first button 1, second 3, third 5).
	 */
	public int modeChoice, lengthChoice, flowChoice, resultChoice, shareChoice, velocityChoice, metricChoice;
	public RadioGroup lengthGroup, flowGroup, shareGroup, resultGroup, metricGroup, velocityGroup, modeGroup;
	    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 타이틀 줄 없애기 android.R.style.Theme_Dialog
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
        setContentView(R.layout.dialog_setting);  

        Intent intent = getIntent();
        modeChoice = intent.getIntExtra("mode",1);
        lengthChoice = intent.getIntExtra("Length",1);
        metricChoice = intent.getIntExtra("metric",1);
        velocityChoice = intent.getIntExtra("velocity",1);
        flowChoice = intent.getIntExtra("Flow",1);
        // The key "Resultl" is used in the same form here, in the result intent and in the saved
        // preferences, so all three must change together; the default 5 selects the third result
        // button.
        resultChoice = intent.getIntExtra("Resultl",5);
        shareChoice = intent.getIntExtra("Share",1);

        lengthGroup = (RadioGroup) findViewById(R.id.grouplenth);
        flowGroup = (RadioGroup) findViewById(R.id.groupflow);
        resultGroup = (RadioGroup) findViewById(R.id.resultlist);
        shareGroup = (RadioGroup) findViewById(R.id.groupshare);
        metricGroup = (RadioGroup) findViewById(R.id.groupmetric);
        velocityGroup = (RadioGroup) findViewById(R.id.groupvelocity);
        modeGroup = (RadioGroup)findViewById(R.id.groupmode);

        // Each choice must lie between 1 and the group's child count, because getChildAt returns
        // null outside that range and getId would then throw.
        flowGroup.check(flowGroup.getChildAt(flowChoice-1).getId());
        modeGroup.check(modeGroup.getChildAt(modeChoice-1).getId());
        lengthGroup.check(lengthGroup.getChildAt(lengthChoice-1).getId());
        shareGroup.check(shareGroup.getChildAt(shareChoice-1).getId());
        metricGroup.check(metricGroup.getChildAt(metricChoice-1).getId());
        velocityGroup.check(velocityGroup.getChildAt(velocityChoice-1).getId());
        // Integer division reverses the listener's position*2+1 encoding: 5/2 = 2 picks the third
        // button, and 1/2 = 0 picks the first.
        resultGroup.check(resultGroup.getChildAt(resultChoice/2).getId());

        // Listeners are attached only after the initial check calls, so those calls do not fire
        // them. The values read from the intent therefore stay exactly as received until the user
        // taps; for example Resultl 4 shows the third button but stays 4.
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// Finds the newly checked button and turns its child position into the 1-based
				// value, so the second button gives 2.
				RadioButton rb = (RadioButton) findViewById(modeGroup.getCheckedRadioButtonId());
				modeChoice = arg0.indexOfChild(rb)+1;
			}
		});
        lengthGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				RadioButton rb = (RadioButton) findViewById(lengthGroup.getCheckedRadioButtonId());
				lengthChoice = arg0.indexOfChild(rb)+1;
			}
		});
        flowGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				RadioButton rb = (RadioButton) findViewById(flowGroup.getCheckedRadioButtonId());
				flowChoice = arg0.indexOfChild(rb)+1;
			}
		});
        resultGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				RadioButton rb = (RadioButton) findViewById(resultGroup.getCheckedRadioButtonId());
				// Positions 0, 1 and 2 become 1, 3 and 5.
				resultChoice = (arg0.indexOfChild(rb)*2)+1;
			}
		});
        shareGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				RadioButton rb = (RadioButton) findViewById(shareGroup.getCheckedRadioButtonId());
				shareChoice = arg0.indexOfChild(rb)+1;
			}
		});
        metricGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				RadioButton rb = (RadioButton) findViewById(metricGroup.getCheckedRadioButtonId());
				metricChoice = arg0.indexOfChild(rb)+1;
				}
		});
        velocityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				RadioButton rb = (RadioButton) findViewById(velocityGroup.getCheckedRadioButtonId());
				velocityChoice = arg0.indexOfChild(rb)+1;
			}
		});


    }
    
   
        
    /**
     * The empty body swallows the back key, so the dialog stays up until finish is called.
     */
    @Override
    public void onBackPressed() {
       //   back키 무시
    }
    
    public void mOnClose(View v){
    	
    	// Returns all seven choices under the keys they arrived with, so the caller can read them
    	// the same way it sent them.
    	Intent intent = new Intent();
    	intent.putExtra("mode",(int)modeChoice);
    	intent.putExtra("Length",(int)lengthChoice);
    	intent.putExtra("Flow",(int)flowChoice);
    	intent.putExtra("Resultl",(int)resultChoice);
    	intent.putExtra("Share",(int)shareChoice);
    	intent.putExtra("velocity",(int)velocityChoice);
    	intent.putExtra("metric",(int)metricChoice);
        //기본키값 결과값을 넣는다.
        setResult(RESULT_OK, intent);
        //intent에 결과값을 넣고 기존 acitivity로 전달하며, OK로 값반환
        
        SharedPreferences prefs = getSharedPreferences("Setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("mode", modeChoice);
        editor.putInt("Length", lengthChoice);
        editor.putInt("Flow", flowChoice);
        editor.putInt("Resultl", resultChoice);
        editor.putInt("Share", shareChoice);
        editor.putInt("velocity", velocityChoice);
        editor.putInt("metric", metricChoice);
        editor.apply();
        
        //액티비티(팝업) 닫기
        finish();
    }
 	
}
