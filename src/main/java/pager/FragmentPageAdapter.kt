package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2's fragment adapter under the name the collage maker's layout pages use. */
abstract class FragmentPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment)
