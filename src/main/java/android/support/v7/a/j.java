/*
 * Holds a flat table of named int constants with no methods or state, and each constant has a
 * distinct value, so other code can use them as identifiers.
 */
package android.support.v7.a;

/**
 * Every field is a static final int set to a literal, so javac copies each value into any class
 * that reads it. Changing a number here only takes effect after those callers are recompiled.
 */
public final class j {
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165229;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165230;
    public static final int abc_action_bar_up_description = 2131165185;
    public static final int abc_action_menu_overflow_description = 2131165186;
    public static final int abc_action_mode_done = 2131165187;
    public static final int abc_activity_chooser_view_see_all = 2131165188;
    public static final int abc_activitychooserview_choose_application = 2131165189;
    /**
     * Values do not follow declaration order. They fall into two runs, 2131165184 through
     * 2131165196 and 2131165229 through 2131165232, and this entry belongs to the second run.
     */
    public static final int abc_search_hint = 2131165231;
    public static final int abc_searchview_description_clear = 2131165190;
    public static final int abc_searchview_description_query = 2131165191;
    public static final int abc_searchview_description_search = 2131165192;
    public static final int abc_searchview_description_submit = 2131165193;
    public static final int abc_searchview_description_voice = 2131165194;
    public static final int abc_shareactionprovider_share_with = 2131165195;
    public static final int abc_shareactionprovider_share_with_application = 2131165196;
    public static final int abc_toolbar_collapse_description = 2131165232;
}
