/*
 * Renders a text string as a bitmap: a diagonal gray gradient fills the background, then each
 * character is drawn at evenly stepped x positions with a random vertical offset, skew and color.
 * Colors come from randomColor, which avoids repeats through the static usedColors list that
 * MakeCaptcha resets at the start of every call.
 */
package com.fenmevia.apps.core.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.CharArrayWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Captcha {

	private static List<Integer> usedColors;

	public static Bitmap MakeCaptcha(int width, int height, String text) {
		int chars = text.length();
		
		usedColors = new ArrayList<Integer>();
		LinearGradient lg = new LinearGradient(0, 0, width/chars, height/2,
				Color.DKGRAY,
				Color.LTGRAY,
				Shader.TileMode.MIRROR);
		Paint p = new Paint();
		p.setDither(true);
		p.setShader(lg);
		
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);		
		Canvas canvas = new Canvas(bitmap);
		canvas.drawRect(0, 0, width, height, p);
		
		p = new Paint();
		p.setDither(true);
		p.setTextAlign(Paint.Align.CENTER);
		// Text size scales with the integer width-to-height ratio: a 200x50 bitmap gives 15 * 4 =
		// 60, and any height above the width gives a ratio of 0.
		p.setTextSize(15 * (width/height));
		
		
		Random r = new Random(System.currentTimeMillis());
		int xStart = 0;
		int xPosIncrement = 0;
		int yStart = 0;
		int yRange = 0;

		// Characters share 90% of the width, and xStart grows before each draw: width 200 with 6
		// characters gives a step of 30, so the centers fall at 30, 60 and so on up to 180.
		xPosIncrement = (int) (width - (width * 0.1)) / chars;
		yStart = (int) (height * 0.66);
		yRange = (int) (height * 0.10);
		
		CharArrayWriter cw = new CharArrayWriter();
		cw.append(text);
		
		char chs[] = cw.toCharArray();
		int yPos = 0;
		for(int i = 0; i < chs.length; i++) {
			xStart += xPosIncrement;
			// The baseline lands between 66% and about 76% of the height, since yRange is 10% of
			// it.
			yPos = yStart + Math.abs(r.nextInt(yRange));
			
			canvas = new Canvas(bitmap);			
			p.setTextSkewX(randomFloat());
			p.setColor(randomColor());
			
			canvas.drawText(chs, i, 1, xStart, yPos, p);
			p.setTextSkewX(0);
		}

		return bitmap;
	}
	
	/**
	 * Returns a skew in [-0.25, 0.25), leaning each character slightly left or right.
	 */
	private static float randomFloat() {
		return (new Random()).nextFloat() * 0.5f + -0.25f;
	}
	private static int randomColor(){
		int val = -1;
		Random r = new Random();
		// once all seven colors are taken, start over so the loop below can finish
		if (usedColors.size() >= 7) {
			usedColors.clear();
		}
		do {
			val = r.nextInt(7);
		} while (usedColors.contains(val));
		usedColors.add(Integer.valueOf(val));
		// pick one of seven colors not yet used in this captcha
	    switch (val){
		    case 0 : return Color.BLACK;
		    case 1 : return Color.BLUE;
		    case 2 : return Color.CYAN;
		    case 3 : return Color.GREEN;
		    case 4 : return Color.MAGENTA;
		    case 5 : return Color.RED;
		    case 6 : return Color.YELLOW;
	    }
	    return Color.WHITE;
	}
}
