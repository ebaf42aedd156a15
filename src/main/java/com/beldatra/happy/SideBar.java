package com.beldatra.happy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The filter screen's letter bar: A to Z down the side of the list. A touch reports the letter
 * under the finger to the callback.
 */
public class SideBar extends View {
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private StringCallback callback;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setCallback(StringCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = getHeight() / (float) LETTERS.length();
		paint.setTextSize(cell * 0.8f);
		for (int i = 0; i < LETTERS.length(); i++)
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.8f), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A finger dragged past either end reports the end letter.
		int i = (int) (event.getY() / getHeight() * LETTERS.length());
		i = Math.max(0, Math.min(i, LETTERS.length() - 1));
		callback.accept(LETTERS.substring(i, i + 1));
		return true;
	}
}
