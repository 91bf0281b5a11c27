/*
 * Shows a radio list and, on the first tap, maps the tapped button's child position to a count. It
 * returns that count as the int extra "timesSelect" with RESULT_OK and closes. Nothing is
 * preselected or stored, back presses are ignored, and touches that are not outside events are
 * consumed.
 */
package com.brimelia.ductcal3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Dialog_Times extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 타이틀 줄 없애기 android.R.style.Theme_Dialog
    	requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_times);
        
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogrouptimes);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                int index = arg0.indexOfChild(rb);
                // Positions 0 and 4, and any position past 9, keep this default of 10; for example
                // position 3 gives 8 and position 9 gives 60.
                int timesSelected = 10;
                
                switch (index) {
                case 1:
                    timesSelected = 5;
                    break;
                case 2:
                    timesSelected = 6;
                    break;
                case 3:
                    timesSelected = 8;
                    break;
                case 5:
                    timesSelected = 12;
                    break;
                case 6:
                    timesSelected = 15;
                    break;
                case 7:
                    timesSelected = 20;
                    break;
                case 8:
                    timesSelected = 30;
                    break;
                case 9:
                    timesSelected = 60;
                    break;
                }
                // 결과값 등록
                Intent mIntent = new Intent(); 
                // The caller receives only the mapped count, not the tapped position.
                mIntent.putExtra("timesSelect", timesSelected);
                //acitivity로 결과를 넘김
                setResult(RESULT_OK, mIntent);
                
                //액티비티(팝업) 닫기
                finish();
            }
        });
    }
    
    @Override
    public void onBackPressed() {
       //   back키 무시
    }

    /**
     * Returns false only for ACTION_OUTSIDE and true for every other touch, marking that touch as
     * handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE){
            return false;
        }

        return true;
    }
}
