/*
 * Abstract layout binding holding two bindable slots, a connection item handler and a device item,
 * for subclasses to set and read; it declares no views and binds nothing itself.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.airplay.connection.DeviceItemHandler;
import com.ralrotia.orange.airplay.device.LelinkServiceItem;

public abstract class AirPlayBinding extends ViewDataBinding {
  @Bindable
  protected DeviceItemHandler mConnectionInfo;

  @Bindable
  protected LelinkServiceItem mDeviceInfo;

  protected AirPlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
