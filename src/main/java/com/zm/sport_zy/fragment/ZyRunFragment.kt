/*
 * Builds a daily health dashboard: a sleep timer, a water-intake counter, a mood picker, step
 * statistics, a one-time sign-in and a link to an article page. The layout is inflated in
 * onCreateView, and all wiring happens once in initViews when the fragment first becomes visible.
 * The sleep and mood choices live in fragment fields that their popups read and write, while the
 * drink and sign-in state sit in Ref holders shared only with their click listeners. Step figures
 * come from StepManager, first from saved steps and then from its live callback.
 */
package com.zm.sport_zy.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bravavik.android.popup.CustomPopWindow
import com.yx.yqyd.R
import com.zm.common.BaseFragment
import com.zm.common.util.ToastUtils
import com.zm.sport_zy.util.StepManager
import kotlin.jvm.internal.Ref

class ZyRunFragment : BaseFragment() {

    /**
     * True from confirming the sleep popup until the next tap on the sleep tile; that tap stops
     * the chronometer instead of opening the popup.
     */
    private var sleeping = false
    /**
     * Both popups are built on first use and reused until one of their buttons dismisses them and
     * clears the field, so the next tap builds a fresh one.
     */
    private var sleepPopup: CustomPopWindow? = null
    private var moodPopup: CustomPopWindow? = null
    // -1 means no mood has been chosen yet
    private var moodIndex = -1

    fun getMoodIndex(): Int {
        return moodIndex
    }

    fun isSleeping(): Boolean {
        return sleeping
    }

    fun setMoodIndex(index: Int) {
        moodIndex = index
    }

    fun setSleeping(value: Boolean) {
        sleeping = value
    }

