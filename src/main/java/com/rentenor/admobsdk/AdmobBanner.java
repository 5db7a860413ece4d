/*
 * Places a banner ad from the mobile ads library into a chosen App Inventor container. LoadAd
 * builds a new AdView on each call and takes its size from the BannerSize argument, or from the
 * adSize field that CustomBanner or InlineAdaptiveBannerAdSize set earlier. It then picks a unit
 * id, which is a fixed sample id per size group in test mode or when AdUnitId is empty, attaches a
 * listener that carries this component, and starts the request. ShowAd later puts that view into a
 * container component. Pause, resume and destroy listeners registered in the constructor also
 * carry this component, and getAdView lets other classes reach the current view.
 */
package com.rentenor.admobsdk;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobsdk.helpers.BannerSize;
import com.rentenor.admobsdk.repacked.AdsInitializer;
import com.rentenor.admobsdk.repacked.BannerPauseListener;
import com.rentenor.admobsdk.repacked.BannerResumeListener;
import com.rentenor.admobsdk.repacked.BannerDestroyListener;
import com.rentenor.admobsdk.repacked.BannerAdListener;

@Extension(
        description = "Developed by Example Developer<br><br><a href='https://chat.example/developer/' target='_blank'>Telegram</a> | <a href='https://phone.example/developer' target='_blank'>WhatsApp</a><br><a href='https://social.example/developer/' target='_blank'>Facebook</a> | <a href='https://messenger.example/developer/' target='_blank'>Messenger</a><br><a href='https://video.example/c/ExampleDeveloper?sub_confirmation=1' target='_blank'>YouTube</a> <a href='https://code.example/developer/Extensions' target='_blank'> \ud83e\udde9 Aix Store</a><br><a href='https://code.example/developer/Extensions/blob/main/LICENSE.md#terms-and-conditions-for-the-extension' target='_blank'><small><u>\ud83d\udcdd Terms & Conditions</u></small></a>",
        icon = "ad.png")
public class AdmobBanner extends AndroidNonvisibleComponent {
    /**
     * Null before the first LoadAd; each LoadAd replaces it rather than reusing it, and ShowAd and
     * getAdView read it.
     */
    private AdView adView;

    private boolean testMode = false;
    /**
     * Matches the initial id in LoadAd and the designer default; with TestMode off this value is
     * sent exactly as set.
     */
    private String adUnitId = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Holds the size produced by CustomBanner or InlineAdaptiveBannerAdSize, and the last of those
     * calls wins; LoadAd reads it only for Custom and MaxHeight, which keep the standard banner
     * size if neither call was made.
     */
    private AdSize adSize = AdSize.BANNER;

    public AdmobBanner(ComponentContainer container) {
        super(container.$form());

        // Pause the banner ad
        form.registerForOnPause(new BannerPauseListener(this));
        // These listeners are registered once per component and hold this component rather than a
        // specific AdView, which LoadAd replaces on each call.
        form.registerForOnResume(new BannerResumeListener(this));
        form.registerForOnDestroy(new BannerDestroyListener(this));

        new AdsInitializer(container, "AdmobAds");
    }

    /**
     * Static accessor for the private view; it returns null until LoadAd has run, so callers must
     * allow for that.
     */
    public static AdView getAdView(AdmobBanner admobBanner) {
        return admobBanner.adView;
    }

    @SimpleEvent(description = "It's rises when banner ad clicked.")
    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @SimpleEvent(description = "It's rises when banner ad closed.")
    public void AdClosed() {
        EventDispatcher.dispatchEvent(this, "AdClosed");
    }

    @SimpleEvent(description = "It's rises when banner ad got error!")
    public void AdFailedToDisplay(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToDisplay", error);
    }

