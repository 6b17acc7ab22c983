/*
 * Draws a PIN field as a centred row of rounded cells instead of the usual text line, with one
 * cell per allowed character and one typed character per cell. The number of cells comes from
 * android:maxLength in XML. init removes the background, prepares the paint and blocks the text
 * selection menu with this view's own action mode callback. It also routes clicks through onClick,
 * which moves the cursor to the end before calling any outside listener. initializeErrorState
 * switches the text colour and redraws.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kotlin.math.abs

class PinEditText: AppCompatEditText, ActionMode.Callback, View.OnClickListener{

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }


    companion object {
        /**
         * Namespace of the standard android attributes, used to read maxLength.
         */
        const val XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android"
    }

    private var errorState = false
    private var mClickListener: OnClickListener? = null

    private var distance: Float = 16.dpToPx.toFloat()
    private var cellWidth: Float = 56.dpToPx.toFloat()
    private var cellHeight: Float = 56.dpToPx.toFloat()
    private var pinTextSize: Float = 20.dpToPx.toFloat()
    private var characterAmount: Int = 4
    private var borderWidth: Float = 1.dpToPx.toFloat()

    private val pinPaint = Paint()


    private fun init(context: Context, attrs: AttributeSet) {
        // Removes the default EditText background so only the drawn cells show.
        setBackgroundResource(0)
        initializeAttributes(attrs)
        initializePaint()
        initiateDisableCopyPasteOperations()
        initializeCustomClickListener()
    }

    private fun initializeAttributes(attrs: AttributeSet) {
        // Falls back to 4 when maxLength is absent; android:maxLength="6" gives six cells.
        characterAmount = attrs.getAttributeIntValue(
            XML_NAMESPACE_ANDROID,
            "maxLength",
            characterAmount
        )
    }

    private fun initializePaint() {
        pinPaint.isAntiAlias = true
        pinPaint.textSize = pinTextSize
    }

    /**
     * Keeps the listener instead of registering it, so this view stays its own click listener and
     * onClick forwards each click to the kept one.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        mClickListener = clickListener
    }

    /**
     * Throws so the callback that blocks the selection menu can't be replaced;
     * initiateDisableCopyPasteOperations goes through super to get past this override.
     */
    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    private fun initializeStartOffset(): Float =
        (width - ((cellWidth * characterAmount) + ((distance) * (characterAmount - 1)))) / 2

    private fun initializeEnteredTextLength(text: String?): Int = text?.length ?: 0

    private fun initializeEnteredTextWidths(textLength: Int): FloatArray {
        val textWidths = FloatArray(textLength)
        pinPaint.getTextWidths(text, 0, textLength, textWidths)
        return textWidths
    }

    /**
     * Step from one cell's left edge to the next, which is 168 + 48 = 216 px in the example above.
     */
    private fun initiateAppendNewLength(): Float =
        abs(cellWidth) + abs(distance)

    /**
     * super.onDraw is not called, so the plain EditText text is never drawn; only the cells and
     * their characters appear.
     */
    override fun onDraw(canvas: Canvas) {
        var startOffset = initializeStartOffset()
        val text = text
        val textLength = initializeEnteredTextLength(text.toString())
        val textWidths = initializeEnteredTextWidths(textLength)

        // Every cell is drawn whatever the text length, and characters past characterAmount are
        // never shown.
        for (i in 0 until characterAmount) {

            initializeCellColor()
            val cell = initializePinCell(startOffset)
            initiateDrawCell(canvas, cell)

            initializeCellBorderColor(i)
            val cellBorder = initializePinCellBorder(startOffset)
            initiateDrawCellBorder(canvas, cellBorder)

            // The border step left the paint in STROKE style, so it is set back to FILL for the
            // text.
            pinPaint.style = Paint.Style.FILL
            if (textLength > i) {
                initializeTextColor()
                initiateDrawText(text, canvas, cell, i, textWidths)
            }

            startOffset += initiateAppendNewLength()
        }
    }

    /**
     * Sets the error flag and invalidates, so the next onDraw picks the text colour for that
     * state.
     */
    fun initializeErrorState(state: Boolean){
        errorState = state
        invalidate()
    }

    private fun initializeTextColor() {
        if (errorState){
            pinPaint.color = ContextCompat.getColor(context, R.color.choco_color_main_red)
        }else if(!errorState){
            pinPaint.color = ContextCompat.getColor(context, R.color.choco_color_dark_blue)
        }
    }

    private fun initializeCellColor() {
        pinPaint.style = Paint.Style.FILL
        pinPaint.color = ContextCompat.getColor(context, R.color.choco_color2)
    }

    private fun initializeCellBorderColor(index: Int){
        val text = text
        // The cell of the last typed character gets the highlight border. Empty text has a
        // lastIndex of -1, so no cell is highlighted.
        if (text != null && index == text.lastIndex) {
            pinPaint.color = ContextCompat.getColor(context, R.color.choco_color3)
        } else {
            pinPaint.color = ContextCompat.getColor(context, R.color.choco_color_gray)
        }
        pinPaint.style = Paint.Style.STROKE
        pinPaint.strokeWidth = borderWidth
    }

    /**
     * The cell's bottom is cellHeight itself, not offset by paddingTop.
     */
    private fun initializePinCell(startOffset: Float): RectF = RectF(
        startOffset,
        paddingTop.toFloat(),
        startOffset + cellWidth,
        cellHeight
    )

    /**
     * Inset by borderWidth on every side so the stroke lies inside the filled cell.
     */
    private fun initializePinCellBorder(startOffset: Float): RectF = RectF(
        startOffset + borderWidth,
        paddingTop + borderWidth,
        startOffset + cellWidth - borderWidth,
        cellHeight - borderWidth
    )

    private fun initiateDisableCopyPasteOperations() {
        super.setCustomSelectionActionModeCallback(this)
    }

    override fun onActionItemClicked(actionMode: ActionMode?, item: MenuItem?): Boolean = false

    /**
     * Returning false stops the selection action mode from starting, so no cut, copy or paste menu
     * appears.
     */
    override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean = false

    override fun onDestroyActionMode(actionMode: ActionMode?) { }

    override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean = false

    private fun initializeCustomClickListener() {
        super.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Moves the cursor to the end, or to 0 for null text, so new input is appended.
        setSelection(text?.length ?: 0)
        mClickListener?.onClick(view)
    }

    private fun initiateDrawCell(canvas: Canvas, cell: RectF) {
        canvas.drawRoundRect(cell, 8.dpToPx.toFloat(), 8.dpToPx.toFloat(), pinPaint)
    }

    private fun initiateDrawCellBorder(canvas: Canvas, cellBorder: RectF) {
        canvas.drawRoundRect(cellBorder, 8.dpToPx.toFloat(), 8.dpToPx.toFloat(), pinPaint)
    }

    private fun initiateDrawText(
        text: Editable?,
        canvas: Canvas,
        cell: RectF,
        i: Int,
        textWidths: FloatArray
    ) {
        // Draws only character i, centred by half the first typed character's width, with its
        // baseline a quarter of cellHeight above the cell's bottom.
        canvas.drawText(
            text.toString(),
            i,
            i + 1,
            cell.centerX() - (textWidths[0] / 2),
            cell.bottom - (cellHeight / 4),
            pinPaint
        )
    }
}
