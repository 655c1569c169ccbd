/*
 * Binds one suggested-app row. It is a Kotlin three-argument function that takes the item binding,
 * the app model and the position, stores the model on the binding and returns Unit. The single
 * shared instance is the one AppSuggestionViewModel passes to the adapter.
 */
package com.hd.hdvideo.wallpaper.ui.appsuggestion;

import app.ui.binding.MoreAppItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hd.hdvideo.wallpaper.data.model.MoreAppModel;

public final class MoreAppBinder extends Lambda implements Function3 {
    public static final MoreAppBinder instance = new MoreAppBinder();

    public MoreAppBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        MoreAppItemBinding binding = (MoreAppItemBinding) obj;
        MoreAppModel model = (MoreAppModel) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "model");
        // Only the model is used. The position is unboxed and dropped, and a null binding or model
        // throws before this line.
        binding.setModel(model);
        return Unit.INSTANCE;
    }
}
