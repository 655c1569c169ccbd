/*
 * Checks the app's data binding layouts under Robolectric. Every inflation goes through an
 * inflater that carries a Material theme. One test inflates each layout listed by the two binding
 * mappers and checks that every view field of its binding is set. Another lays chosen screens out
 * at 360 x 640 and checks that each has an opaque background and visible, labelled views that do
 * not overlap. The last two tests check that a binding variable shows only after
 * executePendingBindings, and that BindingAdapter builds rows, binds them and reports clicks.
 */
package app.ui.binding

import android.app.Application
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConfirmDialogBinding
import app.ui.adapter.BindingAdapter
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.model.MoreAppModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {
    /**
     * The Material theme wrapper lets Material widgets in these layouts inflate; every inflation
     * in the class uses this inflater.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )

    /** Every view field a binding declares, down to ViewDataBinding. */
    private fun viewFields(binding: ViewDataBinding): Map<String, Any?> {
        // Maps each field name to the view it holds.
        val fields = mutableMapOf<String, Any?>()
        var type: Class<*> = binding.javaClass
        // Walks from the concrete binding class up through its superclasses and stops before
        // ViewDataBinding, so the base class's own fields are skipped.
        while (type != ViewDataBinding::class.java) {
            // Only instance fields whose type is View or a subclass are kept. putIfAbsent keeps
            // the subclass's field when a superclass declares a field with the same name.
            type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                .forEach { it.isAccessible = true; fields.putIfAbsent(it.name, it.get(binding)) }
            type = type.superclass
        }
        return fields
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithEachBoundView() {
        // The billing module's mapper and the app's.
        val layouts = listOf(
            com.tp.inappbilling.DataBinderMapperImpl.layoutIds,
            com.hd.hdvideo.wallpaper.DataBinderMapperImpl.layoutIds
        )
        // Counts the inflated layouts. The final check ties the total to 35, so adding a layout to
        // a mapper or dropping one changes the count.
        var checked = 0
        for (ids: SparseIntArray in layouts) {
            for (i in 0 until ids.size()) {
                val layoutId = ids.keyAt(i)
                // The resource entry name labels each failure message.
                val name = inflater.context.resources.getResourceEntryName(layoutId)
                // The FrameLayout gives the inflation a parent for layout params without attaching
                // the result to it.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(inflater.context), false)
                assertNotNull(name, binding)
                // getBinding on the root must return this same binding, which shows the root was
                // tagged with it.
                assertSame(name, binding, DataBindingUtil.getBinding(binding!!.root))
                for ((field, view) in viewFields(binding)) {
                    // A null field means the layout did not supply a view the binding declares.
                    assertNotNull("$name: $field", view)
                }
                checked++
            }
        }
        assertEquals(35, checked)
    }

    /** The layout laid out on a 360 x 640 screen. */
    private fun screen(layout: Int, before: (View) -> Unit = {}): View = inflater.inflate(layout, null).apply {
        // before runs ahead of measuring, so a caller can change the view (activity_main opens its
        // drawer) and have that state laid out.
        before(this)
        // Both dimensions are EXACTLY, so the root takes exactly 360 x 640 whatever its own layout
        // params say.
        measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        layout(0, 0, 360, 640)
    }

    /** Each view shows, has a size and its label or art, and none overlaps another. */
    private fun assertDrawnWhole(root: View, vararg views: View) {
        val rects = views.map { view ->
            val name = view.toString()
            // The view and every ancestor up the parent chain must be VISIBLE, and the view must
            // have a non-zero width and height.
            assertTrue(name, generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE } && view.width > 0 && view.height > 0)
            when (view) {
                is TextView -> assertTrue(name, view.text.isNotBlank())
                is ImageView -> assertNotNull(name, view.drawable)
                is LinearLayout -> (view.getChildAt(0) as? TextView)?.let { assertTrue(name, it.text.isNotBlank()) }
            }
            // The rect starts at the view's own size and is shifted by the left and top of the
            // view and of each ancestor, giving its place in root coordinates. For example, a 40 x
            // 40 view at (10, 5) inside a parent at (0, 100) becomes (10, 105, 50, 145).
            generateSequence(view) { it.parent as? View }.fold(Rect(0, 0, view.width, view.height)) { r, v -> r.apply { offset(v.left, v.top) } }
        }
        // Each pair is compared once. Rect.intersects needs a shared interior, so rows that only
        // touch at an edge pass.
        for (i in rects.indices) for (j in i + 1 until rects.size) assertFalse("${rects[i]} ${rects[j]}", Rect.intersects(rects[i], rects[j]))
    }

    /**
     * Uses the root's background, or its first child's background when the root has none. The cast
     * fails unless the background is a ColorDrawable, and its alpha must be 255.
     */
    private fun assertOpaque(root: View) =
        assertEquals(255, ((root.background ?: (root as ViewGroup).getChildAt(0).background) as ColorDrawable).alpha)

    @Test
    fun screensAreOpaqueWithEachRowPlacedAndLabelledAndEachButtonDrawn() {
        // Looks up each listed id in the root and returns the views as an array for the vararg
        // call.
        fun ids(root: View, vararg ids: Int) = ids.map { root.findViewById<View>(it) }.toTypedArray()
        for ((layout, shown) in listOf(
            R.layout.fragment_settings to intArrayOf(R.id.backButton, R.id.titleTv, R.id.notificationSwitch, R.id.autoplaySwitch, R.id.privacyPolicyButton, R.id.resetButton, R.id.contactButton),
            R.layout.fragment_request to intArrayOf(R.id.backButton, R.id.titleTv, R.id.emailLabel, R.id.emailEDT, R.id.subjectLabel, R.id.subjectEDT, R.id.detailedInfoLabel, R.id.detailedInfoEDT, R.id.submitButton),
            R.layout.fragment_detail to intArrayOf(R.id.backButton, R.id.ivOptionPreview, R.id.heartImageView, R.id.downloadButton, R.id.shareButton),
            R.layout.fragment_editor to intArrayOf(R.id.backButton, R.id.titleTv, R.id.previewCheckbox, R.id.setWallpaperButton),
            R.layout.fragment_list_wallpaper to intArrayOf(R.id.backButtonToolbar),
            R.layout.fragment_collection to intArrayOf(R.id.menuBtn),
            R.layout.fragment_policy to intArrayOf(R.id.backButton)
        )) {
            val root = screen(layout)
            assertOpaque(root)
            assertDrawnWhole(root, *ids(root, *shown))
        }
        val search = screen(R.layout.fragment_search)
        assertOpaque(search)
        // The search box has no id checked here and is found by its binding tag.
        assertDrawnWhole(search, search.findViewById(R.id.backButton), search.findViewWithTag("binding_1"), search.findViewById(R.id.cancel_button))
        val preview = screen(R.layout.layout_preview)
        assertDrawnWhole(preview, *ids(preview, R.id.imageGoogle, R.id.newsGoogle, R.id.photosGoogle, R.id.storeGoogle, R.id.callGoogle, R.id.messageGoogle, R.id.chromeGoogle, R.id.cameraGoogle))
        // The signed-out drawer: the login row shows; the avatar and name row waits for an account.
        val main = screen(R.layout.activity_main) { (it as DrawerLayout).openDrawer(GravityCompat.START, false) }
        assertDrawnWhole(main, *ids(main, R.id.loginButton, R.id.vipView, R.id.favoriteButton, R.id.downloadButton, R.id.localButton, R.id.requestButton, R.id.settingsButton))
        // The login row and the name row each sit directly inside their own container.
        assertSame(main.findViewById<View>(R.id.loginContainerView), main.findViewById<View>(R.id.loginButton).parent)
        assertSame(main.findViewById<View>(R.id.userContainerView), main.findViewById<View>(R.id.nameTv).parent)
        // Signed out, the user container is GONE, so its rows are not passed to assertDrawnWhole.
        assertEquals(View.GONE, main.findViewById<View>(R.id.userContainerView).visibility)
    }

    @Test
    fun aVariableSetOnABindingShowsAfterExecutePendingBindings() {
        // Builds the generated Impl directly, with an empty DataBindingComponent, around an
        // inflated item_more_app view.
        val binding: MoreAppItemBinding =
            MoreAppItemBindingImpl(object : androidx.databinding.DataBindingComponent {}, inflater.inflate(com.hd.hdvideo.wallpaper.R.layout.item_more_app, null))
        binding.setModel(MoreAppModel(name = "Clock Widgets", thumbnail = null))
        // Setting the model only marks the binding as pending; the name reaches the view when
        // executePendingBindings runs, and after that nothing is pending.
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertEquals("Clock Widgets", binding.nameText.text.toString())
        assertTrue(!binding.hasPendingBindings())
    }

    @Test
    fun bindingAdapterInflatesRowsThroughTheMapperBindsThemAndReportsClicks() {
        // The first lambda gives each row's layout; the second copies the item into the row's
        // title view.
        val adapter = BindingAdapter<String, ConfirmDialogBinding>(
            { com.hd.hdvideo.wallpaper.R.layout.dialog_confirm_iap },
            { binding, item, _ -> binding.titleView.text = item })
        val clicks = mutableListOf<Pair<Int, String>>()
        adapter.onItemClick = { position, item -> clicks += position to item }
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        adapter.setData(listOf("Monthly", "Yearly"))
        // A fixed 480 x 2000 size leaves room for both rows to be laid out as children 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        // getBinding finds the row's binding only because the adapter inflated it through
        // DataBindingUtil.
        val second = DataBindingUtil.getBinding<ConfirmDialogBinding>(list.getChildAt(1))!!
        assertEquals("Yearly", second.titleView.text.toString())
        second.root.performClick()
        // A click reports the adapter position together with its item.
        assertEquals(listOf(1 to "Yearly"), clicks)
    }
}
