/*
 * Returns a double under the key "mmaqm" with RESULT_OK in one of two ways, each of which closes
 * the dialog. Tapping a preset returns 0.1 for the second position and 0.08 for any other.
 * Pressing the button wired to btn_Ok returns the number typed in the text field instead. Back
 * presses are ignored.
 */
package com.brimelia.ductcal3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Dialog_mmaq extends Activity {

    public int selectedIndex;
    public EditText valueInput;
    /**
     * Both paths assign this field right before putting it in the result, so its earlier value
     * never reaches the caller.
     */
    public double mmaqValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 타이틀 줄 없애기 android.R.style.Theme_Dialog
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_mmaq);

        valueInput = (EditText) findViewById(R.id.et_mmaq);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.RGmmaq);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());

                selectedIndex = arg0.indexOfChild(rb);

                // 선택 위치를 mmaqm 값으로 변환
                mmaqValue = 0.08;
                switch (selectedIndex) {
                case 1:
                    mmaqValue = 0.1;
                    break;

                }
                Log.d("pswDebugLog: ", "AT : select mmaqm  /  " + mmaqValue);
                // 결과값 등록
                Intent mIntent = new Intent();
                mIntent.putExtra("mmaqm", mmaqValue);
                //acitivity로 결과(mmaqValue)를 넘김
                setResult(RESULT_OK, mIntent);

                //액티비티(팝업) 닫기
                finish();
            }
        });
    }

    public void btn_Ok(View v){
    try {
        // Any parse failure, such as empty text or "abc", falls back to 0.08.
        mmaqValue = Double.parseDouble((valueInput.getText().toString()));    }
    catch (Exception e) { mmaqValue = 0.08;}

        // A parsed zero also becomes 0.08, while other values pass through as typed: "0.12"
        // returns 0.12 and "-1" returns -1.
        if(mmaqValue ==0){mmaqValue = 0.08;}
        Log.d("pswDebugLog: ", "AT : ok mmaqm  /  " + mmaqValue);
        // 결과값 등록
        Intent mIntent = new Intent();
        mIntent.putExtra("mmaqm", mmaqValue);
        //acitivity로 결과(mmaqValue)를 넘김
        setResult(RESULT_OK, mIntent);

        //액티비티(팝업) 닫기
        finish();
    }
	    
    @Override
    public void onBackPressed() {
       //   back키 무시
    }
}
