/*
 * Launches MainActivity under Robolectric to check that the run fragment sits in main_pager,
 * shown, with zero step and distance texts, and that each view-binding class inflates its layout
 * with the expected views bound.
 */
package com.ys.peaswalk

import android.view.LayoutInflater
import android.widget.TextView
import com.ys.peaswalk.databinding.ComYxYqydUiTextActivityBinding
import com.ys.peaswalk.databinding.FragmentMainBinding
import com.ys.peaswalk.databinding.FragmentSplashAdBinding
import com.ys.peaswalk.databinding.HwKpBinding
import com.ys.peaswalk.databinding.HwRunFragmentBinding
import com.ys.peaswalk.databinding.MoodPopBinding
import com.ys.peaswalk.databinding.SleepPopBinding
import com.zm.sport_zy.fragment.ZyRunFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTheHealthScreenInMainPager() {
        // setup runs create, start, postCreate, resume and visible, so the fragment transaction is
        // committed and its views attached.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_pager)
        assertTrue(fragment is ZyRunFragment)
        // The fragment's view must be a direct child of the main_pager container.
        assertSame(activity.findViewById(R.id.main_pager), fragment!!.requireView().parent)
        assertTrue(fragment.requireView().isShown)
        assertEquals("0", activity.findViewById<TextView>(R.id.step_num).text.toString())
        assertEquals("相当于走了0米\n请继续努力", activity.findViewById<TextView>(R.id.mi_num).text.toString())
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // Only create is run, since inflating needs just the activity as a themed context.
        val inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity::class.java).create().get())
        assertEquals(R.id.tv_text, ComYxYqydUiTextActivityBinding.inflate(inflater).tvText.id)
        assertEquals(R.id.bottom_navigation, FragmentMainBinding.inflate(inflater).bottomNavigation.id)
        val splash = FragmentSplashAdBinding.inflate(inflater)
        assertSame(splash.root, splash.layout)
        assertEquals(R.id.txt_app_name, splash.txtAppName.id)
        assertEquals(R.id.tv_title, HwKpBinding.inflate(inflater).tvTitle.id)
        assertEquals(R.id.step_num, HwRunFragmentBinding.inflate(inflater).stepNum.id)
        val mood = MoodPopBinding.inflate(inflater)
        // rbPop3 must be the third child, index 2, of rgPop.
        assertSame(mood.rbPop3, mood.rgPop.getChildAt(2))
        assertEquals(R.id.yes, SleepPopBinding.inflate(inflater).yes.id)
    }
}
