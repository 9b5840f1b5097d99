// Stands in for libInsightWrapper.so, the native pose engine behind com.melsalia's HumanProcessor,
// Frame, HumanProcessorParams and HumanProcessorInfo (their natives are not served). When that
// library can't load, HumanProcessorCase gets these Java subclasses instead: they keep the frame
// and params a caller sets, and process() hands the next pose of a keypoint file that a run or
// test names with the system property pose.keypoints. The file holds one frame a line: 16 joints
// as x y confidence (48 numbers, frame pixels), then an optional 49th number, the engine's
// "stand pose match" (1 or 0, default 1); '#' starts a comment. Frames loop at the end of the file.
// Without the property there is no pose: bodyKptRet stays empty, as for a frame with nobody in it.
package host.pose;

import com.melsalia.Frame;
import com.melsalia.HumanProcessor;
import com.melsalia.HumanProcessorInfo;
import com.melsalia.HumanProcessorParams;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class FilePose {
    private static final boolean NATIVE = loads();

    private FilePose() {
    }

    private static boolean loads() {
        try {
            System.loadLibrary("InsightWrapper");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    public static HumanProcessor processor() {
        return NATIVE ? new HumanProcessor() : new Processor(System.getProperty("pose.keypoints"));
    }

    public static Frame frame() {
        return NATIVE ? new Frame() : new PoseFrame();
    }

    public static HumanProcessorParams params() {
        return NATIVE ? new HumanProcessorParams() : new Params();
    }

    public static HumanProcessorInfo info() {
        return NATIVE ? new HumanProcessorInfo() : new Info();
    }

    /** Reads the keypoint file: each line 48 floats and an optional stand flag. */
    static List<float[]> read(String path) throws IOException {
        List<float[]> poses = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            int hash = line.indexOf('#');
            String text = (hash >= 0 ? line.substring(0, hash) : line).trim();
            if (text.isEmpty()) continue;
            String[] parts = text.split("[\\s,]+");
            if (parts.length < 48) throw new IOException(path + ": a pose needs 48 numbers: " + line);
            float[] pose = new float[49];
            pose[48] = 1f;
            for (int i = 0; i < Math.min(49, parts.length); i++) pose[i] = Float.parseFloat(parts[i]);
            poses.add(pose);
        }
        return poses;
    }

    static final class Processor extends HumanProcessor {
        private final List<float[]> poses = new ArrayList<>();
        private int next;

        Processor(String path) {
            if (path == null || path.isEmpty()) return;
            try {
                poses.addAll(read(path));
            } catch (IOException e) {
                throw new IllegalArgumentException("pose.keypoints: " + e.getMessage(), e);
            }
        }

        @Override protected void initialize() { }
        @Override protected void finalize() { }
        @Override public int load_pose_file(String mod) { return 0; }
        @Override public int load_seg_model_file(String mod) { return 0; }
        @Override public int load_model_buffer(byte[] modbuffer) { return 0; }

        @Override
        public synchronized int process(Frame frame, HumanProcessorParams params, HumanProcessorInfo info) {
            if (poses.isEmpty()) {
                info.bodyKptRet = new float[0];
                info.standPoseMatch = false;
                return 0;
            }
            float[] pose = poses.get(next);
            next = (next + 1) % poses.size();
            float[] kpts = new float[48];
            System.arraycopy(pose, 0, kpts, 0, 48);
            info.bodyKptRet = kpts;
            info.standPoseMatch = pose[48] != 0f;
            info.validFlag = true;
            return 0;
        }
    }

    static final class PoseFrame extends Frame {
        private int width, height, colorType, step;
        @Override protected void initialize() { }
        @Override protected void finalize() { }
        @Override public void setFrameData(byte[] data) { }
        @Override public void setFrameWidth(int val) { width = val; }
        @Override public void setFrameHeight(int val) { height = val; }
        @Override public void setFrameColorType(int val) { colorType = val; }
        @Override public void setFrameStep(int val) { step = val; }
        @Override public int getFrameWidth() { return width; }
        @Override public int getFrameHeight() { return height; }
        @Override public int getFrameColorType() { return colorType; }
        @Override public int getFrameStep() { return step; }
    }

    static final class Params extends HumanProcessorParams {
        private boolean async, video, seg, role, robot, half, coach, mirrored;
        private int rotate;
        private float timestamp;
        @Override protected void initialize() { }
        @Override protected void finalize() { }
        @Override public void setAsynchronousHumanDetect(boolean val) { async = val; }
        @Override public boolean getAsynchronousHumanDetect() { return async; }
        @Override public void setVideoMode(boolean mode) { video = mode; }
        @Override public boolean getVideoMode() { return video; }
        @Override public void setSegmentationSwitch(boolean val) { seg = val; }
        @Override public boolean getSegmentationSwitch() { return seg; }
        @Override public void setVirtualRoleSwitch(boolean val) { role = val; }
        @Override public boolean getVirtualRoleSwitch() { return role; }
        @Override public void setUseRobotSwitch(boolean val) { robot = val; }
        @Override public boolean getUseRobotSwitch() { return robot; }
        @Override public void setUseHalfBody(boolean val) { half = val; }
        @Override public boolean getUseHalfBody() { return half; }
        @Override public void setUseCoachSwitch(boolean val) { coach = val; }
        @Override public boolean getUseCoachSwitch() { return coach; }
        @Override public void setScreenRotate(int r) { rotate = r; }
        @Override public int getScreenRotate() { return rotate; }
        @Override public void setMirrored(boolean b) { mirrored = b; }
        @Override public boolean getMirrored() { return mirrored; }
        @Override public void setFrameTimeStamp(float t) { timestamp = t; }
        @Override public float getFrameTimeStamp() { return timestamp; }
    }

    static final class Info extends HumanProcessorInfo {
        @Override protected void initialize() { }
        @Override protected void finalize() { }
        @Override public HumanProcessorInfo getInfo() { return this; }
    }
}
