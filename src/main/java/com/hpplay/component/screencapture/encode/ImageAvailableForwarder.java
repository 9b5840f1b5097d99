/*
 * Receives ImageReader callbacks for a VideoEncoder and hands the reader to the encoder's
 * imageListener. With no listener it acquires the latest image and closes it at once, so the
 * reader keeps draining instead of filling up.
 */
package com.hpplay.component.screencapture.encode;

import android.media.Image;
import android.media.ImageReader;

class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
   final VideoEncoder encoder;

   ImageAvailableForwarder(VideoEncoder encoder) {
      this.encoder = encoder;
   }

   @Override
   public void onImageAvailable(ImageReader imageReader) {
      if (encoder.imageListener != null) {
         encoder.imageListener.processImage(imageReader);
      }else{
         if (imageReader != null) {
            Image image = imageReader.acquireLatestImage();
            if (image != null) {
               image.close();
            }
         }
      }

   }
}