    @SimpleEvent(description = "It's rises when banner ad got error!")
    public void AdFailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", error);
    }

    @SimpleEvent(description = "It's rises when banner ad got impression.")
    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }

    @SimpleEvent(description = "It's rises when banner ad loaded.")
    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    @SimpleEvent(description = "It's rises when banner ad opened.")
    public void AdOpened() {
        EventDispatcher.dispatchEvent(this, "AdOpened");
    }

    @SimpleEvent(description = "It's rises when banner ad swipe gesture clicked.")
    public void AdSwipeGestureClicked() {
        EventDispatcher.dispatchEvent(this, "AdSwipeGestureClicked");
    }

    @SimpleProperty(
            description = "Returns the ad unit id."
    )
    public String AdUnitId() {
        return adUnitId;
    }

    @DesignerProperty(
            editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING,
            defaultValue = "ca-app-pub-3940256099942544/6300978111"
    )
    @SimpleProperty(
            description = "Set your ad unit id."
    )
    public void AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @SimpleFunction(description = "Make custom banner size.\nwidth: The width of the ad in density-independent pixels.\nheight: The height of the ad in density-independent pixels.")
    public BannerSize CustomBanner(int width, int height) {
        // Example: CustomBanner(300, 250) stores a 300 by 250 size and returns Custom, and passing
        // that to LoadAd makes it use the stored size; the call must therefore come before LoadAd.
        adSize = new AdSize(width, height);
        return BannerSize.Custom;
    }

    @SimpleFunction(description = "The maximum height that a loaded ad will have. Must be at least 32 dp, but a maxHeight of 50 dp or higher is recommended.")
    public BannerSize InlineAdaptiveBannerAdSize(int maxHeight) {
        // Width comes from the form's Width value and maxHeight is forwarded unchanged; returning
        // MaxHeight lets the block feed LoadAd directly, which then reads this stored size.
        adSize = AdSize.getInlineAdaptiveBannerAdSize(form.Width(), maxHeight);
        return BannerSize.MaxHeight;
    }

    @SimpleFunction(description = "Set banner size from extension properties.")
    // This function loads a banner ad
    public void LoadAd(BannerSize bannerSize) {
        // A fresh AdView is built on every call because an AdView accepts its size and ad unit
        // only once. The previous view is destroyed, as the lifecycle listeners only reach the new one.
        if (adView != null) {
            adView.destroy();
        }
        // Built from the application context and not attached to any parent until ShowAd adds it
        // to a container.
        adView = new AdView(form.getApplicationContext());
        AdSize size = AdSize.BANNER;
        // A null bannerSize makes this switch throw NullPointerException before any id is chosen;
        // size starts as the standard banner, so an enum value without a case keeps that size.
        switch (bannerSize) {
            case Standard: {
                size = AdSize.BANNER;

                break;
            }
            case Large: {
                size = AdSize.LARGE_BANNER;

                break;
            }
            case MediumRectangle: {
                size = AdSize.MEDIUM_RECTANGLE;

                break;
            }
            case Full: {
                size = AdSize.FULL_BANNER;

                break;
            }
            case Leaderboard: {
                size = AdSize.LEADERBOARD;

                break;
            }
            case CurrentOrientationAnchoredAdaptive: {
                // Adaptive and interscroller sizes are computed from the form's Width at load
                // time, so the banner keeps this size until LoadAd runs again.
                size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(form.getApplicationContext(), form.Width());

                break;
            }
            case CurrentOrientationInlineAdaptive: {
                size = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(form.getApplicationContext(), form.Width());

                break;
            }
            case CurrentOrientationInterscroller: {
                size = AdSize.getCurrentOrientationInterscrollerAdSize(form.getApplicationContext(), form.Width());

                break;
            }
            case LandscapeAnchoredAdaptive: {
                size = AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(form.getApplicationContext(), form.Width());

                break;
            }
            case LandscapeInlineAdaptive: {
                size = AdSize.getLandscapeInlineAdaptiveBannerAdSize(form.getApplicationContext(), form.Width());

                break;
            }
            case LandscapeInterscroller: {
                size = AdSize.getLandscapeInterscrollerAdSize(form.getApplicationContext(), form.Width());

                break;
            }
            case PortraitAnchoredAdaptive: {
                size = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(form.getApplicationContext(), form.Width());

                break;
            }
            case PortraitInlineAdaptive: {
                size = AdSize.getPortraitInlineAdaptiveBannerAdSize(form.getApplicationContext(), form.Width());

                break;
            }
            case PortraitInterscroller: {
                size = AdSize.getPortraitInterscrollerAdSize(form.getApplicationContext(), form.Width());

                break;
            }
            case Custom: {
                // Custom and MaxHeight both take the stored adSize, so the enum only chooses where
                // the size comes from and the earlier call sets the dimensions.
                size = adSize;

                break;
            }
            case MaxHeight: {
                size = adSize;

                break;
            }
        }
        adView.setAdSize(size);

        // Test ids fall into two groups: fixed sizes and Custom use this id, while adaptive,
        // interscroller and MaxHeight cases use the second id; this initializer covers any enum
        // value without a case.
        String id = "ca-app-pub-3940256099942544/6300978111";
        // Example: TestMode false, AdUnitId empty and PortraitAnchoredAdaptive take this branch
        // and get the second sample id; a non-empty id with TestMode off skips the switch, and a
        // null AdUnitId throws at isEmpty.
        if (testMode || adUnitId.isEmpty()) {
            switch (bannerSize) {
                case Standard: {
                    id = "ca-app-pub-3940256099942544/6300978111";

                    break;
                }
                case Large: {
                    id = "ca-app-pub-3940256099942544/6300978111";

                    break;
                }
                case MediumRectangle: {
                    id = "ca-app-pub-3940256099942544/6300978111";

                    break;
                }
                case Full: {
                    id = "ca-app-pub-3940256099942544/6300978111";

                    break;
                }
                case Leaderboard: {
                    id = "ca-app-pub-3940256099942544/6300978111";

                    break;
                }
                case CurrentOrientationAnchoredAdaptive: {
                    id = "ca-app-pub-3940256099942544/9214589741";

                    break;
                }
                case CurrentOrientationInlineAdaptive: {
                    id = "ca-app-pub-3940256099942544/9214589741";

                    break;
                }
                case CurrentOrientationInterscroller: {
                    id = "ca-app-pub-3940256099942544/9214589741";

                    break;
                }
                case LandscapeAnchoredAdaptive: {
                    id = "ca-app-pub-3940256099942544/9214589741";

                    break;
                }
                case LandscapeInlineAdaptive: {
                    id = "ca-app-pub-3940256099942544/9214589741";

                    break;
                }
                case LandscapeInterscroller: {
                    id = "ca-app-pub-3940256099942544/9214589741";

                    break;
                }
                case PortraitAnchoredAdaptive: {
                    id = "ca-app-pub-3940256099942544/9214589741";

                    break;
                }
                case PortraitInlineAdaptive: {
                    id = "ca-app-pub-3940256099942544/9214589741";

                    break;
                }
                case PortraitInterscroller: {
                    id = "ca-app-pub-3940256099942544/9214589741";

                    break;
                }
                case Custom: {
                    id = "ca-app-pub-3940256099942544/6300978111";

                    break;
                }
                case MaxHeight: {
                    id = "ca-app-pub-3940256099942544/9214589741";

                    break;
                }
            }
        } else {
            // A user-supplied id is used as given for every size, with no selection per size.
            id = adUnitId;
        }
        adView.setAdUnitId(id);
        // The listener receives this component rather than the view, and it is attached before
        // loadAd so results of this request can reach the component's events.
        adView.setAdListener(new BannerAdListener(this));
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    @SimpleFunction(description = "Show loaded banner ad into AndroidViewComponent")
    public void ShowAd(AndroidViewComponent androidViewComponent) {
        if (adView != null) {
            // This removes the ad from the ad view before adding a new one
            ViewGroup adContainer = (ViewGroup) androidViewComponent.getView();
            // Clears every child of the container, not only an earlier banner, so the banner
            // becomes its only child. Showing again in the same container detaches the banner
            // first, but Android refuses to add a view that still has a different parent.
            adContainer.removeAllViews();
            // Fills the container's width and is only as tall as the ad's content.
            adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            AdFailedToDisplay(adView != null && adView.isLoading() ? "Banner ad is still loading" : "Please load the banner ad first");
        }
    }

    @DesignerProperty(
            editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN,
            defaultValue = "False"
    )
    @SimpleProperty(
            description = "Set true to enable, otherwise false."
    )
    public void TestMode(boolean enabled) {
        // Read only inside LoadAd, so a change affects the next load and not a banner already
        // requested.
        testMode = enabled;
    }

    @SimpleProperty(
            description = "Returns true if enabled."
    )
    public boolean TestMode() {
        return testMode;
    }
}
