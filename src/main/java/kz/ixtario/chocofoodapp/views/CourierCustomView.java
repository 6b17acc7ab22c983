/*
 * Draws a horizontal delivery-progress timeline on a canvas: each status entry becomes a vertical
 * marker with a time and a rounded status label, and the markers are separated by runs of short,
 * medium and tall tick lines. A caller passes the list to setStepList, which starts a 600 ms
 * grow-in animation, may append a waiting placeholder, and marks the last real entry as current.
 * Every animation frame updates shared height and radius fields and invalidates the view, and
 * onDraw reads those fields. While drawing, the label of the last entry sets finalWidth and
 * requests a new layout, so onMeasure can size the view to the full timeline.
 */
package kz.ixtario.chocofoodapp.views;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import kz.ixtario.chocofoodapp.R;

public class CourierCustomView extends View {
    /**
     * Each entry must hold "status" and "time" keys, because drawStepStatus and checkLastStatus
     * read both. This is the caller's own list, not a copy, so a placeholder added by
     * checkLastStatus also appears in it.
     */
    ArrayList<HashMap<String,String>> stepArray;

    //width size
    int finalWidth = 170;
    private int defaultBarWidth = 300;
    //height size
    private int defaultBarHeight = 24;
    int width;
    int height;
    /**
     * Pixel gap between ticks and after each marker. With 35 ticks between markers plus one gap
     * after each marker, consecutive markers end up 36 × 15 = 540 px apart.
     */
    int stepWidth = 15;
    Paint paint;
    int startPosition = 0;
    int lastStatusLinePosition = 0;
    int currentStatusLinePosition = 0;
    /**
     * These heights, and the tick heights below, stay 0 until animatedStepDraw runs, so nothing
     * but the labels is visible before the first animation frame.
     */
    int stepSmallHeight = 0;
    int stepBigHeight = 0;

    /**
     * Offsets measured upward from the bottom edge of the view: circle centres for odd (big) and
     * even (small) steps, and the label baselines further below.
     */
    int stepBigCircleHeight = 235;
    int stepSmallCircleHeight = 135;

    int stepBigTimeHeight = 315;
    int stepSmallTimeHeight = 215;

    int smallIntermediateLineHeight = 0;
    int mediumIntermediateLineHeight = 0;
    int bigIntermediateLineHeight = 0;

    /**
     * Horizontal padding added on each side of the label text in drawRecty, so each label box is
     * 160 px wider than its text.
     */
    int textMargin = 80;
    int circleRadius = 0;
    int statusCornerRadius = 45;

    int defaultColor;
    int passedColor;
    int currentColor;

    //current size of steps
    int stepSize;
    int currentStep;
    CourierCustomView view = this;



    /**
     * Colors and counts come from XML attributes, with resource colors as fallbacks. Setting
     * finalWidth to half the display width makes the first measure give display width − 170, e.g.
     * 1080 → 910 px.
     */
    public CourierCustomView(Context context, AttributeSet attrs) {
        super(context,attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CourierCustomView);
        defaultColor = a.getColor(R.styleable.CourierCustomView_defaultSectionColor, getResources().getColor(R.color.choco_color9));
        passedColor = a.getColor(R.styleable.CourierCustomView_passedSectionColor, getResources().getColor(R.color.choco_color_passed_step));
        currentColor = a.getColor(R.styleable.CourierCustomView_currentSectionColor, getResources().getColor(R.color.color_rating_bar_activated));
        stepSize = a.getInt(R.styleable.CourierCustomView_stepCount,0);
        currentStep = a.getInt(R.styleable.CourierCustomView_currentStep, 0);
        finalWidth = getDisplayWidth() / 2;
        a.recycle();
    }

    public int getCurrentStep(){
        return this.currentStep;
    }

    /**
     * stepSize keeps the count before any placeholder is appended, so setStep(stepSize - 1)
     * highlights the last real entry and the placeholder after it draws in defaultColor. With an
     * empty list, setStep(-1) is called and no entry is marked passed.
     */
    public void setStepList(ArrayList<HashMap<String,String>> array){

        this.stepArray = array;
        stepSize = array.size();
        animatedStepDraw();
        if(stepSize > 0) checkLastStatus(array.get(stepSize-1));
        setStep(stepSize-1);
    }


    /**
     * Unless the status text equals one of the three listed values, a placeholder entry with a
     * dashed time is appended to stepArray. A missing "status" key throws a NullPointerException.
     */
    public void checkLastStatus(HashMap<String,String> status){

        if(!status.get("status").equals("Завершен") && !status.get("status").equals("Отмена ресторана") && !status.get("status").equals("Отменен")){
            HashMap<String,String> statusObject = new HashMap<String, String>();
            statusObject.put("status","Ожидание");
            statusObject.put("time","-- : --");
            stepArray.add(statusObject);

        }

    }


    /**
     * Value is the marker x position recorded in the last onDraw; it stays 0 until the current
     * step has been drawn once.
     */
    public int getCurrentStepPosition(){
        return currentStatusLinePosition;
    }

