/*
 * Scores how alike two body poses are, from flat x,y keypoint arrays in which a point with both
 * coordinates negative counts as missing. calcSimilarity reduces each pose to ten points.
 * getSimilarity then scales each pose into its bounding box, centres it and appends limb vectors
 * and joint angles. calcCosineSimilarity compares the vectors by cosine and maps the result onto 0
 * to 100. No state is kept between calls.
 */
package com.melsalia;

public class NBBodyGuestureSimilarity {
    /**
     * Keeps input keypoints 0-8 and 11, so keypoint 11 becomes reduced point 9. Returns null once
     * three kept points are missing. A pose shorter than 24 floats leaves zeros in the tail, and
     * those count as present.
     */
    float[] abstractPoint(float[] pose) {
        float[] part_point = new float[20];
        int j = 0;
        int sum = 0;
        for (int i = 0; i < pose.length; i += 2) {
            if ((i >= 18 && i != 22)) {
                continue;
            }
            part_point[j++] = pose[i];
            part_point[j++] = pose[i + 1];

            if (pose[i] < 0 && pose[i + 1] < 0) {
                sum++;
            }
        }
        if (sum >= 3) {
            return null;
        }
        return part_point;
    }

    float calcCosineSimilarity(float[] poseOne, float[] poseTwo) {
        // These are cosines between the matching limb vectors that normalizeAndAddAngelInfo stores
        // at points 10 to 13, each in [-1, 1].
        float a1 = calcVectorAngle(poseOne, poseTwo, 10);
        float a2 = calcVectorAngle(poseOne, poseTwo, 11);
        float a3 = calcVectorAngle(poseOne, poseTwo, 12);
        float a4 = calcVectorAngle(poseOne, poseTwo, 13);
        float score_s = 0;
        float score = 0;
        // Slots 29 and 31 are joint angles divided by 180, so 0.2 is 36 degrees. A side counts
        // only when both poses exceed it.
        if (poseOne[29] > 0.2 && poseTwo[29] > 0.2 && poseOne[31] > 0.2 && poseTwo[31] > 0.2) {
            score_s = (float) ((a1 + a2 + a3 + a4) / 4);
        } else if (poseOne[29] > 0.2 && poseTwo[29] > 0.2 || poseOne[31] > 0.2 && poseTwo[31] > 0.2) {
            if (poseOne[29] > 0.2 && poseTwo[29] > 0.2) {
                // !(a2 >= 0.87) is also true for NaN. a2 is dropped only when it is 0.87 or more,
                // and a1 is dropped too when poseOne[30] is 0.89 or more.
                if (!(a2 >= 0.87)) {
                    score_s = (a1 + a2 + a3 + a4) / 4;
                } else if (poseOne[30] < 0.89) {
                    score_s = (a1 + a3 + a4) / 3;
                } else {
                    score_s = (a3 + a4) / 2;
                }
            } else {
                // Mirror image of the branch above, with a3 and poseOne[28].
                if (!(a3 >= 0.87)) {
                    score_s = (a1 + a2 + a3 + a4) / 4;
                } else if (poseOne[28] < 0.89) {
                    score_s = (a1 + a2 + a4) / 3;
                } else {
                    score_s = (a1 + a2) / 2;
                }
            }
        } else {
            // Here a2 and a3 are dropped together, and only when both reach 0.87.
            if (!(a2 >= 0.87) || !(a3 >= 0.87)) {
                score_s = (a1 + a2 + a3 + a4) / 4;
            } else {
                score_s = (a1 + a4) / 2;
            }
        }
        score = score_s * 100f;
        float nS;
        // Piecewise map, continuous at 50, 70 and 80. For example, 75 gives 94 + 5 × 0.3 = 95.5.
        if (score <= 0) {
            nS = 0 + 0.01f;
        } else if (score > 0 && score < 50) {
            nS = score * 1.8f;
        } else if (score >= 50 && score < 70) {
            nS = (score - 50) * 0.2f + 90;
        } else if (score >= 70 && score < 80) {
            nS = (score - 70) * 0.3f + 94;
        } else {
            nS = (score - 80) * 0.15f + 97;
        }
        nS /= 100f;
        nS   = 1.0f - nS;
        // The shortfall from 100 is clamped to [0, 0.1] and scaled by 1000. So 95.5 gives 100 - 45
        // = 55, and any average of 0.5 or less gives 0.
        float nRet = 100.0f - ((nS < 0.1f ? nS : 0.1f) > 0 ? (nS < 0.1f ? nS : 0.1f) : 0)*1000 ;
        return nRet;
    }

