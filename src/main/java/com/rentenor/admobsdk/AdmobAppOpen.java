/*
 * Wraps an app open ad as an App Inventor extension, with designer properties for unit id, test
 * mode and immersive mode. The constructor records once whether the form runs in the REPL, and
 * LoadAd refuses to load there. Otherwise LoadAd loads with AdUnitId, or with a fixed sample id
 * when TestMode is on or the id is empty. The loaded ad and a showing flag live in private fields
 * written only through the static setAppOpenAd and setShowing, and ShowAd refuses while the flag
 * is set or no ad is stored.
 */
package com.rentenor.admobsdk;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobsdk.repacked.AdsInitializer;
import com.rentenor.admobsdk.repacked.AppOpenLoadCallback;
import com.rentenor.admobsdk.repacked.AppOpenFullScreenCallback;

@Extension(
        description = "Developed by Example Developer<br><br><a href='https://chat.example/developer/' target='_blank'>Telegram</a> | <a href='https://phone.example/developer' target='_blank'>WhatsApp</a><br><a href='https://social.example/developer/' target='_blank'>Facebook</a> | <a href='https://messenger.example/developer/' target='_blank'>Messenger</a><br><a href='https://video.example/c/ExampleDeveloper?sub_confirmation=1' target='_blank'>YouTube</a> <a href='https://code.example/developer/Extensions' target='_blank'> \ud83e\udde9 Aix Store</a><br><a href='https://code.example/developer/Extensions/blob/main/LICENSE.md#terms-and-conditions-for-the-extension' target='_blank'><small><u>\ud83d\udcdd Terms & Conditions</u></small></a>",
        icon = "ad.png")
public class AdmobAppOpen extends AndroidNonvisibleComponent {
    /**
     * Null until setAppOpenAd stores an ad; ShowAd checks it together with the showing flag.
     */
    private AppOpenAd appOpenAd;

    private boolean testMode = false;
    private boolean immersiveMode = false;
    /**
     * Written only by setShowing; while it is true, ShowAd raises AdFailedToDisplay instead of
     * presenting again.
     */
    private boolean showing = false;
    private String adUnitId = "ca-app-pub-3940256099942544/9257395921";
    /**
     * Set once in the constructor from the form's REPL state, so the check in LoadAd never changes
     * for the life of the component.
     */
    private boolean companion = false;

    public AdmobAppOpen(ComponentContainer container) {
        super(container.$form());
        companion = container.$form().isRepl();
        new AdsInitializer(container, "AdmobAds");
    }

    /**
     * Static so another class holding the component can store the loaded ad in the private field;
     * returns the stored ad.
     */
    public static AppOpenAd setAppOpenAd(AdmobAppOpen admobAppOpen, AppOpenAd appOpenAd) {
        return admobAppOpen.appOpenAd = appOpenAd;
    }

    /**
     * The class itself never sets this flag, so its value comes only from callers of this method;
     * it returns the value just stored.
     */
    public static boolean setShowing(AdmobAppOpen admobAppOpen, boolean showing) {
        return admobAppOpen.showing = showing;
    }

    @SimpleEvent(description = "It's rises when app open ad clicked.")
    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @SimpleEvent(description = "It's rises when user dismissed the app open ad.")
    public void AdDismissed() {
        EventDispatcher.dispatchEvent(this, "AdDismissed");
    }

    @SimpleEvent(description = "It's rises when app open ad got any error.")
    public void AdFailedToDisplay(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToDisplay", error);
    }

    @SimpleEvent(description = "It's rises when app open ad got any error.")
    public void AdFailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", error);
    }

    @SimpleEvent(description = "It's rises when app open ad got impression.")
    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }

    @SimpleEvent(description = "It's rises when app open ad loaded and ready to show ad.")
    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    @SimpleEvent(description = "It's rises when app open ad showed.")
    public void AdShowed() {
        EventDispatcher.dispatchEvent(this, "AdShowed");
    }

    @SimpleProperty(
            description = "Returns the ad unit id."
    )
    public String AdUnitId() {
        return adUnitId;
    }

    /**
     * The designer default repeats the field initializer and the fallback id in LoadAd, so the
     * designer and the code start with the same id.
     */
    @DesignerProperty(
            editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING,
            defaultValue = "ca-app-pub-3940256099942544/9257395921"
    )
    @SimpleProperty(
            description = "Set your ad unit id."
    )
    public void AdUnitId(String adUnitId) {
        // No check happens here: an empty string is handled later by LoadAd, but null would make
        // the isEmpty call in LoadAd throw NullPointerException.
        this.adUnitId = adUnitId;
    }

    @DesignerProperty(
            editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN,
            defaultValue = "False"
    )
    @SimpleProperty(
            description = "Set true to enable, otherwise false."
    )
    public void ImmersiveMode(boolean enabled) {
        immersiveMode = enabled;
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean ImmersiveMode() {
        return immersiveMode;
    }

    @SimpleFunction(description = "Load app open ad when your app is open for the first time.")
    public void LoadAd() {
        if (companion) {
            // The companion case is reported through AdFailedToDisplay, not AdFailedToLoad, so
            // blocks that handle only load errors do not see it.
            AdFailedToDisplay("Loading app open ads from companion is not possible.");
        } else {
            AdRequest request = new AdRequest.Builder().build();
            // Example: AdUnitId empty with TestMode false still takes this branch and loads the
            // fixed id; a non-empty id with TestMode off goes to the else branch.
            if (testMode || adUnitId.isEmpty()) {
                AppOpenAd.load(form.getApplicationContext(), "ca-app-pub-3940256099942544/9257395921", request, new AppOpenLoadCallback(this));
            } else {
                AppOpenAd.load(form.getApplicationContext(), adUnitId, request, new AppOpenLoadCallback(this));
            }
        }
    }

    @SimpleFunction(description = "Show app open ad.")
    public void ShowAd() {
        // Example: after setShowing with true, ShowAd returns here with the error event even if an
        // ad is stored.
        if (showing || appOpenAd == null) {
            AdFailedToDisplay("App open ad is not loaded or already showing or showed!");
            return;
        }

        // The callback and immersive flag are attached on every show just before presenting, so
        // the current ImmersiveMode value applies.
        appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
        appOpenAd.setImmersiveMode(immersiveMode);
        appOpenAd.show(form.$context());
    }

    @DesignerProperty(
            editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN,
            defaultValue = "False"
    )
    @SimpleProperty(
            description = "Set true to enable, otherwise false."
    )
    public void TestMode(boolean enabled) {
        testMode = enabled;
    }

    @SimpleProperty(
            description = "Returns true if enabled."
    )
    public boolean TestMode() {
        return testMode;
    }
}
