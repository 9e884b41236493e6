/*
 * Counts the user's steps for the current day from the device step detector and from steps added
 * by hand. It keeps the running total in shared preferences as a JSON StepEntity stamped with the
 * save time. startTracking must run first: it registers the sensor listener and seeds savedSteps
 * from today's save. Each detected or added step raises sessionSteps, re-saves savedSteps +
 * sessionSteps, and reports that total through totalStepCallback. Separately, startStep can route
 * sensor steps into a targetStep counter that is reported through stepCallback until stopStep is
 * called.
 */
package com.zm.sport_zy.util

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.format.DateUtils
import android.util.Log
import com.google.gson.Gson
import com.zm.common.Kue
import com.zm.sport_zy.bean.StepEntity
import configs.getSp

@SuppressLint("StaticFieldLeak")
object StepManager {
    private lateinit var sensorManager: SensorManager
    /**
     * Steps counted since the last startTracking. savedSteps holds today's total as loaded at that
     * time, so the day's total is the sum of the two.
     */
    private var sessionSteps = 0
    private var savedSteps = 0
    private lateinit var listener: StepSensorListener
    private lateinit var context: Context
    private var stepCallback: ((step: Int) -> Unit) = {}

    /**
     * Returns the stored step total only when its timestamp falls on today according to
     * DateUtils.isToday; a missing, empty or older save gives 0.
     */
    fun loadSavedSteps(): Int {
        var totalSteps = 0
        val savedInfo = Kue.kue.getSp().getString("steps_of_day", "")
        if (savedInfo?.isNotEmpty()==true){
            Log.e("----------->", "----------->mLocalStep=null")
            val entity = Gson().fromJson(savedInfo, StepEntity::class.java)
            val lastSavedDate = entity.date
            val isSameDay = DateUtils.isToday(lastSavedDate)
            if (isSameDay){
                totalSteps = entity.step
            }
        }
        return totalSteps
    }

    class StepSensorListener: SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // A save from an earlier day reads as 0: midnight has passed since the last step, so
            // the steps counted before it stay with that day and today counts from 0.
            if (loadSavedSteps() == 0) { savedSteps = 0; sessionSteps = 0 }
            val sensor = event.sensor
            if (sensor.type == Sensor.TYPE_STEP_DETECTOR) {
                // A step detector event reports 1.0 for each detected step, so each such event
                // adds one step.
                if (event.values[0] == 1f) {
                    sessionSteps += 1
                    // Only after startStep is called with type 0 do sensor steps also raise
                    // targetStep and reach stepCallback.
                    if (stepType == 0){
                        targetStep++
                        stepCallback.invoke(targetStep)
                    }
                }
            }
            saveSteps()
            totalStepCallback.invoke(sessionSteps+savedSteps)

            val desc = String.format("设备检测到您当前走了%d步", sessionSteps)
            Log.e("----------->", "----------->desc=$desc")
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }

    private fun saveSteps() {
        val entity = StepEntity()
        entity.date = System.currentTimeMillis()
        // Example: 120 steps loaded at startTracking plus 5 steps since then stores 125. A later
        // startTracking reloads 125 into savedSteps and zeroes sessionSteps, so no step is counted
        // twice.
        entity.step = savedSteps+sessionSteps
        Log.e("----------->","----------->desc=${entity.step}")
        Kue.kue.getSp().edit()
            .putString("steps_of_day", Gson().toJson(entity)).apply()
        Log.e("----------->","----------->desc=${loadSavedSteps()}")
    }

    fun release() {
    }
    fun startTracking(context: Context) {
        // Removes the listener from an earlier call, so repeated calls don't deliver each step
        // twice.
        if (this::listener.isInitialized) sensorManager.unregisterListener(listener)
        this.context = context
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        Log.e("----------->","----------->=$sensorManager")
        listener = StepSensorListener()
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        sensorManager.registerListener(
            listener, sensor, SensorManager.SENSOR_DELAY_NORMAL
        )
        sessionSteps = 0
        savedSteps = loadSavedSteps()
    }
    fun setStepCallback(callback: (step: Int) -> Unit){
        stepCallback = callback
    }

    fun assignTotalStepCallback(callback: (Int) -> Unit ){
        totalStepCallback = callback
    }
    fun addSteps(step:Int){
        // Uses the same day-change reset as onSensorChanged, so steps added by hand on a new day
        // start from 0.
        if (loadSavedSteps() == 0) { savedSteps = 0; sessionSteps = 0 }
        sessionSteps += step
        saveSteps()
        totalStepCallback.invoke(savedSteps+sessionSteps)
    }

    /**
     * -1 means no targeted count is running; stopStep returns it to this value.
     */
    private var stepType:Int = -1
    private var targetStep:Int = 0
    fun startStep(type:Int, count:Int, callback: ((step: Int) -> Unit) = {}){
        //type 为 0 时传感器步数计入 targetStep
        stepType = type
        targetStep = count
        stepCallback = callback
    }

    fun stopStep(){
        stepType  = -1
    }

    private var totalStepCallback: ((step: Int) -> Unit) = {}

    fun getStepCallback(): (step: Int) -> Unit {
        return stepCallback
    }
    fun setTotalStepCallback(callback: (step: Int) -> Unit = {}) {
        Log.e("----------->","----------->mLocalStep=${savedSteps}")
        totalStepCallback = callback
    }
    fun getTotalStepCallback() = totalStepCallback

}
