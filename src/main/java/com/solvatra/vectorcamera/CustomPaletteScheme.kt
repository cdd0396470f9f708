package com.solvatra.vectorcamera

import com.solvatra.vectorcamera.effect.ColorMapMode

/**
 * A palette effect's colors and whether they fill solid regions or follow edges.
 */
data class CustomPaletteScheme(val mode: ColorMapMode, val colors: List<Int>)
