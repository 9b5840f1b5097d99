/*
 * Declares the injection method for ThisApplication. Hilt_ThisApplication casts its application
 * component to this type and calls inject in onCreate.
 */
package com.ralrotia.orange.base;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThisApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationEntryPoint {
  void inject(ThisApplication arg0);
}
