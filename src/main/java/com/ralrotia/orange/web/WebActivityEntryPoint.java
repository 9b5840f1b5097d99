/*
 * Hilt entry point installed in the activity component. Its one method injects a WebViewActivity's
 * dependencies, and WebViewActivity is recorded as its originating class.
 */
package com.ralrotia.orange.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = com.ralrotia.orange.web.WebViewActivity.class
)
public interface WebActivityEntryPoint {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
