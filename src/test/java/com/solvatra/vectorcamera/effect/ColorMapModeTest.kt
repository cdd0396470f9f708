/*
 * Checks that fromParamValue maps "solid" and "edge" to their modes, and returns EDGE for null or
 * any unknown string.
 */
package com.solvatra.vectorcamera.effect

import org.junit.Assert.assertEquals
import org.junit.Test

class ColorMapModeTest {
    @Test
    fun fromParamValueFindsModeOrFallsBackToEdge() {
        assertEquals(ColorMapMode.SOLID, ColorMapMode.fromParamValue("solid"))
        assertEquals(ColorMapMode.EDGE, ColorMapMode.fromParamValue("edge"))
        assertEquals(ColorMapMode.EDGE, ColorMapMode.fromParamValue(null))
        assertEquals(ColorMapMode.EDGE, ColorMapMode.fromParamValue("dots"))
    }
}
