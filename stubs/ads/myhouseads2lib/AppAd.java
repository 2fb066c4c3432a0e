// Stand-in for the publisher's house-ads library, which cannot be had here: one advertised app.
package ads.myhouseads2lib;

public class AppAd {
    private final String appName;
    private final String appDescription;
    private final String buttonText;
    private final String imageUrl;
    private final String appLink;

    public AppAd(String appName, String appDescription, String buttonText, String imageUrl, String appLink) {
        this.appName = appName;
        this.appDescription = appDescription;
        this.buttonText = buttonText;
        this.imageUrl = imageUrl;
        this.appLink = appLink;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppLink() {
        return appLink;
    }
}
