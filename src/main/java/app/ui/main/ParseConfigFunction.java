/*
 * RxJava mapping step that parses the raw config string into a ConfigModel and saves it to local
 * storage. The same model is then passed downstream, so the cached copy and the emitted value
 * match.
 */
package app.ui.main;

import com.hd.hdvideo.wallpaper.data.model.ConfigModel;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Function;

public final class ParseConfigFunction implements Function {
    public final MainViewModel viewModel;

    public ParseConfigFunction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MainViewModel mainViewModel = this.viewModel;
        String str = (String) obj;
        ConfigModel newInstance = ConfigModel.Companion.newInstance(str);
        // The save runs before the model is emitted, so storage holds it even if a later step in
        // the chain fails.
        mainViewModel.localStorage.saveConfig(newInstance);
        return newInstance;
    }
}
