// Stands in for the camera device, which a host run has not got. CameraX (served) asks the device
// for frames; here they come from a file a run or test names: raw NV21 frames of
// width*height*3/2 bytes, one after another. start() feeds them, looping at the end of the file,
// at up to fps frames a second on a worker thread, to an ImageAnalysis.Analyzer of the project's
// (FrameAnalyzer, the QR analyzers) as YUV_420_888 ImageProxy frames laid out as a camera gives
// NV21: a Y plane, then V and U planes sharing the interleaved VU bytes (pixel stride 2).
// fromSystemProperties() reads camera.frames (the file) and camera.size (e.g. 640x480).
package host.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

public class FileCamera {
    private final byte[] frames;
    private final int width;
    private final int height;
    private final int fps;
    private volatile Thread thread;

    public FileCamera(File file, int width, int height, int fps) throws IOException {
        this.frames = Files.readAllBytes(file.toPath());
        this.width = width;
        this.height = height;
        this.fps = fps;
        if (frames.length < frameSize()) {
            throw new IOException(file + " holds no " + width + "x" + height + " NV21 frame");
        }
    }

    /** The camera the camera.frames and camera.size properties name, at 30 fps; null when unset. */
    public static FileCamera fromSystemProperties() throws IOException {
        String path = System.getProperty("camera.frames");
        if (path == null || path.isEmpty()) {
            return null;
        }
        String[] size = System.getProperty("camera.size", "640x480").split("x");
        return new FileCamera(new File(path), Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()), 30);
    }

    private int frameSize() {
        return width * height * 3 / 2;
    }

    public int frameCount() {
        return frames.length / frameSize();
    }

    public synchronized void start(final ImageAnalysis.Analyzer analyzer) {
        stop();
        Thread t = new Thread(() -> {
            long interval = 1000L / Math.max(1, fps);
            for (long i = 0; thread == Thread.currentThread(); i++) {
                long started = System.currentTimeMillis();
                int index = (int) (i % frameCount());
                byte[] nv21 = new byte[frameSize()];
                System.arraycopy(frames, index * frameSize(), nv21, 0, frameSize());
                // The timestamp is the frame's place in the schedule, not a capture time read from
                // a sensor clock as a camera's is: frame number times the nominal interval in
                // nanoseconds, counted from zero. At 30 fps the interval is 1000/30 = 33 ms, so
                // frame 3 reads 3 * 33 * 1,000,000 = 99,000,000 ns however late it was delivered.
                analyzer.analyze(new FrameProxy(nv21, width, height, i * interval * 1000000L));
                long wait = interval - (System.currentTimeMillis() - started);
                if (wait > 0) {
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "FileCamera");
        thread = t;
        t.start();
    }

    public synchronized void stop() {
        Thread t = thread;
        thread = null;
        if (t != null) {
            t.interrupt();
        }
    }

    private static final class Plane extends Image.Plane implements ImageProxy.PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        Plane(byte[] data, int offset, int length, int rowStride, int pixelStride) {
            this.buffer = ByteBuffer.wrap(data, offset, length).slice();
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }

    private static Plane[] planes(byte[] nv21, int width, int height) {
        int ySize = width * height;
        int vuSize = ySize / 2;
        return new Plane[] {
                new Plane(nv21, 0, ySize, width, 1),
                new Plane(nv21, ySize + 1, vuSize - 1, width, 2),
                new Plane(nv21, ySize, vuSize - 1, width, 2),
        };
    }

    private static final class FrameImage extends Image {
        private final Plane[] planes;
        private final int width;
        private final int height;
        private final long timestamp;

        FrameImage(Plane[] planes, int width, int height, long timestamp) {
            this.planes = planes;
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Image.Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    private static final class FrameProxy implements ImageProxy {
        private final Plane[] planes;
        private final FrameImage image;
        private final int width;
        private final int height;
        private final long timestamp;
        private Rect cropRect;

        FrameProxy(byte[] nv21, int width, int height, long timestamp) {
            this.planes = planes(nv21, width, height);
            this.image = new FrameImage(planes, width, height, timestamp);
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            this.cropRect = new Rect(0, 0, width, height);
        }

        /**
         * Closing does nothing here, and the next frame is fed as soon as analyze returns and the
         * wait ends, whether or not the analyzer closed this one; CameraX instead holds back
         * further frames to an analyzer until the previous ImageProxy is closed.
         */
        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect == null ? new Rect(0, 0, width, height) : rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public ImageProxy.PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override
                public TagBundle getTagBundle() {
                    return TagBundle.emptyBundle();
                }

                @Override
                public long getTimestamp() {
                    return timestamp;
                }

                // This is always 0, as for a frame that is already upright, whereas CameraX
                // reports the rotation that turns the sensor image upright for the target
                // rotation.
                @Override
                public int getRotationDegrees() {
                    return 0;
                }

                @Override
                public void populateExifData(ExifData.Builder builder) {
                }
            };
        }

        @Override
        public Image getImage() {
            return image;
        }
    }
}
