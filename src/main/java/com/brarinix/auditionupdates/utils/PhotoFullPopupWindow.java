/*
 * Shows an image in a full-screen, zoomable popup over a blurred copy of that image. All the work
 * happens in the constructor. It inflates the layout and wires the close button. It then either
 * uses a given bitmap at once or loads the URL through Glide, with a spinner until the bitmap
 * arrives. Either way, constructing the object shows the popup centred over v. On devices too old
 * for the blur, the backdrop is instead coloured from a palette.
 */
package com.brarinix.auditionupdates.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.brarinix.auditionupdates.R;

public class PhotoFullPopupWindow extends PopupWindow {
    private static PhotoFullPopupWindow instance;
    View view;
    Context mContext;
    ViewGroup parent;

    PhotoView photoView;
    ProgressBar loading;

    /**
     * A non-null bitmap takes precedence, and imageUrl is then ignored.
     */
    public PhotoFullPopupWindow(final Context context, int resource, final View v, final String imageUrl, Bitmap bitmap) {
        // Inflating with a null parent drops the layout root's own params, so the MATCH_PARENT
        // size given here decides the popup's size.
        super(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_imageview_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setElevation(5.0f);
        }
        mContext=context;
        view = this.getContentView();
        ImageButton closeButton = view.findViewById(R.id.ib_close);
        // Being both focusable and outside-touchable lets a touch outside the popup or the back
        // key dismiss it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the popup window
                PhotoFullPopupWindow.this.dismiss();
            }
        });
        photoView = view.findViewById(R.id.image);
        loading = view.findViewById(R.id.loading);
        photoView.setMaximumScale(6);
        // The image's container is kept as a field because the Glide callback also sets the
        // blurred background on it.
        parent = (ViewGroup) photoView.getParent();
        if (bitmap!=null){
            loading.setVisibility(View.GONE);
            // View.setBackground needs API 16, so older devices fall back to a palette colour.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                // Shrinking to 50×50 before fastblur blurs 2,500 pixels instead of about 2 million
                // for a 1080×1920 image. Stretching the drawable back over the container softens
                // it further.
                Bitmap blurbm= Bitmap.createScaledBitmap(bitmap, 50, 50, true);
                parent.setBackground(new BitmapDrawable(mContext.getResources(), Constants.fastblur(blurbm)));
            }else {
                Palette palette = Palette.from(bitmap).generate();
                onPalette(palette);
            }
            photoView.setImageBitmap(bitmap);
            this.showAtLocation(v, Gravity.CENTER, 0, 0);

        }else {
            // The spinner runs with no progress value until Glide returns a result or a failure.
            loading.setIndeterminate(true);
            loading.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .error(R.mipmap.icon)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            loading.setIndeterminate(false);
                            loading.setBackgroundColor(Color.LTGRAY);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                                Bitmap blurbm= Bitmap.createScaledBitmap(resource, 50, 50, true);
                                parent.setBackground(new BitmapDrawable(mContext.getResources(), Constants.fastblur(blurbm)));
                            }else {
                                Palette palette = Palette.from(resource).generate();
                                onPalette(palette);
                            }
                            photoView.setImageBitmap(resource);
                            loading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(photoView);
            // The popup is shown right away, before loading ends, so the spinner is visible.
            this.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Paints the container one level above the blurred one with the palette's dark vibrant colour,
     * or grey when the palette has none. A null palette changes nothing.
     */
    public void onPalette(Palette palette) {
        if (null != palette) {
            ViewGroup grandParent = (ViewGroup) photoView.getParent().getParent();
            grandParent.setBackgroundColor(palette.getDarkVibrantColor(Color.GRAY));
        }
    }

}
