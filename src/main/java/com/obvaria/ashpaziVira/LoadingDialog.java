/*
 * Builds a titleless loading dialog with a transparent background from the dialog_loading layout,
 * sized almost to the screen width, with an optional window animation. It exposes the description
 * TextView.
 */
package com.obvaria.ashpaziVira;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class LoadingDialog extends Dialog  {
    public TextView descriptionView;
    public LoadingDialog(Context context, int animationStyle) {
        super(context);
        try
        {
            // Window features must be requested before setContentView, or Android throws.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.setContentView(R.layout.dialog_loading);
            Display display = this.getWindow().getWindowManager().getDefaultDisplay();
            // Width is the display width minus 40 pixels, so 720 gives 680; the height wraps the
            // content.
            this.getWindow().setLayout(display.getWidth() - 40, WindowManager.LayoutParams.WRAP_CONTENT);
            // A style of 0 or less keeps the default window animation.
            if (animationStyle > 0)
                this.getWindow().getAttributes().windowAnimations = animationStyle;
            this.descriptionView = (TextView) findViewById(R.id.txtDesc);
            // Every exception below is swallowed, so descriptionView can stay null if the layout
            // or lookup fails.
            this.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }catch(Exception ex)
        {
        }
    }
}