    /**
     * Angle at b between the rays to a and c, folded into [0, 180] degrees and divided by 180.
     * Returns 0 if any of the three points is masked. For example, a - b = (1, 0) and c - b = (0,
     * 1) give 0.5.
     */
    float calcPointAngle(float[] point, int[] valid, int a, int b, int c) {
        float angle = 0.0f;

        if (valid[2 * a] == 0 || valid[2 * a + 1] == 0
                || valid[2 * b] == 0 || valid[2 * b + 1] == 0
                || valid[2 * c] == 0 || valid[2 * c + 1] == 0) {
            return 0.0f;
        }

        float Ax = point[2 * a] - point[2 * b];
        float Ay = point[2 * a + 1] - point[2 * b + 1];
        float Bx = point[2 * c] - point[2 * b];
        float By = point[2 * c + 1] - point[2 * b + 1];

        angle = (float) ((Math.atan2(By, Bx) - Math.atan2(Ay, Ax)) / Math.PI * 180);

        angle = angle < 0 ? angle + 360 : angle;
        angle = angle > 180 ? 360 - angle : angle;

        return angle / 180;

    }

    /**
     * Returns 1 when the lengths differ or when abstractPoint rejects either pose.
     */
    public float calcSimilarity(float[] pose_one, float[] pose_two) {
        if (pose_one.length != pose_two.length) {
            return 1;
        }
        float[] pose_10 = abstractPoint(pose_one);
        float[] pose_20 = abstractPoint(pose_two);
        if (pose_10 == null || pose_20 == null || pose_10.length <= 0 || pose_20.length <= 0) {
            return 1;
        }
        return getSimilarity(pose_10, pose_20);
    }

    /**
     * Dot product over the product of both lengths for point idx. For example, (1, 0) and (1, 1)
     * give about 0.707; a zero-length vector gives 0.
     */
    float calcVectorAngle(float[] poseOne, float[] poseTwo, int idx) {
        idx = 2 * idx;
        float res = 0;

        float cross = 0, mag = 0;

        cross += poseOne[idx] * poseTwo[idx];
        idx++;
        cross += poseOne[idx] * poseTwo[idx];
        idx--;

        mag += poseOne[idx] * poseOne[idx];
        idx++;
        mag += poseOne[idx] * poseOne[idx];
        idx--;
        float tmag = mag;
        idx++;
        mag = 0;
        mag += poseTwo[idx] * poseTwo[idx];
        idx--;
        mag += poseTwo[idx] * poseTwo[idx];
        idx--;

        float mag2 = tmag * mag;
        mag2 = (float) Math.sqrt(mag2);
        if (mag2 == 0) {
            return 0;
        }
        res = cross / mag2;

        return res;

    }

    /**
     * A point with just one negative coordinate still counts as present.
     */
    int[] calculateValidIndex(float[] point) {
        int[] valid = new int[point.length];
        for (int i = 0; i < point.length; i += 2) {
            if (point[i] < 0 && point[i + 1] < 0) {
                valid[i] = 0;
                valid[i + 1] = 0;
            } else {
                valid[i] = 1;
                valid[i + 1] = 1;
            }
        }
        return valid;
    }


    /**
     * Adds 12 empty slots for normalizeAndAddAngelInfo to fill. Multiplying by valid sets masked
     * points to exactly 0.
     */
    float[] centralizePoints(float[] point, int[] valid) {
        float[] center = getBodyCenter(point, valid);
        float[] pt_new = new float[point.length + 8 + 4];

        for (int i = 0; i < point.length; i += 2) {
            pt_new[i] = (point[i] - center[0]) * valid[i];
            pt_new[i + 1] = (point[i + 1] - center[1]) * valid[i + 1];
        }

        return pt_new;
    }

