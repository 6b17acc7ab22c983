/*
 * Draws a shimmering placeholder: a translucent grey gradient band sweeps left to right forever
 * beneath a white mask that has transparent cut-outs shaped like an image box and text lines. When
 * the size changes, the mask is built once by tiling one skeleton item down the view. Each
 * animator frame moves the gradient and redraws. Visibility changes start or cancel the animator,
 * and a frame arriving while detached cancels it.
 */
package kz.ixtario.chocofoodapp.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ShimmerLayoutView extends View implements ValueAnimator.AnimatorUpdateListener {

    private static final String TAG = ShimmerLayoutView.class.getSimpleName();

    /**
     * Time for one full sweep of the animated value from -1 to 2, with the band starting off the
     * left edge and ending off the right edge.
     */
    private static final int ANIMATION_DURATION = 1500;

    private Paint paint;
    private Paint shaderPaint;

    private ValueAnimator animator;

    /**
     * Cached white mask the size of the view, rebuilt in onSizeChanged and drawn over the
     * gradient.
     */
    private Bitmap listItemPattern;

    private static final int H_SPACING_DP = 16;
    private static final int V_SPACING_DP = 10;
    private static final int LINE_HEIGHT_SP = 15;
    private static final int IMAGE_SIZE_DP = 40;
    private static final int IMAGE_HEIGHT_DP = 150;
    private static final int CORNER_RADIUS_DP = 8;

    private float hSpacing; //vertical gap above the image and each line
    private float vSpacing; //horizontal margin from the view edges
    private float lineHeight; //lines height
    private float imageSize; //size of image (square)
    private float imageHeight; //size of image
    private float cornerRadius; //size of corners in small rects and image rect

    private static final int SHADER_COLOR_R = 170; //shader gradient color r
    private static final int SHADER_COLOR_G = 170; //shader gradient color g
    private static final int SHADER_COLOR_B = 170; //shader gradient color b
    private static final int CENTER_ALPHA = 50; //alpha of center of gradient
    private static final int EDGE_ALPHA = 12; //alpha of left and right edges

    /**
     * Both colors share one grey and differ only in alpha, so the band is brightest in the middle
     * and fades to the same tint as the background.
     */
    private static final int CENTER_COLOR = Color.argb(CENTER_ALPHA,
            SHADER_COLOR_R, SHADER_COLOR_G, SHADER_COLOR_B);
    private static final int EDGE_COLOR = Color.argb(EDGE_ALPHA,
            SHADER_COLOR_R, SHADER_COLOR_G, SHADER_COLOR_B);

    private int[] shaderColors;

    public ShimmerLayoutView(Context context) {
        super(context);
        init(context);
    }

    public ShimmerLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShimmerLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private static final int ITEM_PATTERN_BG_COLOR = Color.WHITE; //color for item bg
    private static final int LIST_ITEM_LINES = 3; //count of horizontal lines

    /**
     * The gradient spans one view width, starting at width × percent. Example with width 1000:
     * percent -1 gives -1000…0 (off-screen left), 0.5 gives 500…1500, and 2 gives 2000…3000
     * (off-screen right).
     */
    private void updateShader(float startXPosition, float widthPercent) {
        LinearGradient shader = new LinearGradient(
                (startXPosition * widthPercent),                                //start x
                0.0f,                                                           //start y
                ((startXPosition * widthPercent) + startXPosition),             //end x
                0.0f,                                                           //end y
                shaderColors,                                                   //colors
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP
        );

        shaderPaint.setShader(shader);

    }

    public void init(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        vSpacing = dpToPixels(displayMetrics, V_SPACING_DP);
        hSpacing = dpToPixels(displayMetrics, H_SPACING_DP);
        lineHeight = spToPixels(displayMetrics, LINE_HEIGHT_SP);
        imageSize = dpToPixels(displayMetrics, IMAGE_SIZE_DP);
        imageHeight = dpToPixels(displayMetrics, IMAGE_HEIGHT_DP);
        cornerRadius = dpToPixels(displayMetrics, CORNER_RADIUS_DP);

        paint = new Paint();
        shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);

        shaderColors = new int[]{EDGE_COLOR, CENTER_COLOR, EDGE_COLOR};

        // Linear interpolation and infinite repeat give a constant-speed sweep that restarts from
        // the left after each pass.
        animator = ValueAnimator.ofFloat(-1f, 2.f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.addUpdateListener(this);

    }

    //Precreate Bitmap with part of one item pattern and use if later for faster perfomance
    private void preDrawItemPattern(int measuredWidth, int measuredHeight) {
        // Rows are tiled from the top, and the last row is clipped when the view height is not a
        // multiple of the item height.
        listItemPattern = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(listItemPattern);
        Bitmap part = drawSkeleton(measuredWidth);

        int heightStep = 0;
        // A do-while draws at least one row, even when the view is shorter than one item.
        do {
            canvas.drawBitmap(part, 0, heightStep, paint);
            heightStep += part.getHeight();
        } while (heightStep < canvas.getHeight());

        // SRC_IN keeps each pixel's alpha but paints it white, turning the opaque parts into a
        // white cover while the cut-outs stay transparent.
        canvas.drawColor(ITEM_PATTERN_BG_COLOR, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Returns an alpha-only bitmap of one item: fully opaque except the rounded shapes. Painting
     * with DST_IN using an alpha-0 color multiplies the existing alpha by 0 there, which punches
     * the holes.
     */
    public Bitmap drawSkeleton(int measuredWidth) {
        int patternHeight = calculatePatternHeight(LIST_ITEM_LINES);

        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, patternHeight, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.argb(255, 0, 0, 0));

        Paint itemPaint = new Paint();
        itemPaint.setAntiAlias(true);
        itemPaint.setColor(Color.argb(0, 0, 0, 0));
        itemPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // The image box spans the width minus vSpacing on each side and starts hSpacing from the
        // top.
        RectF currentRect = new RectF(vSpacing, hSpacing,
                canvas.getWidth() - vSpacing, hSpacing + imageHeight);
        canvas.drawRoundRect(currentRect, cornerRadius, cornerRadius, itemPaint);

        // The counter starts at 2 and the loop exits when --linesCount reaches 0, so two line
        // shapes are drawn. Each is indented 2 × vSpacing on the left and vSpacing × 2 on the
        // right, and placed hSpacing below the previous shape.
        int linesCount = LIST_ITEM_LINES - 1;
        float maxSize = (canvas.getWidth() - vSpacing * 2);
        do {
            currentRect.set(vSpacing * 2, currentRect.bottom + hSpacing, maxSize,
                    currentRect.bottom + hSpacing + lineHeight);
            canvas.drawRoundRect(currentRect, cornerRadius, cornerRadius, itemPaint);
        } while (--linesCount > 0);

        return bitmap;
    }

    protected void onDraw(Canvas canvas) {

        // Layer order matters: flat edge tint first, then the moving band, then the white mask, so
        // the shimmer shows only through the cut-outs.
        canvas.drawColor(EDGE_COLOR);

        canvas.drawRect(0, 0,
                canvas.getWidth(),
                canvas.getHeight(),
                shaderPaint);


        if (listItemPattern != null) {
            canvas.drawBitmap(listItemPattern, 0, 0, paint);
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Percent -1 places the band entirely left of the view until the animator supplies values.
        updateShader(w, -1.0f);

        // Bitmap.createBitmap rejects zero sizes, so an empty view simply drops the mask.
        if (h > 0 && w > 0) {
            preDrawItemPattern(w, h);
        } else {
            listItemPattern = null;
        }
    }

    /**
     * Three lines with four gaps plus the image. At density 1 that is 3 × 15 + 4 × 16 + 150 = 259
     * px.
     */
    private int calculatePatternHeight(int linesCount) {
        return (int) (linesCount * lineHeight + hSpacing * (linesCount + 1) + imageHeight);
    }


    private float dpToPixels(DisplayMetrics displayMetrics, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    private float spToPixels(DisplayMetrics displayMetrics, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, displayMetrics);
    }

    //Animator methods implementation
    public void onAnimationUpdate(ValueAnimator animation) {
        // A frame arriving after detach cancels the animator instead of redrawing; it only starts
        // again on the next VISIBLE change.
        if (isAttachedToWindow()) {
            float widthPercent = (float) animation.getAnimatedValue();
            updateShader(getWidth(), widthPercent);
            invalidate();
        } else {
            animator.cancel();
        }
    }

    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // start() restarts the sweep from -1, so each time the view becomes visible the band
        // enters from the left again.
        switch (visibility) {
            case VISIBLE:
                animator.start();
                break;

            case INVISIBLE:
            case GONE:
                animator.cancel();
                break;
        }
    }
}
