package com.selrolio.rotatingmaze;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws the static about screen. It has no touch handler, so Av only draws it, for flag 11.
 */
public class About {
    
    // Declaring paint and typeface
    private Paint paint                =new Paint();
    /**
     * Loaded when the object is built, so Av.ctx must already be set. Av assigns ctx before it
     * constructs About.
     */
    final Typeface tf                  =Typeface.createFromAsset(Av.ctx.getAssets(),"Russo_One.ttf");

    // Creating the method for about screen
    public void DrawAbout(Canvas canvas){
    	
    	// Declaring font size
        int textsize                   =(int) F.hf(20);
        
        // Setting the font style for paint
        paint.setTypeface(tf);
        // Setting color for the paint
        paint.setColor(Color.WHITE);
        // Setting paint flags
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Setting text size for the paint
        paint.setTextSize(textsize);

        // Drawing the background bitmap over the canvas
        canvas.drawBitmap(Av.playbackground,F.wf(0),F.hf(0),MainActivity.clear);
        // Setting the text size according to the screen size
        paint.setTextSize(F.hf(30));
        // Drawing the text over the canvas
        canvas.drawText(Av.ctx.getString(R.string.about), Av.screenW / 2 - paint.measureText(Av.ctx.getString(R.string.about)) / 2, Av.screenH / 4, paint);
        // Setting the font size 
        paint.setTextSize(textsize);
        // This code is for drawing app name in the center of the screen
        canvas.drawText(Av.ctx.getString(R.string.app_name), Av.screenW / 2 - paint.measureText(Av.ctx.getString(R.string.app_name)) / 2,textsize * 2 + 1 + (Av.screenH - textsize * 7) / 2, paint);
        // This code is for drawing the license version in the center of the screen
        canvas.drawText("License Version 1.0", Av.screenW / 2 - paint.measureText("License Version 1.0") / 2,textsize * 3 + 1 + (Av.screenH - textsize * 7) / 2, paint);

        // Rows step down by the base textsize and are centred on a block seven textsizes tall. On
        // a 480 px high screen, textsize is 20, so the block offset is (480-140)/2 = 170 and the
        // app name sits at 40+1+170 = 211. The smaller font here does not change the row spacing.
        paint.setTextSize(F.hf(14));
        canvas.drawText("Powered by Sample Studio Pvt. Ltd.", Av.screenW / 2 - paint.measureText("Powered by Sample Studio Pvt. Ltd.") / 2,textsize * 4 + 1 + (Av.screenH - textsize * 7) / 2, paint);
        paint.setTextSize(F.hf(17));
        canvas.drawText("Email:info@studio.example", Av.screenW / 2 - paint.measureText("Email:info@studio.example") / 2,textsize * 5 + 1 + (Av.screenH - textsize * 7) / 2, paint);
    }
}
