package z2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Stand-in alias: Glide's {@link CustomTarget} under its shrunk name, with b() for onResourceReady and i() for onLoadCleared. */
public abstract class c_2<T> extends CustomTarget<T> {

    public abstract void b(T resource);

    public abstract void i(Drawable placeholder);

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        b(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        i(placeholder);
    }
}
