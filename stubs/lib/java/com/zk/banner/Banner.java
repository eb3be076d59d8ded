package com.zk.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.ImageLoader;
import com.zk.banner.loader.VideoLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the zk banner (com.zk.banner.Banner): a ViewPager showing each item through its
 * loader (video URLs through the VideoLoader, the rest through the ImageLoader), an optional
 * "n/total" indicator, and auto-play that waits while a video plays.
 */
public class Banner extends FrameLayout {
    /** Banner styles: no indicator, or the "n/total" number indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Indicator gravities. */
    public static final int LEFT = 5, CENTER = 6, RIGHT = 7;

    protected final ViewPager viewPager;
    private final TextView indicator;
    private final List<View> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private VideoLoader videoLoader;
    private boolean autoPlay = true;
    private boolean videoPlaying;
    private int delayTime = 2000;
    private final OnVideoStateListener videoState = new OnVideoStateListener() {
        @Override
        public void onVideoPlaying() {
            videoPlaying = true;
        }

        @Override
        public void onVideoPause() {
            videoPlaying = false;
        }
    };
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && !videoPlaying && pages.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            }
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x66000000);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = pad * 2;
        addView(indicator, lp);
        indicator.setVisibility(GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + pages.size());
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        indicator.setVisibility(bannerStyle == NOT_INDICATOR ? GONE : VISIBLE);
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (type == LEFT ? Gravity.START : type == RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setVideoLoader(VideoLoader videoLoader) {
        this.videoLoader = videoLoader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            viewPager.setPageTransformer(true, null);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.images = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    /** Builds one page per item through its loader and shows the first. */
    public Banner start() {
        pages.clear();
        videoPlaying = false;
        for (Object path : images) {
            if (videoLoader != null && isVideo(path)) {
                View view = videoLoader.createView(getContext());
                videoLoader.displayView(getContext(), path, view, videoState);
                pages.add(view);
            } else {
                ImageView view = imageLoader.createView(getContext());
                imageLoader.displayView(getContext(), path, view, videoState);
                pages.add(view);
            }
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicator.setText(pages.isEmpty() ? "" : "1/" + pages.size());
        removeCallbacks(next);
        postDelayed(next, delayTime);
        return this;
    }

    private static boolean isVideo(Object path) {
        return path instanceof String && ((String) path).toLowerCase().replaceAll("[?#].*", "")
                .matches(".*\\.(mp4|m3u8|mov|3gp|avi|flv|mkv|webm)");
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
