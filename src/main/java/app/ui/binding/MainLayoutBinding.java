/*
 * Holds references to views of the main screen, given all at once to one constructor. Only some of
 * the constructor's views are kept as fields, and several input fields are renamed from their
 * parameter names.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

  public final class MainLayoutBinding {
    public final LinearLayout rootView;

    public final Button firstButton;

    public final Button secondButton;

    /**
     * Holds the view passed as the firstInput argument.
     */
    public final EditText firstDataInput;

    /**
     * Holds fourthInput, so the numbering in the field names does not follow the argument order.
     */
    public final EditText secondDataInput;

    public final TextView fourteenthLabel;

    public final TextView fifteenthLabel;

    /**
     * Holds seventhInput.
     */
    public final EditText thirdDataInput;

    public final Button seventhButton;

    /**
     * Keeps its parameter name, while the next input, ninthInput, is stored as wInput.
     */
    public final EditText eighthInput;

    /**
     * Holds ninthInput.
     */
    public final EditText wInput;

    /**
     * Holds tenthInput. The eleventh and twelfth inputs between this and cmhInput are not stored.
     */
    public final EditText hInput;

    public final TextView twentyThirdLabel;

    /**
     * Holds thirteenthInput.
     */
    public final EditText cmhInput;

    /**
     * Only the fourth radio button is kept, not the others or the RadioGroup.
     */
    public final RadioButton fourthRadio;

    /**
     * The list view, also passed in by position among the many view arguments.
     */
    public final RecyclerView recyclerView;

    public final TextView thirtiethLabel;

    public final TextView thirtyFirstLabel;

    public final TextView thirtySecondLabel;

    public final TextView thirtyThirdLabel;

    public final TextView thirtyFourthLabel;

    /**
     * Holds fifteenthInput under the same name. The fourteenth, sixteenth and seventeenth inputs
     * are not stored.
     */
    public final EditText fifteenthInput;

    /**
     * Arguments are matched only by position, and many of them share a type. If a caller swaps two
     * EditText or TextView arguments, the code still compiles and binds the wrong view to a field.
     * For example, passing ninthInput and tenthInput the other way round would swap wInput and
     * hInput.
     */
    public MainLayoutBinding(LinearLayout rootView, AdView adView, LinearLayout firstLayout,
        TextView firstLabel, TextView secondLabel, TextView thirdLabel,
        Button firstButton, Button secondButton, ImageButton firstImageButton, Button thirdButton,
        CheckBox checkBox, EditText firstInput, EditText secondInput, EditText thirdInput,
        TextView fourthLabel, TextView fifthLabel, TextView sixthLabel,
        LinearLayout secondLayout, ImageButton secondImageButton, Button fourthButton,
        LinearLayout thirdLayout, TextView seventhLabel, TextView eighthLabel, TextView ninthLabel,
        TextView tenthLabel, EditText fourthInput, EditText fifthInput, EditText sixthInput,
        TextView eleventhLabel, TextView twelfthLabel, TextView thirteenthLabel, TextView fourteenthLabel,
        TextView fifteenthLabel, TextView sixteenthLabel, EditText seventhInput,
        TextView seventeenthLabel, TextView eighteenthLabel, TextView nineteenthLabel,
        Button fifthButton, Button sixthButton, Button seventhButton,
        ImageButton thirdImageButton, ImageButton fourthImageButton, ImageButton fifthImageButton,
        ImageButton sixthImageButton, LinearLayout fourthLayout, EditText eighthInput, EditText ninthInput,
        LinearLayout fifthLayout, TextView twentiethLabel, TextView twentyFirstLabel, TextView twentySecondLabel,
        EditText tenthInput, EditText eleventhInput, EditText twelfthInput,
        TextView twentyThirdLabel, TextView twentyFourthLabel, EditText thirteenthInput,
        TextView twentyFifthLabel, TextView twentySixthLabel, TextView twentySeventhLabel,
        LinearLayout sixthLayout, TextView twentyEighthLabel, LinearLayout seventhLayout,
        TextView twentyNinthLabel, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio,
        RadioButton fourthRadio, RadioButton fifthRadio, RadioGroup radioGroup,
        RecyclerView recyclerView, LinearLayout eighthLayout, LinearLayout ninthLayout,
        Spinner firstSpinner, Spinner secondSpinner, Spinner thirdSpinner,
        TextView thirtiethLabel, TextView thirtyFirstLabel, TextView thirtySecondLabel,
        TextView thirtyThirdLabel, TextView thirtyFourthLabel, TextView thirtyFifthLabel,
        TextView thirtySixthLabel, EditText fourteenthInput, TextView thirtySeventhLabel,
        ImageButton seventhImageButton, EditText fifteenthInput, EditText sixteenthInput,
        EditText seventeenthInput, TextView thirtyEighthLabel, TextView thirtyNinthLabel,
        TextView fortiethLabel) {
      // The constructor only stores references. It does no lookup and no null check, so a null
      // argument becomes a null field.
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.firstDataInput = firstInput;
      this.secondDataInput = fourthInput;
      this.fourteenthLabel = fourteenthLabel;
      this.fifteenthLabel = fifteenthLabel;
      this.thirdDataInput = seventhInput;
      this.seventhButton = seventhButton;
      this.eighthInput = eighthInput;
      this.wInput = ninthInput;
      this.hInput = tenthInput;
      this.twentyThirdLabel = twentyThirdLabel;
      this.cmhInput = thirteenthInput;
      this.fourthRadio = fourthRadio;
      this.recyclerView = recyclerView;
      this.thirtiethLabel = thirtiethLabel;
      this.thirtyFirstLabel = thirtyFirstLabel;
      this.thirtySecondLabel = thirtySecondLabel;
      this.thirtyThirdLabel = thirtyThirdLabel;
      this.thirtyFourthLabel = thirtyFourthLabel;
      this.fifteenthInput = fifteenthInput;
    }

  }
