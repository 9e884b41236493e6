package com.zm.common

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

open class BaseFragment : Fragment(), FragmentManager.OnBackStackChangedListener {

    val router by lazy { Router(this) }
    /**
     * Kept per instance, so a fragment shown again from the back stack does not fire
     * onFragmentFirstVisible a second time.
     */
    private var visibleOnce = false

    /**
     * Called once, the first time the fragment is resumed with its view in place.
     */
    open fun onFragmentFirstVisible() {}

    override fun onBackStackChanged() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with onDetach, so the manager holds no listener for a detached fragment.
        parentFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onDetach() {
        parentFragmentManager.removeOnBackStackChangedListener(this)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // A resume without a view does not count as the first visible one.
        if (!visibleOnce && view != null) {
            visibleOnce = true
            onFragmentFirstVisible()
        }
    }

    /**
     * Opens routes registered by the ARouter$$Group$$<group> classes: the destination fragment
     * takes the place of this fragment in its container, on the back stack.
     */
    class Router(private val fragment: Fragment) {
        fun push(path: String) {
            // The group is the first path segment: "/no_group/page" loads
            // ARouter$$Group$$no_group. A missing class throws ClassNotFoundException, and a path
            // without a slash throws IndexOutOfBoundsException.
            val group = Class.forName(
                "com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$" + path.split("/")[1]
            ).getDeclaredConstructor().newInstance() as IRouteGroup
            val routes = HashMap<String, RouteMeta>()
            group.loadInto(routes)
            val route = routes[path] ?: throw IllegalArgumentException("No route for $path")
            // hide keeps this fragment and its state; popping the back stack shows it again.
            fragment.parentFragmentManager.beginTransaction()
                .hide(fragment)
                .add(fragment.id, route.destination.getDeclaredConstructor().newInstance() as Fragment)
                .addToBackStack(path)
                .commit()
        }
    }
}