    /**
     * Any int is accepted: an index at or above the list size marks all entries as passed and
     * highlights none, while a negative one marks none as passed.
     */
    public void setStep(int step){
        this.currentStep = step;
        invalidate();
    }

    //steps
    public void drawSmallStep(Canvas canvas, int startPosition, Paint paint){
        // Both the line and the circle are measured up from the bottom edge, so the shape stays
        // anchored to the bottom whatever height the view gets.
        canvas.drawLine(startPosition, getHeight(), startPosition,getHeight() - stepSmallHeight,paint);
        canvas.drawCircle(startPosition, getHeight() - stepSmallCircleHeight, circleRadius, paint);
    }

    public void drawBigStep(Canvas canvas, int startPosition, Paint paint){
        canvas.drawLine(startPosition, getHeight(), startPosition,getHeight() - stepBigHeight,paint);
        canvas.drawCircle(startPosition, getHeight() - stepBigCircleHeight, circleRadius, paint);
    }

    public void drawSmallIntermediateLine(Canvas canvas, int startPosition, Paint paint){
        canvas.drawLine(startPosition, getHeight(), startPosition,    getHeight() - smallIntermediateLineHeight,paint);
    }

    public void drawMediumIntermediateLine(Canvas canvas, int startPosition, Paint paint){
        canvas.drawLine(startPosition, getHeight(), startPosition,getHeight() - mediumIntermediateLineHeight,paint);
    }

    public void drawBigIntermediateLine(Canvas canvas, int startPosition, Paint paint){
        canvas.drawLine(startPosition, getHeight(), startPosition,getHeight() - bigIntermediateLineHeight,paint);
    }

    /**
     * The time text is always drawn in a fixed grey. The label box then takes the step color, and
     * drawRecty switches the paint to the label-text color.
     */
    public void drawStepStatus(Canvas canvas, int startPosition, int height, Paint paint, int step, int currentColor){
        paint.setColor(getResources().getColor(R.color.choco_color9));
        canvas.drawText(stepArray.get(step).get("time"), startPosition, height , paint);
        paint.setColor(currentColor);
        drawRecty(startPosition,height,canvas,paint,stepArray.get(step).get("status"),step);
        paint.setColor(currentColor);
    }

    public void drawRecty(int startPosition,int height,Canvas canvas,Paint paint,String text, int step){
        float textWidth = getTextWidth(text);
        int textHeight = getTextHeight(text);
        // The box spans textWidth/2 + 80 on each side of the marker, and vertically from height −
        // (95 + textHeight) to height − 55, which places the text baseline at height − 80 inside
        // it.
        RectF rectF =  new RectF(startPosition - (textWidth/2 + textMargin), (float) (height - (80 + textHeight + 15)), startPosition + (textWidth/2 + textMargin), (float) (height - 55));
        canvas.drawRoundRect(rectF,statusCornerRadius,statusCornerRadius,paint);
        paint.setColor(getResources().getColor(R.color.choco_color2));
        canvas.drawText(text, startPosition, height - 80, paint);
        // The right edge of the box is kept for onMeasure. Example: a 200 px label at x = 1080
        // gives 1080 + 100 + 80 = 1260.
        finalWidth = (int) (startPosition + (textWidth/2 + textMargin));
        // Only the last entry triggers a relayout, so finalWidth then holds the right edge of the
        // whole timeline.
        if(step == stepArray.size() - 1){
            view.requestLayout();
        }

    }

    /**
     * Reads the paint field, which is null until initPaintObject has run in onDraw, so these
     * helpers only work during or after the first draw.
     */
    public float getTextWidth(String text){
        return paint.measureText(text);

    }

