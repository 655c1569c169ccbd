/*
 * Base binding for a tabbed main screen with a settings button, status bar, tab bar and view
 * pager. The constructor takes these views but forwards only the binding component, root and local
 * field count to ViewDataBinding, and stores none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hd.hdvideo.wallpaper.ui.custom.StatusBarView;
import com.hd.hdvideo.wallpaper.ui.custom.TabBarLayout;

public abstract class MainTabBinding extends ViewDataBinding {
  public MainTabBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull ImageButton settingsButton,
      @NonNull StatusBarView statusBar, @NonNull TabBarLayout tabLayout,
      @NonNull ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
  }
}
