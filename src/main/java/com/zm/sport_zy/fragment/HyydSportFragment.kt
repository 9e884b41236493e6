/*
 * Shows the hw_kp layout, whose back button pops the fragment back stack.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ys.peaswalk.databinding.HwKpBinding
import com.zm.common.BaseFragment

/**
 * 科普文章
 */
class HyydSportFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = HwKpBinding.inflate(inflater, container, false)
        // Popping reverses the Router push that opened this page, removing it and showing the
        // hidden fragment again.
        binding.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }
}
