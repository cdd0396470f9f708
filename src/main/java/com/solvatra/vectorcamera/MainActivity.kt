package com.solvatra.vectorcamera

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

// Hosts the contour and palette scheme editors, which show their color pickers through it.
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<EditContourSchemeView>(R.id.contourEditor).activity = this
        findViewById<EditPaletteSchemeView>(R.id.paletteEditor).activity = this
    }
}
