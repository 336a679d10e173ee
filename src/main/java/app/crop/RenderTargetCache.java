/*
 * Pools render targets by size so that drawQuad can reuse them. A CachedRenderTarget whose count
 * falls below 1 is not freed; it is added to the pool list for its size and to persistentTargets.
 * clearCache frees pooled targets by setting clearing, which makes release actually delete the GL
 * objects.
 */
package app.crop;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public final class RenderTargetCache {
    public static boolean clearing;
    public static HashMap cache;
    public static LinkedList<RenderTarget> persistentTargets;

    /**
     * With flag true every pooled target is freed; with false only the pooled targets absent from
     * persistentTargets are freed. Freed targets leave both collections, and nothing happens while
     * either collection is null.
     */
    public static void clearCache(boolean flag) {
        if (cache != null && persistentTargets != null) {
            clearing = true;
            synchronized (cache) {
                for (Object entry : cache.entrySet()) {
                    LinkedList<RenderTarget> targets = (LinkedList<RenderTarget>) ((Map.Entry<?, ?>) entry).getValue();
                    LinkedList<RenderTarget> toTrash = new LinkedList<>();

                    for (RenderTarget target : targets) {
                        if (flag || !persistentTargets.contains(target)) {
                            target.unref();
                            persistentTargets.remove(target);
                            toTrash.add(target);
                        }
                    }
                    targets.removeAll(toTrash);
                }
            }
            clearing = false;
        }
    }

    public static final class CachedRenderTarget extends RenderTarget {
        public CachedRenderTarget(ApproxPoint size) {
            super(size);
        }

        // Returns the target to the pool instead of freeing it, unless the pool is being cleared
        @Override
        public final void release() {
            if (clearing) {
                super.release();
            } else {
                persistentTargets.add(this);
                // Resets the count, which unref left at 0 or below, so the next user starts
                // counting from 0.
                refCount = 0;
                if (cache == null) {
                    cache = new HashMap<>();
                }

                synchronized (cache) {
                    LinkedList<RenderTarget> target = (LinkedList<RenderTarget>) cache.get(this.size);
                    if (target == null) {
                        target = new LinkedList<>();
                        cache.put(this.size, target);
                    }

                    target.add(this);
                }
            }
        }
    }
}
