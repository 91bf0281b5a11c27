/*
 * Presents a radio list and, on the first tap, turns the tapped position into an int returned as
 * the "m2person" extra with RESULT_OK before closing. The stored "m2person" preference is read at
 * start, but the result comes only from the tapped position. Back presses are ignored, and touches
 * other than outside events are consumed.
 */
package com.brimelia.ductcal3;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Dialog_m2Person extends Activity {
    public int selectedIndex;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 타이틀 줄 없애기 android.R.style.Theme_Dialog
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_m2person);

        SharedPreferences prefs = this.getSharedPreferences("Setting", MODE_PRIVATE);
        // selectedIndex starts as the stored value, or 2 when it is absent; the tap handler then
        // overwrites it with the tapped child position.
        selectedIndex = prefs.getInt("m2person", 2);
        
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogroupm2);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                selectedIndex = arg0.indexOfChild(rb);
                    
                // 선택 위치를 m2person 값으로 변환
                int m2 = 2;
                // Positions 0 and 2, and any unlisted position, keep the default 2. Otherwise 1
                // gives 1, 3 gives 3, 4 gives 5 and 5 gives 10.
                switch (selectedIndex) {
                case 1:
                    m2 = 1;
                    break;
                // 기본값 2.0은 바로 표시됨
                case 3:
                    m2 = 3;
                    break;
                case 4:
                    m2 = 5;
                    break;
                case 5:
                    m2 = 10;
            		break;
                }
                
                // 결과값 등록
                Intent mIntent = new Intent(); 
                // Only the result intent carries the value; this dialog writes nothing back to
                // preferences.
                mIntent.putExtra("m2person", m2);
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
     * Returns false only for ACTION_OUTSIDE and true for all other touches.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE){
            return false;
        }

        return true;
    }
}
