/*
 * Draws a voice-level meter. setLevel stores a level from 1 to 10 and asks for a redraw. onDraw
 * maps that level to between one and seven horizontal bars, stacked up from the bottom, each wider
 * than the one below. The bar color and thickness come from the VoiceView styleable attributes,
 * read once in the constructor.
 */
package com.belrebex.core.widget.inputbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.sdcy.R;

/**
 * Description: 语音显示
 */
public class ChatVoiceView extends View {
	private Paint paint;
	private int level;
	private int lineColor;
	private int lineWidth;

	public ChatVoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray arr = context.obtainStyledAttributes(attrs, com.belrebex.base.R.styleable.VoiceView);
		readAttributes(arr);
		arr.recycle();
		initPaint();
	}

	/**
	 * Attributes are read by index, 0 for the color and 1 for the thickness, falling back to white
	 * and to the chat_voice_line_width dimension.
	 */
	private void readAttributes(TypedArray arr) {
		lineColor = arr.getColor(0, getResources().getColor(R.color.c_white));
		lineWidth = arr.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.chat_voice_line_width));
	}

	private void initPaint() {
		paint = new Paint();
		paint.setColor(lineColor);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(lineWidth);
	}

	public void setLevel(int level) {
		if (level <= 10 && level >= 1) {
			this.level = level;
			synchronized (this) {
				// 刷新界面
				invalidate();
			}
		} else {
			throw new IllegalArgumentException("The level of voice must between the maxLevel, cur is 10 and 1");
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// Levels 1 and 2 keep their value and 10 maps to 7 bars. The level is 0 until setLevel is
		// first called, and that also draws one bar.
		int factor = level;
		if (factor >= 9) {
			factor = 7;
		} else if (factor == 8) {
			factor = 6;
		} else if (factor >= 6) {
			factor = 5;
		} else if (factor == 5) {
			factor = 4;
		} else if (factor >= 3) {
			factor = 3;
		} else if (factor < 1) {
			factor = 1;
		}

		float factorHeight = (float)getHeight() / (float)7;
		for (int i = 0; i < factor; i++) {
			// Bar i spans from the left edge to width/(7-i). With a width of 70, bar 0 is 10 px
			// wide and bar 6 is the full 70. Each bar sits one seventh of the height above the
			// previous one.
			int xPosition = width / (7 - i);
			int yPosition = (int)(height - i * factorHeight - lineWidth);

			// 绘制线段
			canvas.drawRect(0, yPosition, xPosition, yPosition + lineWidth, paint);
		}

	}
}