    override fun onBackStackChanged() {
        super.onBackStackChanged()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hw_run_fragment, container, false)
    }

    /**
     * Listeners are attached here rather than in onCreateView, so the drink count and sign-in
     * state start at zero and false each time this runs.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        view?.let {
            initViews(it)
        }
    }

    private fun initViews(root: View) {
        root.findViewById<Chronometer>(R.id.sleep_time)?.text = "00:00:00"

        //睡眠监测
        root.findViewById<LinearLayout>(R.id.sleep)?.setOnClickListener {
            if (!isSleeping()) {
                if (sleepPopup == null) {
                    sleepPopup = createSleepPopup(context)
                }
                sleepPopup?.showAtLocation(
                    root.findViewById<View>(R.id.hw_layout), Gravity.CENTER,
                    0, 0
                )
            } else {
                // Stopping leaves the last elapsed time showing on the chronometer.
                setSleeping(false)
                root.findViewById<Chronometer>(R.id.sleep_time)?.stop()
            }
        }

        //饮水记录
        val drinkCount = Ref.IntRef()
        drinkCount.element = 0
        // The counter lives only in this IntRef and is not saved, so it is lost whenever the
        // fragment is recreated.
        root.findViewById<LinearLayout>(R.id.drink).setOnClickListener(DrinkClickListener(drinkCount, root))

        //心情记录
        root.findViewById<LinearLayout>(R.id.mood).setOnClickListener {
            if (moodPopup == null) {
                moodPopup = createMoodPopup(context)
            }
            moodPopup?.showAtLocation(
                root.findViewById<View>(R.id.hw_layout), Gravity.BOTTOM,
                0, 0
            )
        }

        StepManager.startTracking(activity!!)
        root.findViewById<TextView>(R.id.step_num)?.text = StepManager.loadSavedSteps().toString()
        // Distance is steps times 0.7 m, truncated, and heat is steps times 20; for example, 1000
        // steps gives 700 m and 20000.
        root.findViewById<TextView>(R.id.mi_num)?.text =
            "相当于走了" + (StepManager.loadSavedSteps() * 0.7f).toInt() + "米\n请继续努力"
        root.findViewById<TextView>(R.id.heat_num)?.text = (StepManager.loadSavedSteps() * 20).toString()
        // Live totals replace the saved figures, using the same formulas as above.
        StepManager.setTotalStepCallback {
            root.findViewById<TextView>(R.id.step_num)?.text = it.toString()
            root.findViewById<TextView>(R.id.mi_num)?.text = "相当于走了" + (it * 0.7f).toInt() + "米\n请继续努力"
            root.findViewById<TextView>(R.id.heat_num)?.text = (it * 20).toString()
        }

        //签到
        val signed = Ref.BooleanRef()
        signed.element = false
        root.findViewById<RelativeLayout>(R.id.sign_in).setOnClickListener(SignInClickListener(signed, root))

        //科普文章
        root.findViewById<RelativeLayout>(R.id.kepu).setOnClickListener {
            router.push("/hw_run/zy_run_detail")
        }

    }

    /**
     * 心情选择弹层
     */
    private fun createMoodPopup(context: Context?): CustomPopWindow {
        // The pending choice starts from the stored mood, so reopening pre-checks that radio
        // button by child position; index 0 to 2 must match the RadioGroup's child order.
        val selected = Ref.IntRef()
        selected.element = moodIndex
        var mood =
            LayoutInflater.from(context).inflate(R.layout.mood_pop, null)

        if (selected.element != -1) {
            (mood.findViewById<RadioGroup>(R.id.rg_pop)
                .getChildAt(selected.element) as RadioButton).isChecked = true
        }

        //取消
        mood.findViewById<TextView>(R.id.no_select).setOnClickListener {
            // Cancel drops the popup, and with it any unconfirmed pick; the next open rebuilds
            // from moodIndex.
            moodPopup?.dismiss()
            moodPopup = null
        }

        //确定
        mood.findViewById<TextView>(R.id.mood_select).setOnClickListener {
            // Confirm stores the pick only if a button was chosen, and maps 0, 1 and 2 to the
            // three mood labels; any other value leaves the label unchanged.
            if (selected.element != -1) {
                setMoodIndex(selected.element)
                if (getMoodIndex() == 0) {
                    view?.findViewById<TextView>(R.id.mood_detail)?.text = "不好"
                } else if (getMoodIndex() == 1) {
                    view?.findViewById<TextView>(R.id.mood_detail)?.text = "一般"
                } else if (getMoodIndex() == 2) {
                    view?.findViewById<TextView>(R.id.mood_detail)?.text = "很好"
                }
                moodPopup?.dismiss()
                moodPopup = null
            } else {
                ToastUtils.toast("请先选择心情！")
            }
        }

        mood.findViewById<RadioGroup>(R.id.rg_pop).setOnCheckedChangeListener(MoodRadioListener(selected))

        return CustomPopWindow.PopupWindowBuilder(context).setView(mood).setFocusable(true)
            .setOutsideTouchable(true).enableBackgroundDark(true).create()
    }

    /**
     * 睡眠监测弹层
     */
    private fun createSleepPopup(context: Context?): CustomPopWindow {
        var sleep =
            LayoutInflater.from(context).inflate(R.layout.sleep_pop, null)

        //稍后再说
        sleep.findViewById<TextView>(R.id.wait).setOnClickListener {
            sleepPopup?.dismiss()
            sleepPopup = null

        }
        //开始睡眠监测
        sleep.findViewById<TextView>(R.id.yes).setOnClickListener {
            startSleepTimer()
            sleepPopup?.dismiss()
            sleepPopup = null
        }

        return CustomPopWindow.PopupWindowBuilder(context).setView(sleep).setFocusable(true)
            .setOutsideTouchable(true).enableBackgroundDark(true).create()
    }

    /**
     *开始睡眠监测,开启计时
     */
    private fun startSleepTimer() {
        setSleeping(true)
        view?.findViewById<Chronometer>(R.id.sleep_time)?.base = SystemClock.elapsedRealtime()
        // This is measured right after base is set to now, so it is 0 and the format becomes
        // "00:%s", giving 00:MM:SS for the first hour.
        val hour: Long = (SystemClock.elapsedRealtime() -
                view?.findViewById<Chronometer>(R.id.sleep_time)?.base!!) / 1000 / 60
        view?.findViewById<Chronometer>(R.id.sleep_time)?.format = "0" + hour + ":%s"
        // Past an hour the chronometer's own text already holds the hours (H:MM:SS), so the "00:"
        // prefix no longer fits: from then on each tick writes the time as HH:MM:SS.
        view?.findViewById<Chronometer>(R.id.sleep_time)?.setOnChronometerTickListener {
            // Past the hour the listener overwrites the text each tick; for example, 3725 s shows
            // 01:02:05.
            val seconds = (SystemClock.elapsedRealtime() - it.base) / 1000
            if (seconds >= 3600) it.text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
        view?.findViewById<Chronometer>(R.id.sleep_time)?.start()
    }

    /**
     * Each click increments the shared count and shows it; the count has no upper bound.
     */
    class DrinkClickListener(private val count: Ref.IntRef, private val root: View?) : View.OnClickListener {
        override fun onClick(view: View) {
            count.element++
            root?.findViewById<TextView>(R.id.drink_num)!!.text = "" + count.element
        }
    }

    /**
     * Only the first click changes the background and tip; later clicks leave the signed state as
     * it is.
     */
    class SignInClickListener(private val signed: Ref.BooleanRef, private val root: View?) : View.OnClickListener {
        override fun onClick(view: View) {
            if (!signed.element) {
                signed.element = true
                root?.findViewById<RelativeLayout>(R.id.sign_in)!!.setBackgroundResource(R.drawable.shape_main_project_6dp)
                root?.findViewById<TextView>(R.id.sign_tip)?.text = "恭喜您\n今日已签到"
                root?.findViewById<TextView>(R.id.sign_tip)?.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Maps the three radio ids to indices 0 to 2; any other id leaves the previous selection
     * untouched.
     */
    class MoodRadioListener(private val selected: Ref.IntRef) : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            when (checkedId) {
                R.id.rb_pop1 -> selected.element = 0
                R.id.rb_pop2 -> selected.element = 1
                R.id.rb_pop3 -> selected.element = 2
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
