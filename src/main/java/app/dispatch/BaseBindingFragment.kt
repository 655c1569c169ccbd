/*
 * Binds the already inflated view and creates a fragment-scoped view model whose class is read
 * from the subclass's generic superclass. It then runs the base view setup and observes the
 * model's event and result streams. If any setup step throws, navigation is popped, a failure
 * event is reported and the rest is skipped, leaving the lateinit fields unset. hasBinding tells
 * callers whether both fields exist.
 */
package app.dispatch

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.dialog.ProgressDialogFragment
import app.wallpaper.analytics.Engine4Event
import app.wallpaper.analytics.EventReporter
import app.viewmodel.WallpaperViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<T : ViewDataBinding, V : WallpaperViewModel> : BaseFragment() {

    lateinit var dataBinding: T
    val binding: T
        get() = dataBinding
    lateinit var viewModel: V

    override fun onViewCreated(view: View, bundle: Bundle?) {
        try {
            // Throws, and so takes the failure path, when the view's layout is not a data-binding
            // layout.
            dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!! as T
            this.dataBinding.setLifecycleOwner(this)
            // The view model class is the second type argument of the subclass's superclass.
            // (Some bases list it first, so the argument that is a view model class is taken.)
            val superType = javaClass.genericSuperclass
            // Only the direct superclass is read, so a subclass that declares no type arguments
            // fails the ParameterizedType cast.
            viewModel = ViewModelProvider(this).get(
                (superType as ParameterizedType).actualTypeArguments.first { it is Class<*> && WallpaperViewModel::class.java.isAssignableFrom(it) } as Class<V>
            )
        } catch (e: Exception) {
            popNavigation()
            EventReporter.instance.trackRawEvent(Engine4Event.FailConstructViewModel.eventName + "fragment")
            return
        }
        // Runs after viewModel is set because the base onViewCreated calls onViewReady.
        super.onViewCreated(view, bundle)
        observeViewModel(viewModel)
    }

    open fun acceptConfig(config: ProgressDialogFragment.Configuration): Boolean {
        return true
    }

    fun hasBinding(): Boolean {
        return ::viewModel.isInitialized && ::dataBinding.isInitialized
    }

    fun observeViewModel(viewModel: WallpaperViewModel) {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.eventLiveData.observe(viewLifecycleOwner, ValueObserver(this))
        viewModel.resultLiveData.observe(viewLifecycleOwner, ResultObserver(this))
    }
}
