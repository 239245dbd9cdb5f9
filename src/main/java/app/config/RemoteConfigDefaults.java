package app.config;

import java.util.Map;

import tuples.Pair;
import tuples.Tuples;

import maps.Defaults;

/**
 * Singleton holding fallback values for remote config keys.
 */
public final class RemoteConfigDefaults {
    public static final RemoteConfigDefaults INSTANCE = new RemoteConfigDefaults();

    /**
     * Filled once from the key/value pairs in the static block. Values mix Integer, Boolean,
     * Double and String, so readers must cast each key to the type listed there; a key appearing
     * twice keeps whichever value Defaults.toMap keeps. Empty strings are real defaults, not
     * missing entries.
     */
    private static final Map defaults;

    static {
        // @formatter:off
        final Pair[] values = {
                Tuples.of("common_inters_frequency", 3),
                Tuples.of("reset_counter_after_onresume", true),
                Tuples.of("paywall_display_inters_count", 1),
                Tuples.of("adjust_first_24h_multiplier", 1.0),
                Tuples.of("paywall_display_inters_count", 1),
                Tuples.of("rate_min_for_store_redirect", 4),
                Tuples.of("periodic_notif_enabled", true),
                Tuples.of("periodic_notif_days", 1),
                Tuples.of("periodic_notif_title", ""),
                Tuples.of("periodic_notif_text", ""),
                Tuples.of("static_notif_on", true),
                Tuples.of("onboarding_skipped_pages", ""),
                Tuples.of("onboarding_show_frequency", "always"),
                Tuples.of("exit_dialog_enabled", true),
                Tuples.of("exit_dialog_native_enabled", true),
                Tuples.of("subscription_enabled", true),
                Tuples.of("paywall_pre_main_enabled", false),
                Tuples.of("adapty_placement_id", "placement"),
                Tuples.of("admost_app_id", "YOUR_ADMOST_APP_ID"),
                Tuples.of("applovin_sdk_key", "YOUR_APPLOVIN_SDK_KEY"),
                Tuples.of("applovin_appopen_id", "YOUR_APPLOVIN_APPOPEN_ID"),
                Tuples.of("applovin_inters_id", "YOUR_APPLOVIN_INTERS_ID"),
                Tuples.of("applovin_native_id", "YOUR_APPLOVIN_NATIVE_ID"),
                Tuples.of("applovin_native_large_id", "YOUR_APPLOVIN_NATIVE_LARGE_ID"),
                Tuples.of("applovin_rewarded_id", "YOUR_APPLOVIN_REWARDED_ID"),
                Tuples.of("all_inters_enabled", true),
                Tuples.of("admost_start_appopen_enabled", true),
                Tuples.of("admost_main_inters_enabled", true),
                Tuples.of("inters_tut_enabled", true),
                Tuples.of("admost_rewarded_enabled", true),
                Tuples.of("applovin_banner_enabled", true),
                Tuples.of("splash_inters_enabled", true),
                Tuples.of("body_resizer_native_enabled", true),
                Tuples.of("collage_maker_inters_enabled", true),
                Tuples.of("collage_maker_native_enabled", true),
                Tuples.of("background_remover_module_inters_enabled", true),
                Tuples.of("background_remover_module_native_enabled", true),
                Tuples.of("video_maker_module_inters_enabled", true),
                Tuples.of("video_maker_module_native_enabled", true),
                Tuples.of("background_blur_module_inters_enabled", true),
                Tuples.of("background_blur_module_native_enabled", true),
                Tuples.of("body_editor_module_inters_enabled", true),
                Tuples.of("body_editor_module_native_enabled", true),
                Tuples.of("photo_sketch_inters_enabled", true),
                Tuples.of("photo_sketch_native_enabled", true),
                Tuples.of("object_remover_inters_enabled", true),
                Tuples.of("object_remover_native_enabled", true),
                Tuples.of("module_popup_enabled", true)
        };
        // @formatter:on
        defaults = Defaults.toMap(values);
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private RemoteConfigDefaults() {
    }

    /**
     * Returns the shared static map itself, not a copy, so any change through it affects every
     * caller.
     */
    public final Map getDefaults() {
        return defaults;
    }
}
