package com.ixtavel.user.roulette;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A wheel of LuckyItem sectors under a cursor at the top. startLuckyWheelWithTargetIndex turns it
 * clockwise for the set number of whole rounds and stops with the chosen sector under the cursor,
 * then tells the LuckyRoundItemSelectedListener which index it stopped at. While touch is enabled,
 * a tap on the wheel spins it to a random sector the same way.
 */
public class LuckyWheelView extends View {

    /**
     * Called on the main thread once the wheel has stopped.
     */
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private static final int DEFAULT_ROUNDS = 5;
    private static final long ROUND_DURATION_MS = 800;

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheelBounds = new RectF();

    private List<LuckyItem> items = new ArrayList<>();
    private int rounds = DEFAULT_ROUNDS;
    private boolean touchEnabled = true;
    private boolean spinning = false;
    /**
     * Clockwise turn of the wheel in degrees; 0 puts the middle of item 0 under the cursor.
     */
    private float rotation = 0f;
    private Drawable cursor;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setData(List<LuckyItem> data) {
        items = data != null ? data : new ArrayList<>();
        invalidate();
    }

    /**
     * Whole rounds turned before the wheel stops; a null or non-positive value keeps the
     * current count.
     */
    public void setRound(Integer round) {
        if (round != null && round > 0) {
            rounds = round;
        }
    }

    /**
     * Colour of the rim around the sectors.
     */
    public void setLuckyWheelBackgrouldColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    public void setLuckyWheelCursorImage(Bitmap bitmap) {
        cursor = new BitmapDrawable(getResources(), bitmap);
        invalidate();
    }

    public void setLuckyWheelCursorImage(@DrawableRes int drawable) {
        cursor = ContextCompat.getDrawable(getContext(), drawable);
        invalidate();
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws the wheel after an item changed, e.g. once its icon has loaded.
     */
    public void reloadView() {
        invalidate();
    }

    /**
     * Spins clockwise and stops with the middle of sector index under the cursor. Ignored while a
     * spin is running or when index names no sector.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        if (spinning || index < 0 || index >= items.size()) {
            return;
        }
        float sweep = 360f / items.size();
        float stopAt = (360f - index * sweep) % 360f;
        float current = rotation % 360f;
        float delta = (stopAt - current + 360f) % 360f;
        float target = current + rounds * 360f + delta;

        spinning = true;
        ValueAnimator animator = ValueAnimator.ofFloat(current, target);
        animator.setDuration(rounds * ROUND_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotation = stopAt;
                spinning = false;
                invalidate();
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || spinning || items.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            startLuckyWheelWithTargetIndex(new Random().nextInt(items.size()));
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The wheel is round, so it takes a square of the smaller side it is given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (side == 0) {
            side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The cursor takes the top eighth; the wheel and its rim fit below it.
        float cursorSize = radius / 4f;
        float wheelRadius = radius - cursorSize / 2f;
        float sectorRadius = wheelRadius * 0.94f;

        canvas.drawCircle(cx, cy, wheelRadius, rimPaint);

        int count = items.size();
        if (count > 0) {
            float sweep = 360f / count;
            wheelBounds.set(cx - sectorRadius, cy - sectorRadius, cx + sectorRadius, cy + sectorRadius);
            textPaint.setTextSize(sectorRadius / 8f);
            float contentDistance = sectorRadius * 0.62f;
            float iconSize = Math.min(sectorRadius / 3f, (float) (2 * contentDistance * Math.sin(Math.toRadians(sweep / 2))));
            for (int i = 0; i < count; i++) {
                LuckyItem item = items.get(i);
                // Angle of the sector's middle, clockwise from the top.
                float middle = rotation + i * sweep;
                sectorPaint.setColor(item.color);
                // Canvas angles start at three o'clock, so the top is at -90 degrees.
                canvas.drawArc(wheelBounds, middle - sweep / 2f - 90f, sweep, true, sectorPaint);

                canvas.save();
                canvas.rotate(middle, cx, cy);
                float contentY = cy - contentDistance;
                Drawable icon = null;
                if (item.iconBitmap != null) {
                    icon = new BitmapDrawable(getResources(), item.iconBitmap);
                } else if (item.icon != 0) {
                    icon = ContextCompat.getDrawable(getContext(), item.icon);
                }
                if (icon != null) {
                    icon.setBounds((int) (cx - iconSize / 2f), (int) (contentY - iconSize / 2f),
                            (int) (cx + iconSize / 2f), (int) (contentY + iconSize / 2f));
                    icon.draw(canvas);
                }
                if (item.secondaryText != null) {
                    textPaint.setColor(ColorUtils.calculateLuminance(item.color | 0xFF000000) > 0.5 ? Color.BLACK : Color.WHITE);
                    canvas.drawText(item.secondaryText, cx, contentY - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
                }
                canvas.restore();
            }
        }

        if (cursor != null) {
            float top = cy - wheelRadius - cursorSize / 2f;
            cursor.setBounds((int) (cx - cursorSize / 2f), (int) top, (int) (cx + cursorSize / 2f), (int) (top + cursorSize));
            cursor.draw(canvas);
        }
    }
}
