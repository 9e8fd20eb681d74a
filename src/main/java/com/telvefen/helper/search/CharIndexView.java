/*
 * Draws 27 labels in equal vertical cells and maps each touch's y coordinate to one cell. A
 * listener is told only when the finger enters a new cell. When the touch ends, the current index
 * resets so the next touch reports again even on the same letter.
 */
package com.telvefen.helper.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter strip A-Z and # beside a list. Touching or sliding over it reports the letter
 * under the finger; lifting the finger reports null to onCharIndexSelected.
 */
public class CharIndexView extends View {

    /**
     * 27 cells: A to Z followed by #.
     */
    private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char currentIndex);

        void onCharIndexSelected(String currentChar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCharIndexChangedListener listener;
    /**
     * -1 means no cell is under the finger. It lets the first touch always report.
     */
    private int current = -1;

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 540 px gives a cell of 20 px, and 'A' is drawn with its baseline at
        // 16.
        float cell = getHeight() / (float) CHARS.length;
        for (int i = 0; i < CHARS.length; i++) {
            canvas.drawText(String.valueOf(CHARS[i]), getWidth() / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Reset so that touching the same letter again after lifting still fires the
            // callbacks.
            current = -1;
            if (listener != null) {
                listener.onCharIndexSelected(null);
            }
            return true;
        }
        // Guards the division below before the view has been laid out.
        if (getHeight() <= 0) {
            return true;
        }
        // Example: height 540 and y 110 give 110/540*27 = 5.5, which truncates to 5, so the letter
        // is 'F'.
        int index = (int) (event.getY() / getHeight() * CHARS.length);
        // Clamps slides above the top or below the bottom to 'A' or '#'.
        index = Math.max(0, Math.min(CHARS.length - 1, index));
        // Moving within the same cell sends no repeat callbacks.
        if (index != current) {
            current = index;
            if (listener != null) {
                listener.onCharIndexChanged(CHARS[index]);
                listener.onCharIndexSelected(String.valueOf(CHARS[index]));
            }
        }
        return true;
    }
}