    public int getTextHeight(String text){
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * Returns the tight glyph bounds, which can be narrower than the advance width from
     * getTextWidth.
     */
    public int getTextWidthSize(String text){
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }


    /**
     * Runs on every onDraw. It builds a new Paint and loads the font asset each frame, and resets
     * the color to passedColor.
     */
    public void initPaintObject(){
        paint = new Paint();
        Typeface fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirNextCyr-Thin.ttf");
        paint.setTypeface(fontTypeface);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setStrokeWidth(1.2f);
        paint.setTextSize(37.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(passedColor);
    }


    public void animatedStepDraw(){

        ValueAnimator stepAnimation = new ValueAnimator();

        PropertyValuesHolder circleRadiusProperty = PropertyValuesHolder.ofInt("PROPERTY_CIRCLE_RADIUS", 0, 30);
        PropertyValuesHolder smallLineHeightProperty = PropertyValuesHolder.ofInt("PROPERTY_SMALL_LINE_HEIGHT", 0, 50);
        PropertyValuesHolder mediumLineHeightProperty = PropertyValuesHolder.ofInt("PROPERTY_MEDIUM_LINE_HEIGHT", 0, 100);
        PropertyValuesHolder bigLineHeightProperty = PropertyValuesHolder.ofInt("PROPERTY_BIG_LINE_HEIGHT", 0, 150);
        PropertyValuesHolder bigStepHeightProperty = PropertyValuesHolder.ofInt("PROPERTY_BIG_STEP_HEIGHT", 0, 200);
        PropertyValuesHolder smallStepHeightProperty = PropertyValuesHolder.ofInt("PROPERTY_SMALL_STEP_HEIGHT", 0, 100);

        stepAnimation.setValues(circleRadiusProperty,smallLineHeightProperty,mediumLineHeightProperty,bigLineHeightProperty,bigStepHeightProperty,smallStepHeightProperty);
        stepAnimation.setDuration(600);
        stepAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                circleRadius = (int) valueAnimator.getAnimatedValue("PROPERTY_CIRCLE_RADIUS");
                smallIntermediateLineHeight = (int) valueAnimator.getAnimatedValue("PROPERTY_SMALL_LINE_HEIGHT");
                mediumIntermediateLineHeight = (int) valueAnimator.getAnimatedValue("PROPERTY_MEDIUM_LINE_HEIGHT");
                bigIntermediateLineHeight = (int) valueAnimator.getAnimatedValue("PROPERTY_BIG_LINE_HEIGHT");
                stepBigHeight = (int) valueAnimator.getAnimatedValue("PROPERTY_BIG_STEP_HEIGHT");
                stepSmallHeight = (int) valueAnimator.getAnimatedValue("PROPERTY_SMALL_STEP_HEIGHT");
                invalidate();
            }
        });
        stepAnimation.start();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaintObject();
        if(stepArray != null){
            boolean isMediumIntermediateLineDrawHash = true;
            int intermediateLineDrawInterval = 3;

            // The first marker sits at half the display width, e.g. x = 540 on a 1080 px screen,
            // then x = 1080, 1620, and so on.
            startPosition = getDisplayWidth() / 2;

            for(int i = 0; i < stepArray.size(); i++){

                // Entries up to and including currentStep use passedColor, and later ones use
                // defaultColor.
                if(currentStep >= i){
                    paint.setColor(passedColor);
                }

                if(currentStep < i){
                    paint.setColor(defaultColor);
                }

                if(i != 0){

                    intermediateLineDrawInterval = 3;
                    isMediumIntermediateLineDrawHash = false;

                    // With the counter reset to 3, each run draws three short ticks, then
                    // alternates medium and tall every fourth tick. Over 35 ticks this gives
                    // medium at j = 3, 11, 19, 27, tall at j = 7, 15, 23, 31, and short elsewhere,
                    // advancing 525 px.
                    for(int j = 0; j < 35; j++){

                        if(intermediateLineDrawInterval == 0){

                            if(!isMediumIntermediateLineDrawHash){
                                drawMediumIntermediateLine(canvas,startPosition,paint);
                                isMediumIntermediateLineDrawHash = true;
                            }else{
                                drawBigIntermediateLine(canvas, startPosition, paint);
                                isMediumIntermediateLineDrawHash = false;
                            }
                            intermediateLineDrawInterval = 3;
                        }else{
                            drawSmallIntermediateLine(canvas, startPosition, paint);
                            intermediateLineDrawInterval--;
                        }
                        startPosition+=stepWidth;

                    }

                }

                // The current entry overrides the color chosen above, and its x is recorded for
                // getCurrentStepPosition.
                if(currentStep == i){
                    paint.setColor(currentColor);
                    currentStatusLinePosition = startPosition;
                    System.out.println("GETTING SELECTED POSITION: " + currentStatusLinePosition);
                }

                lastStatusLinePosition = startPosition;

                // Even indexes get the short marker and a lower label, and odd ones the tall
                // marker and a higher label, so neighbouring labels are staggered vertically.
                if(i % 2 == 0){
                    drawSmallStep(canvas, startPosition, paint);
                    drawStepStatus(canvas, startPosition, getHeight() - stepSmallTimeHeight,paint,i,paint.getColor());
                    startPosition+=stepWidth;
                }else{
                    lastStatusLinePosition = startPosition;
                    drawBigStep(canvas, startPosition, paint);
                    drawStepStatus(canvas, startPosition, getHeight() - stepBigTimeHeight,paint,i,paint.getColor());
                    startPosition+=stepWidth;
                }
            }
        }

    }

    /**
     * This uses the full screen width, not the parent's width, so the layout depends on the device
     * width.
     */
    public int getDisplayWidth(){
       return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The width chosen from the spec is stored in the width field, but the measured width comes
     * from finalWidth. Height follows the spec, with a default of 24 px when unspecified.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        if (widthMode == MeasureSpec.EXACTLY) {
            this.width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            this.width = Math.min(this.defaultBarWidth, widthSize);
        } else {
            this.width = this.defaultBarWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            this.height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            this.height = Math.min(this.defaultBarHeight, heightSize);
        } else {
            this.height = this.defaultBarHeight;
        }

        // Example on a 1080 px screen with finalWidth 1260: the measured width is 1260 + 540 − 170
        // = 1630 px.
        setMeasuredDimension((finalWidth + getDisplayWidth()/2 - 170), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the width and height fields in step with the actual size assigned by layout.
        this.width = w;
        this.height = h;
        super.onSizeChanged(this.width, this.height, oldw, oldh);
    }
}
