/*
 * Inflates each generated view binding and checks that its fields are the views with the matching
 * ids in its layout. It also checks that binding a layout that lacks a required view throws a
 * NullPointerException whose message names the first missing id. An inflater from the test
 * application's context serves every layout.
 */
package com.solvatra.vectorcamera.databinding

import android.view.LayoutInflater
import com.solvatra.vectorcamera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun eachBindingReachesItsLayoutsViews() {
        val contour = CustomizeContourBinding.inflate(inflater)
        // assertSame checks that the field is the same view object that the layout holds, not just
        // a view with the same id.
        assertSame(contour.root.findViewById(R.id.fillSwatches), contour.fillSwatches)
        assertEquals(R.id.lineSwatch, contour.lineSwatch.id)
        assertEquals(R.id.addColorButton, contour.addColorButton.id)
        assertEquals(R.id.removeColorButton, contour.removeColorButton.id)
        assertEquals(R.id.doneButton, contour.doneButton.id)

        val palette = CustomizePaletteBinding.inflate(inflater)
        assertEquals(R.id.colorSwatches, palette.colorSwatches.id)
        assertEquals(R.id.addColorButton, palette.addColorButton.id)
        assertEquals(R.id.removeColorButton, palette.removeColorButton.id)
        assertEquals(R.id.solidCheckbox, palette.solidCheckbox.id)
        assertEquals(R.id.doneButton, palette.doneButton.id)

        val permute = CustomizePermuteBinding.inflate(inflater)
        assertEquals(R.id.redSourceSpinner, permute.redSourceSpinner.id)
        assertEquals(R.id.greenSourceSpinner, permute.greenSourceSpinner.id)
        assertEquals(R.id.blueSourceSpinner, permute.blueSourceSpinner.id)
        assertEquals(R.id.flipHueCheckbox, permute.flipHueCheckbox.id)
        assertEquals(R.id.doneButton, permute.doneButton.id)

        val cell = EffectPickerCellBinding.inflate(inflater)
        assertEquals(R.id.thumbnailView, cell.thumbnailView.id)
        assertEquals(R.id.nameView, cell.nameView.id)
        assertEquals(R.id.selectedOutline, cell.selectedOutline.id)

        val header = EffectPickerHeaderBinding.inflate(inflater)
        // The header layout's root is the header view itself, so the binding's root and headerView
        // are one object.
        assertSame(header.root, header.headerView)
        // Both spinner item layouts use the platform's text1 id, and their bindings expose it as
        // text1.
        assertEquals(android.R.id.text1, PermuteSpinnerItemBinding.inflate(inflater).text1.id)
        assertEquals(android.R.id.text1, PermuteSpinnerDropdownItemBinding.inflate(inflater).text1.id)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // A null parent inflates the palette layout without attaching it anywhere.
        val palette = inflater.inflate(R.layout.customize_palette, null)

        // The palette layout has no fillSwatches, the first view the contour binding looks up, so
        // the exception names that id.
        val e = assertThrows(NullPointerException::class.java) { CustomizeContourBinding.bind(palette) }
        // The message uses the full resource name, in the form package:id/name.
        assertEquals("Missing required view with ID: com.solvatra.vectorcamera:id/fillSwatches", e.message)
    }
}
