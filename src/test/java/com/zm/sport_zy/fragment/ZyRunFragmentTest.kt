/*
 * Drives the run fragment inside a launched MainActivity: step detector events, the step count
 * saved for the day, StepManager targets, the sleep timer popup, drink and mood counters, sign-in,
 * and opening an article through the router. launch adds a step detector to the activity's
 * SensorManager after create but before start and resume, and step sends one detector event to the
 * registered listeners. The day's count is saved in the app's SharedPreferences under
 * steps_of_day, which the tests also write directly to plant a save from an earlier day. popup
 * reads the PopupWindow Robolectric saw most recently, so each check works on the popup just
 * opened.
 */
package com.zm.sport_zy.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.RadioButton
import android.widget.TextView
import com.google.gson.Gson
import com.ys.peaswalk.MainActivity
import com.yx.yqyd.R
import com.zm.common.Kue
import com.zm.sport_zy.bean.StepEntity
import com.zm.sport_zy.util.StepManager
import configs.getSp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZyRunFragmentTest {

    // Framework code (DateUtils.isToday) reads Robolectric's wall clock, the app's code the real
    // one: start them together.
    @Before
    fun syncClock() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    private fun launch(): Activity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // The sensor needs the created activity's SensorManager and must be registered before the
        // later lifecycle steps run.
        shadowOf(controller.get().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR))
        return controller.start().postCreate(null).resume().visible().get()
    }

    private fun step(activity: Activity) {
        val sensors = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR))
                .setValues(floatArrayOf(1f)).build()
        )
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stepsShowLiveAndComeBackTheSameDay() {
        val first = launch()
        repeat(3) { step(first) }
        // The views are read right after the event, so the fragment updates them inside its sensor
        // callback.
        assertEquals("3", first.text(R.id.step_num))
        assertEquals("相当于走了2米\n请继续努力", first.text(R.id.mi_num))
        assertEquals("60", first.text(R.id.heat_num))

        // A second launch on the same day reads back the saved 3 instead of starting from 0.
        val again = launch()
        assertEquals("3", again.text(R.id.step_num))
        step(again)
        assertEquals("4", again.text(R.id.step_num))
    }

    @Test
    fun aSaveFromAnEarlierDayCountsAsZero() {
        // A 50-step save dated two days back, which the screen must ignore.
        val yesterday = StepEntity().apply { date = System.currentTimeMillis() - 2 * 86_400_000L; step = 50 }
        Kue.kue.getSp().edit().putString("steps_of_day", Gson().toJson(yesterday)).commit()
        val activity = launch()
        assertEquals("0", activity.text(R.id.step_num))
        step(activity)
        // Midnight passes after that step: the new day starts again from 0.
        Kue.kue.getSp().edit().putString("steps_of_day", Gson().toJson(yesterday)).commit()
        step(activity)
        // Expect 1, not 2 or 51: the save was replaced by the earlier day's, so the count restarts
        // from 0 before this step.
        assertEquals("1", activity.text(R.id.step_num))
    }

    @Test
    fun startStepCountsTargetUntilStopStepAndAddStepsLeavesTheTarget() {
        val activity = launch()
        var target = -1
        // The target starts from 10; each detected step raises it by one and passes it to the
        // callback.
        StepManager.startStep(0, 10) { target = it }
        step(activity)
        assertEquals(11, target)
        StepManager.addSteps(5)
        assertEquals(11, target)
        // Shown count: 1 detected step plus 5 added is 6, while added steps leave the target at
        // 11.
        assertEquals("6", activity.text(R.id.step_num))
        step(activity)
        assertEquals(12, target)
        StepManager.stopStep()
        step(activity)
        assertEquals(12, target)
        // Shown count 8 is 6 plus two detected steps; the target stayed at 12 because stopStep
        // ended the callbacks.
        assertEquals("8", activity.text(R.id.step_num))
    }

    @Test
    fun sleepPopupStartsAndStopsTheTimer() {
        val activity = launch()
        // Robolectric keeps the window's visibility GONE; a device's window tells its views it shows.
        activity.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        activity.findViewById<View>(R.id.sleep).performClick()
        assertTrue(popup().isShowing)
        assertEquals(0.5f, activity.window.attributes.alpha)
        popup().contentView.findViewById<TextView>(R.id.wait).performClick()
        assertFalse(popup().isShowing)
        assertEquals(1f, activity.window.attributes.alpha)
        // Two seconds after choosing wait the timer still reads zero, so wait does not start it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("00:00:00", activity.text(R.id.sleep_time))

        activity.findViewById<View>(R.id.sleep).performClick()
        popup().contentView.findViewById<TextView>(R.id.yes).performClick()
        assertFalse(popup().isShowing)
        // 3.5 seconds show as 00:00:03, as the display drops the partial second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals("00:00:03", activity.text(R.id.sleep_time))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        // Elapsed time keeps adding up: one more hour gives 01:00:03.
        assertEquals("01:00:03", activity.text(R.id.sleep_time))
        // A second tap on sleep must stop the timer, so three more seconds change nothing.
        activity.findViewById<View>(R.id.sleep).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("01:00:03", activity.findViewById<Chronometer>(R.id.sleep_time).text.toString())
    }

    @Test
    fun eachDrinkTapCountsUp() {
        val activity = launch()
        activity.findViewById<View>(R.id.drink).performClick()
        activity.findViewById<View>(R.id.drink).performClick()
        assertEquals("2", activity.text(R.id.drink_num))
    }

    @Test
    fun moodIsPickedConfirmedAndShownAgain() {
        val activity = launch()
        activity.findViewById<View>(R.id.mood).performClick()
        popup().contentView.findViewById<TextView>(R.id.mood_select).performClick()
        // Confirming with no mood picked only shows a toast and keeps the popup open.
        assertEquals("请先选择心情！", ShadowToast.getTextOfLatestToast())
        assertTrue(popup().isShowing)

        popup().contentView.findViewById<RadioButton>(R.id.rb_pop2).performClick()
        popup().contentView.findViewById<TextView>(R.id.mood_select).performClick()
        assertEquals("一般", activity.text(R.id.mood_detail))
        assertFalse(popup().isShowing)

        activity.findViewById<View>(R.id.mood).performClick()
        // Reopening the popup shows the earlier choice still checked.
        assertTrue(popup().contentView.findViewById<RadioButton>(R.id.rb_pop2).isChecked)
        popup().contentView.findViewById<TextView>(R.id.no_select).performClick()
        assertFalse(popup().isShowing)
    }

    @Test
    fun signInOnce() {
        val activity = launch()
        activity.findViewById<View>(R.id.sign_in).performClick()
        assertEquals("恭喜您\n今日已签到", activity.text(R.id.sign_tip))
        assertEquals(Color.WHITE, activity.findViewById<TextView>(R.id.sign_tip).currentTextColor)
        // createdFromResId names the drawable resource the new background was built from.
        assertEquals(
            R.drawable.shape_main_project_6dp,
            shadowOf(activity.findViewById<View>(R.id.sign_in).background).createdFromResId
        )
    }

    @Test
    fun scienceArticleOpensAndBackReturns() {
        val activity = launch() as MainActivity
        // One drink is counted first so that, after going back, a count of 1 shows the run
        // fragment kept its state.
        activity.findViewById<View>(R.id.drink).performClick()
        activity.findViewById<View>(R.id.kepu).performClick()
        // Fragment commits run later on the main looper; idling applies the push.
        idle()
        val article = activity.supportFragmentManager.findFragmentById(R.id.main_pager)
        assertTrue(article is HyydSportFragment)
        assertTrue(activity.findViewById<TextView>(R.id.tv_title).isShown)
        assertFalse(activity.findViewById<View>(R.id.hw_layout).isShown)

        activity.findViewById<View>(R.id.iv_back).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_pager) is ZyRunFragment)
        assertTrue(activity.findViewById<View>(R.id.hw_layout).isShown)
        assertEquals("1", activity.text(R.id.drink_num))
    }

    @Test
    fun aPathWithoutARouteGroupFails() {
        val activity = launch() as MainActivity
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_pager) as ZyRunFragment
        // push takes the group from the path's second split part, "no_group" for "/no_group/page",
        // and the test expects no route group class with that name, so Class.forName throws.
        assertThrows(ClassNotFoundException::class.java) { fragment.router.push("/no_group/page") }
    }
}
