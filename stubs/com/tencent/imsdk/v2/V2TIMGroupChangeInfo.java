// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2, native, not served): a changed group
// field.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
}
