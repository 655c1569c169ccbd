package app.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hd.hdvideo.wallpaper.R;

/**
 * Options of the detail screen's preview popup (lock screen, home screen, plain image) and the
 * preview mode currently chosen.
 */
public final class PreviewController extends BaseAdapter {

    public enum Mode {
        PREVIEW_LOCK,
        PREVIEW_HOME,
        PREVIEW_IMAGE
    }

    /** Labels in the order of Mode. */
    public static final int[] OPTION_NAMES = {R.string.set_wallpaper_lock, R.string.set_wallpaper_home, R.string.image};

    public final Context context;
    public Mode mode = Mode.PREVIEW_LOCK;

    public PreviewController(Context context) {
        this.context = context;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return OPTION_NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return context.getString(OPTION_NAMES[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_preview_option, parent, false);
        TextView name = view.findViewById(R.id.tvOptionName);
        name.setText(OPTION_NAMES[position]);
        // The chosen mode is the one drawn selected.
        name.setSelected(mode.ordinal() == position);
        return view;
    }
}
