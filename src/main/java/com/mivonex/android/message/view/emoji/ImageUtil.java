package com.mivonex.android.message.view.emoji;

/**
 * Display size of a picture in a chat bubble.
 */
public class ImageUtil {

    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Scales srcWidth x srcHeight, keeping its shape, so that its longer edge lies between
     * minWidth and maxWidth. A picture of unknown size is shown as a minWidth square.
     */
    public static ImageSize getThumbnailDisplaySize(float srcWidth, float srcHeight, float maxWidth, float minWidth) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ImageSize((int) minWidth, (int) minWidth);
        }
        float longer = Math.max(srcWidth, srcHeight);
        float scale = 1f;
        if (longer > maxWidth) {
            scale = maxWidth / longer;
        } else if (longer < minWidth) {
            scale = minWidth / longer;
        }
        return new ImageSize(Math.round(srcWidth * scale), Math.round(srcHeight * scale));
    }
}
