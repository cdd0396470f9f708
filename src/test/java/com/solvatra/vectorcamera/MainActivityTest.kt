/*
 * Drives the activity's two scheme editors through their buttons, swatches and color-picker
 * dialog, and checks the schemes they report. JUnit builds a new instance for each test, so each
 * test gets a fresh activity and fresh report lists. The init block records every report, so a
 * test can check the latest scheme and also the number of reports; this shows that Cancel and
 * setScheme add none. The tests show that both editors start with black and white colors, and the
 * contour editor also has a black line.
 */
package com.solvatra.vectorcamera

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.SeekBar
import com.solvatra.vectorcamera.effect.ColorMapMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() runs onCreate, which gives the editors their activity before any test opens a
     * picker.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val contour = activity.findViewById<EditContourSchemeView>(R.id.contourEditor)
    private val palette = activity.findViewById<EditPaletteSchemeView>(R.id.paletteEditor)
    private val contourSchemes = mutableListOf<CustomContourScheme>()
    private val paletteSchemes = mutableListOf<CustomPaletteScheme>()

    /**
     * The callbacks are set only after setup, so nothing reported during setup is recorded.
     */
    init {
        contour.changeCallback = { contourSchemes += it }
        palette.changeCallback = { paletteSchemes += it }
    }

    private fun click(editor: View, id: Int) {
        editor.findViewById<View>(id).performClick()
    }

    private fun swatch(editor: View, rowId: Int, i: Int) =
        editor.findViewById<ColorSwatchRow>(rowId).getChildAt(i)

    /**
     * Reads the fill back from the GradientDrawable that swatchDrawable builds. The cast fails if
     * the view has any other kind of background.
     */
    private fun swatchColor(view: View) = (view.background as GradientDrawable).color!!.defaultColor

    /** Sets the open picker's sliders to color and presses the given button. */
    private fun answerPicker(color: Int, button: Int = AlertDialog.BUTTON_POSITIVE) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val sliders = shadowOf(dialog).view as LinearLayout
        // Only RGB is set. The Color constants used here are opaque, so they equal the Color.rgb
        // result the picker returns.
        listOf(Color.red(color), Color.green(color), Color.blue(color)).forEachIndexed { i, value ->
            (sliders.getChildAt(i + 1) as SeekBar).progress = value
        }
        dialog.getButton(button).performClick()
        // Runs any work queued on the main looper by the button click before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From two colors, Remove is disabled; six Adds reach eight and disable Add; Remove drops one. */
    private fun checkColorsStayBetweenTwoAndEight(editor: View, reportedCount: () -> Int) {
        val add = editor.findViewById<Button>(R.id.addColorButton)
        val remove = editor.findViewById<Button>(R.id.removeColorButton)
        assertFalse(remove.isEnabled)
        // Starting from two colors, six Adds reach the limit of eight.
        repeat(6) { add.performClick() }
        // reportedCount reads the latest report, so eight here means the last Add was reported.
        assertEquals(8, reportedCount())
        assertFalse(add.isEnabled)

        remove.performClick()
        assertEquals(7, reportedCount())
        assertTrue(add.isEnabled)
    }

    @Test
    fun contourAddRepeatsLastFillColorAndReportsIt() {
        click(contour, R.id.addColorButton)

        // A list with one entry shows that one Add gives exactly one report, and the new third
        // color copies the last one, white.
        assertEquals(listOf(CustomContourScheme(listOf(Color.BLACK, Color.WHITE, Color.WHITE), Color.BLACK)), contourSchemes)
        assertEquals(3, contour.findViewById<ColorSwatchRow>(R.id.fillSwatches).childCount)
    }

    @Test
    fun contourFillColorsStayBetweenTwoAndEight() {
        checkColorsStayBetweenTwoAndEight(contour) { contourSchemes.last().fillColors.size }
    }

    @Test
    fun contourPickerSetsTheTappedColorAndCancelKeepsIt() {
        swatch(contour, R.id.fillSwatches, 1).performClick()
        answerPicker(Color.RED)
        // Swatch 1 changes only the second fill color; the line color stays black.
        assertEquals(CustomContourScheme(listOf(Color.BLACK, Color.RED), Color.BLACK), contourSchemes.last())

        contour.findViewById<View>(R.id.lineSwatch).performClick()
        answerPicker(Color.BLUE)
        assertEquals(CustomContourScheme(listOf(Color.BLACK, Color.RED), Color.BLUE), contourSchemes.last())
        assertEquals(Color.BLUE, swatchColor(contour.findViewById(R.id.lineSwatch)))

        swatch(contour, R.id.fillSwatches, 0).performClick()
        answerPicker(Color.GREEN, AlertDialog.BUTTON_NEGATIVE)
        // The two reports come from the two OK presses; Cancel adds none.
        assertEquals(2, contourSchemes.size)
        assertEquals(Color.BLACK, swatchColor(swatch(contour, R.id.fillSwatches, 0)))
    }

    @Test
    fun contourDoneHidesTheEditorAndCallsBack() {
        var done = false
        contour.doneCallback = { done = true }
        click(contour, R.id.doneButton)

        assertEquals(View.GONE, contour.visibility)
        assertTrue(done)
    }

    @Test
    fun contourSetSchemeShowsItWithoutReporting() {
        contour.setScheme(CustomContourScheme(listOf(Color.RED, Color.GREEN, Color.BLUE), Color.WHITE))

        assertEquals(Color.BLUE, swatchColor(swatch(contour, R.id.fillSwatches, 2)))
        assertEquals(Color.WHITE, swatchColor(contour.findViewById(R.id.lineSwatch)))
        // With three colors, Remove is enabled because the count is above the minimum of two.
        assertTrue(contour.findViewById<Button>(R.id.removeColorButton).isEnabled)
        // An empty list shows that setScheme changes the display without calling changeCallback.
        assertTrue(contourSchemes.isEmpty())
    }

    @Test
    fun paletteAddRepeatsLastColorAndReportsIt() {
        click(palette, R.id.addColorButton)

        assertEquals(listOf(CustomPaletteScheme(ColorMapMode.SOLID, listOf(Color.BLACK, Color.WHITE, Color.WHITE))), paletteSchemes)
    }

    @Test
    fun paletteColorsStayBetweenTwoAndEightAndPickingSetsOne() {
        checkColorsStayBetweenTwoAndEight(palette) { paletteSchemes.last().colors.size }

        swatch(palette, R.id.colorSwatches, 0).performClick()
        answerPicker(Color.YELLOW)
        assertEquals(Color.YELLOW, paletteSchemes.last().colors[0])
        swatch(palette, R.id.colorSwatches, 0).performClick()
        answerPicker(Color.CYAN, AlertDialog.BUTTON_NEGATIVE)
        // The count is six Adds, one Remove and one OK, which makes 8; Cancel adds nothing.
        assertEquals(8, paletteSchemes.size)
    }

    @Test
    fun paletteSolidCheckboxSwitchesModeAndSetSchemeSyncsIt() {
        val solid = palette.findViewById<CheckBox>(R.id.solidCheckbox)
        solid.performClick()
        // The box starts checked for SOLID, so the first click unchecks it and gives EDGE.
        assertEquals(ColorMapMode.EDGE, paletteSchemes.last().mode)
        solid.performClick()
        assertEquals(ColorMapMode.SOLID, paletteSchemes.last().mode)

        palette.setScheme(CustomPaletteScheme(ColorMapMode.EDGE, listOf(Color.RED, Color.GREEN)))
        assertFalse(solid.isChecked)
        // Only the two clicks reported; setScheme unchecked the box without a third report.
        assertEquals(2, paletteSchemes.size)
    }
}
