/*
 * Shows a two-case duct check dialog. Case one sizes a round duct from a flow and a friction rate,
 * and case two sizes one from a flow and a velocity; each fills a row with area, velocity,
 * velocity pressure, friction and diameter. onCreate reads starting values and scale factors from
 * the launching Intent and overrides the scales when the unit strings are "fpm", "inch" or "CFM".
 * It then pre-fills the inputs, runs calculate once and attaches one TextWatcher, so every edit
 * reruns calculate. Inputs are scaled into internal units, computed by the helper methods and
 * scaled back for display. Case one runs first because its velocity, kept in computedMps, is case
 * two's fallback velocity.
 */
package com.brimelia.ductcal3;

import android.app.Activity;
import android.content.Intent;
import android.icu.text.NumberFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class Dialog_DataCheck extends Activity {
    /**
     * Used only by circleArea; BigDecimal.valueOf carries the double in as Double.toString prints
     * it.
     */
    public BigDecimal pi = BigDecimal.valueOf(3.141592653589793);

    public static final int zeroValue = 0;

    public EditText cmhEditOne, cmhEditTwo, mmaqmEdit, mpsEdit;
    public TextView byCmhLabel, byCmhMsLabel;
    public TextView cmhResultView, cmhResultTwoView, msResultTwoView;
    public TextView cmhTitleView, cmhTitleTwoView, m2TitleView, m2TitleTwoView, mpsTitleView, mpsTitleTwoView;
    public TextView caseOneCmhView, caseOneM2View, caseOneMpsView, caseOneMmaqView, caseOneMmaqmView, caseOneDeView;
    public TextView caseTwoCmhView, caseTwoM2View, caseTwoMpsView, caseTwoMmaqView, caseTwoMmaqmView, caseTwoDeView;

    BigDecimal bd10e3 = BigDecimal.valueOf(1000L);

    /**
     * Shared by onCreate and calculate. flowScale multiplies entered flow into internal flow,
     * velocityScale multiplies internal velocity into displayed velocity and impressionFt
     * multiplies internal area into displayed area. computedMps keeps the last case-one velocity,
     * which case two falls back on.
     */
    public double inputMmaqm, inputMps,impressionFt, computedMps, flowScale, velocityScale;
    public int cmhFlow1, cmhFlow2;
    public String impressionMetric, impressionCmh, impressionMs;
    /**
     * Formats flows and diameters with the device locale's grouping and decimal symbols, while
     * area, velocity and pressures are shown through String.valueOf.
     */
    public NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_datacheck);

        cmhEditOne = (EditText) findViewById(R.id.et_cmh1);
        cmhEditTwo = (EditText) findViewById(R.id.et_cmh2);
        mmaqmEdit = (EditText) findViewById(R.id.et_mmaqm);
        mpsEdit = (EditText) findViewById(R.id.et_mps);

        Intent intent = getIntent();
        // Missing extras take these defaults: friction 0.08, velocity 0, and scale factors of 1,
        // which leave values unconverted.
        inputMmaqm = intent.getDoubleExtra("mmaqm", 0.08);
        inputMps = intent.getDoubleExtra("mps", 0);
        impressionFt = intent.getDoubleExtra("impressionft", 1);
        flowScale = intent.getDoubleExtra("setflow", 1);
        velocityScale = intent.getDoubleExtra("setvelocity", 1);

        // Both cases start from the same "CMH" extra; calculate later replaces each with the value
        // from its own text field.
        cmhFlow1 = intent.getIntExtra("CMH", 0);
        cmhFlow2 = intent.getIntExtra("CMH", 0);

        // All three unit strings are dereferenced at once below, so the launching Intent must
        // supply each of them or onCreate throws a NullPointerException.
        impressionMetric = intent.getStringExtra("impressionMetric");
        impressionCmh = intent.getStringExtra("impressionCMH");
        impressionMs = intent.getStringExtra("impressionMS");

        // 단위에 따른 환산 계수 설정
        if (impressionMs.equals("fpm")) {
            // A matching unit string replaces whatever scale came in the Intent with a fixed
            // factor.
            velocityScale = 196.85039370078744;
            Log.d("pswDebugLog: ", "AT : fpm --   /  " +  velocityScale);

        }

        if (impressionMetric.equals("inch")){
            impressionFt = 10.763910416709725;
            Log.d("pswDebugLog: ", "AT : impressionft --   /  " +  impressionFt);

        }

        if (impressionCmh.equals("CFM")){
            // The factor is 0.3048 cubed times 60, about 1.699, so an entered flow of 1000 becomes
            // an internal flow of 1699 after the int cast in calculate.
            flowScale = BigDecimal.valueOf(Math.pow(0.3048,3)).multiply(BigDecimal.valueOf(60)).doubleValue();
            Log.d("pswDebugLog: ", "AT : setflow --    /  " +  flowScale);

        }

        Log.d("pswDebugLog: ", "AT : impressionft  /  " +  impressionFt);
        Log.d("pswDebugLog: ", "AT : setflow  /  " +  flowScale);
        Log.d("pswDebugLog: ", "AT : setvelocity  /  " +  velocityScale);
        Log.d("pswDebugLog: ", "AT : impressionMetric  /  " +  impressionMetric);
        Log.d("pswDebugLog: ", "AT : impressionCMH  /  " +  impressionCmh);
        Log.d("pswDebugLog: ", "AT : impressionMS  /  " +  impressionMs);


        byCmhLabel = (TextView) findViewById(R.id.bycmh);
        byCmhMsLabel = (TextView) findViewById(R.id.bycmhms);
        cmhResultView = (TextView) findViewById(R.id.tvcmh);
        cmhResultTwoView = (TextView) findViewById(R.id.tvcmh2);
        msResultTwoView = (TextView) findViewById(R.id.tvms2);

        cmhTitleView = (TextView) findViewById(R.id.title_cmh);
        m2TitleView = (TextView) findViewById(R.id.title_m2);
        mpsTitleView = (TextView) findViewById(R.id.title_mps);
        cmhTitleTwoView = (TextView) findViewById(R.id.title_cmh2);
        m2TitleTwoView = (TextView) findViewById(R.id.title_m22);
        mpsTitleTwoView = (TextView) findViewById(R.id.title_mps2);

        //표에다가 값 뿌리는 부분

        caseOneCmhView = (TextView) findViewById(R.id.case1_cmh);
        caseOneM2View = (TextView) findViewById(R.id.case1_m2);
        caseOneMpsView = (TextView) findViewById(R.id.case1_mps);
        caseOneMmaqView = (TextView) findViewById(R.id.case1_mmaq);
        caseOneMmaqmView = (TextView) findViewById(R.id.case1_mmaqm);
        caseOneDeView = (TextView) findViewById(R.id.case1_de);

        caseTwoCmhView = (TextView) findViewById(R.id.case2_cmh);
        caseTwoM2View = (TextView) findViewById(R.id.case2_m2);
        caseTwoMpsView = (TextView) findViewById(R.id.case2_mps);
        caseTwoMmaqView = (TextView) findViewById(R.id.case2_mmaq);
        caseTwoMmaqmView = (TextView) findViewById(R.id.case2_mmaqm);
        caseTwoDeView = (TextView) findViewById(R.id.case2_de);


        //첫번째는 Known Flow, mmAq/m, Calculated Var,   두번째는 Known Flow, mps로 De가 나오는 Calculated Var


        cmhResultView.setText(impressionCmh);
        cmhResultTwoView.setText(impressionCmh);
        cmhTitleView.setText(impressionCmh + " : ");
        cmhTitleTwoView.setText(impressionCmh + " : ");
        msResultTwoView.setText(impressionMs);
        mpsTitleView.setText(impressionMs + " : ");
        mpsTitleTwoView.setText(impressionMs + " : ");
        // Exact comparison: any scale other than precisely 1, including one passed in the Intent,
        // labels the area in ft2.
        if (impressionFt == 1) {
            m2TitleView.setText("m2" + " : ");
            m2TitleTwoView.setText("m2" + " : ");
        } else {
            m2TitleView.setText("ft2" + " : ");
            m2TitleTwoView.setText("ft2" + " : ");
        }
                byCmhLabel.setText("by " + impressionCmh);
                byCmhMsLabel.setText("by " + impressionCmh + ", " + impressionMs);


                // The flow field is pre-filled only when flow and friction are both positive,
                // while the friction field below is always filled, so with no flow case one waits
                // for the user to type one.
                if ((cmhFlow1 > 0) & (inputMmaqm > 0)) {
                    cmhEditOne.setText(String.valueOf(cmhFlow1));
                }

                mmaqmEdit.setText(String.valueOf(inputMmaqm));

                // Without both values positive the velocity field stays empty, and calculate then
                // fills it from the case-one velocity.
                if ((cmhFlow2 > 0) & (inputMps > 0)) {
                    cmhEditTwo.setText(String.valueOf(cmhFlow2));
                    mpsEdit.setText(String.valueOf(inputMps));
                }

            // The setText calls above run before the watcher is attached, so they start no
            // calculation; this single call produces the first results.
            calculate();


        // One watcher serves all four fields and ignores which one changed, so any keystroke
        // recomputes both cases.
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculate();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mmaqmEdit.addTextChangedListener(tw);
        mpsEdit.addTextChangedListener(tw);
        cmhEditOne.addTextChangedListener(tw);
        cmhEditTwo.addTextChangedListener(tw);

    }

    //원 면적 구하기
    public final double circleArea(double dcircle, int dScale){

    // Returns pi times the diameter squared over 4,000,000, rounded half-even to dScale places: a
    // diameter of 200 gives 0.0314159…, which is 0.03142 at scale 5.
    BigDecimal circle = BigDecimal.valueOf(dcircle);
    circle = pi.multiply(circle.pow(2)).divide(BigDecimal.valueOf(4000000), dScale, RoundingMode.HALF_EVEN);
    double m2 = circle.doubleValue();
    Log.d("pswDebugLog: ", "AT : CircleM2  /  " +  m2);

    return m2;

}

    //풍량과 풍속으로 직경 구하기
    public final double velocityFromCmh(int cmhFlow, double mpsVel){
        // Returns a diameter, 1000 times the square root of 1.2732·flow/(3600·velocity): flow 3600
        // at velocity 1 gives sqrt(1.2732) ≈ 1.12836, so 1128.36. A zero velocity makes the
        // BigDecimal divide throw ArithmeticException, which calculate catches.
        BigDecimal dConstant = BigDecimal.valueOf(1.2732).multiply(BigDecimal.valueOf(cmhFlow)).
                divide(BigDecimal.valueOf(3600).multiply(BigDecimal.valueOf(mpsVel)), 10, RoundingMode.HALF_EVEN);

        double constant = dConstant.doubleValue();
        Log.d("pswDebugLog: ", "2601 AT : constant  /  " +  constant);

        double temp = Math.pow(constant, 0.5);

        double dmps = temp * 1000;
        Log.d("pswDebugLog: ", "AT : DeCmhMs  /  " +  dmps);

        return dmps;
    }

    //동압 구하기
    public final double velocityPressure(double velocityPressure){
        // Returns 0.061 times the square of the given velocity; a velocity of 10 gives 6.1.
        BigDecimal velocityPressureB = BigDecimal.valueOf(Math.pow(velocityPressure, 2));

        BigDecimal constant = BigDecimal.valueOf(0.061);
        velocityPressureB = constant.multiply(velocityPressureB);

        double mmAq = velocityPressureB.doubleValue();
        Log.d("pswDebugLog: ", "AT : mmAq  /  " +  mmAq);

        return mmAq;
    }

    //글로벌 loss 계산
    public final double frictionLoss(double mps, double DeformmAq){
        // Computes 0.00119·v^1.9·(De/1000)^-1.22, rounding the diameter term to six decimals and
        // the product half-even to five. For v = 10 and De = 1000 the diameter term is 1, and the
        // result is 0.09453.
        BigDecimal velocity = BigDecimal.valueOf(mps);
        BigDecimal de = BigDecimal.valueOf(DeformmAq);

        velocity = BigDecimal.valueOf(Math.pow(mps, 1.9));

        Log.d("pswDebugLog: ", "De " + DeformmAq);

        //여기서도  double 값 하나 따로 구해요 Dco
        double dcod = DeformmAq * 0.001;
        // Larger diameters give a smaller factor: De 500 gives 0.5^-1.22 ≈ 2.329.
        double dco = Math.pow(dcod, -1.22);

        //소숫점 6자리에서 반올림
        dco = Math.round(dco * Math.pow(10, 6));
        dco = dco * Math.pow(10, -6);

        BigDecimal codByTen = BigDecimal.valueOf(dco);

        BigDecimal constant = BigDecimal.valueOf(0.00119);

        double mmAqm = constant.multiply(velocity).multiply(codByTen).setScale(5, BigDecimal.ROUND_HALF_EVEN).doubleValue();


        Log.d("pswDebugLog: ", "AT : mmAqm  /  " +  mmAqm);

        return mmAqm;
    }

    //직경과 풍량으로 풍속 구하기
    public final double flowVelocity(double dDe, int cmhFlow){
        // Returns 1.2732·flow·10000/(36·De²), which inverts velocityFromCmh. De 1000 with flow
        // 3600 gives 1.2732, and the 1128.36 returned for flow 3600 at velocity 1 gives back about
        // 1.0.
        BigDecimal pow2Ds = BigDecimal.valueOf(Math.pow(dDe, 2));
        BigDecimal cmhFlowB = BigDecimal.valueOf(cmhFlow); // Qa
        BigDecimal constant = BigDecimal.valueOf(1.2732);
        constant = constant.multiply(cmhFlowB);

        BigDecimal bdTemp = BigDecimal.valueOf(36).multiply(pow2Ds);

        constant = constant.divide(bdTemp,10,RoundingMode.HALF_EVEN);

        //mps로 떨굴려면
        constant = constant.multiply(BigDecimal.valueOf(10000));

        double mps = constant.doubleValue();
        Log.d("pswDebugLog: ", "AT : mps  /  " +  mps);

        return mps;
    }

    /**
     * Recomputes both cases from the current field text. Each case has its own try, so an empty or
     * unparsable field leaves only that case's result views showing their previous text.
     */
    public final void calculate(){
        int dScale = 5;
        Log.d("pswDebugLog: ", "AT : Calcurate  /  " +  "start");

        try{

            // Integer.valueOf accepts whole numbers only, so an entry such as 12.5 or an empty
            // field throws and skips case one. A valid entry is scaled and truncated toward zero.
            cmhFlow1 = (int) (Integer.valueOf(cmhEditOne.getText().toString()) * flowScale);
            inputMmaqm = Double.valueOf(mmaqmEdit.getText().toString());

            Log.d("pswDebugLog: ", "AT : cmh1 - convert  /  " +  cmhFlow1);


                // Case one runs only for a scaled flow of at least 1 and a non-negative friction.
                // The diameter is 1000·(3.295e-10·flow^1.9/friction)^0.199, so flow 3600 at
                // friction 0.08 gives about 474; area, velocity and velocity pressure follow from
                // it.
                if((cmhFlow1 < 1) | (inputMmaqm < 0)){

                }else {
                    //여기가 계산 수식

                    double De = 1000 * Math.pow(3.295 * Math.pow(10, -10) * Math.pow(cmhFlow1, 1.9) / (inputMmaqm), 0.199);
                    Log.d("pswDebugLog: ", "AT : DeCmh  /  " +  De);
                    //m2환산
                    double m2Area = circleArea(De, dScale);
                    //풍속 환산
                    computedMps = flowVelocity(De, cmhFlow1);
                    //mmAq
                    double mmAq = velocityPressure(computedMps);
                    // Friction is recomputed from the sized diameter and velocity rather than
                    // copied from the input, so this column can differ slightly from the entered
                    // value.
                    double mmAqm = frictionLoss(computedMps, De);

                    // Flow is divided back by flowScale, so it shows the truncated internal flow
                    // in the entered unit; area and velocity use their own factors.
                    caseOneCmhView.setText(numberFormat.format(cmhFlow1 / flowScale));
                    caseOneM2View.setText(String.valueOf(m2Area * impressionFt));
                    caseOneMpsView.setText(String.valueOf(computedMps * velocityScale));
                    caseOneMmaqView.setText(String.valueOf(mmAq));
                    caseOneMmaqmView.setText(String.valueOf(mmAqm));
                    caseOneDeView.setText(numberFormat.format(De));

                    }

            }catch (Exception e) {
            Log.d("pswDebugLog: ", "AT : Exception  /  " + e);
        }


        //여기는 Free Flow
        try{
                //여기서는 당장의 cmmField에 있는거 일단 넣고 본다.
                cmhFlow2 = (int) (Integer.valueOf(cmhEditTwo.getText().toString()) * flowScale);
            } catch (Exception e) {
                // When the case-two flow field does not parse, the Intent's flow is used instead,
                // scaled the same way.
                cmhFlow2 = (int) (getIntent().getIntExtra("CMH", 0) * flowScale);
            }
        try{
                // Dividing by velocityScale turns the displayed velocity into internal units; an
                // empty or unparsable field gives 0.
                inputMps = Double.valueOf(mpsEdit.getText().toString()) / velocityScale;
            } catch (Exception e) {
                inputMps = 0;
        }

            if(cmhFlow2 < 1){
                // An empty or zero velocity is replaced by the case-one velocity unless the user
                // is editing that field. The setText fires the watcher and re-enters calculate;
                // the nested call sees a positive velocity and sets no text, so the recursion
                // stops after one level.
                if((inputMps <= 0) & (computedMps > 0) & !mpsEdit.hasFocus()){
                    inputMps = computedMps;
                    //동시에 텍스트 필드 값도 바꾸어 주어야하지
                    mpsEdit.setText(String.valueOf(computedMps * velocityScale));
                }
            }else{
                if((inputMps <= 0) & (computedMps > 0) & !mpsEdit.hasFocus()){
                    inputMps = computedMps;
                    //동시에 텍스트 필드 값도 바꾸어 주어야하지
                    mpsEdit.setText(String.valueOf(computedMps * velocityScale));
                }

            }

        try{

            // A velocity still at zero makes velocityFromCmh throw, leaving case two's views
            // unchanged.
            double De = velocityFromCmh(cmhFlow2, inputMps);
            double m2Area = circleArea(De, dScale);
            // This local shadows the field, so the field keeps the case-one velocity used as the
            // fallback above.
            double computedMps = flowVelocity(De, cmhFlow2);

            //mmAq
            double mmAq = velocityPressure(computedMps);
            //mmAqm은 반올림한 De로 계산
            double mmAqm = frictionLoss(computedMps, (int) Math.round(De));


            caseTwoCmhView.setText(numberFormat.format(cmhFlow2 / flowScale));
            caseTwoM2View.setText(String.valueOf(m2Area * impressionFt));
            caseTwoMpsView.setText(String.valueOf(computedMps * velocityScale));
            caseTwoMmaqView.setText(String.valueOf(mmAq));
            caseTwoMmaqmView.setText(String.valueOf(mmAqm));
            caseTwoDeView.setText(numberFormat.format(De));


        }catch(Exception e){
            Log.d("pswDebugLog: ", "AT : Exception  /  " + e);

        }

    }


}
