/*
 * Converts minute, second and millisecond counts into display strings, and parses or formats dates
 * with caller-supplied patterns. All of this runs through stateless functions on the formatter
 * companion.
 */
package com.ralrotia.orange.adapter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 时间格式化与日期工具
 */
class TimeUtils {

    companion object formatter {

        /** 分钟转小时，保留一位小数 */
        fun formatHours(minutes: Int): String {
            // Rounds to tenths as an integer first. 90 min gives 15 and prints 1.5, 120 gives 20
            // and prints 2, and 61 gives 10 and prints 1. The %.1f output uses the default
            // locale's decimal mark.
            val oneDecimal: Int = (minutes / 60.0f * 10).roundToInt()
            return if (oneDecimal % 10 == 0) {
                (oneDecimal / 10).toString()
            } else {
                String.format("%.1f", oneDecimal / 10.0f)
            }
        }

        /** 秒转时长：01:30:05 或 30:05 */
        fun formatDuration(seconds: Int): String {
            // For example, 3905 s leaves 5 s over 65 min, which is 1 h 5 min and prints 01:05:05,
            // while 45 s prints 00:45.
            val secondsLeft = seconds % 60
            val minutes = seconds / 60
            return if (minutes > 0) {
                val minutesLeft = minutes % 60
                val hours = minutes / 60
                if (hours <= 0) {
                    val secStr = if (secondsLeft >= 10) "$secondsLeft" else "0$secondsLeft"
                    val minStr = if (minutesLeft >= 10) "$minutesLeft" else "0$minutesLeft"
                    "$minStr:$secStr"
                } else {
                    val hourStr = if (hours >= 10) "$hours" else "0$hours"
                    val minStr = if (minutesLeft >= 10) "$minutesLeft" else "0$minutesLeft"
                    val secStr = if (secondsLeft >= 10) "$secondsLeft" else "0$secondsLeft"
                    "$hourStr:$minStr:$secStr"
                }
            } else {
                val secStr = if (secondsLeft >= 10) "$secondsLeft" else "0$secondsLeft"
                "00:$secStr"
            }
        }

        /** 毫秒转时钟：05:30 */
        fun formatClock(millis: Long): String {
            // Milliseconds below a second are dropped and minutes never roll into hours, so
            // 3,700,000 ms prints 61:40.
            val seconds = millis / 1000
            val min = seconds / 60L
            val sec = seconds - min * 60L
            return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
        }

        /** 字符串解析为 Date */
        fun parseDate(format: String?, date: String): Date {
            return try {
                // The pattern uses the default locale and time zone, and an unparsable string
                // yields the current time.
                SimpleDateFormat(format).parse(date)
            } catch (e: ParseException) {
                Date()
            }
        }

        /** 毫秒格式化为日期字符串 */
        fun formatDate(format: String?, timeMillis: Long): String {
            return SimpleDateFormat(format).format(Date(timeMillis))
        }

        /** 毫秒转天/时/分格式 */
        fun formatDayHourMinute(millis: Long): String {
            val sb = StringBuilder()
            // For example, 90,061,000 ms is 1 day, 1 hour and 1 minute. Hour and minute are
            // zero-padded but the day is not. Zero units and seconds are left out, so anything
            // under one minute returns an empty string.
            val day = millis / (24 * 60 * 60 * 1000)
            if (day > 0) {
                sb.append("$day\u5929")
            }
            val hour = (millis - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
            if (hour in 1..9) {
                sb.append("0$hour\u5c0f\u65f6")
            } else if (hour >= 10) {
                sb.append("$hour\u5c0f\u65f6")
            }
            val min = (millis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000)
            if (min in 1..9) {
                sb.append("0$min\u5206")
            } else if (min >= 10) {
                sb.append("$min\u5206")
            }
            return sb.toString()
        }
    }
}
