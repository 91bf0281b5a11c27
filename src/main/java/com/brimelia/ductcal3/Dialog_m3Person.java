/*
 * Presents a radio list and, on the first tap, turns the tapped position into an int returned as
 * the "m3person" extra with RESULT_OK before closing. The stored "m3person" preference seeds
 * selectedIndex, and the tap handler replaces it with the tapped position. Back presses are
 * ignored, and non-outside touches are consumed.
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

public class Dialog_m3Person extends Activity {
    public int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 타이틀 줄 없애기 android.R.style.Theme_Dialog
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_m3person);

        SharedPreferences prefs = this.getSharedPreferences("Setting", MODE_PRIVATE);
        // The default 30 applies when the key has never been saved.
        selectedIndex = prefs.getInt("m3person", 30);


        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogroupm2);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());

                selectedIndex = arg0.indexOfChild(rb);

                // 선택 위치를 m3person 값으로 변환
                int m3 = 30;
                // Positions 0 and 3, and any unlisted position, return the default 30. Otherwise 1
                // gives 20, 2 gives 25, 4 gives 35 and 5 gives 40.
                switch (selectedIndex) {
                case 1:
                    m3 = 20;
                    break;
                case 2:
                    m3 = 25;
                    break;
				case 4:
					m3 = 35;
					break;
				case 5:
					m3 = 40;
					break;
					// 기본값 30.0은 바로 표시됨
                }

                // 결과값 등록
                Intent mIntent = new Intent();
                // The value goes only into the result intent; nothing here saves it.
                mIntent.putExtra("m3person", m3);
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
