/*
 * Activity that hosts a single root fragment in the fl_root container of its layout. onCreate adds
 * the fragment from createFragment under getRootFragmentTag only if none with that tag exists.
 */
package com.ralrotia.core_lib

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

abstract class CoreBaseFragmentActivity: CoreBaseActivity() {

    protected lateinit var rootLayout: FrameLayout

    protected open fun getRootFragmentTag(): String {
        return "ROOT_FRAGMENT_TAG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_core_base_fragment)
        rootLayout = findViewById(R.id.fl_root)
        // After recreation the framework restores the fragment under the same tag, so skipping the
        // add avoids a second copy; commit runs asynchronously.
        if (supportFragmentManager.findFragmentByTag(getRootFragmentTag()) == null) {
            val createFragment = createFragment()
            supportFragmentManager.beginTransaction()
                .add(rootLayout.id, createFragment, getRootFragmentTag())
                .commit()
        }
    }


    abstract fun createFragment(): Fragment


}
