/*
 * Builds a row of square swatch views from a list of colors and sends each tap, as that swatch's
 * position, to one listener. Its companion object also offers the bordered swatch drawable and an
 * RGB slider dialog as public helpers. Each call to setColors rebuilds every child. A swatch reads
 * the listener field only when it is tapped, so the order in which setColors and setOnColorClicked
 * are called does not matter.
 */
package com.solvatra.vectorcamera

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity

// A row of color swatches, one per color; tapping one reports its index.
class ColorSwatchRow(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * This is null until a listener is set, and taps before then do nothing.
     */
    private var onColorClicked: ((Int) -> Unit)? = null

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnColorClicked(listener: (Int) -> Unit) {
        onColorClicked = listener
    }

    fun setColors(colors: List<Int>) {
        // Removing all views first makes each call a full rebuild: three colors after five leave
        // three swatches, and an empty list leaves the row empty.
        removeAllViews()
        val size = swatchSize(context)
        colors.forEachIndexed { i, color ->
            val swatch = View(context)
            swatch.background = swatchDrawable(context, color)
            // The value i is captured for each swatch, so a tap reports the color's position in
            // this call's list, and two equal colors still report different indexes.
            swatch.setOnClickListener { onColorClicked?.invoke(i) }
            addView(swatch, LayoutParams(size, size))
        }
    }

    companion object {
        private const val SWATCH_DP = 40

        /**
         * Converts dp to pixels and drops the fraction: at density 2.75, 40 × 2.75 = 110 px.
         */
        private fun swatchSize(context: Context) =
            (SWATCH_DP * context.resources.displayMetrics.density).toInt()

        /**
         * A solid fill with a thin gray border, so that a white or a black swatch still shows.
         */
        fun swatchDrawable(context: Context, color: Int): Drawable {
            val drawable = GradientDrawable()
            drawable.setColor(color)
            // The border is 2 dp, cut down to whole pixels, so density 1.75 gives 3.5, which
            // becomes 3 px.
            drawable.setStroke((context.resources.displayMetrics.density * 2).toInt(), Color.GRAY)
            return drawable
        }

        /**
         * Shows red, green and blue sliders starting at color; OK calls callback with the chosen
         * opaque color, Cancel calls nothing.
         */
        fun showColorPicker(activity: FragmentActivity, color: Int, callback: (Int) -> Unit) {
            val layout = LinearLayout(activity)
            layout.orientation = VERTICAL
            val preview = View(activity)
            layout.addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, swatchSize(activity)))
            // The sliders are added after the preview, so the layout's child 0 is the preview and
            // children 1 to 3 are red, green and blue. The alpha of color is dropped here.
            val sliders = listOf(Color.red(color), Color.green(color), Color.blue(color)).map {
                SeekBar(activity).apply {
                    max = 255
                    progress = it
                    layout.addView(this)
                }
            }
            // Reads the sliders at each call, so the preview and the OK result use the same
            // values; sliders at 255, 128 and 0 give 0xFFFF8000.
            fun chosen() = Color.rgb(sliders[0].progress, sliders[1].progress, sliders[2].progress)
            preview.background = swatchDrawable(activity, chosen())
            // One listener serves all three sliders and ignores fromUser, so progress set from
            // code also refreshes the preview.
            val listener = object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    preview.background = swatchDrawable(activity, chosen())
                }
                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            }
            sliders.forEach { it.setOnSeekBarChangeListener(listener) }
            AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(android.R.string.ok) { _, _ -> callback(chosen()) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
