/*
 * Holds one fixed table of default settings keyed by string, built once when the class loads and
 * handed out through the single INSTANCE's getDefaults. The static block pairs each key with an
 * autoboxed value and passes the whole array to Kotlin's mapOf. Whole numbers become Integer, true
 * and false become Boolean, and the 1.0 literal becomes Double. Class initialization finishes
 * before any caller can reach INSTANCE, so the map is always filled by the time getDefaults runs,
 * and callers need no setup call.
 */
package app.config;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Instances carry no state of their own, so every caller reads the same static map no matter which
 * reference it holds.
 */
public final class RemoteConfigDefaults {
    /**
     * Static fields initialize in textual order, so this runs before the static block fills the
     * map; that is harmless because the constructor reads nothing.
     */
    public static final RemoteConfigDefaults INSTANCE = new RemoteConfigDefaults();

    /**
     * Filled once from the key/value pairs in the static block. Values mix Integer, Boolean,
     * Double and String, so readers must cast each key to the type listed there; a key appearing
     * twice keeps whichever value mapOf keeps. Empty strings are real defaults, not
     * missing entries.
     */
    private static final Map defaults;

    static {
        // @formatter:off
        final Pair[] values = {
                TuplesKt.to("common_inters_frequency", 3),
                TuplesKt.to("reset_counter_after_onresume", true),
                TuplesKt.to("paywall_display_inters_count", 1),
                TuplesKt.to("adjust_first_24h_multiplier", 1.0),
                TuplesKt.to("paywall_display_inters_count", 1),
                TuplesKt.to("rate_min_for_store_redirect", 4),
                TuplesKt.to("periodic_notif_enabled", true),
                TuplesKt.to("periodic_notif_days", 1),
                TuplesKt.to("periodic_notif_title", ""),
                TuplesKt.to("periodic_notif_text", ""),
                TuplesKt.to("static_notif_on", true),
                TuplesKt.to("onboarding_skipped_pages", ""),
                TuplesKt.to("onboarding_show_frequency", "always"),
                TuplesKt.to("exit_dialog_enabled", true),
                TuplesKt.to("exit_dialog_native_enabled", true),
                TuplesKt.to("subscription_enabled", true),
                TuplesKt.to("paywall_pre_main_enabled", false),
                TuplesKt.to("adapty_placement_id", "placement"),
                TuplesKt.to("admost_app_id", "YOUR_ADMOST_APP_ID"),
                TuplesKt.to("applovin_sdk_key", "YOUR_APPLOVIN_SDK_KEY"),
                TuplesKt.to("applovin_appopen_id", "YOUR_APPLOVIN_APPOPEN_ID"),
                TuplesKt.to("applovin_inters_id", "YOUR_APPLOVIN_INTERS_ID"),
                TuplesKt.to("applovin_native_id", "YOUR_APPLOVIN_NATIVE_ID"),
                TuplesKt.to("applovin_native_large_id", "YOUR_APPLOVIN_NATIVE_LARGE_ID"),
                TuplesKt.to("applovin_rewarded_id", "YOUR_APPLOVIN_REWARDED_ID"),
                TuplesKt.to("all_inters_enabled", true),
                TuplesKt.to("admost_start_appopen_enabled", true),
                TuplesKt.to("admost_main_inters_enabled", true),
                TuplesKt.to("inters_tut_enabled", true),
                TuplesKt.to("admost_rewarded_enabled", true),
                TuplesKt.to("applovin_banner_enabled", true),
                TuplesKt.to("splash_inters_enabled", true),
                TuplesKt.to("body_resizer_native_enabled", true),
                TuplesKt.to("collage_maker_inters_enabled", true),
                TuplesKt.to("collage_maker_native_enabled", true),
                TuplesKt.to("background_remover_module_inters_enabled", true),
                TuplesKt.to("background_remover_module_native_enabled", true),
                TuplesKt.to("video_maker_module_inters_enabled", true),
                TuplesKt.to("video_maker_module_native_enabled", true),
                TuplesKt.to("background_blur_module_inters_enabled", true),
                TuplesKt.to("background_blur_module_native_enabled", true),
                TuplesKt.to("body_editor_module_inters_enabled", true),
                TuplesKt.to("body_editor_module_native_enabled", true),
                TuplesKt.to("photo_sketch_inters_enabled", true),
                TuplesKt.to("photo_sketch_native_enabled", true),
                TuplesKt.to("object_remover_inters_enabled", true),
                TuplesKt.to("object_remover_native_enabled", true),
                TuplesKt.to("module_popup_enabled", true)
        };
        // @formatter:on
        defaults = MapsKt.mapOf(values);
    }

    /**
     * Private, so INSTANCE is the only instance made through normal code; its empty body is what
     * lets INSTANCE be built before the map exists.
     */
    private RemoteConfigDefaults() {
    }

    /**
     * Returns the same map object on every call, not a copy. The map is raw-typed, so a lookup
     * yields Object and the caller picks the cast per key. For example,
     * "adjust_first_24h_multiplier" must be read as Double (1.0) and "common_inters_frequency" as
     * Integer (3); swapping those casts throws ClassCastException.
     */
    public final Map getDefaults() {
        return defaults;
    }
}