    //身体中心: 第2、5、8、9个有效关键点的平均位置
    float[] getBodyCenter(float[] point, int[] valid) {
        // Reduced point 9 is input keypoint 11. If none of the four points is present, both
        // divisions are 0/0 and the center is NaN.
        float center_x = 0, center_y = 0;
        float row_size = 0, col_size = 0;
        center_x += point[2 * 2] * valid[2 * 2 + 0];
        row_size += valid[2 * 2 + 0];
        center_x += point[5 * 2] * valid[5 * 2 + 0];
        row_size += valid[5 * 2 + 0];
        center_x += point[8 * 2] * valid[8 * 2 + 0];
        row_size += valid[8 * 2 + 0];
        center_x += point[9 * 2] * valid[9 * 2 + 0];
        row_size += valid[9 * 2 + 0];

        center_y += point[2 * 2 + 1] * valid[2 * 2 + 1];
        col_size += valid[2 * 2 + 1];
        center_y += point[5 * 2 + 1] * valid[5 * 2 + 1];
        col_size += valid[5 * 2 + 1];
        center_y += point[8 * 2 + 1] * valid[8 * 2 + 1];
        col_size += valid[8 * 2 + 1];
        center_y += point[9 * 2 + 1] * valid[9 * 2 + 1];
        col_size += valid[9 * 2 + 1];

        center_x /= row_size;
        center_y /= col_size;

        float[] center = {center_x, center_y};

        return center;
    }

    /**
     * The mask comes from pt1 only, so a point missing only in pt2 is still compared.
     */
    float getSimilarity(float[] pt1, float[] pt2) {
        float sim = 0.0f;

        int[] valid = calculateValidIndex(pt1);

        float[] newPt1 = normalizeAndAddAngelInfo(pt1, valid);
        float[] newPt2 = normalizeAndAddAngelInfo(pt2, valid);

        sim = calcCosineSimilarity(newPt1, newPt2);

        return sim;
    }



    /**
     * Present points land in [0, 1]. A zero-size box makes this divide by zero, giving Infinity or
     * NaN.
     */
    float[] normalizPoint(float[] point, float[] size_info) {
        float[] point_new = new float[point.length];
        for (int i = 0; i < point.length; i += 2) {
            point_new[i] = (point[i] - size_info[2]) / size_info[0];
            point_new[i + 1] = (point[i + 1] - size_info[3]) / size_info[1];
        }
        return point_new;
    }

    /**
     * Slots 20-27 become the vectors p7-p6, p6-p5, p3-p2 and p4-p3 (points 10 to 13). Slots 28-31
     * become the angles at points 3, 2, 6 and 5.
     */
    float[] normalizeAndAddAngelInfo(float[] pt, int[] valid) {
        float[] size_info = normalizeFactor(pt, valid);

        float[] newPt = normalizPoint(pt, size_info);
        newPt = centralizePoints(newPt, valid);

        newPt[26] = newPt[8] - newPt[6];
        newPt[27] = newPt[9] - newPt[7];
        newPt[24] = newPt[6] - newPt[4];
        newPt[25] = newPt[7] - newPt[5];

        newPt[22] = newPt[12] - newPt[10];
        newPt[23] = newPt[13] - newPt[11];
        newPt[20] = newPt[14] - newPt[12];
        newPt[21] = newPt[15] - newPt[13];


        newPt[28] = calcPointAngle(newPt, valid, 2, 3, 4);
        newPt[29] = calcPointAngle(newPt, valid, 3, 2, 8);

        newPt[30] = calcPointAngle(newPt, valid, 5, 6, 7);
        newPt[31] = calcPointAngle(newPt, valid, 6, 5, 9);

        return newPt;
    }

    /**
     * Returns {width, height, min_x, min_y} over present points only.
     */
    float[] normalizeFactor(float[] input, int[] valid) {
        float max_x = -Float.MAX_VALUE;
        float max_y = -Float.MAX_VALUE;
        float min_x = Float.MAX_VALUE;
        float min_y = Float.MAX_VALUE;
        for (int i = 0; i < input.length; i += 2) {
            float x = input[i];
            float y = input[i + 1];
            if (valid[i] == 0 || valid[i + 1] == 0) {
                continue;
            }
            min_x = Math.min(x, min_x);
            min_y = Math.min(y, min_y);
            max_x = Math.max(x, max_x);
            max_y = Math.max(y, max_y);
        }

        float size_x = max_x - min_x;
        float size_y = max_y - min_y;
        float size_info[] = {size_x, size_y, min_x, min_y};
        return size_info;
    }
}
