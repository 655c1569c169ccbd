/*
 * Gson builds this class through its implicit no-argument constructor, so each initializer below
 * is the value that stays in place when the config lacks that key, and any key that is present
 * overwrites it. The getters return their field unchanged. Several fields have no getter and are
 * read directly, among them the native ad counts, scenarioNotify and isActiveSaleOff.
 */
package com.hd.hdvideo.wallpaper.data.model;

/**
 * The "commonInfo" block of the remote config: feature switches, ad pacing, hashtag and
 * notification scenarios, storage hosts. Callers read it both as fields and through getters.
 */
public class CommonInfo {
    public boolean isActiveServer = true;
    public boolean isSupportedDevice = true;
    public boolean isSupportedVideo = true;
    public boolean supportNative = true;
    public boolean supportNativeDetail = true;
    public boolean supportInter = true;
    public boolean supportReward = true;
    public int nativeAdCount = 8;
    public int nativeAdCountTrend = 8;
    public int nativeAdCountDetail = 8;
    public int numberOfAdImpressions = 3;
    public int numberOfAdImpressionsDetail = 3;
    public long waitingShowInter = 30;
    public int showAdWhenSwiping = 3;
    public int rewardedAdCount = 3;
    public int bestHashTagNum = 3;
    public String hashTagCouple = "couple";
    public String checkVideoStorage = "";
    public long storageInterval = 60;
    public String endpointMnt = "";
    /**
     * Five comma-separated numbers, all 24 by default; the getter hands this string back as is,
     * and nothing here parses it.
     */
    public String scenarioChangedWallpaper = "24,24,24,24,24";
    /**
     * Two groups split by ';', each made of three comma-separated numbers; the class keeps the
     * text and parses nothing.
     */
    public String scenarioNotify = "8,20,44;24,48,72";
    /**
     * It has no initializer, so it stays false unless the JSON sets it.
     */
    public boolean isActiveSaleOff;

    public boolean isActiveServer() {
        return isActiveServer;
    }

    public boolean isSupportedDevice() {
        return isSupportedDevice;
    }

    public boolean isSupportedVideo() {
        return isSupportedVideo;
    }

    public boolean getSupportNative() {
        return supportNative;
    }

    public boolean getSupportInter() {
        return supportInter;
    }

    public boolean getSupportReward() {
        return supportReward;
    }

    public long getWaitingShowInter() {
        return waitingShowInter;
    }

    public int getShowAdWhenSwiping() {
        return showAdWhenSwiping;
    }

    public int getRewardedAdCount() {
        return rewardedAdCount;
    }

    public int getBestHashTagNum() {
        return bestHashTagNum;
    }

    public String getHashTagCouple() {
        return hashTagCouple;
    }

    public long getStorageInterval() {
        return storageInterval;
    }

    public String getEndpointMnt() {
        return endpointMnt;
    }

    public String getScenarioChangedWallpaper() {
        return scenarioChangedWallpaper;
    }
}
