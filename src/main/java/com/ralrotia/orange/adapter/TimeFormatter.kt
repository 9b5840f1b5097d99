/*
 * Turns a count of seconds into mm:ss text, or h:m:ss once it reaches an hour.
 */
package com.ralrotia.orange.adapter

class TimeFormatter {

    companion object {

        @JvmStatic
        fun formatDuration(duration: Long): String {
            val second = duration.toString()
            var time = ""
            // From 60 on, m holds the leftover seconds and s the minutes: 75 gives m 15 and s 1,
            // so 01:15.
            if (duration >= 60) {
                val m = duration % 60
                val t = 60
                val s = duration / t
                val mm = if (m < 10) "0$m" else "$m"
                time = if (s < 10) "0$s:$mm" else "$s:$mm"

                // 60 minutes or more switch to hours. Hour and minute parts are not
                // zero-padded.
                if (s >= 60) {
                    // 3725 gives s 62, so sh 2 and h 1, making 1:2:05.
                    val sh = s % t
                    val h = s / t
                    time = "$h:$sh:$mm"
                }

            } else {
                if (duration > 9)
                    time = "00:$second"
                else
                    time = "00:0$second"
            }
            return time
        }
    }
}
