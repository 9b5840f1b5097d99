// Stands in for the push SDK's message callback (com.ralrotia.push, not in the project or any
// registry).
package com.ralrotia.push;

import android.content.Context;
import android.os.Bundle;

public interface IPushMessageListener {
    void onMessage(Context context, Bundle extras);
}
