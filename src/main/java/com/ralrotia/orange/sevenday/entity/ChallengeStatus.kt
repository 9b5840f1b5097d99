package com.ralrotia.orange.sevenday.entity

/** A seven-day plan day's state; [status] is the number carried by SevenDaysPlanDetail.status. */
enum class ChallengeStatus(val status: Int) {
    LOCK(0), CHALLENGE(1), SIGN(2), DEBRIED(3), TO_RECEIVE(4)
}
