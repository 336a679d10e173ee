/*
 * Data-binding mapper that knows a single layout, the banner-ads layout. Method b turns a view of
 * that layout into a LayoutBannerAdsBindingImpl and stores it on the view, and method a lists the
 * library's base-adapters mapper as its one dependency.
 */
package wpap.poster.maker.style.popart;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.a_2;
import androidx.databinding.e_2;

import bindings.LayoutBannerAdsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {
  public static final SparseIntArray layoutIds;
  static {
    // Maps the banner layout's resource id to case 1 of the switch in b; SparseIntArray.get
    // returns 0 for an absent id, which b treats as unknown and answers with null.
    SparseIntArray sparseIntArray = new SparseIntArray(1);
    sparseIntArray.put(R.layout.layout_banner_ads, 1);
    layoutIds = sparseIntArray;
  }

  @Override
  public final List a() {
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final e_2 b(View view) {
    // Looks up the banner layout whatever view is passed, so any view given here must carry the
    // banner's tag, or the call throws.
    int localizedLayoutId = layoutIds.get(R.layout.layout_banner_ads);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/layout_banner_ads_0".equals(tag)) {
            Object[] views = new Object[1];
            e_2.B(view, views, true);
            RelativeLayout container = (RelativeLayout) views[0];
            LayoutBannerAdsBindingImpl binding = new LayoutBannerAdsBindingImpl(view, container);
            binding.dirtyFlags = -1L;
            binding.bannerContainer.setTag(null);
            // The binding is attached to the view under R.id.dataBinding before its flags are set
            // to 1 and C is called.
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.C();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_banner_ads is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
