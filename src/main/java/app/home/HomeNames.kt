package app.home

import app.ui.binding.MainTabsBinding

// The names the home tab host reads, over the binding's members.

val MainTabsBinding.homeViewPager get() = viewPager
