/*
 * Mutable public fields with no logic; offset and size locate the bytes within data.
 */
package com.hpplay.component.screencapture.encode;

public class EncodedPacket {
    public byte[] data;
    public int offset;
    public int size;
    public int timestampUs;
    public int index;
    public int flags;
}
