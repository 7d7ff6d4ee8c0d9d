package com.obvaria.ashpaziVira;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * BMI calculator: the height input is divided by 100 to get meters, so it is in centimeters, and
 * weight in kilograms gives the usual kg/m² value.
 */
public class ActivityBmi extends ActivityEnhanced implements View.OnClickListener {

    private TextView titleView;
    private TextView resultView;
    private EditText weightInput;
    private EditText heightInput;
    private EditText ageInput;
    private ImageView backButton;
    private CustomizedSlidingRightMenu rightMenu;

    /**
     * clear the user input in weight, height and age
     */
    private void clearInputs() {
        weightInput.setText("");
        heightInput.setText("");
        ageInput.setText("");
        resultView.setVisibility(View.INVISIBLE);
    }

    /**
     * calculate the BMI index based on weight and height values
     */
    private void calculateBmi() {
        // All three fields are required; if any is blank after trimming, an error toast is shown
        // and nothing is computed.
        if (weightInput.getText().toString().trim().length() < 1 || heightInput.getText().toString().trim().length() < 1 || ageInput.getText().toString().trim().length() < 1) {
            Toast.makeText(G.appContext, G.appContext.getResources().getString(R.string.errBmiText), Toast.LENGTH_SHORT).show();
        } else {
            int weight = Integer.parseInt(weightInput.getText().toString().trim());
            int height = Integer.parseInt(heightInput.getText().toString().trim());
            int age = Integer.parseInt(ageInput.getText().toString().trim());

            // message content
            String message;

            // healthy bmi range, depending on the age
            float lowmargin;
            float highmargin;

            // square the height in meters, then compute the bmi
            float height2 = (height / (float) 100) * (height / (float) 100);
            float bmi = weight / height2;

            // pick the message based on the calculated BMI value
            if (bmi < 19) {
                message = G.appContext.getResources().getString(R.string.msgBmi1);
            } else if (bmi <= 25) {
                message = G.appContext.getResources().getString(R.string.msgBmi2);
            } else if (bmi <= 30) {
                message = G.appContext.getResources().getString(R.string.msgBmi3);
            } else {
                message = G.appContext.getResources().getString(R.string.msgBmi4);
            }

            // calculate the marginal values for a specific age
            if (age >= 19) {
                if (age <= 24) {
                    lowmargin = 22;
                    highmargin = 23;
                } else if (age <= 34) {
                    lowmargin = 23;
                    highmargin = 24;
                } else if (age <= 44) {
                    lowmargin = 24;
                    highmargin = 25;
                } else if (age <= 54) {
                    lowmargin = 25;
                    highmargin = 26;
                } else if (age <= 64) {
                    lowmargin = 26;
                    highmargin = 27;
                } else {
                    lowmargin = 27;
                    highmargin = 28;
                }

                // calculate the healthy weight between such two values
                int start = Math.round(lowmargin * height2);
                int end = Math.round(highmargin * height2);

                // text for the healthy weight suggestion
                String msgBeforeStart = G.appContext.getResources().getString(R.string.msgBmiBest);
                String msgBeforeEnd = G.appContext.getResources().getString(R.string.msgBmiBest2);
                String msgAfterEnd = G.appContext.getResources().getString(R.string.msgBmiBest3);
                message += " \n " + msgBeforeStart + " " + start + msgBeforeEnd + " " + end + msgAfterEnd;

            }

            // display this text result of the BMI calculation into the result view
            resultView.setText("" + message);

            // make the result view visible
            resultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        G.openActivity(ActivityHome.class, true);
    }

    /**
     * Button on click listener, detect the pressed button: send, cancel or toggle the right menu
     */
    @Override
    public void onClick(final View currentView) {
        switch (currentView.getId()) {
            case R.id.imgRightMenu:
                rightMenu.toggle();
                break;
            case R.id.txtSend:
                calculateBmi();
                break;
            case R.id.txtCancle:
                clearInputs();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bmi);

        rightMenu = new CustomizedSlidingRightMenu(this);

        // bind the right menu pressed event
        findViewById(R.id.imgRightMenu).setOnClickListener(this);

        // attach click events to send and cancel button
        findViewById(R.id.txtSend).setOnClickListener(this);
        findViewById(R.id.txtCancle).setOnClickListener(this);

        // find all components in the xml layout
        titleView = (TextView) findViewById(R.id.txtAcbarTitle);
        resultView = (TextView) findViewById(R.id.txtResult);
        resultView.setVisibility(View.INVISIBLE);
        weightInput = (EditText) findViewById(R.id.edtWeight);
        heightInput = (EditText) findViewById(R.id.edtHeight);
        ageInput = (EditText) findViewById(R.id.edtAge);
        backButton = (ImageView) findViewById(R.id.imgAcbarBack);
        backButton.setVisibility(View.VISIBLE);

        // attach an on click listener to the back button
        backButton.setOnClickListener(new BmiBackClickListener(this));

        // set the text size for the helper text
        ((TextView) findViewById(R.id.txtPagesText)).setTextSize(TypedValue.COMPLEX_UNIT_SP, G.getTextSize());
    }

    // pass the option menu click event to our custom right menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        rightMenu.toggle();
        return false;
    }
}
