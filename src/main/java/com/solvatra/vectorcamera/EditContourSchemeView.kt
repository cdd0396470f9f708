/*
 * Lets the user edit a contour scheme made of fill colors and one line color. Every edit builds a
 * modified copy of the private scheme and passes it to updateScheme, which redraws the controls
 * and then reports the new scheme through changeCallback. setScheme loads a scheme without
 * reporting it. The activity property must be assigned before any swatch is clicked, because the
 * pickers are shown through it.
 */
package com.solvatra.vectorcamera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

// A view that displays a row of fill color swatches, a line color swatch, "Add Color" and "Remove Color" buttons, and a "Done" button.
class EditContourSchemeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * The color pickers need this, and reading it before it is assigned throws, so the host must
     * set it before the user can tap a swatch.
     */
    lateinit var activity: FragmentActivity

    var doneCallback: (() -> Unit)? = null
    var changeCallback: ((CustomContourScheme) -> Unit)? = null

    /**
     * This scheme is used until setScheme is called, and its two fill colors are the minimum that
     * the remove button allows.
     */
    private var scheme = CustomContourScheme(listOf(Color.BLACK, Color.WHITE), Color.BLACK)

    private val fillSwatches: ColorSwatchRow
    private val lineSwatch: View
    private val addButton: Button
    private val removeButton: Button

    init {
        // The layout is inflated unattached and then added explicitly as this frame's child.
        val contentView = LayoutInflater.from(context).inflate(R.layout.customize_contour, this, false)
        addView(contentView)

        fillSwatches = contentView.findViewById(R.id.fillSwatches)
        lineSwatch = contentView.findViewById(R.id.lineSwatch)
        addButton = contentView.findViewById(R.id.addColorButton)
        removeButton = contentView.findViewById(R.id.removeColorButton)

        fillSwatches.setOnColorClicked { i -> pickFillColor(i) }

        lineSwatch.setOnClickListener {
            ColorSwatchRow.showColorPicker(activity, scheme.lineColor) { color ->
                updateScheme(scheme.copy(lineColor = color))
            }
        }

        addButton.setOnClickListener {
            if (scheme.fillColors.size < 8) {
                // A new entry repeats the last fill color, so black, white becomes black, white,
                // white, and the count is capped at 8.
                updateScheme(scheme.copy(fillColors = scheme.fillColors + scheme.fillColors.last()))
            }
        }

        removeButton.setOnClickListener {
            if (scheme.fillColors.size > 2) {
                updateScheme(scheme.copy(fillColors = scheme.fillColors.dropLast(1)))
            }
        }

        contentView.findViewById<Button>(R.id.doneButton).setOnClickListener {
            // The view hides itself before notifying, so doneCallback runs with the editor already
            // gone.
            visibility = GONE
            doneCallback?.invoke()
        }

        updateControls()
    }

    /**
     * This does not fire changeCallback, so a scheme loaded from outside is not echoed back as a
     * user edit.
     */
    fun setScheme(s: CustomContourScheme) {
        this.scheme = s
        updateControls()
    }

    private fun updateScheme(newScheme: CustomContourScheme) {
        scheme = newScheme
        updateControls()
        changeCallback?.invoke(newScheme)
    }

    private fun updateControls() {
        fillSwatches.setColors(scheme.fillColors)
        lineSwatch.background = ColorSwatchRow.swatchDrawable(context, scheme.lineColor)
        addButton.isEnabled = (scheme.fillColors.size < 8)
        removeButton.isEnabled = (scheme.fillColors.size > 2)
    }

    internal fun pickFillColor(index: Int) {
        ColorSwatchRow.showColorPicker(activity, scheme.fillColors[index]) { color ->
            val fillColors = scheme.fillColors.toMutableList()
            // The chosen color is written into the scheme that is current when the picker returns,
            // not the one captured when it opened.
            fillColors[index] = color
            updateScheme(scheme.copy(fillColors = fillColors))
        }
    }
}
