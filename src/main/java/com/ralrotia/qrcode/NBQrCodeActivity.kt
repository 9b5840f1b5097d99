/*
 * Supplies a new QrCodeFragment from createFragment, its only override of
 * CoreBaseFragmentActivity.
 */
package com.ralrotia.qrcode

import androidx.fragment.app.Fragment
import com.ralrotia.core_lib.CoreBaseFragmentActivity

class NBQrCodeActivity : CoreBaseFragmentActivity() {
    override fun createFragment(): Fragment {
        return QrCodeFragment()
    }
}
