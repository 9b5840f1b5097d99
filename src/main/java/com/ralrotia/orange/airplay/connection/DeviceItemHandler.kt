/*
 * Click handler for device list rows: connectDevice reads the LelinkServiceInfo held by the
 * clicked row's LelinkServiceItem and passes it to connect on the shared LelinkSourceSDK instance.
 */
package com.ralrotia.orange.airplay.connection

import android.view.View
import com.ralrotia.orange.airplay.device.LelinkServiceItem
import com.ralrotia.orange.base.recycler.ItemEvent
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

class DeviceItemHandler: ItemEvent<LelinkServiceInfo, LelinkServiceItem>() {
    fun connectDevice(view: View, vm: LelinkServiceItem) {
        LelinkSourceSDK.getInstance().connect(vm.serviceInfo.get())
    }
}
