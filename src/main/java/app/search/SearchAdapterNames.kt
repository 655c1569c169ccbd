package app.search

import android.widget.TextView
import app.ui.binding.SectionHeaderBinding

// The section header's "see all" label under the name the search landing adapter reads.
val SectionHeaderBinding.tvSeeAll: TextView get() = seeAllView
