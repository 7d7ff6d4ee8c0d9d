/*
 * Checks the BMI screen through its form. Each case types weight in kilograms, height in
 * centimetres and age, presses send, and compares the shown result with the expected band message,
 * plus the healthy weight range once the age is 19 or more. calculate returns null when the result
 * view stays hidden, which the missing-value test relies on. range rebuilds the range sentence
 * from string resources, so the expected text follows the resources rather than fixed literals.
 */
package com.obvaria.ashpaziVira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BmiTest extends AppTestCase {

    private static String calculate(ActivityBmi bmi, String weight, String height, String age) {
        ((EditText) bmi.findViewById(R.id.edtWeight)).setText(weight);
        ((EditText) bmi.findViewById(R.id.edtHeight)).setText(height);
        ((EditText) bmi.findViewById(R.id.edtAge)).setText(age);
        click(bmi, R.id.txtSend);
        // A hidden result counts as no result, so any stale text left from an earlier case is not
        // returned.
        return shown(bmi, R.id.txtResult) ? ((TextView) bmi.findViewById(R.id.txtResult)).getText().toString() : null;
    }

    private static String range(ActivityBmi bmi, int low, int high) {
        // The sentence opens with a space, a line break and a space, which the literal check in
        // the first test also spells out.
        return " \n " + bmi.getString(R.string.msgBmiBest) + " " + low + bmi.getString(R.string.msgBmiBest2) + " " + high
                + bmi.getString(R.string.msgBmiBest3);
    }

    @Test
    public void anAdultSeesTheBmiMessageAndTheHealthyWeightRangeAndClearEmptiesTheForm() {
        ActivityBmi bmi = start(ActivityBmi.class, null);
        assertFalse(shown(bmi, R.id.txtResult));

        // 70 kg at 1.75 m: BMI 22.9; age 30: 23 to 24 times 1.75² = 70.4 to 73.5 kg
        String result = calculate(bmi, "70", "175", "30");
        assertEquals(bmi.getString(R.string.msgBmi2) + range(bmi, 70, 74), result);
        assertEquals("وزن شما طبیعی است. \n وزن مناسب برای سن و قد شما بین 70 تا 74 کیلوگرم است.", result);

        // Cancel must both hide the result and blank all three fields.
        click(bmi, R.id.txtCancle);
        assertFalse(shown(bmi, R.id.txtResult));
        for (int id : new int[] {R.id.edtWeight, R.id.edtHeight, R.id.edtAge})
            assertEquals("", ((EditText) bmi.findViewById(id)).getText().toString());
    }

    @Test
    public void theMessageFollowsTheBmiBands() {
        ActivityBmi bmi = start(ActivityBmi.class, null);
        // at 1 m the BMI is the weight; under 19 years no range is added
        String[][] cases = {{"18", "msgBmi1"}, {"19", "msgBmi2"}, {"25", "msgBmi2"}, {"26", "msgBmi3"}, {"30", "msgBmi3"}, {"31", "msgBmi4"}};
        // At 1 m each pair sits on a band edge: 18 and 19 split msgBmi1 from msgBmi2, 25 and 26
        // split msgBmi2 from msgBmi3, 30 and 31 split msgBmi3 from msgBmi4, so a shifted boundary
        // fails here.
        for (String[] c : cases) {
            // Resolves the message name to its resource id at run time, so the table can list
            // names instead of ids.
            int message = bmi.getResources().getIdentifier(c[1], "string", bmi.getPackageName());
            assertEquals(c[0], bmi.getString(message), calculate(bmi, c[0], "100", "18"));
        }
    }

    @Test
    public void theHealthyRangeFollowsTheAgeBands() {
        ActivityBmi bmi = start(ActivityBmi.class, null);
        String normal = bmi.getString(R.string.msgBmi2);
        // {age, low, high} at 1 m, where the range is the band's BMI margins themselves
        int[][] cases = {{19, 22, 23}, {24, 22, 23}, {25, 23, 24}, {34, 23, 24}, {35, 24, 25}, {44, 24, 25},
                {45, 25, 26}, {54, 25, 26}, {55, 26, 27}, {64, 26, 27}, {65, 27, 28}, {90, 27, 28}};
        // Weight 22 at 1 m stays in msgBmi2's band, so only the age-dependent range changes; ages
        // sit at each band's first and last year, e.g. 34 still gives 23 to 24 while 35 moves to
        // 24 to 25.
        for (int[] c : cases)
            assertEquals("age " + c[0], normal + range(bmi, c[1], c[2]), calculate(bmi, "22", "100", "" + c[0]));
    }

    @Test
    public void aMissingValueShowsTheErrorInsteadOfAResult() {
        ActivityBmi bmi = start(ActivityBmi.class, null);
        String error = bmi.getString(R.string.errBmiText);
        // A blank weight, a height of one space and a blank age must each be refused; the space
        // case needs whitespace alone to count as missing.
        String[][] cases = {{"", "175", "30"}, {"70", " ", "30"}, {"70", "175", ""}};
        for (String[] c : cases) {
            // Resetting keeps a toast from the previous case from satisfying this one.
            ShadowToast.reset();
            assertEquals(null, calculate(bmi, c[0], c[1], c[2]));
            assertEquals(error, ShadowToast.getTextOfLatestToast());
        }
    }
}
