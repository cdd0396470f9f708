package com.solvatra.vectorcamera

/**
 * A contour effect's colors: the fill colors, in order, and the color of the lines.
 */
data class CustomContourScheme(val fillColors: List<Int>, val lineColor: Int)
