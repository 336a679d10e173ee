/*
 * Fills the seven view fields of ActivityAlbum from the given view tree, looking each one up by id
 * and checking its type. A missing id or a view of the wrong type makes the lookup throw, with the
 * quoted field description in the message. unbind clears nothing, so the fields keep their views.
 */
package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wpap.poster.maker.style.popart.R;

public final class ActivityAlbum_ViewBinding implements Unbinder {
    /**
     * For an activity bound with ButterKnife.bind, source is the window's decor view, which
     * contains the content set in onCreate.
     */
    public ActivityAlbum_ViewBinding(ActivityAlbum target, View source) {

        target.mGvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'mGvPhoto'", GridView.class);
        target.mTvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'mTvAlbumName'", TextView.class);
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mRlAlbumList = Utils.findRequiredViewAsType(source, R.id.rl_album_list, "field 'mRlAlbumList'", RelativeLayout.class);
        target.mLvAlbumList = Utils.findRequiredViewAsType(source, R.id.lv_album_list, "field 'mLvAlbumList'", ListView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        target.mLlAdsContainer = Utils.findRequiredViewAsType(source, R.id.ll_ads_container, "field 'mLlAdsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
