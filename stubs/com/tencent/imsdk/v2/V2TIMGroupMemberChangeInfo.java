// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2, native, not served): a changed member
// field.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
}
