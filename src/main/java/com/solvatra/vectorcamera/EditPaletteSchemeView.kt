/*
 * Lets the user edit a palette scheme: a list of two to eight colors, plus a mode that the solid
 * checkbox switches between SOLID and EDGE. Each edit copies the private scheme with one change
 * and hands the copy to updateScheme, which refreshes the swatches and buttons before calling
 * changeCallback. setScheme loads a scheme silently. Color picking goes through the activity
 * property, so it must be set first.
 */
package com.solvatra.vectorcamera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.solvatra.vectorcamera.effect.ColorMapMode

// A view that displays a row of color swatches, "Add Color" and "Remove Color" buttons, a "solid" checkbox, and a "Done" button.
class EditPaletteSchemeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    lateinit var activity: FragmentActivity

    var doneCallback: (() -> Unit)? = null
    var changeCallback: ((CustomPaletteScheme) -> Unit)? = null

    /**
     * This is the default until setScheme is called, and the checkbox is synced to a scheme only
     * in setScheme.
     */
    private var scheme = CustomPaletteScheme(ColorMapMode.SOLID, listOf(Color.BLACK, Color.WHITE))

    private val swatchRow: ColorSwatchRow
    private val addButton: Button
    private val removeButton: Button
    private val solidCheckbox: CheckBox

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.customize_palette, this, false)
        addView(contentView)

        swatchRow = contentView.findViewById(R.id.colorSwatches)
        addButton = contentView.findViewById(R.id.addColorButton)
        removeButton = contentView.findViewById(R.id.removeColorButton)
        solidCheckbox = contentView.findViewById(R.id.solidCheckbox)

        swatchRow.setOnColorClicked { i -> pickColor(i) }

        addButton.setOnClickListener {
            if (scheme.colors.size < 8) {
                // The list grows by repeating the last color, so three colors become four, with
                // the fourth equal to the third.
                updateScheme(scheme.copy(colors = scheme.colors + scheme.colors.last()))
            }
        }
        removeButton.setOnClickListener {
            if (scheme.colors.size > 2) {
                updateScheme(scheme.copy(colors = scheme.colors.dropLast(1)))
            }
        }
        // The checkbox is read after the click has toggled it: checked selects SOLID, and
        // unchecked selects EDGE.
        solidCheckbox.setOnClickListener {
            val mode = if (solidCheckbox.isChecked) ColorMapMode.SOLID else ColorMapMode.EDGE
            updateScheme(scheme.copy(mode = mode))
        }

        contentView.findViewById<Button>(R.id.doneButton).setOnClickListener {
            visibility = GONE
            doneCallback?.invoke()
        }

        updateControls()
    }

    fun setScheme(s: CustomPaletteScheme) {
        this.scheme = s
        // updateControls never touches the checkbox, so it is synced here, and setChecked does not
        // run the click listener, so no change is reported.
        solidCheckbox.setChecked(s.mode == ColorMapMode.SOLID)
        updateControls()
    }

    private fun updateScheme(newScheme: CustomPaletteScheme) {
        scheme = newScheme
        updateControls()
        changeCallback?.invoke(newScheme)
    }

    private fun updateControls() {
        swatchRow.setColors(scheme.colors)
        // Disabling the buttons at the limits mirrors the size checks in the click handlers.
        addButton.isEnabled = (scheme.colors.size < 8)
        removeButton.isEnabled = (scheme.colors.size > 2)
    }

    internal fun pickColor(index: Int) {
        ColorSwatchRow.showColorPicker(activity, scheme.colors[index]) { color ->
            val newColors = scheme.colors.toMutableList()
            newColors[index] = color
            updateScheme(scheme.copy(colors = newColors))
        }
    }
}
