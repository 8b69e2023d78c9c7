/*
 * Feeds a RecyclerView with thumbnails of the given image addresses and inserts one native ad row
 * at adapter position 3. Adapter positions map to array indexes by skipping that row, and the row
 * is counted only when the list has at least three images. Tapping a thumbnail opens ImagePreview
 * with that image's address under "ImageURL".
 */
package com.garnevo.wwethemesongs.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.NativeAdLayout;
import com.garnevo.wwethemesongs.ImagePreview;
import com.garnevo.wwethemesongs.R;
import com.garnevo.wwethemesongs.util.Utils;
import com.squareup.picasso.Picasso;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private final Activity mActivity;
    private final String[] mFileList;
    /**
     * Returned by getItemViewType for the ad row; every other row gets the default type 0.
     */
    public static final int NATIVE_AD_VIEW = 1;
    // Adapter position of the native ad row
    private static final int NATIVE_AD_POSITION = 3;

    /**
     * The array is kept as given, not copied, so later changes to it appear on the next bind.
     */
    public GalleryAdapter(final Activity activity, final String[] fileList) {
        mActivity = activity;
        mFileList = fileList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so only position 3 inflates the ad layout.
        if (viewType == NATIVE_AD_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_list_row_native_ad, parent, false);
            return new NativeAdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_list_row, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            if (holder instanceof NormalViewHolder) {
                final NormalViewHolder normalHolder = (NormalViewHolder) holder;
                // Rows after the native ad are shifted by one
                final int fileIndex = position > NATIVE_AD_POSITION ? position - 1 : position;
                // For example, five images give six rows: positions 0 to 2 use indexes 0 to 2,
                // position 3 is the ad, and positions 4 and 5 use indexes 3 and 4. Picasso scales
                // each image to a 200 by 200 square, cropping from the centre.
                Picasso.get()
                        .load(mFileList[fileIndex])
                        .resize(200, 200)
                        .centerCrop()
                        .into(normalHolder.imageResource);

                // The position is read at bind time and kept by the listener, which applies the
                // same shift to choose the address to open.
                final int itemPosition = holder.getAdapterPosition();
                normalHolder.imageResource.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ImagePreview.class);
                        intent.putExtra("ImageURL", mFileList[itemPosition > NATIVE_AD_POSITION ? itemPosition - 1 : itemPosition]);
                        mActivity.startActivity(intent);
                    }
                });
            } else if (holder instanceof NativeAdViewHolder) {
                // The ad container is filled through Utils each time this row is bound.
                Utils.showNativeAd(mActivity, ((NativeAdViewHolder) holder).nativeAdContainer);
            }
        } catch (Exception e) {
            // An exception while binding is printed and the row is left unfilled; it does not stop
            // the list.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows. One extra row is counted for the native ad, if it has room.
        if (mFileList == null) {
            return 0;
        }
        // With two images the count is 2, so position 3 is never reached; with exactly three, the
        // count is 4 and the ad becomes the last row.
        if (mFileList.length < NATIVE_AD_POSITION) {
            return mFileList.length;
        }
        return mFileList.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position is checked, so getItemCount must keep position 3 out of range when
        // there are fewer than three images.
        if (position == NATIVE_AD_POSITION) {
            return NATIVE_AD_VIEW;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * The thumbnail view is found once, when the holder is created, so binding does not search the
     * layout again.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        ImageView imageResource;

        public NormalViewHolder(View itemView) {
            super(itemView);
            imageResource = itemView.findViewById(R.id.image_resource);
        }
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        NativeAdLayout nativeAdContainer;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            nativeAdContainer = itemView.findViewById(R.id.native_ad_container);
        }
    }
}
