package com.ralrotia.orange.dance.singledance

/**
 * PREFECT to MISS run from best to worst. COMPLETE is a separate state.
 */
enum class ScoreRank {
    /**
     * 完美
     */
    PREFECT,

    /**
     * 很好
     */
    GREAT,

    /**
     * 好
     */
    GOOD,

    /**
     * 可以
     */
    OK,

    /**
     * 未命中
     */
    MISS,

    /**
     * 完成
     */
    COMPLETE

}
