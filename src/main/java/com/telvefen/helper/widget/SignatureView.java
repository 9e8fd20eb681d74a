/*
 * Records touches as one growing Path and draws it with a round-capped stroke; getBitMap renders
 * the same Path onto a white bitmap and encodes it as PNG. The drawn flag is shared between touch
 * handling, clear and getBitMap, and decides whether an export is returned at all.
 */
package com.telvefen.helper.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Signature pad: a finger draws black strokes; getBitMap gives them as a PNG.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Set only by a move or a lift, so a touch that only goes down does not count as a signature;
     * reset only by clear.
     */
    private boolean drawn;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Six density-independent pixels, for example 12 px on a density-2 screen.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // getAction keeps the pointer index bits, so secondary-finger events fall to default and
        // are not consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a new contour without erasing earlier strokes, so each new touch adds to
                // the same signature.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                drawn = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                drawn = true;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * Removes every stroke.
     */
    public void clear() {
        path.reset();
        drawn = false;
        invalidate();
    }

    /**
     * The strokes on white as PNG bytes, or null while nothing has been drawn.
     */
    public byte[] getBitMap() {
        // Also returns null before layout, when the view has no size to make a bitmap from.
        if (!drawn || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is transparent, so it is filled white first to give the strokes a
        // solid background in the PNG.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The encoded bytes are already in out, so the bitmap's pixels can be released before
        // returning.
        bitmap.recycle();
        return out.toByteArray();
    }
}
