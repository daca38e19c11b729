// Stand-in for PinView (com.chaos.view.PinView): an EditText drawn as a row of boxes, one per
// character, filled with the item background colour and outlined in the line colour. It takes at
// most itemCount characters (an "itemCount" attribute in the layout, else 4).
package com.chaos.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PinView extends EditText {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int itemCount = 4;
    @ColorInt
    private int lineColor = Color.BLACK;
    @ColorInt
    private int itemBackgroundColor = Color.TRANSPARENT;

    public PinView(@NonNull Context context) {
        this(context, null);
    }

    public PinView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only an attribute named itemCount is read, from any namespace; the library's PinView
        // also takes its line colour, line width, item size, spacing, radius and view type from
        // the layout's attributes.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("itemCount".equals(attrs.getAttributeName(i))) {
                itemCount = Math.max(1, attrs.getAttributeIntValue(i, itemCount));
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        setCursorVisible(false);
    }

    public void setLineColor(@ColorInt int color) {
        lineColor = color;
        invalidate();
    }

    public void setItemBackgroundColor(@ColorInt int color) {
        itemBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) itemCount;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText() == null ? "" : getText();
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < itemCount; i++) {
            // Boxes use a fixed 4px inset and the paint's default stroke width, where the library
            // sizes, spaces and rounds them from its attributes.
            box.set(getPaddingLeft() + i * width + 4, top, getPaddingLeft() + (i + 1) * width - 4, bottom);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(itemBackgroundColor);
            canvas.drawRect(box, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(lineColor);
            canvas.drawRect(box, paint);
            if (i < text.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getCurrentTextColor());
                canvas.drawText(text, i, i + 1, box.centerX(),
                        box.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
