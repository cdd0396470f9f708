package com.solvatra.vectorcamera.effect

/**
 * Color mapping mode, identified by its parameter value.
 */
enum class ColorMapMode(val paramValue: String) {
    EDGE("edge"),
    SOLID("solid");

    companion object {
        /** Returns the mode whose parameter value matches, or EDGE if none does. */
        fun fromParamValue(value: Any?): ColorMapMode {
            // Uses equals on Any?, so null or non-String values fall back to EDGE.
            return values().find { it.paramValue == value } ?: EDGE
        }
    }
}
