package com.zm.sport_zy.bean

/**
 * A day's step count as saved under "steps_of_day": date is the save time in millis.
 */
class StepEntity {
    /**
     * Stays zero until set. A save dated on an earlier day reads as zero steps.
     */
    var date: Long = 0
    var step: Int = 0
}
