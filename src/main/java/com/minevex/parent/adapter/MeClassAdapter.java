/*
 * Binds class-album entries to RecyclerView rows. Each entry gets the video layout or the photo
 * layout depending on whether its video url is empty. bindData first fills the parts both layouts
 * share: title, teacher, date, text, praise count and colour, and the share button. It then fills
 * either the video cover and play control, or up to three thumbnails with a total-count label. The
 * adapter never changes an entity itself. Every tap goes to the single OnMeClassListener, and taps
 * are ignored while none is set.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.minevex.parent.R;
import com.minevex.parent.entity.MeClassEntity;

import java.util.List;

import net.belrobex.library.adapter.BaseCommonRecyclerAdapter;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.glide.GlideUtils;

/**
 * 班级相册列表: 有视频地址的一条用视频布局 (类型 2), 其余用图片布局 (类型 1), 与 MeClassHolder 的类型一致
 */
public class MeClassAdapter extends BaseCommonRecyclerAdapter<MeClassHolder, MeClassEntity> {
    private static final int PHOTO = 1;
    private static final int VIDEO = 2;
    /**
     * Receiver of all row taps; it may stay null, so each click handler checks it first.
     */
    private OnMeClassListener onMeClassListener;

    public MeClassAdapter(Context context) {
        super(context);
    }

    public void setOnMeClassListener(OnMeClassListener onMeClassListener) {
        this.onMeClassListener = onMeClassListener;
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats null and "" alike, so an entry with no video url always gets
        // PHOTO.
        return TextUtils.isEmpty(getItem(position).getVedioUrl()) ? PHOTO : VIDEO;
    }

    @Override
    public MeClassHolder createView(ViewGroup parent, int viewType) {
        // Any type other than VIDEO falls back to the photo layout; the same type is handed to
        // MeClassHolder together with the inflated view.
        View view = inflater.inflate(viewType == VIDEO ? R.layout.common_me_class_video_item : R.layout.common_me_class_photo_item, parent, false);
        return new MeClassHolder(view, viewType);
    }

    @Override
    public void bindData(final MeClassHolder holder, final int position) {
        final MeClassEntity entity = getItem(position);
        // A null or empty title, teacher name or date is shown as an empty string.
        holder.tvTitle.setText(TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
        holder.tvName.setText(TextUtils.isEmpty(entity.getTeacherName()) ? "" : entity.getTeacherName());
        holder.tvDate.setText(TextUtils.isEmpty(entity.getGmtCreate()) ? "" : entity.getGmtCreate());
        holder.tvContent.setVisibility(TextUtils.isEmpty(entity.getContent()) ? View.GONE : View.VISIBLE);
        holder.tvContent.setText(entity.getContent());
        holder.btnPraise.setText(String.valueOf(entity.getCount()));
        // Only isFavorite == 1 gets the highlight colour; 0 or any other value shows grey.
        holder.btnPraise.setTextColor(mContext.getResources().getColor(entity.getIsFavorite() == 1 ? R.color.common_color : R.color.grey));
        holder.btnPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true asks to add the favorite, false to remove it
                if (onMeClassListener != null) {
                    // For example, isFavorite 0 sends true and 1 sends false. Position and entity
                    // are the ones captured at this bind. The adapter touches neither isFavorite
                    // nor count, so the button keeps its old text and colour until the entity
                    // changes and the row is bound again.
                    onMeClassListener.onPraise(position, entity.getIds(), entity.getUids(), entity.getIsFavorite() == 0);
                }
            }
        });
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMeClassListener != null) {
                    onMeClassListener.onShare(entity.getIds());
                }
            }
        });
        // Recomputed from the entity, so it matches the holder's type as long as the entry's video
        // url has not changed since the holder was created.
        if (getItemViewType(position) == VIDEO) {
            // the shared player is attached by the fragment; a rebound row shows its cover again
            holder.superVideo.removeAllViews();
            holder.videoControl.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().loadImg(mContext, entity.getVedioCover(), holder.bigImg, R.mipmap.big_del);
            holder.videoControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMeClassListener != null) {
                        // Hands over the row position, the video url and this row's videoControl
                        // layout.
                        onMeClassListener.onPlayClick(position, entity.getVedioUrl(), holder.videoControl);
                    }
                }
            });
        } else {
            final List<ImageEntity> imgList = entity.getImgList();
            // A null image list counts as zero images, which hides the whole photo line.
            int size = imgList == null ? 0 : imgList.size();
            holder.linePhoto.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
            ImageView[] images = {holder.image1, holder.image2, holder.image3};
            // Only three slots exist, and images past index 2 are counted below but not shown.
            // Slots at or beyond size become INVISIBLE rather than GONE, so they keep their space;
            // two images leave the third slot blank but sized.
            for (int i = 0; i < images.length; i++) {
                // the third image sits in rlImage3 with the count label
                (i == 2 ? holder.rlImage3 : images[i]).setVisibility(i < size ? View.VISIBLE : View.INVISIBLE);
                if (i < size) {
                    GlideUtils.getInstance().loadImg(mContext, imgList.get(i).getImgUrl(), images[i], R.mipmap.dynamic_noimg);
                    // A final copy of i for the anonymous listener, which passes the tapped slot
                    // index and the whole imgList, including images not shown.
                    final int index = i;
                    images[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onMeClassListener != null) {
                                onMeClassListener.onCheckImage(index, imgList);
                            }
                        }
                    });
                }
            }
            // The total is the larger of imgCount and the list size, and the label shows only
            // above three. imgCount 8 with 3 images shows 共8张, 0 with 5 images shows 共5张, and 3
            // with 3 images hides the label.
            int count = Math.max(entity.getImgCount(), size);
            holder.tvNumber.setVisibility(count > images.length ? View.VISIBLE : View.GONE);
            holder.tvNumber.setText("共" + count + "张");
        }
    }

    public interface OnMeClassListener {
        void onShare(String id);

        /**
         * position is the tapped thumbnail slot, 0 to 2, not the row's adapter position.
         */
        void onCheckImage(int position, List<ImageEntity> list);

        void onPlayClick(int position, String videoUrl, RelativeLayout videoControl);

        /**
         * isFavorite: true to add the favorite, false to remove it
         */
        void onPraise(int position, String id, String uids, boolean isFavorite);
    }
}
