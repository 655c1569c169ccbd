package app.ui.binding

import android.app.Application
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConfirmDialogBinding
import app.ui.adapter.BindingAdapter
import com.hd.hdvideo.wallpaper.data.model.MoreAppModel
import org.junit.Assert.assertEquals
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
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )

    /** Every view field a binding declares, down to ViewDataBinding. */
    private fun viewFields(binding: ViewDataBinding): Map<String, Any?> {
        val fields = mutableMapOf<String, Any?>()
        var type: Class<*> = binding.javaClass
        while (type != ViewDataBinding::class.java) {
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
        var checked = 0
        for (ids: SparseIntArray in layouts) {
            for (i in 0 until ids.size()) {
                val layoutId = ids.keyAt(i)
                val name = inflater.context.resources.getResourceEntryName(layoutId)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(inflater.context), false)
                assertNotNull(name, binding)
                assertSame(name, binding, DataBindingUtil.getBinding(binding!!.root))
                for ((field, view) in viewFields(binding)) {
                    assertNotNull("$name: $field", view)
                }
                checked++
            }
        }
        assertEquals(35, checked)
    }

    @Test
    fun aVariableSetOnABindingShowsAfterExecutePendingBindings() {
        val binding: MoreAppItemBinding =
            MoreAppItemBindingImpl(object : androidx.databinding.DataBindingComponent {}, inflater.inflate(com.hd.hdvideo.wallpaper.R.layout.item_more_app, null))
        binding.setModel(MoreAppModel(name = "Clock Widgets", thumbnail = null))
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertEquals("Clock Widgets", binding.nameText.text.toString())
        assertTrue(!binding.hasPendingBindings())
    }

    @Test
    fun bindingAdapterInflatesRowsThroughTheMapperBindsThemAndReportsClicks() {
        val adapter = BindingAdapter<String, ConfirmDialogBinding>(
            { com.hd.hdvideo.wallpaper.R.layout.dialog_confirm_iap },
            { binding, item, _ -> binding.titleView.text = item })
        val clicks = mutableListOf<Pair<Int, String>>()
        adapter.onItemClick = { position, item -> clicks += position to item }
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        adapter.setData(listOf("Monthly", "Yearly"))
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        val second = DataBindingUtil.getBinding<ConfirmDialogBinding>(list.getChildAt(1))!!
        assertEquals("Yearly", second.titleView.text.toString())
        second.root.performClick()
        assertEquals(listOf(1 to "Yearly"), clicks)
    }
}
