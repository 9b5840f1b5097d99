/*
 * Picks the video size to encode from static state shared by every caller. updateScreenSize sets
 * the screen size and its aspect factors, and setSinkSize sets the sink size and the directly
 * flag. Both overwrite the same standard size through setStandardSize, so whichever ran last
 * decides it. getEncodeSize is the entry point: in the cloud or vertical case it returns the sink
 * or standard size, and otherwise calculateEncodeSize derives a landscape or portrait size from
 * that state. Sizes are returned as two-element arrays of width then height.
 */
package com.hpplay.component.screencapture.encode;

import android.text.TextUtils;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.modulelinker.api.ModuleLinker;

public class EncodeSizeUtils {
    private static final String TAG = "EncodeSizeUtils";
    private static int sinkWidth;
    private static int sinkHeight;
    private static boolean directly = false;
    private static int standardWidth = 1920, standardHeight = 1080;
    private static int screenWidth, screenHeight;
    /**
     * Aspect factors scaled so that a screen exactly at the standard size gives 16 and 9; while
     * the standard size is 16:9 their ratio equals the screen's long-to-short ratio.
     */
    private static float widthPercent = 16f, heightPercent = 9f;
    private static int encodeType = 0;
    private static boolean recalculate = false;

    public static void updateScreenSize() {
        try {
            // The result is used as a two-int size; a null or short result throws here and is only
            // logged, leaving the previous values in place.
            int[] size = (int[]) ModuleLinker.getInstance().callMethod("EF9BCB2ED01D523E8A05045BE0B51103", ModuleLinker.getInstance().getContext());
            boolean screenOrientation = size[0] > size[1];
            // Width always takes the longer side, so the stored values are landscape however the
            // device is held; e.g. 1080x2400 gives 2400x1080.
            screenWidth = screenOrientation ? size[0] : size[1];
            screenHeight = screenOrientation ? size[1] : size[0];
            setStandardSize(screenWidth, screenHeight);
            // Continuing 2400x1080: the standard size becomes 1920x1080, so widthPercent =
            // 2400/1920*16 = 20 and heightPercent = 1080/1080*9 = 9. A screen below 1280x720
            // becomes its own standard and gives 16 and 9 whatever its shape.
            widthPercent = (float) screenWidth / standardWidth * 16;
            heightPercent = (float) screenHeight / standardHeight * 9;
            CLog.w(TAG, "w=========" + size[0] + "h==========" + size[1] + "  wPercent " + widthPercent + " hPercent " + heightPercent);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    public static int getEncodeType() {
        return encodeType;
    }

    public static boolean isRecalculate() {
        return recalculate;
    }

    /**
     * 获取当前手机方向
     *
     * @return true 竖屏 false 横屏
     */

    public static boolean isPortrait() {
        // Any failure to read the size reports landscape (false), and a square size also counts as
        // landscape.
        try {
            int[] size = (int[]) ModuleLinker.getInstance().callMethod("EF9BCB2ED01D523E8A05045BE0B51103", ModuleLinker.getInstance().getContext());
            return size[0] < size[1];
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        return false;
    }

    public int[] getSinkSize() {
        return new int[]{sinkWidth, sinkHeight};
    }


    /**
     * Also resets the standard size from the sink size, replacing whatever updateScreenSize chose.
     */
    public static void setSinkSize(int width, int height, boolean isDirectly) {
        sinkWidth = width;
        sinkHeight = height;
        directly = isDirectly;
        setStandardSize(sinkWidth, sinkHeight);
        CLog.w(TAG, "sink size =========w " + sinkWidth + "h==========" + sinkHeight + "  directly " + directly);
    }

    public static void setEncodeType(int type) {
        encodeType = type;
    }

    /**
     * Buckets a size by either dimension: 1920x1080 if either side reaches it, else 1280x720 if
     * either side reaches that, else the size itself; e.g. 1366x600 gives 1280x720 because its
     * width alone passes 1280.
     */
    public static void setStandardSize(int width, int height) {
        if (width >= 1920 || height >= 1080) {
            standardWidth = 1920;
            standardHeight = 1080;
        } else if (width >= 1280 || height >= 720) {
            standardWidth = 1280;
            standardHeight = 720;
        } else {
            standardWidth = width;
            standardHeight = height;
        }

        CLog.i(TAG, "standard size ==> " + standardWidth + "  " + standardHeight);
    }

    /**
     * With directly set, the sink size drives the result. Otherwise the standard size caps a
     * landscape sink, and a portrait size is derived from the aspect factors; the colour format
     * and encodeType matter only in that portrait case.
     */
    public static int[] calculateEncodeSize(boolean isPortrait, String colorFormatType) {
        int width = 1920;
        int height = 1080;
        if (directly) {
            if (isPortrait) {
                if (sinkHeight < sinkWidth) {
                    height = sinkHeight;
                    // Example with factors 20 and 9 and a 1920x1080 sink: 1080/20*9 = 486, floored
                    // to a multiple of 16 gives 480, so the result is 480x1080.
                    width = (int) (height / widthPercent * heightPercent) / 16 * 16;
                } else {
                    // A sink that is already taller than wide, or square, gets a fixed 1080x1920.
                    width = 1080;
                    height = 1920;
                }
            } else {
                // the larger sink side becomes the width
                width = sinkHeight;
                height = sinkWidth;
                // When both sides are equal the swap changes nothing.
                if (width <= height) {
                    int temp = height;
                    height = width;
                    width = temp;
                }
            }
            CLog.i("EncodeSizeUtils isDirectly  rls", " in run  w " + width + " h  " + height);
            return new int[]{width, height};
        }
        int standardSizeW = standardWidth;
        int standardSizeH = standardHeight;
        if (!isPortrait) {
            // A sink larger than the standard in either side is replaced by the standard size
            // outright.
            if (sinkWidth > standardSizeW || sinkHeight > standardSizeH) {
                width = standardSizeW;
                height = standardSizeH;
            } else {
                width = sinkWidth;
                height = sinkHeight;
                // Sizes other than exactly 1920x1080 or 1280x720 are floored to multiples of 16;
                // e.g. a 1000x600 sink gives 992x592.
                if ((sinkHeight != 1080 || sinkWidth != 1920) && (sinkHeight != 720 || sinkWidth != 1280)) {
                    height = (int) (sinkHeight / 16f) * 16;
                    width = (int) (sinkWidth / 16f) * 16;
                }
            }
        } else {
            // Height stays 1080 only for RGB input or encodeType 2, and only on a screen whose
            // short side is at least 1080; otherwise it is the standard height.
            if ((!TextUtils.equals(colorFormatType, "RGB") && encodeType != 2) || screenHeight < 1080) {
                height = standardSizeH;
            }

            // Width follows the screen's aspect factors: with height 720 and factors 20 and 9,
            // 720/20*9 = 324, floored to 320.
            width = (int) (height / widthPercent * heightPercent) / 16 * 16;
        }
        CLog.i("EncodeSizeUtils rls", " in run  w " + width + " h  " + height);
        return new int[]{width, height};
    }

    /**
     * If anything throws, the result falls back to 1080x1920. cloudScreen or vertical skips the
     * derivation and returns the sink size when directly is set, else the standard size.
     */
    public static int[] getEncodeSize(boolean cloudScreen, boolean vertical, String colorFormatType) {
        int width = 1080;
        int height = 1920;
        try {
            if (cloudScreen || vertical) {
                if (directly) {
                    width = sinkWidth;
                    height = sinkHeight;
                } else {
                    width = standardWidth;
                    height = standardHeight;
                }
                CLog.i("EncodeSizeUtils recalculationSize", " in run  w " + width + " h  " + height);
                return new int[]{width, height};
            }
            // Orientation is read fresh from the device here, not from the vertical argument.
            return calculateEncodeSize(isPortrait(), colorFormatType);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        return new int[]{width, height};
    }

    public static void setRecalculate(boolean calculate) {
        recalculate = calculate;
    }
}
