/*
 * Turns an inflated root view into its binding object. getDataBinder reads the view's tag and
 * builds the matching Impl class, passing the component and the view through unchanged. Each Impl
 * constructor shown here then maps the child views by id and clears the tag of its root layout
 * view.
 */
package androidx.databinding;

import android.view.View;

import flc.ast.databinding.*;

/**
 * The app's layout-to-binding mapper, in the form the data binding compiler generates: a root
 * view's tag "layout/NAME_0" names the binding class of its layout.
 */
public class DataBinderMapperImpl {

    /**
     * Sixteen layouts are supported, one case each. A tag naming any other layout raises
     * IllegalArgumentException, and an untagged view raises RuntimeException. Example: a root
     * tagged "layout/dialog_tips_0" yields a new DialogTipsBindingImpl.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The match is on the whole string, so both the "layout/" prefix and the "_0" suffix must
        // be present.
        switch (tag.toString()) {
            case "layout/activity_choose_effect_0":
                return new ActivityChooseEffectBindingImpl(component, view);
            case "layout/activity_home_0":
                return new ActivityHomeBindingImpl(component, view);
            case "layout/activity_more_0":
                return new ActivityMoreBindingImpl(component, view);
            case "layout/activity_my_collect_0":
                return new ActivityMyCollectBindingImpl(component, view);
            case "layout/activity_my_voice_0":
                return new ActivityMyVoiceBindingImpl(component, view);
            case "layout/activity_package_detail_0":
                return new ActivityPackageDetailBindingImpl(component, view);
            case "layout/activity_recording_file_0":
                return new ActivityRecordingFileBindingImpl(component, view);
            case "layout/dialog_delete_0":
                return new DialogDeleteBindingImpl(component, view);
            case "layout/dialog_more_style_0":
                return new DialogMoreStyleBindingImpl(component, view);
            case "layout/dialog_recording_style_0":
                return new DialogRecordingStyleBindingImpl(component, view);
            case "layout/dialog_rename_0":
                return new DialogRenameBindingImpl(component, view);
            case "layout/dialog_success_0":
                return new DialogSuccessBindingImpl(component, view);
            case "layout/dialog_tips_0":
                return new DialogTipsBindingImpl(component, view);
            case "layout/item_rv_home_style_0":
                return new ItemRvHomeStyleBindingImpl(component, view);
            case "layout/item_rv_package_style_0":
                return new ItemRvPackageStyleBindingImpl(component, view);
            case "layout/item_voice_list_0":
                return new ItemVoiceListBindingImpl(component, view);
            default:
                throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
        }
    }
}
