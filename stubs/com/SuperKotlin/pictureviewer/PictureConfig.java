// Stand-in for the picture viewer's PictureConfig (com.SuperKotlin.pictureviewer), which no
// registry serves: what ImagePagerActivity shows. The download settings are kept but the
// stand-in viewer offers no download.
package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;

/**
 * Each Builder's chained setters fill one PictureConfig, and build returns that same object, so
 * setters called after build still change it.
 */
public class PictureConfig {

    ArrayList<String> listData = new ArrayList<>();
    int position;
    String downloadPath;
    boolean isShowNumber;
    boolean needDownload;
    int placeHolder;

    public static class Builder {
        private final PictureConfig config = new PictureConfig();

        public Builder setListData(ArrayList<String> listData) {
            config.listData = listData;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
